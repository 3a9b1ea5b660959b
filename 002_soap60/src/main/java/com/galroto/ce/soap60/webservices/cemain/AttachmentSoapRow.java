/*
 * Carries one attachment's id, file name, MIME type, size and stored-file reference as a plain
 * JavaBean that Axis can send in SOAP messages. AttachmentSoapRowMarshaler fills it from an
 * AttachmentData. registerTypeMappings must run on a Call before that call can send or receive
 * this type.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One attachment of an object. rawFileId names the stored file content.
 */
public class AttachmentSoapRow {
    private String id;
    private String fileName;
    private String mimeType;
    /**
     * A primitive, so a row that was never filled reads 0 rather than null, and sizes above the
     * int range still fit.
     */
    private long fileSize;
    private String rawFileId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getRawFileId() {
        return rawFileId;
    }

    public void setRawFileId(String rawFileId) {
        this.rawFileId = rawFileId;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = AttachmentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // The same QName goes to both factories, so outgoing and incoming XML map to this class
        // the same way.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
