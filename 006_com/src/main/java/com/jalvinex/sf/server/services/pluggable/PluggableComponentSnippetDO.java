/*
 * Describes a snippet: an object key plus an application name, an action, a list of parameter ids
 * and an array of configuration parameter objects, built on EntityDO. equals first calls
 * EntityDO.equals, then compares the five fields in declaration order. auditableChanges adds
 * entries only for id, appName and action, so a change to paramIds or configParams alone yields no
 * AuditChange from this class. getConfigParams replaces a null array with an empty one, and clone,
 * equality and any other caller of the getter see that empty array.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PluggableComponentSnippetKey;
import com.jalvinex.sf.server.types.PluggableComponentSnippetType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class PluggableComponentSnippetDO extends EntityDO implements Cloneable, Serializable {
    /**
     * Typed as the general ObjectKey, yet auditableChanges casts it to SfKey and key() reads its
     * guid.
     */
    private ObjectKey id;
    private String appName;
    private String action;
    private ArrayList paramIds;
    private PluggableComponentParameterDO[] configParams;

    public PluggableComponentSnippetDO() {
    }

    /**
     * Copies references only, so the clone shares the same paramIds list and configParams array.
     * Because it goes through getConfigParams, a null array in the original becomes a new empty
     * array in the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        PluggableComponentSnippetDO cloneObj = (PluggableComponentSnippetDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setAppName(getAppName());
        cloneObj.setAction(getAction());
        cloneObj.setParamIds(getParamIds());
        cloneObj.setConfigParams(getConfigParams());
        return cloneObj;
    }

    public ObjectKey getId() {
        return id;
    }

    public void setId(ObjectKey id) {
        this.id = id;
    }

    /**
     * Test equality of member: id
     */
    private boolean compareId(PluggableComponentSnippetDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Test equality of member: appName
     */
    private boolean compareAppName(PluggableComponentSnippetDO otherDO) {
        return DOUtil.compare(getAppName(), otherDO.getAppName());
    }
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Test equality of member: action
     */
    private boolean compareAction(PluggableComponentSnippetDO otherDO) {
        return DOUtil.compare(getAction(), otherDO.getAction());
    }
    public ArrayList getParamIds() {
        return paramIds;
    }

    public void setParamIds(ArrayList paramIds) {
        this.paramIds = paramIds;
    }

    /**
     * Test equality of member: paramIds
     */
    private boolean compareParamIds(PluggableComponentSnippetDO otherDO) {
        return DOUtil.compare(getParamIds(), otherDO.getParamIds());
    }
    public PluggableComponentParameterDO[] getConfigParams() {
        // Returns a new zero-length array on each call when the field is null, so callers never
        // receive null, and the field itself stays null.
        if(this.configParams == null)
            return new PluggableComponentParameterDO[0];

        return configParams;
    }

    public void setConfigParams(PluggableComponentParameterDO[] configParams) {
        this.configParams = configParams;
    }

    /**
     * Test equality of member: configParams
     */
    private boolean compareConfigParams(PluggableComponentSnippetDO otherDO) {
        // Both sides pass through the getter, so DOUtil.compare is given an empty array wherever a
        // field holds null, never null itself.
        return DOUtil.compare(getConfigParams(), otherDO.getConfigParams());
    }

    /**
     * Simple equality: compare all members if all neccessary conditions are met (same class & ...).
     */
    public boolean equals(Object object) {
        if(object == null)
            return false;
        // An exact class match is required, so subclass instances never equal instances of this
        // class.
        if(this.getClass() != object.getClass())
            return false;
        PluggableComponentSnippetDO otherDO = (PluggableComponentSnippetDO) object;

        // EntityDO state is checked first; any mismatch there returns false before the fields of
        // this class are compared.
        if(!super.equals(otherDO))
            return false;
        if (!compareId(otherDO))
            return false;
        if (!compareAppName(otherDO))
            return false;
        if (!compareAction(otherDO))
            return false;
        if (!compareParamIds(otherDO))
            return false;
        if (!compareConfigParams(otherDO))
            return false;

        return true;
    }

    /**
     * Returns the hash code for this DO.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // The hash uses only EntityDO state, so changing any of the five fields here does not
        // change it.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this DO.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[PluggableComponentSnippetDO ");
        buffer.append("id = " + this.id +", ");
        buffer.append("appName = " + this.appName +", ");
        buffer.append("action = " + this.action +", ");
        buffer.append("paramIds = " + this.paramIds +", ");
        // The array is printed element by element and closes with an extra bracket. Two elements a
        // and b give "configParams = Array: [a ,b] ], ", while a null or empty array gives
        // "configParams = Array: [ ], ".
        buffer.append("configParams = Array: [");
        
        if(this.configParams != null){
            for(int i=0; i<this.configParams.length; i++){
                buffer.append(this.configParams[i]);
                if(i != (this.configParams.length)-1){
                    buffer.append(" ,");
                }else{
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");
        buffer.append(super.toString()+"]");
        return buffer.toString();
    }

    /**
     * Return a collection of AuditChanges objects that represents the changes that would occur if this object
     * changed to the input object
     * @param object
     * @return collection of AuditChange objects
     */
    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException for any EntityDO that is not a snippet. The EntityDO
        // changes come first, and this class's entries follow in the order id, appName, action.
        PluggableComponentSnippetDO otherDO = (PluggableComponentSnippetDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            ObjectKey id = getId();
            ObjectKey otherId = otherDO.getId();

            propertyType = AuditingPropertyType.lookup("ObjectKey");
            // The old and new ids are recorded by guid, and a null id gives a null value. A
            // non-null id that is not an SfKey makes this cast throw ClassCastException.
            oldValue = id == null ? null : ((SfKey) id).getGuid();
            newValue = otherId == null ? null : ((SfKey) otherId).getGuid();


            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }
        if (!compareAppName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // String fields go into the audit as they are. For example, an action changing from
            // "x" to "y" gives AuditChange("action", STRING, "x", "y").
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAppName();
            newValue = otherDO.getAppName();


            if (!changeAdded) {
                changes.add(new AuditChange("appName", propertyType, oldValue, newValue));
            }
        }
        if (!compareAction(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getAction();
            newValue = otherDO.getAction();


            if (!changeAdded) {
                changes.add(new AuditChange("action", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /**
     * Get the type of the object.  The type used to create object must match its initial type.
     * @return type
     */
    public ObjectType getType() {
        // The same snippet type is returned whatever the instance state.
        return PluggableComponentSnippetType.getType();
    }
    /**
     * Sets the type of the object.  The type used to create objectkey must match its initial object type.  If type differs from
     * current type, will throw a runtime exception.
     * @param objectType
     */
    public void setType(ObjectType objectType) {
        // The type is checked by its string only and nothing is stored. A different type throws
        // SfSystemException, and a null argument throws NullPointerException.
        if (!objectType.getTypeString().equals(PluggableComponentSnippetType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }
    public PluggableComponentSnippetKey key() {
        // Builds a new snippet key from the guid of id, so id must be set beforehand or this
        // throws NullPointerException.
        return new PluggableComponentSnippetKey(this.getId().getGuid());
    }
}
