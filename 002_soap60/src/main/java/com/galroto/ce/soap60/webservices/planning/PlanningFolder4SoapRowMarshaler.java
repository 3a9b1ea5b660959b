package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;

/**
 * The following class converts between PlanningFolderRows and
 * PlanningFolder4SoapRows.
 *
 * Note: Only the RMI->SOAP direction is supported.
 */
public class PlanningFolder4SoapRowMarshaler extends FolderSoapRowMarshaler {

    /**
     * Created once at class load. The private constructor keeps getInstance the only way to get a
     * PlanningFolder4SoapRowMarshaler.
     */
    private static SoapMarshaler smInstance = new PlanningFolder4SoapRowMarshaler();

    private PlanningFolder4SoapRowMarshaler() {
        // Intentionally empty.
    }

    /**
     * Obtain the appropriate SoapMarshaler.
     *
     * @return the PlanningFolder4SoapRowMarshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Convert a SOAP Row into a RMI Row.
     *
     * Intentionally not supported!
     *
     * @param soapObject
     *            An instance of PlanningFolder4SoapRow.
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Rows only travel from server to SOAP client. Both SOAP->RMI entry points throw rather
        // than convert.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert a SOAP Row into a RMI Row.
     *
     * Intentionally not supported!
     *
     * @param soapObject
     *            The SOAP object
     * @param rmiObject
     *            The RMI object.
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert a RMI Row into a SOAP Row.
     *
     * @param rmiObject
     *            An instance of PlanningFolderRow.
     * @return An instance of PlanningFolder4SoapRow
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Each call builds a new SOAP row, which protectedRmiToSoap then fills in place.
        PlanningFolder4SoapRow soapRow = new PlanningFolder4SoapRow();
        PlanningFolderRow rmiRow = (PlanningFolderRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * Convert a RMI Row into a SOAP Row.
     *
     * @param soapObject
     *            The SOAP object
     * @param rmiObject
     *            The RMI object.
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PlanningFolder4SoapRow soapRow = (PlanningFolder4SoapRow) soapObject;
        PlanningFolderRow rmiRow = (PlanningFolderRow) rmiObject;

        soapRow.setStartDate(rmiRow.getStartDate());
        soapRow.setEndDate(rmiRow.getEndDate());
        soapRow.setCapacity(rmiRow.getCapacity());
        soapRow.setPointsCapacity(rmiRow.getPointsCapacity());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setStatusClass(rmiRow.getStatusClass());
        // A row with no release gets a null release id. Only a non-null key is turned into its
        // GUID string.
        soapRow.setReleaseId(null);
        if (rmiRow.getReleaseId() != null) {
            soapRow.setReleaseId(rmiRow.getReleaseId().getGuid());
        }
        soapRow.setReleaseTitle(rmiRow.getReleaseTitle());
        // The tracker unit id has no null check, unlike the release id. A row without one fails
        // here with NullPointerException.
        soapRow.setTrackerUnitId(rmiRow.getTrackerUnitId().getGuid());
        soapRow.setBurndownViewMode(rmiRow.getBurndownViewMode());

        // The superclass copies the common folder fields into the same SOAP row after the planning
        // fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
