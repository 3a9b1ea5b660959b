package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for a monitoring subscription.
 */
@SuppressWarnings("unchecked")
public class MonitoringSubscriptionDO extends ObjectDO implements Cloneable, Serializable {
    /**
     * This data object holds one monitoring subscription; user, event operation, object key and
     * status stay null until set.
     */
    private String user;
    private String eventOperation;
    private ObjectKey objectKey;
    private String status;
    /**
     * This is a primitive int, so an unset subscription type reads as 0 and can never be null,
     * unlike the other fields.
     */
    private int subscriptionType;

    /**
     * Clones the MonitoringSubscriptionDO object.  This makes a copy of the object, but all of the object and collection
     * members are shallow copies.  This means that the members are shared between the cloned objects.
     *
     * @return The shallow copy as a generic Object.
     * @throws CloneNotSupportedException If super.clone() throws.
     */
    public Object clone() throws CloneNotSupportedException {
        // The cast holds because clone keeps the runtime class, so a subclass instance comes back
        // as that subclass. The setters below copy references only, so the clone and the original
        // share the same key object.
        MonitoringSubscriptionDO cloneObj = (MonitoringSubscriptionDO) super.clone();

        //clone the fields of this class
        cloneObj.setUser(this.getUser());

        cloneObj.setEventOperation(this.getEventOperation());

        cloneObj.setObjectKey(this.getObjectKey());

        cloneObj.setStatus(this.getStatus());

        cloneObj.setSubscriptionType(this.getSubscriptionType());
        return cloneObj;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    private boolean compareUser(MonitoringSubscriptionDO otherDO) {
        return DOUtil.compare(this.getUser(), otherDO.getUser());
    }

    public String getEventOperation() {
        return eventOperation;
    }

    public void setEventOperation(String eventOperation) {
        this.eventOperation = eventOperation;
    }

    private boolean compareEventOperation(MonitoringSubscriptionDO otherDO) {
        return DOUtil.compare(this.getEventOperation(), otherDO.getEventOperation());
    }

    public ObjectKey getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey) {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(MonitoringSubscriptionDO otherDO) {
        return DOUtil.compare(this.getObjectKey(), otherDO.getObjectKey());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(MonitoringSubscriptionDO otherDO) {
        return DOUtil.compare(this.getStatus(), otherDO.getStatus());
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    private boolean compareSubscriptionType(MonitoringSubscriptionDO otherDO) {
        return DOUtil.compare(this.getSubscriptionType(), otherDO.getSubscriptionType());
    }

    /**
     * Compares two MonitoringSubscriptionDO objects.
     *
     * @param object The object to compare against.
     * @return True if the objects are equal.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The classes must match exactly, so a subclass instance is never equal to this one even
        // when every field matches.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        // Fields are compared only after the parent's equality holds, and the && chain stops at
        // the first mismatch.
        MonitoringSubscriptionDO otherDO = (MonitoringSubscriptionDO)object;

        //return result of super.equals && compare field1 field2...fieldN
        if (super.equals(otherDO)
                && compareUser(otherDO)
                && compareEventOperation(otherDO)
                && compareObjectKey(otherDO)
                && compareStatus(otherDO)
                && compareSubscriptionType(otherDO)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Retrieve the hash code for this MonitoringSubscriptionDO.
     *
     * @return The hash code.
     */
    public int hashCode() {
        // Fields of this class are left out of the hash. Equality here requires super.equals, so
        // objects equal here also share the parent's hash, as long as the parent keeps its own
        // pair consistent.
        return super.hashCode();
    }

    /**
     * Construct a string that contains the object values.
     *
     * @return The string.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[MonitoringSubscriptionDO ");

        // Fields are read directly, and a null field prints as "null".
        buffer.append("user = " + this.user + ", ");

        buffer.append("eventOperation = " + this.eventOperation + ", ");

        buffer.append("objectKey = " + this.objectKey + ", ");

        buffer.append("status = " + this.status + ", ");

        buffer.append("subscriptionType = " + this.subscriptionType + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Return the list of changes for auditing purposes given another MonitoringSubscriptionDO.
     *
     * @param object The base object to get changes from.
     * @return The collection of changes.
     */
    public Collection auditableChanges(EntityDO object) {
        // Any other EntityDO type fails this cast with ClassCastException. Only the parent's
        // changes are returned; none of the five fields of this class are audited.
        MonitoringSubscriptionDO otherDO = (MonitoringSubscriptionDO)object;

        Collection changes = super.auditableChanges(otherDO);

        return changes;

    }


    /**
     * Get the ObjectType of this object.
     *
     * @return The ObjectType.
     */
    public ObjectType getType() {
        return MonitoringSubscriptionType.getType();
    }

    /**
     * Set the ObjectType of this object.
     * There is only one.
     *
     * @param objectType The new type.
     */
    public void setType(ObjectType objectType) {
        // The type is fixed and nothing is stored. A matching type is accepted silently, any other
        // raises SfSystemException, and a null type fails with NullPointerException on
        // getTypeString.
        if (!objectType.getTypeString().equals(MonitoringSubscriptionType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Return the MonitoringSubscriptionKey of this object.
     *
     * @return The key.
     */
    public MonitoringSubscriptionKey key() {
        // A new key is built on each call from the id's guid, so the id must be set first.
        return new MonitoringSubscriptionKey(this.getId().getGuid());
    }
}
