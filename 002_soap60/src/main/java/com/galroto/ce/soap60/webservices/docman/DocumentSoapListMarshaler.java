/*
 * Converts a server document listing into the SOAP list type, one row per document, in the
 * RMI-to-SOAP direction only. rmiToSoap creates the list and delegates to protectedRmiToSoap. That
 * method builds every row through the shared DocumentSoapRowMarshaler and then hands the filled
 * list to the base class.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.docman.DocumentList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals a DocumentList into a DocumentSoapList.
 */
public class DocumentSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new DocumentSoapListMarshaler();

    private DocumentSoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Both SOAP-to-RMI entry points throw, so neither the public nor the protected path can
        // build a DocumentList.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentSoapList soapList = new DocumentSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        DocumentSoapList soapList = (DocumentSoapList) soapObject;
        Iterator i = ((DocumentList) rmiObject).iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            // Each element is converted on its own. If any element throws, the exception leaves
            // before setDataRows, so the list gets no rows at all.
            rows.add((DocumentSoapRow) DocumentSoapRowMarshaler.getInstance().rmiToSoap(i.next()));
        }
        soapList.setDataRows((DocumentSoapRow[]) rows.toArray(new DocumentSoapRow[0]));
        // Runs after the rows are set, so the base class sees the finished list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
