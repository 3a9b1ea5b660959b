/*
 * Holds one guest monitoring subscription record on top of the ObjectDO base: an email, an event
 * operation, the key of the watched object, a status, a numeric subscription type and an event
 * target type. equals first requires the base to be equal, then compares each own field through
 * DOUtil.compare and stops at the first mismatch. hashCode uses only the base hash, while equals
 * also checks these fields. setType accepts only a type whose type string matches
 * GuestMonitoringSubscriptionType, and key() wraps the guid of the base id in a typed subscription
 * key.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.GuestMonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.GuestMonitoringSubscriptionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for a guest monitoring subscription.
 */
public class GuestMonitoringSubscriptionDO extends ObjectDO
    implements Cloneable, Serializable
{
    private String email;
    private String eventOperation;
    private ObjectKey objectKey;
    private String status;
    /**
     * Kept as a primitive, so a record whose type was never set holds 0 rather than null.
     */
    private int subscriptionType;
    private String eventTargetType;

    /**
     * The copy comes from super.clone, and the setters then reassign each field; objectKey is the
     * same reference in both objects afterwards, not a new key.
     */
    public Object clone() throws CloneNotSupportedException
    {
        GuestMonitoringSubscriptionDO cloneObj = (GuestMonitoringSubscriptionDO) super.clone();
        cloneObj.setEmail(getEmail());
        cloneObj.setEventOperation(getEventOperation());
        cloneObj.setObjectKey(getObjectKey());
        cloneObj.setStatus(getStatus());
        cloneObj.setSubscriptionType(getSubscriptionType());
        cloneObj.setEventTargetType(getEventTargetType());
        return cloneObj;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * Each private compareX helper is used only by equals, which chains them in field order.
     */
    private boolean compareEmail(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getEmail(), otherDO.getEmail()));
    }

    public String getEventOperation()
    {
        return eventOperation;
    }

    public void setEventOperation(String eventOperation)
    {
        this.eventOperation = eventOperation;
    }

    private boolean compareEventOperation(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getEventOperation(), otherDO.getEventOperation()));
    }

    public ObjectKey getObjectKey()
    {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey)
    {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getObjectKey(), otherDO.getObjectKey()));
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getStatus(), otherDO.getStatus()));
    }

    public int getSubscriptionType()
    {
        return subscriptionType;
    }

    public void setSubscriptionType(int subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }

    private boolean compareSubscriptionType(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getSubscriptionType(), otherDO.getSubscriptionType()));
    }

    public String getEventTargetType()
    {
        return eventTargetType;
    }

    public void setEventTargetType(String eventTargetType)
    {
        this.eventTargetType = eventTargetType;
    }

    private boolean compareEventTargetType(GuestMonitoringSubscriptionDO otherDO)
    {
        return (DOUtil.compare(getEventTargetType(), otherDO.getEventTargetType()));
    }

    /**
     * The getClass test means an instance of a subclass is never equal to an instance of this
     * class, and the reverse holds too.
     */
    public boolean equals(Object object)
    {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        GuestMonitoringSubscriptionDO otherDO = (GuestMonitoringSubscriptionDO) object;
        if (super.equals(otherDO)
            && compareEmail(otherDO)
            && compareEventOperation(otherDO)
            && compareObjectKey(otherDO)
            && compareStatus(otherDO)
            && compareSubscriptionType(otherDO)
            && compareEventTargetType(otherDO))
        {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the base state feeds the hash, so two records that differ only in email or status share
     * a hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * String concatenation prints unset fields as "null"; the base's own text is appended last
     * inside the brackets.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[GuestMonitoringSubscriptionDO ");
        buffer.append("email = " + email + ", ");
        buffer.append("eventOperation = " + eventOperation + ", ");
        buffer.append("objectKey = " + objectKey + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("subscriptionType = " + subscriptionType + ", ");
        buffer.append("eventTargetType = " + eventTargetType + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The cast throws ClassCastException if another EntityDO type is passed; beyond that cast the
     * result is whatever the base computes.
     */
    public Collection auditableChanges(EntityDO object)
    {
        GuestMonitoringSubscriptionDO otherDO = (GuestMonitoringSubscriptionDO) object;
        return super.auditableChanges(otherDO);
    }

    public ObjectType getType()
    {
        return GuestMonitoringSubscriptionType.getType();
    }

    /**
     * The type is fixed by getType, so a matching argument changes nothing, and any other type
     * string throws SfSystemException.
     */
    public void setType(ObjectType objectType)
    {
        if (!objectType.getTypeString().equals(GuestMonitoringSubscriptionType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public GuestMonitoringSubscriptionKey key()
    {
        // Builds a fresh key on every call from getId().getGuid(), so the base id must be present
        // first.
        return new GuestMonitoringSubscriptionKey(getId().getGuid());
    }
}
