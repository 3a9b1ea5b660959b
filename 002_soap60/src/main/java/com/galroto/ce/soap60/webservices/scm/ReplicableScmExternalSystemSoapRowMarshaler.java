/*
 * Copies one server-side external system row into a SOAP row bean: the identifier as a string, the
 * title, the description and the isSvnEdge flag. Only the RMI-to-SOAP direction works; the two
 * SOAP-to-RMI methods throw SoapMarshalingException. The list marshaler calls rmiToSoap once per
 * row through the shared singleton from getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemRow;

/**
 * Marshaler for ReplicableScmExternalSystemSoapRow.
 *
 */
public class ReplicableScmExternalSystemSoapRowMarshaler extends
    AbstractSoapMarshaler {
    /** Our singleton instance. */
    private static SoapMarshaler smInstance = new ReplicableScmExternalSystemSoapRowMarshaler();

    /** Prevent instantiation. */
    private ReplicableScmExternalSystemSoapRowMarshaler() {
    }

    /**
     * Get our singleton instance.
     *
     * @return our singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /** @see SoapMarshaler#soapToRmi */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /** @see AbstractSoapMarshaler#protectedSoapToRmi */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /** @see SoapMarshaler#rmiToSoap */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new SOAP row is created on every call, so the rows handed to the list are never shared
        // with one another.
        ReplicableScmExternalSystemSoapRow soapRow = new ReplicableScmExternalSystemSoapRow();
        ReplicableScmExternalSystemRow rmiRow = (ReplicableScmExternalSystemRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /** @see AbstractSoapMarshaler#protectedRmiToSoap */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ReplicableScmExternalSystemSoapRow soapRow = (ReplicableScmExternalSystemSoapRow) soapObject;
        ReplicableScmExternalSystemRow rmiRow = (ReplicableScmExternalSystemRow) rmiObject;
        // The id object is turned into text with toString, so a row without an id fails here with
        // a NullPointerException.
        soapRow.setId(rmiRow.getId().toString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setIsSvnEdge(rmiRow.getIsSvnEdge());
        
        // The base class sees both objects only after the four fields have been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
