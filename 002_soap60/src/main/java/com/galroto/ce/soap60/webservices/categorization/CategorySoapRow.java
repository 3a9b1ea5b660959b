/*
 * Maps the category row class on an Axis client Call to the QName that SfQName derives from the
 * class, using bean serializer and deserializer factories, then passes the same Call to the parent
 * row class's registration.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class CategorySoapRow extends FolderSoapRow {
    public static void registerTypeMappings(Call pCall) {
        Class myClass = CategorySoapRow.class;
        QName qn = SfQName.getQName(myClass);
        pCall.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapRow.registerTypeMappings(pCall);
    }

}
