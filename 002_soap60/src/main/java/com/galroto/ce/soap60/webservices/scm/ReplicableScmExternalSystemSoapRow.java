/*
 * Carries one SCM integration for SOAP as an id, a title, a description and an isSvnEdge flag,
 * which Axis reads and writes through the accessor pairs. registerTypeMappings maps only this
 * class on the Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One SCM integration that can be replicated.
 */
public class ReplicableScmExternalSystemSoapRow {
    private String id;
    private String title;
    private String description;
    /**
     * With the getter named getIsSvnEdge, the bean property is named isSvnEdge, not svnEdge.
     * Renaming the getter or the setter changes the property name that Axis writes.
     */
    private boolean isSvnEdge;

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

    public boolean getIsSvnEdge() {
        return isSvnEdge;
    }

    public void setIsSvnEdge(boolean isSvnEdge) {
        this.isSvnEdge = isSvnEdge;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ReplicableScmExternalSystemSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
