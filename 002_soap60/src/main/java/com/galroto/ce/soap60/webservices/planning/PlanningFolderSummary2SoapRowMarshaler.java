/*
 * Builds a PlanningFolderSummary2SoapRow from the first row of a server-side planning folder
 * summary list, for use in SOAP list results; the reverse direction always throws. Callers use the
 * single instance from getInstance and the two-argument rmiToSoap, passing the summary list and a
 * folder row. Per-priority effort, story point and open values are copied, and three effort totals
 * are computed locally. Id and path objects become strings, and the base row marshaler then
 * receives the new row together with the folder row.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryRow;

public class PlanningFolderSummary2SoapRowMarshaler extends FolderSoapRowMarshaler {
    /**
     * An eager singleton: the private constructor keeps this the only instance. The class keeps no
     * other fields, so callers share it without per-call state.
     */
    private static PlanningFolderSummary2SoapRowMarshaler smInstance = new PlanningFolderSummary2SoapRowMarshaler();

    private PlanningFolderSummary2SoapRowMarshaler() {
    }

    public static PlanningFolderSummary2SoapRowMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws; rows of this type are only produced from server data, never converted back.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("PlanningFolderSummary2SoapDO is a data structure that should never" +
                "be marshaled to the server!");
    }

    /**
     * The casts fail with ClassCastException unless rmiObject is a PlanningFolderSummaryList whose
     * first element is a PlanningFolderSummaryRow. Just that one element is converted, even when
     * the list holds more.
     */
    public Object rmiToSoap(Object rmiObject, Object folderRow) throws SoapMarshalingException {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
        PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow)summaryList.get(0);
        PlanningFolderSummary2SoapRow soapRow = new PlanningFolderSummary2SoapRow();

        soapRow.setActualPriority0(rmiDO.getActualPriority0());
        soapRow.setActualPriority1(rmiDO.getActualPriority1());
        soapRow.setActualPriority2(rmiDO.getActualPriority2());
        soapRow.setActualPriority3(rmiDO.getActualPriority3());
        soapRow.setActualPriority4(rmiDO.getActualPriority4());
        soapRow.setActualPriority5(rmiDO.getActualPriority5());
        
        // The actual effort total is the sum of the six actual priority values, computed here; for
        // example, 1, 1, 2, 0, 3, 0 gives 7.
        soapRow.setActualEffortSummary(rmiDO.getActualPriority0()+rmiDO.getActualPriority1()+rmiDO.getActualPriority2()+
        		rmiDO.getActualPriority3()+rmiDO.getActualPriority4()+rmiDO.getActualPriority5());
        
        soapRow.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapRow.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapRow.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapRow.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapRow.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapRow.setRemainingPriority5(rmiDO.getRemainingPriority5());
        
        // The remaining total is summed the same way from the six remaining values.
        soapRow.setRemainingEffortSummary(rmiDO.getRemainingPriority0()+rmiDO.getRemainingPriority1()+rmiDO.getRemainingPriority2()+
        		rmiDO.getRemainingPriority3()+rmiDO.getRemainingPriority4()+rmiDO.getRemainingPriority5());
        
        
        soapRow.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapRow.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapRow.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapRow.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapRow.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapRow.setEstimatedPriority5(rmiDO.getEstimatedPriority5());

        // The estimated total follows the same rule, so each total stays consistent with the six
        // values sent beside it.
        soapRow.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0()+rmiDO.getEstimatedPriority1()+rmiDO.getEstimatedPriority2()+
        		rmiDO.getEstimatedPriority3()+rmiDO.getEstimatedPriority4()+rmiDO.getEstimatedPriority5());
        
        soapRow.setStoryPointsPriority0(rmiDO.getStoryPointsPriority0());
        soapRow.setStoryPointsPriority1(rmiDO.getStoryPointsPriority1());
        soapRow.setStoryPointsPriority2(rmiDO.getStoryPointsPriority2());
        soapRow.setStoryPointsPriority3(rmiDO.getStoryPointsPriority3());
        soapRow.setStoryPointsPriority4(rmiDO.getStoryPointsPriority4());
        soapRow.setStoryPointsPriority5(rmiDO.getStoryPointsPriority5());

        soapRow.setOpenPriority0(rmiDO.getOpenPriority0());
        soapRow.setOpenPriority1(rmiDO.getOpenPriority1());
        soapRow.setOpenPriority2(rmiDO.getOpenPriority2());
        soapRow.setOpenPriority3(rmiDO.getOpenPriority3());
        soapRow.setOpenPriority4(rmiDO.getOpenPriority4());
        soapRow.setOpenPriority5(rmiDO.getOpenPriority5());
        // Unlike effort, the open and closed totals come directly from the server row instead of
        // being summed from the per-priority open counts.
        soapRow.setTotalOpen(rmiDO.getTotalOpen());
        soapRow.setTotalClosed(rmiDO.getTotalClosed());

        soapRow.setStartDate(rmiDO.getStartDate());
        soapRow.setEndDate(rmiDO.getEndDate());
        soapRow.setCapacity(rmiDO.getCapacity());

        soapRow.setStatus(rmiDO.getStatus());
        soapRow.setStatusClass(rmiDO.getStatusClass());
        // A missing tracker unit leaves that field at the new row's default; a present one is sent
        // as its GUID.
        if (rmiDO.getTrackerUnitId() != null) {
            soapRow.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }

        // Reset to null, then replaced by the release GUID only when the server row has a release.
        soapRow.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapRow.setReleaseId(rmiDO.getReleaseId().getGuid());
        }

        // The release path is handled alike and sent as its path string.
        soapRow.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            soapRow.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        soapRow.setOpenPoints(rmiDO.getOpenPoints());
        soapRow.setClosedPoints(rmiDO.getClosedPoints());

        // Called last, once every summary field is filled. folderRow is not read anywhere else in
        // this method.
        super.protectedRmiToSoap(soapRow, folderRow);
        return soapRow;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
