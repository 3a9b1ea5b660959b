/*
 * Abstract SOAP list type for folder rows, held in a package-visible array. Registering it also
 * registers FolderSoapRow, so one call maps both the list and its element type.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public abstract class FolderSoapList
{
    FolderSoapRow[] mDataRows;

    public static void registerTypeMappings(Call call)
    {
        Class myClass = FolderSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(
            myClass, qn));

        // add mappings for the row objects
        FolderSoapRow.registerTypeMappings(call);
    }
}
