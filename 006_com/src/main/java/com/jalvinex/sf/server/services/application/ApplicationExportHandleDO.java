/*
 * Carries an export handle's application name, handle name, implementation class name, integer
 * version, description and configuration map, on top of the entity state it inherits. Copying,
 * equality and text output cover all six fields, and each is compared through DOUtil.compare after
 * the parent's check passes. auditableChanges reports only what the parent finds, so edits to
 * these fields produce no audit entries of their own. The clone shares the configuration map with
 * its source.
 */
package com.jalvinex.sf.server.services.application;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Data object class for application export handle.
 *
 */
public class ApplicationExportHandleDO extends EntityDO
    implements Cloneable, Serializable {

    /**
     * Instance attributes.
     */
    private String appName;
    private String name;
    private String implementationClass;
    private int version;
    private String description;
    private Map configParams;
    
    /**
     * Makes a copy of this data object.
     *
     * @return the copy of this data object.
     */
    public Object clone() throws CloneNotSupportedException {
        // After the parent's clone, each field is set from this object. The configParams Map
        // reference is copied, not the map, so puts on one object's map are visible through the
        // other.
        ApplicationExportHandleDO cloneObj = (ApplicationExportHandleDO)super.clone();
        cloneObj.setAppName(getAppName());
        cloneObj.setName(getName());
        cloneObj.setImplementationClass(getImplementationClass());
        cloneObj.setVersion(getVersion());
        cloneObj.setDescription(getDescription());
        cloneObj.setConfigParams(getConfigParams());
        return cloneObj;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    /**
     * Every compare helper here hands both values to DOUtil.compare. They are used only by equals.
     */
    private boolean compareAppName(ApplicationExportHandleDO otherDO) {
        return DOUtil.compare(getAppName(), otherDO.getAppName());
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    private boolean compareName(ApplicationExportHandleDO otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }
    public String getImplementationClass() {
        return implementationClass;
    }
    public void setImplementationClass(String implementationClass) {
        this.implementationClass = implementationClass;
    }
    private boolean compareImplementationClass(ApplicationExportHandleDO otherDO) {
        return DOUtil.compare(getImplementationClass(), otherDO.getImplementationClass());
    }
    public int getVersion() {
        return version;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    private boolean compareVersion(ApplicationExportHandleDO otherDO) {
        // Version is a primitive int, so it is never null and prints as a number in toString.
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    private boolean compareDescription(ApplicationExportHandleDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }
    public Map getConfigParams() {
        return configParams;
    }
    public void setConfigParams(Map configParams) {
        this.configParams = configParams;
    }
    private boolean compareConfigParams(ApplicationExportHandleDO otherDO) {
        // The configuration maps are compared as whole objects through DOUtil.compare.
        return DOUtil.compare(getConfigParams(), otherDO.getConfigParams());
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
        // Only the exact same runtime class can be equal, which keeps the relation symmetric with
        // subclasses.
        if (getClass() != object.getClass()) {
            return false;
        }
        ApplicationExportHandleDO otherDO = (ApplicationExportHandleDO)object;
        // The parent's equality is checked first. The six fields then follow in declared order,
        // and evaluation stops at the first mismatch.
        if (super.equals(otherDO) &&
            compareAppName(otherDO) &&
            compareName(otherDO) &&
            compareImplementationClass(otherDO) &&
            compareVersion(otherDO) &&
            compareDescription(otherDO) &&
            compareConfigParams(otherDO)) {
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
        // Leaves all six fields out of the hash. Equal objects still share the parent's hash
        // because equals requires super.equals.
        return super.hashCode();
    }

    /**
     * Returns a string representation of this data object.
     *
     * @return the string representation of this data object.
     */
    public String toString() {
        // Prints the six fields, including the map's own text, then the parent's text inside the
        // brackets.
        StringBuffer buffer = new StringBuffer("[ApplicationExportHandleDO ");
        buffer.append("appName = " + appName + ", ");
        buffer.append("name = " + name + ", ");
        buffer.append("implementationClass = " + implementationClass + ", ");
        buffer.append("version = " + version + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("configParams = " + configParams + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }
    /**
     * Casts to this class, throwing ClassCastException for any other EntityDO. It returns the
     * parent's changes unchanged, so none of the six fields is audited here.
     */
    public Collection auditableChanges(EntityDO object) {
        ApplicationExportHandleDO otherDO = (ApplicationExportHandleDO)object;
        return super.auditableChanges(otherDO);
    }
}
