/*
 * Carries an array of RoleCluster2SoapRow beans as an Apache Axis SOAP bean. registerTypeMappings
 * binds this class, and then its row class, on a Call so that both serialize under QNames built by
 * SfQName.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleCluster2SoapList {

    RoleCluster2SoapRow[] mDataRows;

    public RoleCluster2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RoleCluster2SoapRow[] dataRows) {
        this.mDataRows = dataRows;
    }

    /**
     * Registering the row type here lets a client decode the array elements without needing a
     * separate registration call.
     */
    public static void registerTypeMappings(Call call) {
        // primary class
        Class cls = RoleCluster2SoapList.class;
        QName qName = SfQName.getQName(cls);
        call.registerTypeMapping(cls, qName,
                new BeanSerializerFactory(cls, qName),
                new BeanDeserializerFactory(cls, qName));

        // dependent classes
        RoleCluster2SoapRow.registerTypeMappings(call);
    }

}
