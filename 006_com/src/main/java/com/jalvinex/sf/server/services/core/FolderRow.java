/*
 * Holds the seventeen column values of one folder in a folder list. Each field has a getter, a
 * setter and a private compare helper built on DOUtil.compare. getColumnDataById exposes the
 * fields by numeric column id from 0 to 16. getPath, getParentFolderPath and getProjectPath build
 * typed path objects from the stored path strings on each call. equals chains super.equals with
 * every compare helper, while hashCode and clone defer to the superclass. The two Date fields are
 * copied on the way in and on the way out, so the date getters and setters never share a Date with
 * the caller.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

/**
 * Data object for a single folder row corresponding to the FolderList.
 *
 */
public class FolderRow
        extends CustomDataRow
        implements Cloneable, Serializable {

    /**
     * Key of the folder itself; it is column 0 and the first field equals checks after the
     * superclass state.
     */
    private FolderKey id;

    /**
     * Path of the owning project as a string; getProjectPath uses it, and getPath and
     * getParentFolderPath pass it as their first argument.
     */
    private String projectPathString;

    private String projectTitle;

    private ProjectKey projectId;

    /**
     * Parent folder's path as a string; getParentFolderPath combines it with projectPathString.
     */
    private String parentFolderPathString;

    private FolderKey parentFolderId;

    /**
     * This folder's own path as a string; getPath combines it with projectPathString.
     */
    private String pathString;

    private String title;

    private String description;

    /**
     * Holds a private copy; the setter and getter below copy by millisecond value.
     */
    private Date dateCreated;

    private Date dateLastModified;

    private String createdByUsername;

    private String createdByFullName;

    private String lastModifiedByUsername;

    private String lasModifiedByFullName;

    /**
     * Primitive int, so it is 0 when never set; column 15 returns it boxed as an Integer.
     */
    private int displayPosition;

    /**
     * Float object rather than float, so it can be null when never set; column 16 returns it as
     * is.
     */
    private Float searchScore;

    /**
     * The copy shares every field reference with this row, including the two Date objects. That
     * sharing does not show through this class's methods, because the date setters replace the
     * reference rather than mutating it and the date getters return copies.
     */
    public Object clone()
            throws CloneNotSupportedException {

        // shallow clone
        return super.clone();
    }

    public FolderKey getId() {

        return id;
    }

    public void setId(FolderKey id) {

        this.id = id;
    }

    /**
     * Used only by equals; each compare method below follows the same pattern, passing one field
     * of this row and of otherDO to DOUtil.compare.
     */
    private boolean compareId(FolderRow otherDO) {

        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getProjectPathString() {

        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {

        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(FolderRow otherDO) {

        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getProjectTitle() {

        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {

        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(FolderRow otherDO) {

        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId() {

        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {

        this.projectId = projectId;
    }

    private boolean compareProjectId(FolderRow otherDO) {

        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    /**
     * Builds a new ProjectPath from the stored string on every call, so it always reflects the
     * latest setProjectPathString.
     */
    public ProjectPath getProjectPath() {

        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    public String getParentFolderPathString() {

        return parentFolderPathString;
    }

    public void setParentFolderPathString(String parentFolderPathString) {

        this.parentFolderPathString = parentFolderPathString;
    }

    private boolean compareParentFolderPathString(FolderRow otherDO) {

        return DOUtil.compare(
                getParentFolderPathString(),
                otherDO.getParentFolderPathString());
    }

    /**
     * Resolves the parent path using this row's projectPathString together with
     * parentFolderPathString, building a new FolderPath each time.
     */
    public FolderPath getParentFolderPath() {

        return FolderPath.createFolderPathFromString(getProjectPathString(),
                getParentFolderPathString());
    }

    public FolderKey getParentFolderId() {

        return parentFolderId;
    }

    public void setParentFolderId(FolderKey parentFolderId) {

        this.parentFolderId = parentFolderId;
    }

    private boolean compareParentFolderId(FolderRow otherDO) {

        return DOUtil.compare(getParentFolderId(), otherDO.getParentFolderId());
    }

    public String getPathString() {

        return pathString;
    }

    public void setPathString(String pathString) {

        this.pathString = pathString;
    }

    private boolean comparePathString(FolderRow otherDO) {

        return DOUtil.compare(getPathString(), otherDO.getPathString());
    }

    /**
     * Same construction as getParentFolderPath but with this folder's own pathString, so the two
     * differ only in the second argument.
     */
    public FolderPath getPath() {

        return FolderPath.createFolderPathFromString(getProjectPathString(),
                getPathString());
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    private boolean compareTitle(FolderRow otherDO) {

        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {

        return description;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    private boolean compareDescription(FolderRow otherDO) {

        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public Date getDateCreated() {

        // Returns a clone, so a caller that mutates the returned Date cannot change the stored
        // creation date; null stays null.
        return (dateCreated == null) ? null : ((Date)dateCreated.clone());
    }

    public void setDateCreated(Date dateCreated) {

        // Null clears the field; otherwise only the millisecond value is copied, so later changes
        // to the caller's Date do not reach this row.
        if (dateCreated == null) {
            this.dateCreated = null;
        }
        else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(FolderRow otherDO) {

        // Compares the copies returned by the getters, which carry the same millisecond values as
        // the stored dates.
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public Date getDateLastModified() {

        // Same defensive copy as getDateCreated.
        return (dateLastModified == null) ? null : ((Date)dateLastModified.clone());
    }

    public void setDateLastModified(Date dateLastModified) {

        // Same null handling and copy by millisecond value as setDateCreated.
        if (dateLastModified == null) {
            this.dateLastModified = null;
        }
        else {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(FolderRow otherDO) {

        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    public String getCreatedByUsername() {

        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {

        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(FolderRow otherDO) {

        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    public String getCreatedByFullName() {

        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {

        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(FolderRow otherDO) {

        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    public String getLastModifiedByUsername() {

        return lastModifiedByUsername;
    }

    public void setLastModifiedByUsername(String lastModifiedByUsername) {

        this.lastModifiedByUsername = lastModifiedByUsername;
    }

    private boolean compareLastModifiedByUsername(FolderRow otherDO) {

        return DOUtil.compare(getLastModifiedByUsername(), otherDO.getLastModifiedByUsername());
    }

    public String getLasModifiedByFullName() {

        return lasModifiedByFullName;
    }

    public void setLasModifiedByFullName(String lasModifiedByFullName) {

        this.lasModifiedByFullName = lasModifiedByFullName;
    }

    private boolean compareLasModifiedByFullName(FolderRow otherDO) {

        return DOUtil.compare(getLasModifiedByFullName(), otherDO.getLasModifiedByFullName());
    }

    public int getDisplayPosition() {

        return displayPosition;
    }

    public void setDisplayPosition(int displayPosition) {

        this.displayPosition = displayPosition;
    }

    private boolean compareDisplayPosition(FolderRow otherDO) {

        return DOUtil.compare(getDisplayPosition(), otherDO.getDisplayPosition());
    }

    public Float getSearchScore() {

        return searchScore;
    }

    public void setSearchScore(Float searchScore) {

        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(FolderRow otherDO) {

        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps a column id to a field in declaration order: 0 is id, 7 is title, 9 and 10 are the
     * dates, 15 is displayPosition and 16 is searchScore. Every case goes through the getter, so
     * the date columns come back as copies.
     */
    public Object getColumnDataById(int columnId) {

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
            return getParentFolderPathString();
        case 5:
            return getParentFolderId();
        case 6:
            return getPathString();
        case 7:
            return getTitle();
        case 8:
            return getDescription();
        case 9:
            return getDateCreated();
        case 10:
            return getDateLastModified();
        case 11:
            return getCreatedByUsername();
        case 12:
            return getCreatedByFullName();
        case 13:
            return getLastModifiedByUsername();
        case 14:
            return getLasModifiedByFullName();
        case 15:
            // Boxes the primitive so it can be returned as an Object; a row whose position was
            // never set yields Integer 0.
            return new Integer(getDisplayPosition());
        case 16:
            return getSearchScore();
        default:
            // Any id outside 0 to 16, such as 17 or -1, ends here, and the message carries the
            // rejected value, as in "columnId: 17".
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {

        // Requires exactly the same runtime class, so a subclass instance never equals a plain
        // FolderRow. Null is rejected before the cast below.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        else {

            FolderRow otherDO = (FolderRow)object;

            // The && chain stops at the first failing check, starting with the superclass state.
            // displayPosition and searchScore are compared like the other fields, so two rows that
            // differ only in search score are not equal.
            if (super.equals(otherDO) &&
                    compareId(otherDO) &&
                    compareProjectPathString(otherDO) &&
                    compareProjectTitle(otherDO) &&
                    compareProjectId(otherDO) &&
                    compareParentFolderPathString(otherDO) &&
                    compareParentFolderId(otherDO) &&
                    comparePathString(otherDO) &&
                    compareTitle(otherDO) &&
                    compareDescription(otherDO) &&
                    compareDateCreated(otherDO) &&
                    compareDateLastModified(otherDO) &&
                    compareCreatedByUsername(otherDO) &&
                    compareCreatedByFullName(otherDO) &&
                    compareLastModifiedByUsername(otherDO) &&
                    compareLasModifiedByFullName(otherDO) &&
                    compareDisplayPosition(otherDO) &&
                    compareSearchScore(otherDO)) {

                return true;
            }
            else {
                return false;
            }
        }
    }

    public int hashCode() {

        // Delegates entirely to the superclass; none of the fields declared in this class feed
        // into the hash.
        return super.hashCode();
    }

    public String toString() {

        StringBuffer buffer;

        // The capacity of 1000 characters only sizes the buffer at the start; longer output makes
        // it grow.
        buffer = new StringBuffer(1000);
        buffer.append("[FolderRow");
        buffer.append(" id = ");
        buffer.append(id);
        buffer.append(", ");
        buffer.append("projectPathString = ");
        buffer.append(projectPathString);
        buffer.append(", ");
        buffer.append("projectTitle = ");
        buffer.append(projectTitle);
        buffer.append(", ");
        buffer.append("projectId = ");
        buffer.append(projectId);
        buffer.append(", ");
        buffer.append("parentFolderPathString = ");
        buffer.append(parentFolderPathString);
        buffer.append(", ");
        buffer.append("parentFolderId = ");
        buffer.append(parentFolderId);
        buffer.append(", ");
        buffer.append("pathString = ");
        buffer.append(pathString);
        buffer.append(", ");
        buffer.append("title = ");
        buffer.append(title);
        buffer.append(", ");
        buffer.append("description = ");
        buffer.append(description);
        buffer.append(", ");
        buffer.append("dateCreated = ");
        // Appends the stored Date itself rather than a copy, which only reads it through
        // Date.toString.
        buffer.append(dateCreated);
        buffer.append(", ");
        buffer.append("dateLastModified = ");
        buffer.append(dateLastModified);
        buffer.append(", ");
        buffer.append("createdByUsername = ");
        buffer.append(createdByUsername);
        buffer.append(", ");
        buffer.append("createdByFullName = ");
        buffer.append(createdByFullName);
        buffer.append(", ");
        buffer.append("lastModifiedByUsername = ");
        buffer.append(lastModifiedByUsername);
        buffer.append(", ");
        buffer.append("lasModifiedByFullName = ");
        buffer.append(lasModifiedByFullName);
        buffer.append(", ");
        buffer.append("displayPosition = ");
        buffer.append(displayPosition);
        buffer.append(", ");
        buffer.append("searchScore = ");
        buffer.append(searchScore);
        buffer.append(", ");
        // The superclass description comes last, inside the closing bracket.
        buffer.append(super.toString());
        buffer.append("]");

        return buffer.toString();
    }
}
