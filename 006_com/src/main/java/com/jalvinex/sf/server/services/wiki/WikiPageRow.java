/*
 * Holds one wiki page record as a mutable bean in which each field has a getter, a setter and a
 * private compare helper that calls DOUtil.compare. equals chains super.equals with every compare
 * helper, while hashCode uses only the superclass. getColumnDataById exposes the same getters by
 * integer column id 0 to 22, in field declaration order. The three Date fields are copied on the
 * way in and on the way out, so callers never hold the stored instance. getPath combines the
 * project path, folder path and name into an ItemPath on each call.
 */
package com.jalvinex.sf.server.services.wiki;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageVersionKey;

import java.io.Serializable;
import java.util.Date;

public class WikiPageRow extends CustomDataRow implements Cloneable, Serializable {
    private WikiPageKey id;

    private WikiPageVersionKey versionId;

    /**
     * A primitive, so a row whose setter was never called reports 0, and equals and
     * getColumnDataById treat that 0 like any other value.
     */
    private int versionNumber;

    private String projectPathString;

    private String folderPathString;

    private String projectTitle;

    private ProjectKey projectId;

    private String name;

    private String title;

    private String createdBy;

    private Date dateCreated;

    private String lastModifiedBy;

    private String lastModifiedByFullName;

    private Date dateLastModified;

    /**
     * Kept apart from versionNumber, so a row can carry both the number of its own version and a
     * separate latest-version number; the class does not check how the two relate.
     */
    private int latestVersion;

    private Date dateVersionCreated;

    private String versionCreatedBy;

    private String versionCreatedByFullname;

    private String versionComment;

    /**
     * Boxed rather than primitive, so unlike the int fields it can be null when no size was set.
     */
    private Long fileSize;

    private UserKey monitoringUserId;

    private StoredFileKey storedFileId;

    /**
     * Boxed Float, so it stays null unless a caller sets a score; it takes part in equals like
     * every other field.
     */
    private Float searchScore;

    /**
     * Only delegates to the superclass. Nothing here re-copies the Date fields after
     * super.clone(), so any deep copying depends on the superclass.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public WikiPageKey getId() {
        return id;
    }

    public void setId(WikiPageKey id) {
        this.id = id;
    }

    /**
     * Each private compare helper serves only equals. A new field needs its own helper added to
     * the equals chain, a case in getColumnDataById and an entry in toString, or the three drift
     * apart.
     */
    private boolean compareId(WikiPageRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public WikiPageVersionKey getVersionId() {
        return versionId;
    }

    public void setVersionId(WikiPageVersionKey versionId) {
        this.versionId = versionId;
    }

    private boolean compareVersionId(WikiPageRow otherDO) {
        return DOUtil.compare(getVersionId(), otherDO.getVersionId());
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    private boolean compareVersionNumber(WikiPageRow otherDO) {
        return DOUtil.compare(getVersionNumber(), otherDO.getVersionNumber());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(WikiPageRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(WikiPageRow otherDO) {
        return DOUtil.compare(getFolderPathString(), otherDO.getFolderPathString());
    }

    /**
     * Derived on every call and never stored, so it always reflects the current projectPathString,
     * folderPathString and name. No column id in getColumnDataById returns it.
     */
    public ItemPath getPath() {
        return ItemPath.createItemPathFromString(getProjectPathString(), getFolderPathString(), getName());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(WikiPageRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(WikiPageRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(WikiPageRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(WikiPageRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(WikiPageRow otherDO) {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }

    public Date getDateCreated() {
        // A null stored date returns null rather than a copy.
        if (dateCreated == null) {
            return null;
        }
        // Returns a clone so a caller that mutates the returned Date cannot change the value held
        // in this row.
        return (Date) dateCreated.clone();
    }

    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Copies through getTime so later changes to the caller's Date object do not leak into
            // this row; null clears the field.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(WikiPageRow otherDO) {
        // Compares the copies returned by the getters, so each call allocates two Date objects
        // before DOUtil.compare runs.
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    private boolean compareLastModifiedBy(WikiPageRow otherDO) {
        return DOUtil.compare(getLastModifiedBy(), otherDO.getLastModifiedBy());
    }

    public String getLastModifiedByFullName() {
        return lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    private boolean compareLastModifiedByFullName(WikiPageRow otherDO) {
        return DOUtil.compare(getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
    }

    public Date getDateLastModified() {
        if (dateLastModified == null) {
            return null;
        }
        return (Date) dateLastModified.clone();
    }

    public void setDateLastModified(Date dateLastModified) {
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            // Same defensive copy as setDateCreated, so mutating the argument after the call
            // leaves the stored modification time unchanged.
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(WikiPageRow otherDO) {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    private boolean compareLatestVersion(WikiPageRow otherDO) {
        return DOUtil.compare(getLatestVersion(), otherDO.getLatestVersion());
    }

    public Date getDateVersionCreated() {
        if (dateVersionCreated == null) {
            return null;
        }
        return (Date) dateVersionCreated.clone();
    }

    public void setDateVersionCreated(Date dateVersionCreated) {
        if (dateVersionCreated == null) {
            this.dateVersionCreated = null;
        } else {
            // Same defensive copy as the other Date setters; passing null clears the version
            // creation date.
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
        }
    }

    private boolean compareDateVersionCreated(WikiPageRow otherDO) {
        return DOUtil.compare(getDateVersionCreated(), otherDO.getDateVersionCreated());
    }

    public String getVersionCreatedBy() {
        return versionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy) {
        this.versionCreatedBy = versionCreatedBy;
    }

    private boolean compareVersionCreatedBy(WikiPageRow otherDO) {
        return DOUtil.compare(getVersionCreatedBy(), otherDO.getVersionCreatedBy());
    }

    public String getVersionCreatedByFullname() {
        return versionCreatedByFullname;
    }

    public void setVersionCreatedByFullname(String versionCreatedByFullname) {
        this.versionCreatedByFullname = versionCreatedByFullname;
    }

    private boolean compareVersionCreatedByFullname(WikiPageRow otherDO) {
        return DOUtil.compare(getVersionCreatedByFullname(), otherDO.getVersionCreatedByFullname());
    }

    public String getVersionComment() {
        return versionComment;
    }

    public void setVersionComment(String versionComment) {
        this.versionComment = versionComment;
    }

    private boolean compareVersionComment(WikiPageRow otherDO) {
        return DOUtil.compare(getVersionComment(), otherDO.getVersionComment());
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    private boolean compareFileSize(WikiPageRow otherDO) {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }

    public UserKey getMonitoringUserId() {
        return monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(WikiPageRow otherDO) {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public StoredFileKey getStoredFileId() {
        return storedFileId;
    }

    public void setStoredFileId(StoredFileKey storedFileId) {
        this.storedFileId = storedFileId;
    }

    private boolean compareStoredFileId(WikiPageRow otherDO) {
        return DOUtil.compare(getStoredFileId(), otherDO.getStoredFileId());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(WikiPageRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps a numeric column id to the value of one field, returning it as Object. Ids follow the
     * field declaration order from 0 for id to 22 for searchScore. For example, with versionNumber
     * set to 3, id 2 returns Integer 3.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
        case 0:
            return getId();
        case 1:
            return getVersionId();
        case 2:
            // The two int fields are boxed here because the method returns Object; ids 2 and 14
            // are the only cases that build a new wrapper.
            return new Integer(getVersionNumber());
        case 3:
            return getProjectPathString();
        case 4:
            return getFolderPathString();
        case 5:
            return getProjectTitle();
        case 6:
            return getProjectId();
        case 7:
            return getName();
        case 8:
            return getTitle();
        case 9:
            return getCreatedBy();
        case 10:
            // Goes through the getter, so the caller receives a copy of the Date and cannot alter
            // the row through it.
            return getDateCreated();
        case 11:
            return getLastModifiedBy();
        case 12:
            return getLastModifiedByFullName();
        case 13:
            return getDateLastModified();
        case 14:
            return new Integer(getLatestVersion());
        case 15:
            return getDateVersionCreated();
        case 16:
            return getVersionCreatedBy();
        case 17:
            return getVersionCreatedByFullname();
        case 18:
            return getVersionComment();
        case 19:
            return getFileSize();
        case 20:
            return getMonitoringUserId();
        case 21:
            return getStoredFileId();
        case 22:
            return getSearchScore();
        default:
            // Any id outside 0 to 22, including negative ones, ends here. For id 23 the message
            // reads "columnId: 23".
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Standard implementation of equals.
     */
    public boolean equals(Object object) {
        // Uses an exact class match instead of instanceof, so an instance of a subclass is never
        // equal to a plain WikiPageRow, and the check is symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        WikiPageRow otherDO = (WikiPageRow) object;
        // Evaluates left to right and stops at the first mismatch, with the superclass state
        // checked before any field of this class. The result is true only when all 23 field
        // comparisons succeed.
        if (super.equals(otherDO) && compareId(otherDO) && compareVersionId(otherDO)
                && compareVersionNumber(otherDO) && compareProjectPathString(otherDO)
                && compareFolderPathString(otherDO) && compareProjectTitle(otherDO) && compareProjectId(otherDO)
                && compareName(otherDO) && compareTitle(otherDO) && compareCreatedBy(otherDO)
                && compareDateCreated(otherDO) && compareLastModifiedBy(otherDO)
                && compareLastModifiedByFullName(otherDO) && compareDateLastModified(otherDO)
                && compareLatestVersion(otherDO) && compareDateVersionCreated(otherDO)
                && compareVersionCreatedBy(otherDO) && compareVersionCreatedByFullname(otherDO)
                && compareVersionComment(otherDO) && compareFileSize(otherDO) && compareMonitoringUserId(otherDO)
                && compareStoredFileId(otherDO) && compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes only the superclass state. Because equals also requires super.equals to be true, rows
     * that are equal here share a hash code as long as the superclass keeps its own equals and
     * hashCode consistent. Rows that differ only in fields of this class collide.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly instead of through the getters, so the Date values are printed
        // without copying. Fields appear in declaration order, and the superclass text follows the
        // last field inside the brackets.
        return "[WikiPageRow " + "id = " + this.id + ", " + "versionId = " + this.versionId + ", "
                + "versionNumber = " + this.versionNumber + ", " + "projectPathString = " + this.projectPathString
                + ", " + "folderPathString = " + this.folderPathString + ", " + "projectTitle = "
                + this.projectTitle + ", " + "projectId = " + this.projectId + ", " + "name = " + this.name + ", "
                + "title = " + this.title + ", " + "createdBy = " + this.createdBy + ", " + "dateCreated = "
                + this.dateCreated + ", " + "lastModifiedBy = " + this.lastModifiedBy + ", "
                + "lastModifiedByFullName = " + this.lastModifiedByFullName + ", " + "dateLastModified = "
                + this.dateLastModified + ", " + "latestVersion = " + this.latestVersion + ", "
                + "dateVersionCreated = " + this.dateVersionCreated + ", " + "versionCreatedBy = "
                + this.versionCreatedBy + ", " + "versionCreatedByFullname = " + this.versionCreatedByFullname
                + ", " + "versionComment = " + this.versionComment + ", " + "fileSize = " + this.fileSize + ", "
                + "monitoringUserId = " + this.monitoringUserId + ", " + "storedFileId = " + this.storedFileId
                + ", " + "searchScore = " + this.searchScore + ", " + super.toString() + "]";
    }
}
