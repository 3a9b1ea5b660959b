/*
 * Holds one task record as a flat set of nullable fields and exposes it two ways: typed getters
 * and setters, and an integer column id that list code can read by position through
 * getColumnDataById. Each field has a private compare helper that goes through DOUtil.compare, and
 * equals chains all 28 of them after super.equals, so two rows match only when the inherited state
 * and every field agree. The two Date fields are copied on the way in and on the way out, so a
 * caller's Date object never stays linked to the row. getItemPath and toString build their output
 * from the current field values on each call.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a row in a dataset.
 *
 */

public class TaskRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * Fields are declared in the same order as the column ids in getColumnDataById, with id at 0
     * and searchScore at 27. The mapping comes from that switch, not from this order, so a new
     * field is only readable by column once it has its own case there.
     */
    private TaskKey id;
    /**
     * projectPath, folderPath and name together feed getItemPath, so changing any one of them
     * changes the path it builds next.
     */
    private String projectPath;
    private String projectTitle;
    private ProjectKey projectId;
    private FolderKey folderId;
    private String folderPath;
    private String folderTitle;
    private FolderKey parentFolderId;
    private String name;
    private String createdByUsername;
    private String createdByFullName;
    private String title;
    private String description;
    private String status;
    /**
     * Priority and the hours fields are Integer wrappers, so they can be null; unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer priority;
    private Integer estimatedHours;
    private Integer requiredHours;
    /**
     * Holds a private Date instance: the setter stores a copy and the getter returns a copy, so
     * callers never receive or keep this object through the accessors.
     */
    private java.util.Date startDate;
    private java.util.Date endDate;
    private String assignedToUsername;
    private String assignedToFullName;
    private String accomplished;
    private String planned;
    private String issues;
    private UserKey monitoringUserId;
    private Integer version;
    /**
     * Boolean rather than boolean, so the field can be null as well as true or false, and callers
     * that unbox it must handle null.
     */
    private Boolean includeWeekends;
    private Float searchScore;

    /**
     * Delegates entirely to the superclass clone and copies none of this class's fields itself, so
     * the superclass decides whether the original and the copy end up sharing the Date objects.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public TaskKey getId() {
        return id;
    }

    /**
     * Stores the key reference exactly as given, with no copy, unlike the Date setters.
     */
    public void setId(TaskKey id) {
        this.id = id;
    }

    /**
     * Like every compareX helper, this is called only from equals and reads both rows through the
     * public getters rather than the fields; DOUtil.compare decides how two values, including
     * nulls, are judged equal.
     */
    private boolean compareId(TaskRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(String projectPath) {
        this.projectPath = projectPath;
    }

    private boolean compareProjectPath(TaskRow otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(TaskRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(TaskRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public FolderKey getFolderId() {
        return folderId;
    }

    public void setFolderId(FolderKey folderId) {
        this.folderId = folderId;
    }

    private boolean compareFolderId(TaskRow otherDO) {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    private boolean compareFolderPath(TaskRow otherDO) {
        return DOUtil.compare(getFolderPath(), otherDO.getFolderPath());
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    private boolean compareFolderTitle(TaskRow otherDO) {
        return DOUtil.compare(getFolderTitle(), otherDO.getFolderTitle());
    }

    public FolderKey getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(FolderKey parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    private boolean compareParentFolderId(TaskRow otherDO) {
        return DOUtil.compare(getParentFolderId(), otherDO.getParentFolderId());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(TaskRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    /**
     * Builds a new ItemPath on every call from projectPath, folderPath and name, in that order, so
     * it reflects later setter changes; the row never caches a path.
     */
    public ItemPath getItemPath() {
        return ItemPath.createItemPathFromString(getProjectPath(), getFolderPath(), getName());
    }

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(TaskRow otherDO) {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    public String getCreatedByFullName() {
        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(TaskRow otherDO) {
        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(TaskRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(TaskRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(TaskRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    private boolean comparePriority(TaskRow otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public Integer getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(Integer estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    private boolean compareEstimatedHours(TaskRow otherDO) {
        return DOUtil.compare(getEstimatedHours(), otherDO.getEstimatedHours());
    }

    public Integer getRequiredHours() {
        return requiredHours;
    }

    public void setRequiredHours(Integer requiredHours) {
        this.requiredHours = requiredHours;
    }

    private boolean compareRequiredHours(TaskRow otherDO) {
        return DOUtil.compare(getRequiredHours(), otherDO.getRequiredHours());
    }

    /**
     * Returns a clone rather than the stored Date, so calling setTime on the result does not
     * change the row; null passes through as null.
     */
    public java.util.Date getStartDate() {
        if (startDate == null) {
            return null;
        }
        return (java.util.Date) startDate.clone();
    }

    /**
     * Null clears the field; any other value is copied by its millisecond time.
     */
    public void setStartDate(java.util.Date startDate) {
        if (startDate == null) {
            this.startDate = null;
        } else {
            // Copying through getTime stores a plain java.util.Date even when the caller passes a
            // Date subclass, and later changes to the caller's object are not seen here.
            this.startDate = new java.util.Date(startDate.getTime());
        }
    }

    /**
     * Both getters return fresh copies, so when both dates are non-null the two arguments are
     * always distinct objects; an identity check alone would therefore never match two rows' start
     * dates.
     */
    private boolean compareStartDate(TaskRow otherDO) {
        return DOUtil.compare(getStartDate(), otherDO.getStartDate());
    }

    public java.util.Date getEndDate() {
        if (endDate == null) {
            return null;
        }
        return (java.util.Date) endDate.clone();
    }

    /**
     * Mirrors setStartDate, including the copy, so neither Date field is shared with a caller's
     * object through a setter.
     */
    public void setEndDate(java.util.Date endDate) {
        if (endDate == null) {
            this.endDate = null;
        } else {
            this.endDate = new java.util.Date(endDate.getTime());
        }
    }

    private boolean compareEndDate(TaskRow otherDO) {
        return DOUtil.compare(getEndDate(), otherDO.getEndDate());
    }

    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    private boolean compareAssignedToUsername(TaskRow otherDO) {
        return DOUtil.compare(getAssignedToUsername(), otherDO.getAssignedToUsername());
    }

    public String getAssignedToFullName() {
        return assignedToFullName;
    }

    public void setAssignedToFullName(String assignedToFullName) {
        this.assignedToFullName = assignedToFullName;
    }

    private boolean compareAssignedToFullName(TaskRow otherDO) {
        return DOUtil.compare(getAssignedToFullName(), otherDO.getAssignedToFullName());
    }

    public String getAccomplished() {
        return accomplished;
    }

    public void setAccomplished(String accomplished) {
        this.accomplished = accomplished;
    }

    private boolean compareAccomplished(TaskRow otherDO) {
        return DOUtil.compare(getAccomplished(), otherDO.getAccomplished());
    }

    public String getPlanned() {
        return planned;
    }

    public void setPlanned(String planned) {
        this.planned = planned;
    }

    private boolean comparePlanned(TaskRow otherDO) {
        return DOUtil.compare(getPlanned(), otherDO.getPlanned());
    }

    public String getIssues() {
        return issues;
    }

    public void setIssues(String issues) {
        this.issues = issues;
    }

    private boolean compareIssues(TaskRow otherDO) {
        return DOUtil.compare(getIssues(), otherDO.getIssues());
    }

    public UserKey getMonitoringUserId() {
        return monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(TaskRow otherDO) {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    private boolean compareVersion(TaskRow otherDO) {
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }

    public Boolean getIncludeWeekends() {
        return includeWeekends;
    }

    public void setIncludeWeekends(Boolean includeWeekends) {
        this.includeWeekends = includeWeekends;
    }

    private boolean compareIncludeWeekends(TaskRow otherDO) {
        return DOUtil.compare(getIncludeWeekends(), otherDO.getIncludeWeekends());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(TaskRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps a column id to the value of the matching getter, using ids 0 to 27 in field order. For
     * example, columnId 13 returns getStatus(), and 17 returns a copy of startDate because the
     * Date getter is used. Any other id, including negatives and 28, throws
     * IllegalArgumentException with the id in the message.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                // Each case calls the getter rather than reading the field, so a subclass that
                // overrides a getter also changes what this method returns.
                return getId();
            case 1:
                return getProjectPath();
            case 2:
                return getProjectTitle();
            case 3:
                return getProjectId();
            case 4:
                return getFolderId();
            case 5:
                return getFolderPath();
            case 6:
                return getFolderTitle();
            case 7:
                return getParentFolderId();
            case 8:
                return getName();
            case 9:
                return getCreatedByUsername();
            case 10:
                return getCreatedByFullName();
            case 11:
                return getTitle();
            case 12:
                return getDescription();
            case 13:
                return getStatus();
            case 14:
                return getPriority();
            case 15:
                return getEstimatedHours();
            case 16:
                return getRequiredHours();
            case 17:
                return getStartDate();
            case 18:
                return getEndDate();
            case 19:
                return getAssignedToUsername();
            case 20:
                return getAssignedToFullName();
            case 21:
                return getAccomplished();
            case 22:
                return getPlanned();
            case 23:
                return getIssues();
            case 24:
                return getMonitoringUserId();
            case 25:
                return getVersion();
            case 26:
                return getIncludeWeekends();
            case 27:
                return getSearchScore();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }

    }


    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a plain
     * TaskRow, even with identical fields; a null argument returns false before the cast.
     */
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TaskRow otherDO = (TaskRow) object;
        // super.equals runs first, then the field helpers in declaration order. The && operator
        // stops at the first mismatch, so if two rows differ only in id, none of the later
        // getters, including the Date copies, are called.
        if (super.equals(otherDO) &&
                compareId(otherDO) &&
                compareProjectPath(otherDO) &&
                compareProjectTitle(otherDO) &&
                compareProjectId(otherDO) &&
                compareFolderId(otherDO) &&
                compareFolderPath(otherDO) &&
                compareFolderTitle(otherDO) &&
                compareParentFolderId(otherDO) &&
                compareName(otherDO) &&
                compareCreatedByUsername(otherDO) &&
                compareCreatedByFullName(otherDO) &&
                compareTitle(otherDO) &&
                compareDescription(otherDO) &&
                compareStatus(otherDO) &&
                comparePriority(otherDO) &&
                compareEstimatedHours(otherDO) &&
                compareRequiredHours(otherDO) &&
                compareStartDate(otherDO) &&
                compareEndDate(otherDO) &&
                compareAssignedToUsername(otherDO) &&
                compareAssignedToFullName(otherDO) &&
                compareAccomplished(otherDO) &&
                comparePlanned(otherDO) &&
                compareIssues(otherDO) &&
                compareMonitoringUserId(otherDO) &&
                compareVersion(otherDO) &&
                compareIncludeWeekends(otherDO) &&
                compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses only the inherited hash, so the fields of this class never affect it. Because equals
     * here is true only when super.equals is true, equal rows get equal hashes as long as the
     * superclass keeps its own pair consistent; rows that differ only in these fields may share a
     * hash.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly instead of through the getters, so the Dates are printed without
     * being copied and a null field appears as the text null; the superclass string comes just
     * before the closing bracket.
     */
    public String toString() {
        return "[TaskRow" + " id = " + id + ", " +
                "projectPath = " + projectPath + ", " +
                "projectTitle = " + projectTitle + ", " +
                "projectId = " + projectId + ", " +
                "folderId = " + folderId + ", " +
                "folderPath = " + folderPath + ", " +
                "folderTitle = " + folderTitle + ", " +
                "parentFolderId = " + parentFolderId + ", " +
                "name = " + name + ", " +
                "createdByUsername = " + createdByUsername + ", " +
                "createdByFullName = " + createdByFullName + ", " +
                "title = " + title + ", " +
                "description = " + description + ", " +
                "status = " + status + ", " +
                "priority = " + priority + ", " +
                "estimatedHours = " + estimatedHours + ", " +
                "requiredHours = " + requiredHours + ", " +
                "startDate = " + startDate + ", " +
                "endDate = " + endDate + ", " +
                "assignedToUsername = " + assignedToUsername + ", " +
                "assignedToFullName = " + assignedToFullName + ", " +
                "accomplished = " + accomplished + ", " +
                "planned = " + planned + ", " +
                "issues = " + issues + ", " +
                "monitoringUserId = " + monitoringUserId + ", " +
                "version = " + version + ", " +
                "includeWeekends = " + includeWeekends + ", " +
                "searchScore = " + searchScore + ", " +
                super.toString() +
                "]";
    }


}
