/*
 * Signals a relationship member that is invalid for a relationship type; the message names the
 * member, then the type in parentheses.
 */
package com.jalvinex.sf.server.services.relationship;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception for using invalid Relationship members
 *
 */
public class InvalidMemberException extends SfApplicationException {

    public InvalidMemberException(String type, String name) {
        super("An Invalid Relationship member (" + name + ") was used for type (" + type + ")");
    }

}
