/*
 * Pairs a project id with the permission strings held in that project, as a bean that Axis
 * serializes through its accessors. IntegratedAppProjectPermissionSoapList registers this class
 * along with itself.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The integrated application permissions of the calling user in one project.
 */
public class IntegratedAppProjectPermissionSoapRow {
    private String projectId;
    /**
     * Stored and returned as the same array object, not a copy. It stays null until setPermissions
     * is called, and null is distinct from an empty array.
     */
    private String[] permissions;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = IntegratedAppProjectPermissionSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
