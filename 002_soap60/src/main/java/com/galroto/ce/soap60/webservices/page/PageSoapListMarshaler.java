/*
 * Converts a server-side PageList into a PageSoapList, and works in that direction only; both
 * SOAP-to-RMI entry points throw. rmiToSoap creates an empty PageSoapList and fills it through
 * protectedRmiToSoap. That method converts each row with the shared PageSoapRowMarshaler and then
 * lets the base class finish the conversion. A single shared instance is exposed through
 * getInstance.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.page.PageList;
import com.jalvinex.sf.server.services.page.PageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler from RMI page lists to Page SOAP list objects
 */
public class PageSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads; the private constructor below ensures getInstance always
     * returns this one object.
     */
    private static SoapMarshaler smInstance = new PageSoapListMarshaler();

    // prevent new from being called
    private PageSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Throws <code>SoapMarshalingException</code>, not supported
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Converting SOAP back to RMI is refused in both overloads, so callers must not route
        // incoming page lists through this marshaler.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Throws <code>SoapMarshalingException</code>, not supported
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageSoapList soapList = new PageSoapList();
        // Any argument that is not a PageList fails here with a ClassCastException.
        PageList rmiList = (PageList)rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    @SuppressWarnings("unchecked")
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PageSoapList soapList = (PageSoapList)soapObject;
        PageList rmiList = (PageList)rmiObject;

        // Rows are converted in iteration order. An empty PageList yields a zero-length array, not
        // null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            PageRow rmiRow = (PageRow)rmiRows.next();
            PageSoapRow soapRow = (PageSoapRow)PageSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((PageSoapRow[])soapRows.toArray(new PageSoapRow[0]));

        // The base-class step runs only after the rows have been set, on the same SOAP and RMI
        // pair.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
