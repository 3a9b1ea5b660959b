/*
 * Holds one tracker artifact as a flat row of 38 values (keys, titles, path strings, people,
 * dates, effort and point figures, flags and a search score) on top of whatever CustomDataRow
 * keeps. Callers fill it through setters and read it back by getter, or by numeric column id
 * through getColumnDataById, whose ids 0 to 37 follow field declaration order. equals first defers
 * to the superclass and then runs one private compare helper per field, each of which hands both
 * getter results to DOUtil.compare. The three Date fields are copied on the way in and on the way
 * out; every other field is stored and returned as given. No call order is required, and an unset
 * field reads as null, except points, which reads as 0.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Date;

public class ArtifactRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Delegates entirely to the superclass clone and adds no copying of its own, so the depth of
     * the copy is whatever CustomDataRow gives it. A Date shared between a row and its clone
     * cannot carry changes across through this class, because no method here mutates a stored
     * Date: setters replace it and getters hand out copies.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    /**
     * Declaration order from id down to searchScore matches the column ids of getColumnDataById
     * (id is 0, searchScore is 37), the order of checks in equals and the order of toString. A
     * field added or moved must be placed consistently in all four.
     */
    private ArtifactKey id;
    private Integer priority;
    /**
     * Together with folderPathString and name, this is the input to getItemPath. It is held apart
     * from projectId and projectTitle, and no method here keeps the three in step.
     */
    private String projectPathString;
    private String projectTitle;
    private ProjectKey projectId;
    private String folderPathString;
    private String folderTitle;
    /**
     * Declared as a TrackerKey even though its neighbours use the word folder; getColumnDataById
     * returns it as column 7.
     */
    private TrackerKey folderId;
    private PlanningFolderKey planningFolderId;
    private String planningFolderTitle;
    private String teamTitle;
    private TeamKey teamId;
    private String title;
    /**
     * Passed to getItemPath as its third argument and kept separate from title, which is column 12
     * against this field's column 13.
     */
    private String name;
    private String description;
    private String artifactGroup;
    private String status;
    /**
     * status, statusId and statusClass are independent fields: setting one leaves the others
     * unchanged, and equals checks each on its own.
     */
    private FieldValueKey statusId;
    private String statusClass;
    private String category;
    private String customer;
    private String submittedByUsername;
    private String submittedByFullname;
    /**
     * These three dates are never handed out directly. Their getters return copies, and toString
     * is the only method that reads the fields without copying.
     */
    private Date submittedDate;
    private Date closeDate;
    private String assignedToUsername;
    private String assignedToFullname;
    private Date lastModifiedDate;
    /**
     * The three effort values are separate nullable Integers. Nothing here derives remaining from
     * estimated or actual, or checks that they agree.
     */
    private Integer estimatedEffort;
    private Integer actualEffort;
    private Integer remainingEffort;
    /**
     * The only primitive among the numeric fields, so it cannot be null and starts at 0; column 31
     * boxes it before returning it.
     */
    private int points;
    /**
     * autoSummingPoints and autosumming are two separate nullable flags, each with its own
     * accessors, its own column (32 and 33) and its own equality check. Nothing here ties one to
     * the other.
     */
    private Boolean autoSummingPoints;
    private Boolean autosumming;
    /**
     * Stored as given and compared in equals like any other field, so two rows that differ only in
     * version are unequal.
     */
    private Integer version;
    private UserKey monitoringUserId;
    /**
     * Unlike the dates, this is stored and returned as the same reference. Any change a caller
     * makes through the object from getMultiselect, where ValueMap allows it, reaches this row and
     * what equals sees.
     */
    private ValueMap multiselect;
    private Float searchScore;

    public ArtifactKey getId() {
        return id;
    }

    public void setId(ArtifactKey id) {
        this.id = id;
    }

    /**
     * Each compareX helper follows this pattern: it reads both rows through their getters and lets
     * DOUtil.compare decide, so null handling and the kind of equality used are whatever DOUtil
     * provides. Being private, these helpers are called only from equals.
     */
    private boolean compareId(ArtifactRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    private boolean comparePriority(ArtifactRow otherDO) {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(ArtifactRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(ArtifactRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(ArtifactRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(ArtifactRow otherDO) {
        return DOUtil.compare(getFolderPathString(), otherDO.getFolderPathString());
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    private boolean compareFolderTitle(ArtifactRow otherDO) {
        return DOUtil.compare(getFolderTitle(), otherDO.getFolderTitle());
    }

    public TrackerKey getFolderId() {
        return folderId;
    }

    public void setFolderId(TrackerKey folderId) {
        this.folderId = folderId;
    }

    private boolean compareFolderId(ArtifactRow otherDO) {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    public PlanningFolderKey getPlanningFolderId() {
        return planningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    private boolean comparePlanningFolderId(ArtifactRow otherDO) {
        return DOUtil.compare(getPlanningFolderId(), otherDO.getPlanningFolderId());
    }

    public String getPlanningFolderTitle() {
        return planningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        this.planningFolderTitle = planningFolderTitle;
    }

    private boolean comparePlanningFolderTitle(ArtifactRow otherDO) {
        return DOUtil.compare(getPlanningFolderTitle(), otherDO.getPlanningFolderTitle());
    }

    public String getTeamTitle() {
        return teamTitle;
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    private boolean compareTeamTitle(ArtifactRow otherDO) {
        return DOUtil.compare(getTeamTitle(), otherDO.getTeamTitle());
    }

    public TeamKey getTeamId() {
        return teamId;
    }

    public void setTeamId(TeamKey teamId) {
        this.teamId = teamId;
    }

    private boolean compareTeamId(ArtifactRow otherDO) {
        return DOUtil.compare(getTeamId(), otherDO.getTeamId());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(ArtifactRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(ArtifactRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ArtifactRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getArtifactGroup() {
        return artifactGroup;
    }

    public void setArtifactGroup(String artifactGroup) {
        this.artifactGroup = artifactGroup;
    }

    private boolean compareArtifactGroup(ArtifactRow otherDO) {
        return DOUtil.compare(getArtifactGroup(), otherDO.getArtifactGroup());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ArtifactRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public FieldValueKey getStatusId() {
        return statusId;
    }

    public void setStatusId(FieldValueKey statusId) {
        this.statusId = statusId;
    }

    private boolean compareStatusId(ArtifactRow otherDO) {
        return DOUtil.compare(getStatusId(), otherDO.getStatusId());
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(ArtifactRow otherDO) {
        return DOUtil.compare(getStatusClass(), otherDO.getStatusClass());
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private boolean compareCategory(ArtifactRow otherDO) {
        return DOUtil.compare(getCategory(), otherDO.getCategory());
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    private boolean compareCustomer(ArtifactRow otherDO) {
        return DOUtil.compare(getCustomer(), otherDO.getCustomer());
    }

    public String getSubmittedByUsername() {
        return submittedByUsername;
    }

    public void setSubmittedByUsername(String submittedByUsername) {
        this.submittedByUsername = submittedByUsername;
    }

    private boolean compareSubmittedByUsername(ArtifactRow otherDO) {
        return DOUtil.compare(getSubmittedByUsername(), otherDO.getSubmittedByUsername());
    }

    public String getSubmittedByFullname() {
        return submittedByFullname;
    }

    public void setSubmittedByFullname(String submittedByFullname) {
        this.submittedByFullname = submittedByFullname;
    }

    private boolean compareSubmittedByFullname(ArtifactRow otherDO) {
        return DOUtil.compare(getSubmittedByFullname(), otherDO.getSubmittedByFullname());
    }

    /**
     * Returns a fresh copy, so a caller that changes the returned Date, for example with setTime,
     * leaves this row untouched. Null stays null rather than becoming a new Date.
     */
    public Date getSubmittedDate() {

        if (submittedDate == null) {
            return null;
        } else {
            return (Date) submittedDate.clone();
        }
    }

    /**
     * Stores a new Date built from the argument's millisecond value, so later changes to the
     * caller's object do not reach the row. A Date subclass passed in is stored as a plain
     * java.util.Date. For an argument at 1000 ms, the field becomes a separate Date, also at 1000
     * ms.
     */
    public void setSubmittedDate(Date submittedDate) {
        if (submittedDate == null) {
            this.submittedDate = null;
        } else {
            this.submittedDate = new Date(submittedDate.getTime());
        }
    }

    /**
     * Because the getters copy, DOUtil.compare receives two fresh Date objects on every call, one
     * allocation per non-null side. The comparison therefore sees the stored time values, not the
     * stored instances.
     */
    private boolean compareSubmittedDate(ArtifactRow otherDO) {
        return DOUtil.compare(getSubmittedDate(), otherDO.getSubmittedDate());
    }

    /**
     * Same copy-out rule as getSubmittedDate: the caller gets its own Date or null, never the
     * field itself.
     */
    public Date getCloseDate() {

        if (closeDate == null) {
            return null;
        } else {
            return (Date) closeDate.clone();
        }
    }

    /**
     * Copies the argument by its millisecond value, as setSubmittedDate does; passing null clears
     * the field.
     */
    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    private boolean compareCloseDate(ArtifactRow otherDO) {
        return DOUtil.compare(getCloseDate(), otherDO.getCloseDate());
    }

    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    private boolean compareAssignedToUsername(ArtifactRow otherDO) {
        return DOUtil.compare(getAssignedToUsername(), otherDO.getAssignedToUsername());
    }

    public String getAssignedToFullname() {
        return assignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    private boolean compareAssignedToFullname(ArtifactRow otherDO) {
        return DOUtil.compare(getAssignedToFullname(), otherDO.getAssignedToFullname());
    }

    /**
     * Returns a copy, so a caller that adjusts the returned time cannot shift the row's
     * last-modified value.
     */
    public Date getLastModifiedDate() {

        if (lastModifiedDate == null) {
            return null;
        } else {
            return (Date) lastModifiedDate.clone();
        }
    }

    /**
     * Takes a private copy of the argument; null clears the field rather than raising an error.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    private boolean compareLastModifiedDate(ArtifactRow otherDO) {
        return DOUtil.compare(getLastModifiedDate(), otherDO.getLastModifiedDate());
    }

    /**
     * Built fresh on each call from the project path string, folder path string and name, so it
     * reflects the latest setter calls. It is not a field, has no column id and plays no part in
     * equals. Nulls among the three are passed to ItemPath.createItemPathFromString as they are.
     */
    public ItemPath getItemPath() {
        return ItemPath.createItemPathFromString(getProjectPathString(), getFolderPathString(), getName());
    }

    public Integer getEstimatedEffort() {
        return estimatedEffort;
    }

    public void setEstimatedEffort(Integer estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    private boolean compareEstimatedEffort(ArtifactRow otherDO) {
        return DOUtil.compare(getEstimatedEffort(), otherDO.getEstimatedEffort());
    }

    public Integer getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(Integer actualEffort) {
        this.actualEffort = actualEffort;
    }

    private boolean compareActualEffort(ArtifactRow otherDO) {
        return DOUtil.compare(getActualEffort(), otherDO.getActualEffort());
    }

    public Integer getRemainingEffort() {
        return remainingEffort;
    }

    public void setRemainingEffort(Integer remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    private boolean compareRemainingEffort(ArtifactRow otherDO) {
        return DOUtil.compare(getRemainingEffort(), otherDO.getRemainingEffort());
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Unlike the other helpers, neither value here can be null, since getPoints returns a
     * primitive int.
     */
    private boolean comparePoints(ArtifactRow otherDO) {
        return DOUtil.compare(getPoints(), otherDO.getPoints());
    }

    public Boolean getAutoSummingPoints() {
        return autoSummingPoints;
    }

    public void setAutoSummingPoints(Boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    private boolean compareAutoSummingPoints(ArtifactRow otherDO) {
        return DOUtil.compare(getAutoSummingPoints(), otherDO.getAutoSummingPoints());
    }

    public Boolean getAutosumming() {
        return autosumming;
    }

    public void setAutosumming(Boolean autosumming) {
        this.autosumming = autosumming;
    }

    private boolean compareAutosumming(ArtifactRow otherDO) {
        return DOUtil.compare(getAutosumming(), otherDO.getAutosumming());
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    private boolean compareVersion(ArtifactRow otherDO) {
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }

    public UserKey getMonitoringUserId() {
        return monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(ArtifactRow otherDO) {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public ValueMap getMultiselect() {
        return multiselect;
    }

    public void setMultiselect(ValueMap multiselect) {
        this.multiselect = multiselect;
    }

    private boolean compareMultiselect(ArtifactRow otherDO) {
        return DOUtil.compare(getMultiselect(), otherDO.getMultiselect());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(ArtifactRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }
    
    /**
     * Maps a numeric column id to one field's value, with ids 0 through 37 in field declaration
     * order; for example, 12 returns getTitle() and 27 returns a copy of lastModifiedDate. Values
     * come through the getters, so date columns are copies and all other columns are the stored
     * references. Ids outside 0 to 37, such as -1 or 38, are rejected rather than clamped.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getPriority();
            case 2:
                return getProjectPathString();
            case 3:
                return getProjectTitle();
            case 4:
                return getProjectId();
            case 5:
                return getFolderPathString();
            case 6:
                return getFolderTitle();
            case 7:
                return getFolderId();
            case 8:
                return getPlanningFolderId();
            case 9:
                return getPlanningFolderTitle();
            case 10:
                return getTeamTitle();
            case 11:
                return getTeamId();
            case 12:
                return getTitle();
            case 13:
                return getName();
            case 14:
                return getDescription();
            case 15:
                return getArtifactGroup();
            case 16:
                return getStatus();
            case 17:
                return getStatusId();
            case 18:
                return getStatusClass();
            case 19:
                return getCategory();
            case 20:
                return getCustomer();
            case 21:
                return getSubmittedByUsername();
            case 22:
                return getSubmittedByFullname();
            case 23:
                return getSubmittedDate();
            case 24:
                return getCloseDate();
            case 25:
                return getAssignedToUsername();
            case 26:
                return getAssignedToFullname();
            case 27:
                return getLastModifiedDate();
            case 28:
                return getEstimatedEffort();
            case 29:
                return getActualEffort();
            case 30:
                return getRemainingEffort();
            case 31:
                // points is a primitive int, so it is boxed here to fit the Object return type; a
                // row whose points were never set yields Integer 0, not null.
                return new Integer(getPoints());
            case 32:
                return getAutoSummingPoints();
            case 33:
                return getAutosumming();
            case 34:
                return getVersion();
            case 35:
                return getMonitoringUserId();
            case 36:
                return getMultiselect();
            case 37:
                return getSearchScore();
            // The message carries the rejected id; an id of 40 gives "columnId: 40".
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Returns false for null and for any object whose runtime class differs, so an instance of a
     * subclass and an ArtifactRow never compare equal in either direction. Otherwise it checks the
     * superclass state first and then every field in declaration order, stopping at the first
     * mismatch. For example, rows that differ only in id return false right after super.equals and
     * compareId, without reaching the other helpers.
     */
    public boolean equals(Object object) {
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ArtifactRow otherDO = (ArtifactRow) object;
        if (super.equals(otherDO)
                && compareId(otherDO)
                && comparePriority(otherDO)
                && compareProjectPathString(otherDO)
                && compareProjectTitle(otherDO)
                && compareProjectId(otherDO)
                && compareFolderPathString(otherDO)
                && compareFolderTitle(otherDO)
                && compareFolderId(otherDO)
                && comparePlanningFolderId(otherDO)
                && comparePlanningFolderTitle(otherDO)
                && compareTeamTitle(otherDO)
                && compareTeamId(otherDO)
                && compareTitle(otherDO)
                && compareName(otherDO)
                && compareDescription(otherDO)
                && compareArtifactGroup(otherDO)
                && compareStatus(otherDO)
                && compareStatusId(otherDO)
                && compareStatusClass(otherDO)
                && compareCategory(otherDO)
                && compareCustomer(otherDO)
                && compareSubmittedByUsername(otherDO)
                && compareSubmittedByFullname(otherDO)
                && compareSubmittedDate(otherDO)
                && compareCloseDate(otherDO)
                && compareAssignedToUsername(otherDO)
                && compareAssignedToFullname(otherDO)
                && compareLastModifiedDate(otherDO)
                && compareEstimatedEffort(otherDO)
                && compareActualEffort(otherDO)
                && compareRemainingEffort(otherDO)
                && comparePoints(otherDO)
                && compareAutoSummingPoints(otherDO)
                && compareAutosumming(otherDO)
                && compareVersion(otherDO)
                && compareMonitoringUserId(otherDO)
                && compareMultiselect(otherDO)
                && compareSearchScore(otherDO)
                ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the superclass hash alone. None of the 38 fields declared here feed into it, so rows
     * that differ only in these fields hash alike.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly rather than through getters, so no Date copies are made. Null
     * fields print as the text null, and the superclass text comes last, just before the closing
     * bracket. Every field is printed in full, description included, so the length of the output
     * grows with the stored text.
     */
    public String toString() {
        return "[ArtifactRow "
                + "id = " + id + ", "
                + "priority = " + priority + ", "
                + "projectPathString = " + projectPathString + ", "
                + "projectTitle = " + projectTitle + ", "
                + "projectId = " + projectId + ", "
                + "folderPathString = " + folderPathString + ", "
                + "folderTitle = " + folderTitle + ", "
                + "folderId = " + folderId + ", "
                + "planningFolderId = " + planningFolderId + ", "
                + "planningFolderTitle = " + planningFolderTitle + ", "
                + "teamTitle = " + teamTitle + ", "
                + "teamId = " + teamId + ", "
                + "title = " + title + ", "
                + "name = " + name + ", "
                + "description = " + description + ", "
                + "artifactGroup = " + artifactGroup + ", "
                + "status = " + status + ", "
                + "statusId = " + statusId + ", "
                + "statusClass = " + statusClass + ", "
                + "category = " + category + ", "
                + "customer = " + customer + ", "
                + "submittedByUsername = " + submittedByUsername + ", "
                + "submittedByFullname = " + submittedByFullname + ", "
                + "submittedDate = " + submittedDate + ", "
                + "closeDate = " + closeDate + ", "
                + "assignedToUsername = " + assignedToUsername + ", "
                + "assignedToFullname = " + assignedToFullname + ", "
                + "lastModifiedDate = " + lastModifiedDate + ", "
                + "estimatedEffort = " + estimatedEffort + ", "
                + "actualEffort = " + actualEffort + ", "
                + "remainingEffort = " + remainingEffort + ", "
                + "points = " + points + ", "
                + "autoSummingPoints = " + autoSummingPoints + ", "
                + "autosumming = " + autosumming + ", "
                + "version = " + version + ", "
                + "monitoringUserId = " + monitoringUserId + ", "
                + "multiselect = " + multiselect + ", "
                + "searchScore = " + searchScore + ", "
                + super.toString()
                + "]";
    }
}
