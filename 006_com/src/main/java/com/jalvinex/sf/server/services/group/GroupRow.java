/*
 * Holds one row of group data as seven columns: an id, a full name, a description, a version, a
 * deleted flag, a membership type and a search score. A generic row reader fetches them by numeric
 * column id through getColumnDataById. Each field has a plain getter and setter, plus a private
 * compare helper that passes the pair of values to DOUtil.compare. equals chains the inherited
 * check with all seven helpers, while hashCode and clone add nothing of their own and defer to
 * CustomDataRow.
 */
package com.jalvinex.sf.server.services.group;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GroupKey;

import java.io.Serializable;

public class GroupRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    /**
     * All seven fields are boxed types, so each can be null until its setter is called, and
     * toString then prints it as "null".
     */
    private GroupKey                 id;
    private String                   fullName;
    private String                   description;
    private Integer                  version;
    private Boolean                  deleted;
    private String                   membershipType;
    private Float                    searchScore;


    /**
     * No field is copied or replaced here, so the result depends entirely on the inherited clone.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public GroupKey getId()
    {
        return id;
    }

    public void setId( GroupKey id )
    {
        this.id = id;
    }

    private boolean compareId( GroupRow otherDO )
    {
        return DOUtil.compare( getId(), otherDO.getId() );
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName( String fullName )
    {
        this.fullName = fullName;
    }

    private boolean compareFullName( GroupRow otherDO )
    {
        return DOUtil.compare( getFullName(), otherDO.getFullName() );
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    private boolean compareDescription( GroupRow otherDO )
    {
        return DOUtil.compare( getDescription(), otherDO.getDescription() );
    }

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion( Integer version )
    {
        this.version = version;
    }

    private boolean compareVersion( GroupRow otherDO )
    {
        return DOUtil.compare( getVersion(), otherDO.getVersion() );
    }

    public Boolean getDeleted()
    {
        return deleted;
    }

    public void setDeleted( Boolean deleted )
    {
        this.deleted = deleted;
    }

    private boolean compareDeleted( GroupRow otherDO )
    {
        return DOUtil.compare( getDeleted(), otherDO.getDeleted() );
    }

    public String getMembershipType()
    {
        return membershipType;
    }

    public void setMembershipType( String membershipType )
    {
        this.membershipType = membershipType;
    }

    private boolean compareMembershipType( GroupRow otherDO )
    {
        return DOUtil.compare( getMembershipType(), otherDO.getMembershipType() );
    }

    public Float getSearchScore()
    {
        return searchScore;
    }

    public void setSearchScore( Float searchScore )
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore( GroupRow otherDO )
    {
        return DOUtil.compare( getSearchScore(), otherDO.getSearchScore() );
    }

    /**
     * Column ids run from 0 to 6 in field declaration order, so id 3 returns the version. Any
     * other id, including a negative one, raises IllegalArgumentException with the id in the
     * message rather than returning null.
     */
    public Object getColumnDataById( int columnId )
    {
        switch( columnId )
        {
            case 0:
                return getId();
            case 1:
                return getFullName();
            case 2:
                return getDescription();
            case 3:
                return getVersion();
            case 4:
                return getDeleted();
            case 5:
                return getMembershipType();
            case 6:
                return getSearchScore();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );
        }
    }

    /**
     * Two rows can be equal only when they have exactly the same runtime class, so a subclass
     * instance never matches. The inherited state must match and every one of the seven fields
     * must compare equal through DOUtil.compare, and the && chain stops at the first mismatch.
     */
    public boolean equals( Object object )
    {
        if( object == null )
        {
            return false;
        }
        if( getClass() != object.getClass() )
        {
            return false;
        }
        GroupRow otherDO = (GroupRow)object;
        if( super.equals( otherDO ) && compareId( otherDO ) && compareFullName( otherDO ) &&
            compareDescription( otherDO ) && compareVersion( otherDO ) && compareDeleted( otherDO ) &&
            compareMembershipType( otherDO ) && compareSearchScore( otherDO ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Uses only the inherited hash, so rows that differ only in the seven fields declared here
     * share a hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * The inherited toString is appended last, inside the outer brackets.
     */
    public String toString()
    {
        return "[GroupRow " + "id = " + id + ", fullName = " + fullName + ", description = " + description +
                ", version = " + version + ", deleted = " + deleted + ", membershipType = " + membershipType +
                ", searchScore = " + searchScore + ", " + super.toString() + "]";
    }
}
