/*
 * Converts one ReleaseRow into a ReleaseSoapRow for SOAP replies. protectedRmiToSoap copies status
 * and maturity, then calls FolderSoapRowMarshaler's protectedRmiToSoap with the same pair. Both
 * SOAP-to-RMI methods throw. The list marshaler calls rmiToSoap once per row through getInstance,
 * which returns the single instance made at class load.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.frs.ReleaseRow;

/**
 * SOAP/RMI marshaler for <code>ReleaseSoapRow</code> instances
 * 
 */
public class ReleaseSoapRowMarshaler extends FolderSoapRowMarshaler
{
    /** Singleton instance */
    private static SoapMarshaler smInstance = new ReleaseSoapRowMarshaler();

    /**
     * Private so getInstance always returns the object created for smInstance.
     */
    private ReleaseSoapRowMarshaler()
    {
        // Do nothing.  We're a singleton
    }

    /**
     * Get the singleton instance.
     * 
     * @return Singleton instance
     */
    static public SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see SoapMarshaler.soapToRmi(Object)
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Conversion from SOAP back to RMI is refused outright with a SoapMarshalingException.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see SoapMarshaler#protectedSoapToRmi(Object, Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see SoapMarshaler.rmiToSoap(Object)
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A fresh row is created per call, so the shared instance holds no per-row state.
        ReleaseSoapRow soapRow = new ReleaseSoapRow();
        // Throws ClassCastException if the argument is not a ReleaseRow.
        ReleaseRow rmiRow = (ReleaseRow) rmiObject;

        // Marshal this object
        protectedRmiToSoap(soapRow, rmiRow);

        // Returned only after both the release fields and the superclass step have run.
        return soapRow;
    }

    /**
     * @see SoapMarshaler#protectedRmiToSoap(Object, Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        ReleaseSoapRow soapRow = (ReleaseSoapRow) soapObject;
        ReleaseRow rmiRow = (ReleaseRow) rmiObject;

        // Marshal attributes
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setMaturity(rmiRow.getMaturity());

        // Marshal base class attributes
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
