/*
 * Document row bean that adds a download-restricted flag and an allow-force-unlock flag to the
 * DocumentSoapRow fields, and registers itself with an Axis Call as a bean type. Its registration
 * chains to DocumentSoapRow so the inherited fields are mapped as well.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Document2 row.
 */
public class Document2SoapRow extends DocumentSoapRow {
    /**
     * Both flags are primitive, so a row built without setting them carries false rather than no
     * value.
     */
    private boolean mDownloadRestricted;
    private boolean mAllowForceUnlock;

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

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Document2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        DocumentSoapRow.registerTypeMappings(call);
    }
}
