/*
 * Reports a post message id that is not unique or is badly formed, appending that id to the
 * message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidMessageIdException extends SfApplicationException{

    public InvalidMessageIdException(String messageId) {
        super("The post's messageId is either not unique or badly formed "+ messageId);
    }

}
