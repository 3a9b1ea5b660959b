package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.TrackerList;
import com.jalvinex.sf.server.services.tracker.TrackerRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Instances of this class are responsible for marshaling TrackerList objects.
 *
 * Use the getInstance() method to get a SoapMarshaler object capable of
 * marshaling TrackerList objects.
 */
public class Tracker3SoapListMarshaler extends AbstractSoapMarshaler
{
    //////////////
    // Attributes
    //////////////
    private static SoapMarshaler smInstance = new Tracker3SoapListMarshaler();


    /////////////////////////
    // Constructor(s)
    /////////////////////////

    /**
     * Prevents creation of instances of this class since there is no reason
     * to create more than one.
     */
    private Tracker3SoapListMarshaler()
    {
    }


    /////////////////////////
    // Accessor(s)
    /////////////////////////

    /**
     * Returns the TrackerList marshaler.
     *
     * @return the marshaler.
     */
    public static SoapMarshaler getInstance()
    {
        // This class declares no instance fields, so the one instance built at class load serves
        // every caller.
        return smInstance;
    }


    /////////////////////////
    // Public Method(s)
    /////////////////////////

    /**
     * This method always throws a SoapMarshalingException as TrackerList objects
     * are passed from RMI to SOAP but never in the opposite direction.
     *
     * This method throws a SoapMarshalingException reporting that a DataList
     * object was attempted to be marshaled.
     *
     * @param pSoapObject the SOAP object to be converted.
     * @return the RMI object that is the result of the conversion.
     * @throws SoapMarshalingException if there is a problem converting the SOAP
     * object passed into the corresponding RMI object.
     */
    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException
    {
        // Tracker lists only travel from RMI to SOAP. Any argument, including null, is rejected
        // here before it is looked at.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * This method always throws a SoapMarshalingException as TrackerList objects
     * are passed from RMI to SOAP but never in the opposite direction.
     *
     * This method throws a SoapMarshalingException reporting that a DataList
     * object was attempted to be marshaled.
     *
     * @param pSoapObject the SOAP object containing data to be filled in.
     * @param pRmiObject the RMI object whose data is used to fill in the
     *        SOAP object.
     * @throws SoapMarshalingException if there is a problem filling in the SOAP
     * object with data.
     */
    protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject)
        throws SoapMarshalingException
    {
        // The fill-in form is rejected the same way, so a conversion cannot reach the SOAP-to-RMI
        // path by calling this method directly.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * This method handles the marshalling of TrackerList objects
     * to Tracker3SoapList objects.
     *
     * @param pRmiObject the RMI object to be converted to a SOAP object.
     * @return the SOAP object that is the result of the conversion.
     * @throws SoapMarshalingException if there is a problem converting the RMI
     * object passed into the corresponding SOAP object.
     */
    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException
    {
        // Each call builds its own SOAP list, so the shared marshaler keeps nothing between calls.
        Tracker3SoapList soapList = new Tracker3SoapList();
        // Anything other than a TrackerList fails this cast with a ClassCastException. A null
        // argument gets past the cast and only fails when the list is iterated.
        TrackerList rmiList = (TrackerList)pRmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }


    /**
     * The method copies data from the RMI TrackerList object to the
     * corresponding SOAP <code>Tracker3SoapList</code> object.
     *
     * @param pSoapObject the SOAP object to be filled in.
     * @param pRmiObject the RMI object whose data is used to fill in the
     *        SOAP object.
     * @throws SoapMarshalingException if there is a problem filling in the SOAP
     * object with data.
     */
    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
        throws SoapMarshalingException
    {
        Tracker3SoapList soapList = (Tracker3SoapList)pSoapObject;
        TrackerList rmiList = (TrackerList)pRmiObject;

        // Rows are converted in iteration order, so the SOAP array keeps the order of the RMI
        // list.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while (rmiRows.hasNext())
        {
            TrackerRow rmiRow = (TrackerRow)rmiRows.next();
            // Each row goes through the Tracker3 row marshaler, which also copies
            // autosumForeignChildren, and then the folder fields.
            Tracker3SoapRow soapRow =
                (Tracker3SoapRow)Tracker3SoapRowMarshaler.getInstance().
                    rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // An empty TrackerList yields a zero-length array, never null. The typed argument makes
        // toArray return a Tracker3SoapRow[]. A plain toArray() would return an Object[], and this
        // cast would fail.
        soapList.setDataRows((Tracker3SoapRow[])soapRows.toArray(
                new Tracker3SoapRow[0]));

        // The base class fills the common list data after the rows are set.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
    }

}
