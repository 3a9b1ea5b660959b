/*
 * Carries a single notification for a bulk change to many artifacts: the arrays of artifacts
 * before and after, a map of changed fields, and a comment. It is sent under the category
 * MassUpdateArtifacts with the operation notify. Two public entry points choose a form by argument
 * type. The tracker form uses the tracker as both the original and the updated object and loads
 * its project. The planning-folder form uses the source folder as the original, the destination as
 * the updated object, and loads nothing. Each entry point hands off to a private notifyUpdate that
 * builds and sends the event; the planning-folder path builds it with monitoring bypass switched
 * on.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.apps.sfmain.monitoring.MonitoringEventFilter;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;

public class MassUpdateArtifactsEvent extends ObjectEvent {

    private static final long serialVersionUID = 2467665729635223757L;
    
    public static final String MASS_UPDATE_ARTIFACTS_CATEGORY = "MassUpdateArtifacts";
    
    public static final String NOTIFY = "notify";
    
    /**
     * Stored as passed, with no copy; getOriginalArtifacts returns this same array reference.
     */
    private ArtifactDO[] mOriginalArtifacts;
    
    private ArtifactDO[] mUpdatedArtifacts;
    
    /**
     * Set only by the tracker constructor, so it is null for planning-folder events.
     */
    private TrackerDO mTracker;
    
    private Map mUpdatedFields;
    
    /**
     * Null for planning-folder events, and also for tracker events built with a null tracker.
     */
    private ProjectDO mProjectData;
    
    /**
     * This and mSourcePlanningFolder are set only by the planning-folder constructor, so both are
     * null for tracker events.
     */
    private PlanningFolderDO mDestPlanningFolder;
    
    private PlanningFolderDO mSourcePlanningFolder;
    
    public MassUpdateArtifactsEvent(String eventCategory, String eventOperation, 
                                    ArtifactDO[] originalArtifacts, 
                                    ArtifactDO[] updatedArtifacts,
                                    Map updatedFields, TrackerDO tracker,
                                    String comment) {
        // No attachments are passed, and the audit status is always SET.
        super(eventCategory, eventOperation, tracker, tracker, comment, null, AuditChangeStatus.SET);
        
        mOriginalArtifacts = originalArtifacts;
        mUpdatedArtifacts = updatedArtifacts;
        mTracker = tracker;
        mUpdatedFields = updatedFields;

        // With a null tracker, the project lookup is skipped; a failed lookup is rethrown as
        // SfSystemException, so no event is built.
        if (tracker != null){
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();          
            try {
                
                mProjectData = coreService.getProjectData(tracker.getProjectId(), new UserSessionKey[0]);
            }
            catch(NoSuchObjectException e) {
                throw new SfSystemException(e);
            }              
        }        
    }
    
    public MassUpdateArtifactsEvent(String eventCategory, String eventOperation, 
                                    ArtifactDO[] originalArtifacts, 
                                    ArtifactDO[] updatedArtifacts,
                                    Map updatedFields, 
                                    PlanningFolderDO sourcePlanningFolder,
                                    PlanningFolderDO destPlanningFolder,
                                    String comment) {
        // This form does no project lookup, so getProjectData returns null for events built
        // through it.
        super(eventCategory, eventOperation, sourcePlanningFolder, destPlanningFolder, comment, null, AuditChangeStatus.SET);
        
        mOriginalArtifacts = originalArtifacts;
        mUpdatedArtifacts = updatedArtifacts;
        mSourcePlanningFolder = sourcePlanningFolder;
        mDestPlanningFolder = destPlanningFolder;
        mUpdatedFields = updatedFields;
    }
    
    public static void notifyMassUpdateArtifactsEvent(ArtifactDO[] originalArtifacts, 
            ArtifactDO[] updatedArtifacts,
            Map updatedFields, 
            TrackerDO tracker,
            String comment){
        notifyUpdate(originalArtifacts, updatedArtifacts, updatedFields, tracker, comment);
    }
    
    public static void notifyMassUpdateArtifactsEvent(ArtifactDO[] originalArtifacts, 
            ArtifactDO[] updatedArtifacts,
            Map updatedFields, 
            PlanningFolderDO sourcePlanningFolder,
            PlanningFolderDO destPlanningFolder,
            String comment){
        notifyUpdate(originalArtifacts, updatedArtifacts, updatedFields, sourcePlanningFolder, destPlanningFolder, comment);
    }
    
    private static void notifyUpdate(ArtifactDO[] originalArtifacts, 
                                     ArtifactDO[] updatedArtifacts,
                                     Map updatedFields, 
                                     PlanningFolderDO sourcePlanningFolder,
                                     PlanningFolderDO destPlanningFolder,
                                     String comment) {
        // The current flag is saved so that the caller's own setting is put back afterward,
        // whether it was on or off.
        boolean bypassingMonitoring = MonitoringEventFilter.isBypassingMonitoring();
        MassUpdateArtifactsEvent newEvent = null;
        
        try{
            // bypass monitoring while the event is built; the previous setting is restored below
            MonitoringEventFilter.setBypassingMonitoring(true);
            
            newEvent = new MassUpdateArtifactsEvent(MASS_UPDATE_ARTIFACTS_CATEGORY, 
                                                    NOTIFY, originalArtifacts, 
                                                    updatedArtifacts, updatedFields, 
                                                    sourcePlanningFolder, 
                                                    destPlanningFolder, comment);
        }finally{
            // This runs even if the constructor throws; in that case the exception propagates and
            // nothing is sent.
            MonitoringEventFilter.setBypassingMonitoring(bypassingMonitoring);
        }
        
        if (newEvent != null){
            // The event is sent only after the flag is restored, so the bypass covers construction
            // but not dispatch.
            newEvent.notifyEvent();
        }
    }
    
    private static void notifyUpdate(ArtifactDO[] originalArtifacts, 
            ArtifactDO[] updatedArtifacts,
            Map updatedFields, 
            TrackerDO tracker,
            String comment) {
        // The tracker path never touches the monitoring bypass flag.
        MassUpdateArtifactsEvent newEvent = 
            new MassUpdateArtifactsEvent(MASS_UPDATE_ARTIFACTS_CATEGORY, 
                                         NOTIFY, originalArtifacts, updatedArtifacts,
                                         updatedFields, tracker, 
                                         comment);
        newEvent.notifyEvent();
    }
    
    public ArtifactDO[] getOriginalArtifacts() {
        return mOriginalArtifacts;
    }
    
    public ArtifactDO[] getUpdatedArtifacts() {
        return mUpdatedArtifacts;
    }

    /**
     * The map is returned as passed in; it is a raw type, so its key and value types are not
     * checked here.
     */
    public Map getUpdatedFields() {
        return mUpdatedFields;
    }

    public TrackerDO getTracker() {
        return mTracker;
    }

    public PlanningFolderDO getDestPlanningFolder() {
        return mDestPlanningFolder;
    }

    public PlanningFolderDO getSourcePlanningFolder() {
        return mSourcePlanningFolder;
    }

    public ProjectDO getProjectData() {
        return mProjectData;
    }
    
}
