package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Custom data row to hold data for items in a <code>CommitList</code>.
 */
public class CommitRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * Commit ID
     */
    private CommitKey id;

    /**
     * Project path string
     */
    private String projectPathString;

    /**
     * Project title
     */
    private String projectTitle;

    /**
     * Project ID
     */
    private ProjectKey projectId;

    /**
     * Repository name
     */
    private String folderPathString;

    /**
     * Name of item
     */
    private String name;

    /**
     * Title of item
     */
    private String title;

    /**
     * Corresponds to the user.username property.
     */
    private String createdBy;

    /**
     * Corresponds to the user.fullName property.
     */
    private String createdByFullname;

    /**
     * Creation date/time of item
     */
    private Date dateCreated;

    /**
     * Corresponds to the user.username property.
     */
    private String lastModifiedBy;

    /**
     * Last modified date/time of item
     */
    private Date dateLastModified;

    /**
     * Commit comment
     */
    private String commitMessage;

    /**
     * Search score
     */
    private Float searchScore;

    /**
     * Returns whatever super.clone() produces. No field is copied here, so the clone holds the
     * same key and string references as this row.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Get the ID of the commit.
     *
     * @return id
     */
    public CommitKey getId() {
        return id;
    }

    /**
     * Set the ID of the commit.
     *
     * @param id
     */
    public void setId(CommitKey id) {
        this.id = id;
    }

    /**
     * Compares current value of <code>id</code> with value of <code>id</code> in existingDO.
     */
    private boolean compareId(CommitRow otherDO) {
        // Each compareX helper feeds equals. They read through the getters, so the date
        // comparisons work on copies and never on the stored Date objects.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Get the project path of the repository this commit belongs to
     *
     * @return
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * Set the project path of the repository this commit belongs to
     *
     * @param projectPathString
     */
    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    /**
     * Compares current value of <code>projectPathString</code> with value of <code>projectPathString</code> in existingDO.
     */
    private boolean compareProjectPathString(CommitRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    /**
     * Get the project title of the repository this commit belongs to
     *
     * @return project title
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Set the project title of the repository this commit belongs to
     *
     * @param projectTitle the name of the project this commit belongs to
     */
    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    /**
     * Compares current value of <code>projectTitle</code> with value of <code>projectTitle</code> in existingDO.
     */
    private boolean compareProjectTitle(CommitRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    /**
     * Get the Id of the project that this commit belongs to
     *
     * @return
     */
    public ProjectKey getProjectId() {
        return projectId;
    }

    /**
     * Set the Id of the project that this commit belongs to
     *
     * @param projectId
     */
    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    /**
     * Compares current value of <code>projectId</code> with value of <code>projectId</code> in existingDO.
     */
    private boolean compareProjectId(CommitRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    /**
     * Get the repository name
     *
     * @return folder path string
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * Set the repository name
     *
     * @param folderPathString
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * Compares current value of <code>folderPathString</code> with value of <code>folderPathString</code> in existingDO.
     */
    private boolean compareFolderPathString(CommitRow otherDO) {
        return DOUtil.compare(getFolderPathString(), otherDO.getFolderPathString());
    }

    /**
     * Get the repository name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Set the repository name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares current value of <code>name</code> with value of <code>name</code> in existingDO.
     */
    private boolean compareName(CommitRow otherDO) {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    /**
     * Get the item's ItemPath value
     *
     * @return ItemPath about this Repository
     */
    public ItemPath getItemPath() {
        // The path is rebuilt from three fields on every call and never stored. A change to the
        // project path, folder path or name shows up in the next result.
        return ItemPath.createItemPathFromString(getProjectPathString(), getFolderPathString(), getName());
    }

    /**
     * Get the human-readable title of this commit.
     *
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * The human-readable title of this repository.
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares current value of <code>title</code> with value of <code>title</code> in existingDO.
     */
    private boolean compareTitle(CommitRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * Gets corresponding to the user.username property.
     *
     * @return corresponding to the user.username property
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets corresponding to the user.username property.
     *
     * @param createdBy corresponding to the user.username property
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Compares current value of <code>createdBy</code> with value of <code>createdBy</code> in existingDO.
     */
    private boolean compareCreatedBy(CommitRow otherDO) {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Gets corresponding to the user.fullname property.
     *
     * @return corresponding to the user.fullname property
     */
    public String getCreatedByFullname() {
        return createdByFullname;
    }

    /**
     * Sets corresponding to the user.fullname property.
     *
     * @param createdByFullname corresponding to the user.fullname property
     */
    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    /**
     * Compares current value of <code>createdByFullname</code> with value of <code>createdByFullname</code> in existingDO.
     */
    private boolean compareCreatedByFullname(CommitRow otherDO) {
        return DOUtil.compare(getCreatedByFullname(), otherDO.getCreatedByFullname());
    }

    /**
     * Gets creation date/time of item.
     *
     * @return date time value
     */
    public Date getDateCreated() {
        // Returns a copy so a caller cannot change this row's stored date through the returned
        // object. A null date stays null.
        return dateCreated == null ? null : (Date) dateCreated.clone();
    }

    /**
     * Sets creation date/time of item.
     *
     * @param dateCreated date time value
     */
    public void setDateCreated(Date dateCreated) {
        // Stores a copy, so later changes to the caller's Date do not reach this row. Null clears
        // the field.
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Compares current value of <code>dateCreated</code> with value of <code>dateCreated</code> in existingDO.
     */
    private boolean compareDateCreated(CommitRow otherDO) {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    /**
     * Gets corresponding to the user.username property.
     *
     * @return corresponding to the user.username property
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * Sets corresponding to the user.username property.
     *
     * @param lastModifiedBy corresponding to the user.username property
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * Compares current value of <code>lastModifiedBy</code> with value of <code>lastModifiedBy</code> in existingDO.
     */
    private boolean compareLastModifiedBy(CommitRow otherDO) {
        return DOUtil.compare(getLastModifiedBy(), otherDO.getLastModifiedBy());
    }

    /**
     * Gets last modified date/time of item.
     *
     * @return date time value
     */
    public Date getDateLastModified() {
        // Same copy rule as getDateCreated. The stored Date is never handed out.
        return dateLastModified == null ? null : (Date) dateLastModified.clone();
    }

    /**
     * Sets last modified date/time of item.
     *
     * @param dateLastModified date time value
     */
    public void setDateLastModified(Date dateLastModified) {
        // Same copy rule as setDateCreated. Null clears the field.
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    /**
     * Compares current value of <code>dateLastModified</code> with value of <code>dateLastModified</code> in existingDO.
     */
    private boolean compareDateLastModified(CommitRow otherDO) {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    /**
     * Get the commit message associated with this revision
     *
     * @return the message of this commit
     */
    public String getCommitMessage() {
        return commitMessage;
    }

    /**
     * Set the commit message associated with this revision
     *
     * @param commitMessage the message of this commit
     */
    public void setCommitMessage(String commitMessage) {
        this.commitMessage = commitMessage;
    }

    /**
     * Compares current value of <code>commitMessage</code> with value of <code>commitMessage</code> in existingDO.
     */
    private boolean compareCommitMessage(CommitRow otherDO) {
        return DOUtil.compare(getCommitMessage(), otherDO.getCommitMessage());
    }

    /**
     * Gets search score.
     *
     * @return search score
     */
    public Float getSearchScore() {
        return searchScore;
    }

    /**
     * Sets search score.
     *
     * @param searchScore search score
     */
    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    /**
     * Compares current value of <code>searchScore</code> with value of <code>searchScore</code> in existingDO.
     */
    private boolean compareSearchScore(CommitRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Get column data by column id.
     *
     * @param columnId column id
     * @return column data
     */
    public Object getColumnDataById(int columnId) {
        // Column ids follow the field declaration order, 0 (id) to 13 (searchScore). Renumbering
        // any case changes what every caller gets for that id. Dates come back as copies because
        // they go through the getters.
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getProjectPathString();
            case 2:
                return getProjectTitle();
            case 3:
                return getProjectId();
            case 4:
                return getFolderPathString();
            case 5:
                return getName();
            case 6:
                return getTitle();
            case 7:
                return getCreatedBy();
            case 8:
                return getCreatedByFullname();
            case 9:
                return getDateCreated();
            case 10:
                return getLastModifiedBy();
            case 11:
                return getDateLastModified();
            case 12:
                return getCommitMessage();
            case 13:
                return getSearchScore();
            default:
                // Any id outside 0..13 is rejected, and the message carries the id. For example,
                // 14 gives "columnId: 14".
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Standard equals method for Java Objects.
     *
     * @param object
     */
    public boolean equals(Object object) {
        // Rows are equal only when the superclass state and all fourteen fields here match. The
        // exact getClass test means a subclass instance is never equal to a CommitRow.
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        CommitRow otherDO = (CommitRow) object;
        // super.equals runs first. The && chain stops at the first field that differs.
        if (super.equals(otherDO) && compareId(otherDO) && compareProjectPathString(otherDO) && compareProjectTitle(
                otherDO) && compareProjectId(otherDO) && compareFolderPathString(otherDO) && compareName(
                otherDO) && compareTitle(otherDO) && compareCreatedBy(otherDO) && compareCreatedByFullname(
                otherDO) && compareDateCreated(otherDO) && compareLastModifiedBy(otherDO) && compareDateLastModified(
                otherDO) && compareCommitMessage(otherDO) && compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Standard hashCode method for Java Objects.
     */
    public int hashCode() {
        // Uses only the superclass hash. Two equal rows must already be equal in the superclass,
        // so the equals/hashCode contract holds. Rows that differ only in fields of this class may
        // share a hash code.
        return super.hashCode();
    }

    /**
     * Custom toString method for Java Objects.
     *
     * @return String representation of object
     */
    public String toString() {
        // Prints every field, including the full commit message, followed by the superclass text.
        return "[CommitRow id = " + id + ", " + "projectPathString = " + projectPathString + ", " + "projectTitle = " + projectTitle + ", " + "projectId = " + projectId + ", " + "folderPathString = " + folderPathString + ", " + "name = " + name + ", " + "title = " + title + ", " + "createdBy = " + createdBy + ", " + "createdByFullname = " + createdByFullname + ", " + "dateCreated = " + dateCreated + ", " + "lastModifiedBy = " + lastModifiedBy + ", " + "dateLastModified = " + dateLastModified + ", " + "commitMessage = " + commitMessage + ", " + "searchScore = " + searchScore + ", " + super.toString() + "]";
    }
}
