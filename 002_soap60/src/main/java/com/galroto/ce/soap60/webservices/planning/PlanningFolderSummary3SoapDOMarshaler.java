/*
 * Converts a server-side planning folder summary into a PlanningFolderSummary3SoapDO for SOAP
 * responses, with no way back: soapToRmi always throws. Callers use the instance from getInstance
 * and the two-argument rmiToSoap, passing the summary list and a folder object. Actual, remaining
 * and estimated effort, story points and open counts are copied per priority, with the three
 * effort totals computed here. Capacity, including points capacity, dates and status are carried
 * over, and id and path objects become strings. Finally the base class receives the new object and
 * the folder object.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryRow;

public class PlanningFolderSummary3SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Built once at class load. The private constructor prevents other instances, and with no
     * other fields the shared instance carries no per-call state.
     */
    private static PlanningFolderSummary3SoapDOMarshaler smInstance = new PlanningFolderSummary3SoapDOMarshaler();

    private PlanningFolderSummary3SoapDOMarshaler() {    	
    }

    public static PlanningFolderSummary3SoapDOMarshaler getInstance() {        
        return smInstance;
    }

    /**
     * Always throws, so this marshaler only produces SOAP objects and never reads them back.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("PlanningFolderSummary3SoapDO is a data structure that should never" +
            	"be marshaled to the server!");
    }

    /**
     * Requires a PlanningFolderSummaryList whose first element is a PlanningFolderSummaryRow, else
     * the casts throw ClassCastException. Only element 0 is marshaled and any further rows are
     * ignored.
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
        PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow)summaryList.get(0);
        
        PlanningFolderSummary3SoapDO soapDO = new PlanningFolderSummary3SoapDO();

        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());
        
        // The summary is computed, not copied: the six actual values added together, so 3, 0, 1,
        // 2, 0, 0 give 6.
        soapDO.setActualEffortSummary(rmiDO.getActualPriority0()+rmiDO.getActualPriority1()+rmiDO.getActualPriority2()+
        		rmiDO.getActualPriority3()+rmiDO.getActualPriority4()+rmiDO.getActualPriority5());
        
        soapDO.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapDO.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapDO.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapDO.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapDO.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapDO.setRemainingPriority5(rmiDO.getRemainingPriority5());
        
        // The remaining summary is computed the same way, keeping it equal to the six remaining
        // values above.
        soapDO.setRemainingEffortSummary(rmiDO.getRemainingPriority0()+rmiDO.getRemainingPriority1()+rmiDO.getRemainingPriority2()+
        		rmiDO.getRemainingPriority3()+rmiDO.getRemainingPriority4()+rmiDO.getRemainingPriority5());
        
        
        soapDO.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapDO.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapDO.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapDO.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapDO.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapDO.setEstimatedPriority5(rmiDO.getEstimatedPriority5());
        
        // The estimated summary is likewise the sum of its six priority values.
        soapDO.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0()+rmiDO.getEstimatedPriority1()+rmiDO.getEstimatedPriority2()+
        		rmiDO.getEstimatedPriority3()+rmiDO.getEstimatedPriority4()+rmiDO.getEstimatedPriority5());

        soapDO.setStoryPointsPriority0(rmiDO.getStoryPointsPriority0());
        soapDO.setStoryPointsPriority1(rmiDO.getStoryPointsPriority1());
        soapDO.setStoryPointsPriority2(rmiDO.getStoryPointsPriority2());
        soapDO.setStoryPointsPriority3(rmiDO.getStoryPointsPriority3());
        soapDO.setStoryPointsPriority4(rmiDO.getStoryPointsPriority4());
        soapDO.setStoryPointsPriority5(rmiDO.getStoryPointsPriority5());

        soapDO.setOpenPriority0(rmiDO.getOpenPriority0());
        soapDO.setOpenPriority1(rmiDO.getOpenPriority1());
        soapDO.setOpenPriority2(rmiDO.getOpenPriority2());
        soapDO.setOpenPriority3(rmiDO.getOpenPriority3());
        soapDO.setOpenPriority4(rmiDO.getOpenPriority4());
        soapDO.setOpenPriority5(rmiDO.getOpenPriority5());
        // These totals are copied from the server row rather than derived from the per-priority
        // open counts set above.
        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());

        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        // Points capacity is copied alongside capacity.
        soapDO.setPointsCapacity(rmiDO.getPointsCapacity());

        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        // The tracker unit's GUID is sent when present; when absent, the field is left at the new
        // object's default.
        if (rmiDO.getTrackerUnitId() != null) {
            soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }

        // Explicitly null until the server row supplies a release, whose GUID then overwrites it.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }

        // Same null-then-fill handling for the release path, converted to its path string.
        soapDO.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            soapDO.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        soapDO.setOpenPoints(rmiDO.getOpenPoints());
        soapDO.setClosedPoints(rmiDO.getClosedPoints());

        // Invoked after all summary fields are set; this is the only place folderObject is used.
        super.protectedRmiToSoap(soapDO, folderObject);
        return soapDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
