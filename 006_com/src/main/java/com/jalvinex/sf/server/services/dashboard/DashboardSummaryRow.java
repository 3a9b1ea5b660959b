/*
 * Holds one project's dashboard summary as a serializable, cloneable row: identity and path,
 * title, activity figures, a task date range, a status string, three time totals, effort totals
 * and artifact counts split by priority level. Each field has a getter and setter plus a private
 * compare helper that hands both sides to DOUtil.compare. equals chains those helpers after the
 * superclass check. getColumnDataById exposes the same twenty-two values by numeric index, boxing
 * primitives, so generic table code can read a row without knowing its getters. The Date getters
 * and setters copy their values, so a caller's Date and the stored field are never the same
 * object.
 */
package com.jalvinex.sf.server.services.dashboard;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality is layered on CustomDataRow: equals needs super.equals to hold before any field here is
 * compared, and hashCode simply returns the superclass hash. Rows equal under this equals
 * therefore hash alike whenever CustomDataRow's own equals and hashCode agree.
 */
public class DashboardSummaryRow extends CustomDataRow
    implements Cloneable, Serializable {

    /**
     * Column 0 in getColumnDataById and the first field compared in equals.
     */
    private ProjectKey projectId;
    private ProjectPath projectPath;
    private String projectTitle;
    /**
     * Column 3; it is stored as a primitive, so it reads as 0.0 until set and is boxed into a
     * Double when read by column index.
     */
    private double activityPercentage;
    /**
     * Column 4, boxed into an Integer by getColumnDataById and 0 until set.
     */
    private int activityRanking;
    /**
     * Private copy of the caller's start date, or null; never shared with callers through the
     * getter or setter.
     */
    private Date taskStartDate;
    /**
     * Private copy of the end date, or null, handled the same way as taskStartDate.
     */
    private Date taskEndDate;
    private String currentStatus;
    /**
     * The three long time values, columns 8 to 10, default to 0 and are boxed into Long when read
     * by index.
     */
    private long alertTime;
    private long warningTime;
    private long OkTime;
    /**
     * Hour and effort totals, columns 11 to 15 in that order.
     */
    private long totalEstimatedHours;
    private long totalRequiredHours;
    private long totalEstimatedEffort;
    private long totalActualEffort;
    private long totalRemainingEffort;
    /**
     * Six artifact count buckets, highest through none, read by index as columns 16 to 21.
     */
    private long artifactCountPriorityHighest;
    private long artifactCountPriorityHigh;
    private long artifactCountPriorityMedium;
    private long artifactCountPriorityLow;
    private long artifactCountPriorityLowest;
    private long artifactCountPriorityNone;

    /**
     * Returns whatever the superclass clone produces; callers must handle the checked
     * CloneNotSupportedException declared here.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    /**
     * Each private compare helper is called only from equals and compares through the getters, not
     * the raw fields.
     */
    private boolean compareProjectId(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public ProjectPath getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(ProjectPath projectPath) {
        this.projectPath = projectPath;
    }

    private boolean compareProjectPath(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public double getActivityPercentage() {
        return activityPercentage;
    }

    public void setActivityPercentage(double activityPercentage) {
        this.activityPercentage = activityPercentage;
    }

    /**
     * The double goes to DOUtil.compare, so how values such as NaN match is decided there, not
     * here.
     */
    private boolean compareActivityPercentage(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getActivityPercentage(), otherDO.getActivityPercentage());
    }

    public int getActivityRanking() {
        return activityRanking;
    }

    public void setActivityRanking(int activityRanking) {
        this.activityRanking = activityRanking;
    }

    private boolean compareActivityRanking(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getActivityRanking(), otherDO.getActivityRanking());
    }

    /**
     * Returns a fresh copy, so a caller that changes the returned Date does not alter this row; a
     * null field is returned as null.
     */
    public Date getTaskStartDate() {
        if (taskStartDate == null) {
            return null;
        }
        return (Date) taskStartDate.clone();
    }

    /**
     * Builds a new Date from the millisecond value rather than keeping the argument. For example,
     * a Date holding 1000 ms is stored as a new Date(1000), and later changes to the caller's
     * object leave this row untouched. A subclass such as java.sql.Timestamp is stored as a plain
     * Date with only its millisecond time.
     */
    public void setTaskStartDate(Date taskStartDate) {
        if (taskStartDate == null) {
            this.taskStartDate = null;
        } else {
            this.taskStartDate = new Date(taskStartDate.getTime());
        }
    }

    /**
     * Both sides come from getters, so the values compared are copies and comparison cannot modify
     * either row's dates.
     */
    private boolean compareTaskStartDate(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTaskStartDate(), otherDO.getTaskStartDate());
    }

    /**
     * Same copy-on-read rule as getTaskStartDate.
     */
    public Date getTaskEndDate() {
        if (taskEndDate == null) {
            return null;
        }
        return (Date) taskEndDate.clone();
    }

    /**
     * Same copy-on-write rule as setTaskStartDate; null clears the field.
     */
    public void setTaskEndDate(Date taskEndDate) {
        if (taskEndDate == null) {
            this.taskEndDate = null;
        } else {
            this.taskEndDate = new Date(taskEndDate.getTime());
        }
    }

    private boolean compareTaskEndDate(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTaskEndDate(), otherDO.getTaskEndDate());
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    private boolean compareCurrentStatus(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getCurrentStatus(), otherDO.getCurrentStatus());
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    private boolean compareAlertTime(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getAlertTime(), otherDO.getAlertTime());
    }

    public long getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(long warningTime) {
        this.warningTime = warningTime;
    }

    private boolean compareWarningTime(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getWarningTime(), otherDO.getWarningTime());
    }

    public long getOkTime() {
        return OkTime;
    }

    public void setOkTime(long OkTime) {
        this.OkTime = OkTime;
    }

    private boolean compareOkTime(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getOkTime(), otherDO.getOkTime());
    }

    public long getTotalEstimatedHours() {
        return totalEstimatedHours;
    }

    public void setTotalEstimatedHours(long totalEstimatedHours) {
        this.totalEstimatedHours = totalEstimatedHours;
    }

    private boolean compareTotalEstimatedHours(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTotalEstimatedHours(), otherDO.getTotalEstimatedHours());
    }

    public long getTotalRequiredHours() {
        return totalRequiredHours;
    }

    public void setTotalRequiredHours(long totalRequiredHours) {
        this.totalRequiredHours = totalRequiredHours;
    }

    private boolean compareTotalRequiredHours(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTotalRequiredHours(), otherDO.getTotalRequiredHours());
    }

    public long getTotalEstimatedEffort() {
        return totalEstimatedEffort;
    }

    public void setTotalEstimatedEffort(long totalEstimatedEffort) {
        this.totalEstimatedEffort = totalEstimatedEffort;
    }

    private boolean compareTotalEstimatedEffort(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTotalEstimatedEffort(), otherDO.getTotalEstimatedEffort());
    }

    public long getTotalActualEffort() {
        return totalActualEffort;
    }

    public void setTotalActualEffort(long totalActualEffort) {
        this.totalActualEffort = totalActualEffort;
    }

    private boolean compareTotalActualEffort(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTotalActualEffort(), otherDO.getTotalActualEffort());
    }

    public long getTotalRemainingEffort() {
        return totalRemainingEffort;
    }

    public void setTotalRemainingEffort(long totalRemainingEffort) {
        this.totalRemainingEffort = totalRemainingEffort;
    }

    private boolean compareTotalRemainingEffort(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getTotalRemainingEffort(), otherDO.getTotalRemainingEffort());
    }

    public long getArtifactCountPriorityHighest() {
        return artifactCountPriorityHighest;
    }

    public void setArtifactCountPriorityHighest(long artifactCountPriorityHighest) {
        this.artifactCountPriorityHighest = artifactCountPriorityHighest;
    }

    private boolean compareArtifactCountPriorityHighest(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityHighest(), otherDO.getArtifactCountPriorityHighest());
    }

    public long getArtifactCountPriorityHigh() {
        return artifactCountPriorityHigh;
    }

    public void setArtifactCountPriorityHigh(long artifactCountPriorityHigh) {
        this.artifactCountPriorityHigh = artifactCountPriorityHigh;
    }

    private boolean compareArtifactCountPriorityHigh(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityHigh(), otherDO.getArtifactCountPriorityHigh());
    }

    public long getArtifactCountPriorityMedium() {
        return artifactCountPriorityMedium;
    }

    public void setArtifactCountPriorityMedium(long artifactCountPriorityMedium) {
        this.artifactCountPriorityMedium = artifactCountPriorityMedium;
    }

    private boolean compareArtifactCountPriorityMedium(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityMedium(), otherDO.getArtifactCountPriorityMedium());
    }

    public long getArtifactCountPriorityLow() {
        return artifactCountPriorityLow;
    }

    public void setArtifactCountPriorityLow(long artifactCountPriorityLow) {
        this.artifactCountPriorityLow = artifactCountPriorityLow;
    }

    private boolean compareArtifactCountPriorityLow(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityLow(), otherDO.getArtifactCountPriorityLow());
    }

    public long getArtifactCountPriorityLowest() {
        return artifactCountPriorityLowest;
    }

    public void setArtifactCountPriorityLowest(long artifactCountPriorityLowest) {
        this.artifactCountPriorityLowest = artifactCountPriorityLowest;
    }

    private boolean compareArtifactCountPriorityLowest(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityLowest(), otherDO.getArtifactCountPriorityLowest());
    }

    public long getArtifactCountPriorityNone() {
        return artifactCountPriorityNone;
    }

    public void setArtifactCountPriorityNone(long artifactCountPriorityNone) {
        this.artifactCountPriorityNone = artifactCountPriorityNone;
    }

    private boolean compareArtifactCountPriorityNone(DashboardSummaryRow otherDO) {
        return DOUtil.compare(getArtifactCountPriorityNone(), otherDO.getArtifactCountPriorityNone());
    }

    /**
     * Maps a fixed column index to a field, in field declaration order from 0 to 21. Object values
     * are returned as they are, dates through the copying getters, and primitives wrapped in new
     * Double, Integer or Long objects. For example, columnId 8 yields a Long holding alertTime,
     * and columnId 21 yields artifactCountPriorityNone. Adding a field means adding a case here
     * and keeping the indices contiguous.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
        case 0:
            return getProjectId();
        case 1:
            return getProjectPath();
        case 2:
            return getProjectTitle();
        case 3:
            // Wrapping lets every column come back as an Object, so numeric columns can never be
            // null, unlike the reference columns 0 to 2 and 5 to 7.
            return new Double(getActivityPercentage());
        case 4:
            return new Integer(getActivityRanking());
        case 5:
            // Goes through the getter, so a caller receives a copy and may change it freely.
            return getTaskStartDate();
        case 6:
            return getTaskEndDate();
        case 7:
            return getCurrentStatus();
        case 8:
            return new Long(getAlertTime());
        case 9:
            return new Long(getWarningTime());
        case 10:
            return new Long(getOkTime());
        case 11:
            return new Long(getTotalEstimatedHours());
        case 12:
            return new Long(getTotalRequiredHours());
        case 13:
            return new Long(getTotalEstimatedEffort());
        case 14:
            return new Long(getTotalActualEffort());
        case 15:
            return new Long(getTotalRemainingEffort());
        case 16:
            return new Long(getArtifactCountPriorityHighest());
        case 17:
            return new Long(getArtifactCountPriorityHigh());
        case 18:
            return new Long(getArtifactCountPriorityMedium());
        case 19:
            return new Long(getArtifactCountPriorityLow());
        case 20:
            return new Long(getArtifactCountPriorityLowest());
        case 21:
            return new Long(getArtifactCountPriorityNone());
        // Any index outside 0 to 21, such as -1 or 22, throws IllegalArgumentException with a
        // message like "columnId: 22" rather than returning null.
        default:
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Uses an exact runtime class check, so an instance of a subclass never equals a plain
     * DashboardSummaryRow, even with identical fields. Null and foreign types return false before
     * the cast, which therefore cannot fail.
     */
    public boolean equals(Object object) {
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        DashboardSummaryRow otherDO = (DashboardSummaryRow) object;
        // The && chain stops at the first mismatch, starting with the superclass state; a new
        // field must get its own compare helper added here, or two rows differing only in that
        // field will count as equal.
        if (super.equals(otherDO)
                && compareProjectId(otherDO)
                && compareProjectPath(otherDO)
                && compareProjectTitle(otherDO)
                && compareActivityPercentage(otherDO)
                && compareActivityRanking(otherDO)
                && compareTaskStartDate(otherDO)
                && compareTaskEndDate(otherDO)
                && compareCurrentStatus(otherDO)
                && compareAlertTime(otherDO)
                && compareWarningTime(otherDO)
                && compareOkTime(otherDO)
                && compareTotalEstimatedHours(otherDO)
                && compareTotalRequiredHours(otherDO)
                && compareTotalEstimatedEffort(otherDO)
                && compareTotalActualEffort(otherDO)
                && compareTotalRemainingEffort(otherDO)
                && compareArtifactCountPriorityHighest(otherDO)
                && compareArtifactCountPriorityHigh(otherDO)
                && compareArtifactCountPriorityMedium(otherDO)
                && compareArtifactCountPriorityLow(otherDO)
                && compareArtifactCountPriorityLowest(otherDO)
                && compareArtifactCountPriorityNone(otherDO)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Fields of this class are left out of the hash, which keeps it consistent with equals because
     * equal rows must first pass super.equals. Rows differing only in these fields share a hash
     * code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly instead of through the getters, so dates are printed without being
     * copied, in Date's default text form. A null title, path, id or status prints as "null". The
     * superclass text is appended last, inside the closing bracket.
     */
    public String toString() {
        return "[DashboardSummaryRow "
            + "projectId = " + projectId + ", "
            + "projectPath = " + projectPath + ", "
            + "projectTitle = " + projectTitle + ", "
            + "activityPercentage = " + activityPercentage + ", "
            + "activityRanking = " + activityRanking + ", "
            + "taskStartDate = " + taskStartDate + ", "
            + "taskEndDate = " + taskEndDate + ", "
            + "currentStatus = " + currentStatus + ", "
            + "alertTime = " + alertTime + ", "
            + "warningTime = " + warningTime + ", "
            + "OkTime = " + OkTime + ", "
            + "totalEstimatedHours = " + totalEstimatedHours + ", "
            + "totalRequiredHours = " + totalRequiredHours + ", "
            + "totalEstimatedEffort = " + totalEstimatedEffort + ", "
            + "totalActualEffort = " + totalActualEffort + ", "
            + "totalRemainingEffort = " + totalRemainingEffort + ", "
            + "artifactCountPriorityHighest = " + artifactCountPriorityHighest + ", "
            + "artifactCountPriorityHigh = " + artifactCountPriorityHigh + ", "
            + "artifactCountPriorityMedium = " + artifactCountPriorityMedium + ", "
            + "artifactCountPriorityLow = " + artifactCountPriorityLow + ", "
            + "artifactCountPriorityLowest = " + artifactCountPriorityLowest + ", "
            + "artifactCountPriorityNone = " + artifactCountPriorityNone + ", "
            + super.toString()
            + "]";
    }
}
