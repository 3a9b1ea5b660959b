package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.ItemRow;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.ReleaseKey;

import java.io.Serializable;

/**
 * One row of an FRS file list. Each field is a column whose id comes from FrsFileListAlias, and
 * getColumnDataById maps ids to fields.
 */
public class FrsFileRow extends ItemRow implements Cloneable, Serializable {
    /**
     * Public so callers can clone a row. This method copies nothing itself, so the fields are
     * carried over however ItemRow's clone handles them.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** Field for Project Title */
    private String projectTitle;

    /** Accessor method for projectTitle */
    public String getProjectTitle() {
        return this.projectTitle;
    }

    /** Setter method for projectTitle */
    public void setProjectTitle(String value) {
        this.projectTitle = value;
    }

    /** compare method for projectTitle */
    private boolean compareProjectTitle(FrsFileRow otherDO) {
        return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
    }

    /** Field for Release Title */
    private String releaseTitle;

    /** Accessor method for releaseTitle */
    public String getReleaseTitle() {
        return this.releaseTitle;
    }

    /** Setter method for releaseTitle */
    public void setReleaseTitle(String value) {
        this.releaseTitle = value;
    }

    /** compare method for releaseTitle */
    private boolean compareReleaseTitle(FrsFileRow otherDO) {
        return DOUtil.compare(this.getReleaseTitle(), otherDO.getReleaseTitle());
    }

    /** Field for Release Id */
    private ReleaseKey releaseId;

    /** Accessor method for releaseId */
    public ReleaseKey getReleaseId() {
        return this.releaseId;
    }

    /** Setter method for releaseId */
    public void setReleaseId(ReleaseKey value) {
        this.releaseId = value;
    }

    /** compare method for releaseId */
    private boolean compareReleaseId(FrsFileRow otherDO) {
        return DOUtil.compare(this.getReleaseId(), otherDO.getReleaseId());
    }

    /** Field for Package Title */
    private String packageTitle;

    /** Accessor method for packageTitle */
    public String getPackageTitle() {
        return this.packageTitle;
    }

    /** Setter method for packageTitle */
    public void setPackageTitle(String value) {
        this.packageTitle = value;
    }

    /** compare method for packageTitle */
    private boolean comparePackageTitle(FrsFileRow otherDO) {
        return DOUtil.compare(this.getPackageTitle(), otherDO.getPackageTitle());
    }

    /** Field for Package Path String */
    private String packagePathString;

    /** Accessor method for packagePathString */
    public String getPackagePathString() {
        return this.packagePathString;
    }

    /** Setter method for packagePathString */
    public void setPackagePathString(String value) {
        this.packagePathString = value;
    }

    /** compare method for packagePathString */
    private boolean comparePackagePathString(FrsFileRow otherDO) {
        return DOUtil.compare(this.getPackagePathString(), otherDO.getPackagePathString());
    }

    /** Field for Package Id */
    private PackageKey packageId;

    /** Accessor method for packageId */
    public PackageKey getPackageId() {
        return this.packageId;
    }

    /** Setter method for packageId */
    public void setPackageId(PackageKey value) {
        this.packageId = value;
    }

    /** compare method for packageId */
    private boolean comparePackageId(FrsFileRow otherDO) {
        return DOUtil.compare(this.getPackageId(), otherDO.getPackageId());
    }

    /** Field for Description */
    private String description;

    /** Accessor method for description */
    public String getDescription() {
        return this.description;
    }

    /** Setter method for description */
    public void setDescription(String value) {
        this.description = value;
    }

    /** compare method for description */
    private boolean compareDescription(FrsFileRow otherDO) {
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }

    /** Field for Status */
    private String status;

    /** Accessor method for status */
    public String getStatus() {
        return this.status;
    }

    /** Setter method for status */
    public void setStatus(String value) {
        this.status = value;
    }

    /** compare method for status */
    private boolean compareStatus(FrsFileRow otherDO) {
        return DOUtil.compare(this.getStatus(), otherDO.getStatus());
    }

    /** Field for Filename */
    private String filename;

    /** Accessor method for filename */
    public String getFilename() {
        return this.filename;
    }

    /** Setter method for filename */
    public void setFilename(String value) {
        this.filename = value;
    }

    /** compare method for filename */
    private boolean compareFilename(FrsFileRow otherDO) {
        return DOUtil.compare(this.getFilename(), otherDO.getFilename());
    }

    /** Field for Content Id */
    private GuidKey contentId;

    /** Accessor method for contentId */
    public GuidKey getContentId() {
        return this.contentId;
    }

    /** Setter method for contentId */
    public void setContentId(GuidKey value) {
        this.contentId = value;
    }

    /** compare method for contentId */
    private boolean compareContentId(FrsFileRow otherDO) {
        return DOUtil.compare(this.getContentId(), otherDO.getContentId());
    }

    /** Field for File Size */
    private long fileSize;

    /** Accessor method for fileSize */
    public long getFileSize() {
        return this.fileSize;
    }

    /** Setter method for fileSize */
    public void setFileSize(long value) {
        this.fileSize = value;
    }

    /** compare method for fileSize */
    private boolean compareFileSize(FrsFileRow otherDO) {
        // fileSize is a primitive long. An unset size reads as 0, never null, and compares as 0.
        return DOUtil.compare(this.getFileSize(), otherDO.getFileSize());
    }

    /** Field for MIME Type */
    private String mimeType;

    /** Accessor method for mimeType */
    public String getMimeType() {
        return this.mimeType;
    }

    /** Setter method for mimeType */
    public void setMimeType(String value) {
        this.mimeType = value;
    }

    /** compare method for mimeType */
    private boolean compareMimeType(FrsFileRow otherDO) {
        return DOUtil.compare(this.getMimeType(), otherDO.getMimeType());
    }

    /** Field for SearchScore */
    private Float searchScore;

    /** Accessor method for searchScore */
    public Float getSearchScore() {
        // Unlike fileSize, this is an object and may be null.
        return this.searchScore;
    }

    /** Setter method for searchScore */
    public void setSearchScore(Float value) {
        this.searchScore = value;
    }

    /** compare method for searchScore */
    private boolean compareSearchScore(FrsFileRow otherDO) {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Only FrsFileListAlias ids are matched here. Any other id, including base columns, goes to
     * ItemRow. FILE_SIZE is boxed into a Long because its field is primitive. Every other column
     * returns the stored object, which may be null.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == FrsFileListAlias.i_PROJECT_TITLE) {
            return getProjectTitle();
        } else if (columnId == FrsFileListAlias.i_RELEASE_TITLE) {
            return getReleaseTitle();
        } else if (columnId == FrsFileListAlias.i_RELEASE_ID) {
            return getReleaseId();
        } else if (columnId == FrsFileListAlias.i_PACKAGE_TITLE) {
            return getPackageTitle();
        } else if (columnId == FrsFileListAlias.i_PACKAGE_PATH_STRING) {
            return getPackagePathString();
        } else if (columnId == FrsFileListAlias.i_PACKAGE_ID) {
            return getPackageId();
        } else if (columnId == FrsFileListAlias.i_DESCRIPTION) {
            return getDescription();
        } else if (columnId == FrsFileListAlias.i_STATUS) {
            return getStatus();
        } else if (columnId == FrsFileListAlias.i_FILENAME) {
            return getFilename();
        } else if (columnId == FrsFileListAlias.i_CONTENT_ID) {
            return getContentId();
        } else if (columnId == FrsFileListAlias.i_FILE_SIZE) {
            return new Long(getFileSize());
        } else if (columnId == FrsFileListAlias.i_MIME_TYPE) {
            return getMimeType();
        } else if (columnId == FrsFileListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        } else {
            return super.getColumnDataById(columnId);
        }
    }

    /**
     * Requires an exact class match, so a subclass instance never equals an FrsFileRow and
     * symmetry holds. Parent fields are checked first, and the first differing FRS field ends the
     * check.
     */
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FrsFileRow otherDO = (FrsFileRow) object;
        if (super.equals(otherDO)) {
            if (!compareProjectTitle(otherDO)) {
                return false;
            }
            if (!compareReleaseTitle(otherDO)) {
                return false;
            }
            if (!compareReleaseId(otherDO)) {
                return false;
            }
            if (!comparePackageTitle(otherDO)) {
                return false;
            }
            if (!comparePackagePathString(otherDO)) {
                return false;
            }
            if (!comparePackageId(otherDO)) {
                return false;
            }
            if (!compareDescription(otherDO)) {
                return false;
            }
            if (!compareStatus(otherDO)) {
                return false;
            }
            if (!compareFilename(otherDO)) {
                return false;
            }
            if (!compareContentId(otherDO)) {
                return false;
            }
            if (!compareFileSize(otherDO)) {
                return false;
            }
            if (!compareMimeType(otherDO)) {
                return false;
            }
            if (!compareSearchScore(otherDO)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the parent's hash is used. Rows that are equal have already passed super.equals, so
     * their hashes match as long as ItemRow's equals and hashCode agree. Rows that differ only in
     * FRS fields share a hash.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Lists the FRS fields first, then the parent's toString inside the same brackets.
     */
    public String toString() {
        return new StringBuilder().append("[FrsFileRow ").append("projectTitle = ").append(projectTitle).append(", ")
                .append("releaseTitle = ").append(releaseTitle).append(", ").append("releaseId = ").append(releaseId)
                .append(", ").append("packageTitle = ").append(packageTitle).append(", ")
                .append("packagePathString = ").append(packagePathString).append(", ").append("packageId = ")
                .append(packageId).append(", ").append("description = ").append(description).append(", ")
                .append("status = ").append(status).append(", ").append("filename = ").append(filename).append(", ")
                .append("contentId = ").append(contentId).append(", ").append("fileSize = ").append(fileSize)
                .append(", ").append("mimeType = ").append(mimeType).append(", ").append("searchScore = ")
                .append(searchScore).append(", ").append(super.toString()).append("]").toString();
    }
}
