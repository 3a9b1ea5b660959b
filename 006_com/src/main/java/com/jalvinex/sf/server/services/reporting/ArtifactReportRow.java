/*
 * Holds one artifact's values for a report as a flat, mutable bean. It has a fixed set of named
 * attributes plus thirty String slots in each of the fv and text series and thirty Date slots in
 * the d series, each with its own getter and setter. Report code reads a value either through its
 * getter or by position through getColumnDataById, which maps column numbers 0 to 133 onto those
 * same getters in field declaration order. Date values are copied on the way in and on the way
 * out, while every other object value is stored and handed back as the same reference. Equality
 * runs the superclass check and then one private compare helper per field, and toString prints
 * every field followed by the superclass text.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Extends CustomDataRow, so superclass state takes part in equals, hashCode, clone and toString
 * alongside the fields declared here. If the clone call chain reaches Object.clone, the Cloneable
 * marker is what keeps that call from throwing CloneNotSupportedException; Serializable lets the
 * row be written with standard Java serialization as long as the superclass and every stored field
 * value allow it.
 */
public class ArtifactReportRow extends CustomDataRow implements Cloneable, Serializable {
    
    /**
     * Artifact key for the row, exposed as column 0. It is also the first field equals checks
     * after the superclass, so rows whose ids differ are rejected before any other field of this
     * class is read.
     */
    private ArtifactKey id;
    /**
     * Boxed so it can hold null; no default of zero is applied anywhere in this class, and column
     * 1 returns the stored Integer or null as is.
     */
    private Integer priority;
    /**
     * The project path string, the folder path string and name are the three inputs getItemPath
     * combines; changing any of them changes the path that method builds on its next call, because
     * nothing is cached.
     */
    private String projectPathString;
    private String projectTitle;
    /**
     * Stored by reference beside projectTitle and projectPathString; the class does not
     * cross-check that the three values agree with one another, so each must be set on its own.
     */
    private ProjectKey projectId;
    private String folderPathString;
    private String folderTitle;
    /**
     * Stored as a TrackerKey and returned unchanged by column 7; folderTitle and folderPathString
     * beside it are independent Strings with no link to this key inside the class.
     */
    private TrackerKey folderId;
    private String title;
    private String name;
    private String description;
    private String artifactGroup;
    private String status;
    private String statusClass;
    private String category;
    private String customer;
    private String submittedByUsername;
    private String submittedByFullname;
    /**
     * Date fields such as this one are never exposed directly: the setter stores a fresh copy and
     * the getter returns a clone, so a caller that later calls setTime on its own Date, or on a
     * Date it got back, cannot change the row.
     */
    private Date submittedDate;
    private String assignedToUsername;
    private String assignedToFullname;
    private Date lastModifiedDate;
    private Date closeDate;
    /**
     * The three effort values are independent boxed Integers at columns 23 to 25; nothing in this
     * class sums them, derives one from the others or checks that remaining stays below estimated.
     */
    private Integer actualEffort;
    private Integer estimatedEffort;
    private Integer remainingEffort;
    /**
     * Boxed Boolean flags can be null as well as true or false, and equals passes them to
     * DOUtil.compare like any other field, so null is kept apart from false here rather than being
     * folded into it.
     */
    private Boolean autosumming;
    private Integer points;
    private Boolean autoSummingPoints;
    /**
     * Column 29, stored as a plain String with no link to any other field.
     */
    private String groupValue;
    private String reportedInReleaseTitle;
    private ReleaseKey reportedInReleaseId;
    private String resolvedInReleaseTitle;
    private ReleaseKey resolvedInReleaseId;
    /**
     * A single ArtifactKey at column 34, while the dependencyChildren field below holds a raw List
     * whose element type is not fixed by the compiler.
     */
    private ArtifactKey dependencyParent;
    /**
     * Raw List kept by reference: the setter stores the caller's list and the getter hands back
     * that same list, so adding to it after setDependencyChildren changes this row, its equals
     * result and its toString output.
     */
    private List dependencyChildren;
    /**
     * Column 36, the last of the 37 named attributes that fill columns 0 to 36.
     */
    private UserKey monitoringUserId;
    /**
     * fv0 to fv29 are thirty String slots that getColumnDataById exposes as columns 37 to 66, so
     * slot k is column 37 + k; for example fv12 is column 49.
     */
    private String fv0;
    private String fv1;
    private String fv2;
    private String fv3;
    private String fv4;
    private String fv5;
    private String fv6;
    private String fv7;
    private String fv8;
    private String fv9;
    private String fv10;
    private String fv11;
    private String fv12;
    private String fv13;
    private String fv14;
    private String fv15;
    private String fv16;
    private String fv17;
    private String fv18;
    private String fv19;
    private String fv20;
    private String fv21;
    private String fv22;
    private String fv23;
    private String fv24;
    private String fv25;
    private String fv26;
    private String fv27;
    private String fv28;
    private String fv29;
    /**
     * text0 to text29 are thirty String slots at columns 67 to 96, slot k at 67 + k; for example
     * text5 is column 72.
     */
    private String text0;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String text10;
    private String text11;
    private String text12;
    private String text13;
    private String text14;
    private String text15;
    private String text16;
    private String text17;
    private String text18;
    private String text19;
    private String text20;
    private String text21;
    private String text22;
    private String text23;
    private String text24;
    private String text25;
    private String text26;
    private String text27;
    private String text28;
    private String text29;
    /**
     * d0 to d29 are thirty Date slots at columns 97 to 126, slot k at 97 + k, so d29 is column
     * 126; like the other Date fields they are copied in and out by their accessors.
     */
    private Date d0;
    private Date d1;
    private Date d2;
    private Date d3;
    private Date d4;
    private Date d5;
    private Date d6;
    private Date d7;
    private Date d8;
    private Date d9;
    private Date d10;
    private Date d11;
    private Date d12;
    private Date d13;
    private Date d14;
    private Date d15;
    private Date d16;
    private Date d17;
    private Date d18;
    private Date d19;
    private Date d20;
    private Date d21;
    private Date d22;
    private Date d23;
    private Date d24;
    private Date d25;
    private Date d26;
    private Date d27;
    private Date d28;
    private Date d29;
    /**
     * The two ValueMap fields are stored and returned by reference with no copying, unlike the
     * Date fields; columns 127 and 128 return them.
     */
    private ValueMap multiselect;
    private ValueMap user;
    /**
     * Planning folder key and title sit at columns 129 and 130 and are set independently; the
     * class does not check that the title belongs to the key.
     */
    private PlanningFolderKey planningFolderId;
    private String planningFolderTitle;
    /**
     * Team key and title sit at columns 131 and 132, with the same independent handling as the
     * planning folder pair above.
     */
    private TeamKey teamId;
    private String teamTitle;
    /**
     * Boxed Float and the last field, exposed as column 133, which is the highest id
     * getColumnDataById accepts.
     */
    private Float searchScore;

    /**
     * Delegates entirely to the superclass clone; no field declared here is copied or replaced by
     * this method, so the new row holds whatever references the superclass copy gives it. The
     * checked CloneNotSupportedException stays declared, so callers have to catch or declare it.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArtifactKey getId() {
        return this.id;
    }

    public void setId(ArtifactKey id) {
        this.id = id;
    }

    /**
     * Each private compareX helper feeds one check in equals: it reads both sides through the
     * getters and passes them to DOUtil.compare, and equals returns false as soon as one helper
     * returns false.
     */
    private boolean compareId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }
    
    /**
     * Column 1; a plain pass-through of the stored Integer.
     */
    public Integer getPriority() {
        return this.priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    private boolean comparePriority(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getPriority(), otherDO.getPriority());
    }
    
    /**
     * Column 2, and also the first argument getItemPath passes to
     * ItemPath.createItemPathFromString.
     */
    public String getProjectPathString() {
        return this.projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }
    
    public String getProjectTitle() {
        return this.projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
    }
    
    public ProjectKey getProjectId() {
        return this.projectId;
    }

    /**
     * Stores the caller's key object itself; nothing is copied or validated, and null is accepted.
     */
    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    /**
     * Key objects are handed to DOUtil.compare rather than compared here, so what counts as a
     * match between two ProjectKey values is decided there.
     */
    private boolean compareProjectId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getProjectId(), otherDO.getProjectId());
    }
    
    /**
     * Column 5, and the second argument getItemPath passes when it builds the path.
     */
    public String getFolderPathString() {
        return this.folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFolderPathString(), otherDO.getFolderPathString());
    }
    
    public String getFolderTitle() {
        return this.folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    private boolean compareFolderTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFolderTitle(), otherDO.getFolderTitle());
    }
    
    public TrackerKey getFolderId() {
        return this.folderId;
    }

    public void setFolderId(TrackerKey folderId) {
        this.folderId = folderId;
    }

    private boolean compareFolderId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFolderId(), otherDO.getFolderId());
    }
    
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }
    
    /**
     * Column 9 and the third input to getItemPath; title at column 8 is a separate field that
     * getItemPath does not read.
     */
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getName(), otherDO.getName());
    }
    
    /**
     * Column 10; the whole string is returned unchanged, and toString prints it in full, so a long
     * description makes the toString output long as well.
     */
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }
    
    public String getArtifactGroup() {
        return this.artifactGroup;
    }

    public void setArtifactGroup(String artifactGroup) {
        this.artifactGroup = artifactGroup;
    }

    private boolean compareArtifactGroup(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getArtifactGroup(), otherDO.getArtifactGroup());
    }
    
    /**
     * Status and statusClass are separate Strings at columns 12 and 13; setting one does not
     * update the other.
     */
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getStatus(), otherDO.getStatus());
    }
    
    public String getStatusClass() {
        return this.statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    private boolean compareStatusClass(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getStatusClass(), otherDO.getStatusClass());
    }
    
    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private boolean compareCategory(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getCategory(), otherDO.getCategory());
    }
    
    public String getCustomer() {
        return this.customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    private boolean compareCustomer(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getCustomer(), otherDO.getCustomer());
    }
    
    /**
     * Username and full name of the submitter are stored separately at columns 16 and 17, with no
     * lookup from one to the other inside this class.
     */
    public String getSubmittedByUsername() {
        return this.submittedByUsername;
    }

    public void setSubmittedByUsername(String submittedByUsername) {
        this.submittedByUsername = submittedByUsername;
    }

    private boolean compareSubmittedByUsername(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getSubmittedByUsername(), otherDO.getSubmittedByUsername());
    }
    
    public String getSubmittedByFullname() {
        return this.submittedByFullname;
    }

    public void setSubmittedByFullname(String submittedByFullname) {
        this.submittedByFullname = submittedByFullname;
    }

    private boolean compareSubmittedByFullname(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getSubmittedByFullname(), otherDO.getSubmittedByFullname());
    }
    
    /**
     * Returns null for an unset date, otherwise a clone, so each call produces a new Date object;
     * two calls give equal values that are not the same instance.
     */
    public Date getSubmittedDate() {
        if (this.submittedDate == null) {
            return null;
        }
        return (Date) this.submittedDate.clone();
    }

    /**
     * Copies only the millisecond value through getTime, so the stored object is always a plain
     * java.util.Date even when a subclass such as java.sql.Timestamp is passed in, and any
     * sub-millisecond nanos of a Timestamp are dropped.
     */
    public void setSubmittedDate(Date submittedDate) {
        if (submittedDate == null) {
            this.submittedDate = null;
        } else {
            this.submittedDate = new Date(submittedDate.getTime());
        }
    }

    /**
     * Reads through getSubmittedDate, so each comparison makes a clone on both sides and
     * DOUtil.compare receives two new Date objects rather than the stored ones.
     */
    private boolean compareSubmittedDate(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getSubmittedDate(), otherDO.getSubmittedDate());
    }
    
    /**
     * Assignee username and full name are independent Strings at columns 19 and 20, like the
     * submitter pair above.
     */
    public String getAssignedToUsername() {
        return this.assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    private boolean compareAssignedToUsername(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getAssignedToUsername(), otherDO.getAssignedToUsername());
    }
    
    public String getAssignedToFullname() {
        return this.assignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    private boolean compareAssignedToFullname(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getAssignedToFullname(), otherDO.getAssignedToFullname());
    }
    
    /**
     * Column 21; null passes through unchanged and any other value comes back as a new clone on
     * every call.
     */
    public Date getLastModifiedDate() {
        if (this.lastModifiedDate == null) {
            return null;
        }
        return (Date) this.lastModifiedDate.clone();
    }

    /**
     * Same copy rule as setSubmittedDate; passing back the Date returned by getLastModifiedDate
     * stores yet another independent copy, so the row never shares that object with the caller.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    private boolean compareLastModifiedDate(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getLastModifiedDate(), otherDO.getLastModifiedDate());
    }
    
    /**
     * Column 22 returns this copy, or null while the field is unset.
     */
    public Date getCloseDate() {
        if (this.closeDate == null) {
            return null;
        }
        return (Date) this.closeDate.clone();
    }

    /**
     * null clears the field; for any other argument only its millisecond value is kept, so later
     * changes to the argument never reach the row.
     */
    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    private boolean compareCloseDate(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getCloseDate(), otherDO.getCloseDate());
    }
    
    /**
     * Built fresh on each call from the project path string, folder path string and name, in that
     * order, and never stored; it is not one of the numbered columns, and equals has no separate
     * check for it because its three inputs are already compared field by field.
     */
    public ItemPath getItemPath() {
        return ItemPath.createItemPathFromString(this.getProjectPathString(), this
                .getFolderPathString(), this.getName());
    }
    
    /**
     * Column 23; no check ties this value to the estimated or remaining effort.
     */
    public Integer getActualEffort() {
        return this.actualEffort;
    }

    public void setActualEffort(Integer actualEffort) {
        this.actualEffort = actualEffort;
    }

    private boolean compareActualEffort(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getActualEffort(), otherDO.getActualEffort());
    }
    
    public Integer getEstimatedEffort() {
        return this.estimatedEffort;
    }

    public void setEstimatedEffort(Integer estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    private boolean compareEstimatedEffort(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getEstimatedEffort(), otherDO.getEstimatedEffort());
    }
    
    public Integer getRemainingEffort() {
        return this.remainingEffort;
    }

    public void setRemainingEffort(Integer remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    private boolean compareRemainingEffort(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getRemainingEffort(), otherDO.getRemainingEffort());
    }
    
    /**
     * Column 26; may return null as well as true or false.
     */
    public Boolean getAutosumming() {
        return this.autosumming;
    }

    public void setAutosumming(Boolean autosumming) {
        this.autosumming = autosumming;
    }

    private boolean compareAutosumming(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getAutosumming(), otherDO.getAutosumming());
    }
    
    /**
     * Column 27; column 28 holds its matching Boolean flag, autoSummingPoints, which is set
     * independently.
     */
    public Integer getPoints() {
        return this.points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    private boolean comparePoints(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getPoints(), otherDO.getPoints());
    }
    
    public Boolean getAutoSummingPoints() {
        return this.autoSummingPoints;
    }

    public void setAutoSummingPoints(Boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    private boolean compareAutoSummingPoints(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getAutoSummingPoints(), otherDO.getAutoSummingPoints());
    }
    
    public String getGroupValue() {
        return this.groupValue;
    }

    public void setGroupValue(String groupValue) {
        this.groupValue = groupValue;
    }

    private boolean compareGroupValue(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getGroupValue(), otherDO.getGroupValue());
    }
    
    /**
     * Reported-in and resolved-in release titles and keys fill columns 30 to 33 in the order
     * title, key, title, key; each of the four is set on its own.
     */
    public String getReportedInReleaseTitle() {
        return this.reportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        this.reportedInReleaseTitle = reportedInReleaseTitle;
    }

    private boolean compareReportedInReleaseTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getReportedInReleaseTitle(), otherDO.getReportedInReleaseTitle());
    }
    
    public ReleaseKey getReportedInReleaseId() {
        return this.reportedInReleaseId;
    }

    public void setReportedInReleaseId(ReleaseKey reportedInReleaseId) {
        this.reportedInReleaseId = reportedInReleaseId;
    }

    private boolean compareReportedInReleaseId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getReportedInReleaseId(), otherDO.getReportedInReleaseId());
    }
    
    public String getResolvedInReleaseTitle() {
        return this.resolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        this.resolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    private boolean compareResolvedInReleaseTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getResolvedInReleaseTitle(), otherDO.getResolvedInReleaseTitle());
    }
    
    public ReleaseKey getResolvedInReleaseId() {
        return this.resolvedInReleaseId;
    }

    public void setResolvedInReleaseId(ReleaseKey resolvedInReleaseId) {
        this.resolvedInReleaseId = resolvedInReleaseId;
    }

    private boolean compareResolvedInReleaseId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getResolvedInReleaseId(), otherDO.getResolvedInReleaseId());
    }
    
    /**
     * Column 34, returned as the stored key reference.
     */
    public ArtifactKey getDependencyParent() {
        return this.dependencyParent;
    }

    public void setDependencyParent(ArtifactKey dependencyParent) {
        this.dependencyParent = dependencyParent;
    }

    private boolean compareDependencyParent(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getDependencyParent(), otherDO.getDependencyParent());
    }
    
    /**
     * Returns the stored list itself, not a copy; any change a caller makes to it changes this row
     * and what equals and toString see next.
     */
    public List getDependencyChildren() {
        return this.dependencyChildren;
    }

    /**
     * Keeps the caller's list reference; passing null clears the field, and no element type is
     * enforced because the List is raw.
     */
    public void setDependencyChildren(List dependencyChildren) {
        this.dependencyChildren = dependencyChildren;
    }

    /**
     * Passes the two stored lists to DOUtil.compare; how order and element equality count is
     * decided there, not in this class.
     */
    private boolean compareDependencyChildren(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getDependencyChildren(), otherDO.getDependencyChildren());
    }
    
    /**
     * Column 36, the last named attribute before the fv series begins at column 37.
     */
    public UserKey getMonitoringUserId() {
        return this.monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getMonitoringUserId(), otherDO.getMonitoringUserId());
    }
    
    /**
     * Plain pass-through like every fv, text and non-Date accessor; no trimming and no conversion
     * between null and an empty string is applied.
     */
    public String getFv0() {
        return this.fv0;
    }

    public void setFv0(String fv0) {
        this.fv0 = fv0;
    }

    private boolean compareFv0(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv0(), otherDO.getFv0());
    }
    
    public String getFv1() {
        return this.fv1;
    }

    public void setFv1(String fv1) {
        this.fv1 = fv1;
    }

    private boolean compareFv1(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv1(), otherDO.getFv1());
    }
    
    public String getFv2() {
        return this.fv2;
    }

    public void setFv2(String fv2) {
        this.fv2 = fv2;
    }

    private boolean compareFv2(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv2(), otherDO.getFv2());
    }
    
    public String getFv3() {
        return this.fv3;
    }

    public void setFv3(String fv3) {
        this.fv3 = fv3;
    }

    private boolean compareFv3(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv3(), otherDO.getFv3());
    }
    
    public String getFv4() {
        return this.fv4;
    }

    public void setFv4(String fv4) {
        this.fv4 = fv4;
    }

    private boolean compareFv4(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv4(), otherDO.getFv4());
    }
    
    public String getFv5() {
        return this.fv5;
    }

    public void setFv5(String fv5) {
        this.fv5 = fv5;
    }

    private boolean compareFv5(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv5(), otherDO.getFv5());
    }
    
    public String getFv6() {
        return this.fv6;
    }

    public void setFv6(String fv6) {
        this.fv6 = fv6;
    }

    private boolean compareFv6(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv6(), otherDO.getFv6());
    }
    
    public String getFv7() {
        return this.fv7;
    }

    public void setFv7(String fv7) {
        this.fv7 = fv7;
    }

    private boolean compareFv7(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv7(), otherDO.getFv7());
    }
    
    public String getFv8() {
        return this.fv8;
    }

    public void setFv8(String fv8) {
        this.fv8 = fv8;
    }

    private boolean compareFv8(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv8(), otherDO.getFv8());
    }
    
    public String getFv9() {
        return this.fv9;
    }

    public void setFv9(String fv9) {
        this.fv9 = fv9;
    }

    private boolean compareFv9(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv9(), otherDO.getFv9());
    }
    
    public String getFv10() {
        return this.fv10;
    }

    public void setFv10(String fv10) {
        this.fv10 = fv10;
    }

    private boolean compareFv10(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv10(), otherDO.getFv10());
    }
    
    public String getFv11() {
        return this.fv11;
    }

    public void setFv11(String fv11) {
        this.fv11 = fv11;
    }

    private boolean compareFv11(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv11(), otherDO.getFv11());
    }
    
    public String getFv12() {
        return this.fv12;
    }

    public void setFv12(String fv12) {
        this.fv12 = fv12;
    }

    private boolean compareFv12(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv12(), otherDO.getFv12());
    }
    
    public String getFv13() {
        return this.fv13;
    }

    public void setFv13(String fv13) {
        this.fv13 = fv13;
    }

    private boolean compareFv13(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv13(), otherDO.getFv13());
    }
    
    public String getFv14() {
        return this.fv14;
    }

    public void setFv14(String fv14) {
        this.fv14 = fv14;
    }

    private boolean compareFv14(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv14(), otherDO.getFv14());
    }
    
    public String getFv15() {
        return this.fv15;
    }

    public void setFv15(String fv15) {
        this.fv15 = fv15;
    }

    private boolean compareFv15(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv15(), otherDO.getFv15());
    }
    
    public String getFv16() {
        return this.fv16;
    }

    public void setFv16(String fv16) {
        this.fv16 = fv16;
    }

    private boolean compareFv16(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv16(), otherDO.getFv16());
    }
    
    public String getFv17() {
        return this.fv17;
    }

    public void setFv17(String fv17) {
        this.fv17 = fv17;
    }

    private boolean compareFv17(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv17(), otherDO.getFv17());
    }
    
    public String getFv18() {
        return this.fv18;
    }

    public void setFv18(String fv18) {
        this.fv18 = fv18;
    }

    private boolean compareFv18(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv18(), otherDO.getFv18());
    }
    
    public String getFv19() {
        return this.fv19;
    }

    public void setFv19(String fv19) {
        this.fv19 = fv19;
    }

    private boolean compareFv19(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv19(), otherDO.getFv19());
    }
    
    public String getFv20() {
        return this.fv20;
    }

    public void setFv20(String fv20) {
        this.fv20 = fv20;
    }

    private boolean compareFv20(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv20(), otherDO.getFv20());
    }
    
    public String getFv21() {
        return this.fv21;
    }

    public void setFv21(String fv21) {
        this.fv21 = fv21;
    }

    private boolean compareFv21(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv21(), otherDO.getFv21());
    }
    
    public String getFv22() {
        return this.fv22;
    }

    public void setFv22(String fv22) {
        this.fv22 = fv22;
    }

    private boolean compareFv22(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv22(), otherDO.getFv22());
    }
    
    public String getFv23() {
        return this.fv23;
    }

    public void setFv23(String fv23) {
        this.fv23 = fv23;
    }

    private boolean compareFv23(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv23(), otherDO.getFv23());
    }
    
    public String getFv24() {
        return this.fv24;
    }

    public void setFv24(String fv24) {
        this.fv24 = fv24;
    }

    private boolean compareFv24(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv24(), otherDO.getFv24());
    }
    
    public String getFv25() {
        return this.fv25;
    }

    public void setFv25(String fv25) {
        this.fv25 = fv25;
    }

    private boolean compareFv25(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv25(), otherDO.getFv25());
    }
    
    public String getFv26() {
        return this.fv26;
    }

    public void setFv26(String fv26) {
        this.fv26 = fv26;
    }

    private boolean compareFv26(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv26(), otherDO.getFv26());
    }
    
    public String getFv27() {
        return this.fv27;
    }

    public void setFv27(String fv27) {
        this.fv27 = fv27;
    }

    private boolean compareFv27(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv27(), otherDO.getFv27());
    }
    
    public String getFv28() {
        return this.fv28;
    }

    public void setFv28(String fv28) {
        this.fv28 = fv28;
    }

    private boolean compareFv28(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv28(), otherDO.getFv28());
    }
    
    public String getFv29() {
        return this.fv29;
    }

    public void setFv29(String fv29) {
        this.fv29 = fv29;
    }

    private boolean compareFv29(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getFv29(), otherDO.getFv29());
    }
    
    /**
     * Column 67, first of the text series; fv and text slots are both Strings, so in
     * getColumnDataById results only the column number tells them apart.
     */
    public String getText0() {
        return this.text0;
    }

    public void setText0(String text0) {
        this.text0 = text0;
    }

    private boolean compareText0(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText0(), otherDO.getText0());
    }
    
    public String getText1() {
        return this.text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    private boolean compareText1(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText1(), otherDO.getText1());
    }
    
    public String getText2() {
        return this.text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    private boolean compareText2(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText2(), otherDO.getText2());
    }
    
    public String getText3() {
        return this.text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    private boolean compareText3(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText3(), otherDO.getText3());
    }
    
    public String getText4() {
        return this.text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    private boolean compareText4(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText4(), otherDO.getText4());
    }
    
    public String getText5() {
        return this.text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    private boolean compareText5(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText5(), otherDO.getText5());
    }
    
    public String getText6() {
        return this.text6;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    private boolean compareText6(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText6(), otherDO.getText6());
    }
    
    public String getText7() {
        return this.text7;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    private boolean compareText7(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText7(), otherDO.getText7());
    }
    
    public String getText8() {
        return this.text8;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    private boolean compareText8(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText8(), otherDO.getText8());
    }
    
    public String getText9() {
        return this.text9;
    }

    public void setText9(String text9) {
        this.text9 = text9;
    }

    private boolean compareText9(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText9(), otherDO.getText9());
    }
    
    public String getText10() {
        return this.text10;
    }

    public void setText10(String text10) {
        this.text10 = text10;
    }

    private boolean compareText10(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText10(), otherDO.getText10());
    }
    
    public String getText11() {
        return this.text11;
    }

    public void setText11(String text11) {
        this.text11 = text11;
    }

    private boolean compareText11(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText11(), otherDO.getText11());
    }
    
    public String getText12() {
        return this.text12;
    }

    public void setText12(String text12) {
        this.text12 = text12;
    }

    private boolean compareText12(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText12(), otherDO.getText12());
    }
    
    public String getText13() {
        return this.text13;
    }

    public void setText13(String text13) {
        this.text13 = text13;
    }

    private boolean compareText13(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText13(), otherDO.getText13());
    }
    
    public String getText14() {
        return this.text14;
    }

    public void setText14(String text14) {
        this.text14 = text14;
    }

    private boolean compareText14(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText14(), otherDO.getText14());
    }
    
    public String getText15() {
        return this.text15;
    }

    public void setText15(String text15) {
        this.text15 = text15;
    }

    private boolean compareText15(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText15(), otherDO.getText15());
    }
    
    public String getText16() {
        return this.text16;
    }

    public void setText16(String text16) {
        this.text16 = text16;
    }

    private boolean compareText16(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText16(), otherDO.getText16());
    }
    
    public String getText17() {
        return this.text17;
    }

    public void setText17(String text17) {
        this.text17 = text17;
    }

    private boolean compareText17(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText17(), otherDO.getText17());
    }
    
    public String getText18() {
        return this.text18;
    }

    public void setText18(String text18) {
        this.text18 = text18;
    }

    private boolean compareText18(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText18(), otherDO.getText18());
    }
    
    public String getText19() {
        return this.text19;
    }

    public void setText19(String text19) {
        this.text19 = text19;
    }

    private boolean compareText19(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText19(), otherDO.getText19());
    }
    
    public String getText20() {
        return this.text20;
    }

    public void setText20(String text20) {
        this.text20 = text20;
    }

    private boolean compareText20(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText20(), otherDO.getText20());
    }
    
    public String getText21() {
        return this.text21;
    }

    public void setText21(String text21) {
        this.text21 = text21;
    }

    private boolean compareText21(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText21(), otherDO.getText21());
    }
    
    public String getText22() {
        return this.text22;
    }

    public void setText22(String text22) {
        this.text22 = text22;
    }

    private boolean compareText22(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText22(), otherDO.getText22());
    }
    
    public String getText23() {
        return this.text23;
    }

    public void setText23(String text23) {
        this.text23 = text23;
    }

    private boolean compareText23(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText23(), otherDO.getText23());
    }
    
    public String getText24() {
        return this.text24;
    }

    public void setText24(String text24) {
        this.text24 = text24;
    }

    private boolean compareText24(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText24(), otherDO.getText24());
    }
    
    public String getText25() {
        return this.text25;
    }

    public void setText25(String text25) {
        this.text25 = text25;
    }

    private boolean compareText25(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText25(), otherDO.getText25());
    }
    
    public String getText26() {
        return this.text26;
    }

    public void setText26(String text26) {
        this.text26 = text26;
    }

    private boolean compareText26(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText26(), otherDO.getText26());
    }
    
    public String getText27() {
        return this.text27;
    }

    public void setText27(String text27) {
        this.text27 = text27;
    }

    private boolean compareText27(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText27(), otherDO.getText27());
    }
    
    public String getText28() {
        return this.text28;
    }

    public void setText28(String text28) {
        this.text28 = text28;
    }

    private boolean compareText28(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText28(), otherDO.getText28());
    }
    
    public String getText29() {
        return this.text29;
    }

    public void setText29(String text29) {
        this.text29 = text29;
    }

    private boolean compareText29(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getText29(), otherDO.getText29());
    }
    
    /**
     * Column 97; returns a fresh clone, so the caller can modify the result without touching d0.
     */
    public Date getD0() {
        if (this.d0 == null) {
            return null;
        }
        return (Date) this.d0.clone();
    }

    /**
     * Passing null clears the slot; any other Date is copied by its millisecond value, so later
     * changes to the argument do not reach the row.
     */
    public void setD0(Date d0) {
        if (d0 == null) {
            this.d0 = null;
        } else {
            this.d0 = new Date(d0.getTime());
        }
    }

    private boolean compareD0(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD0(), otherDO.getD0());
    }
    
    public Date getD1() {
        if (this.d1 == null) {
            return null;
        }
        return (Date) this.d1.clone();
    }

    public void setD1(Date d1) {
        if (d1 == null) {
            this.d1 = null;
        } else {
            this.d1 = new Date(d1.getTime());
        }
    }

    private boolean compareD1(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD1(), otherDO.getD1());
    }
    
    public Date getD2() {
        if (this.d2 == null) {
            return null;
        }
        return (Date) this.d2.clone();
    }

    public void setD2(Date d2) {
        if (d2 == null) {
            this.d2 = null;
        } else {
            this.d2 = new Date(d2.getTime());
        }
    }

    private boolean compareD2(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD2(), otherDO.getD2());
    }
    
    public Date getD3() {
        if (this.d3 == null) {
            return null;
        }
        return (Date) this.d3.clone();
    }

    public void setD3(Date d3) {
        if (d3 == null) {
            this.d3 = null;
        } else {
            this.d3 = new Date(d3.getTime());
        }
    }

    private boolean compareD3(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD3(), otherDO.getD3());
    }
    
    public Date getD4() {
        if (this.d4 == null) {
            return null;
        }
        return (Date) this.d4.clone();
    }

    public void setD4(Date d4) {
        if (d4 == null) {
            this.d4 = null;
        } else {
            this.d4 = new Date(d4.getTime());
        }
    }

    private boolean compareD4(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD4(), otherDO.getD4());
    }
    
    public Date getD5() {
        if (this.d5 == null) {
            return null;
        }
        return (Date) this.d5.clone();
    }

    public void setD5(Date d5) {
        if (d5 == null) {
            this.d5 = null;
        } else {
            this.d5 = new Date(d5.getTime());
        }
    }

    private boolean compareD5(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD5(), otherDO.getD5());
    }
    
    public Date getD6() {
        if (this.d6 == null) {
            return null;
        }
        return (Date) this.d6.clone();
    }

    public void setD6(Date d6) {
        if (d6 == null) {
            this.d6 = null;
        } else {
            this.d6 = new Date(d6.getTime());
        }
    }

    private boolean compareD6(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD6(), otherDO.getD6());
    }
    
    public Date getD7() {
        if (this.d7 == null) {
            return null;
        }
        return (Date) this.d7.clone();
    }

    public void setD7(Date d7) {
        if (d7 == null) {
            this.d7 = null;
        } else {
            this.d7 = new Date(d7.getTime());
        }
    }

    private boolean compareD7(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD7(), otherDO.getD7());
    }
    
    public Date getD8() {
        if (this.d8 == null) {
            return null;
        }
        return (Date) this.d8.clone();
    }

    public void setD8(Date d8) {
        if (d8 == null) {
            this.d8 = null;
        } else {
            this.d8 = new Date(d8.getTime());
        }
    }

    private boolean compareD8(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD8(), otherDO.getD8());
    }
    
    public Date getD9() {
        if (this.d9 == null) {
            return null;
        }
        return (Date) this.d9.clone();
    }

    public void setD9(Date d9) {
        if (d9 == null) {
            this.d9 = null;
        } else {
            this.d9 = new Date(d9.getTime());
        }
    }

    private boolean compareD9(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD9(), otherDO.getD9());
    }
    
    public Date getD10() {
        if (this.d10 == null) {
            return null;
        }
        return (Date) this.d10.clone();
    }

    public void setD10(Date d10) {
        if (d10 == null) {
            this.d10 = null;
        } else {
            this.d10 = new Date(d10.getTime());
        }
    }

    private boolean compareD10(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD10(), otherDO.getD10());
    }
    
    public Date getD11() {
        if (this.d11 == null) {
            return null;
        }
        return (Date) this.d11.clone();
    }

    public void setD11(Date d11) {
        if (d11 == null) {
            this.d11 = null;
        } else {
            this.d11 = new Date(d11.getTime());
        }
    }

    private boolean compareD11(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD11(), otherDO.getD11());
    }
    
    public Date getD12() {
        if (this.d12 == null) {
            return null;
        }
        return (Date) this.d12.clone();
    }

    public void setD12(Date d12) {
        if (d12 == null) {
            this.d12 = null;
        } else {
            this.d12 = new Date(d12.getTime());
        }
    }

    private boolean compareD12(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD12(), otherDO.getD12());
    }
    
    public Date getD13() {
        if (this.d13 == null) {
            return null;
        }
        return (Date) this.d13.clone();
    }

    public void setD13(Date d13) {
        if (d13 == null) {
            this.d13 = null;
        } else {
            this.d13 = new Date(d13.getTime());
        }
    }

    private boolean compareD13(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD13(), otherDO.getD13());
    }
    
    public Date getD14() {
        if (this.d14 == null) {
            return null;
        }
        return (Date) this.d14.clone();
    }

    public void setD14(Date d14) {
        if (d14 == null) {
            this.d14 = null;
        } else {
            this.d14 = new Date(d14.getTime());
        }
    }

    private boolean compareD14(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD14(), otherDO.getD14());
    }
    
    public Date getD15() {
        if (this.d15 == null) {
            return null;
        }
        return (Date) this.d15.clone();
    }

    public void setD15(Date d15) {
        if (d15 == null) {
            this.d15 = null;
        } else {
            this.d15 = new Date(d15.getTime());
        }
    }

    private boolean compareD15(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD15(), otherDO.getD15());
    }
    
    public Date getD16() {
        if (this.d16 == null) {
            return null;
        }
        return (Date) this.d16.clone();
    }

    public void setD16(Date d16) {
        if (d16 == null) {
            this.d16 = null;
        } else {
            this.d16 = new Date(d16.getTime());
        }
    }

    private boolean compareD16(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD16(), otherDO.getD16());
    }
    
    public Date getD17() {
        if (this.d17 == null) {
            return null;
        }
        return (Date) this.d17.clone();
    }

    public void setD17(Date d17) {
        if (d17 == null) {
            this.d17 = null;
        } else {
            this.d17 = new Date(d17.getTime());
        }
    }

    private boolean compareD17(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD17(), otherDO.getD17());
    }
    
    public Date getD18() {
        if (this.d18 == null) {
            return null;
        }
        return (Date) this.d18.clone();
    }

    public void setD18(Date d18) {
        if (d18 == null) {
            this.d18 = null;
        } else {
            this.d18 = new Date(d18.getTime());
        }
    }

    private boolean compareD18(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD18(), otherDO.getD18());
    }
    
    public Date getD19() {
        if (this.d19 == null) {
            return null;
        }
        return (Date) this.d19.clone();
    }

    public void setD19(Date d19) {
        if (d19 == null) {
            this.d19 = null;
        } else {
            this.d19 = new Date(d19.getTime());
        }
    }

    private boolean compareD19(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD19(), otherDO.getD19());
    }
    
    public Date getD20() {
        if (this.d20 == null) {
            return null;
        }
        return (Date) this.d20.clone();
    }

    public void setD20(Date d20) {
        if (d20 == null) {
            this.d20 = null;
        } else {
            this.d20 = new Date(d20.getTime());
        }
    }

    private boolean compareD20(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD20(), otherDO.getD20());
    }
    
    public Date getD21() {
        if (this.d21 == null) {
            return null;
        }
        return (Date) this.d21.clone();
    }

    public void setD21(Date d21) {
        if (d21 == null) {
            this.d21 = null;
        } else {
            this.d21 = new Date(d21.getTime());
        }
    }

    private boolean compareD21(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD21(), otherDO.getD21());
    }
    
    public Date getD22() {
        if (this.d22 == null) {
            return null;
        }
        return (Date) this.d22.clone();
    }

    public void setD22(Date d22) {
        if (d22 == null) {
            this.d22 = null;
        } else {
            this.d22 = new Date(d22.getTime());
        }
    }

    private boolean compareD22(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD22(), otherDO.getD22());
    }
    
    public Date getD23() {
        if (this.d23 == null) {
            return null;
        }
        return (Date) this.d23.clone();
    }

    public void setD23(Date d23) {
        if (d23 == null) {
            this.d23 = null;
        } else {
            this.d23 = new Date(d23.getTime());
        }
    }

    private boolean compareD23(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD23(), otherDO.getD23());
    }
    
    public Date getD24() {
        if (this.d24 == null) {
            return null;
        }
        return (Date) this.d24.clone();
    }

    public void setD24(Date d24) {
        if (d24 == null) {
            this.d24 = null;
        } else {
            this.d24 = new Date(d24.getTime());
        }
    }

    private boolean compareD24(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD24(), otherDO.getD24());
    }
    
    public Date getD25() {
        if (this.d25 == null) {
            return null;
        }
        return (Date) this.d25.clone();
    }

    public void setD25(Date d25) {
        if (d25 == null) {
            this.d25 = null;
        } else {
            this.d25 = new Date(d25.getTime());
        }
    }

    private boolean compareD25(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD25(), otherDO.getD25());
    }
    
    public Date getD26() {
        if (this.d26 == null) {
            return null;
        }
        return (Date) this.d26.clone();
    }

    public void setD26(Date d26) {
        if (d26 == null) {
            this.d26 = null;
        } else {
            this.d26 = new Date(d26.getTime());
        }
    }

    private boolean compareD26(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD26(), otherDO.getD26());
    }
    
    public Date getD27() {
        if (this.d27 == null) {
            return null;
        }
        return (Date) this.d27.clone();
    }

    public void setD27(Date d27) {
        if (d27 == null) {
            this.d27 = null;
        } else {
            this.d27 = new Date(d27.getTime());
        }
    }

    private boolean compareD27(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD27(), otherDO.getD27());
    }
    
    public Date getD28() {
        if (this.d28 == null) {
            return null;
        }
        return (Date) this.d28.clone();
    }

    public void setD28(Date d28) {
        if (d28 == null) {
            this.d28 = null;
        } else {
            this.d28 = new Date(d28.getTime());
        }
    }

    private boolean compareD28(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD28(), otherDO.getD28());
    }
    
    /**
     * Last of the d series, column 126; the next column, 127, moves on to the ValueMap fields.
     */
    public Date getD29() {
        if (this.d29 == null) {
            return null;
        }
        return (Date) this.d29.clone();
    }

    public void setD29(Date d29) {
        if (d29 == null) {
            this.d29 = null;
        } else {
            this.d29 = new Date(d29.getTime());
        }
    }

    private boolean compareD29(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getD29(), otherDO.getD29());
    }
    
    /**
     * Returns the stored ValueMap itself; unlike the Date accessors nothing is copied, so changes
     * a caller makes to the returned map show up in this row.
     */
    public ValueMap getMultiselect() {
        return this.multiselect;
    }

    /**
     * Keeps the caller's reference, and null is stored as is.
     */
    public void setMultiselect(ValueMap multiselect) {
        this.multiselect = multiselect;
    }

    /**
     * ValueMap equality is left to DOUtil.compare, which receives the two stored references
     * directly because this getter does not copy.
     */
    private boolean compareMultiselect(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getMultiselect(), otherDO.getMultiselect());
    }
    
    /**
     * Column 128; follows the same by-reference rule as multiselect.
     */
    public ValueMap getUser() {
        return this.user;
    }

    public void setUser(ValueMap user) {
        this.user = user;
    }

    private boolean compareUser(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getUser(), otherDO.getUser());
    }
    
    /**
     * Column 129, returned as the stored key reference.
     */
    public PlanningFolderKey getPlanningFolderId() {
        return this.planningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    private boolean comparePlanningFolderId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getPlanningFolderId(), otherDO.getPlanningFolderId());
    }
    
    /**
     * Column 130; not checked against planningFolderId.
     */
    public String getPlanningFolderTitle() {
        return this.planningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        this.planningFolderTitle = planningFolderTitle;
    }

    private boolean comparePlanningFolderTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getPlanningFolderTitle(), otherDO
                .getPlanningFolderTitle());
    }
    
    /**
     * Column 131, returned as the stored key reference.
     */
    public TeamKey getTeamId() {
        return this.teamId;
    }

    public void setTeamId(TeamKey teamId) {
        this.teamId = teamId;
    }

    private boolean compareTeamId(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getTeamId(), otherDO.getTeamId());
    }
    
    /**
     * Column 132; not checked against teamId.
     */
    public String getTeamTitle() {
        return this.teamTitle;
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    private boolean compareTeamTitle(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getTeamTitle(), otherDO.getTeamTitle());
    }
    
    /**
     * Column 133; the boxed Float may be null.
     */
    public Float getSearchScore() {
        return this.searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    /**
     * The last helper equals calls before returning true.
     */
    private boolean compareSearchScore(ArtifactReportRow otherDO) {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }
    

    /**
     * Positional accessor for report columns: the number picks one getter and the value comes back
     * as Object, so callers cast according to the column. The mapping follows field declaration
     * order, 0 for id through 133 for searchScore, and goes through the getters, so Date columns
     * return copies while every other column returns the stored reference.
     */
    public Object getColumnDataById(int columnId) {
        
        // Every case returns at once, so no case falls through to the next; an id with no matching
        // case leaves the switch and reaches the throw below.
        switch(columnId) {
            // Columns 0 to 36 are the named attributes from id to monitoringUserId, one per field
            // in declaration order.
            case 0:
                return this.getId();
            case 1:
                return this.getPriority();
            case 2:
                return this.getProjectPathString();
            case 3:
                return this.getProjectTitle();
            case 4:
                return this.getProjectId();
            case 5:
                return this.getFolderPathString();
            case 6:
                return this.getFolderTitle();
            case 7:
                return this.getFolderId();
            case 8:
                return this.getTitle();
            case 9:
                return this.getName();
            case 10:
                return this.getDescription();
            case 11:
                return this.getArtifactGroup();
            case 12:
                return this.getStatus();
            case 13:
                return this.getStatusClass();
            case 14:
                return this.getCategory();
            case 15:
                return this.getCustomer();
            case 16:
                return this.getSubmittedByUsername();
            case 17:
                return this.getSubmittedByFullname();
            // Date columns 18, 21 and 22, and the d series at 97 to 126, return clones through
            // their getters rather than the stored Date objects.
            case 18:
                return this.getSubmittedDate();
            case 19:
                return this.getAssignedToUsername();
            case 20:
                return this.getAssignedToFullname();
            case 21:
                return this.getLastModifiedDate();
            case 22:
                return this.getCloseDate();
            case 23:
                return this.getActualEffort();
            case 24:
                return this.getEstimatedEffort();
            case 25:
                return this.getRemainingEffort();
            case 26:
                return this.getAutosumming();
            case 27:
                return this.getPoints();
            case 28:
                return this.getAutoSummingPoints();
            case 29:
                return this.getGroupValue();
            case 30:
                return this.getReportedInReleaseTitle();
            case 31:
                return this.getReportedInReleaseId();
            case 32:
                return this.getResolvedInReleaseTitle();
            case 33:
                return this.getResolvedInReleaseId();
            case 34:
                return this.getDependencyParent();
            // The only List-typed column; it returns the stored list itself, so a caller can
            // change the row through the value it gets back.
            case 35:
                return this.getDependencyChildren();
            case 36:
                return this.getMonitoringUserId();
            // Start of the fv series: column 37 + k returns fvk, so column 66 gives fv29.
            case 37:
                return this.getFv0();
            case 38:
                return this.getFv1();
            case 39:
                return this.getFv2();
            case 40:
                return this.getFv3();
            case 41:
                return this.getFv4();
            case 42:
                return this.getFv5();
            case 43:
                return this.getFv6();
            case 44:
                return this.getFv7();
            case 45:
                return this.getFv8();
            case 46:
                return this.getFv9();
            case 47:
                return this.getFv10();
            case 48:
                return this.getFv11();
            case 49:
                return this.getFv12();
            case 50:
                return this.getFv13();
            case 51:
                return this.getFv14();
            case 52:
                return this.getFv15();
            case 53:
                return this.getFv16();
            case 54:
                return this.getFv17();
            case 55:
                return this.getFv18();
            case 56:
                return this.getFv19();
            case 57:
                return this.getFv20();
            case 58:
                return this.getFv21();
            case 59:
                return this.getFv22();
            case 60:
                return this.getFv23();
            case 61:
                return this.getFv24();
            case 62:
                return this.getFv25();
            case 63:
                return this.getFv26();
            case 64:
                return this.getFv27();
            case 65:
                return this.getFv28();
            case 66:
                return this.getFv29();
            // Start of the text series: column 67 + k returns textk; for example column 80 gives
            // text13.
            case 67:
                return this.getText0();
            case 68:
                return this.getText1();
            case 69:
                return this.getText2();
            case 70:
                return this.getText3();
            case 71:
                return this.getText4();
            case 72:
                return this.getText5();
            case 73:
                return this.getText6();
            case 74:
                return this.getText7();
            case 75:
                return this.getText8();
            case 76:
                return this.getText9();
            case 77:
                return this.getText10();
            case 78:
                return this.getText11();
            case 79:
                return this.getText12();
            case 80:
                return this.getText13();
            case 81:
                return this.getText14();
            case 82:
                return this.getText15();
            case 83:
                return this.getText16();
            case 84:
                return this.getText17();
            case 85:
                return this.getText18();
            case 86:
                return this.getText19();
            case 87:
                return this.getText20();
            case 88:
                return this.getText21();
            case 89:
                return this.getText22();
            case 90:
                return this.getText23();
            case 91:
                return this.getText24();
            case 92:
                return this.getText25();
            case 93:
                return this.getText26();
            case 94:
                return this.getText27();
            case 95:
                return this.getText28();
            case 96:
                return this.getText29();
            // Start of the d series: column 97 + k returns dk; for example column 110 gives d13.
            case 97:
                return this.getD0();
            case 98:
                return this.getD1();
            case 99:
                return this.getD2();
            case 100:
                return this.getD3();
            case 101:
                return this.getD4();
            case 102:
                return this.getD5();
            case 103:
                return this.getD6();
            case 104:
                return this.getD7();
            case 105:
                return this.getD8();
            case 106:
                return this.getD9();
            case 107:
                return this.getD10();
            case 108:
                return this.getD11();
            case 109:
                return this.getD12();
            case 110:
                return this.getD13();
            case 111:
                return this.getD14();
            case 112:
                return this.getD15();
            case 113:
                return this.getD16();
            case 114:
                return this.getD17();
            case 115:
                return this.getD18();
            case 116:
                return this.getD19();
            case 117:
                return this.getD20();
            case 118:
                return this.getD21();
            case 119:
                return this.getD22();
            case 120:
                return this.getD23();
            case 121:
                return this.getD24();
            case 122:
                return this.getD25();
            case 123:
                return this.getD26();
            case 124:
                return this.getD27();
            case 125:
                return this.getD28();
            case 126:
                return this.getD29();
            // Columns 127 to 133 are the trailing named fields in declaration order, ending with
            // searchScore.
            case 127:
                return this.getMultiselect();
            case 128:
                return this.getUser();
            case 129:
                return this.getPlanningFolderId();
            case 130:
                return this.getPlanningFolderTitle();
            case 131:
                return this.getTeamId();
            case 132:
                return this.getTeamTitle();
            // Highest valid id, giving 134 columns in all, numbered 0 to 133.
            case 133:
                return this.getSearchScore();
        }
        // Reached for any id outside 0 to 133, including negative numbers; the message carries the
        // rejected id, for example columnId: 134.
        throw new IllegalArgumentException("columnId: "+columnId);
    }    
    
    /**
     * Rows are equal only when they have the same runtime class, the superclass state matches and
     * each of the 134 fields declared here matches through its compare helper. Checks run in
     * declaration order and stop at the first mismatch, so a difference in id costs one field
     * comparison while two equal rows run all 134.
     */
    public boolean equals(Object object) {
        // getClass rather than instanceof means an instance of a subclass never equals an
        // ArtifactReportRow, and the reverse; null is rejected before getClass is called on it.
        if (object == null || this.getClass() != object.getClass())
            return false;
        // The cast cannot fail here because the class check above has already matched.
        ArtifactReportRow otherDO = (ArtifactReportRow) object;
        // Superclass state is checked first; if it differs, no field of this class is read.
        if (!super.equals(otherDO))
            return false;
        // From here each helper returns false on a mismatch and equals stops at once; equals
        // returns true only after every helper has passed.
        if (!compareId(otherDO))
            return false;
        if (!comparePriority(otherDO))
            return false;
        if (!compareProjectPathString(otherDO))
            return false;
        if (!compareProjectTitle(otherDO))
            return false;
        if (!compareProjectId(otherDO))
            return false;
        if (!compareFolderPathString(otherDO))
            return false;
        if (!compareFolderTitle(otherDO))
            return false;
        if (!compareFolderId(otherDO))
            return false;
        if (!compareTitle(otherDO))
            return false;
        if (!compareName(otherDO))
            return false;
        if (!compareDescription(otherDO))
            return false;
        if (!compareArtifactGroup(otherDO))
            return false;
        if (!compareStatus(otherDO))
            return false;
        if (!compareStatusClass(otherDO))
            return false;
        if (!compareCategory(otherDO))
            return false;
        if (!compareCustomer(otherDO))
            return false;
        if (!compareSubmittedByUsername(otherDO))
            return false;
        if (!compareSubmittedByFullname(otherDO))
            return false;
        // compareSubmittedDate reads through its getter, so DOUtil.compare receives two newly
        // cloned Dates rather than the stored objects.
        if (!compareSubmittedDate(otherDO))
            return false;
        if (!compareAssignedToUsername(otherDO))
            return false;
        if (!compareAssignedToFullname(otherDO))
            return false;
        if (!compareLastModifiedDate(otherDO))
            return false;
        if (!compareCloseDate(otherDO))
            return false;
        if (!compareActualEffort(otherDO))
            return false;
        if (!compareEstimatedEffort(otherDO))
            return false;
        if (!compareRemainingEffort(otherDO))
            return false;
        if (!compareAutosumming(otherDO))
            return false;
        if (!comparePoints(otherDO))
            return false;
        if (!compareAutoSummingPoints(otherDO))
            return false;
        if (!compareGroupValue(otherDO))
            return false;
        if (!compareReportedInReleaseTitle(otherDO))
            return false;
        if (!compareReportedInReleaseId(otherDO))
            return false;
        if (!compareResolvedInReleaseTitle(otherDO))
            return false;
        if (!compareResolvedInReleaseId(otherDO))
            return false;
        if (!compareDependencyParent(otherDO))
            return false;
        // The dependency lists are compared as the live references returned by the getter, so
        // changes made to either list after it was set affect this result.
        if (!compareDependencyChildren(otherDO))
            return false;
        if (!compareMonitoringUserId(otherDO))
            return false;
        // The fv, text and d series follow, thirty checks each, in slot order from 0 to 29.
        if (!compareFv0(otherDO))
            return false;
        if (!compareFv1(otherDO))
            return false;
        if (!compareFv2(otherDO))
            return false;
        if (!compareFv3(otherDO))
            return false;
        if (!compareFv4(otherDO))
            return false;
        if (!compareFv5(otherDO))
            return false;
        if (!compareFv6(otherDO))
            return false;
        if (!compareFv7(otherDO))
            return false;
        if (!compareFv8(otherDO))
            return false;
        if (!compareFv9(otherDO))
            return false;
        if (!compareFv10(otherDO))
            return false;
        if (!compareFv11(otherDO))
            return false;
        if (!compareFv12(otherDO))
            return false;
        if (!compareFv13(otherDO))
            return false;
        if (!compareFv14(otherDO))
            return false;
        if (!compareFv15(otherDO))
            return false;
        if (!compareFv16(otherDO))
            return false;
        if (!compareFv17(otherDO))
            return false;
        if (!compareFv18(otherDO))
            return false;
        if (!compareFv19(otherDO))
            return false;
        if (!compareFv20(otherDO))
            return false;
        if (!compareFv21(otherDO))
            return false;
        if (!compareFv22(otherDO))
            return false;
        if (!compareFv23(otherDO))
            return false;
        if (!compareFv24(otherDO))
            return false;
        if (!compareFv25(otherDO))
            return false;
        if (!compareFv26(otherDO))
            return false;
        if (!compareFv27(otherDO))
            return false;
        if (!compareFv28(otherDO))
            return false;
        if (!compareFv29(otherDO))
            return false;
        if (!compareText0(otherDO))
            return false;
        if (!compareText1(otherDO))
            return false;
        if (!compareText2(otherDO))
            return false;
        if (!compareText3(otherDO))
            return false;
        if (!compareText4(otherDO))
            return false;
        if (!compareText5(otherDO))
            return false;
        if (!compareText6(otherDO))
            return false;
        if (!compareText7(otherDO))
            return false;
        if (!compareText8(otherDO))
            return false;
        if (!compareText9(otherDO))
            return false;
        if (!compareText10(otherDO))
            return false;
        if (!compareText11(otherDO))
            return false;
        if (!compareText12(otherDO))
            return false;
        if (!compareText13(otherDO))
            return false;
        if (!compareText14(otherDO))
            return false;
        if (!compareText15(otherDO))
            return false;
        if (!compareText16(otherDO))
            return false;
        if (!compareText17(otherDO))
            return false;
        if (!compareText18(otherDO))
            return false;
        if (!compareText19(otherDO))
            return false;
        if (!compareText20(otherDO))
            return false;
        if (!compareText21(otherDO))
            return false;
        if (!compareText22(otherDO))
            return false;
        if (!compareText23(otherDO))
            return false;
        if (!compareText24(otherDO))
            return false;
        if (!compareText25(otherDO))
            return false;
        if (!compareText26(otherDO))
            return false;
        if (!compareText27(otherDO))
            return false;
        if (!compareText28(otherDO))
            return false;
        if (!compareText29(otherDO))
            return false;
        // The d series: when both rows have every slot set and all slots match, these thirty
        // checks create sixty Date clones through the getters.
        if (!compareD0(otherDO))
            return false;
        if (!compareD1(otherDO))
            return false;
        if (!compareD2(otherDO))
            return false;
        if (!compareD3(otherDO))
            return false;
        if (!compareD4(otherDO))
            return false;
        if (!compareD5(otherDO))
            return false;
        if (!compareD6(otherDO))
            return false;
        if (!compareD7(otherDO))
            return false;
        if (!compareD8(otherDO))
            return false;
        if (!compareD9(otherDO))
            return false;
        if (!compareD10(otherDO))
            return false;
        if (!compareD11(otherDO))
            return false;
        if (!compareD12(otherDO))
            return false;
        if (!compareD13(otherDO))
            return false;
        if (!compareD14(otherDO))
            return false;
        if (!compareD15(otherDO))
            return false;
        if (!compareD16(otherDO))
            return false;
        if (!compareD17(otherDO))
            return false;
        if (!compareD18(otherDO))
            return false;
        if (!compareD19(otherDO))
            return false;
        if (!compareD20(otherDO))
            return false;
        if (!compareD21(otherDO))
            return false;
        if (!compareD22(otherDO))
            return false;
        if (!compareD23(otherDO))
            return false;
        if (!compareD24(otherDO))
            return false;
        if (!compareD25(otherDO))
            return false;
        if (!compareD26(otherDO))
            return false;
        if (!compareD27(otherDO))
            return false;
        if (!compareD28(otherDO))
            return false;
        if (!compareD29(otherDO))
            return false;
        // The ValueMap fields come next, then the planning folder, team and search score checks
        // close the list.
        if (!compareMultiselect(otherDO))
            return false;
        if (!compareUser(otherDO))
            return false;
        if (!comparePlanningFolderId(otherDO))
            return false;
        if (!comparePlanningFolderTitle(otherDO))
            return false;
        if (!compareTeamId(otherDO))
            return false;
        if (!compareTeamTitle(otherDO))
            return false;
        if (!compareSearchScore(otherDO))
            return false;
        // Reached only after the superclass check and all 134 field helpers have passed.
        return true;
    }

    /**
     * Uses only the superclass hash, and fields declared here do not feed it. Since equals
     * requires super.equals to pass first, two equal rows also agree in the superclass, so they
     * get the same hash as long as the superclass keeps its own equals and hashCode consistent;
     * rows that differ only in fields of this class share a hash.
     */
    public int hashCode() {
        return super.hashCode();
    }
    
    /**
     * Builds one string in declaration order from name = value pairs separated by commas, reading
     * fields directly rather than through getters, so Dates print from the stored objects without
     * copies and null fields print as the text null. The superclass toString is appended after the
     * separator that follows the last pair, and the whole string is wrapped in [ArtifactReportRow
     * and a closing bracket.
     */
    public String toString() {
        return new StringBuilder().append("[ArtifactReportRow")
            .append(" id = ").append(id).append(", ")
            .append("priority = ").append(priority).append(", ")
            .append("projectPathString = ").append(projectPathString).append(", ")
            .append("projectTitle = ").append(projectTitle).append(", ")
            .append("projectId = ").append(projectId).append(", ")
            .append("folderPathString = ").append(folderPathString).append(", ")
            .append("folderTitle = ").append(folderTitle).append(", ")
            .append("folderId = ").append(folderId).append(", ")
            .append("title = ").append(title).append(", ")
            .append("name = ").append(name).append(", ")
            .append("description = ").append(description).append(", ")
            .append("artifactGroup = ").append(artifactGroup).append(", ")
            .append("status = ").append(status).append(", ")
            .append("statusClass = ").append(statusClass).append(", ")
            .append("category = ").append(category).append(", ")
            .append("customer = ").append(customer).append(", ")
            .append("submittedByUsername = ").append(submittedByUsername).append(", ")
            .append("submittedByFullname = ").append(submittedByFullname).append(", ")
            .append("submittedDate = ").append(submittedDate).append(", ")
            .append("assignedToUsername = ").append(assignedToUsername).append(", ")
            .append("assignedToFullname = ").append(assignedToFullname).append(", ")
            .append("lastModifiedDate = ").append(lastModifiedDate).append(", ")
            .append("closeDate = ").append(closeDate).append(", ")
            .append("actualEffort = ").append(actualEffort).append(", ")
            .append("estimatedEffort = ").append(estimatedEffort).append(", ")
            .append("remainingEffort = ").append(remainingEffort).append(", ")
            .append("autosumming = ").append(autosumming).append(", ")
            .append("points = ").append(points).append(", ")
            .append("autoSummingPoints = ").append(autoSummingPoints).append(", ")
            .append("groupValue = ").append(groupValue).append(", ")
            .append("reportedInReleaseTitle = ").append(reportedInReleaseTitle).append(", ")
            .append("reportedInReleaseId = ").append(reportedInReleaseId).append(", ")
            .append("resolvedInReleaseTitle = ").append(resolvedInReleaseTitle).append(", ")
            .append("resolvedInReleaseId = ").append(resolvedInReleaseId).append(", ")
            .append("dependencyParent = ").append(dependencyParent).append(", ")
            .append("dependencyChildren = ").append(dependencyChildren).append(", ")
            .append("monitoringUserId = ").append(monitoringUserId).append(", ")
            .append("fv0 = ").append(fv0).append(", ")
            .append("fv1 = ").append(fv1).append(", ")
            .append("fv2 = ").append(fv2).append(", ")
            .append("fv3 = ").append(fv3).append(", ")
            .append("fv4 = ").append(fv4).append(", ")
            .append("fv5 = ").append(fv5).append(", ")
            .append("fv6 = ").append(fv6).append(", ")
            .append("fv7 = ").append(fv7).append(", ")
            .append("fv8 = ").append(fv8).append(", ")
            .append("fv9 = ").append(fv9).append(", ")
            .append("fv10 = ").append(fv10).append(", ")
            .append("fv11 = ").append(fv11).append(", ")
            .append("fv12 = ").append(fv12).append(", ")
            .append("fv13 = ").append(fv13).append(", ")
            .append("fv14 = ").append(fv14).append(", ")
            .append("fv15 = ").append(fv15).append(", ")
            .append("fv16 = ").append(fv16).append(", ")
            .append("fv17 = ").append(fv17).append(", ")
            .append("fv18 = ").append(fv18).append(", ")
            .append("fv19 = ").append(fv19).append(", ")
            .append("fv20 = ").append(fv20).append(", ")
            .append("fv21 = ").append(fv21).append(", ")
            .append("fv22 = ").append(fv22).append(", ")
            .append("fv23 = ").append(fv23).append(", ")
            .append("fv24 = ").append(fv24).append(", ")
            .append("fv25 = ").append(fv25).append(", ")
            .append("fv26 = ").append(fv26).append(", ")
            .append("fv27 = ").append(fv27).append(", ")
            .append("fv28 = ").append(fv28).append(", ")
            .append("fv29 = ").append(fv29).append(", ")
            .append("text0 = ").append(text0).append(", ")
            .append("text1 = ").append(text1).append(", ")
            .append("text2 = ").append(text2).append(", ")
            .append("text3 = ").append(text3).append(", ")
            .append("text4 = ").append(text4).append(", ")
            .append("text5 = ").append(text5).append(", ")
            .append("text6 = ").append(text6).append(", ")
            .append("text7 = ").append(text7).append(", ")
            .append("text8 = ").append(text8).append(", ")
            .append("text9 = ").append(text9).append(", ")
            .append("text10 = ").append(text10).append(", ")
            .append("text11 = ").append(text11).append(", ")
            .append("text12 = ").append(text12).append(", ")
            .append("text13 = ").append(text13).append(", ")
            .append("text14 = ").append(text14).append(", ")
            .append("text15 = ").append(text15).append(", ")
            .append("text16 = ").append(text16).append(", ")
            .append("text17 = ").append(text17).append(", ")
            .append("text18 = ").append(text18).append(", ")
            .append("text19 = ").append(text19).append(", ")
            .append("text20 = ").append(text20).append(", ")
            .append("text21 = ").append(text21).append(", ")
            .append("text22 = ").append(text22).append(", ")
            .append("text23 = ").append(text23).append(", ")
            .append("text24 = ").append(text24).append(", ")
            .append("text25 = ").append(text25).append(", ")
            .append("text26 = ").append(text26).append(", ")
            .append("text27 = ").append(text27).append(", ")
            .append("text28 = ").append(text28).append(", ")
            .append("text29 = ").append(text29).append(", ")
            .append("d0 = ").append(d0).append(", ")
            .append("d1 = ").append(d1).append(", ")
            .append("d2 = ").append(d2).append(", ")
            .append("d3 = ").append(d3).append(", ")
            .append("d4 = ").append(d4).append(", ")
            .append("d5 = ").append(d5).append(", ")
            .append("d6 = ").append(d6).append(", ")
            .append("d7 = ").append(d7).append(", ")
            .append("d8 = ").append(d8).append(", ")
            .append("d9 = ").append(d9).append(", ")
            .append("d10 = ").append(d10).append(", ")
            .append("d11 = ").append(d11).append(", ")
            .append("d12 = ").append(d12).append(", ")
            .append("d13 = ").append(d13).append(", ")
            .append("d14 = ").append(d14).append(", ")
            .append("d15 = ").append(d15).append(", ")
            .append("d16 = ").append(d16).append(", ")
            .append("d17 = ").append(d17).append(", ")
            .append("d18 = ").append(d18).append(", ")
            .append("d19 = ").append(d19).append(", ")
            .append("d20 = ").append(d20).append(", ")
            .append("d21 = ").append(d21).append(", ")
            .append("d22 = ").append(d22).append(", ")
            .append("d23 = ").append(d23).append(", ")
            .append("d24 = ").append(d24).append(", ")
            .append("d25 = ").append(d25).append(", ")
            .append("d26 = ").append(d26).append(", ")
            .append("d27 = ").append(d27).append(", ")
            .append("d28 = ").append(d28).append(", ")
            .append("d29 = ").append(d29).append(", ")
            .append("multiselect = ").append(multiselect).append(", ")
            .append("user = ").append(user).append(", ")
            .append("planningFolderId = ").append(planningFolderId).append(", ")
            .append("planningFolderTitle = ").append(planningFolderTitle).append(", ")
            .append("teamId = ").append(teamId).append(", ")
            .append("teamTitle = ").append(teamTitle).append(", ")
            .append("searchScore = ").append(searchScore).append(", ")
            .append(super.toString())
            .append("]")
            .toString();
    }
}
