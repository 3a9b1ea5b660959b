/*
 * Mutable bean for a news post, holding the post's item id, title and body, the id, title and
 * paths of its project, and its creation date with the creator's user name and full name. Every
 * setter stores its argument as given, so no field is checked or trimmed.
 */
package com.galroto.ctf.dataobject.news;

import java.io.Serializable;
import java.util.Date;

/**
 * Data of one news post, with the title and paths of the project it was posted in.
 */
public class NewsPostData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemId;
    private String title;
    private String newsPostBody;
    private String projectId;
    private String projectTitle;
    /**
     * Both paths are plain strings; nothing here builds one from the other or checks their form.
     */
    private String projectPath;
    private String folderPath;
    /**
     * The Date is kept by reference in both directions; changing the Date passed in or the one
     * returned changes the stored creation date.
     */
    private Date dateCreated;
    /**
     * Spelled UserName, unlike createdByUsername in TrackerData, so the property names differ
     * between the two beans when mapped by name.
     */
    private String createdByUserName;
    private String createdByFullName;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsPostBody() {
        return newsPostBody;
    }

    public void setNewsPostBody(String newsPostBody) {
        this.newsPostBody = newsPostBody;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(String projectPath) {
        this.projectPath = projectPath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCreatedByUserName() {
        return createdByUserName;
    }

    public void setCreatedByUserName(String createdByUserName) {
        this.createdByUserName = createdByUserName;
    }

    public String getCreatedByFullName() {
        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }
}
