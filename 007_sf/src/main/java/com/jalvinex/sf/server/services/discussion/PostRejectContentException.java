/*
 * Rejects sending a post because of a problem with its mail content, using a fixed message.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PostRejectContentException extends SfApplicationException {
    public  PostRejectContentException(){
        super("The post has not been sent because there is a problem with mail content.");
    }
}
