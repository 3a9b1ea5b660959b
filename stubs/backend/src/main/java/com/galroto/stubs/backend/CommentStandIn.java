// Stand-in for the backend's host side: CommentService, the comments of items.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.comment.CommentRow;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.CommentKey;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;

/**
 * A comment is a CommentRow in the store, under its id and below the object commented on; each is
 * a transaction of its own.
 */
public class CommentStandIn extends StandIn {

    /** How the host side comments an object (the SOAP layer's edits of items do it). */
    public void createComment(ObjectKey id, String content, UserSessionKey... sessionKeys) {
        CommentRow row = new CommentRow();
        row.setId(new CommentKey(STORE.newId(CommentType.getType())));
        row.setObjectId(id);
        row.setTransactionId(new TransactionKey(STORE.newId("transaction")));
        row.setCreatedBy(Dos.username(sessionKeys));
        UserDO user = Users.find(Dos.username(sessionKeys), false);
        row.setCreatedByFullname(user == null ? null : user.getFullName());
        row.setDateCreated(new Date());
        row.setDescription(content);
        STORE.put(row.getId().getGuid(), id.getGuid(), row);
    }

    public CommentList listComments(ObjectKey id, UserSessionKey... sessionKeys) {
        CommentList list = new CommentList();
        list.addAll(STORE.children(id.getGuid(), CommentRow.class));
        return list;
    }
}
