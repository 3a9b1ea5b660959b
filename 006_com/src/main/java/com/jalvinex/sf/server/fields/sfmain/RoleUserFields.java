/*
 * Yields path expressions for SfMain.RoleUser. id returns append's string directly, and role, user
 * and project each pass append's result to a new RoleFields, UserFields or ProjectFields; for
 * example, new RoleUserFields().user().username() reaches a User property through the link.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleUserFields extends AbstractFields {

    public RoleUserFields(String pathExpr) {
        super(pathExpr);
    }

    public RoleUserFields() {
        super("SfMain.RoleUser");
    }

    public String id() {
        return append("id");
    }

    /** relates to Role */
    public RoleFields role() {
        return new RoleFields(this.append("role"));
    }

    /** relates to User */
    public UserFields user() {
        return new UserFields(this.append("user"));
    }

    /** relates to Project */
    public ProjectFields project() {
        return new ProjectFields(this.append("project"));
    }
}
