/*
 * Supplies path strings for SfMain.RolePath properties from append, all as plain strings. roleId
 * and repositoryId are returned as single values rather than as RoleFields or other navigable
 * objects, so no chain continues from here.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RolePathFields extends AbstractFields {

    public RolePathFields(String pathExpr) {
        super(pathExpr);
    }

    public RolePathFields() {
        super("SfMain.RolePath");
    }

    public String id() {
        return append("id");
    }

    public String roleId() {
        return append("roleId");
    }

    public String repositoryId() {
        return append("repositoryId");
    }

    public String type() {
        return append("type");
    }

    public String value() {
        return append("value");
    }
}
