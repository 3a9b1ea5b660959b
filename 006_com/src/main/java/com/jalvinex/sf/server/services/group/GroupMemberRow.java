/*
 * A row of a group member list. Cloning, column access and hashing are inherited from UserRow, and
 * equals adds an exact class check before delegating.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.services.user.UserRow;

import java.io.Serializable;

/**
 * GroupMemberRow is a data row in a GroupMemberList.
 */
public class GroupMemberRow extends UserRow implements Cloneable, Serializable {

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Object getColumnDataById(int columnId) {
        return super.getColumnDataById(columnId);
    }

    /**
     * Because of the getClass comparison, a GroupMemberRow is never equal to a plain UserRow with
     * the same data. After that check the result is whatever UserRow.equals decides.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this.getClass() != o.getClass())
            return false;

        GroupMemberRow otherDO = (GroupMemberRow) o;
        if (super.equals(otherDO)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Wraps the inherited text in a GroupMemberRow label.
     */
    public String toString() {
        return "[GroupMemberRow " + super.toString() + "]";
    }
}
