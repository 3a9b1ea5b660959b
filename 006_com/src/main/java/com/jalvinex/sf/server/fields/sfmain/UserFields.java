/*
 * Describes property paths of SfMain.User. Scalar accessors each return append's result for one
 * name, and createdBy, lastModifiedBy and profileFileId pass that result to a new UserFields or
 * StoredFileFields so paths can chain. Accessors such as password and activationCode are path
 * builders like every other accessor here, returning append's string rather than any stored value.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class UserFields extends AbstractFields {

    public UserFields(String pathExpr) {
        super(pathExpr);
    }

    public UserFields() {
        super("SfMain.User");
    }

    public String surrogateId() {
        return append("surrogateId");
    }

    public String id() {
        return append("id");
    }

    public String fullName() {
        return append("fullName");
    }

    public String companyName() {
        return append("companyName");
    }

    public String email() {
        return append("email");
    }

    /**
     * The three numbered alternate addresses are separate properties, each with its own accessor;
     * there is no indexed accessor for them.
     */
    public String alternateEmail1() {
        return append("alternateEmail1");
    }

    public String alternateEmail2() {
        return append("alternateEmail2");
    }

    public String alternateEmail3() {
        return append("alternateEmail3");
    }

    public String username() {
        return append("username");
    }

    public String isSuperUser() {
        return append("isSuperUser");
    }

    public String isRestrictedUser() {
        return append("isRestrictedUser");
    }

    public String isEulaAccepted() {
        return append("isEulaAccepted");
    }

    public String activationCode() {
        return append("activationCode");
    }

    public String emailVerificationCode() {
        return append("emailVerificationCode");
    }

    public String password() {
        return append("password");
    }

    public String status() {
        return append("status");
    }

    public String localeString() {
        return append("localeString");
    }

    public String timeZoneString() {
        return append("timeZoneString");
    }

    public String lastLogin() {
        return append("lastLogin");
    }

    public String previousLastLogin() {
        return append("previousLastLogin");
    }

    public String licenseType() {
        return append("licenseType");
    }

    public String lastPasswordChange() {
        return append("lastPasswordChange");
    }

    /** relates to User */
    public UserFields createdBy() {
        // This returns UserFields again, so the relation is self-referential: a chain like new
        // UserFields().createdBy().createdBy().email() feeds each append result into the next
        // object and can nest to any depth.
        return new UserFields(this.append("createdBy"));
    }

    /** relates to User */
    public UserFields lastModifiedBy() {
        return new UserFields(this.append("lastModifiedBy"));
    }

    public String detail() {
        return append("detail");
    }

    /** relates to StoredFile. The ID of the profile file for the user. */
    public StoredFileFields profileFileId() {
        // Despite the Id in its name, this returns a StoredFileFields rather than a string, so
        // callers can continue into the stored file's properties such as fileName.
        return new StoredFileFields(this.append("profileFileId"));
    }

    public String loginCounter() {
        return append("loginCounter");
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
