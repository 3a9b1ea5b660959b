/*
 * Holds one row of a planning folder list, adding planning values to what FolderRow carries, each
 * with a getter, a setter and a private compare helper. getColumnDataById turns a column id from
 * PlanningFolderListAlias into the matching value and hands other ids to FolderRow. equals chains
 * super.equals with every compare helper. Date values are copied on the way in and out, so a row
 * never shares a Date with a caller. A new field needs an alias id, a branch in getColumnDataById,
 * a compare helper in equals and an entry in toString to show up everywhere.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;

public class PlanningFolderRow
        extends FolderRow
        implements Cloneable, Serializable {

    /**
     * Kept private and reached only through the copying accessors below.
     */
    private Date startDate;
    private Date endDate;
    private String status;
    private FieldValueKey statusId;
    private String statusClass;
    private int capacity;
    private int pointsCapacity;
    private String releaseTitle;
    private ReleaseKey releaseId;
    private TrackerUnitKey trackerUnitId;
    private String burndownViewMode;
    private String planningFolderTypeName;
    /**
     * A boxed Float, so a row can hold no score (null), unlike capacity and pointsCapacity, which
     * default to 0.
     */
    private Float searchScore;

    /**
     * Public, so any caller can copy a row. The copy is whatever FolderRow's clone produces, and
     * this class adds no copying of its own fields.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns a clone, so a caller changing the returned Date leaves the row unchanged; null stays
     * null.
     */
    public Date getStartDate() {
        if (startDate == null) {
            return null;
        } else {
            return (Date) startDate.clone();
        }
    }

    /**
     * Stores a fresh Date built from the argument's millisecond time, so later changes to the
     * caller's Date do not reach the row.
     */
    public void setStartDate(Date startDate) {
        if (startDate == null) {
            this.startDate = null;
        } else {
            this.startDate = new Date(startDate.getTime());
        }
    }

    /**
     * Compares through the getters, so both sides are copies; how nulls compare is decided by
     * DOUtil.compare.
     */
    private boolean compareStartDate(PlanningFolderRow otherDO) {
        return DOUtil.compare(getStartDate(), otherDO.getStartDate());
    }

    public Date getEndDate() {
        if (endDate == null) {
            return null;
        } else {
            return (Date) endDate.clone();
        }
    }

    /**
     * Copies like setStartDate. Start and end are stored independently, with no check that end
     * follows start.
     */
    public void setEndDate(Date endDate) {
        if (endDate == null) {
            this.endDate = null;
        } else {
            this.endDate = new Date(endDate.getTime());
        }
    }

    private boolean compareEndDate(PlanningFolderRow otherDO) {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(PlanningFolderRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public FieldValueKey getStatusId() {
        return statusId;
    }

    public void setStatusId(FieldValueKey statusId) {
        this.statusId = statusId;
    }

    private boolean compareStatusId(PlanningFolderRow otherDO) {
        return DOUtil.compare(getStatusId(), otherDO.getStatusId());
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(PlanningFolderRow otherDO) {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    private boolean compareCapacity(PlanningFolderRow otherDO) {
        return DOUtil.compare(getCapacity(), otherDO.getCapacity());
    }

    public int getPointsCapacity() {
        return pointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity) {
        this.pointsCapacity = pointsCapacity;
    }

    private boolean comparePointsCapacity(PlanningFolderRow otherDO) {
        return DOUtil.compare(getPointsCapacity(), otherDO.getPointsCapacity());
    }

    public String getReleaseTitle() {
        return releaseTitle;
    }

    public void setReleaseTitle(String releaseTitle) {
        this.releaseTitle = releaseTitle;
    }

    private boolean compareReleaseTitle(PlanningFolderRow otherDO) {
        return DOUtil.compare(getReleaseTitle(), otherDO.getReleaseTitle());
    }

    public ReleaseKey getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        this.releaseId = releaseId;
    }

    private boolean compareReleaseId(PlanningFolderRow otherDO) {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    public TrackerUnitKey getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    private boolean compareTrackerUnitId(PlanningFolderRow otherDO) {
        return DOUtil.compare(getTrackerUnitId(), otherDO.getTrackerUnitId());
    }

    public String getBurndownViewMode() {
        return burndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode) {
        this.burndownViewMode = burndownViewMode;
    }

    private boolean compareBurndownViewMode(PlanningFolderRow otherDO) {
        return DOUtil.compare(getBurndownViewMode(), otherDO.getBurndownViewMode());
    }

    public String getPlanningFolderTypeName() {
        return planningFolderTypeName;
    }

    public void setPlanningFolderTypeName(String planningFolderTypeName) {
        this.planningFolderTypeName = planningFolderTypeName;
    }

    private boolean comparePlanningFolderTypeName(PlanningFolderRow otherDO) {
        return DOUtil.compare(getPlanningFolderTypeName(), otherDO.getPlanningFolderTypeName());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(PlanningFolderRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Uses a chain of ifs rather than a switch because the alias ids are computed at class
     * initialization, and switch labels require compile-time constants. Capacity and
     * pointsCapacity come back boxed as Integer and dates come back as copies. Any id outside this
     * class's block, including the parent's own columns, goes to FolderRow.getColumnDataById.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == PlanningFolderListAlias.i_START_DATE) {
            return getStartDate();
        } else if (columnId == PlanningFolderListAlias.i_END_DATE) {
            return getEndDate();
        } else if (columnId == PlanningFolderListAlias.i_STATUS) {
            return getStatus();
        } else if (columnId == PlanningFolderListAlias.i_STATUS_ID) {
            return getStatusId();
        } else if (columnId == PlanningFolderListAlias.i_STATUS_CLASS) {
            return getStatusClass();
        } else if (columnId == PlanningFolderListAlias.i_CAPACITY) {
            return new Integer(getCapacity());
        } else if (columnId == PlanningFolderListAlias.i_POINTS_CAPACITY) {
            return new Integer(getPointsCapacity());
        } else if (columnId == PlanningFolderListAlias.i_RELEASE_TITLE) {
            return getReleaseTitle();
        } else if (columnId == PlanningFolderListAlias.i_RELEASE_ID) {
            return getReleaseId();
        } else if (columnId == PlanningFolderListAlias.i_TRACKER_UNIT_ID) {
            return getTrackerUnitId();
        } else if (columnId == PlanningFolderListAlias.i_BURNDOWN_VIEW_MODE) {
            return getBurndownViewMode();
        } else if (columnId == PlanningFolderListAlias.i_PLANNING_FOLDER_TYPE_NAME) {
            return getPlanningFolderTypeName();
        } else if (columnId == PlanningFolderListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        } else {
            return super.getColumnDataById(columnId);
        }
    }

    public boolean equals(Object object) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // PlanningFolderRow even with the same values; null gives false.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlanningFolderRow otherDO = (PlanningFolderRow) object;
        // Checks the FolderRow part first and stops at the first differing field, since &&
        // short-circuits.
        if (super.equals(otherDO) &&
                compareStartDate(otherDO) &&
                compareEndDate(otherDO) &&
                compareStatus(otherDO) &&
                compareStatusId(otherDO) &&
                compareStatusClass(otherDO) &&
                compareCapacity(otherDO) &&
                comparePointsCapacity(otherDO) &&
                compareReleaseTitle(otherDO) &&
                compareReleaseId(otherDO) &&
                compareTrackerUnitId(otherDO) &&
                compareBurndownViewMode(otherDO) &&
                comparePlanningFolderTypeName(otherDO) &&
                compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reuses the parent's hash and ignores the planning fields. Equal rows also pass super.equals,
     * so they get equal hashes as long as FolderRow's equals and hashCode agree, while rows that
     * differ only in these fields collide.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Prints the raw fields rather than the getters, so dates appear through Date.toString without
     * copying, and the FolderRow part is appended last.
     */
    public String toString() {
        return "[PlanningFolderRow " +
                "startDate = " + startDate + ", " +
                "endDate = " + endDate + ", " +
                "status = " + status + ", " +
                "statusId = " + statusId + ", " +
                "statusClass = " + statusClass + ", " +
                "capacity = " + capacity + ", " +
                "pointsCapacity = " + pointsCapacity + ", " +
                "releaseTitle = " + releaseTitle + ", " +
                "releaseId = " + releaseId + ", " +
                "trackerUnitId = " + trackerUnitId + ", " +
                "burndownViewMode = " + burndownViewMode + ", " +
                "planningFolderTypeName = " + planningFolderTypeName + ", " +
                "searchScore = " + searchScore + ", " +
                super.toString() +
                "]";
    }
}
