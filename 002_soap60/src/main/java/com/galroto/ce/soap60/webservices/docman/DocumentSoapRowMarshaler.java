/*
 * Turns server-side document rows into SOAP document rows, one way only. The SOAP-to-RMI direction
 * always throws. rmiToSoap builds an empty DocumentSoapRow and fills it through
 * protectedRmiToSoap. That method copies plain fields, turns key objects into GUID strings,
 * rewrites the MIME type and file size in two special cases, and ends by passing both objects to
 * the superclass.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.docman.DocumentRow;
import com.jalvinex.sf.server.types.UserKey;

public class DocumentSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * One shared instance, created when the class loads, is the only one. The private constructor
     * blocks others, so callers go through getInstance.
     */
    private static SoapMarshaler smInstance = 
        new DocumentSoapRowMarshaler();

    private DocumentSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points throw unconditionally, so this marshaler only suits outgoing
     * data.
     */
    public Object soapToRmi(Object pSoapObject) throws  SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject) throws  SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The cast expects a DocumentRow. Any other type fails with a ClassCastException before any
     * field is copied.
     */
    public Object rmiToSoap(Object pRmiObject) throws  SoapMarshalingException {
        DocumentSoapRow lSoapObject = new DocumentSoapRow();
        DocumentRow lRmiObject = (DocumentRow)pRmiObject;
        protectedRmiToSoap(lSoapObject, lRmiObject);
        return lSoapObject;
    }

    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject) throws  SoapMarshalingException {
        DocumentSoapRow lSoapObject = (DocumentSoapRow)pSoapObject;
        DocumentRow lRmiObject = (DocumentRow)pRmiObject;

        // Key fields are copied as their GUID only when the key is non-null. Otherwise the SOAP
        // field keeps whatever the new row starts with.
        if(lRmiObject.getId() != null) 
            lSoapObject.setId(lRmiObject.getId().getGuid());
        if(lRmiObject.getVersionId() != null) 
            lSoapObject.setVersionId(lRmiObject.getVersionId().getGuid());
        lSoapObject.setVersionNumber(lRmiObject.getVersionNumber());
        lSoapObject.setProjectPathString(lRmiObject.getProjectPathString());
        lSoapObject.setProjectTitle(lRmiObject.getProjectTitle());
        if(lRmiObject.getProjectId() != null) 
            lSoapObject.setProjectId(lRmiObject.getProjectId().getGuid());
        lSoapObject.setFolderTitle(lRmiObject.getFolderTitle());
        if(lRmiObject.getFolderId() != null) 
            lSoapObject.setFolderId(lRmiObject.getFolderId().getGuid());
        lSoapObject.setFolderPathString(lRmiObject.getFolderPathString());
        lSoapObject.setTitle(lRmiObject.getTitle());
        lSoapObject.setDescription(lRmiObject.getDescription());
        lSoapObject.setCreatedBy(lRmiObject.getCreatedBy());
        lSoapObject.setDateCreated(lRmiObject.getDateCreated());
        lSoapObject.setLastModifiedBy(lRmiObject.getLastModifiedBy());
        lSoapObject.setLastModifiedByFullName(lRmiObject.getLastModifiedByFullName());
        lSoapObject.setDateLastModified(lRmiObject.getDateLastModified());
        lSoapObject.setCurrentVersion(lRmiObject.getCurrentVersion());
        lSoapObject.setDateVersionCreated(lRmiObject.getDateVersionCreated());
        lSoapObject.setVersionCreatedBy(lRmiObject.getVersionCreatedBy());
        lSoapObject.setVersionStatus(lRmiObject.getVersionStatus());
        lSoapObject.setVersionComment(lRmiObject.getVersionComment());
        lSoapObject.setVersionCreatedByFullname(lRmiObject.getVersionCreatedByFullname());
        // If StringUtil.isEmpty finds no stored file URL, the row's own MIME type is passed on.
        // Otherwise the MIME type is replaced by the marker "EXTERNAL_URL", and the real type is
        // not sent.
        if (StringUtil.isEmpty(lRmiObject.getStoredFileUrl()))
            lSoapObject.setMimeType(lRmiObject.getMimeType());
        else
            lSoapObject.setMimeType("EXTERNAL_URL");
        lSoapObject.setFileName(lRmiObject.getFileName());
        Long lFileSize = lRmiObject.getFileSize();
        // A missing size becomes -1, while a known size passes through unchanged (2048 stays
        // 2048).
        if (lFileSize == null) lSoapObject.setFileSize(-1L);
            else lSoapObject.setFileSize(lFileSize.longValue());
        // The stored URL is copied whether or not it is empty.
        lSoapObject.setFileUrl(lRmiObject.getStoredFileUrl());
        UserKey lLockedUserId = lRmiObject.getLockedBy();
        if (lLockedUserId != null) {
            lSoapObject.setLockedBy(lLockedUserId.getGuid());
        }
        // The superclass step runs last, after every field above has been set.
        super.protectedRmiToSoap(lSoapObject, lRmiObject);
    }
}
