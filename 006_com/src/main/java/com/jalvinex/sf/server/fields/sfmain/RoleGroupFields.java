/*
 * Supplies path expressions for SfMain.RoleGroup. id returns append's string for that name, while
 * role, group and project each wrap append's result in the matching Fields class, so a chain such
 * as new RoleGroupFields().group() can go on into Group properties.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleGroupFields extends AbstractFields {

    public RoleGroupFields(String pathExpr) {
        super(pathExpr);
    }

    public RoleGroupFields() {
        super("SfMain.RoleGroup");
    }

    public String id() {
        return append("id");
    }

    /** relates to Role */
    public RoleFields role() {
        return new RoleFields(this.append("role"));
    }

    /** relates to Group */
    public GroupFields group() {
        return new GroupFields(this.append("group"));
    }

    /** relates to Project */
    public ProjectFields project() {
        return new ProjectFields(this.append("project"));
    }
}
