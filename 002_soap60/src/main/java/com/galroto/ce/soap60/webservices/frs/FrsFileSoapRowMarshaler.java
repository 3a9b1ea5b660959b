/*
 * Converts one FrsFileRow into an FrsFileSoapRow by copying its key GUID, title, description, file
 * name, MIME type and size, then running the base class step. A single shared instance serves
 * every caller, and both SOAP to RMI methods throw.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.frs.FrsFileRow;

/**
 * Turns one FrsFileRow into a SOAP row. SOAP to RMI always throws.
 */
public class FrsFileSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * One eager instance, shared, because the class keeps no state.
     */
    private static SoapMarshaler smInstance = new FrsFileSoapRowMarshaler();

    private FrsFileSoapRowMarshaler() {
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
        // A new row is created per call, so returned rows are never shared.
        FrsFileSoapRow soapRow = new FrsFileSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FrsFileSoapRow soapRow = (FrsFileSoapRow) soapObject;
        FrsFileRow rmiRow = (FrsFileRow) rmiObject;

        // The key object is flattened to its GUID string; a row without an id would throw here.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setFilename(rmiRow.getFilename());
        soapRow.setMimeType(rmiRow.getMimeType());
        // The server calls the value file size; the SOAP row calls it size.
        soapRow.setSize(rmiRow.getFileSize());
        // The base class step runs after all six file members are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
