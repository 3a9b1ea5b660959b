/*
 * Converts server review data objects into their SOAP form in one direction only, because the
 * reverse call always throws. A single instance is shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;

/**
 * Marshals {@link DocumentReviewDO} to {@link DocumentReviewSoapDO}. Reviews are never sent to
 * the server as data objects.
 */
public class DocumentReviewSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new DocumentReviewSoapDOMarshaler();

    private DocumentReviewSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Throws unconditionally without inspecting the argument, even when it is null.
        throw new SoapMarshalingException("DocumentReviewSoapDO is never marshaled to the server!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // An argument that is not a DocumentReviewDO fails here with ClassCastException before any
        // SOAP object is filled.
        DocumentReviewDO rmiDO = (DocumentReviewDO) rmiObject;
        DocumentReviewSoapDO soapDO = new DocumentReviewSoapDO();
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDocumentVersion(rmiDO.getDocumentVersion());
        soapDO.setDueDate(rmiDO.getDueDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStatus(rmiDO.getStatus());
        // Review-specific fields are copied first; then the ObjectSoapDO marshaler fills the
        // inherited fields on the same pair of objects.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
