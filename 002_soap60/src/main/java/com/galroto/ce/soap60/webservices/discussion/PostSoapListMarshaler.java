/*
 * Converts a server-side PostList into a PostSoapList, in that direction only. One eagerly created
 * instance is shared through getInstance. rmiToSoap creates an empty PostSoapList and fills it in
 * protectedRmiToSoap, which converts each PostRow to a PostSoapRow with PostSoapRowMarshaler and
 * then runs the base class step. Both SOAP-to-RMI methods throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.discussion.PostList;
import com.jalvinex.sf.server.services.discussion.PostRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SOAP marshaler that marshals a PostList local object into a PostSoapList soap object.
 * Marshaling from SOAP to RMI is not supported.
 */
public class PostSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created at class load, and the private constructor keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new PostSoapListMarshaler();

    private PostSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws, so SOAP post lists cannot be turned back into PostList objects here.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The cast throws ClassCastException for anything but a PostList. A null input passes the cast
     * and then fails on iterator() in protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PostSoapList soapObject = new PostSoapList();
        PostList rmiList = (PostList)rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PostSoapList soapList = (PostSoapList)soapObject;
        PostList rmiList = (PostList)rmiObject;
        // Posts keep the list's iteration order. An empty PostList produces a zero-length
        // PostSoapRow array rather than null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            PostRow rmiRow = (PostRow)rmiRows.next();
            PostSoapRow soapRow = (PostSoapRow)PostSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((PostSoapRow[])soapRows.toArray(new PostSoapRow[0]));
        // The base class step runs only after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
