/*
 * Rejects a post over its MIME type, using the caller's reason string as the whole message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PostRejectMimeTypeException extends SfApplicationException {

    public PostRejectMimeTypeException(String reason){
        super(reason);
    }
}
