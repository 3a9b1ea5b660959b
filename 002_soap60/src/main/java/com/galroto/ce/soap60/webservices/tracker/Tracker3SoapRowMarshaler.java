package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.tracker.TrackerRow;

/**
 * Instances of this class are responsible for marshaling TrackerRow objects.
 *
 * Use the getInstance() method to get a SoapMarshaler object capable of
 * marshaling TrackerRow objects.
 */
public class Tracker3SoapRowMarshaler extends FolderSoapRowMarshaler
{
    //////////////
    // Attributes
    //////////////
    private static SoapMarshaler smInstance = new Tracker3SoapRowMarshaler();


    /////////////////////////
    // Constructor(s)
    /////////////////////////

    /**
     * Prevents creation of instances of this class since there is no reason
     * to create more than one.
     */
    private Tracker3SoapRowMarshaler()
    {
    }


    /////////////////////////
    // Accessor(s)
    /////////////////////////

    /**
     * Returns the TrackerRow marshaler.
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
     * This method always throws a SoapMarshalingException as TrackerRow objects
     * are passed from RMI to SOAP but never in the opposite direction.
     *
     * @param pSoapObject the SOAP object to be converted.
     * @return the RMI object that is the result of the conversion.
     * @throws SoapMarshalingException if there is a problem converting the
     * SOAP object passed into the corresponding RMI object.
     */
    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException
    {
        // Tracker rows only travel from RMI to SOAP. Any argument, including null, is rejected
        // before it is looked at.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * This method always throws a SoapMarshalingException as TrackerRow objects
     * are passed from RMI to SOAP but never in the opposite direction.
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
        // The fill-in form is rejected the same way, so no caller reaches a SOAP-to-RMI path
        // through it.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * This method handles the marshalling of TrackerRow objects
     * to Tracker3SoapRow objects.
     *
     * @param pRmiObject the RMI object to be converted to a SOAP object.
     * @return the SOAP object that is the result of the conversion.
     * @throws SoapMarshalingException if there is a problem converting the RMI
     * object passed into the corresponding SOAP object.
     */
    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException
    {
        // Each call builds a fresh row, so the shared marshaler keeps no per-row state.
        Tracker3SoapRow soapRow = new Tracker3SoapRow();
        // Anything other than a TrackerRow fails this cast with a ClassCastException.
        TrackerRow rmiRow = (TrackerRow)pRmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }


    /**
     * The method copies data from the RMI TrackerRow object to the
     * corresponding SOAP Tracker3SoapRow object.
     *
     * @param pSoapObject the SOAP object to be filled in.
     * @param pRmiObject the RMI object whose data is used to fill in the SOAP
     * object.
     * @throws SoapMarshalingException if there is a problem filling in the SOAP
     * object with data.
     */
    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
        throws SoapMarshalingException
    {
        Tracker3SoapRow soapRow = (Tracker3SoapRow)pSoapObject;
        TrackerRow rmiRow = (TrackerRow)pRmiObject;

        soapRow.setLastEditedByUsername(rmiRow.getLastEditedByUsername());
        soapRow.setLastEditedByFullname(rmiRow.getLastEditedByFullname());
        // The setter stores its own copy of the date, and a null date stays null.
        soapRow.setLastEditedDate(rmiRow.getLastEditedDate());
        soapRow.setIcon(rmiRow.getIcon());
        // The row must carry a tracker unit key, because getGuid() is called on it
        // unconditionally. A null key ends in a NullPointerException, not a
        // SoapMarshalingException. Only the guid string is sent.
        soapRow.setTrackerUnitId(rmiRow.getTrackerUnitId().getGuid());
        // This field is what sets this row apart from Tracker2SoapRow. Leaving it out would send
        // false for every row.
        soapRow.setAutosumForeignChildren(rmiRow.getAutosumForeignChildren());

        // The tracker-specific fields are set first, and then the base class copies the folder
        // fields of the same row.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
    }

}
