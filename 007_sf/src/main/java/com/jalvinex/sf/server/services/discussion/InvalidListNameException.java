/*
 * Reports a list name rejected as empty or holding illegal characters, appending the rejected name
 * to the message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidListNameException extends SfApplicationException {

    public InvalidListNameException(String listName) {
        super("The list name is either empty of contains illegal characters: "
                + listName);
    }
}
