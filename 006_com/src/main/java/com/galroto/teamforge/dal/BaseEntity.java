/*
 * Lets code read any entity's key without knowing its type.
 */
package com.galroto.teamforge.dal;

/**
 * Every stored Action Hub object is addressed by its generated numeric id.
 */
public interface BaseEntity {

    Long getId();
}
