/*
 * Holds one account request's key, username, full name, email and creation date, filled through
 * setters and read by a list through getColumnDataById. The creation date is copied on the way in
 * and on the way out, so no caller ever holds the Date the row stores. equals compares all five
 * fields after the class check, and hashCode stays CustomDataRow's class-name hash.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A row for one request for a user account.
 */
public class UserRequestRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * This reaches Object.clone through CustomDataRow, so the original and the clone share one
     * Date. Neither can change it, since the getter and the setter both copy.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private RequestKey id;

    public RequestKey getId() {
        return id;
    }

    public void setId(RequestKey id) {
        this.id = id;
    }

    private boolean compareId(UserRequestRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private boolean compareUsername(UserRequestRow otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }

    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private boolean compareFullName(UserRequestRow otherDO) {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private boolean compareEmail(UserRequestRow otherDO) {
        return DOUtil.compare(getEmail(), otherDO.getEmail());
    }

    private Date createdDate;

    /**
     * Every call returns a new Date, so two calls give objects that are equal but not the same
     * object.
     */
    public Date getCreatedDate() {
        // deep copy required
        return createdDate == null ? null : (Date) createdDate.clone();
    }

    public void setCreatedDate(Date createdDate) {
        // Keeps only the time value, so later changes to the caller's Date do not reach this row.
        this.createdDate = createdDate == null ? null : new Date(createdDate.getTime());
    }

    private boolean compareCreatedDate(UserRequestRow otherDO) {
        // Compares two fresh copies; DOUtil.compare counts two null dates as a match.
        return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
    }

    public Object getColumnDataById(int columnId) {
        // Case labels must be compile-time constants, so the UserRequestListAlias ids are constant
        // ints. An id that is none of the five throws IllegalArgumentException with the id in its
        // message. The role rows behave differently and pass unknown ids to their superclass.
        switch (columnId) {
            case UserRequestListAlias.i_ID:
                return getId();
            case UserRequestListAlias.i_USERNAME:
                return getUsername();
            case UserRequestListAlias.i_FULL_NAME:
                return getFullName();
            case UserRequestListAlias.i_EMAIL:
                return getEmail();
            case UserRequestListAlias.i_CREATED_DATE:
                // Returns a copy, so a list reading this column cannot change the row's date.
                return getCreatedDate();
            default:
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        UserRequestRow otherDO = (UserRequestRow) object;
        // super.equals repeats the class check and returns true for the same class, so the result
        // rests on the five fields.
        return super.equals(otherDO)
                && compareId(otherDO)
                && compareUsername(otherDO)
                && compareFullName(otherDO)
                && compareEmail(otherDO)
                && compareCreatedDate(otherDO);
    }

    /**
     * Consistent with equals, since equal rows are of one class, but every UserRequestRow has the
     * same hash.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Prints the createdDate field directly, without the copy the getter makes.
     */
    public String toString() {
        return "[UserRequestRow "
                + "id = " + id + ", "
                + "username = " + username + ", "
                + "fullName = " + fullName + ", "
                + "email = " + email + ", "
                + "createdDate = " + createdDate + ", "
                + super.toString() + "]";
    }
}
