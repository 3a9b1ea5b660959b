/*
 * Adds tag names to Artifact2SoapDO for SOAP transport, and registers itself with an Axis Call
 * together with the field-values and item types.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Artifact3 data object.
 */
public class Artifact3SoapDO extends Artifact2SoapDO {
    /**
     * Stored and returned as the same array reference, with no copy; null unless set.
     */
    private String[] mTagNames;

    public String[] getTagNames() {
        return mTagNames;
    }

    public void setTagNames(String[] tagNames) {
        mTagNames = tagNames;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Artifact3SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // SoapFieldValues and ItemSoapDO are mapped in the same call, so they are covered even
        // when this is the only registration made.
        SoapFieldValues.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
