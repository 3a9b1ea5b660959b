/*
 * Copies one audit history row into an AuditHistorySoapRow, in one direction only; the SOAP-to-RMI
 * calls throw SoapMarshalingException. The RMI row's creator, creator full name and creation date
 * become the SOAP row's modifier, modifier full name and modified date. The comment is left unset
 * for the list marshaler to fill.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.auditing.AuditHistoryRow;

public class AuditHistorySoapRowMarshaler extends AbstractSoapMarshaler
{

    private static SoapMarshaler smInstance = new AuditHistorySoapRowMarshaler();

    private AuditHistorySoapRowMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        AuditHistorySoapRow soapRow = new AuditHistorySoapRow();
        // Any argument other than an AuditHistoryRow fails here with ClassCastException before any
        // SOAP field is set.
        AuditHistoryRow rmiRow = (AuditHistoryRow)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        AuditHistorySoapRow soapRow = (AuditHistorySoapRow)soapObject;
        AuditHistoryRow rmiRow = (AuditHistoryRow)rmiObject;

        soapRow.setOperation(rmiRow.getOperation());
        soapRow.setPropertyName(rmiRow.getPropertyName());
        // Going through the setters means these two values are filtered by SoapSafeString, and the
        // date below is copied rather than shared.
        soapRow.setOldValue(rmiRow.getOldValue());
        soapRow.setNewValue(rmiRow.getNewValue());
        soapRow.setModifiedBy(rmiRow.getCreatedBy());
        soapRow.setModifierFullName(rmiRow.getCreatorFullName());
        soapRow.setDateModified(rmiRow.getDateCreated());

        // Call the base class
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
