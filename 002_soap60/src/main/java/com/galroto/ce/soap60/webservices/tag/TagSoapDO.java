/*
 * Axis bean that holds a tag's name, description, owning project id and deleted date on top of the
 * ObjectSoapDO fields. The bean serializer reads and writes it through its getters and setters.
 * Its property names are therefore name, description, projectId and deletedDate, not the
 * m-prefixed field names.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Tag data object.
 */
public class TagSoapDO extends ObjectSoapDO {
    private String mName;
    private String mDescription;
    private String mProjectId;
    /**
     * Stays null until setDeletedDate is called; the bean sets no default.
     */
    private Date mDeletedDate;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public Date getDeletedDate() {
        return mDeletedDate;
    }

    public void setDeletedDate(Date deletedDate) {
        mDeletedDate = deletedDate;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // TagSoapRow extends this class and registers its own mapping separately, under its own
        // QName.
        Class myClass = TagSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
