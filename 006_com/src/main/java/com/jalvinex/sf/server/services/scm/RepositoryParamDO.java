/*
 * Holds one repository parameter as three properties, a typed key plus a parameter key and value,
 * on top of the inherited entity state. equals, clone, toString and auditableChanges each combine
 * the inherited result with these three properties. equals and auditableChanges both use the same
 * private compare helper for each property. auditableChanges turns each property that differs into
 * an AuditChange and adds it to the collection the parent returns.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;

/**
 * RepositoryParamDO: a key/value parameter of a repository.
 */

public class RepositoryParamDO extends com.jalvinex.sf.server.services.core.EntityDO implements Cloneable, Serializable {
    // Cloneable

    public Object clone() throws CloneNotSupportedException {
        // The inherited state is copied first; the setters below then give the clone this object's
        // three references, so both share the same key, paramKey and paramValue objects.
        RepositoryParamDO cloneObj = (RepositoryParamDO)super.clone();

        cloneObj.setKey(getKey());
        cloneObj.setParamKey(getParamKey());
        cloneObj.setParamValue(getParamValue());

        return cloneObj;
    }


    // Property variables
    private com.jalvinex.sf.server.types.RepositoryParamKey key;
    private String paramKey;
    private String paramValue;


    // Variable accessors/mutators
    /** The key */
    public com.jalvinex.sf.server.types.RepositoryParamKey getKey() {
        return key;
    }

    public void setKey(com.jalvinex.sf.server.types.RepositoryParamKey key) {
        this.key = key;
    }

    /**
     * Each compare helper delegates to DOUtil.compare and is shared by equals and
     * auditableChanges, so the two agree on what counts as a difference.
     */
    private boolean compareKey(RepositoryParamDO otherDO) {
        return DOUtil.compare(getKey(), otherDO.getKey());
    }

    /** The parameter key */
    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    private boolean compareParamKey(RepositoryParamDO otherDO) {
        return DOUtil.compare(getParamKey(), otherDO.getParamKey());
    }

    /** The parameter value */
    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    private boolean compareParamValue(RepositoryParamDO otherDO) {
        return DOUtil.compare(getParamValue(), otherDO.getParamValue());
    }

    /** Tests if two objects are of the same class and have equal properties.
     *
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The class must match exactly: a subclass instance is never equal to a RepositoryParamDO,
        // even when every field is identical.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        RepositoryParamDO otherDO = (RepositoryParamDO)object;

        // The inherited state is checked first, then key, paramKey and paramValue; all four must
        // match for the objects to be equal.
        return (super.equals(otherDO) && compareKey(otherDO) && compareParamKey(otherDO) && compareParamValue(otherDO));
    }

    /**
     * Only the inherited hash is used; because equals also requires super.equals, equal objects
     * share a hash as long as the parent keeps its own equals and hashCode consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Builds text such as [RepositoryParamDO key = k, paramKey = depth, paramValue = 3,
        // <parent text>], with null fields printed as null.
        StringBuffer buffer = new StringBuffer("[RepositoryParamDO ");

        buffer.append("key = " + key + ", ");
        buffer.append("paramKey = " + paramKey + ", ");
        buffer.append("paramValue = " + paramValue + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    public Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object) {
        // The argument must be a RepositoryParamDO or the cast throws ClassCastException; old
        // values come from this object and new values from the argument.
        RepositoryParamDO otherDO = (RepositoryParamDO)object;
        java.util.Collection changes = super.auditableChanges(otherDO);

        if (!compareKey(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // The key is a typed value, so its audit type is looked up by the name
            // RepositoryParamKey, and both sides are turned into text through SfTypeHelper using
            // that type's name.
            propertyType = AuditingPropertyType.lookup("RepositoryParamKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getKey());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getKey());

            if (!changeAdded) {
                changes.add(
                        new AuditChange(
                                "key",
                                propertyType,
                                oldValue,
                                newValue));
            }
        }

        if (!compareParamKey(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Plain strings are recorded as they are: a paramKey changed from ldap to url gives an
            // AuditChange named paramKey with old value ldap and new value url.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getParamKey();
            newValue = otherDO.getParamKey();

            if (!changeAdded) {
                changes.add(
                        new AuditChange(
                                "paramKey",
                                propertyType,
                                oldValue,
                                newValue));
            }
        }

        // Works like paramKey: a value changed from 3 to 5 adds one STRING change named
        // paramValue.
        if (!compareParamValue(otherDO)) {
            com.jalvinex.sf.server.services.auditing.AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getParamValue();
            newValue = otherDO.getParamValue();

            if (!changeAdded) {
                changes.add(
                        new AuditChange(
                                "paramValue",
                                propertyType,
                                oldValue,
                                newValue));
            }
        }

        // Holds the parent's changes plus up to three entries from this class; a property that
        // compares equal adds nothing.
        return changes;
    }

}
