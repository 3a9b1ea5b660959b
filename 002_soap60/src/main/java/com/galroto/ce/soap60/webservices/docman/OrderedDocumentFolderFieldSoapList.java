/*
 * A JavaBean that carries an array of ordered folder field rows over SOAP, and tells an Axis call
 * how to serialize and deserialize both itself and its row type.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class OrderedDocumentFolderFieldSoapList
{


    /**
     * Holds the rows exactly as set; the getter hands back this same array, and it stays null
     * until setDataRows is called.
     */
    OrderedDocumentFolderFieldSoapRow[] mDataRows;

    public OrderedDocumentFolderFieldSoapRow[] getDataRows(){
        return mDataRows;
    }

    public void setDataRows(OrderedDocumentFolderFieldSoapRow[] someData){
        mDataRows = someData;
    }

   /**
     * This method has to be called before calling the method call.invoke()
     * to map the bean serialize and deserialize
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class clz = OrderedDocumentFolderFieldSoapList.class;
        QName qName = SfQName.getQName(clz);
        call.registerTypeMapping(
            clz, qName, new BeanSerializerFactory(clz, qName),
            new BeanDeserializerFactory(clz, qName));

        // The nested row type needs its own mapping too, or the call could not read or write the
        // array's elements.
        OrderedDocumentFolderFieldSoapRow.registerTypeMappings(call);
    }

}
