/*
 * Holds an approval request's type, status and named data values on top of the fields inherited
 * from ObjectDO, with its object type fixed to the request type. clone, equals, toString and
 * auditableChanges each handle the same three fields, so a new field must be added in each place
 * to show up in copies, comparisons and audit trails. auditableChanges appends its entries, in
 * type, status, data order, to whatever collection the parent's call returned.
 */
package com.jalvinex.sf.server.services.requestapproval;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RequestType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Domain object that represents an approval request.
 *
 */
public class RequestDO extends ObjectDO implements Cloneable, Serializable {
    private String requestType;
    private String requestStatus;
    private NamedValues requestData;

    /**
     * Copies the three fields by reference after the parent's clone, so the clone and the original
     * share one NamedValues object and an edit to its entries shows in both.
     */
    public Object clone() throws CloneNotSupportedException {
        RequestDO cloneObj = (RequestDO) super.clone();
        cloneObj.setRequestType(getRequestType());
        cloneObj.setRequestStatus(getRequestStatus());
        cloneObj.setRequestData(getRequestData());
        return cloneObj;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Each compare helper delegates to DOUtil.compare, and both equals and auditableChanges call
     * these helpers, so the two agree on whether a field differs.
     */
    private boolean compareRequestType(RequestDO otherDO) {
        return DOUtil.compare(getRequestType(), otherDO.getRequestType());
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    private boolean compareRequestStatus(RequestDO otherDO) {
        return DOUtil.compare(getRequestStatus(), otherDO.getRequestStatus());
    }

    public NamedValues getRequestData() {
        return requestData;
    }

    public void setRequestData(NamedValues requestData) {
        this.requestData = requestData;
    }

    private boolean compareRequestData(RequestDO otherDO) {
        return DOUtil.compare(getRequestData(), otherDO.getRequestData());
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to a plain
     * RequestDO; then the parent's fields and all three request fields must match.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        RequestDO otherDO = (RequestDO) object;
        if (super.equals(otherDO) && compareRequestType(otherDO) && compareRequestStatus(otherDO) && compareRequestData(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Reuses the parent's hash; since equals also demands super.equals, objects equal here hash
     * alike whenever the parent's own equals and hashCode agree.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[RequestDO ");
        buffer.append("requestType = " + requestType + ", ");
        buffer.append("requestStatus = " + requestStatus + ", ");
        buffer.append("requestData = " + requestData + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * The argument must be a RequestDO or the cast throws ClassCastException. Each entry records
     * this object's value as old and the argument's as new.
     */
    public Collection auditableChanges(EntityDO object) {
        RequestDO otherDO = (RequestDO) object;
        Collection changes = super.auditableChanges(otherDO);
        if (!compareRequestType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getRequestType();
            newValue = otherDO.getRequestType();
            if (!changeAdded) {
                changes.add(new AuditChange("requestType", propertyType, oldValue, newValue));
            }
        }

        if (!compareRequestStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getRequestStatus();
            newValue = otherDO.getRequestStatus();
            if (!changeAdded) {
                changes.add(new AuditChange("requestStatus", propertyType, oldValue, newValue));
            }
        }

        // The data field is diffed entry by entry through NamedValues rather than recorded as one
        // value.
        if (!compareRequestData(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            Collection fieldChanges = null;
            Auditable thisField = getRequestData();
            Auditable otherField = otherDO.getRequestData();
            // A null map on either side is replaced by an empty NamedValues, so it is diffed
            // against no entries instead of causing a NullPointerException.
            if (thisField == null) {
                thisField = new NamedValues();
            }
            if (otherField == null) {
                otherField = new NamedValues();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            Iterator iter = fieldChanges.iterator();
            while (iter.hasNext()) {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = "requestData";
                // A single entry change is recorded under the plain name requestData; with two or
                // more, each is qualified, e.g. changes to keys a and b give requestData.a and
                // requestData.b.
                if (fieldChanges.size() > 1) {
                    propertyName = propertyName + "." + fieldChange.getPropertyName();
                }
                changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
            }
            changeAdded = true;
            if (!changeAdded) {
                changes.add(new AuditChange("requestData", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    public ObjectType getType() {
        return RequestType.getType();
    }

    /**
     * Stores nothing: the type is fixed by getType, and this only rejects, with SfSystemException,
     * a type whose type string differs from the request type's.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(RequestType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Builds the key from the inherited id's GUID, so the id must be set first.
     */
    public RequestKey key() {
        return new RequestKey(getId().getGuid());
    }
}
