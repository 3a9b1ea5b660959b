/*
 * Holds a user row plus the project membership type, and extends the user row's column access,
 * equality and text form with that one field.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.user.UserRow;

import java.io.Serializable;

/**
 * Data Object for ProjectMember.
 *
 */
public class ProjectMemberRow extends UserRow implements Cloneable, Serializable
{
    private String membershipType;

    /**
     * Delegates entirely to UserRow's clone and adds no handling of its own for membershipType.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String getMembershipType()
    {
        return membershipType;
    }

    public void setMembershipType(String membershipType)
    {
        this.membershipType = membershipType;
    }

    private boolean compareMembershipType(ProjectMemberRow otherDO)
    {
        return DOUtil.compare(getMembershipType(),otherDO.getMembershipType());
    }

    public Object getColumnDataById(int columnId)
    {
        if (columnId == ProjectMemberListAlias.i_MEMBERSHIP_TYPE) return getMembershipType();
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object)
    {
        // Requires exactly the same class, so a plain UserRow, or a subclass of this row, never
        // equals it.
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }

        final ProjectMemberRow otherDO = (ProjectMemberRow)object;

        if (
            super.equals(otherDO)
            && compareMembershipType(otherDO)
        )
        {
            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Uses only the UserRow hash, so rows that differ only in membership type share a hash
        // code; equals still tells them apart.
        return super.hashCode()
        ;
    }

    public String toString()
    {
        // Produces text such as "[ProjectMemberRow membershipType = X, " followed by the user row
        // text and a closing bracket.
        StringBuffer sb = new StringBuffer("[ProjectMemberRow ");
        sb.append("membershipType").append(" = ").append(membershipType).append(", ");
        sb.append(super.toString());
        sb.append ("]");
        return sb.toString();
    }
}
