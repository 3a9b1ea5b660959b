/*
 * Holds one document version as a flat data row: keys, project and folder location, descriptive
 * text, audit fields for creation, modification and deletion, stored-file details, lock and
 * download flags, and a search score. Each field has a getter, a setter and a private compare
 * helper. equals chains those helpers in declaration order after the superclass check.
 * getColumnDataById exposes the same fields by numeric column id 0 to 36, in declaration order, so
 * callers can read a row generically. Date fields are copied on the way in and on the way out, and
 * the folder and item paths are built on demand from the stored path strings and name rather than
 * kept as state.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentVersionKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * equals, hashCode, toString and clone each call the CustomDataRow superclass, so superclass state
 * feeds all four results. The class is Serializable, so under Java serialization every
 * non-transient field type here must also be serializable, or writing a row fails at runtime.
 */
public class DocumentRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    /**
     * The document's own key. It is column 0 and the first field equals compares after the
     * superclass.
     */
    private DocumentKey id;
    private DocumentVersionKey versionId;
    /**
     * A primitive int, so it reads 0 until set, and column 2 boxes it into an Integer.
     */
    private int versionNumber;
    /**
     * Together with folderPathString and name, this is the only input to getFolderPath and
     * getItemPath, so changing it changes both derived paths on their next call.
     */
    private String projectPathString;
    private String projectTitle;
    private ProjectKey projectId;
    private String folderTitle;
    private FolderKey folderId;
    private String folderPathString;
    private String name;
    private String title;
    private String description;
    private String createdBy;
    /**
     * None of the four Date fields (this one, dateLastModified, dateVersionCreated and
     * dateVersionDeleted) is shared with callers. Setters store a new Date built from the
     * argument's millisecond time, and getters hand out a clone.
     */
    private Date dateCreated;
    private String lastModifiedBy;
    private String lastModifiedByFullName;
    private Date dateLastModified;
    /**
     * Kept separate from versionNumber; each has its own column (17 and 2) and its own comparison
     * in equals, and nothing here ties the two values together.
     */
    private int currentVersion;
    private Date dateVersionCreated;
    private String versionCreatedBy;
    private String versionStatus;
    private String versionComment;
    private String versionCreatedByFullname;
    private String mimeType;
    private String fileName;
    /**
     * A Long rather than a long, so it can hold null. Column 25 returns it exactly as stored, with
     * no boxing step.
     */
    private Long fileSize;
    private String storedFileUrl;
    private UserKey monitoringUserId;
    private UserKey lockedBy;
    /**
     * Like the other boolean flags, this reads false until a setter runs, and getColumnDataById
     * returns it autoboxed as a Boolean.
     */
    private boolean downloadRestricted;
    private boolean allowForceUnlock;
    private String versionDeletedBy;
    private String versionDeletedByFullname;
    private boolean isVersionDeleted;
    private Date dateVersionDeleted;
    private boolean canDownload;
    /**
     * A nullable Float. It is the last column (36) and the last field equals compares, so two rows
     * that differ only in score are not equal.
     */
    private Float searchScore;

    /**
     * Nothing is copied here. Whatever field copying the clone gets is done by the superclass
     * clone, and this method only declares the checked exception.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public DocumentKey getId()
    {
        return id;
    }

    public void setId(DocumentKey id)
    {
        this.id = id;
    }

    /**
     * Each private compareX helper passes the two rows' getter results to DOUtil.compare, and
     * equals is the only caller. A new field needs its own helper wired into equals, or equality
     * ignores it.
     */
    private boolean compareId(DocumentRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public DocumentVersionKey getVersionId()
    {
        return versionId;
    }

    public void setVersionId(DocumentVersionKey versionId)
    {
        this.versionId = versionId;
    }

    private boolean compareVersionId(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionId(), otherDO.getVersionId());
    }

    public int getVersionNumber()
    {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber)
    {
        this.versionNumber = versionNumber;
    }

    private boolean compareVersionNumber(DocumentRow otherDO)
    {
        // The helpers for int and boolean fields pass primitive getter results straight to
        // DOUtil.compare, the same call the object-valued helpers use.
        return DOUtil.compare(getVersionNumber(), otherDO.getVersionNumber());
    }

    public String getProjectPathString()
    {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString)
    {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(DocumentRow otherDO)
    {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getProjectTitle()
    {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle)
    {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(DocumentRow otherDO)
    {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId()
    {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId)
    {
        this.projectId = projectId;
    }

    private boolean compareProjectId(DocumentRow otherDO)
    {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public String getFolderTitle()
    {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle)
    {
        this.folderTitle = folderTitle;
    }

    private boolean compareFolderTitle(DocumentRow otherDO)
    {
        return DOUtil.compare(getFolderTitle(), otherDO.getFolderTitle());
    }

    public FolderKey getFolderId()
    {
        return folderId;
    }

    public void setFolderId(FolderKey folderId)
    {
        this.folderId = folderId;
    }

    private boolean compareFolderId(DocumentRow otherDO)
    {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }

    public String getFolderPathString()
    {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString)
    {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(DocumentRow otherDO)
    {
        return DOUtil.compare(getFolderPathString(), otherDO.getFolderPathString());
    }

    /**
     * Built on each call by passing projectPathString and folderPathString to
     * FolderPath.createFolderPathFromString. It is not cached, so later setter calls show up on
     * the next call, and it is neither a column nor part of equals.
     */
    public FolderPath getFolderPath()
    {
        return FolderPath.createFolderPathFromString(getProjectPathString(), getFolderPathString());
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private boolean compareName(DocumentRow otherDO)
    {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    private boolean compareTitle(DocumentRow otherDO)
    {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    private boolean compareDescription(DocumentRow otherDO)
    {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(DocumentRow otherDO)
    {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Returns null while unset; otherwise it returns a clone, so a caller calling setTime on the
     * result does not move the stored instant.
     */
    public java.util.Date getDateCreated()
    {
        if (dateCreated == null)
        {
            return null;
        }
        return (java.util.Date) dateCreated.clone();
    }

    /**
     * Copies by millisecond value. For example, passing a Date at 1000 ms stores a separate Date
     * at 1000 ms, and a later setTime on the argument leaves this row unchanged.
     */
    public void setDateCreated(java.util.Date dateCreated)
    {
        if (dateCreated == null)
        {
            this.dateCreated = null;
        }
        else
        {
            this.dateCreated = new java.util.Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(DocumentRow otherDO)
    {
        // Compares the clones returned by the getters rather than the fields. Each call may
        // allocate up to two Dates, but the instants compared are the same.
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public String getLastModifiedBy()
    {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.lastModifiedBy = lastModifiedBy;
    }

    private boolean compareLastModifiedBy(DocumentRow otherDO)
    {
        return DOUtil.compare(getLastModifiedBy(), otherDO.getLastModifiedBy());
    }

    public String getLastModifiedByFullName()
    {
        return lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName)
    {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    private boolean compareLastModifiedByFullName(DocumentRow otherDO)
    {
        return DOUtil.compare(getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
    }

    public java.util.Date getDateLastModified()
    {
        if (dateLastModified == null)
        {
            return null;
        }
        return (java.util.Date) dateLastModified.clone();
    }

    /**
     * Uses the same null-or-copy rule as setDateCreated, so no caller ever holds the Date stored
     * here.
     */
    public void setDateLastModified(java.util.Date dateLastModified)
    {
        if (dateLastModified == null)
        {
            this.dateLastModified = null;
        }
        else
        {
            this.dateLastModified = new java.util.Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(DocumentRow otherDO)
    {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    public int getCurrentVersion()
    {
        return currentVersion;
    }

    /**
     * Nothing checks this value against versionNumber; the two are stored and compared
     * independently.
     */
    public void setCurrentVersion(int currentVersion)
    {
        this.currentVersion = currentVersion;
    }

    private boolean compareCurrentVersion(DocumentRow otherDO)
    {
        return DOUtil.compare(getCurrentVersion(), otherDO.getCurrentVersion());
    }

    public java.util.Date getDateVersionCreated()
    {
        if (dateVersionCreated == null)
        {
            return null;
        }
        return (java.util.Date) dateVersionCreated.clone();
    }

    /**
     * Stores a copy, the same way the other Date setters do; null clears the field.
     */
    public void setDateVersionCreated(java.util.Date dateVersionCreated)
    {
        if (dateVersionCreated == null)
        {
            this.dateVersionCreated = null;
        }
        else
        {
            this.dateVersionCreated = new java.util.Date(dateVersionCreated.getTime());
        }
    }

    private boolean compareDateVersionCreated(DocumentRow otherDO)
    {
        return DOUtil.compare(getDateVersionCreated(), otherDO.getDateVersionCreated());
    }

    public String getVersionCreatedBy()
    {
        return versionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy)
    {
        this.versionCreatedBy = versionCreatedBy;
    }

    private boolean compareVersionCreatedBy(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionCreatedBy(), otherDO.getVersionCreatedBy());
    }

    public String getVersionStatus()
    {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus)
    {
        this.versionStatus = versionStatus;
    }

    private boolean compareVersionStatus(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionStatus(), otherDO.getVersionStatus());
    }

    public String getVersionComment()
    {
        return versionComment;
    }

    public void setVersionComment(String versionComment)
    {
        this.versionComment = versionComment;
    }

    private boolean compareVersionComment(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionComment(), otherDO.getVersionComment());
    }

    public String getVersionCreatedByFullname()
    {
        return versionCreatedByFullname;
    }

    public void setVersionCreatedByFullname(String versionCreatedByFullname)
    {
        this.versionCreatedByFullname = versionCreatedByFullname;
    }

    private boolean compareVersionCreatedByFullname(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionCreatedByFullname(), otherDO.getVersionCreatedByFullname());
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    private boolean compareMimeType(DocumentRow otherDO)
    {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    private boolean compareFileName(DocumentRow otherDO)
    {
        return DOUtil.compare(getFileName(), otherDO.getFileName());
    }

    public Long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(Long fileSize)
    {
        this.fileSize = fileSize;
    }

    private boolean compareFileSize(DocumentRow otherDO)
    {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }

    public String getStoredFileUrl()
    {
        return storedFileUrl;
    }

    public void setStoredFileUrl(String storedFileUrl)
    {
        this.storedFileUrl = storedFileUrl;
    }

    private boolean compareStoredFileUrl(DocumentRow otherDO)
    {
        return DOUtil.compare(getStoredFileUrl(), otherDO.getStoredFileUrl());
    }

    /**
     * Plain reference storage for the UserKey; unlike the Date fields, no copy is made on set or
     * get.
     */
    public UserKey getMonitoringUserId()
    {
        return monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId)
    {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(DocumentRow otherDO)
    {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public UserKey getLockedBy()
    {
        return lockedBy;
    }

    public void setLockedBy(UserKey lockedBy)
    {
        this.lockedBy = lockedBy;
    }

    private boolean compareLockedBy(DocumentRow otherDO)
    {
        return DOUtil.compare(getLockedBy(), otherDO.getLockedBy());
    }

    public boolean getDownloadRestricted()
    {
        return downloadRestricted;
    }

    public void setDownloadRestricted(boolean downloadRestricted)
    {
        this.downloadRestricted = downloadRestricted;
    }

    private boolean compareDownloadRestricted(DocumentRow otherDO)
    {
        return DOUtil.compare(getDownloadRestricted(), otherDO.getDownloadRestricted());
    }

    public boolean getAllowForceUnlock()
    {
        return allowForceUnlock;
    }

    public void setAllowForceUnlock(boolean allowForceUnlock)
    {
        this.allowForceUnlock = allowForceUnlock;
    }

    private boolean compareAllowForceUnlock(DocumentRow otherDO)
    {
        return DOUtil.compare(getAllowForceUnlock(), otherDO.getAllowForceUnlock());
    }

    public String getVersionDeletedBy()
    {
        return versionDeletedBy;
    }

    public void setVersionDeletedBy(String versionDeletedBy)
    {
        this.versionDeletedBy = versionDeletedBy;
    }

    private boolean compareVersionDeletedBy(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionDeletedBy(), otherDO.getVersionDeletedBy());
    }

    public String getVersionDeletedByFullname()
    {
        return versionDeletedByFullname;
    }

    public void setVersionDeletedByFullname(String versionDeletedByFullname)
    {
        this.versionDeletedByFullname = versionDeletedByFullname;
    }

    private boolean compareVersionDeletedByFullname(DocumentRow otherDO)
    {
        return DOUtil.compare(getVersionDeletedByFullname(), otherDO.getVersionDeletedByFullname());
    }

    public boolean getIsVersionDeleted()
    {
        return isVersionDeleted;
    }

    public void setIsVersionDeleted(boolean isVersionDeleted)
    {
        this.isVersionDeleted = isVersionDeleted;
    }

    private boolean compareIsVersionDeleted(DocumentRow otherDO)
    {
        return DOUtil.compare(getIsVersionDeleted(), otherDO.getIsVersionDeleted());
    }

    public java.util.Date getDateVersionDeleted()
    {
        if (dateVersionDeleted == null)
        {
            return null;
        }
        return (java.util.Date) dateVersionDeleted.clone();
    }

    /**
     * The fourth Date setter with the same copy rule; isVersionDeleted is a separate flag and is
     * not derived from whether this date is null.
     */
    public void setDateVersionDeleted(java.util.Date dateVersionDeleted)
    {
        if (dateVersionDeleted == null)
        {
            this.dateVersionDeleted = null;
        }
        else
        {
            this.dateVersionDeleted = new java.util.Date(dateVersionDeleted.getTime());
        }
    }

    private boolean compareDateVersionDeleted(DocumentRow otherDO)
    {
        return DOUtil.compare(getDateVersionDeleted(), otherDO.getDateVersionDeleted());
    }

    /**
     * Works like getFolderPath but also passes the name to ItemPath.createItemPathFromString. It
     * is rebuilt on every call and is neither a column nor compared in equals.
     */
    public ItemPath getItemPath()
    {
        return ItemPath.createItemPathFromString(getProjectPathString(), getFolderPathString(), getName());
    }

    public boolean getCanDownload()
    {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload)
    {
        this.canDownload = canDownload;
    }

    private boolean compareCanDownload(DocumentRow otherDO)
    {
        return DOUtil.compare(getCanDownload(), otherDO.getCanDownload());
    }

    public Float getSearchScore()
    {
        return searchScore;
    }

    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(DocumentRow otherDO)
    {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps ids 0 to 36 onto the fields in declaration order; for example, 9 gives name, 25 gives
     * fileSize and 36 gives searchScore. Renumbering a case changes which value every reader of
     * that id receives.
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case 0:
            {
                return getId();
            }
            case 1:
            {
                return getVersionId();
            }
            case 2:
            {
                // Explicitly boxed with new Integer, so each call returns a fresh object. Two
                // reads compare equal with equals but not with ==.
                return new Integer(getVersionNumber());
            }
            case 3:
            {
                return getProjectPathString();
            }
            case 4:
            {
                return getProjectTitle();
            }
            case 5:
            {
                return getProjectId();
            }
            case 6:
            {
                return getFolderTitle();
            }
            case 7:
            {
                return getFolderId();
            }
            case 8:
            {
                return getFolderPathString();
            }
            case 9:
            {
                return getName();
            }
            case 10:
            {
                return getTitle();
            }
            case 11:
            {
                return getDescription();
            }
            case 12:
            {
                return getCreatedBy();
            }
            case 13:
            {
                // Date columns go through the getters, so the caller gets a copy or null, never
                // the stored instance.
                return getDateCreated();
            }
            case 14:
            {
                return getLastModifiedBy();
            }
            case 15:
            {
                return getLastModifiedByFullName();
            }
            case 16:
            {
                return getDateLastModified();
            }
            case 17:
            {
                return new Integer(getCurrentVersion());
            }
            case 18:
            {
                return getDateVersionCreated();
            }
            case 19:
            {
                return getVersionCreatedBy();
            }
            case 20:
            {
                return getVersionStatus();
            }
            case 21:
            {
                return getVersionComment();
            }
            case 22:
            {
                return getVersionCreatedByFullname();
            }
            case 23:
            {
                return getMimeType();
            }
            case 24:
            {
                return getFileName();
            }
            case 25:
            {
                // May be null, because the field is a Long.
                return getFileSize();
            }
            case 26:
            {
                return getStoredFileUrl();
            }
            case 27:
            {
                return getMonitoringUserId();
            }
            case 28:
            {
                return getLockedBy();
            }
            case 29:
            {
                // The boolean getter result is autoboxed to Boolean here, as it is for columns 30,
                // 33 and 35.
                return getDownloadRestricted();
            }
            case 30:
            {
                return getAllowForceUnlock();
            }
            case 31:
            {
                return getVersionDeletedBy();
            }
            case 32:
            {
                return getVersionDeletedByFullname();
            }
            case 33:
            {
                return getIsVersionDeleted();
            }
            case 34:
            {
                return getDateVersionDeleted();
            }
            case 35:
            {
                return getCanDownload();
            }
            case 36:
            {
                return getSearchScore();
            }
            default:
            {
                // Any id outside 0 to 36 ends here; for example, 37 throws
                // IllegalArgumentException with the message "columnId: 37", and -1 gives
                // "columnId: -1".
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    /**
     * Requires an exact runtime class match, so a subclass instance never equals a plain
     * DocumentRow even when every field matches, and null returns false. The method then returns
     * false at the first mismatch, checking the superclass first and then each field.
     */
    public boolean equals(Object object)
    {
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }
        // This cast cannot fail, because the getClass check above has already guaranteed the same
        // class.
        DocumentRow otherDO = (DocumentRow) object;
        // Superclass state is checked before any field, so a superclass mismatch rejects the row
        // without any DOUtil.compare call.
        if (!super.equals(otherDO))
        {
            return false;
        }
        if (!compareId(otherDO))
        {
            return false;
        }
        if (!compareVersionId(otherDO))
        {
            return false;
        }
        if (!compareVersionNumber(otherDO))
        {
            return false;
        }
        if (!compareProjectPathString(otherDO))
        {
            return false;
        }
        if (!compareProjectTitle(otherDO))
        {
            return false;
        }
        if (!compareProjectId(otherDO))
        {
            return false;
        }
        if (!compareFolderTitle(otherDO))
        {
            return false;
        }
        if (!compareFolderId(otherDO))
        {
            return false;
        }
        if (!compareFolderPathString(otherDO))
        {
            return false;
        }
        if (!compareName(otherDO))
        {
            return false;
        }
        if (!compareTitle(otherDO))
        {
            return false;
        }
        if (!compareDescription(otherDO))
        {
            return false;
        }
        if (!compareCreatedBy(otherDO))
        {
            return false;
        }
        // The date comparisons use getter copies, so equals allocates Dates when these fields are
        // set.
        if (!compareDateCreated(otherDO))
        {
            return false;
        }
        if (!compareLastModifiedBy(otherDO))
        {
            return false;
        }
        if (!compareLastModifiedByFullName(otherDO))
        {
            return false;
        }
        if (!compareDateLastModified(otherDO))
        {
            return false;
        }
        if (!compareCurrentVersion(otherDO))
        {
            return false;
        }
        if (!compareDateVersionCreated(otherDO))
        {
            return false;
        }
        if (!compareVersionCreatedBy(otherDO))
        {
            return false;
        }
        if (!compareVersionStatus(otherDO))
        {
            return false;
        }
        if (!compareVersionComment(otherDO))
        {
            return false;
        }
        if (!compareVersionCreatedByFullname(otherDO))
        {
            return false;
        }
        if (!compareMimeType(otherDO))
        {
            return false;
        }
        if (!compareFileName(otherDO))
        {
            return false;
        }
        if (!compareFileSize(otherDO))
        {
            return false;
        }
        if (!compareStoredFileUrl(otherDO))
        {
            return false;
        }
        if (!compareMonitoringUserId(otherDO))
        {
            return false;
        }
        if (!compareLockedBy(otherDO))
        {
            return false;
        }
        if (!compareDownloadRestricted(otherDO))
        {
            return false;
        }
        if (!compareAllowForceUnlock(otherDO))
        {
            return false;
        }
        if (!compareVersionDeletedBy(otherDO))
        {
            return false;
        }
        if (!compareVersionDeletedByFullname(otherDO))
        {
            return false;
        }
        if (!compareIsVersionDeleted(otherDO))
        {
            return false;
        }
        if (!compareDateVersionDeleted(otherDO))
        {
            return false;
        }
        if (!compareCanDownload(otherDO))
        {
            return false;
        }
        // Score is compared like any other field, so rows from different searches with the same
        // document data are not equal.
        if (!compareSearchScore(otherDO))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns the superclass hash unchanged; none of the 37 fields that equals compares is mixed
     * into it.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the fields directly instead of through getters, so Dates print from the stored
     * instances without cloning, and the derived folder and item paths do not appear. The output
     * looks like "[DocumentRow id = ..., searchScore = null, <superclass text>]", with the
     * superclass string last inside the brackets.
     */
    public String toString()
    {
        return "[" + "DocumentRow " + "id" + " = " + id + ", " + "versionId" + " = " + versionId + ", " + "versionNumber" + " = " + versionNumber + ", " + "projectPathString" + " = " + projectPathString + ", " + "projectTitle" + " = " + projectTitle + ", " + "projectId" + " = " + projectId + ", " + "folderTitle" + " = " + folderTitle + ", " + "folderId" + " = " + folderId + ", " + "folderPathString" + " = " + folderPathString + ", " + "name" + " = " + name + ", " + "title" + " = " + title + ", " + "description" + " = " + description + ", " + "createdBy" + " = " + createdBy + ", " + "dateCreated" + " = " + dateCreated + ", " + "lastModifiedBy" + " = " + lastModifiedBy + ", " + "lastModifiedByFullName" + " = " + lastModifiedByFullName + ", " + "dateLastModified" + " = " + dateLastModified + ", " + "currentVersion" + " = " + currentVersion + ", " + "dateVersionCreated" + " = " + dateVersionCreated + ", " + "versionCreatedBy" + " = " + versionCreatedBy + ", " + "versionStatus" + " = " + versionStatus + ", " + "versionComment" + " = " + versionComment + ", " + "versionCreatedByFullname" + " = " + versionCreatedByFullname + ", " + "mimeType" + " = " + mimeType + ", " + "fileName" + " = " + fileName + ", " + "fileSize" + " = " + fileSize + ", " + "storedFileUrl" + " = " + storedFileUrl + ", " + "monitoringUserId" + " = " + monitoringUserId + ", " + "lockedBy" + " = " + lockedBy + ", " + "downloadRestricted" + " = " + downloadRestricted + ", " + "allowForceUnlock" + " = " + allowForceUnlock + ", " + "versionDeletedBy" + " = " + versionDeletedBy + ", " + "versionDeletedByFullname" + " = " + versionDeletedByFullname + ", " + "isVersionDeleted" + " = " + isVersionDeleted + ", " + "dateVersionDeleted" + " = " + dateVersionDeleted + ", " + "canDownload" + " = " + canDownload + ", " + "searchScore" + " = " + searchScore + ", " + super.toString() + "]";
    }
}
