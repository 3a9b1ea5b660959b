/*
 * Converts a server-side planning folder summary into a PlanningFolderSummary2SoapDO for SOAP
 * responses, in one direction only. Callers take the shared instance from getInstance and call the
 * two-argument rmiToSoap with the summary list and a folder object, while soapToRmi always throws.
 * The conversion copies per-priority values for actual, remaining and estimated effort, story
 * points and open counts. It computes three effort totals locally and turns id and path objects
 * into strings. It then passes the result, with the folder object, to the base class.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryRow;

public class PlanningFolderSummary2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * and the class has no other fields, so concurrent callers share no per-call state.
     */
    private static PlanningFolderSummary2SoapDOMarshaler smInstance = new PlanningFolderSummary2SoapDOMarshaler();

    private PlanningFolderSummary2SoapDOMarshaler() {    	
    }

    public static PlanningFolderSummary2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws, so a SOAP summary object can never be turned back into a server object.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("PlanningFolderSummary2SoapDO is a data structure that should never" +
            	"be marshaled to the server!");
    }

    /**
     * rmiObject must be a PlanningFolderSummaryList whose first element is a
     * PlanningFolderSummaryRow, or the casts throw ClassCastException. Only that first row is
     * read; any later rows are ignored.
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
        PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow)summaryList.get(0);
        PlanningFolderSummary2SoapDO soapDO = new PlanningFolderSummary2SoapDO();

        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());
        
        // The actual effort total is summed here from the six priority values rather than copied
        // from the server row. With numeric values 2, 0, 3, 1, 0, 4 it comes to 10.
        soapDO.setActualEffortSummary(rmiDO.getActualPriority0()+rmiDO.getActualPriority1()+rmiDO.getActualPriority2()+
        		rmiDO.getActualPriority3()+rmiDO.getActualPriority4()+rmiDO.getActualPriority5());
        
        soapDO.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapDO.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapDO.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapDO.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapDO.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapDO.setRemainingPriority5(rmiDO.getRemainingPriority5());
        
        // Remaining effort is summed the same way, so this total always matches the six remaining
        // values set just above.
        soapDO.setRemainingEffortSummary(rmiDO.getRemainingPriority0()+rmiDO.getRemainingPriority1()+rmiDO.getRemainingPriority2()+
        		rmiDO.getRemainingPriority3()+rmiDO.getRemainingPriority4()+rmiDO.getRemainingPriority5());
        
        
        soapDO.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapDO.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapDO.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapDO.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapDO.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapDO.setEstimatedPriority5(rmiDO.getEstimatedPriority5());
        
        // The estimated total follows the same rule over the six estimated values.
        soapDO.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0()+rmiDO.getEstimatedPriority1()+rmiDO.getEstimatedPriority2()+
        		rmiDO.getEstimatedPriority3()+rmiDO.getEstimatedPriority4()+rmiDO.getEstimatedPriority5());

        // Story points and open counts get no computed total here. totalOpen and totalClosed are
        // passed on as the server row supplied them.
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
        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());

        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setCapacity(rmiDO.getCapacity());

        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        // With no tracker unit, the field is left untouched on the fresh object; otherwise only
        // its GUID string is sent.
        if (rmiDO.getTrackerUnitId() != null) {
            soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }

        // Cleared first, so the field stays null unless the server row has a release, in which
        // case its GUID replaces the null.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }

        // The release path follows the same pattern and is sent as its path string.
        soapDO.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            soapDO.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        soapDO.setOpenPoints(rmiDO.getOpenPoints());
        soapDO.setClosedPoints(rmiDO.getClosedPoints());

        // Runs after every summary field is set. folderObject is used only here, handed with the
        // new object to the inherited marshaling step.
        super.protectedRmiToSoap(soapDO, folderObject);
        return soapDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
