package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a marshaller that is responsible for marshalling LinkedApplicationList.
 */
public class LinkedApplicationSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Single shared instance. The constructor is private.
     */
    private static LinkedApplicationSoapListMarshaler smInstance = new LinkedApplicationSoapListMarshaler();

    // ------------------------------------------------------ Instance method

    /**
     * Get instance of LinkedApplicationSoapListMarshaler.
     *
     * @return Instance of LinkedApplicationSoapListMarshaler.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    // ------------------------------------------------------ Constructor

    /**
     * Private constructor for LinkedApplicationSoapListMarshaler.
     */
    private LinkedApplicationSoapListMarshaler() {
    }

    /**
     * SOAP to RMI marshaling is not supported.
     *
     * @param soapObject SOAP LinkedApplicationList
     * @return Never returns.
     * @throws SoapMarshalingException
     *          Always
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Lists are only sent out. Converting SOAP to RMI always throws.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * SOAP to RMI marshaling is not supported.
     *
     * @param soapObject SOAP LinkedApplicationList
     * @param rmiObject  RMI LinkedApplicationList
     * @throws SoapMarshalingException
     *          Always
     */

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Create SOAP LinkedApplicationList object.
     *
     * @param rmiObject RMI LinkedApplicationList
     * @return SOAP LinkedApplicationList
     * @throws SoapMarshalingException
     *          When error occurs marshalling object
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        LinkedApplicationSoapList soapList = new LinkedApplicationSoapList();
        LinkedApplicationList rmiList = (LinkedApplicationList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * Protected method to set SOAP LinkedApplicationList object.
     *
     * @param soapObject SOAP LinkedApplicationList
     * @param rmiObject  RMI LinkedApplicationList
     */

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) {
        LinkedApplicationSoapList soapList = (LinkedApplicationSoapList) soapObject;
        LinkedApplicationList rmiList = (LinkedApplicationList) rmiObject;
        // Rows are converted in iteration order, so the SOAP array keeps the RMI list order.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiRows.next();
            // Each row goes through the shared row marshaler. An element that is not a
            // LinkedApplicationRow causes a ClassCastException.
            LinkedApplicationSoapRow soapRow = (LinkedApplicationSoapRow)
                    LinkedApplicationSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length array only supplies the element type to toArray. An empty RMI list
        // produces an empty array, never null.
        LinkedApplicationSoapRow[] tmpResult = new LinkedApplicationSoapRow[0];
        soapList.setDataRows((LinkedApplicationSoapRow[]) soapRows.toArray(tmpResult));
        // The superclass runs after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
