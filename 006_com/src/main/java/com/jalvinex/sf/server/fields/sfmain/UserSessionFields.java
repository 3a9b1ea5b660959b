/*
 * Supplies path strings for SfMain.UserSession. id, clientSessionId and dateCreated come straight
 * from append, and currentUser wraps append's result in UserFields so a chain can reach the
 * session user's properties.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class UserSessionFields extends AbstractFields {

    public UserSessionFields(String pathExpr) {
        super(pathExpr);
    }

    public UserSessionFields() {
        super("SfMain.UserSession");
    }

    public String id() {
        return append("id");
    }

    public String clientSessionId() {
        return append("clientSessionId");
    }

    /** relates to User */
    public UserFields currentUser() {
        return new UserFields(this.append("currentUser"));
    }

    public String dateCreated() {
        return append("dateCreated");
    }
}
