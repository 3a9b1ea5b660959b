/*
 * Mutable bean for a tracker: identity and text, its place in the project given as a parent folder
 * id and a FolderPath, an icon, a tracker unit id, the autosum flag, and creation and last-change
 * audit data. Getters and setters only read and write their own field, with no checks or copies.
 */
package com.galroto.ctf.dataobject.tracker;

import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;
import java.util.Date;

/**
 * Data of one tracker as listed for a project.
 */
public class TrackerData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String description;
    private String projectId;
    private String parentFolderId;
    /**
     * The only field of a server type rather than a String, Date or boolean; it is stored and
     * returned by reference like the others.
     */
    private FolderPath folderPath;
    private String icon;
    private String trackerUnitId;
    /**
     * Primitive boolean, so it defaults to false and its getter uses the is prefix, giving the
     * bean property autosumForeignChildren.
     */
    private boolean autosumForeignChildren;
    /**
     * Dates are kept by reference; changing a Date after setting or getting it changes this
     * object.
     */
    private Date dateCreated;
    /**
     * Creation keeps only a user name, while the last change keeps a full name too; the Username
     * spelling differs from NewsPostData, which matters where properties are mapped by name.
     */
    private String createdByUsername;
    private Date dateLastModified;
    private String lastModifiedByUsername;
    private String lastModifiedByFullName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Parent folder id and folderPath are set separately, so nothing keeps them describing the
     * same folder.
     */
    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public FolderPath getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(FolderPath folderPath) {
        this.folderPath = folderPath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    public boolean isAutosumForeignChildren() {
        return autosumForeignChildren;
    }

    public void setAutosumForeignChildren(boolean autosumForeignChildren) {
        this.autosumForeignChildren = autosumForeignChildren;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public String getLastModifiedByUsername() {
        return lastModifiedByUsername;
    }

    public void setLastModifiedByUsername(String lastModifiedByUsername) {
        this.lastModifiedByUsername = lastModifiedByUsername;
    }

    public String getLastModifiedByFullName() {
        return lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }
}
