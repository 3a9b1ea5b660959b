package com.jalvinex.sf.server.services.relationship;

/**
 * A Relatable interface for CTF Objects that need to be related
 *
 */
public interface Relatable {

}
