/*
 * Flattens one folder into a standalone JavaBean for SOAP lists. It holds the ids of the folder,
 * its project and its parent, the path, title and description, and who created and last changed it
 * and when. Unlike FolderSoapDO it does not extend ObjectSoapDO and carries no version, so every
 * field is declared here and registerTypeMappings binds only this class.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One folder in a SOAP folder list.
 */
public class FolderSoapRow {
    /**
     * Plain String ids; nothing here checks their form or that they are set.
     */
    private String id;
    private String projectId;
    private String parentFolderId;
    private String path;
    private String title;
    private String description;
    private String createdBy;
    /**
     * The dates are named createdOn and lastModifiedOn here but createdDate and lastModifiedDate
     * on ObjectSoapDO, so the bean properties, and the XML they produce, differ between the two
     * forms.
     */
    private Date createdOn;
    private String lastModifiedBy;
    /**
     * The getters return the stored Date itself, so a caller that changes it changes this row.
     */
    private Date lastModifiedOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = FolderSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
