/*
 * Holds the eight fields of one replica server row and exposes them through typed getters and
 * setters and by integer column id through getColumnDataById, using the ids in
 * ReplicaServerListAlias. The Date field is copied on the way in and on the way out, so callers
 * never share the stored instance. equals compares the base row and then each field through
 * DOUtil.compare. hashCode and the tail of toString come from CustomDataRow.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Data row holding the listed fields of a replica server.
 */
public class ReplicaServerRow extends CustomDataRow implements Cloneable, Serializable
{
    /**
     * Every field starts null, and the setters accept null.
     */
    private ReplicaServerKey id;
    private String approvalState;
    private String name;
    private String description;
    private String host;
    private ExternalSystemKey masterExternalSystemId;
    private UserKey managedByUserId;
    private java.util.Date dateLastContact;

    /**
     *  Default Constructor
     */
    public ReplicaServerRow()
    {
        super();
    }

    /**
     * Delegates to the base clone; this override copies no field itself.
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public ReplicaServerKey getId()
    {
        return id;
    }

    public void setId( ReplicaServerKey id )
    {
        this.id = id;
    }

    /**
     * Each compareX helper is private and used only by equals, and it reads both sides through the
     * getters.
     */
    private boolean compareId( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getId(), otherDO.getId() );
    }

    public String getApprovalState()
    {
        return approvalState;
    }

    public void setApprovalState( String approvalState )
    {
        this.approvalState = approvalState;
    }

    private boolean compareApprovalState( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getApprovalState(), otherDO.getApprovalState() );
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    private boolean compareName( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getName(), otherDO.getName() );
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    private boolean compareDescription( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getDescription(), otherDO.getDescription() );
    }

    public String getHost()
    {
        return host;
    }

    public void setHost( String host )
    {
        this.host = host;
    }

    private boolean compareHost( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getHost(), otherDO.getHost() );
    }

    public ExternalSystemKey getMasterExternalSystemId()
    {
        return masterExternalSystemId;
    }

    public void setMasterExternalSystemId( ExternalSystemKey masterExternalSystemId )
    {
        this.masterExternalSystemId = masterExternalSystemId;
    }

    private boolean compareMasterExternalSystemId( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getMasterExternalSystemId(), otherDO.getMasterExternalSystemId() );
    }

    public UserKey getManagedByUserId()
    {
        return managedByUserId;
    }

    public void setManagedByUserId( UserKey managedByUserId )
    {
        this.managedByUserId = managedByUserId;
    }

    private boolean compareManagedByUserId( ReplicaServerRow otherDO )
    {
        return DOUtil.compare( getManagedByUserId(), otherDO.getManagedByUserId() );
    }

    public java.util.Date getDateLastContact()
    {
        // Returns a fresh copy on each call, so changing the returned Date leaves the stored time
        // untouched; null stays null.
        if ( dateLastContact == null )
        {
            return null;
        }
        return (Date) dateLastContact.clone();
    }

    public void setDateLastContact( java.util.Date dateLastContact )
    {
        if ( dateLastContact == null )
        {
            this.dateLastContact = null;
        }
        else
        {
            // Stores a new Date built from the argument's milliseconds, so later changes to the
            // caller's object do not reach this row.
            this.dateLastContact = new Date( dateLastContact.getTime() );
        }
    }

    private boolean compareDateLastContact( ReplicaServerRow otherDO )
    {
        // Both sides are compared through getter copies, not through the stored objects.
        return DOUtil.compare( getDateLastContact(), otherDO.getDateLastContact() );
    }

    /**
     * Returns a value in the specified columnId.  Provides abstraction from the actual fields.
     * @param columnId int id of the field to get the value for.
     */
    public Object getColumnDataById( int columnId )
    {
        Object data;
        // Example: id 6 returns getManagedByUserId(), and id 7 returns a copy of the last-contact
        // date. The switch covers ids 0 to 7 only; any other id, including ids a derived alias
        // numbers from 8, throws IllegalArgumentException.
        switch ( columnId )
        {
            case ReplicaServerListAlias.i_ID :
                {
                    data = getId();
                    break;
                }
            case ReplicaServerListAlias.i_APPROVAL_STATE :
                {
                    data = getApprovalState();
                    break;
                }
            case ReplicaServerListAlias.i_NAME :
                {
                    data = getName();
                    break;
                }
            case ReplicaServerListAlias.i_DESCRIPTION :
                {
                    data = getDescription();
                    break;
                }
            case ReplicaServerListAlias.i_HOST :
                {
                    data = getHost();
                    break;
                }
            case ReplicaServerListAlias.i_MASTER_EXTERNAL_SYSTEM_ID :
                {
                    data = getMasterExternalSystemId();
                    break;
                }
            case ReplicaServerListAlias.i_MANAGED_BY_USER_ID :
                {
                    data = getManagedByUserId();
                    break;
                }
            case ReplicaServerListAlias.i_DATE_LAST_CONTACT :
                {
                    data = getDateLastContact();
                    break;
                }
            default :
                {
                    String msg = "columnId: " + columnId;
                    throw new IllegalArgumentException( msg );
                }
        }

        return data;
    }

    @Override
    public boolean equals( Object object )
    {
        // Requires the exact same runtime class, so a row of a subclass never equals a plain
        // ReplicaServerRow, even when the fields match.
        if ( object == null || getClass() != object.getClass() )
        {
            return false;
        }

        ReplicaServerRow otherDO = (ReplicaServerRow) object;
        // Checks base-class equality first, then each field in declaration order; the first
        // mismatch ends the chain.
        if ( super.equals( otherDO )
            && compareId( otherDO )
            && compareApprovalState( otherDO )
            && compareName( otherDO )
            && compareDescription( otherDO )
            && compareHost( otherDO )
            && compareMasterExternalSystemId( otherDO )
            && compareManagedByUserId( otherDO )
            && compareDateLastContact( otherDO ) )
            return true;
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // Only the base row's hash is used, so rows that differ only in these fields share a hash.
        // Because equals also requires super.equals, equal rows hash alike as long as the base
        // class keeps the two consistent.
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // Prints the fields directly rather than through the getters, so the stored date instance
        // is shown; the base row's text comes last.
        return "[ReplicaServerRow "
            + "id = " + id + ", "
            + "approvalState = " + approvalState + ", "
            + "name = " + name + ", "
            + "description = " + description + ", "
            + "host = " + host + ", "
            + "masterExternalSystemId = " + masterExternalSystemId + ", "
            + "managedByUserId = " + managedByUserId + ", "
            + "dateLastContact = " + dateLastContact + ", "
            + super.toString()
            + "]";
    }
}
