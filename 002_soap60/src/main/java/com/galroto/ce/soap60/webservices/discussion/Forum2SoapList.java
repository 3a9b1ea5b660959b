package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Data Object for Axis serialization of Forums.
 */
public class Forum2SoapList extends FolderSoapList {

    /**
     * Read and written by Axis through getDataRows and setDataRows. After rmiToSoap it is never
     * null.
     */
    Forum2SoapRow[] mDataRows;


    /**
     * Get all the rows associated with this list.
     */
    public Forum2SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the data rows for this list.
     */
    public void setDataRows(Forum2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }
    /**
     * Register this class with an Axis Call (allows proper de/serialization).
     * @param call Apache Axis Call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Forum2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        // The row type is registered too, because the array elements are Forum2SoapRow.
        Forum2SoapRow.registerTypeMappings(call);
    }
}
