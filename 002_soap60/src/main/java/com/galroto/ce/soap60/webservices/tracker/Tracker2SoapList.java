package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of Tracker2SoapRow's that contains all of the fields defined on the FolderSoapList 
 */
public class Tracker2SoapList extends FolderSoapList {

	/**
	 * Rows are sent as typed Tracker2SoapRow elements.
	 */
	Tracker2SoapRow[] mDataRows;

	/**
	 * @return Returns the rows.
	 */
	public Tracker2SoapRow[] getDataRows() {
		return mDataRows;
	}

	/**
	 * @param dataRows
	 *            the list of datarows to set
	 */
	public void setDataRows(Tracker2SoapRow[] dataRows) {
		mDataRows = dataRows;
	}

	/**
	 * @param call the Call to register to
	 */
	public static void registerTypeMappings(Call call) {
		// Register the types
		Class myClass = Tracker2SoapList.class;
		QName qn = SfQName.getQName(myClass);

		// Mapped as an Axis bean, so dataRows and the inherited list fields are serialized through
		// their accessors.
		call.registerTypeMapping(
			myClass,
			qn,
			new BeanSerializerFactory(myClass, qn),
			new BeanDeserializerFactory(myClass, qn));

		// Make sure our dependant types are mapped.
		FolderSoapList.registerTypeMappings(call);
		// The row type must be mapped as well, or the array elements cannot be serialized.
		Tracker2SoapRow.registerTypeMappings(call);
	}
}
