/*
 * Builds path strings for SfMain.UserLogin properties from append. No relation accessors exist,
 * and userSurrogateId is returned as a plain string rather than a UserFields, so a chain cannot
 * continue from here into the user's properties. It also carries the same version and date
 * accessors as SfObjectFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class UserLoginFields extends AbstractFields {

    public UserLoginFields(String pathExpr) {
        super(pathExpr);
    }

    public UserLoginFields() {
        super("SfMain.UserLogin");
    }

    public String userSurrogateId() {
        return append("userSurrogateId");
    }

    public String lastLogin() {
        return append("lastLogin");
    }

    public String id() {
        return append("id");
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
