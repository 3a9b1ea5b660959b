/*
 * Copies the five attachment fields from an AttachmentData into a new AttachmentSoapRow, then
 * passes both objects on to the AbstractSoapMarshaler step. Only the RMI to SOAP direction works;
 * both SOAP to RMI entry points throw. One shared instance serves all callers and keeps no
 * per-call state.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;

/**
 * Turns one AttachmentData into a SOAP row. SOAP to RMI always throws.
 */
public class AttachmentSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Built once when the class loads; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new AttachmentSoapRowMarshaler();

    private AttachmentSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        AttachmentSoapRow soapRow = new AttachmentSoapRow();
        // Fills the fresh row through protectedRmiToSoap, so the copy logic lives in one place.
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // Throws ClassCastException if called with other types; a null rmiObject fails on the
        // first getter.
        AttachmentSoapRow soapRow = (AttachmentSoapRow) soapObject;
        AttachmentData rmiRow = (AttachmentData) rmiObject;

        soapRow.setId(rmiRow.getId());
        soapRow.setFileName(rmiRow.getFileName());
        soapRow.setMimeType(rmiRow.getMimeType());
        soapRow.setFileSize(rmiRow.getFileSize());
        soapRow.setRawFileId(rmiRow.getRawFileId());
        // Runs after the fields are set, so the superclass work comes last.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
