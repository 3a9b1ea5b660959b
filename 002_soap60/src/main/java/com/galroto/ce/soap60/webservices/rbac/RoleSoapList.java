/*
 * Bean that carries an array of role rows in SOAP messages. registerTypeMappings registers Axis
 * bean factories for this list and then for RoleSoapRow, so the nested rows are serialized
 * together with the list.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleSoapList {
	
	RoleSoapRow[] mDataRows;

	public RoleSoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(RoleSoapRow[] rows) {
		mDataRows = rows;
	}

	public static void registerTypeMappings(Call call) {
		Class myClass = RoleSoapList.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
				myClass, qn), new BeanDeserializerFactory(myClass, qn));
		
		RoleSoapRow.registerTypeMappings(call);
	}

}
