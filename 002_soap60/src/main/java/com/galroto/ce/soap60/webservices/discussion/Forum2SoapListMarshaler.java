/*
 * Converts a server-side ForumList into a Forum2SoapList, in that direction only. A single eagerly
 * created instance is reached through getInstance. rmiToSoap creates an empty Forum2SoapList and
 * fills it in protectedRmiToSoap, which turns each ForumRow into a Forum2SoapRow through
 * Forum2SoapRowMarshaler and then runs the base class step. Both SOAP-to-RMI entry points throw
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
 * SOAP marshaler that marshals a ForumList local object into a Forum2SoapList soap object.
 * Marshaling from SOAP to RMI is not supported.
 */
public class Forum2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created when the class loads, and the private constructor below keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new Forum2SoapListMarshaler();

    private Forum2SoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws, so incoming SOAP lists cannot be routed through this marshaler.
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
        Forum2SoapList soapObject = new Forum2SoapList();
        ForumList rmiList = (ForumList)rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Forum2SoapList soapList = (Forum2SoapList)soapObject;
        ForumList rmiList = (ForumList)rmiObject;
        // Rows keep the list's iteration order. An empty ForumList yields a zero-length
        // Forum2SoapRow array, not null, because toArray is given a typed empty array.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ForumRow rmiRow = (ForumRow)rmiRows.next();
            Forum2SoapRow soapRow = (Forum2SoapRow)Forum2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((Forum2SoapRow[])soapRows.toArray(new Forum2SoapRow[0]));
        // The base class step runs only after the data rows have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
