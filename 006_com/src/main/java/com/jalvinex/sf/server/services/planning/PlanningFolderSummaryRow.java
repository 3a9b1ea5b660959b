/*
 * Holds one summary row for a planning folder: location strings and keys, a title, a date range,
 * status and capacity settings, and a grid of integer tallies split across priority levels 0 to 5
 * for open, estimated, actual, remaining and story-point values. Callers fill the row through
 * setters and read it back either through typed getters or by position through getColumnDataById,
 * whose ids 0 to 50 follow the order in which the fields are declared. Equality first defers to
 * the parent row and then compares each field here through DOUtil.compare, while the hash comes
 * from the parent alone. The two Date fields are copied on every set and every get, so no caller
 * can change a row's dates in place. The folder path and three effort totals are computed from
 * stored fields on each call rather than kept.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Mutable row with no constructor of its own: a new row starts with every int at 0 and every
 * reference field null, and stays that way until setters run. No field is marked transient, so
 * Java serialization writes all of them, which works only while each field type is itself
 * serializable.
 */
public class PlanningFolderSummaryRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Delegates entirely to the parent's clone. If a clone shares Date instances with its source,
     * that cannot be seen through this class, because the date getters and setters copy whenever
     * the value is non-null and nothing here changes a stored Date in place.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Key of the planning folder this row summarizes. It is column 0 and the first field that
     * equals checks after the parent's fields.
     */
    public PlanningFolderKey getId() {
        return id;
    }

    /**
     * Replaces the key with no null check; a null id still flows into equals, toString and column
     * 0.
     */
    public void setId(PlanningFolderKey id) {
        this.id = id;
    }

    /**
     * Each private compareX helper checks one field of this row against the same field of another
     * row through DOUtil.compare. Only equals calls these helpers, one per field, in declaration
     * order.
     */
    private boolean compareId(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Project part of the folder location. getPath combines it with the planning folder path, so
     * changing either setter changes what getPath returns on its next call.
     */
    public String getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(String projectPath) {
        this.projectPath = projectPath;
    }

    private boolean compareProjectPath(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public String getPlanningFolderPath() {
        return planningFolderPath;
    }

    public void setPlanningFolderPath(String planningFolderPath) {
        this.planningFolderPath = planningFolderPath;
    }

    private boolean comparePlanningFolderPath(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getPlanningFolderPath(), otherDO.getPlanningFolderPath());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * Returns a fresh copy, so a caller that calls setTime on the result leaves the stored start
     * date untouched; a null date is returned as null.
     */
    public Date getStartDate() {
        if (startDate == null)
            return null;
        else
            return (Date) startDate.clone();
    }

    /**
     * Stores a new Date built from the argument's millisecond value rather than the argument
     * itself, so later changes to the caller's Date do not reach the row. Passing null clears the
     * date.
     */
    public void setStartDate(Date startDate) {
        if (startDate == null) {
            this.startDate = null;
        } else {
            this.startDate = new Date(startDate.getTime());
        }
    }

    /**
     * Compares copies obtained through the getters, so the comparison cannot disturb either row's
     * stored dates; when both rows have no start date, DOUtil.compare receives two nulls.
     */
    private boolean compareStartDate(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStartDate(), otherDO.getStartDate());
    }

    /**
     * Same copy-on-read rule as the start date, applied to the end of the folder's range.
     */
    public Date getEndDate() {
        if (endDate == null)
            return null;
        else
            return (Date) endDate.clone();
    }

    /**
     * Copies on write like setStartDate. No ordering between the start and end dates is checked
     * here, so both are stored exactly as given.
     */
    public void setEndDate(Date endDate) {
        if (endDate == null) {
            this.endDate = null;
        } else {
            this.endDate = new Date(endDate.getTime());
        }
    }

    private boolean compareEndDate(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    /**
     * Status text and its class are two independent strings; neither setter checks or derives the
     * other.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }

    /**
     * Plain int, so an unset capacity reads as 0 rather than null; column 9 boxes it.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    private boolean compareCapacity(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getCapacity(), otherDO.getCapacity());
    }

    /**
     * A second int capacity figure, column 10, which is also 0 when never set.
     */
    public int getPointsCapacity() {
        return pointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity) {
        this.pointsCapacity = pointsCapacity;
    }

    private boolean comparePointsCapacity(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getPointsCapacity(), otherDO.getPointsCapacity());
    }

    /**
     * Kept as the string it was set to; no list of allowed values is checked here.
     */
    public String getBurndownViewMode() {
        return burndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode) {
        this.burndownViewMode = burndownViewMode;
    }

    private boolean compareBurndownViewMode(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getBurndownViewMode(), otherDO.getBurndownViewMode());
    }

    /**
     * Held by reference: the getter returns the stored key instance itself with no copy, unlike
     * the dates.
     */
    public TrackerUnitKey getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    private boolean compareTrackerUnitId(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getTrackerUnitId(), otherDO.getTrackerUnitId());
    }

    /**
     * Stored FolderPath for the release, held apart from getPath, which is built from the two path
     * strings instead.
     */
    public FolderPath getReleasePath() {
        return releasePath;
    }

    public void setReleasePath(FolderPath releasePath) {
        this.releasePath = releasePath;
    }

    private boolean compareReleasePath(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getReleasePath(), otherDO.getReleasePath());
    }

    /**
     * Key of the release, column 14. It and releasePath are set separately, and nothing here keeps
     * the two consistent.
     */
    public ReleaseKey getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        this.releaseId = releaseId;
    }

    private boolean compareReleaseId(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getReleaseId(), otherDO.getReleaseId());
    }

    /**
     * Count in column 15. Nothing in this class ties it to the six per-priority open tallies, so
     * the two can disagree if they are set independently.
     */
    public int getTotalOpen() {
        return totalOpen;
    }

    public void setTotalOpen(int totalOpen) {
        this.totalOpen = totalOpen;
    }

    private boolean compareTotalOpen(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getTotalOpen(), otherDO.getTotalOpen());
    }

    public int getTotalClosed() {
        return totalClosed;
    }

    public void setTotalClosed(int totalClosed) {
        this.totalClosed = totalClosed;
    }

    private boolean compareTotalClosed(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getTotalClosed(), otherDO.getTotalClosed());
    }

    /**
     * First of six open tallies, one per priority level 0 to 5. They occupy columns 17 to 22, so
     * level p is column 17 + p; for example, level 4 is column 21.
     */
    public int getOpenPriority0() {
        return openPriority0;
    }

    public void setOpenPriority0(int openPriority0) {
        this.openPriority0 = openPriority0;
    }

    private boolean compareOpenPriority0(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority0(), otherDO.getOpenPriority0());
    }

    public int getOpenPriority1() {
        return openPriority1;
    }

    public void setOpenPriority1(int openPriority1) {
        this.openPriority1 = openPriority1;
    }

    private boolean compareOpenPriority1(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority1(), otherDO.getOpenPriority1());
    }

    public int getOpenPriority2() {
        return openPriority2;
    }

    public void setOpenPriority2(int openPriority2) {
        this.openPriority2 = openPriority2;
    }

    private boolean compareOpenPriority2(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority2(), otherDO.getOpenPriority2());
    }

    public int getOpenPriority3() {
        return openPriority3;
    }

    public void setOpenPriority3(int openPriority3) {
        this.openPriority3 = openPriority3;
    }

    private boolean compareOpenPriority3(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority3(), otherDO.getOpenPriority3());
    }

    public int getOpenPriority4() {
        return openPriority4;
    }

    public void setOpenPriority4(int openPriority4) {
        this.openPriority4 = openPriority4;
    }

    private boolean compareOpenPriority4(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority4(), otherDO.getOpenPriority4());
    }

    public int getOpenPriority5() {
        return openPriority5;
    }

    public void setOpenPriority5(int openPriority5) {
        this.openPriority5 = openPriority5;
    }

    private boolean compareOpenPriority5(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPriority5(), otherDO.getOpenPriority5());
    }

    /**
     * Estimated tallies for levels 0 to 5 sit in columns 23 to 28 and are the inputs to
     * getEstimatedEffortSummary.
     */
    public int getEstimatedPriority0() {
        return estimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0) {
        this.estimatedPriority0 = estimatedPriority0;
    }

    private boolean compareEstimatedPriority0(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority0(), otherDO.getEstimatedPriority0());
    }

    public int getEstimatedPriority1() {
        return estimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1) {
        this.estimatedPriority1 = estimatedPriority1;
    }

    private boolean compareEstimatedPriority1(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority1(), otherDO.getEstimatedPriority1());
    }

    public int getEstimatedPriority2() {
        return estimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2) {
        this.estimatedPriority2 = estimatedPriority2;
    }

    private boolean compareEstimatedPriority2(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority2(), otherDO.getEstimatedPriority2());
    }

    public int getEstimatedPriority3() {
        return estimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3) {
        this.estimatedPriority3 = estimatedPriority3;
    }

    private boolean compareEstimatedPriority3(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority3(), otherDO.getEstimatedPriority3());
    }

    public int getEstimatedPriority4() {
        return estimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4) {
        this.estimatedPriority4 = estimatedPriority4;
    }

    private boolean compareEstimatedPriority4(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority4(), otherDO.getEstimatedPriority4());
    }

    public int getEstimatedPriority5() {
        return estimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5) {
        this.estimatedPriority5 = estimatedPriority5;
    }

    private boolean compareEstimatedPriority5(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getEstimatedPriority5(), otherDO.getEstimatedPriority5());
    }

    /**
     * Actual tallies for levels 0 to 5 sit in columns 29 to 34 and are the inputs to
     * getActualEffortSummary.
     */
    public int getActualPriority0() {
        return actualPriority0;
    }

    public void setActualPriority0(int actualPriority0) {
        this.actualPriority0 = actualPriority0;
    }

    private boolean compareActualPriority0(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority0(), otherDO.getActualPriority0());
    }

    public int getActualPriority1() {
        return actualPriority1;
    }

    public void setActualPriority1(int actualPriority1) {
        this.actualPriority1 = actualPriority1;
    }

    private boolean compareActualPriority1(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority1(), otherDO.getActualPriority1());
    }

    public int getActualPriority2() {
        return actualPriority2;
    }

    public void setActualPriority2(int actualPriority2) {
        this.actualPriority2 = actualPriority2;
    }

    private boolean compareActualPriority2(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority2(), otherDO.getActualPriority2());
    }

    public int getActualPriority3() {
        return actualPriority3;
    }

    public void setActualPriority3(int actualPriority3) {
        this.actualPriority3 = actualPriority3;
    }

    private boolean compareActualPriority3(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority3(), otherDO.getActualPriority3());
    }

    public int getActualPriority4() {
        return actualPriority4;
    }

    public void setActualPriority4(int actualPriority4) {
        this.actualPriority4 = actualPriority4;
    }

    private boolean compareActualPriority4(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority4(), otherDO.getActualPriority4());
    }

    public int getActualPriority5() {
        return actualPriority5;
    }

    public void setActualPriority5(int actualPriority5) {
        this.actualPriority5 = actualPriority5;
    }

    private boolean compareActualPriority5(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getActualPriority5(), otherDO.getActualPriority5());
    }

    /**
     * Remaining tallies for levels 0 to 5 sit in columns 35 to 40 and feed
     * getRemainingEffortSummary; for example, remainingPriority3 is column 35 + 3 = 38.
     */
    public int getRemainingPriority0() {
        return remainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0) {
        this.remainingPriority0 = remainingPriority0;
    }

    private boolean compareRemainingPriority0(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority0(), otherDO.getRemainingPriority0());
    }

    public int getRemainingPriority1() {
        return remainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1) {
        this.remainingPriority1 = remainingPriority1;
    }

    private boolean compareRemainingPriority1(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority1(), otherDO.getRemainingPriority1());
    }

    public int getRemainingPriority2() {
        return remainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2) {
        this.remainingPriority2 = remainingPriority2;
    }

    private boolean compareRemainingPriority2(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority2(), otherDO.getRemainingPriority2());
    }

    public int getRemainingPriority3() {
        return remainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3) {
        this.remainingPriority3 = remainingPriority3;
    }

    private boolean compareRemainingPriority3(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority3(), otherDO.getRemainingPriority3());
    }

    public int getRemainingPriority4() {
        return remainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4) {
        this.remainingPriority4 = remainingPriority4;
    }

    private boolean compareRemainingPriority4(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority4(), otherDO.getRemainingPriority4());
    }

    public int getRemainingPriority5() {
        return remainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5) {
        this.remainingPriority5 = remainingPriority5;
    }

    private boolean compareRemainingPriority5(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getRemainingPriority5(), otherDO.getRemainingPriority5());
    }

    /**
     * Story-point tallies for levels 0 to 5 sit in columns 41 to 46; none of the summary methods
     * below adds them up.
     */
    public int getStoryPointsPriority0() {
        return storyPointsPriority0;
    }

    public void setStoryPointsPriority0(int storyPointsPriority0) {
        this.storyPointsPriority0 = storyPointsPriority0;
    }

    private boolean compareStoryPointsPriority0(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority0(), otherDO.getStoryPointsPriority0());
    }

    public int getStoryPointsPriority1() {
        return storyPointsPriority1;
    }

    public void setStoryPointsPriority1(int storyPointsPriority1) {
        this.storyPointsPriority1 = storyPointsPriority1;
    }

    private boolean compareStoryPointsPriority1(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority1(), otherDO.getStoryPointsPriority1());
    }

    public int getStoryPointsPriority2() {
        return storyPointsPriority2;
    }

    public void setStoryPointsPriority2(int storyPointsPriority2) {
        this.storyPointsPriority2 = storyPointsPriority2;
    }

    private boolean compareStoryPointsPriority2(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority2(), otherDO.getStoryPointsPriority2());
    }

    public int getStoryPointsPriority3() {
        return storyPointsPriority3;
    }

    public void setStoryPointsPriority3(int storyPointsPriority3) {
        this.storyPointsPriority3 = storyPointsPriority3;
    }

    private boolean compareStoryPointsPriority3(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority3(), otherDO.getStoryPointsPriority3());
    }

    public int getStoryPointsPriority4() {
        return storyPointsPriority4;
    }

    public void setStoryPointsPriority4(int storyPointsPriority4) {
        this.storyPointsPriority4 = storyPointsPriority4;
    }

    private boolean compareStoryPointsPriority4(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority4(), otherDO.getStoryPointsPriority4());
    }

    public int getStoryPointsPriority5() {
        return storyPointsPriority5;
    }

    public void setStoryPointsPriority5(int storyPointsPriority5) {
        this.storyPointsPriority5 = storyPointsPriority5;
    }

    private boolean compareStoryPointsPriority5(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getStoryPointsPriority5(), otherDO.getStoryPointsPriority5());
    }

    /**
     * Open and closed points are single values rather than per-priority tallies, in columns 47 and
     * 48.
     */
    public int getOpenPoints() {
        return openPoints;
    }

    public void setOpenPoints(int openPoints) {
        this.openPoints = openPoints;
    }

    private boolean compareOpenPoints(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getOpenPoints(), otherDO.getOpenPoints());
    }

    public int getClosedPoints() {
        return closedPoints;
    }

    public void setClosedPoints(int closedPoints) {
        this.closedPoints = closedPoints;
    }

    private boolean compareClosedPoints(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getClosedPoints(), otherDO.getClosedPoints());
    }

    /**
     * Column 49, another plain int that stays 0 until set.
     */
    public int getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    private boolean compareMatchedCount(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getMatchedCount(), otherDO.getMatchedCount());
    }

    /**
     * Last column, 50, which is the highest id getColumnDataById accepts.
     */
    public String getPlanningFolderTypeName() {
        return planningFolderTypeName;
    }

    public void setPlanningFolderTypeName(String planningFolderTypeName) {
        this.planningFolderTypeName = planningFolderTypeName;
    }

    private boolean comparePlanningFolderTypeName(PlanningFolderSummaryRow otherDO) {
        return DOUtil.compare(getPlanningFolderTypeName(), otherDO.getPlanningFolderTypeName());
    }

    /**
     * Built anew on every call from the project and planning folder path strings through
     * FolderPath.createFolderPathFromString. Because it is derived, it has no column id and equals
     * does not compare it. What it returns for null parts depends on that factory.
     */
    public FolderPath getPath() {
        return FolderPath.createFolderPathFromString(getProjectPath(), getPlanningFolderPath());
    }

    /* ID values for columns */

    public Object getColumnDataById(int columnId) {
        // Positional accessor: ids run 0 to 50 in the same order as the fields are declared and as
        // equals compares them. A new field needs a new case here as well as entries in equals and
        // toString, or the column list falls out of step.
        switch (columnId) {
            case 0: return getId();
            case 1: return getProjectPath();
            case 2: return getPlanningFolderPath();
            case 3: return getTitle();
            case 4: return getDescription();
            // Dates come back through the getters, so readers of columns 5 and 6 also receive
            // copies.
            case 5: return getStartDate();
            case 6: return getEndDate();
            case 7: return getStatus();
            case 8: return getStatusClass();
            // Int fields are boxed with new Integer, which gives a distinct object on every call,
            // so callers must compare these results with equals rather than ==. For example, two
            // reads of column 9 with capacity 5 are equal but not the same object.
            case 9: return new Integer(getCapacity());
            case 10: return new Integer(getPointsCapacity());
            case 11: return getBurndownViewMode();
            case 12: return getTrackerUnitId();
            case 13: return getReleasePath();
            case 14: return getReleaseId();
            case 15: return new Integer(getTotalOpen());
            case 16: return new Integer(getTotalClosed());
            case 17: return new Integer(getOpenPriority0());
            case 18: return new Integer(getOpenPriority1());
            case 19: return new Integer(getOpenPriority2());
            case 20: return new Integer(getOpenPriority3());
            case 21: return new Integer(getOpenPriority4());
            case 22: return new Integer(getOpenPriority5());
            case 23: return new Integer(getEstimatedPriority0());
            case 24: return new Integer(getEstimatedPriority1());
            case 25: return new Integer(getEstimatedPriority2());
            case 26: return new Integer(getEstimatedPriority3());
            case 27: return new Integer(getEstimatedPriority4());
            case 28: return new Integer(getEstimatedPriority5());
            case 29: return new Integer(getActualPriority0());
            case 30: return new Integer(getActualPriority1());
            case 31: return new Integer(getActualPriority2());
            case 32: return new Integer(getActualPriority3());
            case 33: return new Integer(getActualPriority4());
            case 34: return new Integer(getActualPriority5());
            case 35: return new Integer(getRemainingPriority0());
            case 36: return new Integer(getRemainingPriority1());
            case 37: return new Integer(getRemainingPriority2());
            case 38: return new Integer(getRemainingPriority3());
            case 39: return new Integer(getRemainingPriority4());
            case 40: return new Integer(getRemainingPriority5());
            case 41: return new Integer(getStoryPointsPriority0());
            case 42: return new Integer(getStoryPointsPriority1());
            case 43: return new Integer(getStoryPointsPriority2());
            case 44: return new Integer(getStoryPointsPriority3());
            case 45: return new Integer(getStoryPointsPriority4());
            case 46: return new Integer(getStoryPointsPriority5());
            case 47: return new Integer(getOpenPoints());
            case 48: return new Integer(getClosedPoints());
            case 49: return new Integer(getMatchedCount());
            case 50: return getPlanningFolderTypeName();
            // Any id outside 0 to 50, including negatives, ends here; a call with 51 throws
            // IllegalArgumentException with the message columnId: 51.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * row, even with identical fields. A null argument also returns false before any cast is made.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // The cast cannot fail here because the class check above has matched.
        PlanningFolderSummaryRow otherDO = (PlanningFolderSummaryRow) object;
        // super.equals runs first, so a difference in the parent's fields ends the check before
        // any field here is read; after that, the first mismatching field short-circuits the rest.
        // The derived getPath and the three effort totals are not compared because the fields they
        // come from are.
        if (!super.equals(otherDO)
        || !compareId(otherDO)
        || !compareProjectPath(otherDO)
        || !comparePlanningFolderPath(otherDO)
        || !compareTitle(otherDO)
        || !compareDescription(otherDO)
        || !compareStartDate(otherDO)
        || !compareEndDate(otherDO)
        || !compareStatus(otherDO)
        || !compareStatusClass(otherDO)
        || !compareCapacity(otherDO)
        || !comparePointsCapacity(otherDO)
        || !compareBurndownViewMode(otherDO)
        || !compareTrackerUnitId(otherDO)
        || !compareReleasePath(otherDO)
        || !compareReleaseId(otherDO)
        || !compareTotalOpen(otherDO)
        || !compareTotalClosed(otherDO)
        || !compareOpenPriority0(otherDO)
        || !compareOpenPriority1(otherDO)
        || !compareOpenPriority2(otherDO)
        || !compareOpenPriority3(otherDO)
        || !compareOpenPriority4(otherDO)
        || !compareOpenPriority5(otherDO)
        || !compareEstimatedPriority0(otherDO)
        || !compareEstimatedPriority1(otherDO)
        || !compareEstimatedPriority2(otherDO)
        || !compareEstimatedPriority3(otherDO)
        || !compareEstimatedPriority4(otherDO)
        || !compareEstimatedPriority5(otherDO)
        || !compareActualPriority0(otherDO)
        || !compareActualPriority1(otherDO)
        || !compareActualPriority2(otherDO)
        || !compareActualPriority3(otherDO)
        || !compareActualPriority4(otherDO)
        || !compareActualPriority5(otherDO)
        || !compareRemainingPriority0(otherDO)
        || !compareRemainingPriority1(otherDO)
        || !compareRemainingPriority2(otherDO)
        || !compareRemainingPriority3(otherDO)
        || !compareRemainingPriority4(otherDO)
        || !compareRemainingPriority5(otherDO)
        || !compareStoryPointsPriority0(otherDO)
        || !compareStoryPointsPriority1(otherDO)
        || !compareStoryPointsPriority2(otherDO)
        || !compareStoryPointsPriority3(otherDO)
        || !compareStoryPointsPriority4(otherDO)
        || !compareStoryPointsPriority5(otherDO)
        || !compareOpenPoints(otherDO)
        || !compareClosedPoints(otherDO)
        || !compareMatchedCount(otherDO)
        || !comparePlanningFolderTypeName(otherDO)) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Uses only the parent's hash. Because equals also demands super.equals, two rows that are
     * equal here are equal to the parent as well, so they share a hash as long as the parent's
     * hash agrees with its own equals. Rows that differ only in the fields of this class get the
     * same hash.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly rather than through the getters, so dates print from the stored
     * instances in Date's own format and ints print as plain numbers. The parent's text is
     * appended last, inside the brackets.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as null, so this works on a freshly built row
        // whose reference fields are all unset.
        return "[PlanningFolderSummaryRow "
        + "id = " + id
        + ", " + "projectPath = " + projectPath
        + ", " + "planningFolderPath = " + planningFolderPath
        + ", " + "title = " + title
        + ", " + "description = " + description
        + ", " + "startDate = " + startDate
        + ", " + "endDate = " + endDate
        + ", " + "status = " + status
        + ", " + "statusClass = " + statusClass
        + ", " + "capacity = " + capacity
        + ", " + "pointsCapacity = " + pointsCapacity
        + ", " + "burndownViewMode = " + burndownViewMode
        + ", " + "trackerUnitId = " + trackerUnitId
        + ", " + "releasePath = " + releasePath
        + ", " + "releaseId = " + releaseId
        + ", " + "totalOpen = " + totalOpen
        + ", " + "totalClosed = " + totalClosed
        + ", " + "openPriority0 = " + openPriority0
        + ", " + "openPriority1 = " + openPriority1
        + ", " + "openPriority2 = " + openPriority2
        + ", " + "openPriority3 = " + openPriority3
        + ", " + "openPriority4 = " + openPriority4
        + ", " + "openPriority5 = " + openPriority5
        + ", " + "estimatedPriority0 = " + estimatedPriority0
        + ", " + "estimatedPriority1 = " + estimatedPriority1
        + ", " + "estimatedPriority2 = " + estimatedPriority2
        + ", " + "estimatedPriority3 = " + estimatedPriority3
        + ", " + "estimatedPriority4 = " + estimatedPriority4
        + ", " + "estimatedPriority5 = " + estimatedPriority5
        + ", " + "actualPriority0 = " + actualPriority0
        + ", " + "actualPriority1 = " + actualPriority1
        + ", " + "actualPriority2 = " + actualPriority2
        + ", " + "actualPriority3 = " + actualPriority3
        + ", " + "actualPriority4 = " + actualPriority4
        + ", " + "actualPriority5 = " + actualPriority5
        + ", " + "remainingPriority0 = " + remainingPriority0
        + ", " + "remainingPriority1 = " + remainingPriority1
        + ", " + "remainingPriority2 = " + remainingPriority2
        + ", " + "remainingPriority3 = " + remainingPriority3
        + ", " + "remainingPriority4 = " + remainingPriority4
        + ", " + "remainingPriority5 = " + remainingPriority5
        + ", " + "storyPointsPriority0 = " + storyPointsPriority0
        + ", " + "storyPointsPriority1 = " + storyPointsPriority1
        + ", " + "storyPointsPriority2 = " + storyPointsPriority2
        + ", " + "storyPointsPriority3 = " + storyPointsPriority3
        + ", " + "storyPointsPriority4 = " + storyPointsPriority4
        + ", " + "storyPointsPriority5 = " + storyPointsPriority5
        + ", " + "openPoints = " + openPoints
        + ", " + "closedPoints = " + closedPoints
        + ", " + "matchedCount = " + matchedCount
        + ", " + "planningFolderTypeName = " + planningFolderTypeName
        + ", " + super.toString()
        + "]";
    }

    /**
     * Adds the six actual tallies in int arithmetic; for example, 2, 3, 0, 0, 1 and 4 give 10. A
     * total beyond Integer.MAX_VALUE wraps to a negative value, since no overflow check is made.
     */
    public int getActualEffortSummary() {
        return getActualPriority0() + getActualPriority1() + getActualPriority2() +
                getActualPriority3() + getActualPriority4() + getActualPriority5();
    }

    /**
     * The same six-way sum over the remaining tallies; with every tally at 0, as on a fresh row,
     * the result is 0.
     */
    public int getRemainingEffortSummary() {
        return getRemainingPriority0() + getRemainingPriority1() + getRemainingPriority2() +
                getRemainingPriority3() + getRemainingPriority4() + getRemainingPriority5();
    }

    /**
     * The same sum over the estimated tallies; for example, 8 at level 0 and 5 at level 2, with
     * the rest at 0, gives 13.
     */
    public int getEstimatedEffortSummary() {
        return getEstimatedPriority0() + getEstimatedPriority1() + getEstimatedPriority2() +
                getEstimatedPriority3() + getEstimatedPriority4() + getEstimatedPriority5();
    }

    /**
     * Field order here matches the column ids in getColumnDataById, the comparison order in equals
     * and the print order in toString; id is column 0 and planningFolderTypeName is column 50.
     */
    private PlanningFolderKey id;
    private String projectPath;
    private String planningFolderPath;
    private String title;
    private String description;
    /**
     * The row owns its start and end dates: the accessors copy on every get and set, so these
     * instances never leave the object through them.
     */
    private Date startDate;
    private Date endDate;
    private String status;
    private String statusClass;
    /**
     * The capacity figures and all counts below are primitive ints, defaulting to 0.
     */
    private int capacity;
    private int pointsCapacity;
    private String burndownViewMode;
    private TrackerUnitKey trackerUnitId;
    private FolderPath releasePath;
    private ReleaseKey releaseId;
    private int totalOpen;
    private int totalClosed;
    /**
     * Five blocks of six fields follow, for open, estimated, actual, remaining and story-point
     * tallies, each indexed by priority level 0 to 5.
     */
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;
    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;
    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;
    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;
    private int storyPointsPriority0;
    private int storyPointsPriority1;
    private int storyPointsPriority2;
    private int storyPointsPriority3;
    private int storyPointsPriority4;
    private int storyPointsPriority5;
    private int openPoints;
    private int closedPoints;
    private int matchedCount;
    private String planningFolderTypeName;

}
