/*
 * Axis bean wrapping an array of Document2SoapRow, the form Document3SoapListMarshaler produces
 * from a DocumentList. Registering it also registers the row type, so the array's elements can be
 * serialized.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of Document2SoapRow's on the SOAP side.
 */
public class Document3SoapList {
    /**
     * Null until set; Document3SoapListMarshaler always sets an array, which is empty when the
     * source list has no rows.
     */
    private Document2SoapRow[] mDataRows;

    public Document2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(Document2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Document3SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        Document2SoapRow.registerTypeMappings(call);
    }
}
