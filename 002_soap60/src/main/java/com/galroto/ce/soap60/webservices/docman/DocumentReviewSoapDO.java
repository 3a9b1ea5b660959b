/*
 * Holds a document review on the SOAP side as a plain bean, on top of the fields inherited from
 * ObjectSoapDO: title, description, the document version under review, due and end dates, and a
 * status string. Axis bean serializers read and write it through its getter and setter pairs, so
 * those accessor names set the element names on the wire. registerTypeMappings must run on a Call
 * before this type can be sent or received over it.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of DocumentReview data object.
 */
public class DocumentReviewSoapDO extends ObjectSoapDO {
    private String mTitle;
    private String mDescription;
    /**
     * A primitive, so an unset version reads as 0 rather than null.
     */
    private int mDocumentVersion;
    /**
     * The setters store the given Date reference with no copy, so later changes to the passed Date
     * show through in this object.
     */
    private Date mDueDate;
    private Date mEndDate;
    private String mStatus;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getDocumentVersion() {
        return mDocumentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        mDocumentVersion = documentVersion;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Date dueDate) {
        mDueDate = dueDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentReviewSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Also registers the ObjectSoapDO mapping, so the inherited fields serialize on the same
        // call.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
