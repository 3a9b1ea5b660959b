/*
 * Bean that carries an array of role request rows over SOAP. Its static helper registers Axis bean
 * serializer and deserializer factories for this class and then for its row type, so a call can
 * encode the whole nested structure.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleRequestSoapList {
	
	RoleRequestSoapRow[] mDataRows;

	public RoleRequestSoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(RoleRequestSoapRow[] rows) {
		mDataRows = rows;
	}

	public static void registerTypeMappings(Call call) {
		Class myClass = RoleRequestSoapList.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
				myClass, qn), new BeanDeserializerFactory(myClass, qn));
		
		RoleRequestSoapRow.registerTypeMappings(call);
	}

}
