package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.TaskKey;

import java.io.Serializable;

/**
 * TaskGraphRow class is a Data Object class used to represent one row
 * of task graph data.
 *
 */
public class TaskGraphRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     *  Field id.
     */
    private TaskKey id;

    /**
     *  Field projectPath.
     */
    private String projectPath;

    /**
     *  Field folderId.
     */
    private FolderKey folderId;

    /**
     *  Field parentFolderId.
     */
    private FolderKey parentFolderId;

    /**
     *  Field status.
     */
    private String status;

    /**
     *  Field priority.
     */
    private Integer priority;

    /**
     *  Field assignedToUsername.
     */
    private String assignedToUsername;

    /**
     *  Field assignedToFullName.
     */
    private String assignedToFullName;

    /**
     *  Field count.
     */
    private Integer count;

    /**
     *  Field searchScore.
     */
    private Float searchScore;

    /**
     * Returns a clone of this <code>TaskGraphRow</code> instance.
     *
     * @return a clone of this <code>TaskGraphRow</code> instance
     * @throws CloneNotSupportedException in the event cloning is not supported
     */
    public Object clone() throws CloneNotSupportedException {
        // Only super.clone() is called. No field of this class is copied or reassigned here, so
        // the parent's clone decides whether the copy shares the key and wrapper objects.
        return super.clone();
    }

    /**
     * Returns the value of the <code>id</code> property.
     *
     * @return the value of the <code>id</code> property
     */
    public TaskKey getId() {
        return id;
    }

    /**
     * Sets the value of the <code>id</code> property.
     *
     * @param id    the value of the <code>id</code> property
     */
    public void setId(TaskKey id) {
        this.id = id;
    }

    /**
     * Returns <code>true</code> if <code>getId()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>id</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareId(TaskGraphRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Returns the value of the <code>projectPath</code> property.
     *
     * @return the value of the <code>projectPath</code> property
     */
    public String getProjectPath() {
        return projectPath;
    }

    /**
     * Sets the value of the <code>projectPath</code> property.
     *
     * @param projectPath    the value of the <code>projectPath</code> property
     */
    public void setProjectPath(String projectPath) {
        this.projectPath = projectPath;
    }

    /**
     * Returns <code>true</code> if <code>getProjectPath()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>projectPath</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareProjectPath(TaskGraphRow otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    /**
     * Returns the value of the <code>folderId</code> property.
     *
     * @return the value of the <code>folderId</code> property
     */
    public FolderKey getFolderId() {
        return folderId;
    }

    /**
     * Sets the value of the <code>folderId</code> property.
     *
     * @param folderId    the value of the <code>folderId</code> property
     */
    public void setFolderId(FolderKey folderId) {
        this.folderId = folderId;
    }

    /**
     * Returns <code>true</code> if <code>getFolderId()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>folderId</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareFolderId(TaskGraphRow otherDO) {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    /**
     * Returns the value of the <code>parentFolderId</code> property.
     *
     * @return the value of the <code>parentFolderId</code> property
     */
    public FolderKey getParentFolderId() {
        return parentFolderId;
    }

    /**
     * Sets the value of the <code>parentFolderId</code> property.
     *
     * @param parentFolderId    the value of the <code>parentFolderId</code> property
     */
    public void setParentFolderId(FolderKey parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    /**
     * Returns <code>true</code> if <code>getParentFolderId()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>parentFolderId</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareParentFolderId(TaskGraphRow otherDO) {
        return DOUtil.compare(getParentFolderId(), otherDO.getParentFolderId());
    }

    /**
     * Returns the value of the <code>status</code> property.
     *
     * @return the value of the <code>status</code> property
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the <code>status</code> property.
     *
     * @param status    the value of the <code>status</code> property
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns <code>true</code> if <code>getStatus()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>status</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareStatus(TaskGraphRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Returns the value of the <code>priority</code> property.
     *
     * @return the value of the <code>priority</code> property
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Sets the value of the <code>priority</code> property.
     *
     * @param priority    the value of the <code>priority</code> property
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Returns <code>true</code> if <code>getPriority()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>priority</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean comparePriority(TaskGraphRow otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    /**
     * Returns the value of the <code>assignedToUsername</code> property.
     *
     * @return the value of the <code>assignedToUsername</code> property
     */
    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    /**
     * Sets the value of the <code>assignedToUsername</code> property.
     *
     * @param assignedToUsername    the value of the <code>assignedToUsername</code> property
     */
    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    /**
     * Returns <code>true</code> if <code>getAssignedToUsername()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>assignedToUsername</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareAssignedToUsername(TaskGraphRow otherDO) {
        return DOUtil.compare(getAssignedToUsername(), otherDO.getAssignedToUsername());
    }

    /**
     * Returns the value of the <code>assignedToFullName</code> property.
     *
     * @return the value of the <code>assignedToFullName</code> property
     */
    public String getAssignedToFullName() {
        return assignedToFullName;
    }

    /**
     * Sets the value of the <code>assignedToFullName</code> property.
     *
     * @param assignedToFullName    the value of the <code>assignedToFullName</code> property
     */
    public void setAssignedToFullName(String assignedToFullName) {
        this.assignedToFullName = assignedToFullName;
    }

    /**
     * Returns <code>true</code> if <code>getAssignedToFullName()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>assignedToFullName</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareAssignedToFullName(TaskGraphRow otherDO) {
        return DOUtil.compare(getAssignedToFullName(), otherDO.getAssignedToFullName());
    }

    /**
     * Returns the value of the <code>count</code> property.
     *
     * @return the value of the <code>count</code> property
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Sets the value of the <code>count</code> property.
     *
     * @param count    the value of the <code>count</code> property
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns <code>true</code> if <code>getCount()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>count</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareCount(TaskGraphRow otherDO) {
        return DOUtil.compare(getCount(), otherDO.getCount());
    }

    /**
     * Returns the value of the <code>searchScore</code> property.
     *
     * @return the value of the <code>searchScore</code> property
     */
    public Float getSearchScore() {
        return searchScore;
    }

    /**
     * Sets the value of the <code>searchScore</code> property.
     *
     * @param searchScore    the value of the <code>searchScore</code> property
     */
    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    /**
     * Returns <code>true</code> if <code>getSearchScore()</code> is equal
     * for the specified <code>TaskGraphRow</code> objects.
     *
     * @param  otherDO an <code>TaskGraphRow</code> object to test
     *         for equality of the <code>searchScore</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareSearchScore(TaskGraphRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Returns the data for the given column
     *
     * @param columnId the column whose data is returned
     *
     * @return the column data
     */
    public Object getColumnDataById(int columnId) {
        // Column ids are fixed positions from 0 to 9, in field declaration order. Any other id is
        // rejected rather than passed to the parent row, so adding a field means adding a new case
        // with the next number.
        switch (columnId) {
            case 0: {
                return getId();
            }
            case 1: {
                return getProjectPath();
            }
            case 2: {
                return getFolderId();
            }
            case 3: {
                return getParentFolderId();
            }
            case 4: {
                return getStatus();
            }
            case 5: {
                return getPriority();
            }
            case 6: {
                return getAssignedToUsername();
            }
            case 7: {
                return getAssignedToFullName();
            }
            case 8: {
                return getCount();
            }
            case 9: {
                return getSearchScore();
            }
            default: {
                // The message carries only the rejected id, for example "columnId: 10" for the
                // first id past the last column.
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    /**
     * Returns <code>true</code> if this <code>TaskGraphRow</code> instance is the same
     * as the <code>object</code> argument.
     *
     * @param object    the object to compare this <code>TaskGraphRow</code> instance with
     *
     * @return <code>true</code> if the object arguement is the same as this object
     */
    public boolean equals(Object object) {
        // A null argument is never equal. The exact-class test means a subclass instance is never
        // equal to a plain TaskGraphRow, which keeps equals symmetric.
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        TaskGraphRow otherDO = (TaskGraphRow) object;
        // The parent state is compared first, then every field of this class. The chain stops at
        // the first mismatch, and a new field must be added here to take part in equality.
        if (super.equals(otherDO)
                && compareId(otherDO)
                && compareProjectPath(otherDO)
                && compareFolderId(otherDO)
                && compareParentFolderId(otherDO)
                && compareStatus(otherDO)
                && comparePriority(otherDO)
                && compareAssignedToUsername(otherDO)
                && compareAssignedToFullName(otherDO)
                && compareCount(otherDO)
                && compareSearchScore(otherDO)
            ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the hash code for this <code>TaskGraphRow</code> object.
     *
     * @return a hash code for <code>this</code> object.
     */
    public int hashCode() {
        // Only the parent hash is used. Two equal rows also pass super.equals, so they still hash
        // alike as long as the parent's hashCode agrees with its equals.
        return super.hashCode();
    }

    /**
     * Returns a string reperesentation of this object.
     *
     * @return a string reperesentation of this object
     */
    public String toString() {
        // Every field of this class is printed before the parent's text, inside one pair of
        // brackets. A null field prints as "null".
        return new StringBuilder()
            .append("[TaskGraphRow ")
            .append("id = " + id + ", ")
            .append("projectPath = " + projectPath + ", ")
            .append("folderId = " + folderId + ", ")
            .append("parentFolderId = " + parentFolderId + ", ")
            .append("status = " + status + ", ")
            .append("priority = " + priority + ", ")
            .append("assignedToUsername = " + assignedToUsername + ", ")
            .append("assignedToFullName = " + assignedToFullName + ", ")
            .append("count = " + count + ", ")
            .append("searchScore = " + searchScore + ", ")
            .append(super.toString() + "]")
            .toString();
    }

}
