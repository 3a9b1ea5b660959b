/*
 * Gives path strings for SfMain.TransitionRole from append. roleId and transitionId stay plain
 * strings rather than navigable RoleFields or TransitionFields objects.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class TransitionRoleFields extends AbstractFields {

    public TransitionRoleFields(String pathExpr) {
        super(pathExpr);
    }

    public TransitionRoleFields() {
        super("SfMain.TransitionRole");
    }

    public String id() {
        return append("id");
    }

    public String roleId() {
        return append("roleId");
    }

    public String transitionId() {
        return append("transitionId");
    }
}
