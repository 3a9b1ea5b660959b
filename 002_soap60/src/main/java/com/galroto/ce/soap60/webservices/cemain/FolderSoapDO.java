/*
 * Extends ObjectSoapDO with a folder's parent folder id, path, title, description and project id,
 * so a folder travels in SOAP with the shared id, version and audit fields of its base.
 * registerTypeMappings binds this class and then the base class on a Call, so one call covers
 * both.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A folder in SOAP form. parentFolderId is null for top-level folders.
 */
public class FolderSoapDO extends ObjectSoapDO {
    /**
     * Also null on a bean whose setter was never called, so null alone does not tell a top-level
     * folder from an unset field.
     */
    private String parentFolderId;
    private String path;
    private String title;
    private String description;
    private String projectId;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = FolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The base class is registered too, since its properties are part of every folder bean.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
