/*
 * A monitoring user row adds no fields of its own, since every property comes from
 * ProjectMemberSoapRow. This class registers just its own Axis bean mapping, under the QName that
 * SfQName gives for it.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ProjectMemberSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One user monitoring an object.
 */
public class MonitoringUserSoapRow extends ProjectMemberSoapRow {
    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = MonitoringUserSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // ProjectMemberSoapRow's mapping is not registered from here, unlike ReleaseSoapRow, which
        // chains to its parent's.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
