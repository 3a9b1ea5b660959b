package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.MonitoringSubscriptionExceptionKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;

/**
 * Custom Data Row object for the MonitoringSubscriptionException Type.
 */
public class MonitoringSubscriptionExceptionRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * These fields mirror the columns i_ID through i_PROJECT_PATH_STRING. objectIsFolder is a
     * Boolean, so it stays null when addRow receives null for it.
     */
    private MonitoringSubscriptionExceptionKey id;
    private ObjectKey objectKey;
    private String objectTypeName;
    private String objectTitle;
    private Boolean objectIsFolder;
    private String projectTitle;
    private String projectPathString;

    /**
     * Clones the MonitoringSubscriptionExceptionRow object.  This makes a copy of the object, but all of the object and collection
     * members are shallow copies.  This means that the members are shared between the cloned objects.
     *
     * @return The shallow copy as a generic Object.
     * @throws CloneNotSupportedException If super.clone() throws.
     */
    public Object clone() throws CloneNotSupportedException {
        // Nothing is copied here beyond what super.clone does, so any field it carries over is
        // shared with the original.
        return super.clone();
    }

    public MonitoringSubscriptionExceptionKey getId() {
        return id;
    }

    public void setId(MonitoringSubscriptionExceptionKey id) {
        this.id = id;
    }

    private boolean compareId(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public ObjectKey getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey) {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getObjectKey(), otherDO.getObjectKey());
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }

    public void setObjectTypeName(String objectTypeName) {
        this.objectTypeName = objectTypeName;
    }

    private boolean compareObjectTypeName(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getObjectTypeName(), otherDO.getObjectTypeName());
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    private boolean compareObjectTitle(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getObjectTitle(), otherDO.getObjectTitle());
    }

    public Boolean getObjectIsFolder() {
        return objectIsFolder;
    }

    public void setObjectIsFolder(Boolean objectIsFolder) {
        this.objectIsFolder = objectIsFolder;
    }

    private boolean compareObjectIsFolder(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getObjectIsFolder(), otherDO.getObjectIsFolder());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(MonitoringSubscriptionExceptionRow otherDO) {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }
    
    public ProjectPath getProjectPath() {
        // A new ProjectPath is built from the stored string on each call. Nothing is cached, so
        // setProjectPathString takes effect at once.
        return ProjectPath.createProjectPathFromString(this.getProjectPathString());
    }

    /**
     * Get the column data for the column specified by the column id.
     * @param columnId The id of the column whose data is requested.
     * @return The data value for the column.
     */
    public Object getColumnDataById(int columnId) {
        // This is the reverse of the switch in MonitoringSubscriptionExceptionList.addRow, and
        // both must cover the same ids. Unlike addRow, which skips unknown ids, this throws.
        switch (columnId) {
           case MonitoringSubscriptionExceptionListAlias.i_ID:
               return getId();
           case MonitoringSubscriptionExceptionListAlias.i_OBJECT_KEY:
               return getObjectKey();
           case MonitoringSubscriptionExceptionListAlias.i_OBJECT_TYPE_NAME:
               return getObjectTypeName();
           case MonitoringSubscriptionExceptionListAlias.i_OBJECT_TITLE:
               return getObjectTitle();
           case MonitoringSubscriptionExceptionListAlias.i_OBJECT_IS_FOLDER:
               // This may return null when the folder flag was never set.
               return getObjectIsFolder();
           case MonitoringSubscriptionExceptionListAlias.i_PROJECT_TITLE:
               return getProjectTitle();
           case MonitoringSubscriptionExceptionListAlias.i_PROJECT_PATH_STRING:
               return getProjectPathString();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Compares two MonitoringSubscriptionExceptionRow objects.
     *
     * @param object The object to compare against.
     * @return True if the objects are equal.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The classes must match exactly, so a subclass row is never equal to this one even when
        // every field matches.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        // Fields are compared only after the parent's equality holds, and the && chain stops at
        // the first mismatch.
        MonitoringSubscriptionExceptionRow otherDO = (MonitoringSubscriptionExceptionRow)object;

        //return result of super.equals && compare field1 field2...fieldN
        if (super.equals(otherDO)
                && compareId(otherDO)
                && compareObjectKey(otherDO)
                && compareObjectTypeName(otherDO)
                && compareObjectTitle(otherDO)
                && compareObjectIsFolder(otherDO)
                && compareProjectTitle(otherDO)
                && compareProjectPathString(otherDO)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Retrieve the hash code for this MonitoringSubscriptionExceptionRow.
     *
     * @return The hash code.
     */
    public int hashCode() {
        // Fields of this class are left out of the hash. Equality requires super.equals, so rows
        // equal here also share the parent's hash, as long as the parent keeps its own pair
        // consistent.
        return super.hashCode();
    }

    /**
     * Construct a string that contains the object values.
     *
     * @return The string.
     */
    public String toString() {
        // StringBuilder appends a null field as "null", so unset columns still show up in the
        // output.
        return new StringBuilder()
                .append("[MonitoringSubscriptionExceptionRow ")
                .append("id = ").append(this.id).append(", ")
                .append("objectKey = ").append(this.objectKey).append(", ")
                .append("objectTypeName = ").append(this.objectTypeName).append(", ")
                .append("objectTitle = ").append(this.objectTitle).append(", ")
                .append("objectIsFolder = ").append(this.objectIsFolder).append(", ")
                .append("projectTitle = ").append(this.projectTitle).append(", ")
                .append("projectPathString = ").append(this.projectPathString).append(", ")
                .append(super.toString())
                .append("]")
                .toString();
    }
}
