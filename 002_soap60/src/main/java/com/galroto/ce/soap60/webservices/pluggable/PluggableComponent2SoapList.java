package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Wrapper for the component rows. mDataRows has package access and is null until set.
 */
public class PluggableComponent2SoapList {

	PluggableComponent2SoapRow[] mDataRows;

	/**
	 * @return Returns the dataRows.
	 */
	public PluggableComponent2SoapRow[] getDataRows() {
		return mDataRows;
	}

	/**
	 * @param dataRows
	 *            The dataRows to set.
	 */
	public void setDataRows(PluggableComponent2SoapRow[] dataRows) {
		mDataRows = dataRows;
	}

	/**
	 * For bean types, this static method registers the serializer/deserializer
	 * for this bean type. If the Bean or any property types are of custom type,
	 * then they should also be registered accordingly in this method.
	 */
	public static void registerTypeMappings(Call call) {
		// Bean type
		Class myClass = PluggableComponent2SoapList.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn,
				new BeanSerializerFactory(myClass, qn),
				new BeanDeserializerFactory(myClass, qn));
		// The row type is registered as well, because the array elements are a custom bean type.
		PluggableComponent2SoapRow.registerTypeMappings(call);
	}
}
