/*
 * Mutable bean with plain getters and setters; the first six fields describe the application
 * itself, while project, projectPathString and projIntegratedAppId hold its link to one project
 * and stay null when nothing sets them.
 */
package com.galroto.ctf.dataobject.integratedapplication;

import java.io.Serializable;

/**
 * Data of one integrated application, and of its link into a project when listed for one.
 */
public class IntegratedApplicationData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String baseurl;
    /**
     * Boolean wrappers, so enabled and isBaseApp have three states; reading a null into a boolean
     * or testing it in an if throws NullPointerException on unboxing.
     */
    private Boolean enabled;
    private String category;
    private Boolean isBaseApp;
    private String project;
    private String projectPathString;
    /**
     * An id separate from the application id in the first field; nothing here ties the two
     * together.
     */
    private String projIntegratedAppId;
    private String linkprefix;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Because the field is a Boolean wrapper, JavaBeans introspection sees this getter as the
     * property isBaseApp, not baseApp; the is prefix counts only for primitive boolean.
     */
    public Boolean getIsBaseApp() {
        return isBaseApp;
    }

    public void setIsBaseApp(Boolean isBaseApp) {
        this.isBaseApp = isBaseApp;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjIntegratedAppId() {
        return projIntegratedAppId;
    }

    public void setProjIntegratedAppId(String projIntegratedAppId) {
        this.projIntegratedAppId = projIntegratedAppId;
    }

    public String getLinkprefix() {
        return linkprefix;
    }

    public void setLinkprefix(String linkprefix) {
        this.linkprefix = linkprefix;
    }
}
