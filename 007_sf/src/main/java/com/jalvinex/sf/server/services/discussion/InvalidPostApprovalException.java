/*
 * Raised when approval is attempted on a post whose status is not pending approval, appending the
 * post id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidPostApprovalException  extends SfApplicationException{
        public InvalidPostApprovalException(String  postId) {
            super("The post does not have status pending approval" + postId);
        }
}
