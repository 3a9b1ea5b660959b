/*
 * Document bean that adds the download-restricted and allow-force-unlock flags and a set of custom
 * (flex) field values to the DocumentSoapDO fields. registerTypeMappings puts the class on an Axis
 * Call as a bean, under the QName from SfQName. It then registers SoapFieldValues for the flex
 * fields and ItemSoapDO for the item fields.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Document3 data object.
 */
public class Document3SoapDO extends DocumentSoapDO {
    private boolean mDownloadRestricted;
    private boolean mAllowForceUnlock;
    /**
     * Holds the custom field values, which Document3SoapDOMarshaler fills and reads through
     * FieldValueMapMarshaler.
     */
    private SoapFieldValues mFlexFields;

    public boolean getDownloadRestricted() {
        return mDownloadRestricted;
    }

    public void setDownloadRestricted(boolean downloadRestricted) {
        mDownloadRestricted = downloadRestricted;
    }

    public boolean getAllowForceUnlock() {
        return mAllowForceUnlock;
    }

    public void setAllowForceUnlock(boolean allowForceUnlock) {
        mAllowForceUnlock = allowForceUnlock;
    }

    public SoapFieldValues getFlexFields() {
        return mFlexFields;
    }

    public void setFlexFields(SoapFieldValues flexFields) {
        mFlexFields = flexFields;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Document3SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Needed because the bean holds a SoapFieldValues; without that mapping the call could not
        // serialize the flex fields.
        SoapFieldValues.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
