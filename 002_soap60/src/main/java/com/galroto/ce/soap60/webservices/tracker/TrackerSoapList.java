/*
 * Carries an array of tracker rows as a SOAP bean on top of the folder list type, and registers
 * Axis bean serializers for itself and everything it nests.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of TrackerSoapRow's on the SOAP side.
 */
public class TrackerSoapList extends FolderSoapList {
    private TrackerSoapRow[] mDataRows;

    public TrackerSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(TrackerSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerSoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Axis bean serialization maps the getter and setter pairs to XML elements under the QName
        // that SfQName gives for this class.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The row and parent list types are registered as well, because Axis needs a mapping for
        // each bean class it meets while serializing the list.
        TrackerSoapRow.registerTypeMappings(call);
        FolderSoapList.registerTypeMappings(call);
    }
}
