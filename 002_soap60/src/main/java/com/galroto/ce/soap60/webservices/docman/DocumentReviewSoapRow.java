/*
 * Carries one review in SOAP listings: its id and document id as GUID strings, the review's own
 * fields, and the reviewers as username arrays split into required and optional. Unlike
 * DocumentReviewSoapDO it has no parent type, so its registerTypeMappings registers only this
 * class. Axis bean serialization works through the getter and setter pairs, so their names set the
 * element names on the wire.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of DocumentReview row.
 */
public class DocumentReviewSoapRow {
    /**
     * Both ids hold the GUID strings that the list marshaler takes from the server keys; the
     * document id can be null.
     */
    private String mId;
    private String mDocumentId;
    private String mTitle;
    private String mDescription;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int mDocumentVersion;
    private Date mDueDate;
    private Date mEndDate;
    private String mStatus;
    /**
     * The arrays are stored and returned as the same reference with no copy, so a caller that
     * changes a returned array changes this row.
     */
    private String[] mRequiredReviewers;
    private String[] mOptionalReviewers;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getDocumentId() {
        return mDocumentId;
    }

    public void setDocumentId(String documentId) {
        mDocumentId = documentId;
    }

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

    public String[] getRequiredReviewers() {
        return mRequiredReviewers;
    }

    public void setRequiredReviewers(String[] requiredReviewers) {
        mRequiredReviewers = requiredReviewers;
    }

    public String[] getOptionalReviewers() {
        return mOptionalReviewers;
    }

    public void setOptionalReviewers(String[] optionalReviewers) {
        mOptionalReviewers = optionalReviewers;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentReviewSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Only this class is registered, since it has no superclass mapping to chain to.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
