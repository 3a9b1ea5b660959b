/*
 * Holds one row of an artifact graph report as nullable wrapper and key fields on top of
 * CustomDataRow. Callers can read values through the typed getters or generically by a numeric
 * column id. Equality first requires the same runtime class and an equal base row, then compares
 * each field through DOUtil.compare. The hash code comes only from the base class.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.TrackerKey;

import java.io.Serializable;

public class ArtifactGraphReportRow extends CustomDataRow implements Cloneable, Serializable {
    private ArtifactKey id;
    private Integer priority;
    private TrackerKey folderId;
    private String status;
    private String statusClass;
    private String assignedToUsername;
    private String assignedToFullname;
    private Integer count;
    private Float searchScore;

    /**
     * Only delegates to the superclass; no field is copied here, so the superclass clone alone
     * decides how these fields reach the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArtifactKey getId() {
        return id;
    }

    public void setId(ArtifactKey id) {
        this.id = id;
    }

    /**
     * The private compare helpers exist only for equals. How nulls are handled depends on
     * DOUtil.compare, so two null priorities are judged by that helper's rules.
     */
    private boolean compareId(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    private boolean comparePriority(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public TrackerKey getFolderId() {
        return folderId;
    }

    public void setFolderId(TrackerKey folderId) {
        this.folderId = folderId;
    }

    private boolean compareFolderId(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }

    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    private boolean compareAssignedToUsername(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getAssignedToUsername(), otherDO.getAssignedToUsername());
    }

    public String getAssignedToFullname() {
        return assignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    private boolean compareAssignedToFullname(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getAssignedToFullname(), otherDO.getAssignedToFullname());
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    private boolean compareCount(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getCount(), otherDO.getCount());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(ArtifactGraphReportRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Column ids 0 to 8 follow the field declaration order; for example, id 7 returns getCount()
     * and id 2 returns the folder key. Any other id, such as -1 or 9, throws
     * IllegalArgumentException carrying the id in its message.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getPriority();
            case 2:
                return getFolderId();
            case 3:
                return getStatus();
            case 4:
                return getStatusClass();
            case 5:
                return getAssignedToUsername();
            case 6:
                return getAssignedToFullname();
            case 7:
                return getCount();
            case 8:
                return getSearchScore();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        // in case a null is passed in
        if (object == null)
            return false;

        // If it's a different class, they're not equal.
        if (this.getClass() != object.getClass())
            return false;

        // Because of the exact class check above, a subclass instance is never equal to a plain
        // row. The chain below stops at the first field that differs.
        ArtifactGraphReportRow otherDO = (ArtifactGraphReportRow)object;
        if (super.equals(otherDO)
            && compareId(otherDO)
            && comparePriority(otherDO)
            && compareFolderId(otherDO)
            && compareStatus(otherDO)
            && compareStatusClass(otherDO)
            && compareAssignedToUsername(otherDO)
            && compareAssignedToFullname(otherDO)
            && compareCount(otherDO)
            && compareSearchScore(otherDO))
            return true;
        return false;
    }

    /**
     * Equal rows must also pass super.equals, so they share a hash code as long as the base class
     * keeps its own equals and hashCode consistent. Rows that differ only in the fields above
     * always collide.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * The fields are printed in declaration order, followed by the base class text inside the same
     * brackets.
     */
    public String toString() {
        return "[ArtifactGraphReportRow "
                + "id = " + id + ", "
                + "priority = " + priority + ", "
                + "folderId = " + folderId + ", "
                + "status = " + status + ", "
                + "statusClass = " + statusClass + ", "
                + "assignedToUsername = " + assignedToUsername + ", "
                + "assignedToFullname = " + assignedToFullname + ", "
                + "count = " + count + ", "
                + "searchScore = " + searchScore + ", "
                + super.toString()
                + "]";
    }
}
