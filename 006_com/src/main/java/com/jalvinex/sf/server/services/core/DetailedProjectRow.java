/*
 * Project row that carries administrator names, group names and two member figures on top of
 * ProjectRow's columns. List code fills it through the setters by column id and reads it back
 * through getColumnDataById. Equality adds these five values to the parent's check.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;

public class DetailedProjectRow extends ProjectRow implements Cloneable, Serializable {

    private String[] adminUsernames;

    private String[] adminFullNames;

    private String[] adminGroupNames;

    private Integer memberCount;

    private Integer memberProjects;

    /**
     * Returns a copy of this instance.
     *
     * @return Object the copy
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null array reads as an empty one, so callers and the compare helpers never see null, and a
     * row never set counts as equal to a row set to an empty array.
     */
    public String[] getAdminUsernames() {
        if ( adminUsernames == null ) {
            return new String[ 0 ];
        }
        else {
            return adminUsernames;
        }
    }

    /**
     * The array is kept as given, not copied, so later changes by the caller show up in this row.
     */
    public void setAdminUsernames( String[] adminUsernames ) {
        this.adminUsernames = adminUsernames;
    }

    private boolean compareAdminUsernames( DetailedProjectRow otherDO ) {
        return DOUtil.compare( getAdminUsernames(), otherDO.getAdminUsernames() );
    }

    public String[] getAdminFullNames() {
        if ( adminFullNames == null ) {
            return new String[ 0 ];
        }
        else {
            return adminFullNames;
        }
    }

    public void setAdminFullNames( String[] adminFullNames ) {
        this.adminFullNames = adminFullNames;
    }

    private boolean compareAdminFullNames( DetailedProjectRow otherDO ) {
        return DOUtil.compare( getAdminFullNames(), otherDO.getAdminFullNames() );
    }

    public String[] getAdminGroupNames() {
        if ( adminGroupNames == null ) {
            return new String[ 0 ];
        }
        else {
            return adminGroupNames;
        }
    }

    public void setAdminGroupNames( String[] adminGroupNames ) {
        this.adminGroupNames = adminGroupNames;
    }

    private boolean compareAdminGroupNames( DetailedProjectRow otherDO ) {
        return DOUtil.compare( getAdminGroupNames(), otherDO.getAdminGroupNames() );
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount( Integer memberCount ) {
        this.memberCount = memberCount;
    }

    private boolean compareMemberCount( DetailedProjectRow otherDO ) {
        // Integer arguments select DOUtil's Object overload, so two null counts are equal, and a
        // null against a value is unequal rather than a NullPointerException.
        return DOUtil.compare( getMemberCount(), otherDO.getMemberCount() );
    }

    public Integer getMemberProjects() {
        return this.memberProjects;
    }

    public void setMemberProjects( Integer memberProjects ) {
        this.memberProjects = memberProjects;
    }

    private boolean compareMemberProjects( DetailedProjectRow otherDO ) {
        return DOUtil.compare( getMemberProjects(), otherDO.getMemberProjects() );
    }

    public Object getColumnDataById( int columnId ) {
        if ( columnId == DetailedProjectListAlias.i_ADMIN_USERNAMES ) {
            return getAdminUsernames();
        }
        if ( columnId == DetailedProjectListAlias.i_ADMIN_FULL_NAMES ) {
            return getAdminFullNames();
        }
        if ( columnId == DetailedProjectListAlias.i_ADMIN_GROUP_NAMES ) {
            return getAdminGroupNames();
        }
        if ( columnId == DetailedProjectListAlias.i_MEMBER_COUNT ) {
            return getMemberCount();
        }
        if ( columnId == DetailedProjectListAlias.i_MEMBER_PROJECTS ) {
            return getMemberProjects();
        }
        // Ids not owned by this class go to ProjectRow, so one call serves every column.
        return super.getColumnDataById( columnId );
    }

    public boolean equals( Object object ) {
        // Requiring an exact class match means an instance of a subclass never equals a plain
        // DetailedProjectRow, even when the values are the same.
        if ( object == null || getClass() != object.getClass() ) {
            return false;
        }
        DetailedProjectRow otherDO = ( DetailedProjectRow ) object;
        // The parent fields are checked first, and && stops at the first mismatch.
        return super.equals( otherDO ) && compareAdminUsernames( otherDO ) && compareAdminFullNames( otherDO ) && compareAdminGroupNames( otherDO ) && compareMemberCount( otherDO ) && compareMemberProjects( otherDO ) ? true : false;
    }

    public int hashCode() {
        // Equal rows must first pass super.equals, so using the parent hash alone keeps equal rows
        // hashing alike, provided ProjectRow's equals and hashCode agree.
        return super.hashCode();
    }

    public String toString() {
        // The raw fields are concatenated, so arrays print as their type and identity hash rather
        // than their contents, and unset values print as null.
        return "[DetailedProjectRow " + "adminUsernames = " + adminUsernames + ", " + "adminFullNames = " + adminFullNames + ", " + "adminGroupNames = " + adminGroupNames + ", " + "memberCount = " + memberCount + ", " + "memberProjects = " + memberProjects + ", " + super.toString() + "]";
    }

}
