package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;

import java.io.Serializable;

/**
 * TaskGroupRow class is a Data Object class used to represent one row
 * of task group data.
 *
 */
public class TaskGroupRow extends FolderRow implements Cloneable, Serializable {

    /**
     *  Field status.
     */
    private String status;

    /**
     *  Field statusRollup.
     */
    private String statusRollup;

    /**
     *  Field overdueTasks.
     */
    private Boolean overdueTasks;

    /**
     *  Field searchScore.
     */
    private Float searchScore;

    /**
     * Returns a clone of this <code>TaskGroupRow</code> instance.
     *
     * @return a clone of this <code>TaskGroupRow</code> instance
     * @throws CloneNotSupportedException in the event cloning is not supported
     */
    public Object clone() throws CloneNotSupportedException {
        // Only super.clone() is called, so the parent's clone decides how the four fields of this
        // class reach the copy.
        return super.clone();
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
     * for the specified <code>TaskGroupRow</code> objects.
     *
     * @param  otherDO an <code>TaskGroupRow</code> object to test
     *         for equality of the <code>status</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareStatus(TaskGroupRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Returns the value of the <code>statusRollup</code> property.
     *
     * @return the value of the <code>statusRollup</code> property
     */
    public String getStatusRollup() {
        return statusRollup;
    }

    /**
     * Sets the value of the <code>statusRollup</code> property.
     *
     * @param statusRollup    the value of the <code>statusRollup</code> property
     */
    public void setStatusRollup(String statusRollup) {
        this.statusRollup = statusRollup;
    }

    /**
     * Returns <code>true</code> if <code>getStatusRollup()</code> is equal
     * for the specified <code>TaskGroupRow</code> objects.
     *
     * @param  otherDO an <code>TaskGroupRow</code> object to test
     *         for equality of the <code>statusRollup</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareStatusRollup(TaskGroupRow otherDO) {
        return DOUtil.compare(getStatusRollup(), otherDO.getStatusRollup());
    }

    /**
     * Returns the value of the <code>overdueTasks</code> property.
     *
     * @return the value of the <code>overdueTasks</code> property
     */
    public Boolean getOverdueTasks() {
        // Unlike the boolean in TaskGroupDO, this value can be null when the column was absent or
        // held null.
        return overdueTasks;
    }

    /**
     * Sets the value of the <code>overdueTasks</code> property.
     *
     * @param overdueTasks    the value of the <code>overdueTasks</code> property
     */
    public void setOverdueTasks(Boolean overdueTasks) {
        this.overdueTasks = overdueTasks;
    }

    /**
     * Returns <code>true</code> if <code>getOverdueTasks()</code> is equal
     * for the specified <code>TaskGroupRow</code> objects.
     *
     * @param  otherDO an <code>TaskGroupRow</code> object to test
     *         for equality of the <code>overdueTasks</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareOverdueTasks(TaskGroupRow otherDO) {
        return DOUtil.compare(getOverdueTasks(), otherDO.getOverdueTasks());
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
     * for the specified <code>TaskGroupRow</code> objects.
     *
     * @param  otherDO an <code>TaskGroupRow</code> object to test
     *         for equality of the <code>searchScore</code> property
     * @return <code>true</code> if the property is equal, <code>
     *         false</code> otherwise.
     */
    private boolean compareSearchScore(TaskGroupRow otherDO) {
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
        // The task group column ids are tested first. Every other id goes to the folder row, which
        // keeps the folder columns reachable through this class.
        if (columnId == TaskGroupListAlias.i_STATUS) {
            return getStatus();
        } else if (columnId == TaskGroupListAlias.i_STATUS_ROLLUP) {
            return getStatusRollup();
        } else if (columnId == TaskGroupListAlias.i_OVERDUE_TASKS) {
            return getOverdueTasks();
        } else if (columnId == TaskGroupListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }

        // The parent decides what happens for an id that neither class knows.
        return super.getColumnDataById(columnId);
    }

    /**
     * Returns <code>true</code> if this <code>TaskGroupRow</code> instance is the same
     * as the <code>object</code> argument.
     *
     * @param object    the object to compare this <code>TaskGroupRow</code> instance with
     *
     * @return <code>true</code> if the object arguement is the same as this object
     */
    public boolean equals(Object object) {
        // A null argument is never equal, and the exact-class test keeps equality symmetric with
        // subclasses.
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        TaskGroupRow otherDO = (TaskGroupRow) object;
        // The parent state is compared first, and searchScore takes part in equality like the
        // other fields.
        if (super.equals(otherDO)
                && compareStatus(otherDO)
                && compareStatusRollup(otherDO)
                && compareOverdueTasks(otherDO)
                && compareSearchScore(otherDO)
            ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the hash code for this <code>TaskGroupRow</code> object.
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
        // The fields of this class are printed before the parent's text, inside one pair of
        // brackets. Null fields print as "null".
        return new StringBuilder()
            .append("[TaskGroupRow ")
            .append("status = " + status + ", ")
            .append("statusRollup = " + statusRollup + ", ")
            .append("overdueTasks = " + overdueTasks + ", ")
            .append("searchScore = " + searchScore + ", ")
            .append(super.toString() + "]")
            .toString();
    }

}
