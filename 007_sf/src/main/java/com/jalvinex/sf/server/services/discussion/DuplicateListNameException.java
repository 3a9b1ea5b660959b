/*
 * Reports that a requested list name is already tied to a discussion forum, appending the
 * offending name to the message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class DuplicateListNameException extends SfApplicationException {
    public DuplicateListNameException(String listName) {
        super("The list name is already associated with a discussion forum: "
                + listName);
    }
}
