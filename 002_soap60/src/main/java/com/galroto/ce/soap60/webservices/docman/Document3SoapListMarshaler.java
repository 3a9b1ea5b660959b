/*
 * Turns a DocumentList into a Document3SoapList. Every entry goes through the
 * Document2SoapRowMarshaler singleton, and the resulting rows are collected into a typed array.
 * Only the RMI-to-SOAP direction exists: soapToRmi and protectedSoapToRmi throw a
 * SoapMarshalingException. The same shared instance is returned whatever session key is passed.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals a DocumentList into a Document3SoapList.
 */
public class Document3SoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new Document3SoapListMarshaler();

    private Document3SoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Same marshaler as {@link #getInstance()}: the rows carry no user-typed values, so the
     * session key is not needed.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Document3SoapList soapList = new Document3SoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Document3SoapList soapList = (Document3SoapList) soapObject;
        // Each element must be a DocumentRow, since the row marshaler casts it; any other element
        // fails with a ClassCastException.
        Iterator i = ((DocumentList) rmiObject).iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            rows.add((Document2SoapRow) Document2SoapRowMarshaler.getInstance().rmiToSoap(i.next()));
        }
        // toArray with a zero-length Document2SoapRow array returns a new array of exactly that
        // type, which the cast and setDataRows need; a plain Object[] would fail the cast.
        soapList.setDataRows((Document2SoapRow[]) rows.toArray(new Document2SoapRow[0]));
        // Base marshaling runs only after the rows are in place.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
