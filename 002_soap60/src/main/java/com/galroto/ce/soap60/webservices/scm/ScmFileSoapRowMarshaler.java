/*
 * Converts server-side ScmFileRow objects into ScmFileSoapRow beans for SOAP replies, and refuses
 * the opposite direction with a SoapMarshalingException. One shared instance is created at class
 * load and handed out by getInstance. rmiToSoap creates the empty row, and protectedRmiToSoap
 * fills it in two steps: first the inherited ScmFile2SoapRow fields through the
 * ScmFile2SoapRowMarshaler singleton, then the reference version.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ScmFileRow;

/**
 * Turns one ScmFileRow into a SOAP row. SOAP to RMI always throws.
 */
public class ScmFileSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ScmFileSoapRowMarshaler();

    private ScmFileSoapRowMarshaler() {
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
        ScmFileSoapRow soapRow = new ScmFileSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // Both casts throw ClassCastException when a caller passes objects of other types.
        ScmFileSoapRow soapRow = (ScmFileSoapRow) soapObject;
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;

        // The ScmFile2SoapRow fields and the parent marshaler, as for a ScmFile2SoapRow.
        ((ScmFile2SoapRowMarshaler) ScmFile2SoapRowMarshaler.getInstance()).protectedRmiToSoap(soapRow, rmiRow);
        // Set after the delegate call, which fills the same row object.
        soapRow.setRefVersion(rmiRow.getRefVersion());
    }
}
