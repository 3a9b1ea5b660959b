/*
 * Carries one role for SOAP: its id, title and description, the project it was created in, its
 * type and two flags. Axis serializes it as a JavaBean through the accessor pairs once
 * registerTypeMappings has mapped the class on the Call.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One role in a SOAP list.
 */
public class RoleSoapRow {
    private String id;
    private String title;
    private String description;
    /**
     * Id of the project the role was created in, kept as a string.
     */
    private String createdInProjectId;
    private String roleType;
    /**
     * Primitive flags, unlike the boxed Boolean in other rows. A new row reads false for both
     * until they are set, and null cannot be expressed.
     */
    private boolean preventInheritance;
    private boolean requestable;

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

    public String getCreatedInProjectId() {
        return createdInProjectId;
    }

    public void setCreatedInProjectId(String createdInProjectId) {
        this.createdInProjectId = createdInProjectId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * The boolean getters use the get prefix rather than is. JavaBeans introspection accepts both
     * forms, so the property is still named preventInheritance.
     */
    public boolean getPreventInheritance() {
        return preventInheritance;
    }

    public void setPreventInheritance(boolean preventInheritance) {
        this.preventInheritance = preventInheritance;
    }

    public boolean getRequestable() {
        return requestable;
    }

    public void setRequestable(boolean requestable) {
        this.requestable = requestable;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
