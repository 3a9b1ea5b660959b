/*
 * Builds a Document2SoapRow from a DocumentRow, in this direction only. The shared document fields
 * come from the DocumentSoapRowMarshaler singleton, then the two flags are copied from the RMI
 * row. One instance serves all callers, and both SOAP-to-RMI methods throw a
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.docman.DocumentRow;

/**
 * Converts a {@link DocumentRow} to a {@link Document2SoapRow}: the DocumentSoapRow fields plus
 * the download restriction and force-unlock flags. SOAP to RMI is rejected.
 */
public class Document2SoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new Document2SoapRowMarshaler();

    private Document2SoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Document2SoapRow soapRow = new Document2SoapRow();
        // The argument must be a DocumentRow or the cast throws ClassCastException. The typed row
        // then goes to the document marshaler's protected method, which this class can call
        // because both classes share a package.
        DocumentRow rmiRow = (DocumentRow) rmiObject;
        // The fields shared with DocumentSoapRow are set by its marshaler.
        ((DocumentSoapRowMarshaler) DocumentSoapRowMarshaler.getInstance()).protectedRmiToSoap(soapRow, rmiRow);
        soapRow.setDownloadRestricted(rmiRow.getDownloadRestricted());
        soapRow.setAllowForceUnlock(rmiRow.getAllowForceUnlock());
        return soapRow;
    }
}
