/*
 * SOAP bean for one project row that adds parent id, hierarchy path and lock flag to the project
 * group row fields, with its own Axis mapping.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One project in a SOAP list.
 */
public class ProjectSoapRow extends ProjectGroupSoapRow {
    /**
     * Holds the parent project's guid string; stays null for a top-level project because the row
     * marshaler skips the setter then.
     */
    private String parentProjectId;
    private String hierarchyPath;
    private boolean locked;

    public String getParentProjectId() {
        return parentProjectId;
    }

    public void setParentProjectId(String parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    public String getHierarchyPath() {
        return hierarchyPath;
    }

    public void setHierarchyPath(String hierarchyPath) {
        this.hierarchyPath = hierarchyPath;
    }

    /**
     * Named get rather than is; JavaBeans introspection accepts both for a boolean, so the bean
     * property is still "locked".
     */
    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ProjectSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
