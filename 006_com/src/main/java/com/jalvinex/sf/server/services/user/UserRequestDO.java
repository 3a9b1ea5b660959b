/*
 * Holds one user account request as a data object: the requested user name, contact and display
 * details, locale and time zone, two role flags, a password and the name of the last modifier.
 * Each field has a getter, a setter and a private compare helper that delegates to DOUtil.compare.
 * equals chains all twelve helpers after the base-class check, and auditableChanges runs the same
 * helpers to turn each difference into an AuditChange. toString and the audit trail both mask the
 * password. The object type is fixed to RequestType, and the lookup key comes from the inherited
 * id's GUID.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RequestType;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Extends ObjectDO, which supplies the id, the base equality and hash, and the base list of audit
 * changes that this class adds to.
 */
public class UserRequestDO extends ObjectDO implements Cloneable, Serializable {

    /**
     * The status of the request.
     */
    private String requestStatus;

    /**
     * Type of request.
     */
    private String requestType;

    /**
     * The requested user name.
     */
    private String username;

    /**
     * The email address of the user.
     */
    private String email;

    /**
     * The full name of the user.
     */
    private String fullName;

    /**
     * The company name for this user request.
     */
    private String companyName;

    /**
     * The user's locale.
     */
    private Locale locale;

    /**
     * The user's time zone.
     */
    private TimeZone timeZone;

    /**
     * Is this user a super user?
     */
    private boolean isSuperUser;

    /**
     * Is this user a restricted user?
     */
    private boolean isRestrictedUser;

    /**
     * The password of the requested user.
     */
    private String password;

    /**
     * The full name of the user who last modified the request.
     */
    private String lastModifiedByFullName;

    /**
     * Starts from the superclass copy, then reassigns each of the twelve fields through its
     * setter, so a field added later needs its own line here. The setters only assign references,
     * so the clone shares the same Locale and TimeZone instances as the original.
     */
    public Object clone() throws CloneNotSupportedException {
        UserRequestDO cloneObj = (UserRequestDO) super.clone();
        cloneObj.setRequestStatus(getRequestStatus());
        cloneObj.setRequestType(getRequestType());
        cloneObj.setUsername(getUsername());
        cloneObj.setEmail(getEmail());
        cloneObj.setFullName(getFullName());
        cloneObj.setCompanyName(getCompanyName());
        cloneObj.setLocale(getLocale());
        // TimeZone is mutable, so calling setRawOffset or setID on this shared instance through
        // either object changes what both of them see.
        cloneObj.setTimeZone(getTimeZone());
        cloneObj.setIsSuperUser(getIsSuperUser());
        cloneObj.setIsRestrictedUser(getIsRestrictedUser());
        cloneObj.setPassword(getPassword());
        cloneObj.setLastModifiedByFullName(getLastModifiedByFullName());
        return cloneObj;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * Each compare helper below returns whatever DOUtil.compare reports for one field. equals and
     * auditableChanges both rely on them, so a new field needs a helper wired into both methods.
     */
    private boolean compareRequestStatus(UserRequestDO otherDO) {
        return DOUtil.compare(getRequestStatus(), otherDO.getRequestStatus());
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    private boolean compareRequestType(UserRequestDO otherDO) {
        return DOUtil.compare(getRequestType(), otherDO.getRequestType());
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private boolean compareUsername(UserRequestDO otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private boolean compareEmail(UserRequestDO otherDO) {
        return DOUtil.compare(getEmail(), otherDO.getEmail());
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private boolean compareFullName(UserRequestDO otherDO) {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private boolean compareCompanyName(UserRequestDO otherDO) {
        return DOUtil.compare(getCompanyName(), otherDO.getCompanyName());
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    private boolean compareLocale(UserRequestDO otherDO) {
        return DOUtil.compare(getLocale(), otherDO.getLocale());
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    private boolean compareTimeZone(UserRequestDO otherDO) {
        return DOUtil.compare(getTimeZone(), otherDO.getTimeZone());
    }


    public boolean getIsSuperUser() {
        return isSuperUser;
    }

    public void setIsSuperUser(boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    private boolean compareIsSuperUser(UserRequestDO otherDO) {
        return DOUtil.compare(getIsSuperUser(), otherDO.getIsSuperUser());
    }

    public boolean getIsRestrictedUser() {
        return isRestrictedUser;
    }

    public void setIsRestrictedUser(boolean isRestrictedUser) {
        this.isRestrictedUser = isRestrictedUser;
    }

    private boolean compareIsRestrictedUser(UserRequestDO otherDO) {
        return DOUtil.compare(getIsRestrictedUser(), otherDO.getIsRestrictedUser());
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Compares the real password values, so replacing one password with another counts as a
     * difference in equals and in auditableChanges, even though neither method ever shows the
     * value.
     */
    private boolean comparePassword(UserRequestDO otherDO) {
        return DOUtil.compare(getPassword(), otherDO.getPassword());
    }


    public String getLastModifiedByFullName() {
        return lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    private boolean compareLastModifiedByFullName(UserRequestDO otherDO) {
        return DOUtil.compare(getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
    }

    /**
     * Two requests are equal only when they share the exact runtime class, the base-class state
     * matches, and all twelve fields compare equal. The && chain stops at the first mismatch.
     */
    public boolean equals(Object object) {
        // check for null
        if (object == null) {
            return false;
        }

        // check if classes differ
        if (getClass() != object.getClass()) {
            // Uses getClass rather than instanceof, so a subclass instance never equals a plain
            // UserRequestDO. This keeps equals symmetric.
            return false;
        }

        // check each value
        UserRequestDO otherDO = (UserRequestDO) object;
        if (super.equals(otherDO) &&
                compareRequestStatus(otherDO) &&
                compareRequestType(otherDO) &&
                compareUsername(otherDO) &&
                compareEmail(otherDO) &&
                compareFullName(otherDO) &&
                compareCompanyName(otherDO) &&
                compareLocale(otherDO) &&
                compareTimeZone(otherDO) &&
                compareIsSuperUser(otherDO) &&
                compareIsRestrictedUser(otherDO) &&
                comparePassword(otherDO) &&
                compareLastModifiedByFullName(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes only the base-class state. This agrees with equals as long as the base class's
     * hashCode agrees with its own equals, because equals here requires super.equals to hold
     * first. Requests that differ only in the fields of this class share a hash.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Each field is appended as "name = value, " in declaration order, and a null field prints
        // as the word null.
        StringBuffer buffer = new StringBuffer("[UserRequestDO ");

        buffer.append("requestStatus = " + requestStatus + ", ");
        buffer.append("requestType = " + requestType + ", ");
        buffer.append("username = " + username + ", ");
        buffer.append("email = " + email + ", ");
        buffer.append("fullName = " + fullName + ", ");
        buffer.append("companyName = " + companyName + ", ");
        buffer.append("locale = " + locale + ", ");
        buffer.append("timeZone = " + timeZone + ", ");        
        buffer.append("isSuperUser = " + isSuperUser + ", ");
        buffer.append("isRestrictedUser = " + isRestrictedUser + ", ");
        // the password itself is never written out
        buffer.append("password = " + (password == null ? null : "********") + ", ");
        buffer.append("lastModifiedByFullName = " + lastModifiedByFullName + ", ");
        // The base class's text is nested before the closing bracket, giving "[UserRequestDO
        // requestStatus = ..., <base text>]".
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one. It starts from the base
     * class's change list and appends one AuditChange per differing field, in declaration order,
     * giving the property name and the old and new values as strings. An argument that is not a
     * UserRequestDO throws ClassCastException at the cast.
     */
    public Collection auditableChanges(EntityDO object) {
        UserRequestDO otherDO = (UserRequestDO) object;
        Collection changes = super.auditableChanges(otherDO);
        // String fields are recorded as STRING with their raw values, so a null field shows up as
        // a null old or new value.
        if (!compareRequestStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getRequestStatus();
            newValue = otherDO.getRequestStatus();

            // changeAdded is still false here, so the change is appended whenever the compare
            // helper reported a difference. The same pattern repeats for each field below.
            if (!changeAdded) {
                changes.add(new AuditChange("requestStatus", propertyType, oldValue, newValue));
            }
        }
        if (!compareRequestType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getRequestType();
            newValue = otherDO.getRequestType();

            if (!changeAdded) {
                changes.add(new AuditChange("requestType", propertyType, oldValue, newValue));
            }
        }
        if (!compareUsername(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getUsername();
            newValue = otherDO.getUsername();

            if (!changeAdded) {
                changes.add(new AuditChange("username", propertyType, oldValue, newValue));
            }
        }
        if (!compareEmail(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getEmail();
            newValue = otherDO.getEmail();

            if (!changeAdded) {
                changes.add(new AuditChange("email", propertyType, oldValue, newValue));
            }
        }
        if (!compareFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getFullName();
            newValue = otherDO.getFullName();

            if (!changeAdded) {
                changes.add(new AuditChange("fullName", propertyType, oldValue, newValue));
            }
        }
        if (!compareCompanyName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getCompanyName();
            newValue = otherDO.getCompanyName();

            if (!changeAdded) {
                changes.add(new AuditChange("companyName", propertyType, oldValue, newValue));
            }
        }
        if (!compareLocale(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Locale and time zone are turned into text by SfTypeHelper.convertToString, keyed by
            // the audit property type's name, so the recorded strings follow that helper's format.
            propertyType = AuditingPropertyType.LOCALE;
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getLocale());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getLocale());

            if (!changeAdded) {
                changes.add(new AuditChange("locale", propertyType, oldValue, newValue));
            }
        }
        if (!compareTimeZone(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.TIMEZONE;
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getTimeZone());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getTimeZone());

            if (!changeAdded) {
                changes.add(new AuditChange("timeZone", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsSuperUser(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Booleans are logged as the text true or false. For example, promoting a request to
            // super user records an old value of false and a new value of true.
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsSuperUser());
            newValue = Boolean.toString(otherDO.getIsSuperUser());

            if (!changeAdded) {
                changes.add(new AuditChange("isSuperUser", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsRestrictedUser(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsRestrictedUser());
            newValue = Boolean.toString(otherDO.getIsRestrictedUser());

            if (!changeAdded) {
                changes.add(new AuditChange("isRestrictedUser", propertyType, oldValue, newValue));
            }
        }
        if (!comparePassword(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            // the password itself is never written out
            oldValue = (getPassword() == null ? null : "********");
            // Changing the password from one non-null value to another still yields an
            // AuditChange, but its old and new values both read ********. Going from null to a
            // value records null, then ********.
            newValue = (otherDO.getPassword() == null ? null : "********");

            if (!changeAdded) {
                changes.add(new AuditChange("password", propertyType, oldValue, newValue));
            }
        }
        if (!compareLastModifiedByFullName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getLastModifiedByFullName();
            newValue = otherDO.getLastModifiedByFullName();

            if (!changeAdded) {
                changes.add(new AuditChange("lastModifiedByFullName", propertyType, oldValue, newValue));
            }
        }
        // Holds the base class's changes followed by the ones above. When no field of this class
        // differs, it is exactly what the base class returned.
        return changes;
    }

    /**
     * Always the request type, whatever was passed to setType.
     */
    public ObjectType getType() {
        return RequestType.getType();
    }

    /**
     * Only validates: the argument must carry the same type string as RequestType, or
     * SfSystemException is thrown. Nothing is stored, and a null argument fails with
     * NullPointerException before the check.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(RequestType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Wraps the GUID of the inherited id in a RequestKey, so the id must be set before this is
     * called.
     */
    public RequestKey key() {
        return new RequestKey(getId().getGuid());
    }
}
