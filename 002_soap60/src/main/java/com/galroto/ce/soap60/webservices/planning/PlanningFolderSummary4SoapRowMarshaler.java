/*
 * Produces a PlanningFolderSummary4SoapRow for SOAP output from a server-side planning folder
 * summary list. The two-argument rmiToSoap uses only the list's first row. It copies per-priority
 * actual, remaining, estimated, story-point and open figures, totals, dates, capacities, status,
 * points and burndown view mode, and turns the tracker unit, release id and release path into
 * strings. Actual, remaining and estimated totals are summed from their six priority values, and
 * then the base class is given the row together with the caller's folder row. There is one shared
 * instance via getInstance, and the one-argument rmiToSoap and soapToRmi throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryRow;

/**
 * Holds no state except the static instance, and builds a fresh row on each conversion.
 */
public class PlanningFolderSummary4SoapRowMarshaler extends FolderSoapRowMarshaler {

    /**
     * There's only one of these per JVM.
     */
    private static PlanningFolderSummary4SoapRowMarshaler smInstance = new PlanningFolderSummary4SoapRowMarshaler();

    /**
     * Private singleton constructor.
     */
    private PlanningFolderSummary4SoapRowMarshaler () {
    }

    /**
     * Externally get the one instance of this marshaler.
     */
    public static PlanningFolderSummary4SoapRowMarshaler getInstance() {
        // Always returns the single instance made when the class loads.
        return smInstance;
    }

    /**
     * Unconditionally throws, leaving the overload with a folder row as the only working
     * conversion.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
    
    /**
     * This method overloads the super to do protected marshaling.
     */
    public Object rmiToSoap (Object rmiObject, Object folderRow)
        throws SoapMarshalingException {

        // Anything other than a PlanningFolderSummaryList causes ClassCastException here; null
        // survives the cast but throws NullPointerException at get below.
        PlanningFolderSummaryList myList = (PlanningFolderSummaryList) rmiObject;
        // The conversion reads just the first entry and disregards the rest.
        PlanningFolderSummaryRow rmiDataObject =
            (PlanningFolderSummaryRow) myList.get(0);
        PlanningFolderSummary4SoapRow soapDataObject =
            new PlanningFolderSummary4SoapRow();
        
        // The six priority slots, 0 to 5, are copied straight across, each to the setter with the
        // same index.
        soapDataObject.setActualPriority0(rmiDataObject.getActualPriority0());
        soapDataObject.setActualPriority1(rmiDataObject.getActualPriority1());
        soapDataObject.setActualPriority2(rmiDataObject.getActualPriority2());
        soapDataObject.setActualPriority3(rmiDataObject.getActualPriority3());
        soapDataObject.setActualPriority4(rmiDataObject.getActualPriority4());
        soapDataObject.setActualPriority5(rmiDataObject.getActualPriority5());
        // The actual effort summary is derived by adding the six actual values; values 2, 2, 1, 0,
        // 0 and 5 give 10.
        soapDataObject.setActualEffortSummary (rmiDataObject.getActualPriority0() + rmiDataObject.getActualPriority1() + rmiDataObject.getActualPriority2() + rmiDataObject.getActualPriority3() + rmiDataObject.getActualPriority4() + rmiDataObject.getActualPriority5());
        soapDataObject.setRemainingPriority0(rmiDataObject.getRemainingPriority0());
        soapDataObject.setRemainingPriority1(rmiDataObject.getRemainingPriority1());
        soapDataObject.setRemainingPriority2(rmiDataObject.getRemainingPriority2());
        soapDataObject.setRemainingPriority3(rmiDataObject.getRemainingPriority3());
        soapDataObject.setRemainingPriority4(rmiDataObject.getRemainingPriority4());
        soapDataObject.setRemainingPriority5(rmiDataObject.getRemainingPriority5());
        // The remaining effort summary is the sum of the six remaining values.
        soapDataObject.setRemainingEffortSummary (rmiDataObject.getRemainingPriority0() + rmiDataObject.getRemainingPriority1() + rmiDataObject.getRemainingPriority2() + rmiDataObject.getRemainingPriority3() + rmiDataObject.getRemainingPriority4() + rmiDataObject.getRemainingPriority5());
        soapDataObject.setEstimatedPriority0(rmiDataObject.getEstimatedPriority0());
        soapDataObject.setEstimatedPriority1(rmiDataObject.getEstimatedPriority1());
        soapDataObject.setEstimatedPriority2(rmiDataObject.getEstimatedPriority2());
        soapDataObject.setEstimatedPriority3(rmiDataObject.getEstimatedPriority3());
        soapDataObject.setEstimatedPriority4(rmiDataObject.getEstimatedPriority4());
        soapDataObject.setEstimatedPriority5(rmiDataObject.getEstimatedPriority5());
        // The estimated effort summary is the sum of the six estimated values; story points and
        // open counts are copied per priority with no derived sum.
        soapDataObject.setEstimatedEffortSummary(rmiDataObject.getEstimatedPriority0() + rmiDataObject.getEstimatedPriority1() + rmiDataObject.getEstimatedPriority2() + rmiDataObject.getEstimatedPriority3() + rmiDataObject.getEstimatedPriority4() + rmiDataObject.getEstimatedPriority5());
        soapDataObject.setStoryPointsPriority0(rmiDataObject.getStoryPointsPriority0());
        soapDataObject.setStoryPointsPriority1(rmiDataObject.getStoryPointsPriority1());
        soapDataObject.setStoryPointsPriority2(rmiDataObject.getStoryPointsPriority2());
        soapDataObject.setStoryPointsPriority3(rmiDataObject.getStoryPointsPriority3());
        soapDataObject.setStoryPointsPriority4(rmiDataObject.getStoryPointsPriority4());
        soapDataObject.setStoryPointsPriority5(rmiDataObject.getStoryPointsPriority5());
        soapDataObject.setOpenPriority0(rmiDataObject.getOpenPriority0());
        soapDataObject.setOpenPriority1(rmiDataObject.getOpenPriority1());
        soapDataObject.setOpenPriority2(rmiDataObject.getOpenPriority2());
        soapDataObject.setOpenPriority3(rmiDataObject.getOpenPriority3());
        soapDataObject.setOpenPriority4(rmiDataObject.getOpenPriority4());
        soapDataObject.setOpenPriority5(rmiDataObject.getOpenPriority5());
        soapDataObject.setTotalOpen(rmiDataObject.getTotalOpen());
        soapDataObject.setTotalClosed(rmiDataObject.getTotalClosed());
        soapDataObject.setStartDate(rmiDataObject.getStartDate());
        soapDataObject.setEndDate(rmiDataObject.getEndDate());
        soapDataObject.setCapacity(rmiDataObject.getCapacity());
        soapDataObject.setPointsCapacity(rmiDataObject.getPointsCapacity());
        soapDataObject.setStatus(rmiDataObject.getStatus());
        soapDataObject.setStatusClass(rmiDataObject.getStatusClass());
        // The GUID is set only if a tracker unit id exists; otherwise the row's field stays at its
        // initial value.
        if ((rmiDataObject).getTrackerUnitId() != null)  {
          soapDataObject.setTrackerUnitId((rmiDataObject).getTrackerUnitId().getGuid());
        }
        // An explicit null first means the row carries null whenever the source has no release id.
        soapDataObject.setReleaseId(null);
        if ((rmiDataObject).getReleaseId() != null) {
          soapDataObject.setReleaseId((rmiDataObject).getReleaseId().getGuid());
        }
        // The release path follows the same pattern, sent as its path string when present.
        soapDataObject.setReleasePath(null);
        if ((rmiDataObject).getReleasePath() != null) {
          soapDataObject.setReleasePath((rmiDataObject).getReleasePath().getPathString());
        }
        soapDataObject.setOpenPoints(rmiDataObject.getOpenPoints());
        soapDataObject.setClosedPoints(rmiDataObject.getClosedPoints());
        // The burndown view mode is copied as is from the source row.
        soapDataObject.setBurndownViewMode(rmiDataObject.getBurndownViewMode());
        // we must make the call below to take care of base class marshaling
        super.protectedRmiToSoap(soapDataObject, folderRow);        
        // The row returned is the instance just passed to the base class, so it includes whatever
        // that call set.
        return soapDataObject;
    }

    /**
     * Marshaling to the server is not supported for this data structure.
     */
    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException {
        // Always throws, since these rows only travel from the server to SOAP clients.
        throw new 
            SoapMarshalingException("PlanningFolderSummary4SoapRow is a data structure that should never " +
                "be marshaled to the server!");
    }
}
