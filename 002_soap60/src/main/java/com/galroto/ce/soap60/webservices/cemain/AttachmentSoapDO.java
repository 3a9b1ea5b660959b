/*
 * Bean that names an uploaded file to attach and the name and type to store it under. Axis
 * serializes it through its getters and setters once registerTypeMappings has run on the call. The
 * three strings are independent, and none is checked here.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * An attachment sent with a call: the id of a file uploaded before, and the name and the MIME
 * type it is stored under.
 */
public class AttachmentSoapDO {
    /**
     * Refers to a file uploaded before this call; only the id travels in this bean, not the
     * content.
     */
    private String attachmentFileId;
    private String attachmentFileName;
    private String attachmentMimeType;

    public String getAttachmentFileId() {
        return attachmentFileId;
    }

    public void setAttachmentFileId(String attachmentFileId) {
        this.attachmentFileId = attachmentFileId;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getAttachmentMimeType() {
        return attachmentMimeType;
    }

    public void setAttachmentMimeType(String attachmentMimeType) {
        this.attachmentMimeType = attachmentMimeType;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        // The local name is "AttachmentSoapDO", in SfQName's namespace.
        Class myClass = AttachmentSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
