/*
 * Signals a relationship that cannot be made or found. The public strings are messages that can be
 * passed as the error code to the two-argument constructor.
 */
package com.jalvinex.sf.server.services.relationship;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.relationships.Relationship;

/**
 * Exception class used to indicate invalid relationships.
 *
 */
public class InvalidRelationshipException extends SfApplicationException {


    public static final String OBJECT_TYPE_MISMATCH = "The relationship member ObjectType does not match the required ObjectType. Relationship type name:";
    public static final String RELATIONSHIP_TO_THE_SAME_OBJECT = "Cannot relate an object to itself";
    public static final String LOOP_IN_RELATIONSHIP = "Relationship would introduce loop";
    public static final String ALREADY_EXISTS = "Relationship already exists";
    public static final String NOT_FOUND = "Relationship not found";
    public static final String INVALID_ORIGIN = "Only CTF objects can be passed as origin id";

    /**
     * This form always reports an object type mismatch, with the relationship type appended right
     * after the colon.
     */
    public InvalidRelationshipException(Relationship type) {
        super(OBJECT_TYPE_MISMATCH + type);
    }

    /**
     * Builds "code (type)"; for example, ALREADY_EXISTS with type T gives "Relationship already
     * exists (T)".
     */
    public InvalidRelationshipException(String errorCode, Relationship type) {
        super(errorCode + " (" + type + ")");
    }
}
