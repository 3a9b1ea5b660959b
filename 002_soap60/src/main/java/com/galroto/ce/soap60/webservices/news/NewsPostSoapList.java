/*
 * Wraps an array of NewsPostSoapRow so it travels as one SOAP bean. Registering it also registers
 * the row type, so a single call to registerTypeMappings prepares a Call for whole news post
 * lists.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of NewsPostSoapRow's on the SOAP side.
 */
public class NewsPostSoapList {
    /**
     * Null until set; the getter and setter pass the same array reference through without copying
     * it.
     */
    private NewsPostSoapRow[] mDataRows;

    public NewsPostSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(NewsPostSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = NewsPostSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        NewsPostSoapRow.registerTypeMappings(call);
    }
}
