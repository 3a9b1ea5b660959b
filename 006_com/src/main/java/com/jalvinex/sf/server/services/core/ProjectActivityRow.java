/*
 * Holds one row of the project activity list: a project key, a ranking and a last-modified date,
 * on top of what CustomDataRow carries. getColumnDataById serves these values by the column ids
 * fixed in ProjectActivityListAlias. equals requires an exact class match, then compares the
 * superclass state and each of the three fields through DOUtil.compare.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class ProjectActivityRow extends CustomDataRow implements Cloneable, Serializable {

    private ProjectKey projectId;

    private Float activityRanking;

    /**
     * The setter stores its own copy and the getter hands out a clone, so changing a Date outside
     * the row never changes the stored value.
     */
    private Date dateLastModified;

    /** {@inheritDoc} */
    public Object clone() throws CloneNotSupportedException {
        ProjectActivityRow cloneObj = (ProjectActivityRow)super.clone();
        return cloneObj;
    }

    public ProjectKey getProjectId() {
        return this.projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(ProjectActivityRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public Float getActivityRanking() {
        return this.activityRanking;
    }

    public void setActivityRanking(Float activityRanking) {
        this.activityRanking = activityRanking;
    }

    private boolean compareActivityRanking(ProjectActivityRow otherDO) {
        return DOUtil.compare(getActivityRanking(), otherDO.getActivityRanking());
    }

    public Date getDateLastModified() {
        if (this.dateLastModified == null) {
            return null;
        }
        // The clone means a caller calling setTime on the result leaves this row's date as it was.
        return (Date)this.dateLastModified.clone();
    }

    public void setDateLastModified(Date dateLastModified) {
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(ProjectActivityRow otherDO) {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    /**
     * Returns the value in the column given the columnId
     *
     * @param columnId  the id of the column to query this data row from
     * @return the column data corresponding to the columnId
     */
    public Object getColumnDataById(int columnId) {
        // Uses the alias constants as case labels, so for example id 1 returns the ranking. Any
        // other id, such as 3 from getNextColumnId, falls through the switch to the exception.
        switch (columnId) {
            case ProjectActivityListAlias.i_PROJECT_ID:
                return getProjectId();
            case ProjectActivityListAlias.i_ACTIVITY_RANKING:
                return getActivityRanking();
            case ProjectActivityListAlias.i_DATE_LAST_MODIFIED:
                return getDateLastModified();
        }
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);

    }

    /** {@inheritDoc} */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals a
        // ProjectActivityRow, even with the same values.
        if (getClass() != object.getClass()) {
            return false;
        }
        ProjectActivityRow otherDO = (ProjectActivityRow)object;
        // super.equals runs first, and && stops at the first false, so the field comparisons only
        // run when the inherited state matches.
        if (super.equals(otherDO) && compareProjectId(otherDO) && compareActivityRanking(otherDO) && compareDateLastModified(otherDO)) {
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        // The hash comes only from the superclass, so the three fields here do not affect it.
        return super.hashCode();
    }

    /** {@inheritDoc} */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[ProjectActivityRow ");
        buffer.append("projectId = " + projectId + ", ");
        buffer.append("activityRanking = " + activityRanking + ", ");
        // This reads the field directly, so the stored date prints without the copy that the
        // getter makes.
        buffer.append("dateLastModified = " + dateLastModified + ", ");
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }
}
