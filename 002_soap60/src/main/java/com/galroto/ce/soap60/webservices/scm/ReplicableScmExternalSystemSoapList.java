/*
 * Wraps an array of ReplicableScmExternalSystemSoapRow objects as a JavaBean so Axis can carry
 * them in SOAP messages, and registers the type mappings for the list and its rows.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

/**
 * Soap-ized list of ReplicableScmExternalSystemRow objects
 */
public class ReplicableScmExternalSystemSoapList {
    /**
     * Left null until setDataRows is called.
     */
    ReplicableScmExternalSystemSoapRow[] mDataRows;

    public ReplicableScmExternalSystemSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ReplicableScmExternalSystemSoapRow[] value) {
        mDataRows = value;
    }

    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        java.lang.Class myClass = ReplicableScmExternalSystemSoapList.class;
        javax.xml.namespace.QName qname = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qname,
                new org.apache.axis.encoding.ser.BeanSerializerFactory(myClass, qname),
                new org.apache.axis.encoding.ser.BeanDeserializerFactory(myClass, qname));
        // Because the row type is registered here, callers only need to register the list type.
        ReplicableScmExternalSystemSoapRow.registerTypeMappings(call);
    }
}
