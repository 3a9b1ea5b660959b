/*
 * Turns a comment list into a CommentSoapList, in one direction only; the SOAP-to-RMI methods
 * throw SoapMarshalingException. rmiToSoap creates the empty SOAP list, and protectedRmiToSoap
 * fills it by handing each row to the CommentSoapRowMarshaler singleton, keeping the input order.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommentSoapListMarshaler extends AbstractSoapMarshaler
{

    /**
     * Built once when the class loads and shared by every caller; the class keeps no per-call
     * state in fields.
     */
    private static SoapMarshaler smInstance = new CommentSoapListMarshaler();

    private CommentSoapListMarshaler()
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
        CommentSoapList soapList = new CommentSoapList();
        // The argument must be a CommentList or this cast throws ClassCastException; a null list
        // passes the cast but fails at iterator().
        CommentList rmiList = (CommentList)rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        CommentSoapList soapList = (CommentSoapList)soapObject;
        CommentList rmiList = (CommentList)rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while (rmiRows.hasNext()) {
            CommentRow rmiRow = (CommentRow)rmiRows.next();
            CommentSoapRow soapRow = (CommentSoapRow)CommentSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // An empty comment list yields a zero-length array rather than null, and the typed array
        // makes the cast from toArray succeed.
        soapList.setDataRows((CommentSoapRow[])soapRows.toArray(new CommentSoapRow[0]));

        // Call the base class
        super.protectedRmiToSoap(soapObject, rmiObject);

    }
}
