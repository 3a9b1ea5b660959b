/*
 * Gives every entity subclass the same id column through @MappedSuperclass; each subclass table
 * gets its own copy of it.
 */
package com.galroto.teamforge.dal;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Holds the generated id shared by all entities.
 */
@MappedSuperclass
public abstract class BaseEntityImpl implements BaseEntity {

    /**
     * IDENTITY lets the database assign the key on insert; it stays null until the entity is
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
