/*
 * Converts a server-side CommitList into a CommitSoapList, in one direction only; both SOAP-to-RMI
 * methods throw SoapMarshalingException. rmiToSoap creates the empty SOAP list and delegates to
 * protectedRmiToSoap. That method converts each row with the CommitSoapRowMarshaler singleton,
 * stores the results as an array, and finally calls the base class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.CommitList;
import com.jalvinex.sf.server.services.scm.CommitRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommitSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new CommitSoapListMarshaler();

    private CommitSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        // Unlike the marshaler this one extends, this method refuses SOAP-to-RMI conversion
        // outright, so callers must not send commit lists inbound.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CommitSoapList soapList = new CommitSoapList();
        CommitList rmiList = (CommitList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        CommitSoapList soapList = (CommitSoapList) soapObject;
        CommitList rmiList = (CommitList) rmiObject;

        // Uses a raw iterator, so each element is cast to CommitRow, and any other element type
        // fails with ClassCastException. Rows keep the list's order. For example, an empty
        // CommitList gives a zero-length array, not null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            CommitRow rmiRow = (CommitRow) rmiRows.next();
            CommitSoapRow soapRow = (CommitSoapRow) CommitSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // The zero-length typed array makes toArray return a CommitSoapRow[] sized to the
        // collected rows, which the cast then accepts.
        soapList.setDataRows((CommitSoapRow[]) soapRows.toArray(new CommitSoapRow[]{}));
        super.protectedRmiToSoap(soapObject, rmiObject);

    }
}
