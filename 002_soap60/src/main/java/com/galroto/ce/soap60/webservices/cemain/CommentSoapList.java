/*
 * Wraps an array of comment rows as one SOAP type. Registering its type mapping also registers
 * CommentSoapRow, so a single call covers both the list and its element type.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class CommentSoapList
{
    CommentSoapRow[] mDataRows;

    public CommentSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(CommentSoapRow[] rows)
    {
        // The array is stored by reference, so later changes to it show through this list.
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = CommentSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        CommentSoapRow.registerTypeMappings(call);

    }
}
