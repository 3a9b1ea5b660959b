/*
 * Wraps an array of RoleGroupSoapRow as an Axis SOAP bean. registerTypeMappings binds this type
 * and its row type to their SfQName-derived QNames on a Call.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleGroupSoapList {

    /**
     * RoleGroupSoapListMarshaler sets this to a zero-length array when the server list is empty,
     * so readers of a marshaled list never see null here.
     */
    RoleGroupSoapRow[] mDataRows;

    public RoleGroupSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RoleGroupSoapRow[] dataRows) {
        this.mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        // primary class
        Class cls = RoleGroupSoapList.class;
        QName qName = SfQName.getQName(cls);
        call.registerTypeMapping(cls, qName,
                new BeanSerializerFactory(cls, qName),
                new BeanDeserializerFactory(cls, qName));
        // dependent classes
        RoleGroupSoapRow.registerTypeMappings(call);
    }

}
