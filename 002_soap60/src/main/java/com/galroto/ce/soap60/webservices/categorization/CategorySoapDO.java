/*
 * Category bean that adds no fields to FolderSoapDO and supplies the Axis type mappings that
 * clients need to send or receive it. registerTypeMappings binds the class to its SfQName-derived
 * QName using bean serializer and deserializer factories, then adds SoapTypeMapping's shared
 * mappings.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A simple holder class for the details of a category.
 */
public class CategorySoapDO extends FolderSoapDO {
    public static void registerTypeMappings(Call call) {
        Class myClass = CategorySoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));

        SoapTypeMapping.registerTypeMappings(call);
    }
}
