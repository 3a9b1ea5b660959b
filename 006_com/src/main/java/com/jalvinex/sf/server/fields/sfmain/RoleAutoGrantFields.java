/*
 * Builds path expressions for the properties of SfMain.RoleAutoGrant. id yields append's string
 * directly, while role and project wrap their append result in a new RoleFields or ProjectFields
 * so callers can keep navigating.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleAutoGrantFields extends AbstractFields {

    public RoleAutoGrantFields(String pathExpr) {
        super(pathExpr);
    }

    public RoleAutoGrantFields() {
        super("SfMain.RoleAutoGrant");
    }

    public String id() {
        return append("id");
    }

    /** relates to Role */
    public RoleFields role() {
        return new RoleFields(this.append("role"));
    }

    /** relates to Project */
    public ProjectFields project() {
        return new ProjectFields(this.append("project"));
    }
}
