/*
 * Bean for one file entry in an FrsFileSoapList, filled by FrsFileSoapRowMarshaler and serialized
 * by Axis through its getter and setter pairs. It carries a title but no download count, unlike
 * FrsFileSoapDO. registerTypeMappings registers only this class because it holds no nested bean
 * types.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One file of a release in a SOAP list.
 */
public class FrsFileSoapRow {
    /**
     * GUID string of the file, taken from the row key.
     */
    private String id;
    private String title;
    private String description;
    private String filename;
    private String mimeType;
    /**
     * Copied from the server row's file size; long, so large files fit.
     */
    private long size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        // Only this type is registered, since every property is a string or a primitive.
        Class myClass = FrsFileSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
