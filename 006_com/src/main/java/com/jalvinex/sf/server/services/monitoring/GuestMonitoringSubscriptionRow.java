/*
 * Holds one row of the subscription table as twelve nullable columns, with ids 0 to 11 in the same
 * order GuestMonitoringSubscriptionListAlias assigns. GuestMonitoringSubscriptionList.addRow
 * writes columns by id through the setters, and getColumnDataById reads them back by the same ids.
 * equals requires the base to be equal, then compares every column through DOUtil.compare, while
 * hashCode uses only the base hash. getProjectPath turns the stored project path string into a
 * ProjectPath on each call.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GuestMonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;

/**
 * A table row record for the Subscription.
 */
public class GuestMonitoringSubscriptionRow extends CustomDataRow implements Cloneable, Serializable
{
    /**
     * All columns are object types that stay null until set; objectIsFolder can also be null when
     * column 4 arrived as null.
     */
    private GuestMonitoringSubscriptionKey id;
    private ObjectKey objectKey;
    private String objectTypeName;
    private String objectTitle;
    private Boolean objectIsFolder;
    private String projectTitle;
    private String projectPathString;
    private String eventTargetType;
    /**
     * A wrapper here, unlike the primitive int in GuestMonitoringSubscriptionDO, so a row can hold
     * no subscription type at all.
     */
    private Integer subscriptionType;
    private String status;
    private String email;
    private String eventOperation;

    /**
     * No field is copied here, so whatever the copy holds comes entirely from the base clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public GuestMonitoringSubscriptionKey getId()
    {
        return id;
    }

    public void setId(GuestMonitoringSubscriptionKey id)
    {
        this.id = id;
    }

    /**
     * The private compareX helpers are used only by equals, which chains them in column order.
     */
    private boolean compareId(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getId(), otherDO.getId()));    
    }

    public ObjectKey getObjectKey()
    {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey)
    {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getObjectKey(), otherDO.getObjectKey()));    
    }

    public String getObjectTypeName()
    {
        return objectTypeName;
    }

    public void setObjectTypeName(String objectTypeName)
    {
        this.objectTypeName = objectTypeName;
    }

    private boolean compareObjectTypeName(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getObjectTypeName(), otherDO.getObjectTypeName()));    
    }

    public String getObjectTitle()
    {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle)
    {
        this.objectTitle = objectTitle;
    }

    private boolean compareObjectTitle(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getObjectTitle(), otherDO.getObjectTitle()));    
    }

    /**
     * Returns the wrapper, so unboxing it into a boolean throws NullPointerException when the
     * column was null.
     */
    public Boolean getObjectIsFolder()
    {
        return objectIsFolder;
    }

    public void setObjectIsFolder(Boolean objectIsFolder)
    {
        this.objectIsFolder = objectIsFolder;
    }

    private boolean compareObjectIsFolder(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getObjectIsFolder(), otherDO.getObjectIsFolder()));    
    }

    public String getProjectTitle()
    {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle)
    {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle()));    
    }

    public String getProjectPathString()
    {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString)
    {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString()));    
    }

    public String getEventTargetType()
    {
        return eventTargetType;
    }

    public void setEventTargetType(String eventTargetType)
    {
        this.eventTargetType = eventTargetType;
    }

    private boolean compareEventTargetType(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getEventTargetType(), otherDO.getEventTargetType()));    
    }

    public Integer getSubscriptionType()
    {
        return subscriptionType;
    }

    public void setSubscriptionType(Integer subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }

    private boolean compareSubscriptionType(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getSubscriptionType(), otherDO.getSubscriptionType()));
    }

    /**
     * Create a java representation of the projectPathString.
     */
    public ProjectPath getProjectPath()
    {
        // Parsed again on every call and not cached, so a later setProjectPathString shows up on
        // the next call.
        return ProjectPath.createProjectPathFromString(getProjectPathString());    
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getStatus(), otherDO.getStatus()));    
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    private boolean compareEmail(GuestMonitoringSubscriptionRow otherDO) {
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

    private boolean compareEventOperation(GuestMonitoringSubscriptionRow otherDO) {
        return (DOUtil.compare(getEventOperation(), otherDO.getEventOperation()));    
    }

    /**
     * The cases mirror addRow: for example, 10 returns the email and 4 the folder flag, while 12
     * throws IllegalArgumentException with the message "columnId: 12".
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getObjectKey();
            case 2:
                return getObjectTypeName();
            case 3:
                return getObjectTitle();
            case 4:
                return getObjectIsFolder();
            case 5:
                return getProjectTitle();
            case 6:
                return getProjectPathString();
            case 7:
                return getEventTargetType();
            case 8:
                return getSubscriptionType();
            case 9:
                return getStatus();
            case 10:
                return getEmail();
            case 11:
                return getEventOperation();
            default:
            {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    public boolean equals(Object object)
    {
        // The exact-class test keeps subclass instances from ever comparing equal to this class.
        if (object == null || this.getClass() != object.getClass() ) {
            return false;
        } else {
            GuestMonitoringSubscriptionRow otherDO = (GuestMonitoringSubscriptionRow) object;
            // Base equality is checked first, and the chain stops at the first column that
            // differs.
            if (super.equals(otherDO)
                && compareId(otherDO)
                && compareObjectKey(otherDO)
                && compareObjectTypeName(otherDO)
                && compareObjectTitle(otherDO)
                && compareObjectIsFolder(otherDO)
                && compareProjectTitle(otherDO)
                && compareProjectPathString(otherDO)
                && compareEventTargetType(otherDO)
                && compareSubscriptionType(otherDO)
                && compareStatus(otherDO)
                && compareEmail(otherDO)
                && compareEventOperation(otherDO)
            )
            {
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Rows that differ only in their columns share a hash code, since only the base hash is used.
     */
    public int hashCode()
    {
        return super.hashCode();
    }
    /**
     * Unset columns print as "null", and the base's own text closes the bracket.
     */
    public String toString()
    {
        return "[GuestMonitoringSubscriptionRow "
            + "id = " + id + ", "
            + "objectKey = " + objectKey + ", "
            + "objectTypeName = " + objectTypeName + ", "
            + "objectTitle = " + objectTitle + ", "
            + "objectIsFolder = " + objectIsFolder + ", "
            + "projectTitle = " + projectTitle + ", "
            + "projectPathString = " + projectPathString + ", "
            + "eventTargetType = " + eventTargetType + ", "
            + "subscriptionType = " + subscriptionType + ", "
            + "status = " + status + ", "
            + "email = " + email + ", "
            + "eventOperation = " + eventOperation + ", "
            + super.toString() + "]" ;
    }
}
