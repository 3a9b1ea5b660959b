/*
 * Copies a planning folder list row and its summary counts into SOAP summary rows for versions 1
 * to 5. Each public method builds one row and runs a chain in which fill4 calls fill3, fill3 calls
 * fill2 and fill2 calls fill, each adding its own version's fields after the earlier ones. Version
 * 5 reuses fill4 and sets the type from the row's type name string. Only one shared instance
 * exists, reached through getSmInstance.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.galroto.ctf.dataobject.planning.PlanningFolderSummaryData;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;

/**
 * Builds the planning folder summary rows (versions 1 to 5) from the summary counts of a planning
 * folder and the folder's list row. Each version adds fields to the one before it. A row carries
 * no release path.
 */
public class PlanningFolderSummarySoapRowConvertor extends FolderSoapRowMarshaler {

    /**
     * Built once when the class loads; the private constructor stops other code from creating
     * more.
     */
    private static PlanningFolderSummarySoapRowConvertor smInstance = new PlanningFolderSummarySoapRowConvertor();

    private PlanningFolderSummarySoapRowConvertor() {
    }

    public static PlanningFolderSummarySoapRowConvertor getSmInstance() {
        return smInstance;
    }

    /**
     * Nothing is checked up front: a null folder or data object fails with a NullPointerException
     * inside fill.
     */
    public PlanningFolderSummarySoapRow getPlanningFolderSummarySoapRow(PlanningFolderSummaryData data, PlanningFolderRow folder) {
        PlanningFolderSummarySoapRow soap = new PlanningFolderSummarySoapRow();
        fill(soap, data, folder);
        return soap;
    }

    public PlanningFolderSummary2SoapRow getPlanningFolderSummary2SoapRow(PlanningFolderSummaryData data, PlanningFolderRow folder) {
        PlanningFolderSummary2SoapRow soap = new PlanningFolderSummary2SoapRow();
        fill2(soap, data, folder);
        return soap;
    }

    public PlanningFolderSummary3SoapRow getPlanningFolderSummary3SoapRow(PlanningFolderSummaryData data, PlanningFolderRow folder) {
        PlanningFolderSummary3SoapRow soap = new PlanningFolderSummary3SoapRow();
        fill3(soap, data, folder);
        return soap;
    }

    public PlanningFolderSummary4SoapRow getPlanningFolderSummary4SoapRow(PlanningFolderSummaryData data, PlanningFolderRow folder) {
        PlanningFolderSummary4SoapRow soap = new PlanningFolderSummary4SoapRow();
        fill4(soap, data, folder);
        return soap;
    }

    /**
     * fill4 accepts this row because version 5 is a version 4 type. The type name is passed on as
     * the folder row holds it, null included.
     */
    public PlanningFolderSummary5SoapRow getPlanningFolderSummary5SoapRow(PlanningFolderSummaryData data, PlanningFolderRow folder) {
        PlanningFolderSummary5SoapRow soap = new PlanningFolderSummary5SoapRow();
        fill4(soap, data, folder);
        soap.setType(folder.getPlanningFolderTypeName());
        return soap;
    }

    /**
     * Unlike the data object convertor, this one sets no release path, so every row built here
     * keeps it null. The release id still becomes a GUID string, or null when absent.
     */
    private void fill(PlanningFolderSummarySoapRow soap, PlanningFolderSummaryData data, PlanningFolderRow folder) {
        soap.setStartDate(folder.getStartDate());
        soap.setEndDate(folder.getEndDate());
        soap.setStatus(folder.getStatus());
        soap.setStatusClass(folder.getStatusClass());
        soap.setCapacity(folder.getCapacity());
        soap.setReleaseId(folder.getReleaseId() == null ? null : folder.getReleaseId().getGuid());
        soap.setTotalOpen(data.getTotalOpen());
        soap.setTotalClosed(data.getTotalClosed());
        soap.setOpenPoints(data.getOpenPoints());
        soap.setClosedPoints(data.getClosedPoints());
        soap.setEstimatedEffortSummary(data.getEstimatedEffortSummary());
        soap.setActualEffortSummary(data.getActualEffortSummary());
        soap.setRemainingEffortSummary(data.getRemainingEffortSummary());
        // Slots 0 to 5 of each measure are copied slot for slot, and the getter and setter numbers
        // must match. For example, getOpenPriority3 feeds only setOpenPriority3.
        soap.setOpenPriority0(data.getOpenPriority0());
        soap.setOpenPriority1(data.getOpenPriority1());
        soap.setOpenPriority2(data.getOpenPriority2());
        soap.setOpenPriority3(data.getOpenPriority3());
        soap.setOpenPriority4(data.getOpenPriority4());
        soap.setOpenPriority5(data.getOpenPriority5());
        soap.setEstimatedPriority0(data.getEstimatedPriority0());
        soap.setEstimatedPriority1(data.getEstimatedPriority1());
        soap.setEstimatedPriority2(data.getEstimatedPriority2());
        soap.setEstimatedPriority3(data.getEstimatedPriority3());
        soap.setEstimatedPriority4(data.getEstimatedPriority4());
        soap.setEstimatedPriority5(data.getEstimatedPriority5());
        soap.setActualPriority0(data.getActualPriority0());
        soap.setActualPriority1(data.getActualPriority1());
        soap.setActualPriority2(data.getActualPriority2());
        soap.setActualPriority3(data.getActualPriority3());
        soap.setActualPriority4(data.getActualPriority4());
        soap.setActualPriority5(data.getActualPriority5());
        soap.setRemainingPriority0(data.getRemainingPriority0());
        soap.setRemainingPriority1(data.getRemainingPriority1());
        soap.setRemainingPriority2(data.getRemainingPriority2());
        soap.setRemainingPriority3(data.getRemainingPriority3());
        soap.setRemainingPriority4(data.getRemainingPriority4());
        soap.setRemainingPriority5(data.getRemainingPriority5());
        soap.setStoryPointsPriority0(data.getStoryPointsPriority0());
        soap.setStoryPointsPriority1(data.getStoryPointsPriority1());
        soap.setStoryPointsPriority2(data.getStoryPointsPriority2());
        soap.setStoryPointsPriority3(data.getStoryPointsPriority3());
        soap.setStoryPointsPriority4(data.getStoryPointsPriority4());
        soap.setStoryPointsPriority5(data.getStoryPointsPriority5());
        // Runs last with the same folder row, so the parent marshaler sees the fully filled row,
        // and anything it sets to a field already set above wins.
        super.protectedRmiToSoap(soap, folder);
    }

    private void fill2(PlanningFolderSummary2SoapRow soap, PlanningFolderSummaryData data, PlanningFolderRow folder) {
        fill(soap, data, folder);
        // Version 2 adds the tracker unit id as a GUID string, or null when the row has none.
        soap.setTrackerUnitId(folder.getTrackerUnitId() == null ? null : folder.getTrackerUnitId().getGuid());
    }

    private void fill3(PlanningFolderSummary3SoapRow soap, PlanningFolderSummaryData data, PlanningFolderRow folder) {
        fill2(soap, data, folder);
        // Version 3 adds the points capacity on top of every version 2 field.
        soap.setPointsCapacity(folder.getPointsCapacity());
    }

    private void fill4(PlanningFolderSummary4SoapRow soap, PlanningFolderSummaryData data, PlanningFolderRow folder) {
        fill3(soap, data, folder);
        // Version 4 adds the burndown view mode; versions 4 and 5 both start here.
        soap.setBurndownViewMode(folder.getBurndownViewMode());
    }
}
