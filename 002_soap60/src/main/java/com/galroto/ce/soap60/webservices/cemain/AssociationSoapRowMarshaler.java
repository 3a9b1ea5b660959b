/*
 * Copies a GenericRelationshipRow into a new AssociationSoapRow; AssociationSoapListMarshaler
 * calls it for every row. rmiToSoap makes the SOAP row, and protectedRmiToSoap fills the three
 * fields before letting the base class run. Only RMI to SOAP works.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipRow;

/**
 * Turns one GenericRelationshipRow into a SOAP row. SOAP to RMI always throws.
 */
public class AssociationSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * One shared instance; it keeps no state between calls.
     */
    private static SoapMarshaler smInstance = new AssociationSoapRowMarshaler();

    private AssociationSoapRowMarshaler() {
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
        AssociationSoapRow soapRow = new AssociationSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AssociationSoapRow soapRow = (AssociationSoapRow) soapObject;
        GenericRelationshipRow rmiRow = (GenericRelationshipRow) rmiObject;

        // Origin and target are read as guid strings, so both ids must be non-null for getGuid to
        // be called.
        soapRow.setOriginId(rmiRow.getOriginId().getGuid());
        soapRow.setTargetId(rmiRow.getTargetId().getGuid());
        // Only the forward description is sent.
        soapRow.setDescription(rmiRow.getForwardDescription());
        // Runs after the three fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
