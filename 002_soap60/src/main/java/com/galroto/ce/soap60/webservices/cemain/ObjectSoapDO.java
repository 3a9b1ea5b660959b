/*
 * Holds the fields every SOAP data object shares: id, version number, and who created and last
 * modified it and when. It is abstract, so only subclasses such as FolderSoapDO and
 * ProjectGroupSoapDO are built. Their registerTypeMappings call this one, so the base properties
 * are mapped on the same Call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Base of the SOAP data objects: id, version and who created and last modified the object when.
 */
public abstract class ObjectSoapDO {
    private String id;
    /**
     * A primitive int, so a bean that was never filled reads version 0.
     */
    private int version;
    private String createdBy;
    private String lastModifiedBy;
    /**
     * Dates are stored and returned as the same object, with no copy, and may be null.
     */
    private Date createdDate;
    private Date lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ObjectSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Called by each subclass's registration, so registering more than one subclass registers
        // this mapping again on the same Call.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
