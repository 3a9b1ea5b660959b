/*
 * Bean for a package of releases, adding a status and a published flag to the FolderSoapDO
 * members. Axis serializes it through its getter and setter pairs. registerTypeMappings registers
 * it with a Call, then the base folder type.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A package of file releases in SOAP form.
 */
public class PackageSoapDO extends FolderSoapDO {
    private String status;
    /**
     * Read through getIsPublished, so the bean property is named isPublished.
     */
    private boolean isPublished;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PackageSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The base mapping is registered as well, so FolderSoapDO is also known to this call.
        FolderSoapDO.registerTypeMappings(call);
    }
}
