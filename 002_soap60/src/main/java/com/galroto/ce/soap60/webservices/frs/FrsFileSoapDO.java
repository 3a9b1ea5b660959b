/*
 * Bean for a single file of a release, adding description, MIME type, file name, size and download
 * count to the ItemSoapDO members. Axis serializes it through its getter and setter pairs.
 * registerTypeMappings registers it with a Call under the QName from SfQName, then registers the
 * base type as well.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A file of a release in SOAP form.
 */
public class FrsFileSoapDO extends ItemSoapDO {
    private String description;
    private String mimeType;
    private String filename;
    /**
     * Held as long so large file sizes do not overflow an int.
     */
    private long size;
    /**
     * Download count as reported by the server.
     */
    private int downloaded;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = FrsFileSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The base mapping is registered too, so ItemSoapDO is also known to this call.
        ItemSoapDO.registerTypeMappings(call);
    }
}
