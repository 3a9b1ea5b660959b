/*
 * Builds and sends one event for an update applied to many artifacts at once, in one of two forms:
 * artifacts updated within a tracker, or artifacts moved from one planning folder to another.
 * Callers use the public static notifyMassUpdateArtifactsEvent overloads. Each delegates to a
 * matching private notifyUpdate, which constructs the event with the fixed category and operation
 * and then calls notifyEvent. The tracker form also loads the tracker's project through the core
 * service during construction. The planning-folder form leaves the tracker and project fields null
 * and records the two folders instead. Listeners read the before and after artifact arrays and the
 * changed-field map through the getters.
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

import java.util.Map;

/**
 * Mass Update Artifacts Event
 *
 */
public class MassUpdateArtifactsEvent extends ObjectEvent {

    private static final long serialVersionUID = 2467665729635223757L;

    /**
     * Both notifyUpdate helpers pass this category to the superclass, together with NOTIFY as the
     * operation.
     */
    public static final String MASS_UPDATE_ARTIFACTS_CATEGORY = "MassUpdateArtifacts";
    
    public static final String NOTIFY = "notify";
    
    /**
     * Artifact states before and after the update, stored exactly as the caller passed them with
     * no copy, length check or null check, so any pairing of entries by index is up to the caller.
     */
    private ArtifactDO[] mOriginalArtifacts;

    private ArtifactDO[] mUpdatedArtifacts;

    private TrackerDO mTracker;
    
    /**
     * The same map object the caller passed, so later changes the caller makes to it are visible
     * through getUpdatedFields.
     */
    private Map mUpdatedFields;
    
    /**
     * Filled only by the tracker constructor, and only when the tracker is non-null; it stays null
     * for planning-folder events.
     */
    private ProjectDO mProjectData;
    
    /**
     * Set only by the planning-folder constructor; this field and mSourcePlanningFolder stay null
     * for tracker events.
     */
    private PlanningFolderDO mDestPlanningFolder;
    
    private PlanningFolderDO mSourcePlanningFolder;
    
    public MassUpdateArtifactsEvent(String eventCategory, String eventOperation,
                                    ArtifactDO[] originalArtifacts,
                                    ArtifactDO[] updatedArtifacts, 
                                    Map updatedFields,
                                    TrackerDO tracker,
                                    String comment) {
        // The tracker fills both the original and the updated object slots of the superclass; the
        // artifact arrays are kept only in this class's own fields.
        super(eventCategory, eventOperation, tracker, tracker, comment, null,
          AuditChangeStatus.SET);
        mOriginalArtifacts = originalArtifacts;
        mUpdatedArtifacts = updatedArtifacts;
        mTracker = tracker;
        mUpdatedFields = updatedFields;
        // With a null tracker the lookup is skipped and getProjectData returns null; otherwise the
        // project is loaded once, here at construction.
        if (tracker != null) {        
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            try {
                mProjectData = coreService.getProjectData(tracker.getProjectId());
            } catch (NoSuchObjectException e) {
                // A missing project is rethrown wrapped in SfSystemException, so the event is
                // never built and nothing is notified.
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
            // Unlike the tracker form, the source and destination folders fill the superclass's
            // original and updated slots, and no project lookup is made, so mTracker and
            // mProjectData remain null.
            super(eventCategory, eventOperation, sourcePlanningFolder, destPlanningFolder, comment, null,
              AuditChangeStatus.SET);
            mOriginalArtifacts = originalArtifacts;
            mUpdatedArtifacts = updatedArtifacts;
            mSourcePlanningFolder = sourcePlanningFolder;
            mDestPlanningFolder = destPlanningFolder;
            mUpdatedFields = updatedFields;
    }    
 
    /**
     * This overload takes one fewer parameter than the planning-folder overload, so a call with a
     * null tracker still resolves here without ambiguity.
     */
    public static void notifyMassUpdateArtifactsEvent(ArtifactDO[] originalArtifacts,
                                                      ArtifactDO[] updatedArtifacts,
                                                      Map updatedFields,
                                                      TrackerDO tracker,
                                                      String comment) {
        notifyUpdate(originalArtifacts, updatedArtifacts, updatedFields, tracker, comment);
    }

    /**
     * Unlike the tracker path, this path builds the event while monitoring is bypassed.
     */
    public static void notifyMassUpdateArtifactsEvent(ArtifactDO[] originalArtifacts,
                                                      ArtifactDO[] updatedArtifacts,
                                                      Map updatedFields,
                                                      PlanningFolderDO sourcePlanningFolder,
                                                      PlanningFolderDO destPlanningFolder,
                                                      String comment) {
        notifyUpdate(originalArtifacts,
                     updatedArtifacts,
                     updatedFields,
                     sourcePlanningFolder,
                     destPlanningFolder,
                     comment);
    }

    
    /**
     * Notifies a mass update of artifacts moved between planning folders.
     * 
     * @param originalArtifacts
     *            initial state of the Artifacts
     * @param updatedArtifacts
     *            state of the Artifacts after update
     * @param updatedFields
     *            Map containing keys for field Names and values for field
     *            values
     * @param sourcePlanningFolder
     *            planning folder the Artifacts came from
     * @param destPlanningFolder
     *            planning folder the Artifacts were moved to
     * @param comment
     *            comment to store to database
     */
    private static void notifyUpdate(ArtifactDO[] originalArtifacts,
                                     ArtifactDO[] updatedArtifacts,
                                     Map updatedFields,
                                     PlanningFolderDO sourcePlanningFolder,
                                     PlanningFolderDO destPlanningFolder,
                                     String comment) {
        MassUpdateArtifactsEvent newEvent = null;
        // The current bypass setting is saved first, so the finally block restores it instead of
        // forcing it to false; a caller that was already bypassing is still bypassing afterwards.
        boolean bypassingMonitoring =
            MonitoringEventFilter.isBypassingMonitoring();
        try {
            // Bypass monitoring while the event is being created,
            // then restore the previous setting.
            MonitoringEventFilter.setBypassingMonitoring(true);
            newEvent =
                new MassUpdateArtifactsEvent(
                    MASS_UPDATE_ARTIFACTS_CATEGORY,                                               
                                             NOTIFY,
                                             originalArtifacts,
                                             updatedArtifacts,
                                             updatedFields,
                                             sourcePlanningFolder,
                                             destPlanningFolder,
                                             comment);
        } finally {
            // This also runs when the constructor throws; in that case the exception propagates
            // and notifyEvent is never reached.
            MonitoringEventFilter.setBypassingMonitoring(bypassingMonitoring);
        }
        if (newEvent != null) {
            // Notification runs after the earlier bypass setting has been restored, so it is not
            // covered by the bypass.
            newEvent.notifyEvent();
        }
    }
    
    private static void notifyUpdate(ArtifactDO[] originalArtifacts,
                                     ArtifactDO[] updatedArtifacts, 
                                     Map updatedFields,
                                     TrackerDO tracker,
                                     String comment) {
        // No bypass is applied on this path; if the project lookup in the constructor fails, the
        // SfSystemException propagates before any notification.
        MassUpdateArtifactsEvent newEvent =
            new MassUpdateArtifactsEvent(MASS_UPDATE_ARTIFACTS_CATEGORY,
                                         NOTIFY,
                                         originalArtifacts,
                                         updatedArtifacts,
                                         updatedFields,
                                         tracker,
                                         comment);
        newEvent.notifyEvent();
    }
    
 

    /**
     * This getter and the others below return the stored references themselves, so changes made to
     * the returned array or map also change the event.
     */
    public ArtifactDO[] getOriginalArtifacts() {
        return mOriginalArtifacts;
    }  
    
    public ArtifactDO[] getUpdatedArtifacts() {
        return mUpdatedArtifacts;
    }
    
    public Map getUpdatedFields() {
        return mUpdatedFields;
    } 
    
    /**
     * Null for events built from planning folders.
     */
    public TrackerDO getTracker(){
        return mTracker;
    }
    
    /**
     * Null for tracker events; the same holds for getSourcePlanningFolder.
     */
    public PlanningFolderDO getDestPlanningFolder() {
    	return mDestPlanningFolder;
    }
    
    public PlanningFolderDO getSourcePlanningFolder() {
    	return mSourcePlanningFolder;
    }
    
    /**
     * Null unless the event was built from a non-null tracker.
     */
    public ProjectDO getProjectData() {
        return mProjectData;
    }    
    

}
