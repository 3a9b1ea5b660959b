/*
 * Wraps an array of wiki page rows as a SOAP bean and registers Axis bean serializers for the list
 * and its row class.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of WikiPageSoapRow's on the SOAP side.
 */
public class WikiPageSoapList {
    private WikiPageSoapRow[] mDataRows;

    public WikiPageSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(WikiPageSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = WikiPageSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The row mapping is registered with the list's, because Axis needs one for each nested
        // bean class to serialize the array elements.
        WikiPageSoapRow.registerTypeMappings(call);
    }
}
