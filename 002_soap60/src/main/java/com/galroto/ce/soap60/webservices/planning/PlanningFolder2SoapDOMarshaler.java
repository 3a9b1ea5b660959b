/*
 * Converts planning folders between the server's PlanningFolderDO and PlanningFolder2SoapDO with
 * one shared instance. Each direction builds a new target and copies dates, capacity, status,
 * status class, release id and tracker unit id. FolderSoapDOMarshaler then copies the common
 * folder fields onto that same target. Release ids are keys on the server side and GUID strings on
 * the SOAP side, and null is kept as null.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

/**
 * Marshal a Planning folder between RMI and SOAP data types
 */
public class PlanningFolder2SoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Shared stateless instance; callers get the concrete type, so no cast is needed.
     */
    private static PlanningFolder2SoapDOMarshaler smInstance = new PlanningFolder2SoapDOMarshaler();

    private PlanningFolder2SoapDOMarshaler() {
    }

    public static PlanningFolder2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Builds a new PlanningFolderDO and never changes the SOAP object passed in.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PlanningFolder2SoapDO soapPlaningFolder = (PlanningFolder2SoapDO) soapObject;
        PlanningFolderDO rmiPlanningFolder = new PlanningFolderDO();
        rmiPlanningFolder.setEndDate(soapPlaningFolder.getEndDate());
        rmiPlanningFolder.setStartDate(soapPlaningFolder.getStartDate());
        // Dates, capacity, status and status class are copied unchanged with no range or order
        // check, so an end date before the start date passes through.
        rmiPlanningFolder.setCapacity(soapPlaningFolder.getCapacity());
        rmiPlanningFolder.setStatus(soapPlaningFolder.getStatus());
        rmiPlanningFolder.setStatusClass(soapPlaningFolder.getStatusClass());
        // A null release id stays null; any other value is wrapped in a ReleaseKey.
        rmiPlanningFolder.setReleaseId(null);
        if (soapPlaningFolder.getReleaseId() != null) {
            rmiPlanningFolder.setReleaseId(new ReleaseKey(soapPlaningFolder.getReleaseId()));
        }
        // The SOAP type has no release path, so it is always left empty on the way in.
        rmiPlanningFolder.setReleasePath(null);
        // Wrapped without a null check, so the SOAP object must supply a tracker unit id.
        rmiPlanningFolder.setTrackerUnitId(new TrackerUnitKey(soapPlaningFolder.getTrackerUnitId()));

        // Common folder fields are copied onto the same DO after the planning fields.
        super.protectedSoapToRmi(soapObject, rmiPlanningFolder);

        return rmiPlanningFolder;
    }

    /**
     * Release path is not carried back; a DO without a release gives a null release id.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolderDO rmiPlaningFolder = (PlanningFolderDO) rmiObject;
        PlanningFolder2SoapDO soapPlaningFolder = new PlanningFolder2SoapDO();
        soapPlaningFolder.setEndDate(rmiPlaningFolder.getEndDate());
        soapPlaningFolder.setStartDate(rmiPlaningFolder.getStartDate());
        soapPlaningFolder.setCapacity(rmiPlaningFolder.getCapacity());
        soapPlaningFolder.setStatus(rmiPlaningFolder.getStatus());
        soapPlaningFolder.setStatusClass(rmiPlaningFolder.getStatusClass());
        // Resetting to null first means only the if below can set a value: a present key gives its
        // getGuid() string, and no key gives null.
        soapPlaningFolder.setReleaseId(null);
        if (rmiPlaningFolder.getReleaseId() != null) {
            soapPlaningFolder.setReleaseId(rmiPlaningFolder.getReleaseId().getGuid());
        }
        // The tracker unit key is dereferenced, so the DO must have one.
        soapPlaningFolder.setTrackerUnitId(rmiPlaningFolder.getTrackerUnitId().getGuid());

        // The SOAP target is passed first and the original DO second, matching the (soapObject,
        // rmiObject) order of protectedRmiToSoap.
        super.protectedRmiToSoap(soapPlaningFolder, rmiObject);

        return soapPlaningFolder;
    }
}
