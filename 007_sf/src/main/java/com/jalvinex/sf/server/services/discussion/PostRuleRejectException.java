/*
 * Rejects sending a post under a posting rule, appending the caller's reason after a fixed prefix.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class PostRuleRejectException extends SfApplicationException{
    public PostRuleRejectException(String reason) {
            super("The post has not been sent because:" + reason);
        }

}
