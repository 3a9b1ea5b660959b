package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Bean sent over SOAP. Axis bean serialization works through public getter and setter pairs, so a
 * property is only exchanged if it has both.
 */
public class LinkPluggableComponentSoapRow {

    // member properties with getter/setter
    private String projIntegratedAppId;
    private String integratedAppId;
    private String projectId;
    private String projectPathString;
    private String prefix;

    public String getProjIntegratedAppId() {
        return projIntegratedAppId;
    }

    public void setProjIntegratedAppId(String projIntegratedAppId) {
        this.projIntegratedAppId = projIntegratedAppId;
    }

    public String getIntegratedAppId() {
        return integratedAppId;
    }

    public void setIntegratedAppId(String integratedAppId) {
        this.integratedAppId = integratedAppId;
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

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * For bean types, this static method registers the serializer/deserializer
     * for this bean type. If the Bean or any property types are of custom type,
     * then they should also be registered accordingly in this method.
     */
    public static void registerTypeMappings(Call call) {
        // Bean type
        Class myClass = LinkPluggableComponentSoapRow.class;
        // The serializer and deserializer share one QName, so a value written under this type name
        // is read back as this class. Both sides of the call must use the QName from SfQName.
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                 myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }

}
