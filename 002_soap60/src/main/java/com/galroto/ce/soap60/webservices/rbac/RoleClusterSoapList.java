/*
 * Wraps an array of RoleClusterSoapRow as an Axis SOAP bean. registerTypeMappings registers this
 * list type and then its row type on the given Call.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List type for the {@link RoleClusterSoapRow}
 */
public class RoleClusterSoapList {

	/**
	 * Stays null until setDataRows runs. The marshaler always sets it, using a zero-length array
	 * when there are no rows.
	 */
	RoleClusterSoapRow[] mDataRows;

	public RoleClusterSoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(RoleClusterSoapRow[] dataRows) {
		this.mDataRows = dataRows;
	}

	public static void registerTypeMappings(Call call) {
		// primary class
		Class cls = RoleClusterSoapList.class;
		QName qName = SfQName.getQName(cls);
		call.registerTypeMapping(cls, qName,
				new BeanSerializerFactory(cls, qName),
				new BeanDeserializerFactory(cls, qName));

		// dependent classes
		RoleClusterSoapRow.registerTypeMappings(call);
	}

}
