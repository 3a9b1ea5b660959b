/*
 * Builds a PluggableComponentSoapList from a server-side PluggableComponentList by passing each
 * row through the shared row marshaler and collecting the results into an array. rmiToSoap creates
 * the empty SOAP list and fills it through protectedRmiToSoap, which finishes by calling the base
 * class's version with the same pair of objects. Both SOAP-to-RMI entry points throw
 * SoapMarshalingException, so this marshaler works in one direction only.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals pluggable component lists from RMI to SOAP form, one row per element in the list's
 * order. SOAP to RMI always throws.
 */
public class PluggableComponentSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads. The class has no instance fields, so this one object can
     * be shared by all callers.
     */
    private static SoapMarshaler smInstance = new PluggableComponentSoapListMarshaler();

    private PluggableComponentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapList soapList = new PluggableComponentSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentSoapList soapList = (PluggableComponentSoapList) soapObject;
        PluggableComponentList rmiList = (PluggableComponentList) rmiObject;

        // Rows keep the iterator's order: for a list of three rows A, B and C, the array holds
        // their SOAP forms at indexes 0, 1 and 2. An empty list gives a zero-length array, never
        // null.
        List soapRows = new ArrayList();
        for (Iterator rmiRows = rmiList.iterator(); rmiRows.hasNext();) {
            // Each element must be a PluggableComponentRow; any other type fails the cast with
            // ClassCastException.
            PluggableComponentRow rmiRow = (PluggableComponentRow) rmiRows.next();
            soapRows.add(PluggableComponentSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        soapList.setDataRows((PluggableComponentSoapRow[]) soapRows.toArray(
                new PluggableComponentSoapRow[0]));

        // Runs only after dataRows is set, so the base step receives the filled list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
