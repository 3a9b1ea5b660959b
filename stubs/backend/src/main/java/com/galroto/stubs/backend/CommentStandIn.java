// Stand-in for the backend's host side: CommentService, the comments of items.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.comment.CommentRow;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * A comment is a CommentRow in the store, under its id and below the object commented on; each is
 * a transaction of its own.
 */
public class CommentStandIn extends StandIn {

    public CommentList listComments(ObjectKey id, UserSessionKey... sessionKeys) {
        CommentList list = new CommentList();
        list.addAll(STORE.children(id.getGuid(), CommentRow.class));
        return list;
    }
}
