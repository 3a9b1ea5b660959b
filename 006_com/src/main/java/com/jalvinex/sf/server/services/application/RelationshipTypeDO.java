/*
 * Describes a relationship type: its name, the object types at its origin and target ends, a
 * cardinality, view and modify permission strings for each end, and a mutable flag, on top of
 * inherited entity state. Equality checks the parent first and then all nine fields through
 * DOUtil.compare, while hashCode uses only the parent's hash. Cloning sets each field from the
 * source, so the ObjectType and Cardinality references are shared rather than copied.
 * auditableChanges adds nothing of its own, so edits to these fields show up only in whatever the
 * parent reports.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.server.common.relationship.Cardinality;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object class for relationship type.
 *
 */
public class RelationshipTypeDO extends EntityDO
    implements Cloneable, Serializable {

    /**
     * Instance attributes.
     */
    private String name;
    /**
     * The originType and targetType fields are the ObjectType values at the two ends of the
     * relationship. They are compared separately, so swapping origin and target makes two
     * otherwise identical instances unequal.
     */
    private ObjectType originType;
    private ObjectType targetType;
    private Cardinality cardinality;
    /**
     * There are four permission strings, a view and a modify permission for each end. Each is
     * compared on its own in equals.
     */
    private String originViewPermission;
    private String originModifyPermission;
    private String targetViewPermission;
    private String targetModifyPermission;
    /**
     * Being a primitive boolean, this flag is never null and always prints as true or false.
     */
    private boolean mutable;
    
    /**
     * Makes a copy of this data object.
     *
     * @return the copy of this data object.
     */
    public Object clone() throws CloneNotSupportedException {
        // The parent's clone is filled in field by field. The object-typed fields end up pointing
        // at the same instances as the source.
        RelationshipTypeDO cloneObj = (RelationshipTypeDO)super.clone();
        cloneObj.setName(getName());
        cloneObj.setOriginType(getOriginType());
        cloneObj.setTargetType(getTargetType());
        cloneObj.setCardinality(getCardinality());
        cloneObj.setOriginViewPermission(getOriginViewPermission());
        cloneObj.setOriginModifyPermission(getOriginModifyPermission());
        cloneObj.setTargetViewPermission(getTargetViewPermission());
        cloneObj.setTargetModifyPermission(getTargetModifyPermission());
        cloneObj.setMutable(getMutable());
        return cloneObj;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Each compare helper sends this object's value and the other's value to DOUtil.compare.
     * equals chains all nine.
     */
    private boolean compareName(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }
    public ObjectType getOriginType() {
        return originType;
    }
    public void setOriginType(ObjectType originType) {
        this.originType = originType;
    }
    private boolean compareOriginType(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getOriginType(), otherDO.getOriginType());
    }
    public ObjectType getTargetType() {
        return targetType;
    }
    public void setTargetType(ObjectType targetType) {
        this.targetType = targetType;
    }
    private boolean compareTargetType(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getTargetType(), otherDO.getTargetType());
    }
    public Cardinality getCardinality() {
        return cardinality;
    }
    public void setCardinality(Cardinality cardinality) {
        this.cardinality = cardinality;
    }
    private boolean compareCardinality(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getCardinality(), otherDO.getCardinality());
    }
    public String getOriginViewPermission() {
        return originViewPermission;
    }
    public void setOriginViewPermission(String originViewPermission) {
        this.originViewPermission = originViewPermission;
    }
    private boolean compareOriginViewPermission(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getOriginViewPermission(), otherDO.getOriginViewPermission());
    }
    public String getOriginModifyPermission() {
        return originModifyPermission;
    }
    public void setOriginModifyPermission(String originModifyPermission) {
        this.originModifyPermission = originModifyPermission;
    }
    private boolean compareOriginModifyPermission(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getOriginModifyPermission(), otherDO.getOriginModifyPermission());
    }
    public String getTargetViewPermission() {
        return targetViewPermission;
    }
    public void setTargetViewPermission(String targetViewPermission) {
        this.targetViewPermission = targetViewPermission;
    }
    private boolean compareTargetViewPermission(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getTargetViewPermission(), otherDO.getTargetViewPermission());
    }
    public String getTargetModifyPermission() {
        return targetModifyPermission;
    }
    public void setTargetModifyPermission(String targetModifyPermission) {
        this.targetModifyPermission = targetModifyPermission;
    }
    private boolean compareTargetModifyPermission(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getTargetModifyPermission(), otherDO.getTargetModifyPermission());
    }
    public boolean getMutable() {
        return mutable;
    }
    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }
    /**
     * The boolean flag goes through DOUtil.compare like every other field.
     */
    private boolean compareMutable(RelationshipTypeDO otherDO) {
        return DOUtil.compare(getMutable(), otherDO.getMutable());
    }

    /**
     * Determines if the specified object is equal to this data object.
     *
     * @param  object the object to compare.
     * @return <code>true</code> if the specified object is equal to this
     *         data object; <code>false</code> otherwise.
     */
    public boolean equals(Object object) {
        // A null argument returns false before getClass is called on it.
        if (object == null) {
            return false;
        }
        // Equality requires the exact same runtime class, so subclass instances are never equal to
        // this class.
        if (getClass() != object.getClass()) {
            return false;
        }
        RelationshipTypeDO otherDO = (RelationshipTypeDO)object;
        // After the parent's check, the nine fields are tested in declared order, and the first
        // difference short-circuits to false.
        if (super.equals(otherDO) &&
            compareName(otherDO) &&
            compareOriginType(otherDO) &&
            compareTargetType(otherDO) &&
            compareCardinality(otherDO) &&
            compareOriginViewPermission(otherDO) &&
            compareOriginModifyPermission(otherDO) &&
            compareTargetViewPermission(otherDO) &&
            compareTargetModifyPermission(otherDO) &&
            compareMutable(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code for this data object.
     *
     * @return the hash code for this data object.
     */
    public int hashCode() {
        // None of the nine fields affects the hash. Equal instances also pass super.equals, so the
        // hash agrees as long as the parent's pair does.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this data object.
     *
     * @return the string representation of this data object.
     */
    public String toString() {
        // Prints all nine fields in declared order, then the parent's text inside the closing
        // bracket. ObjectType and Cardinality appear through their own toString.
        StringBuffer buffer = new StringBuffer("[RelationshipTypeDO ");
        buffer.append("name = " + name + ", ");
        buffer.append("originType = " + originType + ", ");
        buffer.append("targetType = " + targetType + ", ");
        buffer.append("cardinality = " + cardinality + ", ");
        buffer.append("originViewPermission = " + originViewPermission + ", ");
        buffer.append("originModifyPermission = " + originModifyPermission + ", ");
        buffer.append("targetViewPermission = " + targetViewPermission + ", ");
        buffer.append("targetModifyPermission = " + targetModifyPermission + ", ");
        buffer.append("mutable = " + mutable + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
    /**
     * The cast throws ClassCastException for any other EntityDO. The parent's changes are returned
     * as they are, so differences in name, ends, cardinality, permissions or the mutable flag add
     * no entries here.
     */
    public Collection auditableChanges(EntityDO object) {
        RelationshipTypeDO otherDO = (RelationshipTypeDO)object;
        return super.auditableChanges(otherDO);
    }
}
