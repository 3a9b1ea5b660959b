/*
 * Wraps an array of MonitoringUserSoapRow as a JavaBean for SOAP transport, with Axis type
 * registration that covers both the list and its row type.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class MonitoringUserSoapList {
    /**
     * The getter returns this array itself, not a copy, and it stays null until setDataRows is
     * called.
     */
    MonitoringUserSoapRow[] mDataRows;

    public MonitoringUserSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(MonitoringUserSoapRow[] newDataRows) {
        mDataRows = newDataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = MonitoringUserSoapList.class;
        QName qn = SfQName.getQName(myClass);
        BeanSerializerFactory ser;
        BeanDeserializerFactory deser;

        ser = new BeanSerializerFactory(myClass, qn);
        deser = new BeanDeserializerFactory(myClass, qn);
        call.registerTypeMapping(myClass, qn, ser, deser);

        // Registering the row type here lets one call on the list set up mappings for the array's
        // element type as well.
        MonitoringUserSoapRow.registerTypeMappings(call);
    }
}
