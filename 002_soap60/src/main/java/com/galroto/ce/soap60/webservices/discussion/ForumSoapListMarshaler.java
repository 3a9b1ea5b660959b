/*
 * Converts a server-side ForumList into a ForumSoapList, in that direction only. A single eagerly
 * created instance is reached through getInstance. rmiToSoap creates an empty ForumSoapList and
 * fills it in protectedRmiToSoap, which turns each ForumRow into a ForumSoapRow through
 * ForumSoapRowMarshaler and then runs the base class step. Both SOAP-to-RMI methods throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.discussion.ForumList;
import com.jalvinex.sf.server.services.discussion.ForumRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SOAP marshaler that marshals a ForumList local object into a ForumSoapList soap object.
 * Marshaling from SOAP to RMI is not supported.
 */
public class ForumSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Built once at class load, and the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new ForumSoapListMarshaler();

    private ForumSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws, so this marshaler handles outgoing lists only.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The cast throws ClassCastException for anything but a ForumList. A null input passes the
     * cast and then fails on iterator() in protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ForumSoapList soapObject = new ForumSoapList();
        ForumList rmiList = (ForumList)rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ForumSoapList soapList = (ForumSoapList)soapObject;
        ForumList rmiList = (ForumList)rmiObject;
        // Rows keep the list's iteration order. An empty ForumList yields a zero-length
        // ForumSoapRow array, not null, since toArray gets a typed empty array.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ForumRow rmiRow = (ForumRow)rmiRows.next();
            ForumSoapRow soapRow = (ForumSoapRow)ForumSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((ForumSoapRow[])soapRows.toArray(new ForumSoapRow[0]));
        // The base class step runs only after the data rows are in place.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
