/*
 * Builds the SOAP form of a planning folder summary from a server-side summary list, for output to
 * clients only. The two-argument rmiToSoap reads the list's first row and fills a new
 * PlanningFolderSummary3SoapRow with its data: per-priority actual, remaining, estimated,
 * story-point and open figures, totals, dates, capacity, status, points, and string forms of the
 * tracker unit, release id and release path. It derives three effort totals along the way, then
 * passes the new row and the caller's folder row to the base class before returning it. One shared
 * instance is reached through getInstance, and the one-argument rmiToSoap and soapToRmi both throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryRow;

/**
 * The marshaler keeps no fields apart from its static instance, and each conversion builds and
 * returns a fresh output row.
 */
public class PlanningFolderSummary3SoapRowMarshaler extends FolderSoapRowMarshaler {

    /**
     * There's only one of these per JVM.
     */
    private static PlanningFolderSummary3SoapRowMarshaler smInstance = new PlanningFolderSummary3SoapRowMarshaler();

    /**
     * Private singleton constructor.
     */
    private PlanningFolderSummary3SoapRowMarshaler () {
    }

    /**
     * Externally get the one instance of this marshaler.
     */
    public static PlanningFolderSummary3SoapRowMarshaler getInstance() {
        // Returns the instance created when the class is initialized, so every call yields the
        // same object.
        return smInstance;
    }

    /**
     * Always throws, so callers must use the overload that also takes the folder row.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }

    /**
     * This method overloads the super to do protected marshaling.
     */
    public Object rmiToSoap (Object rmiObject, Object folderRow)
        throws SoapMarshalingException {

        // The argument must be a PlanningFolderSummaryList or this cast throws ClassCastException;
        // a null argument passes the cast but fails with NullPointerException on the get call
        // below.
        PlanningFolderSummaryList myList = (PlanningFolderSummaryList) rmiObject;
        // Only the first element is converted; any further elements in the list are ignored.
        PlanningFolderSummaryRow rmiDataObject =
            (PlanningFolderSummaryRow) myList.get(0);
        PlanningFolderSummary3SoapRow soapDataObject =
            new PlanningFolderSummary3SoapRow();

        // Each figure's six per-priority values are copied index by index, 0 through 5, so every
        // priority keeps its position in the output.
        soapDataObject.setActualPriority0(rmiDataObject.getActualPriority0());
        soapDataObject.setActualPriority1(rmiDataObject.getActualPriority1());
        soapDataObject.setActualPriority2(rmiDataObject.getActualPriority2());
        soapDataObject.setActualPriority3(rmiDataObject.getActualPriority3());
        soapDataObject.setActualPriority4(rmiDataObject.getActualPriority4());
        soapDataObject.setActualPriority5(rmiDataObject.getActualPriority5());
        // The actual effort total is computed here rather than read from the source row: the six
        // actual values are added, so 1, 2, 0, 0, 3 and 0 give 6.
        soapDataObject.setActualEffortSummary (rmiDataObject.getActualPriority0() + rmiDataObject.getActualPriority1() + rmiDataObject.getActualPriority2() + rmiDataObject.getActualPriority3() + rmiDataObject.getActualPriority4() + rmiDataObject.getActualPriority5());
        soapDataObject.setRemainingPriority0(rmiDataObject.getRemainingPriority0());
        soapDataObject.setRemainingPriority1(rmiDataObject.getRemainingPriority1());
        soapDataObject.setRemainingPriority2(rmiDataObject.getRemainingPriority2());
        soapDataObject.setRemainingPriority3(rmiDataObject.getRemainingPriority3());
        soapDataObject.setRemainingPriority4(rmiDataObject.getRemainingPriority4());
        soapDataObject.setRemainingPriority5(rmiDataObject.getRemainingPriority5());
        // The remaining effort total is derived the same way, from the six remaining values copied
        // above.
        soapDataObject.setRemainingEffortSummary (rmiDataObject.getRemainingPriority0() + rmiDataObject.getRemainingPriority1() + rmiDataObject.getRemainingPriority2() + rmiDataObject.getRemainingPriority3() + rmiDataObject.getRemainingPriority4() + rmiDataObject.getRemainingPriority5());
        soapDataObject.setEstimatedPriority0(rmiDataObject.getEstimatedPriority0());
        soapDataObject.setEstimatedPriority1(rmiDataObject.getEstimatedPriority1());
        soapDataObject.setEstimatedPriority2(rmiDataObject.getEstimatedPriority2());
        soapDataObject.setEstimatedPriority3(rmiDataObject.getEstimatedPriority3());
        soapDataObject.setEstimatedPriority4(rmiDataObject.getEstimatedPriority4());
        soapDataObject.setEstimatedPriority5(rmiDataObject.getEstimatedPriority5());
        // The estimated total is derived likewise; story points and open counts get no derived
        // total, only their per-priority values.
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
        // The tracker unit id is sent as its GUID only when present; otherwise the field keeps
        // whatever value the new row was created with.
        if ((rmiDataObject).getTrackerUnitId() != null)  {
          soapDataObject.setTrackerUnitId((rmiDataObject).getTrackerUnitId().getGuid());
        }
        // Set to null first so that a row without a release yields a null id, whatever the new
        // row's initial value.
        soapDataObject.setReleaseId(null);
        if ((rmiDataObject).getReleaseId() != null) {
          soapDataObject.setReleaseId((rmiDataObject).getReleaseId().getGuid());
        }
        // The release path gets the same treatment and is sent as its path string.
        soapDataObject.setReleasePath(null);
        if ((rmiDataObject).getReleasePath() != null) {
          soapDataObject.setReleasePath((rmiDataObject).getReleasePath().getPathString());
        }
        soapDataObject.setOpenPoints(rmiDataObject.getOpenPoints());
        soapDataObject.setClosedPoints(rmiDataObject.getClosedPoints());
        // we must make the call below to take care of base class marshaling
        super.protectedRmiToSoap(soapDataObject, folderRow);
        // The object handed to the base class call is the one returned, so its additions are part
        // of the result.
        return soapDataObject;
    }

    /**
     * Marshaling to the server is not supported for this data structure.
     */
    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException {
        // Always throws, because this marshaler converts only toward SOAP.
        throw new 
            SoapMarshalingException("PlanningFolderSummary3SoapDO is a data structure that should never" +
                "be marshaled to the server!");
    }
}
