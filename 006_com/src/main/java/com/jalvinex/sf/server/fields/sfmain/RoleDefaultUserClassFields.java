/*
 * Produces property path strings for SfMain.RoleDefaultUserClass through append. Scalar accessors
 * return the string directly, and role and project hand it to a new RoleFields or ProjectFields,
 * letting a caller continue the path into that entity.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleDefaultUserClassFields extends AbstractFields {

    public RoleDefaultUserClassFields(String pathExpr) {
        super(pathExpr);
    }

    public RoleDefaultUserClassFields() {
        super("SfMain.RoleDefaultUserClass");
    }

    public String id() {
        return append("id");
    }

    /** relates to Role */
    public RoleFields role() {
        return new RoleFields(this.append("role"));
    }

    public String defaultUserClassId() {
        return append("defaultUserClassId");
    }

    /** relates to Project */
    public ProjectFields project() {
        return new ProjectFields(this.append("project"));
    }
}
