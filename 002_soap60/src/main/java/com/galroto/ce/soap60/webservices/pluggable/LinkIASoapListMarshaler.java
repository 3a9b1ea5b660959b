package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts a list of LinkPluggableComponentRow into a LinkPluggableComponentSoapList, in the
 * RMI-to-SOAP direction only. One shared instance serves all callers, so it keeps no per-call
 * state.
 */
public class LinkIASoapListMarshaler extends AbstractSoapMarshaler {

    // Singleton instance of the LinkIASoapListMarshaler

    private static LinkIASoapListMarshaler smSingleton = new LinkIASoapListMarshaler();

    /**
     * Private constructor, use getInstance instead.
     */
    private LinkIASoapListMarshaler() {
    }

    /**
     * Returns the singleton instance of this sub-marshaler
     *
     * @return the singleton instance
     */
    static public LinkIASoapListMarshaler getInstance() {
        return smSingleton;
    }

    /**
     * Not implemented
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // The SOAP-to-RMI direction always throws.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI integrated application list to a SOAP link list
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        // This is an unchecked cast. The element types are checked only as rows are read.
        List<LinkPluggableComponentRow> rmiList = (List<LinkPluggableComponentRow>) rmiObject;
        LinkPluggableComponentSoapList soapList = new LinkPluggableComponentSoapList();
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        List<LinkPluggableComponentRow> rmiList = (List<LinkPluggableComponentRow>) rmiObject;
        LinkPluggableComponentSoapList soapList = (LinkPluggableComponentSoapList) soapObject;
        Iterator itr;
        List soapRows = new ArrayList();
        // iterate through the rmi list
        for (itr = rmiList.iterator(); itr.hasNext();) {
            // Each row is converted by LinkIASoapRowMarshaler. An element of another type throws
            // before anything is set on the list.
            LinkPluggableComponentRow rmiRow = (LinkPluggableComponentRow) itr.next();
            LinkPluggableComponentSoapRow soapRow = (LinkPluggableComponentSoapRow)
                    LinkIASoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // set them in the soapList
        soapList.setDataRows((LinkPluggableComponentSoapRow[])
                soapRows.toArray(new LinkPluggableComponentSoapRow[0]));
        // The base class runs after the rows have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
