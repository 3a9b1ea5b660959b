/*
 * Wraps an array of replica server rows as a JavaBean so Axis can carry it in SOAP messages.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

public class ReplicaServerSoapList {
	ReplicaServerSoapRow[] mDataRows;

	public ReplicaServerSoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(ReplicaServerSoapRow[] value) {
		mDataRows = value;
	}
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        java.lang.Class myClass = ReplicaServerSoapList.class;
        javax.xml.namespace.QName qname = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qname,
                new org.apache.axis.encoding.ser.BeanSerializerFactory(myClass, qname),
                new org.apache.axis.encoding.ser.BeanDeserializerFactory(myClass, qname));
        // The row type is registered along with the list, so one call prepares the Axis call for
        // both.
        ReplicaServerSoapRow.registerTypeMappings(call);
    }

}
