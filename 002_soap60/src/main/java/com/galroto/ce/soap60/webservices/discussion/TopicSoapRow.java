/*
 * Adds no fields to FolderSoapRow, so a topic row carries only the inherited folder columns.
 * registerTypeMappings binds the class to Axis bean serializer and deserializer factories under
 * the QName from SfQName, then registers the parent type; TopicSoapList.registerTypeMappings calls
 * it so list rows can be encoded.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p/>
 * JavaBean used for service calls that pass back an array of Topics in soap.
 */

public class TopicSoapRow
        extends FolderSoapRow
{

    /**
     * Default constructor.
     */
    public TopicSoapRow()
    {
        super();
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.FolderSoapRow#registerTypeMappings(org.apache.axis.client.Call)
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = TopicSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        // Chains to the parent so that one call registers the whole row hierarchy.
        FolderSoapRow.registerTypeMappings(call);
    }
}
