/*
 * Holds one group monitoring subscription as eleven nullable fields, each with a getter and a
 * setter. GroupMonitoringSubscriptionList.addRow fills a row through the setters, and
 * getColumnDataById reads the same values back by the integer ids of
 * GroupMonitoringSubscriptionListAlias, so both switches must cover the same ids. equals checks
 * the exact class, then the base CustomDataRow state, then every field through the private compare
 * helpers, which delegate to DOUtil.compare.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupMonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents one row of a group monitoring subscription list.
 * 
 */
public class GroupMonitoringSubscriptionRow extends CustomDataRow implements Cloneable, Serializable {

    // Field declarations

    private GroupMonitoringSubscriptionKey id;
    private ObjectKey objectKey;
    private String objectTypeName;
    private String objectTitle;
    /**
     * Can be null when the list's addRow receives a null value, since only Number and String
     * inputs are turned into a definite true or false.
     */
    private Boolean objectIsFolder;
    private Date lastModifiedDate;
    private String projectTitle;
    /**
     * Only the string form is stored; getProjectPath builds a ProjectPath from it on each call.
     */
    private String projectPathString;
    /**
     * Stored as given. The list's addRow casts its value straight to Integer, so other numeric
     * types are not converted.
     */
    private Integer subscriptionType;
    private GroupKey groupId;
    private String fullName;

    // Property accessors

    public Object clone() throws CloneNotSupportedException {
        // Copies no field itself and returns whatever the inherited clone produces.
        return super.clone();
    }

    /**
     * Every field starts null until it is set.
     */
    public GroupMonitoringSubscriptionRow() {
    }

    public GroupMonitoringSubscriptionKey getId() {
        return id;
    }

    public void setId(GroupMonitoringSubscriptionKey id) {
        this.id = id;
    }
    /**
     * Like the other compare helpers, reads both sides through the getters and leaves the
     * comparison rules, including null handling, to DOUtil.compare.
     */
    private boolean compareId(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ObjectKey getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey) {
        this.objectKey = objectKey;
    }
    private boolean compareObjectKey(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getObjectKey(), otherDO.getObjectKey());
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }

    public void setObjectTypeName(String objectTypeName) {
        this.objectTypeName = objectTypeName;
    }
    private boolean compareObjectTypeName(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getObjectTypeName(), otherDO.getObjectTypeName());
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }
    private boolean compareObjectTitle(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getObjectTitle(), otherDO.getObjectTitle());
    }

    public Boolean getObjectIsFolder() {
        return objectIsFolder;
    }

    public void setObjectIsFolder(Boolean objectIsFolder) {
        this.objectIsFolder = objectIsFolder;
    }
    private boolean compareObjectIsFolder(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getObjectIsFolder(), otherDO.getObjectIsFolder());
    }

    public Date getLastModifiedDate() {
        // Returns a new copy on each call, so callers cannot change the stored instant through the
        // returned Date.
        if (this.lastModifiedDate == null) {
            return null;
        }
        return (Date) this.lastModifiedDate.clone();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            // Keeps its own copy of the time, so later changes to the caller's Date do not alter
            // this row; null clears the field.
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }
    /**
     * Both getters return fresh copies, so the comparison sees the stored times rather than shared
     * references.
     */
    private boolean compareLastModifiedDate(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getLastModifiedDate(), otherDO.getLastModifiedDate());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }
    private boolean compareProjectTitle(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }
    private boolean compareProjectPathString(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    public Integer getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(Integer subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
    private boolean compareSubscriptionType(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getSubscriptionType(), otherDO.getSubscriptionType());
    }

    public ProjectPath getProjectPath() {
        // Rebuilt from projectPathString on every call; nothing is cached here.
        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    public GroupKey getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupKey groupId) {
        this.groupId = groupId;
    }
    private boolean compareGroupId(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getGroupId(), otherDO.getGroupId());
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    private boolean compareFullName(GroupMonitoringSubscriptionRow otherDO) {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    /**
     * Lets generic list code read a value by column id without knowing the individual getters.
     */
    public Object getColumnDataById(int columnId) {
        // Each id returns its getter's value, so the date comes back as a copy.
        switch (columnId) {
            case GroupMonitoringSubscriptionListAlias.i_ID:
                return getId();
            case GroupMonitoringSubscriptionListAlias.i_OBJECT_KEY:
                return getObjectKey();
            case GroupMonitoringSubscriptionListAlias.i_OBJECT_TYPE_NAME:
                return getObjectTypeName();
            case GroupMonitoringSubscriptionListAlias.i_OBJECT_TITLE:
                return getObjectTitle();
            case GroupMonitoringSubscriptionListAlias.i_OBJECT_IS_FOLDER:
                return getObjectIsFolder();
            case GroupMonitoringSubscriptionListAlias.i_LAST_MODIFIED_DATE:
                return getLastModifiedDate();
            case GroupMonitoringSubscriptionListAlias.i_PROJECT_TITLE:
                return getProjectTitle();
            case GroupMonitoringSubscriptionListAlias.i_PROJECT_PATH_STRING:
                return getProjectPathString();
            case GroupMonitoringSubscriptionListAlias.i_SUBSCRIPTION_TYPE:
                return getSubscriptionType();
            case GroupMonitoringSubscriptionListAlias.i_GROUP_ID:
                return getGroupId();
            case GroupMonitoringSubscriptionListAlias.i_FULL_NAME:
                return getFullName();
            // An id outside 0 to 10 throws IllegalArgumentException with the id in the message, in
            // the same way as the alias lookup.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain row,
        // even when its fields are equal.
        if (object == null || this.getClass() != object.getClass())
            return false;
        GroupMonitoringSubscriptionRow otherDO = (GroupMonitoringSubscriptionRow) object;
        // Checks the base state first, then the fields in declaration order, and stops at the
        // first mismatch.
        if (
                super.equals(otherDO) &&
                compareId(otherDO) &&
                compareObjectKey(otherDO) &&
                compareObjectTypeName(otherDO) &&
                compareObjectTitle(otherDO) &&
                compareObjectIsFolder(otherDO) &&
                compareLastModifiedDate(otherDO) &&
                compareProjectTitle(otherDO) &&
                compareProjectPathString(otherDO) &&
                compareSubscriptionType(otherDO) &&
                compareGroupId(otherDO) &&
                compareFullName(otherDO)
            ) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses only the inherited hash and adds none of the fields compared in equals.
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly, so the date is printed without being copied, followed by the
        // base class's own string.
        return "[GroupMonitoringSubscriptionRow " +
                "id = " + id + ", " +
                "objectKey = " + objectKey + ", " +
                "objectTypeName = " + objectTypeName + ", " +
                "objectTitle = " + objectTitle + ", " +
                "objectIsFolder = " + objectIsFolder + ", " +
                "lastModifiedDate = " + lastModifiedDate + ", " +
                "projectTitle = " + projectTitle + ", " +
                "projectPathString = " + projectPathString + ", " +
                "subscriptionType = " + subscriptionType + ", " +
                "groupId = " + groupId + ", " +
                "fullName = " + fullName + ", " +
                super.toString() +
                "]";
    }
}
