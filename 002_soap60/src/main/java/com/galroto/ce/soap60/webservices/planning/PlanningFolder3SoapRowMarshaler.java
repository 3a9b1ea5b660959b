/*
 * Copies one server-side planning folder row into a PlanningFolder3SoapRow; converting back is
 * refused with SoapMarshalingException. rmiToSoap creates the target and passes it to
 * protectedRmiToSoap. That method copies the dates, capacity, points capacity, status, status
 * class and release title, converts both keys to GUID strings, and finishes with
 * FolderSoapRowMarshaler's step for the shared folder fields. PlanningFolder3SoapListMarshaler
 * calls it once per list row.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;

/**
 * Marshal a planning folder row from RMI to SOAP data types
 */
public class PlanningFolder3SoapRowMarshaler extends FolderSoapRowMarshaler {
   
    /**
     * Single shared instance reached through getInstance; the private constructor blocks other
     * instances.
     */
    private static SoapMarshaler smInstance = new PlanningFolder3SoapRowMarshaler();

    private PlanningFolder3SoapRowMarshaler() {
    }
    
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A fresh row object per call, so results from different rows never share state.
        PlanningFolder3SoapRow soapObject = new PlanningFolder3SoapRow();
        PlanningFolderRow rmiPlanningFolder = (PlanningFolderRow)rmiObject;
        protectedRmiToSoap(soapObject, rmiPlanningFolder);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder3SoapRow soapPlanningFolder = (PlanningFolder3SoapRow) soapObject;
        PlanningFolderRow rmiPlanningFolder = (PlanningFolderRow) rmiObject; 
        soapPlanningFolder.setStartDate(rmiPlanningFolder.getStartDate());
        soapPlanningFolder.setEndDate(rmiPlanningFolder.getEndDate());
        soapPlanningFolder.setCapacity(rmiPlanningFolder.getCapacity());
        soapPlanningFolder.setPointsCapacity(rmiPlanningFolder.getPointsCapacity());
        soapPlanningFolder.setStatus(rmiPlanningFolder.getStatus());
        soapPlanningFolder.setStatusClass(rmiPlanningFolder.getStatusClass());
        // Set to null first, so a missing release key gives a null id. A present key overwrites it
        // with its GUID.
        soapPlanningFolder.setReleaseId(null);
        if (rmiPlanningFolder.getReleaseId() != null) {
           soapPlanningFolder.setReleaseId(rmiPlanningFolder.getReleaseId().getGuid());
        }
        soapPlanningFolder.setReleaseTitle(rmiPlanningFolder.getReleaseTitle());
        // Read without a null check, so each source row needs a tracker unit key.
        soapPlanningFolder.setTrackerUnitId(rmiPlanningFolder.getTrackerUnitId().getGuid());
      
        // Fills the inherited folder row fields on the same object after the planning fields.
        super.protectedRmiToSoap(soapObject, rmiObject); 
    }
}
