package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.common.util.EnumPlanningFolderType;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

/**
 * The following class converts between SOAP PlanningFolder5SoapDO objects and
 * PlanningFolderDO objects.
 */
public class PlanningFolder5SoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Created once at class load. getInstance returns this concrete type rather than
     * SoapMarshaler, so callers need no cast.
     */
    private static PlanningFolder5SoapDOMarshaler smInstance = new PlanningFolder5SoapDOMarshaler();

    private PlanningFolder5SoapDOMarshaler() {
        // Intentionally empty.
    }

    /**
     * Obtain the appropriate SoapMarshaler.
     *
     * @return FolderSoapDOMarshaler
     */
    public static PlanningFolder5SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Convert a SOAP DO into a RMI DO.
     *
     * @param soapObject
     *            An instance of PlanningFolder5SoapDO.
     * @return An instance of PlanningFolderDO.
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PlanningFolder5SoapDO soapDO = (PlanningFolder5SoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();

        try {
            // An IllegalArgumentException from the type lookup is rethrown as
            // SoapMarshalingException with the same message. Callers therefore see only the
            // marshaling failure type.
            rmiDO.setPlanningFolderType(EnumPlanningFolderType
                    .getInstance(soapDO.getType()));
        } catch (IllegalArgumentException e) {
            throw new SoapMarshalingException(e.getMessage());
        }
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setCapacity(soapDO.getCapacity());
        rmiDO.setPointsCapacity(soapDO.getPointsCapacity());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        // A null release id from SOAP stays null. Otherwise the GUID string is wrapped in a
        // ReleaseKey.
        rmiDO.setReleaseId(null);
        if (soapDO.getReleaseId() != null) {
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReleaseId()));
        }
        // The SOAP object carries no release path, so the RMI DO always leaves here with a null
        // path.
        rmiDO.setReleasePath(null);
        // The tracker unit id is wrapped without a null check, unlike the release id above.
        rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));
        rmiDO.setBurndownViewMode(soapDO.getBurndownViewMode());

        // The superclass fills the common folder fields into the same rmiDO before it is returned.
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    /**
     * Convert a RMI DO into a SOAP DO.
     *
     * @param rmiObject
     *            An instance of PlanningFolderDO.
     * @return An instance of PlanningFolder5SoapDO
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;
        PlanningFolder5SoapDO soapDO = new PlanningFolder5SoapDO();

        // The type is sent as the enum's value. A DO with no planning folder type fails here with
        // NullPointerException.
        soapDO.setType(rmiDO.getPlanningFolderType().getValue());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        soapDO.setPointsCapacity(rmiDO.getPointsCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }
        // The tracker unit id is read without a null check, so the DO must have one.
        soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        soapDO.setBurndownViewMode(rmiDO.getBurndownViewMode());

        super.protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
