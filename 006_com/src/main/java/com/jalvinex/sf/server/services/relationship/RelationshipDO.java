package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.relationships.Relationship;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.RelationshipKey;
import com.jalvinex.sf.server.types.RelationshipType;

import java.io.Serializable;
import java.util.Collection;

/**
 * RelationshipDO stores the fields of a relationship between an origin object and a target object.
 *
 */
public class RelationshipDO extends ObjectDO implements Cloneable, Serializable {

    /**
     * originKey indicates the key of the original object.
     */
    private ObjectKey originKey;

    /**
     * targetKey indicates the key of the target object.
     */
    private ObjectKey targetKey;

    /**
     * relationType indicates the types of relationship.
     */
    private Relationship relationType;

    /**
     * forwardDescription is the forward description of the relationship.
     */
    private String forwardDescription;

    /**
     * backDescription is the backward description of the relationship.
     */
    private String backDescription;

    /**
     * Returns a copy of this object.
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone is shallow. The setters below reassign the same references, so the clone and
        // the original share their keys and relation type. Only reassigning a field on one of them
        // makes the two differ.
        RelationshipDO cloneObj = (RelationshipDO) super.clone();

        cloneObj.setOriginKey(getOriginKey());
        cloneObj.setTargetKey(getTargetKey());
        cloneObj.setRelationType(getRelationType());
        cloneObj.setForwardDescription(getForwardDescription());
        cloneObj.setBackDescription(getBackDescription());
        return cloneObj;
    }

    /**
     * Get the value for the originKey.
     *
     * @return the originKey, or null if originKey is NULL.
     */
    public ObjectKey getOriginKey() {
        return this.originKey;
    }

    /**
     * Set the value for originKey.
     *
     * @param originKey The originKey to set.
     */
    public void setOriginKey(ObjectKey originKey) {
        this.originKey = originKey;
    }

    private boolean compareOriginKey(RelationshipDO otherDO) {
        return DOUtil.compare(this.getOriginKey(),
                otherDO.getOriginKey());
    }

    /**
     * Get the value for the targetKey.
     *
     * @return the targetKey, or null if targetKey is NULL.
     */
    public ObjectKey getTargetKey() {
        return this.targetKey;
    }

    /**
     * Set the value for targetKey.
     *
     * @param targetKey The targetKey to set.
     */
    public void setTargetKey(ObjectKey targetKey) {
        this.targetKey = targetKey;
    }

    private boolean compareTargetKey(RelationshipDO otherDO) {
        return DOUtil.compare(this.getTargetKey(),
                otherDO.getTargetKey());
    }

    /**
     * Get the value for the relationType.
     *
     * @return the relationType, or null if relationType is NULL.
     */

    public Relationship getRelationType() {
        return this.relationType;
    }

    /**
     * Set the value for relationType.
     *
     * @param relationType The relationType to set.
     */
    public void setRelationType(Relationship relationType) {
        this.relationType = relationType;
    }

    private boolean compareRelationType(RelationshipDO otherDO) {
        return DOUtil.compare(this.getRelationType(),
                otherDO.getRelationType());
    }

    /**
     * Get the value for the forwardDescription.
     *
     * @return the forwardDescription, or null if forwardDescription is NULL.
     */
    public String getForwardDescription() {
        return this.forwardDescription;
    }

    /**
     * Set the value for forwardDescription.
     *
     * @param forwardDescription The forwardDescription to set.
     */
    public void setForwardDescription(String forwardDescription) {
        this.forwardDescription = forwardDescription;
    }

    private boolean compareForwardDescription(RelationshipDO otherDO) {
        return DOUtil.compare(this.getForwardDescription(),
                otherDO.getForwardDescription());
    }

    /**
     * Get the value for the backDescription.
     *
     * @return the backDescription, or null if backDescription is NULL.
     */
    public String getBackDescription() {
        return this.backDescription;
    }

    /**
     * Set the value for backDescription.
     *
     * @param backDescription The backDescription to set.
     */
    public void setBackDescription(String backDescription) {
        this.backDescription = backDescription;
    }

    private boolean compareBackDescription(RelationshipDO otherDO) {
        return DOUtil.compare(this.getBackDescription(),
                otherDO.getBackDescription());
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        RelationshipDO otherDO = (RelationshipDO) object;
        // Requires the exact same class and equal base class state before the relationship fields
        // are compared.
        if (super.equals(otherDO) &&
                compareOriginKey(otherDO) &&
                compareTargetKey(otherDO) &&
                compareRelationType(otherDO) &&
                compareForwardDescription(otherDO) &&
                compareBackDescription(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Objects equal under equals also pass super.equals, so the base hash stays consistent with
     * it.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("[RelationshipDO ");
        buffer.append("originKey = " + this.originKey + ", ");
        buffer.append("targetKey = " + this.targetKey + ", ");
        buffer.append("relationType = " + this.relationType + ", ");
        buffer.append("forwardDescription = " + this.forwardDescription + ", ");
        buffer.append("backDescription = " + this.backDescription + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     *
     * @see com.jalvinex.sf.server.services.core.ObjectDO#auditableChanges(com.jalvinex.sf.server.services.core.EntityDO)
     */
    public Collection auditableChanges(EntityDO object) {

        // Throws ClassCastException if given any other EntityDO type. No relationship fields are
        // checked here, so only the changes reported by the base class are returned.
        RelationshipDO otherDO = (RelationshipDO) object;
        return super.auditableChanges(otherDO);
    }

    /**
     * Always the relationship type, whatever was passed to setType.
     */
    public ObjectType getType() {
        return RelationshipType.getType();
    }

    public void setType(ObjectType objectType) {
        // Nothing is stored; the call only checks the type. Any type string other than the
        // relationship type's throws SfSystemException, and a null objectType throws
        // NullPointerException.
        if (!objectType.getTypeString().equals(RelationshipType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public RelationshipKey key() {
        // The key is built from the guid of the base id, so the id must be set before this is
        // called.
        return new RelationshipKey(this.getId().getGuid());
    }
}
