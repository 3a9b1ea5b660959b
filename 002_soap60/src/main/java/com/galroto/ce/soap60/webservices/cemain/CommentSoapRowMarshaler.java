/*
 * Copies one comment row into a CommentSoapRow, in one direction only; both SOAP-to-RMI methods
 * throw SoapMarshalingException. The transaction id is flattened to its GUID string, and the text,
 * creation date and creator fields are copied as they are.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.comment.CommentRow;

public class CommentSoapRowMarshaler extends AbstractSoapMarshaler
{

    /**
     * A single shared instance, created at class load and returned by getInstance.
     */
    private static SoapMarshaler smInstance = new CommentSoapRowMarshaler();

    private CommentSoapRowMarshaler()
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
        CommentSoapRow soapRow = new CommentSoapRow();
        // Anything other than a CommentRow fails this cast with ClassCastException.
        CommentRow rmiRow = (CommentRow)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        CommentSoapRow soapRow = (CommentSoapRow)soapObject;
        CommentRow rmiRow = (CommentRow)rmiObject;

        // The transaction id must be non-null or this line throws NullPointerException; only its
        // GUID reaches the SOAP row.
        soapRow.setTransactionId(rmiRow.getTransactionId().getGuid());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setDateCreated(rmiRow.getDateCreated());
        soapRow.setCreatedBy(rmiRow.getCreatedBy());
        soapRow.setCreatedByFullname(rmiRow.getCreatedByFullname());

        // Call the base class
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
