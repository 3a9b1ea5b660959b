/*
 * Turns a server-side RepositoryList into a RepositorySoapList for SOAP replies; conversion the
 * other way is refused with a SoapMarshalingException. rmiToSoap creates the empty SOAP list.
 * protectedRmiToSoap walks the server list and converts each RepositoryRow through the shared
 * RepositorySoapRowMarshaler instance. It then stores the results as an array and calls the
 * parent's version.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.RepositoryList;
import com.jalvinex.sf.server.services.scm.RepositoryRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RepositorySoapListMarshaler extends AbstractSoapMarshaler {

	private static SoapMarshaler smInstance = new RepositorySoapListMarshaler();
    // singleton constructor
    private RepositorySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points always throw, so lists are only converted from server to
     * client.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RepositorySoapList soapList = new RepositorySoapList();
        RepositoryList rmiList = (RepositoryList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        RepositorySoapList soapList = (RepositorySoapList) soapObject;
        RepositoryList rmiList = (RepositoryList) rmiObject;

        // Translate each rmi row into soap structure
        Iterator rmiRows = rmiList.iterator();
        // Rows are appended in iteration order, so the array keeps the server list's order; an
        // empty list yields an empty array, not null.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
        	// Every element must be a RepositoryRow; any other type stops the loop with a
        	// ClassCastException, leaving the SOAP list without rows.
        	RepositoryRow rmiRow = (RepositoryRow) rmiRows.next();
        	// Marshal the RMI row to SOAP
        	RepositorySoapRow soapRow =
        		(RepositorySoapRow) RepositorySoapRowMarshaler.getInstance().rmiToSoap(
        				rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only supplies the element type; toArray allocates an array of the
        // right size.
        soapList.setDataRows((RepositorySoapRow[]) soapRows
                .toArray(new RepositorySoapRow[0]));

        // The parent's version runs after the rows are stored, on the same pair of objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
