/*
 * Turns a server version-information list into a SOAP list, in the outbound direction only; the
 * reverse direction always throws. Each server row is converted through the shared instance of the
 * row marshaler and collected in order. The collected rows are then stored on the SOAP list as a
 * typed array, and base handling runs last. getInstance returns the single eagerly created
 * instance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.core.VersionInformationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VersionInformationSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new VersionInformationSoapListMarshaler();


    private VersionInformationSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }


    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        VersionInformationSoapList soapList = new VersionInformationSoapList();
        VersionInformationList rmiList = (VersionInformationList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        VersionInformationSoapList soapList = (VersionInformationSoapList) soapObject;
        VersionInformationList rmiList = (VersionInformationList) rmiObject;

        // Iterator order is carried into the ArrayList and then into the array, so the SOAP rows
        // keep the server order.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            VersionInformationRow rmiRow = (VersionInformationRow) rmiRows.next();
            // Field mapping for one row lives only in the row marshaler; the cast assumes that
            // marshaler returns a VersionInformationSoapRow.
            VersionInformationSoapRow soapRow = (VersionInformationSoapRow) VersionInformationSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // toArray with a zero-length typed array returns an array of the right type sized to the
        // list, for example 3 rows give length 3. An empty server list gives a zero-length array
        // rather than null.
        soapList.setDataRows((VersionInformationSoapRow[])( soapRows.toArray(new VersionInformationSoapRow[0]) ));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
