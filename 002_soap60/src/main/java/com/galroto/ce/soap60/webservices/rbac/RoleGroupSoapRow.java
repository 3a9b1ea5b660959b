/*
 * Records one role given to one group in one project as three id strings, a plain bean that Axis
 * serializes through its getters and setters. registerTypeMappings maps only this class on the
 * Call, under the name that SfQName gives it.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One grant of a role to a user group in a project.
 */
public class RoleGroupSoapRow {
    /**
     * The three ids are independent strings; nothing here checks that they are set or that they
     * refer to existing objects.
     */
    private String roleId;
    private String groupId;
    private String projectId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleGroupSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
