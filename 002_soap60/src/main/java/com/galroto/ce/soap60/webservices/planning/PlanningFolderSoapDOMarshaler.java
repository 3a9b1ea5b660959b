package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.ReleaseKey;

/**
 * The following class converts between SOAP PlanningFolderSoapDO objects and
 * PlanningFolderDO objects.
 */
public class PlanningFolderSoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Created once at class load. The private constructor keeps getInstance the only way to get a
     * PlanningFolderSoapDOMarshaler.
     */
    private static SoapMarshaler smInstance = new PlanningFolderSoapDOMarshaler();

    private PlanningFolderSoapDOMarshaler() {
        // Intentionally empty.
    }

    /**
     * Obtain the appropriate SoapMarshaler.
     *
     * @return FolderSoapDOMarshaler
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Convert a SOAP DO into a RMI DO.
     *
     * @param soapObject
     *            An instance of PlanningFolderSoapDO.
     * @return An instance of PlanningFolderDO.
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This form carries only dates, capacity, status, status class and release. Points
        // capacity, type, tracker unit and burndown mode stay unset on the RMI DO.
        PlanningFolderSoapDO soapDO = (PlanningFolderSoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();

        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setCapacity(soapDO.getCapacity());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        // A null release id from SOAP stays null. Otherwise the GUID string is wrapped in a
        // ReleaseKey.
        rmiDO.setReleaseId(null);
        if (soapDO.getReleaseId() != null) {
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReleaseId()));
        }
        // The SOAP object carries no release path, so the RMI DO always leaves with a null path.
        rmiDO.setReleasePath(null);

        // The superclass fills the common folder fields into the same rmiDO before it is returned.
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    /**
     * Convert a RMI DO into a SOAP DO.
     *
     * @param rmiObject
     *            An instance of PlanningFolderDO.
     * @return An instance of PlanningFolderSoapDO
     * @exception SoapMarshalingException
     *                error with object conversion
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;
        PlanningFolderSoapDO soapDO = new PlanningFolderSoapDO();

        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        // Only a non-null release key is turned into its GUID string. Otherwise the SOAP id stays
        // null.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }

        super.protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
