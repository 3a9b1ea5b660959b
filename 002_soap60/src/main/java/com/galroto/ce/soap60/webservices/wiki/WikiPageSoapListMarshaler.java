/*
 * Converts a server-side wiki page list into its SOAP list form, using one shared instance that is
 * only reachable through getInstance. Only the RMI-to-SOAP direction works; both SOAP-to-RMI
 * methods always throw. Each row is converted by WikiPageSoapRowMarshaler in the order the list's
 * iterator returns it, and the results are stored as an array.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.wiki.WikiPageList;
import com.jalvinex.sf.server.services.wiki.WikiPageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WikiPageSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads; the private constructor stops other code from creating
     * further instances.
     */
    private static SoapMarshaler smInstance = new WikiPageSoapListMarshaler();

    private WikiPageSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        // Any attempt to convert in this direction fails with SoapMarshalingException.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        WikiPageSoapList so = new WikiPageSoapList();
        WikiPageList ro = (WikiPageList) rmiObject;
        protectedRmiToSoap(so, ro);
        return so;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        WikiPageSoapList so = (WikiPageSoapList) soapObject;
        WikiPageList ro = (WikiPageList) rmiObject;
        // A list with no rows skips the loop and leaves a zero-length array, not null.
        Iterator iter = ro.iterator();
        List soapList = new ArrayList();
        while (iter.hasNext()) {
            WikiPageRow rmiRow = (WikiPageRow) iter.next();
            // Each row is handed to the row marshaler, so a list of three rows gives three
            // WikiPageSoapRow objects in the same order.
            WikiPageSoapRow soapRow = (WikiPageSoapRow) WikiPageSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapList.add(soapRow);
        }
        // A typed array is passed to toArray so that the result is a WikiPageSoapRow[] and the
        // cast succeeds.
        so.setDataRows((WikiPageSoapRow[]) soapList.toArray(new WikiPageSoapRow[soapList.size()]));
        // The base class is called only after the rows are set, to complete whatever shared
        // conversion it performs.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
