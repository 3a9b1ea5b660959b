/*
 * Pairs a user id with a forum id as a moderator record, built on the shared object state of
 * ObjectDO. equals and auditableChanges both use the two private compare helpers, so equality and
 * the audit trail agree on which fields count as changed. The object type is fixed: getType always
 * reports the moderator type, and setType only checks its argument. key builds the moderator key
 * from the inherited id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ModeratorKey;
import com.jalvinex.sf.server.types.ModeratorType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * <code>ModeratorDO</code> is the data object linking a user to a forum they moderate.
 */
public class ModeratorDO extends ObjectDO implements Cloneable, Serializable
{
    private String userId;
    private String forumId;

    public Object clone() throws CloneNotSupportedException
    {
        // After the superclass copy, the copy's two string fields are set again from this object's
        // values.
        ModeratorDO cloneObj = (ModeratorDO)super.clone();
        cloneObj.setUserId( getUserId() );
        cloneObj.setForumId( getForumId() );
        return cloneObj;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    private boolean compareUserId(ModeratorDO otherDO)
    {
        return DOUtil.compare(getUserId(), otherDO.getUserId());
    }


    public String getForumId()
    {
        return forumId;
    }

    public void setForumId(String forumId)
    {
        this.forumId = forumId;
    }

    private boolean compareForumId(ModeratorDO otherDO)
    {
        return DOUtil.compare(getForumId(), otherDO.getForumId());
    }


    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        // Requires an exact class match, so a subclass instance never compares equal to a
        // ModeratorDO.
        if (this.getClass() != object.getClass())
        {
            return false;
        }

        ModeratorDO otherDO = (ModeratorDO) object;

        if ( super.equals( otherDO ) && compareUserId(otherDO) && compareForumId(otherDO) )
        {
             return true;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // The hash comes only from the superclass; userId and forumId take no part in it.
        return super.hashCode();
    }

    /**
     * Returns a <code>String</code> representation of this object.
     * @return a string instance for this object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer( "[ModeratorDO " );
        buffer.append( "userId = " + userId + ", " );
        buffer.append( "forumId = " + forumId + ", " );
        buffer.append( super.toString() + "]" );
        return buffer.toString();
    }

    public Collection auditableChanges(EntityDO object)
    {
        // The argument must be a ModeratorDO, or the cast throws ClassCastException. Changes found
        // by the superclass come first in the returned collection.
        ModeratorDO otherDO = (ModeratorDO)object;
        Collection changes = super.auditableChanges( otherDO );
        // One entry is added for each field whose values differ, taking the old value from this
        // object and the new value from the argument. For example, userId "a" against "b" yields a
        // STRING change for userId from "a" to "b".
        if (!compareUserId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getUserId();
            newValue = otherDO.getUserId();

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "userId", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareForumId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getForumId();
            newValue = otherDO.getForumId();

            if ( !changeAdded )
            {
                changes.add( new AuditChange( "forumId", propertyType, oldValue, newValue ) );
            }
        }
        return changes;
    }


    public ObjectType getType()
    {
        return ModeratorType.getType();
    }

    public void setType( ObjectType objectType )
    {
        // Accepts only an ObjectType whose type string equals the moderator's, and stores nothing.
        // Any other type throws SfSystemException, and a null argument fails on getTypeString.
        if ( ! objectType.getTypeString().equals( ModeratorType.getType().getTypeString() ) )
            throw new SfSystemException();
    }

   /**
    * Returns a ModeratorKey that uniquely identifies this object.
    */
   public ModeratorKey key()
   {
       // Needs an id on the object; the key wraps that id's guid.
       return new ModeratorKey( getId().getGuid() );
   }

}
