/*
 * Describes one commit for SOAP: its id and title, the project it belongs to by id, path and
 * title, the folder path, who made it and when, and the commit message. Axis serializes it through
 * the getter and setter pairs once registerTypeMappings has mapped the class on a Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One commit in a SOAP list.
 */
public class CommitSoapRow {
    private String id;
    private String title;
    private String projectId;
    /**
     * The project is described three ways: by id, by path string and by title. They are set
     * separately, and nothing keeps them consistent.
     */
    private String projectPathString;
    private String projectTitle;
    private String folderPathString;
    /**
     * createdBy and createdByFullname are independent strings; one may be set without the other.
     */
    private String createdBy;
    private String createdByFullname;
    /**
     * setDateCreated keeps the caller's Date object rather than a copy, so later changes to that
     * Date show through this row.
     */
    private Date dateCreated;
    /**
     * Passed through as given; no length limit or trimming is applied here.
     */
    private String commitMessage;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        this.commitMessage = commitMessage;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = CommitSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
