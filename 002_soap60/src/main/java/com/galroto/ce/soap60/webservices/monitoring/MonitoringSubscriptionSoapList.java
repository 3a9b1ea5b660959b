/*
 * Java bean wrapping an array of subscription rows for Axis SOAP transport. registerTypeMappings
 * binds bean serializer and deserializer factories for the list under its qualified name.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A java bean representing a list of {@link MonitoringSubscriptionSoapRow}s
 */

public class MonitoringSubscriptionSoapList {

    MonitoringSubscriptionSoapRow[] mDataRows;

    public MonitoringSubscriptionSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(MonitoringSubscriptionSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class cls = MonitoringSubscriptionSoapList.class;
        QName qName = SfQName.getQName(cls);
        call.registerTypeMapping(cls, qName, new BeanSerializerFactory(cls,
                qName), new BeanDeserializerFactory(cls, qName));
        // Registering the row type as well lets the call serialize and deserialize the array
        // elements, not only the wrapper.
        MonitoringSubscriptionSoapRow.registerTypeMappings(call);
    }
}
