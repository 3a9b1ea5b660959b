/*
 * Holds the stored state of a discussion topic on top of the folder state it inherits: a view
 * count, the key, author and date of the last post, and a status string. Each of the five fields
 * has a private compare helper built on DOUtil.compare. Both equals and auditableChanges are built
 * from those helpers after first calling the FolderDO version, so a new field has to be added to
 * clone, equals, toString and auditableChanges together. The last-post date is copied on every
 * read and write, and the object type is fixed to the topic type.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.TopicKey;
import com.jalvinex.sf.server.types.TopicType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class TopicDO
    extends FolderDO
    implements Cloneable, Serializable
{

    private int viewCount;
    private PostKey lastPostId;
    private String lastPostBy;
    private Date lastPostDate;
    private String status;

    /**
     * Starts from the superclass copy and then writes each topic field again. Passing the date
     * through the getter and setter gives the clone its own Date instance, so changing the copy's
     * date object does not reach the original.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        TopicDO cloneObj = (TopicDO) super.clone();

        cloneObj.setViewCount( getViewCount() );
        cloneObj.setLastPostId( getLastPostId() );
        cloneObj.setLastPostBy( getLastPostBy() );
        cloneObj.setLastPostDate( getLastPostDate() );
        cloneObj.setStatus( getStatus() );

        return cloneObj;
    }

    public int getViewCount()
    {
        return this.viewCount;
    }

    public void setViewCount( int viewCount )
    {
        this.viewCount = viewCount;
    }

    /**
     * Each compareX helper is true when DOUtil.compare finds the two values matching. equals needs
     * every one of them true, and auditableChanges records an entry for each one that is false.
     */
    private boolean compareViewCount( TopicDO otherDO )
    {
        return DOUtil.compare( getViewCount(), otherDO.getViewCount() );
    }

    public PostKey getLastPostId()
    {
        return this.lastPostId;
    }

    public void setLastPostId( PostKey lastPostId )
    {
        this.lastPostId = lastPostId;
    }

    private boolean compareLastPostId( TopicDO otherDO )
    {
        return DOUtil.compare( getLastPostId(), otherDO.getLastPostId() );
    }

    public String getLastPostBy()
    {
        return this.lastPostBy;
    }

    public void setLastPostBy( String lastPostBy )
    {
        this.lastPostBy = lastPostBy;
    }

    private boolean compareLastPostBy( TopicDO otherDO )
    {
        return DOUtil.compare( getLastPostBy(), otherDO.getLastPostBy() );
    }

    /**
     * Returns a copy, so callers cannot change the stored timestamp through the returned object;
     * null stays null.
     */
    public Date getLastPostDate()
    {
        if ( lastPostDate == null )
        {
            return null;
        }
        return (Date) lastPostDate.clone();
    }

    /**
     * Copies the incoming millisecond value instead of keeping the caller's Date, so later changes
     * to the argument do not leak in; null clears the field.
     */
    public void setLastPostDate( Date lastPostDate )
    {
        if ( lastPostDate == null )
        {
            this.lastPostDate = null;
        }
        else
        {
            this.lastPostDate = new Date( lastPostDate.getTime() );
        }
    }

    private boolean compareLastPostDate( TopicDO otherDO )
    {
        return DOUtil.compare( getLastPostDate(),
                otherDO.getLastPostDate() );
    }

    public String getStatus()
    {
        return this.status;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    private boolean compareStatus( TopicDO otherDO )
    {
        return DOUtil.compare( getStatus(), otherDO.getStatus() );
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain TopicDO.
     * Inherited folder fields are checked first, and the chain stops at the first mismatch.
     */
    public boolean equals( Object object )
    {
        if ( object == null )
        {
            return false;
        }
        else if ( getClass() != object.getClass() )
        {
            return false;
        }

        TopicDO otherDO = (TopicDO) object;

        if ( super.equals( (FolderDO) otherDO ) && compareViewCount( otherDO ) &&
                compareLastPostId( otherDO ) && compareLastPostBy( otherDO ) &&
                compareLastPostDate( otherDO ) && compareStatus( otherDO ) )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * The hash depends only on inherited folder state, so topics that differ only in the fields
     * declared here share a hash.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer( "[TopicDO " );

        buffer.append( "viewCount = " + this.viewCount + ", " );
        buffer.append( "lastPostId = " + this.lastPostId + ", " );
        buffer.append( "lastPostBy = " + this.lastPostBy + ", " );
        buffer.append( "lastPostDate = " + this.lastPostDate + ", " );
        buffer.append( "status = " + this.status + ", " );
        buffer.append( super.toString() + "]" );

        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one. Each field whose helper
     * reports a difference adds an AuditChange, with both values as strings, to the collection
     * from the FolderDO version. A non-TopicDO argument fails the cast with ClassCastException.
     * Example: a view count going from 12 to 15 adds "viewCount", INTEGER, "12", "15".
     */
    public Collection auditableChanges( EntityDO object )
    {
        TopicDO otherDO = (TopicDO) object;
        Collection changes = super.auditableChanges( (FolderDO) otherDO );

        if ( !compareViewCount( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString( getViewCount() );
            newValue = Integer.toString( otherDO.getViewCount() );

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "viewCount", propertyType, oldValue,
                        newValue ) );
            }
        }
        // The post key is recorded by its GUID, and a null key gives a null value on that side.
        // Its property type is looked up by the name "PostKey".
        if ( !compareLastPostId( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            PostKey lastPostId = getLastPostId();
            PostKey lastPostId1 = otherDO.getLastPostId();

            propertyType = AuditingPropertyType.lookup( "PostKey" );
            oldValue = ( lastPostId == null ) ? null : lastPostId.getGuid();
            newValue = ( lastPostId1 == null ) ? null : lastPostId1.getGuid();

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "lastPostId", propertyType, oldValue,
                        newValue ) );
            }
        }
        if ( !compareLastPostBy( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getLastPostBy();
            newValue = otherDO.getLastPostBy();

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "lastPostBy", propertyType, oldValue,
                        newValue ) );
            }
        }
        if ( !compareLastPostDate( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString( "Date", getLastPostDate() );
            newValue = SfTypeHelper.convertToString( "Date", otherDO.getLastPostDate() );

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "lastPostDate", propertyType, oldValue,
                        newValue ) );
            }
        }
        if ( !compareStatus( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "status", propertyType, oldValue,
                        newValue ) );
            }
        }

        return changes;
    }

    public ObjectType getType()
    {
        return TopicType.getType();
    }

    /**
     * Accepts only a type whose type string matches the topic type and stores nothing, because
     * getType always answers the topic type. Any other type raises SfSystemException, and a null
     * argument throws NullPointerException.
     */
    public void setType( ObjectType objectType )
    {
        if ( !( objectType.getTypeString().equals( TopicType.getType().getTypeString() ) ) )
        {
            throw new SfSystemException();
        }
    }

    /**
     * Builds a new TopicKey from the GUID of the inherited id on each call, so an id must already
     * be set.
     */
    public TopicKey key()
    {
        return new TopicKey( getId().getGuid() );
    }

}
