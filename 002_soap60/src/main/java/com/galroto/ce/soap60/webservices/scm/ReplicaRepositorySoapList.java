/*
 * Holds an array of replica repository rows as a JavaBean so Axis can serialize it, and registers
 * the mappings for both the list and its row type.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

public class ReplicaRepositorySoapList {
	ReplicaRepositorySoapRow[] mDataRows;

	public ReplicaRepositorySoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(ReplicaRepositorySoapRow[] value) {
		mDataRows = value;
	}
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        java.lang.Class myClass = ReplicaRepositorySoapList.class;
        javax.xml.namespace.QName qname = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qname,
                new org.apache.axis.encoding.ser.BeanSerializerFactory(myClass, qname),
                new org.apache.axis.encoding.ser.BeanDeserializerFactory(myClass, qname));
        // Because the row type is registered here, callers only need to register the list.
        ReplicaRepositorySoapRow.registerTypeMappings(call);
    }

}
