/*
 * Holds one monitoring subscription result row as nine nullable properties, each with a getter, a
 * setter and a private comparison helper. MonitoringSubscriptionList fills a row through the
 * setters. getColumnDataById reads the row back by the same MonitoringSubscriptionListAlias ids,
 * so the two switches must list the same columns. equals checks the superclass state and then
 * every property through DOUtil.compare, and hashCode and toString include the superclass's own
 * part.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * A <code>MonitoringSubscriptionRow</code> represents a single row in
 * a <code>MonitoringSubscriptionList</code> data type.  Normally, you
 * don't construct this object directly.  Instead, it is returned to
 * you as the result of a <code>MonitoringSubscriptionList</code> method.
 */
public class MonitoringSubscriptionRow
    extends com.jalvinex.sf.server.services.core.CustomDataRow
    implements Cloneable, Serializable
{
    /**
     * Only super.clone() is used: nothing here copies any property afterwards, so whatever
     * super.clone() produces for the fields is returned as is.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        MonitoringSubscriptionRow bean = (MonitoringSubscriptionRow)super.clone();
        return bean;
    }

    
    /**
      * The monitoringSubscription ID
      */
    private com.jalvinex.sf.server.types.MonitoringSubscriptionKey id;
    public com.jalvinex.sf.server.types.MonitoringSubscriptionKey getId()
    {
        return id;
    }
    public void setId(com.jalvinex.sf.server.types.MonitoringSubscriptionKey id)
    {
        this.id = id;
    }

    /**
     * Used only by equals; DOUtil.compare decides what counts as equal.
     */
    private boolean compareId(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }
    
    /**
      * The object the monitoringSubscription is associated with
      */
    private com.jalvinex.sf.server.types.ObjectKey objectKey;
    public com.jalvinex.sf.server.types.ObjectKey getObjectKey()
    {
        return objectKey;
    }
    public void setObjectKey(com.jalvinex.sf.server.types.ObjectKey objectKey)
    {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectKey(), otherDO.getObjectKey());
    }
    
    /**
      * type of the object
      */
    private String objectTypeName;
    public String getObjectTypeName()
    {
        return objectTypeName;
    }
    public void setObjectTypeName(String objectTypeName)
    {
        this.objectTypeName = objectTypeName;
    }

    private boolean compareObjectTypeName(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectTypeName(), otherDO.getObjectTypeName());
    }
    
    /**
      * display name of the object
      */
    private String objectTitle;
    public String getObjectTitle()
    {
        return objectTitle;
    }
    public void setObjectTitle(String objectTitle)
    {
        this.objectTitle = objectTitle;
    }

    private boolean compareObjectTitle(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectTitle(), otherDO.getObjectTitle());
    }
    
    /**
      * indicates whether the object is a folder
      */
    private Boolean objectIsFolder;
    /**
     * Returns the Boolean as stored, so it may be null as well as true or false; addRow stores
     * null when the column value is null.
     */
    public Boolean getObjectIsFolder()
    {
        return objectIsFolder;
    }
    public void setObjectIsFolder(Boolean objectIsFolder)
    {
        this.objectIsFolder = objectIsFolder;
    }

    private boolean compareObjectIsFolder(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectIsFolder(), otherDO.getObjectIsFolder());
    }
    
    /**
      * last modified date from the object
      */
    private Date lastModifiedDate;
    /**
     * Returns a copy, so a caller that changes the returned Date cannot change the row.
     */
    public Date getLastModifiedDate()
    {
        if (lastModifiedDate == null) return null;
        return (Date)lastModifiedDate.clone();
    }
    /**
     * Stores a new Date built from the millisecond value, so later changes to the caller's Date do
     * not reach the row; null is stored as null.
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        if (lastModifiedDate == null) this.lastModifiedDate = null;
        else
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
    }

    /**
     * Compares the copies made by the getters, which hold the same time values as the stored
     * dates.
     */
    private boolean compareLastModifiedDate(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getLastModifiedDate(), otherDO.getLastModifiedDate());
    }
    
    /**
      * The title of the project that the object belongs to
      */
    private String projectTitle;
    public String getProjectTitle()
    {
        return projectTitle;
    }
    public void setProjectTitle(String projectTitle)
    {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }
    
    /**
      * The path of the project that the object belongs to
      */
    private String projectPathString;
    public String getProjectPathString()
    {
        return projectPathString;
    }
    public void setProjectPathString(String projectPathString)
    {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }
    
    /**
      * The monitoring subscription type
      */
    private Integer subscriptionType;
    /**
     * Kept as an Integer so that an absent value stays null; addRow supplies this column only by
     * casting the raw value to Integer.
     */
    public Integer getSubscriptionType()
    {
        return subscriptionType;
    }
    public void setSubscriptionType(Integer subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }

    private boolean compareSubscriptionType(MonitoringSubscriptionRow otherDO)
    {
        return DOUtil.compare(getSubscriptionType(), otherDO.getSubscriptionType());
    }
    
    /**
     * Convenience method to return the project path referenced by getProjectPathString().
     */
    public com.jalvinex.sf.server.types.ProjectPath getProjectPath() {
        // Parses the stored string on every call instead of keeping a ProjectPath, so the result
        // follows the current projectPathString.
        return com.jalvinex.sf.server.types.ProjectPath.createProjectPathFromString(getProjectPathString());
    }
    
    /**
     * The read-side counterpart of MonitoringSubscriptionList.addRow. For example, id 7 returns
     * projectPathString and id 5 returns a copy of lastModifiedDate. Any id outside 0 to 8 throws
     * IllegalArgumentException with the message "columnId: <id>".
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case MonitoringSubscriptionListAlias.i_ID:
                return getId();
            case MonitoringSubscriptionListAlias.i_OBJECT_KEY:
                return getObjectKey();
            case MonitoringSubscriptionListAlias.i_OBJECT_TYPE_NAME:
                return getObjectTypeName();
            case MonitoringSubscriptionListAlias.i_OBJECT_TITLE:
                return getObjectTitle();
            case MonitoringSubscriptionListAlias.i_OBJECT_IS_FOLDER:
                return getObjectIsFolder();
            case MonitoringSubscriptionListAlias.i_LAST_MODIFIED_DATE:
                return getLastModifiedDate();
            case MonitoringSubscriptionListAlias.i_PROJECT_TITLE:
                return getProjectTitle();
            case MonitoringSubscriptionListAlias.i_PROJECT_PATH_STRING:
                return getProjectPathString();
            case MonitoringSubscriptionListAlias.i_SUBSCRIPTION_TYPE:
                return getSubscriptionType();
            default:
                {
                    String msg = "columnId: " + columnId;
                    throw new IllegalArgumentException(msg);
                }
        }
    }

    /**
     * Returns <code>true</code> if the specified object is of the same
     * class, the superclass considers it equal and every property
     * compares equal.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }
        // Requires an exact class match: a subclass instance is never equal to a
        // MonitoringSubscriptionRow, even with the same values.
        if (this.getClass() != object.getClass())
        {
            return false;
        }
        MonitoringSubscriptionRow otherDO = (MonitoringSubscriptionRow)object;
        // Evaluated left to right and stops at the first mismatch, so the superclass state is
        // checked before any property here.
        if (super.equals(otherDO) &&

            compareId(otherDO) &&
            compareObjectKey(otherDO) &&
            compareObjectTypeName(otherDO) &&
            compareObjectTitle(otherDO) &&
            compareObjectIsFolder(otherDO) &&
            compareLastModifiedDate(otherDO) &&
            compareProjectTitle(otherDO) &&
            compareProjectPathString(otherDO) &&
            compareSubscriptionType(otherDO))
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Every row that equals calls equal also passes super.equals, because equals requires it.
        // Reusing the superclass hash therefore keeps equal rows hashing alike, provided the
        // superclass keeps its own contract.
        return super.hashCode();
    }

    public String toString()
    {
        // Reads the fields directly rather than through the getters, so the date is printed from
        // the stored value without a copy; the superclass text comes last inside the brackets.
        return new StringBuilder()
            .append("[MonitoringSubscriptionRow ")
            .append("id = ").append(id).append(", ")
            .append("objectKey = ").append(objectKey).append(", ")
            .append("objectTypeName = ").append(objectTypeName).append(", ")
            .append("objectTitle = ").append(objectTitle).append(", ")
            .append("objectIsFolder = ").append(objectIsFolder).append(", ")
            .append("lastModifiedDate = ").append(lastModifiedDate).append(", ")
            .append("projectTitle = ").append(projectTitle).append(", ")
            .append("projectPathString = ").append(projectPathString).append(", ")
            .append("subscriptionType = ").append(subscriptionType).append(", ")
            .append(super.toString())
            .append("]").toString();
    }
}
