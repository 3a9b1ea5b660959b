/*
 * Offers path strings for SfMain.SfObject, covering four properties and no id accessor, each being
 * append's result for the property name. RoleFields, UserFields and UserLoginFields define the
 * same four accessors with the same bodies.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class SfObjectFields extends AbstractFields {

    public SfObjectFields(String pathExpr) {
        super(pathExpr);
    }

    public SfObjectFields() {
        super("SfMain.SfObject");
    }

    public String version() {
        return append("version");
    }

    public String dateCreated() {
        return append("dateCreated");
    }

    public String dateLastModified() {
        return append("dateLastModified");
    }

    public String deleted() {
        return append("deleted");
    }
}
