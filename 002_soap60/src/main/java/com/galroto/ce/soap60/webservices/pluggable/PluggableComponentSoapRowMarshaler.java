/*
 * Copies one server-side PluggableComponentRow into a new PluggableComponentSoapRow field by
 * field, then passes both objects to the base class's protectedRmiToSoap.
 * PluggableComponentSoapListMarshaler calls rmiToSoap once for each element of a list. The
 * SOAP-to-RMI methods always throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentRow;

/**
 * Turns one PluggableComponentRow into a SOAP row. SOAP to RMI always throws.
 */
public class PluggableComponentSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PluggableComponentSoapRowMarshaler();

    private PluggableComponentSoapRowMarshaler() {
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

    /**
     * Allocates the target row and leaves the copying to protectedRmiToSoap, so the copy rules
     * live in one place.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapRow soapRow = new PluggableComponentSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentSoapRow soapRow = (PluggableComponentSoapRow) soapObject;
        PluggableComponentRow rmiRow = (PluggableComponentRow) rmiObject;

        // The id is flattened to its GUID string. The row's id must not be null; if it is, this
        // call throws NullPointerException before any field is copied.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setName(rmiRow.getName());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setBaseurl(rmiRow.getBaseurl());
        soapRow.setPrefix(rmiRow.getPrefix());
        soapRow.setEnabled(rmiRow.getEnabled());
        // Called last, after every field has been set on the SOAP row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
