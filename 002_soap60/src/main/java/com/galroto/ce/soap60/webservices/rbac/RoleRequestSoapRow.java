/*
 * Describes one request for a role as a JavaBean for SOAP: which request and role, the project it
 * concerns, its status, and who created and last changed it and when. Axis serializes it through
 * the getter and setter pairs, so the property names come from the accessor names as written,
 * including projetPath and projetTitle. registerTypeMappings maps only this class on the Call.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One request of a user for a role in a project.
 */
public class RoleRequestSoapRow {
    private String id;
    private String roleId;
    /**
     * roleType is a plain string; the class enforces no set of role types.
     */
    private String roleType;
    private String projectId;
    private String projetPath;
    private String projetTitle;
    /**
     * Kept as free text; the class sets no allowed values.
     */
    private String status;
    /**
     * The creator appears twice, once by username and once by full name, and the same pair is kept
     * for the last modifier. Each field is set on its own, so the two can disagree or be partly
     * null.
     */
    private String createdByUsername;
    private String createdByUserFullName;
    /**
     * setCreatedDate stores the caller's Date object without copying it, so changing that Date
     * later also changes this row. The same holds for lastModifiedDate.
     */
    private Date createdDate;
    private String lastModifiedUsername;
    private String lastModifiedUserFullName;
    private Date lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjetPath() {
        return projetPath;
    }

    public void setProjetPath(String projetPath) {
        this.projetPath = projetPath;
    }

    public String getProjetTitle() {
        return projetTitle;
    }

    public void setProjetTitle(String projetTitle) {
        this.projetTitle = projetTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedByUsername() {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    public String getCreatedByUserFullName() {
        return createdByUserFullName;
    }

    public void setCreatedByUserFullName(String createdByUserFullName) {
        this.createdByUserFullName = createdByUserFullName;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedUsername() {
        return lastModifiedUsername;
    }

    public void setLastModifiedUsername(String lastModifiedUsername) {
        this.lastModifiedUsername = lastModifiedUsername;
    }

    public String getLastModifiedUserFullName() {
        return lastModifiedUserFullName;
    }

    public void setLastModifiedUserFullName(String lastModifiedUserFullName) {
        this.lastModifiedUserFullName = lastModifiedUserFullName;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleRequestSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
