/*
 * Signals that a requested relationship type does not exist; the message is a fixed sentence
 * ending in "Relationship Type: ", followed by the type's string form.
 */
package com.jalvinex.sf.server.services.relationship;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.relationships.Relationship;

/**
 * No such relationship exception class.
 */
public class NoSuchRelationshipException extends SfApplicationException {

    private static final String NO_SUCH_RELATIONSHIP = "Specified relationship does not exist. Relationship Type: ";

    public NoSuchRelationshipException(Relationship type){
        super(NO_SUCH_RELATIONSHIP + type);
    }

}
