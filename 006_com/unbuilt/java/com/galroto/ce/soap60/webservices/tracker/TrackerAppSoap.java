/*
 * Exposes tracker, field, layout, artifact, workflow, dependency and ranking operations as
 * web-service calls, translating between wire objects and backend data objects. Most public
 * methods, directly or through a private helper, follow one sequence: validate simple arguments,
 * call checkAndSaveSessionId, resolve a folder or item path and check a permission, call a backend
 * service (getTracker(), ServiceUtil services, the field service), then convert the result with a
 * marshaler singleton. Numbered variants share a private helper that returns the backend object
 * and differ only in the marshaler used on the way in or out. Backend checked exceptions are
 * turned into faults in catch blocks. Ordered detail queries keep their full result in a cache
 * region keyed by session and tracker, so later pages can be served from it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidRankFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionConstants;
import com.jalvinex.sf.server.services.field.TransitionList;
import com.jalvinex.sf.server.services.field.TransitionRow;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.services.tracker.InvalidRankException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.jalvinex.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.services.tracker.TrackerList;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.PlanningAppFolderType;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the implementation of the ITrackerAppSoap interface.
 */
public class TrackerAppSoap
    extends WebService
    implements ITrackerAppSoap
{
    /**
     * Shared by every method. Most catch blocks log the exception at error level only when debug
     * logging is on, so routine faults stay out of the log in normal operation; a few blocks also
     * log unconditionally for unexpected system and runtime failures.
     */
    private static final Logger smLogger =
        Logger.getLogger(TrackerAppSoap.class);

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTrackerList(java.lang.String, java.lang.String)
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        // The backend list is fetched once by listTrackers; the three list variants differ only in
        // the marshaler that shapes the reply, so query or permission changes belong in the
        // helper, not here.
        TrackerList trackerList = listTrackers(sessionId, projectId);
        // rmiToSoap returns a general type, so the cast must match the marshaler; pairing the
        // Tracker marshaler with another list type would fail at run time with ClassCastException.
        return (TrackerSoapList) TrackerSoapListMarshaler.getInstance()
                .rmiToSoap(trackerList);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTracker2List(java.lang.String, java.lang.String)
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        // Same backend list as getTrackerList; only the second-generation list marshaler is
        // applied to it.
        TrackerList trackerList = listTrackers(sessionId, projectId);
        // The cast is tied to Tracker2SoapListMarshaler; the two must be changed together.
        return (Tracker2SoapList) Tracker2SoapListMarshaler.getInstance()
                .rmiToSoap(trackerList);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTracker3List(java.lang.String, java.lang.String)
     */
    public Tracker3SoapList getTracker3List(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        // Same backend list again, shaped by the third-generation list marshaler.
        TrackerList trackerList = listTrackers(sessionId, projectId);
        return (Tracker3SoapList) Tracker3SoapListMarshaler.getInstance()
                .rmiToSoap(trackerList);
    }

    
    /**
     * Validates the session and asks the tracker service for all trackers of the project. No
     * checkPermission call is made here; access is left to the backend, whose
     * RBACPermissionDeniedException is turned into PermissionDeniedFault below.
     */
    private TrackerList listTrackers(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        try
        {
            // Every method in this class calls this before getSessionKey(); the helpers further
            // down keep that order, so code added inside a try block should stay after this call.
            checkAndSaveSessionId(sessionId);
            // The project id is wrapped in a key without checking it exists; an unknown id reaches
            // the backend and comes back as NoSuchObjectException, mapped to NoSuchObjectFault.
            ProjectKey projectKey = new ProjectKey(projectId);
            // The session key is passed singly here, while other backend calls take an array of
            // keys; the signatures of the tracker service decide which form is used.
            return getTracker().listTrackers(projectKey, getSessionKey());
        }
        catch (RBACPermissionDeniedException e)
        {
            // When debug logging is on the permission failure is recorded at error level before
            // being turned into a fault; with debug off the fault is thrown silently.
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // A backend permission refusal becomes the caller-facing PermissionDeniedFault, with
            // the original exception attached.
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e)
        {
            // System failures are logged twice in debug mode: once here under the exception name
            // and once unconditionally just below.
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            // Any SfSystemException not caught by a more specific clause ends here as SystemFault.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // An unknown project id arrives here from the backend.
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions are logged and rethrown unchanged rather than wrapped, so callers
            // see the original exception type.
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Rethrowing the same object keeps its stack trace for the container that handles it.
            throw e;
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTrackerData(java.lang.String, java.lang.String)
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        // Fetching and permission checking live in getTrackerDO; only the marshaler varies between
        // the three data variants.
        TrackerDO tracker = getTrackerDO(sessionId, trackerId);
        // The cast must match TrackerSoapDOMarshaler's output type.
        return (TrackerSoapDO) TrackerSoapDOMarshaler.getInstance()
                .rmiToSoap(tracker);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTracker2Data(java.lang.String, java.lang.String)
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        // Shares getTrackerDO with the other two variants; only the reply shape differs.
        TrackerDO tracker = getTrackerDO(sessionId, trackerId);
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance()
                .rmiToSoap(tracker);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getTracker3Data(java.lang.String, java.lang.String)
     */
    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        // Third variant of the same read, shaped by Tracker3SoapDOMarshaler.
        TrackerDO tracker = getTrackerDO(sessionId, trackerId);
        return (Tracker3SoapDO) Tracker3SoapDOMarshaler.getInstance()
                .rmiToSoap(tracker);
    }

    
    /**
     * Checks the session, requires view permission on the tracker's folder path, then reads the
     * tracker. The tracker id is used both for the path lookup and for the key, so an unknown id
     * can fail in either step.
     */
    private TrackerDO getTrackerDO(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            // Permission is checked before the data read, so a caller without view rights never
            // reaches the backend fetch.
            checkPermission(getFolderPath(trackerId),
                    TrackerType.CATEGORY_VIEW.VIEW);
            // This backend read takes an array of session keys; a one-element array carries the
            // current session.
            return getTracker().getTrackerData(new TrackerKey(trackerId),
                    new UserSessionKey[] {getSessionKey()} );
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // Unlike listTrackers, system failures here are logged only in debug mode.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised by the backend when the tracker key names no tracker.
            throw new NoSuchObjectFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setTrackerData(java.lang.String, com.galroto.ce.soap60.webservices.tracker.TrackerSoapDO)
     */
    public void setTrackerData(
            String sessionId,
            TrackerSoapDO trackerData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        // The wire object is converted to a backend TrackerDO first, so conversion errors surface
        // before any session or permission check.
        TrackerDO tracker = (TrackerDO) TrackerSoapDOMarshaler.getInstance()
                .soapToRmi(trackerData);
        // All three setter variants funnel into the private overload, which holds the session,
        // permission and exception handling.
        setTrackerData(sessionId, tracker);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setTracker2Data(java.lang.String, com.galroto.ce.soap60.webservices.tracker.Tracker2SoapDO)
     */
    public void setTracker2Data(
            String sessionId,
            Tracker2SoapDO trackerData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        // Same flow as setTrackerData, starting from the second-generation wire object.
        TrackerDO tracker = (TrackerDO) Tracker2SoapDOMarshaler.getInstance()
                .soapToRmi(trackerData);
        setTrackerData(sessionId, tracker);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setTracker3Data(java.lang.String, com.galroto.ce.soap60.webservices.tracker.Tracker3SoapDO)
     */
    public void setTracker3Data(
            String sessionId,
            Tracker3SoapDO trackerData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        // Same flow again for the third-generation wire object; the marshaler decides which fields
        // are carried over.
        TrackerDO tracker = (TrackerDO) Tracker3SoapDOMarshaler.getInstance()
                .soapToRmi(trackerData);
        setTrackerData(sessionId, tracker);
    }


    /**
     * Edit permission is checked against the path looked up by the submitted tracker's id.
     */
    private void setTrackerData(String sessionId, TrackerDO trackerDO)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        try
        {
            // Session validation happens after the marshaler conversion done by the public
            // callers.
            checkAndSaveSessionId(sessionId);
            // The path is found from the guid inside the submitted object, so the id in the
            // request decides which tracker must grant edit permission.
            checkPermission(getFolderPath(trackerDO.key().getGuid()),
                            TrackerType.CATEGORY_EDIT.EDIT);
            // The backend compares versions; a stale version in the submitted object comes back as
            // VersionMismatchException.
            getTracker().setTrackerData(trackerDO,
                    new UserSessionKey[] {getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            // Stale data maps to VersionMismatchFault so a caller can re-read and retry.
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the submitted key names no tracker.
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Only the argument name "Username" is reported; the exception's own text is not
            // passed on.
            throw new IllegalArgumentFault("Username");
        }
        catch (PlanningToolFieldMissingException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningToolFieldMissingException: ", e);
            }
            // Raised by the backend when planning is enabled but its field is not set; reported as
            // an argument error with a fixed explanation.
            throw new IllegalArgumentFault("PlanningToolField", 
                " Field can't be null if planning tool is enabled");
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // Remaining system failures become SystemFault.
            throw new SystemFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createTracker(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public TrackerSoapDO createTracker(
            String sessionId,
            String projectId,
            String trackerName,
            String trackerTitle,
            String trackerDescription,
            String icon)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
               NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        // The first variant has no unit or autosum inputs, so it passes a null unit id and false
        // for autosumming of foreign children.
        TrackerDO trackerDO = createTracker(projectId, trackerName,
                trackerTitle, trackerDescription, icon, null, false, sessionId);
        // The created tracker is returned in the first-generation shape.
        return (TrackerSoapDO) TrackerSoapDOMarshaler.getInstance()
                .rmiToSoap(trackerDO);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createTracker2(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    public Tracker2SoapDO createTracker2(
            String sessionId,
            String projectId,
            String trackerName,
            String trackerTitle,
            String trackerDescription,
            String icon,
            String trackerUnitId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
               NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        // Passes the caller's unit id through; autosumming of foreign children stays false in this
        // variant.
        TrackerDO trackerDO = createTracker(projectId, trackerName,
                trackerTitle, trackerDescription, icon, trackerUnitId, false,
                sessionId);
        // The same created tracker, returned in the second-generation shape.
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance()
                .rmiToSoap(trackerDO);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createTracker3(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, boolean)
     */
    public Tracker3SoapDO createTracker3(
            String sessionId,
            String projectId,
            String trackerName,
            String trackerTitle,
            String trackerDescription,
            String icon,
            String trackerUnitId,
            boolean autosumForeignChildren)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
               NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
        // Only this variant checks the title, and it does so before the session check, so a bad
        // title fails even with an invalid session.
        validateString("trackerTitle", trackerTitle);
        // All three creation variants share the private helper; autosumForeignChildren is only
        // settable here.
        TrackerDO trackerDO = createTracker(projectId, trackerName,
                trackerTitle, trackerDescription, icon, trackerUnitId,
                autosumForeignChildren, sessionId);
        // The created tracker is returned in the third-generation shape.
        return (Tracker3SoapDO) Tracker3SoapDOMarshaler.getInstance()
                .rmiToSoap(trackerDO);
    }

    
    /**
     * Shared creation path: requires the tracker-create operation on the project's tracker
     * application folder, then asks the backend to create the tracker folder. Exceptions are
     * mapped to the faults the public methods declare.
     */
    private TrackerDO createTracker(
            String projectId,
            String trackerName,
            String trackerTitle,
            String trackerDescription,
            String icon,
            String trackerUnitId,
            boolean autosumForeignChildren,
            String sessionId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
               NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            // The project path is resolved from the id before the permission check; the path is
            // needed to locate the application folder.
            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation =
                    TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            // Permission is checked on the tracker application folder of the project, not on the
            // project itself.
            checkPermission(TrackerApplication.getApplicationFolder(projectPath),
                            createOperation);
            // The key is built separately from the path because the backend create call takes the
            // key.
            ProjectKey projectKey = new ProjectKey(projectId);
            // A null unit id becomes a null key, leaving the backend to decide the unit when none
            // is given.
            return getTracker().createTrackerFolder(projectKey, trackerName,
                    trackerTitle, trackerDescription, icon,
                    trackerUnitId != null ? new TrackerUnitKey(trackerUnitId) : null,
                    autosumForeignChildren, getSessionKey());
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A name clash with an existing tracker is reported as ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidNameException: ", e);
            }
            // An invalid tracker name is not reported as an argument error; it is mapped to
            // SystemFault.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the project or unit does not exist.
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // Remaining system failures become SystemFault.
            throw new SystemFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setField(java.lang.String,
     *      java.lang.String, com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO)
     */
    public void setField(
            String sessionId,
            String objectId,
            TrackerFieldSoapDO fieldData)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault, DependencyViolationFault
    {
        try
        {
            // The field update requires a valid session before any lookup.
            checkAndSaveSessionId(sessionId);
            // The same object id yields both a path (for permission) and a key (for folder and
            // field lookups).
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            // The folder is loaded only to learn its type, which supplies the admin operation
            // checked next.
            FolderDO folder =
                getCoreService().getFolderData(
                        folderKey,
                        new UserSessionKey[]{getSessionKey()});
            // Folder administrator operation is required here
            Operation op = folder.getType().findOperationByName("admin.admin");
            // Administration of the folder, not edit rights on its items, is required to change
            // field definitions.
            checkPermission(folderPath, op);
            FieldDO field = null;
            FieldService fs = ServiceUtil.getFieldService();
            // With no field id the field is looked up by name within this folder; otherwise the id
            // decides and the name is only compared later.
            if (StringUtil.isEmpty(fieldData.getId()))
            {
                field = fs.getFieldData(
                        folderKey, fieldData.getName(), getSessionKey());
            }
            else
            {
                field = fs.getFieldData(new FieldKey(fieldData.getId()),
                        getSessionKey());
            }
            // A lookup that yields null is reported as an argument error naming the object id.
            if (field == null)
            {
                throw new IllegalArgumentFault("Specified field does not " +
                    "exist in objectId " + objectId);
            }
            // A field id from another folder is rejected by comparing path strings, so fields
            // cannot be changed through the wrong tracker's permissions.
            if (!field.getFolderPath().getPathString().equals(
                    folderPath.getPathString()))
            {
                throw new IllegalArgumentFault("Specified field" +
                    " does not belong to objectId " + objectId);
            }
            // A field with no member name must keep its stored name; sending a different name
            // raises InvalidOperationFault.
            if (field.getMemberName() == null &&
                !field.getName().equals(fieldData.getName()))
            {
                throw new InvalidOperationFault("Can only change " +
                "names of user defined fields.");
            }
            // Writes the resolved guid back into the caller's object, so a field found by name is
            // then updated by id in the marshaler.
            fieldData.setId(field.getId().getGuid());
            // Extra context the marshaler needs that the wire object does not carry: the folder
            // path, the folder id and the field's member name.
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", field.getMemberName());

            // The marshaler instance is fetched per session key, so it is not shared across
            // sessions the way the plain singletons are.
            TrackerFieldSoapDOMarshaler marshaler =
                (TrackerFieldSoapDOMarshaler) TrackerFieldSoapDOMarshaler
                        .getInstance(getSessionKey());

            // Produces the backend field object from the wire data plus the context map built
            // above.
            FieldDO rmiDO = (FieldDO)
                    marshaler.soapToRmi(fieldData, additionalInfo);
            // A value hierarchy is only built for fields that have a parent field; for others null
            // is passed to the backend.
            FieldValueHierarchyHelper fvhh = null;
            if (rmiDO.getParentField() != null)
            {
                // Converts the caller's parent/child value map against the parent field taken from
                // the converted object.
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance()
                        .soapToRmi(fieldData.getParentChildFieldValueMap(), rmiDO.getParentField());
            }
            // The backend applies the definition and the hierarchy together, raising the field
            // exceptions mapped below.
            getTracker().setFieldData(rmiDO, fvhh, getSessionKey());
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A field edited concurrently maps to VersionMismatchFault.
            throw new VersionMismatchFault(e);
        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            // Caught before the more specific field exceptions below; its fault summary marks an
            // illegal field value.
            throw new IllegalArgumentFault(
                FaultSummary.ILLEGAL_FIELD_VALUE, e);
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            // A duplicate value in the field's value list becomes an argument fault with the
            // duplicate-value summary.
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE,
                    e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A name that clashes with another field becomes an argument fault with the
            // duplicate-field summary.
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            // A required field with no value becomes an argument fault.
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING,
                    e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            // Bad field values and bad default values carry different summaries so callers can
            // tell them apart.
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE,
                    e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE,
                    e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            // Required together with disabled is rejected by the backend and reported with its own
            // summary.
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            // Values too long for the field map to the length summary.
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            // Disabling a field the backend refuses to disable is an operation fault, not an
            // argument fault.
            throw new InvalidOperationFault(
                    FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        }
        catch (FieldValueInUseException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueInUseException: ", e);
            }
            // A value still used by items cannot be disabled; reported as an operation fault.
            throw new InvalidOperationFault(
                    FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldUserFilterException: ", e);
            }
            // A user filter the backend rejects maps to the user-context summary.
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the folder, field or parent field does not exist.
            throw new NoSuchObjectFault(e);
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            // Dependency rules violated by the change keep their own fault type.
            throw new DependencyViolationFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            // Remaining system failures become SystemFault.
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            // A pattern the backend rejects becomes an argument fault with the pattern summary.
            throw new IllegalArgumentFault(
                FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            // A flag-field hierarchy the backend rejects is an operation fault.
            throw new InvalidOperationFault(
                FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
        catch (InvalidParentFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidParentFieldException: ", e);
            }
            // A parent field the backend rejects becomes an argument fault.
            throw new IllegalArgumentFault(
                FaultSummary.INVALID_PARENT_FIELD, e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addTextField(java.lang.String,
     *      java.lang.String, java.lang.String, int, int, boolean, boolean, boolean,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public void addTextField(
            String sessionId,
            String trackerId,
            String fieldName,
            int displayColumns,
            int displayLines,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String defaultValue,
            String helpText,
            String pattern)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
        // A text field has no value list (null) and its single default value is wrapped in a
        // one-element array; columns, lines and pattern are passed through.
        addField(sessionId, trackerId, fieldName, FieldDisplayType.TEXT,
                displayColumns, displayLines, isRequired, isDisabled,
                isHiddenOnCreate, null, new String[]{defaultValue}, helpText,
                pattern);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addSingleSelectChildField(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String[], java.lang.String,
     *      com.galroto.ce.soap60.types.SoapNamedValues, java.lang.String)
     */
    public void addSingleSelectChildField(
            String sessionId,
            String trackerId,
            String fieldName,
            String[] fieldValues,
            String parentFieldId,
            SoapNamedValues parentChildFieldValueMap,
            String helpText)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
        try
        {
            // Session validation runs before the parent id check, so an invalid session is
            // reported first.
            checkAndSaveSessionId(sessionId);
            // A child field needs a parent; null or empty parent ids are rejected before any
            // lookup.
            if (StringUtil.isEmpty(parentFieldId))
            {
                throw new IllegalArgumentFault("Parent field id must be " +
                        "specified.");
            }
            // Path for the permission check and key for the folder and backend calls, both from
            // the tracker id.
            FolderPath trackerPath = getFolderPath(trackerId);
            FolderKey trackerKey = getFolderKey(trackerId);

            FolderDO folder =
                getCoreService().getFolderData(
                        trackerKey, new UserSessionKey[] {getSessionKey()});
            // Folder administrator operation is required here
            Operation op = folder.getType().findOperationByName("admin.admin");
            // Folder administration is required, as for the other field operations.
            checkPermission(trackerPath, op);

            // When no map is given this check is skipped and the marshaler below receives null.
            if (parentChildFieldValueMap != null)
            {
                String [] mapChildValues = parentChildFieldValueMap.getValues();
                // Compared as sets, so order and duplicates are ignored: map values {"a","b"}
                // match given values ["b","a","a"], but {"a"} does not match ["a","b"].
                Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
                Set givenValueSet = new HashSet(Arrays.asList(fieldValues));
                if (!childValueSet.equals(givenValueSet))
                {
                    throw new IllegalArgumentFault("Values in " +
                       "ParentChildFieldValueMap must match given field values.");
                }
            }
            FieldService fs = ServiceUtil.getFieldService();
            // The parent field is read by id so its flags and values can be reused.
            FieldDO parentFieldDO = fs.getFieldData(new FieldKey(parentFieldId), getSessionKey());
            // Builds the value hierarchy linking the parent's values to this field's values.
            FieldValueHierarchyHelper fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(parentChildFieldValueMap, parentFieldDO);
            // The child is always a single-select with no display size (-1, -1) and no default
            // values; its required, disabled and hidden-on-create flags are copied from the
            // parent.
            getTracker().addField(
                   (TrackerKey) trackerKey, fieldName, FieldDisplayType.DROPDOWN, -1,
                    -1, parentFieldDO.getIsRequired(), parentFieldDO.getIsDisabled(), parentFieldDO.getIsHiddenOnCreate(), fieldValues,
                    new String[0], helpText, fvhh, null, getSessionKey() );
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE,
                    e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING,
                    e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE,
                    e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE,
                    e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            // Exhausting the tracker's flexible field slots is reported as an operation fault.
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A clashing field name is an operation fault here, whereas setField reports it as an
            // argument fault.
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD,e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            // A disable failure during creation is reported as a system fault.
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault(
                FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(
                FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addSingleSelectField(java.lang.String,
     *      java.lang.String, java.lang.String, boolean, boolean, boolean,
     *      java.lang.String[], java.lang.String, java.lang.String)
     */
    public void addSingleSelectField(
            String sessionId,
            String trackerId,
            String fieldName,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String[] fieldValues,
            String defaultValue,
            String helpText)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
            // A single-select has no display size (-1, -1) and at most one default, wrapped in an
            // array; no pattern applies.
            addField(sessionId, trackerId, fieldName, FieldDisplayType.DROPDOWN,
                    -1, -1, isRequired, isDisabled, isHiddenOnCreate,
                     fieldValues, new String[] {defaultValue}, helpText, null);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addMultiSelectField(java.lang.String,
     *      java.lang.String, java.lang.String, int, boolean, boolean, boolean,
     *      java.lang.String[], java.lang.String[], java.lang.String)
     */
    public void addMultiSelectField(
            String sessionId,
            String trackerId,
            String fieldName,
            int displayLines,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String[] fieldValues,
            String[] defaultValues,
            String helpText)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
            // A multi-select uses only a line count for display (columns -1) and may carry several
            // defaults; no pattern applies.
            addField(sessionId, trackerId, fieldName,
                    FieldDisplayType.MULTISELECT, -1, displayLines,
                    isRequired, isDisabled, isHiddenOnCreate, fieldValues,
                    defaultValues, helpText, null);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addUserSelectField(java.lang.String,
     *      java.lang.String, java.lang.String, int, boolean, boolean, boolean,
     *      java.lang.String[], java.lang.String, java.lang.String)
     */
    public void addUserSelectField(
            String sessionId,
            String trackerId,
            String fieldName,
            int displayLines,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String[] defaultValues,
            String userFilter,
            String helpText)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
        // Session, path and key are resolved outside any try, so their faults propagate directly.
        checkAndSaveSessionId(sessionId);
        FolderPath trackerPath = getFolderPath(trackerId);
        FolderKey trackerKey = getFolderKey(trackerId);
        FolderDO folder;
        try
        {
            // The folder is read only for its type; the read is wrapped on its own so a missing
            // folder becomes NoSuchObjectFault before the permission check.
            folder =
                getCoreService().getFolderData(
                        trackerKey,
                        new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // Folder administrator operation is required here
        Operation op = folder.getType().findOperationByName("admin.admin");
        // Admin operation of the folder's type is required to add a field.
        checkPermission(trackerPath, op);
        UserKey[] userKeys;
        // Default values arrive as usernames and are converted to user keys by a helper before the
        // field is created.
        userKeys = TrackerSoapUtil.convUsernameToUserId(getSessionKey(),defaultValues);
        try
        {
            // Flag combinations are checked here before the backend call; a required field may be
            // neither hidden on create nor disabled.
            validateFieldOptions(trackerKey, fieldName, isRequired, 
                                 isDisabled, isHiddenOnCreate);
            // User fields have their own backend call that takes a user filter and user keys
            // instead of value strings.
            getTracker().addUserField(
                (TrackerKey) trackerKey, fieldName, displayLines, isRequired,
                isDisabled, isHiddenOnCreate, userKeys, userFilter, helpText,
                getSessionKey());
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE,
                    e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING,
                    e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE,
                    e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE,
                    e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            // Required together with hidden-on-create, detected by validateFieldOptions, has its
            // own summary.
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD,e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldUserFilterException: ", e);
            }
            // In this method a rejected user filter maps to the invalid-user-filter-value summary.
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addDateField(java.lang.String,
     *      java.lang.String, java.lang.String, boolean, boolean, boolean, java.lang.String)
     */
    public void addDateField(
            String sessionId,
            String trackerId,
            String fieldName,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String helpText)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               VersionMismatchFault, IllegalArgumentFault,
               InvalidOperationFault, SystemFault
    {
        // Session, path and key are resolved outside any try, so their faults propagate directly.
        checkAndSaveSessionId(sessionId);
        FolderPath trackerPath = getFolderPath(trackerId);
        FolderKey trackerKey = getFolderKey(trackerId);
        FolderDO folder;
        try
        {
            // The folder is read only to learn the admin operation for its type.
            folder =
                getCoreService().getFolderData(
                        trackerKey,
                        new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // Folder administrator operation is required here
        Operation op = folder.getType().findOperationByName("admin.admin");
        // Folder administration is required to add a date field.
        checkPermission(trackerPath, op);

        try
        {
            // Rejects required plus hidden-on-create, then required plus disabled, before the
            // backend call.
            validateFieldOptions(trackerKey, fieldName, isRequired, 
                                 isDisabled, isHiddenOnCreate);
            // Date fields take no values, defaults, display size or pattern; only flags and help
            // text are sent.
            getTracker().addDateField(
               (TrackerKey)trackerKey, fieldName, 
               isRequired, isDisabled, isHiddenOnCreate, helpText, 
               getSessionKey());
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE,
                    e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING,
                    e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE,
                    e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE,
                    e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD,e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    
    /**
     * Shared creation path for text, single-select and multi-select fields. Option checks run
     * first, then the folder is read for its type and admin permission is checked, then the
     * backend creates the field with no value hierarchy.
     */
    private void addField(
            String sessionId,
            String objectId,
            String fieldName,
            FieldDisplayType fieldType,
            int displayColumns,
            int displayRows,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate,
            String [] fieldValues,
            String [] defaultFieldValues,
            String helpText,
            String pattern)
        throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
               IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            // Runs before the folder read and permission check, so a bad flag combination fails
            // without touching the backend.
            validateFieldOptions(folderKey, fieldName, isRequired, 
                                 isDisabled, isHiddenOnCreate);
            // The folder is loaded only for the type that supplies the admin operation.
            FolderDO folder =
                getCoreService().getFolderData(folderKey,
                    new UserSessionKey[]{getSessionKey()});
            // Folder administrator operation is required here
            Operation op = folder.getType().findOperationByName("admin.admin");
            // Folder administration is required for every field type added through this helper.
            checkPermission(folderPath, op);

            // The key is cast to TrackerKey, so the object id must denote a tracker folder; null
            // is passed for the value hierarchy.
            getTracker().addField((TrackerKey) folderKey,
                    fieldName, fieldType, displayColumns, displayRows, isRequired,
                    isDisabled, isHiddenOnCreate, fieldValues, defaultFieldValues, 
                    helpText, null, pattern, getSessionKey());
        }
        catch (FieldValueAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE,
                    e);
        }
        catch (FieldValueRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING,
                    e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE,
                    e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE,
                    e);
        }
        catch (DisabledAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD,e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            // A disable failure during creation is reported as a system fault, as in
            // addSingleSelectChildField.
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault(
                FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            // A flag-field hierarchy the backend rejects is an operation fault.
            throw new InvalidOperationFault(
                FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#deleteField(java.lang.String, java.lang.String, java.lang.String)
     */
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws NoSuchObjectFault, InvalidSessionFault,
                   PermissionDeniedFault, InvalidOperationFault, SystemFault
    {
        try
        {
            // Session first, then path and key from the same object id.
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            // The folder is loaded only for its type, which gives the admin operation.
            FolderDO folder =
                    getCoreService().getFolderData(folderKey,
                        new UserSessionKey[] {getSessionKey()});
            // Folder administrator operation is required here
            Operation op = folder.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, op);

            // Only ids carrying the field type's prefix are looked up; null or other ids go
            // straight to the not-found fault.
            if (fieldId != null && fieldId.startsWith(FieldType.getType().getPrefix()))
            {
                // The field is read first so its folder can be compared with the target folder.
                FieldDO field = ServiceUtil.getFieldService().getFieldData(new FieldKey(fieldId),
                        getSessionKey());
                // A missing field or one in another folder is reported as not found, so a field
                // cannot be deleted through another tracker.
                if (field == null || !field.getFolderPath().getPathString().equals(
                        folderPath.getPathString()))
                {
                    throw new NoSuchObjectFault("invalid field Id");
                }
                // The key is rebuilt from the id that passed the checks above.
                getTracker().deleteField(new FieldKey(fieldId), getSessionKey());
            }
            else
            {
                // Ids without the field prefix never reach the backend.
                throw new NoSuchObjectFault("invalid field Id");
            }
            
        }
        catch (CannotDeleteFieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CannotDeleteFieldException: ", e);
            }
            // A field the backend refuses to delete becomes an operation fault with the original
            // exception attached.
            throw new InvalidOperationFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getFields(java.lang.String, java.lang.String)
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, SystemFault
    {
        try
        {
            // Session first, then path and key for the tracker.
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            // The folder is read only for its type.
            FolderDO folder =
                    getCoreService().getFolderData(folderKey,
                        new UserSessionKey[] {getSessionKey()});
            // Reading field definitions needs only the view operation of the folder's type.
            Operation op = folder.getType().findOperationByName("view.view");
            checkPermission(folderPath, op);

            FieldService fs = ServiceUtil.getFieldService();
            // All fields of the folder are read in one call.
            FieldDO[] fieldDO = fs.getAllFields(folderKey,
                    new UserSessionKey[] {getSessionKey()});
            ArrayList soapFields = new ArrayList();
            // A null result from the field service is returned as null rather than an empty array.
            if (fieldDO == null)
            {
                return null;
            }
            // Each backend field is converted by the session-bound marshaler, keeping the
            // service's order.
            for (int i = 0 ; i < fieldDO.length ; i++)
            {
                FieldDO fieldData = fieldDO[i];
                soapFields.add(
                   TrackerFieldSoapDOMarshaler
                     .getInstance(getSessionKey())
                     .rmiToSoap(fieldData));
            }

            // The typed empty array tells toArray which element type to return.
            return (TrackerFieldSoapDO[]) soapFields.toArray(
                    new TrackerFieldSoapDO [0]);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#addSeparator(
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void addSeparator(String sessionId, String trackerId,
                             String separatorType, String separatorLabel)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault
    {
        // Session, key and admin permission come before argument checks, so a bad separator type
        // is only reported to a caller with admin rights.
        checkAndSaveSessionId(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId);
        // Tracker administration is required to change the layout.
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);
        // Only the three literal type strings are accepted, compared case-sensitively.
        if (!"rowSeparator".equals(separatorType) &&
            !"columnSeparator".equals(separatorType) &&
            !"sectionSeparator".equals(separatorType))
        {
            throw new IllegalArgumentFault("separatorType must be either " +
            		"OrderedTrackerFieldSoapRow.ROW_SEPARATOR, " +
            		"OrderedTrackerFieldSoapRow.COLUMN_SEPARATOR " +
            		"or OrderedTrackerFieldSoapRow.SECTION_SEPARATOR ");
        }

        try
        {
            // A separator is a layout entry with no field and the layout type "separator";
            // deleteSeparator checks that same type string.
            ServiceUtil.getFolderLayoutService().createFolderLayout(trackerKey,
                    null, separatorType, separatorLabel, "separator",
                    getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // The layout service reports a clash; it maps to ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
    }



    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#deleteSeparator(
     *  java.lang.String, java.lang.String, java.lang.String)
     */
    public void deleteSeparator(String sessionId, String trackerId, String layoutId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        // Session, key and admin permission are resolved before the layout is read.
        checkAndSaveSessionId(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId);
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);
        FolderLayoutKey folderLayoutKey = new FolderLayoutKey(layoutId);
        FolderLayoutDO folderLayoutDO;
        try
        {
            // Reading the layout first lets its owner and type be checked before deleting.
            folderLayoutDO = ServiceUtil.getFolderLayoutService().getFolderLayoutData(
                    folderLayoutKey, getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // The layout must belong to the tracker named in the call; otherwise an argument fault is
        // raised, so permission on one tracker cannot remove another's layout.
        if (! folderLayoutDO.getFolderKey().equals(trackerKey))
        {
            throw new IllegalArgumentFault("Given layoutId " + layoutId +
                    " does not exist in the tracker " + trackerId);
        }

        // Only separator entries may be removed here; field entries are rejected.
        if (! "separator".equals(folderLayoutDO.getFieldType()))
        {
            throw new IllegalArgumentFault("Given layoutId " + layoutId +
                    " is not for a separator.");
        }
        // No catch surrounds this delete; any exception it declares propagates as declared by this
        // method.
        ServiceUtil.getFolderLayoutService().deleteFolderLayout(
                folderLayoutKey, getSessionKey());

    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getOrderedTrackerFields(
     *  java.lang.String, java.lang.String)
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId,
            String trackerId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault
    {
        try
        {
            // Session, path and key for the tracker.
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            // Viewing the layout requires tracker view permission.
            checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW);
            List folderLayoutList = ServiceUtil.getFolderLayoutService()
                    .getFolderLayout(folderKey, getSessionKey());
            // A null layout list is returned as null.
            if (folderLayoutList == null)
            {
                return null;
            }
            // The session-bound marshaler turns the layout list into the ordered field reply.
            return (OrderedTrackerFieldSoapList) OrderedTrackerFieldSoapListMarshaler
                    .getInstance(getSessionKey()).rmiToSoap(folderLayoutList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#reorderTrackerFields(java.lang.String, java.lang.String, java.lang.String[])
     */
    public void reorderTrackerFields(String sessionId, String trackerId,
                                     String[] layoutIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault
    {
        // The session is checked before argument checks.
        checkAndSaveSessionId(sessionId);
        // A null array is an error, but an empty one is accepted as a no-op.
        if (layoutIds == null)
        {
            throw new IllegalArgumentFault("layoutIds are not set.");
        }
        // Returns before the permission check, so an empty reorder succeeds for any valid session.
        if (layoutIds.length == 0)
        {
            return;
        }

        FolderKey trackerKey = getFolderKey(trackerId);
        // Tracker administration is required to reorder.
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);
        // The current layout entries, used both to validate the count and to carry the new order
        // back.
        List folderLayoutList = ServiceUtil.getFolderLayoutService().
                getFolderLayout(trackerKey, getSessionKey());
        // The caller must list exactly as many ids as there are layout entries; for example 4 ids
        // against 5 entries is rejected.
        if (folderLayoutList.size() != layoutIds.length)
        {
            throw new IllegalArgumentFault("Number of layoutId (" +
                    layoutIds.length + ") doesn't match the number of " +
                    "fields and separators (" + folderLayoutList.size() +
                    ") in the given tracker.");
        }

        // Map layout ids to their folder layout objects for lookup
        Map idFolderLayoutDOMap = new HashMap(folderLayoutList.size());
        FolderLayoutDO folderLayoutDO;
        String id;
        Iterator itr = folderLayoutList.iterator();
        while (itr.hasNext())
        {
            folderLayoutDO = (FolderLayoutDO) itr.next();
            // Keys are layout guids, matching the ids callers send.
            idFolderLayoutDOMap.put(folderLayoutDO.getKey().getGuid(), folderLayoutDO);
        }

        // Reordering is done through the display order of the folder layout objects
        for (int i = 0; i < layoutIds.length; i++)
        {
            // Each entry's display order becomes its index in the array; ids [c, a, b] give c=0,
            // a=1, b=2.
            id = layoutIds[i];
            folderLayoutDO = (FolderLayoutDO) idFolderLayoutDOMap.get(id);
            // Ids not found in the map are skipped, so that entry keeps its old order; with ids
            // [a, a, b] for entries a, b, c, a ends with 1, b with 2 and c unchanged.
            if (folderLayoutDO != null)
            {
                // the display order is reset even if it is unchanged
                folderLayoutDO.setDisplayOrder(i);
            }
        }

        try
        {
            // The whole list is written back, including entries whose order did not change.
            ServiceUtil.getFolderLayoutService().setFolderLayout(trackerKey,
                    folderLayoutList, getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactList(
     * java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[])
     */
    public ArtifactSoapList getArtifactList(
            String sessionId,
            String containerId,
            SoapFilter[] filters)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        // The list is built by the private helper; only the marshaler differs between variants.
        ArtifactList artifactList =
                getArtifactList(containerId, filters, sessionId);
        return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance()
                .rmiToSoap(artifactList);
    }

    

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactList2(
     * java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[])
     */
    public Artifact2SoapList getArtifactList2(
            String sessionId,
            String containerId,
            SoapFilter[] filters)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        // Same list as getArtifactList, shaped by the second-generation marshaler.
        ArtifactList artifactList =
                getArtifactList(containerId, filters, sessionId);
        return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance()
                .rmiToSoap(artifactList);
    }

    
    /**
     * Validates the session, converts the filters, then lists artifacts in the whole project
     * branch, one project or one tracker depending on the container id, capped by the configured
     * row limit.
     */
    private ArtifactList getArtifactList(
            String containerId,
            SoapFilter[] filters,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            // Filters are converted before the configuration read, so an invalid filter fails
            // early.
            Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters);

            ConfigurationDO config = getConfigurationService().getConfiguration(
                    getSessionKey());
            // The configured row cap is passed to every backend listing below.
            int artifactListLimit = config.getSoapArtifactListLimit();

            ArtifactList artifactList;
            // An empty or null container means all projects: the key of the projects branch is
            // looked up and the listing flag is true.
            if (isStrEmpty(containerId))
            {
                ProjectKey projectKey =getCoreService().getProjectKey(
                        ProjectPath.PROJECTS_BRANCH, getSessionKey());
                artifactList = getTracker().listArtifacts(projectKey,
                        sfFilters, true, artifactListLimit, getSessionKey());
            }
            else if (isProjectId(containerId))
            {
                // A project id lists with the flag false; which ids count as project ids is
                // decided by isProjectId.
                ProjectKey projectKey = new ProjectKey(containerId);
                artifactList = getTracker().listArtifacts(projectKey,
                        sfFilters, false, artifactListLimit, getSessionKey());
            }
            else
            {
                TrackerKey trackerKey = new TrackerKey(containerId);
                // Any other id is treated as a tracker; this backend call takes an array of
                // session keys.
                artifactList = getTracker().listArtifacts(
                        trackerKey,
                        sfFilters,
                        artifactListLimit,
                        new UserSessionKey[] {getSessionKey()} );
            }

            // Exactly hitting the cap suggests truncation: with a limit of 1000, a 1000-row result
            // logs a warning, while 999 rows do not; a limit of 0 or less never warns.
            if (artifactListLimit > 0 &&
                    (artifactList.size() == artifactListLimit))
            {
                smLogger.warn("The returned number of rows exactly matched " +
                    "soap.artifactListLimit (" + artifactListLimit + ") rows " +
                    "of artifacts - the result may have been truncated.");
            }
            return artifactList;
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // Backend refusal of the listing becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Query syntax errors from the converted filters are reported as system faults here.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the container does not exist.
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are rethrown unchanged after logging.
            throw e;
        }
    }

    

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getCrossTrackerArtifactList(
     * java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[],
     *  java.lang.String[])
     */
     public ArtifactDetailSoapList getCrossTrackerArtifactList(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
           InvalidFilterFault, SystemFault
    {
        // The session-bound marshaler shapes the detailed list; selected columns have already been
        // applied in the helper.
        ArtifactDetailList artifactList =
                getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetailSoapList) ArtifactDetailSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactList);
    }

    

     /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getCrossTrackerArtifactList2(
     * java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[],
     *  java.lang.String[])
     */
     public ArtifactDetail2SoapList getCrossTrackerArtifactList2(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
           InvalidFilterFault, SystemFault
    {
        // Same detailed list, shaped by the second-generation marshaler.
        ArtifactDetailList artifactList =
                getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetail2SoapList) ArtifactDetail2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactList);
    }

    

    /**
     * Like getArtifactList but returns detail rows with selected columns. Unlike getArtifactList,
     * an empty container id is rejected, and the container is resolved first so an unknown id
     * fails before the listing.
     */
    private ArtifactDetailList getCrossTrackerArtifactList(
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters);

            ConfigurationDO config = getConfigurationService().getConfiguration(
                    getSessionKey());
            int artifactListLimit = config.getSoapArtifactListLimit();
            
            // Null columns stay null, leaving column choice to the backend; otherwise they become
            // a set, so duplicates collapse.
            Set selectedColumnsCollection = null;
            if(selectedColumns != null) {
            	selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
            }
            ArtifactDetailList artifactList;
            // No branch-wide listing: an empty container id raises NoSuchObjectFault.
            if (isStrEmpty(containerId))
            {
                throw new NoSuchObjectFault(containerId);
            }
            else if (isProjectId(containerId))
            {
                ProjectKey projectKey = new ProjectKey(containerId);
                // The returned path is discarded; the call matters only for the exceptions it can
                // raise for an unknown project.
                getCoreService().getProjectPath(
                        projectKey, getSessionKey());
                // Project listing with the flag false and a trailing true; this call takes an
                // array of session keys.
                artifactList = getTracker().listArtifactsDetailed(projectKey,
                        sfFilters, false, selectedColumnsCollection, artifactListLimit, true,
                        new UserSessionKey [] {getSessionKey()});
            }
            else
            {
                TrackerKey trackerKey = new TrackerKey(containerId);
                // The path is discarded; the call matters only for the exceptions it can raise for
                // an unknown tracker.
                getCoreService().getFolderPath(
                        trackerKey, getSessionKey());
                // Tracker listing with the selected columns, the row cap and a trailing true.
                artifactList = getTracker().listArtifactsDetailed(
                        trackerKey,
                        sfFilters, selectedColumnsCollection,
                        artifactListLimit, true, getSessionKey());
            }

            // Same truncation warning as getArtifactList when the row count equals the cap.
            if (artifactListLimit > 0 &&
                    (artifactList.size() == artifactListLimit))
            {
                smLogger.warn("The returned number of rows exactly matched " +
                    "soap.artifactListLimit (" + artifactListLimit + ") rows " +
                    "of artifacts - the result may have been truncated.");
            }
            return artifactList;
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    


    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactDetailList(java.lang.String, java.lang.String,
     *      java.lang.String[], com.galroto.ce.soap60.types.SoapFilter[], com.galroto.ce.soap60.types.SoapSortKey[],
     *      int, int, boolean, boolean)
     */
    public ArtifactDetailSoapList getArtifactDetailList(
            String sessionId,
            String trackerId,
            String[] selectedColumns,
            SoapFilter[] filters,
            SoapSortKey[] sortKeys,
            int startIndex,
            int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery
        )
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        // Paging and ordering happen in the helper; the reply carries one page and the full list
        // size.
        ArtifactDetailArrangedList artifactDetailArrangedListPart =
            getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys,
                startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery, sessionId);

        return (ArtifactDetailSoapList)
                ArtifactDetailSoapListMarshaler
                    .getInstance(getSessionKey())
                    .rmiToSoap(artifactDetailArrangedListPart);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactDetailList2(java.lang.String, java.lang.String,
     *      java.lang.String[], com.galroto.ce.soap60.types.SoapFilter[], com.galroto.ce.soap60.types.SoapSortKey[],
     *      int, int, boolean, boolean)
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(
            String sessionId,
            String trackerId,
            String[] selectedColumns,
            SoapFilter[] filters,
            SoapSortKey[] sortKeys,
            int startIndex,
            int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery
        )
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        // Same page as getArtifactDetailList, shaped by the second-generation marshaler.
        ArtifactDetailArrangedList artifactDetailArrangedListPart =
            getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys,
                startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery, sessionId);

        return (ArtifactDetail2SoapList)
                ArtifactDetail2SoapListMarshaler
                    .getInstance(getSessionKey())
                    .rmiToSoap(artifactDetailArrangedListPart);
    }

    
    /**
     * Builds one page of ordered detail rows. Labels in columns and sort keys are replaced by
     * member names, sort keys are checked against columns, maxRows is capped by configuration, the
     * full ordered result comes from cache or a fresh query, and the requested page is cut from
     * it.
     */
    private ArtifactDetailArrangedList getArtifactDetailList(
            String trackerId,
            String[] selectedColumns,
            SoapFilter[] filters,
            SoapSortKey[] sortKeys,
            int startIndex,
            int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault
    {
        try
        {
            // Session first, before any field lookups.
            checkAndSaveSessionId(sessionId);
            Set selectedColumnsCollection = null;
            // The label substitution and the column set need a tracker; with a null tracker id the
            // set stays null.
            if (trackerId != null)
            {
                FolderKey folderKey =
                        getCoreService().getFolderKey(trackerId, getSessionKey());

                // Selected columns and sort keys may contain field labels;
                // those are substituted with member names for the query.
                FieldService fieldService = ServiceUtil.getFieldService();
                // All fields of the tracker are read to map labels to member names.
                FieldDO[] fields = fieldService.getAllFields(folderKey,
                        new UserSessionKey [] {getSessionKey()});
                // Substitution runs only when columns or sort keys were given; with neither, the
                // column set stays null.
                if ( (selectedColumns != null && selectedColumns.length != 0) ||
                     (sortKeys != null && sortKeys.length != 0) )
                {
                    // Only fields with a member name take part; a field labeled "Owner" with
                    // member name "assignedTo" turns "Owner" into "assignedTo" in both lists.
                    for (FieldDO field: fields)
                    {
                        // Modify selected columns if necessary
                        if (selectedColumns != null &&
                            field.getMemberName() != null)
                        {
                            for (int i = 0; i < selectedColumns.length; i++)
                            {
                                if (field.getName().equals(selectedColumns[i]))
                                {
                                    // The caller's array is changed in place.
                                    selectedColumns[i] = field.getMemberName();
                                }
                            }
                        }
                        // Substitute label names in sort keys with member names
                        if (field.getMemberName() != null && sortKeys != null)
                        {
                            for (SoapSortKey sortKey: sortKeys)
                            {
                                if (field.getName().equals(sortKey.getName()))
                                {
                                    // Sort keys are also changed in place, so the cached entry and
                                    // its later comparisons see member names.
                                    sortKey.setName(field.getMemberName());
                                }
                            }
                        }
                    }
                    if (selectedColumns != null) {
                    	// The set is built after substitution, so it holds member names where
                    	// labels were given.
                    	selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
                    }
                }
            }

            // Every sort key must be a selected column; skipped when either is null.
            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            ConfigurationDO config = getConfigurationService().getConfiguration(
                    getSessionKey());
            int artifactListLimit = config.getSoapArtifactListLimit();

            // A cap of 0 or less leaves maxRows as given.
            if (artifactListLimit > 0)
            {
                // With a cap of 500: maxRows -1 becomes 500, 50 stays 50, and 900 becomes 500.
                maxRows = (maxRows < 0) ? (artifactListLimit) :
                              (Math.min(maxRows, artifactListLimit));
            }

            // Returns the full result in sortable form, from cache or from a new query.
            SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList =
                getArtifactDetailsQueryResults(selectedColumnsCollection,
                        sortKeys, maxRows, exceptionIfExpiredCache,
                        forceNewQuery, trackerId, sessionId, filters);

            // Orders the full result by the sort keys.
            ArtifactDetailArrangedList fullArtifactDetailArrangedList =
                sorteableArtifactDetailArrangedList.getArtifactDetailArrangedList(sortKeys);

            // Cuts out the page starting at startIndex with at most maxRows rows.
            return getArtifactDetailArrangedList(startIndex, maxRows,
                        fullArtifactDetailArrangedList);

        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // Backend refusal becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Filter syntax errors are reported as system faults.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the tracker does not exist.
            throw new NoSuchObjectFault(e);
        }
    }

    
    /**
     * Ensures each sort key names a selected column; an unselected key raises SystemFault naming
     * it. Skips the check when either argument is null, which means any sort key is accepted when
     * no columns are given.
     */
    private void validateSelectedColumns(Collection selectedColumns, SoapSortKey [] sortKeys)
            throws SystemFault
    {
        String sortKeyName = null;
        if (sortKeys != null && selectedColumns != null)
        {
            //all sort keys should be part of selected columns
            for (int i = 0; i < sortKeys.length; i++)
            {
                sortKeyName = sortKeys[i].getName();

                // Keys are matched exactly against the column set, after label substitution by the
                // caller.
                if (! selectedColumns.contains(sortKeyName))
                {
                    throw new SystemFault(" Can't order by a non selectable column. " +
                        "Add '" + sortKeyName +"' to selectedColumns");
                }
            }
        }
    }

    
    /**
     * Returns the full, unpaged result for the tracker. A cached result under this session and
     * tracker is reused only when its filters and columns match exactly; otherwise a new query
     * runs, unless the caller asked for an error on a missing cache entry.
     */
    private SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(
            Set selectedColumns,
            SoapSortKey [] sortKeys,
            int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery,
            String trackerId,
            String sessionId,
            SoapFilter[] filters)
                throws SystemFault, RBACPermissionDeniedException,
                       SearchQuerySyntaxException, NoSuchObjectException,
                       InvalidSessionFault, InvalidFilterFault
    {
        SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList =
            null;
        CacheService cacheService = ServiceUtil.getCacheService();
        // Session id A and tracker id B give the key "A/B", so one session keeps at most one
        // cached query per tracker and a new query replaces the old one.
        String cacheKey = sessionId + "/" + trackerId;

        TrackerKey trackerKey = new TrackerKey(trackerId);
        // The path is discarded; the call matters only for the exceptions it raises for an unknown
        // tracker.
        getCoreService().getFolderPath(trackerKey, getSessionKey());
        // The tracker's fields are passed to filter conversion, which here uses them to interpret
        // the filters.
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(
                trackerKey, new UserSessionKey [] {getSessionKey()});
        Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters,
                fieldDO);

        // forceNewQuery skips the cache read entirely, though a fresh result may still be stored
        // below.
        if (!forceNewQuery)
        {
            // The cache key combines the session id and the tracker id. Each new ordered query
            // from a session on a tracker is stored under the same key as its earlier one.
            Object cachedObject =
                cacheService.getCachedObject("SoapOrderedQueryCache",
                        cacheKey);
            if (cachedObject != null)
            {
                sorteableArtifactDetailArrangedList =
                    (SortableArtifactDetailArrangedList)cachedObject;

                // A cached entry built with other filters or columns is discarded, while a
                // different sort order alone still reuses it, since ordering happens later.
                if (!sorteableArtifactDetailArrangedList.
                    hasExactTheseFiltersAndSelectedColumns(filters, selectedColumns))
                {
                    sorteableArtifactDetailArrangedList = null;
                }
            }
        }

        if (sorteableArtifactDetailArrangedList == null)
        {
            // With exceptionIfExpiredCache set and no usable entry, the call fails instead of
            // querying.
            if (exceptionIfExpiredCache)
            {
                throw new SystemFault("The query results does not exist " +
                        "in the system cache.");
            }

            // Runs the full detail query with the converted filters and columns; this call takes
            // an array of session keys.
            ArtifactDetailArrangedList auxiArtifactDetailArrangedList =


                    getTracker().listArtifactsDetailedArranged(

                        trackerKey,
                        sfFilters,
                        selectedColumns,
                        new UserSessionKey [] {getSessionKey()});


            // Wraps the result with the sort keys, filters and columns it was built from, for the
            // later cache comparison.
            sorteableArtifactDetailArrangedList =

                new SortableArtifactDetailArrangedList(sortKeys, filters,
                        selectedColumns, auxiArtifactDetailArrangedList);

            // A result is stored only when maxRows is not -1; as maxRows is capped first, that
            // happens only when the configured cap is 0 or less and the caller passed -1.
            if (maxRows != -1)
            {
                // The entry's weight is its row count, so larger results take more cache capacity.
                cacheService.putWeightedCachedObject(

                    "SoapOrderedQueryCache", cacheKey,
                        sorteableArtifactDetailArrangedList,
                        sorteableArtifactDetailArrangedList.size());
            }
        }
        return sorteableArtifactDetailArrangedList;
    }

    
    /**
     * Copies a page out of a full list and records the full size. A negative maxRows means no
     * limit; a startIndex past the end yields an empty page.
     */
    private ArtifactDetailArrangedList getArtifactDetailArrangedList(
        int startIndex,
        int maxRows,
        ArtifactDetailArrangedList artifactDetailArrangedList)
    {

        ArtifactDetailArrangedList pagedArtifactDetailArrangedList =
            new ArtifactDetailArrangedList();
        // With startIndex 10, maxRows 5 and 12 rows, rows 10 and 11 are copied; with maxRows -1,
        // rows 10 and 11 are copied as well.
        for (int i = startIndex;
            ((maxRows < 0) ||
                    (i < (startIndex + maxRows))) &&
                    (i < artifactDetailArrangedList.size()); i++)
        {
            pagedArtifactDetailArrangedList.add(artifactDetailArrangedList.get(i));
        }
        // The full size lets callers compute further pages; here it would be 12.
        pagedArtifactDetailArrangedList.setFullListSize(
            artifactDetailArrangedList.size());
        return pagedArtifactDetailArrangedList;
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#findArtifacts(java.lang.String, java.lang.String,
     *      java.lang.String, boolean)
     */
    public ArtifactSoapList findArtifacts(
            String sessionId,
            String queryString,
            String projectId,
            boolean searchAttachments)
        throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault,
               SystemFault, IllegalArgumentFault
    {
        // Search is in the private helper; only the marshaler differs between variants.
        ArtifactList artifactList =
                findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance()
                .rmiToSoap(artifactList);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#findArtifacts2(java.lang.String, java.lang.String,
     *      java.lang.String, boolean)
     */
    public Artifact2SoapList findArtifacts2(
            String sessionId,
            String queryString,
            String projectId,
            boolean searchAttachments)
        throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault,
               SystemFault, IllegalArgumentFault
    {
        // Same results as findArtifacts, shaped by the second-generation marshaler.
        ArtifactList artifactList =
                findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance()
                .rmiToSoap(artifactList);
    }

    
    /**
     * Runs a text search for artifacts, optionally limited to one project. The query string is
     * checked before the session, and search errors are split into syntax faults and system
     * faults.
     */
    private ArtifactList findArtifacts(
            String queryString, String projectId, boolean searchAttachments,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault,
               SystemFault, IllegalArgumentFault
    {
        // Runs before the session check, so a bad query fails even with an invalid session.
        validateString("queryString", queryString);
        try
        {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // Null or empty project id leaves the path array null; non-empty ids are resolved to a
            // one-element array.
            if (projectId != null && !"".equals(projectId))
            {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath } ;
            }
            // The search service returns a general result that is cast to ArtifactList, since the
            // type is restricted to artifacts.
            return (ArtifactList) getSearch().findSomething(
                    queryString, ArtifactType.getType(),
                    projectPaths, true, searchAttachments, true, true,
                    new UserSessionKey[] { getSessionKey() } );
        }
        catch (SearchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchException: ", e);
            }
            // Search engine failures become SystemFault.
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Only syntax errors get their own fault type, so callers can fix the query.
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            // An object type the search engine cannot handle becomes SystemFault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactData(java.lang.String, java.lang.String)
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault
    {
        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            // The id is resolved as an artifact item, so ids of other item types fail here.
            ItemPath artifactPath = getItemPath(artifactId,
                    (ItemType) ArtifactType.getType());
            // View permission on the artifact is required before reading it.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // This backend read takes an array of session keys.
            ArtifactDO artifactData =
                getTracker().getArtifactData(artifactKey,
                    new UserSessionKey[] { getSessionKey() } );

            // The result is converted before release ids are hidden, so the checks below change
            // the reply, not the backend object.
            ArtifactSoapDO result = (ArtifactSoapDO) ArtifactSoapDOMarshaler
                .getInstance(getSessionKey()).rmiToSoap(artifactData);

            // Check if user has view access to the release containing this artifact
            FolderPath releasePath = artifactData.getReleasePath();
            // Artifacts without a reported release skip the release permission check.
            if (releasePath != null)
            {
                ProjectPath projectPath =
                        PathHelper.getProjectPath(releasePath);
                // Release view permission is checked within the release's own project, which may
                // differ from the artifact's.
                if (! getAccessControlService().hasPermission(getUserName(),
                        projectPath,ReleaseType.CATEGORY_VIEW.VIEW,releasePath,
                                                              getSessionKey()))
                {
                     // The release id is replaced in the reply with UNKNOWN_RELEASE, so a caller
                     // without view rights on the release does not learn it.
                     result.setReportedReleaseId(UNKNOWN_RELEASE);
                }
            }
            FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
            // The resolved-in release gets the same treatment as the reported one.
            if (resolvedReleasePath != null)
            {
                ProjectPath projectPath =
                        PathHelper.getProjectPath(resolvedReleasePath);
                if (! getAccessControlService().hasPermission(getUserName(),
                        projectPath,ReleaseType.CATEGORY_VIEW.VIEW,resolvedReleasePath,
                                                              getSessionKey()))
                {
                   // The resolved release id is hidden the same way.
                   result.setResolvedReleaseId(UNKNOWN_RELEASE);
                }
            }

            return result;

        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // A username unknown to the access check is reported as a system fault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            // System failures are logged unconditionally as unexpected before being wrapped.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are rethrown unchanged after logging.
            throw e;
        }
    }
    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getArtifactData2(java.lang.String, java.lang.String)
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault
    {
        try
        {
            // Same flow as getArtifactData, with the second-generation marshaler.
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId,
                    (ItemType) ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDO artifactData =
                getTracker().getArtifactData(artifactKey, 
                    new UserSessionKey [] { getSessionKey() } );

            // The reply object is created before release masking, so masking only touches the
            // reply.
            Artifact2SoapDO result = (Artifact2SoapDO) Artifact2SoapDOMarshaler
                .getInstance(getSessionKey()).rmiToSoap(artifactData);

            // Check if user has view access to the release containing this artifact
            FolderPath releasePath = artifactData.getReleasePath();
            if (releasePath != null)
            {
                ProjectPath projectPath =
                        PathHelper.getProjectPath(releasePath);
                // Checked within the release's project, as in getArtifactData.
                if (! getAccessControlService().hasPermission(getUserName(),
                        projectPath,ReleaseType.CATEGORY_VIEW.VIEW,releasePath,
                                                              getSessionKey()))
                {
                     // Hidden release ids use the same marker value in both variants.
                     result.setReportedReleaseId(UNKNOWN_RELEASE);
                }
            }
            FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
            if (resolvedReleasePath != null)
            {
                ProjectPath projectPath =
                        PathHelper.getProjectPath(resolvedReleasePath);
                if (! getAccessControlService().hasPermission(getUserName(),
                        projectPath,ReleaseType.CATEGORY_VIEW.VIEW,resolvedReleasePath,
                                                              getSessionKey()))
                {
                   // The resolved release id is hidden the same way.
                   result.setResolvedReleaseId(UNKNOWN_RELEASE);
                }
            }

            return result;

        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // A username unknown to the access check is a system fault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    
    

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setArtifactData(java.lang.String, com.galroto.ce.soap60.webservices.tracker.ArtifactSoapDO,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void setArtifactData(
            String sessionId,
            ArtifactSoapDO artifactData,
            String comment,
            String attachmentFileName,
            String attachmentMimeType,
            String attachmentFileId)
        throws InvalidSessionFault, NoSuchObjectFault,
               PermissionDeniedFault, VersionMismatchFault,
               IllegalArgumentFault, SystemFault, WorkflowViolationFault,
               DependencyViolationFault, PlanningFolderRuleViolationFault,
               InconsistentFieldValueFault

    {
        // Pre-check run before checking for session validity - verify
        // title and description are not empty.
        validateString("title", artifactData.getTitle());
        // Runs before the session check; a missing description fails even with an invalid session.
        validateString("description", artifactData.getDescription());
        // Priority must be one of 0 to 5; any other value is rejected before the backend is
        // reached.
        validateChoice("priority",
                new int[] {0,5,4,3,2,1},
                artifactData.getPriority());

        try
        {
            checkAndSaveSessionId(sessionId);
            // The item path is needed for permission checks; the key for the backend read.
            ItemPath artifactPath = getItemPath(artifactData.getId(),
                    (ItemType) ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());

            // The stored artifact is read first so the update can be compared with it.
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] { getSessionKey() } );
            // The wire values are applied to a clone, so originalDO keeps the stored state for the
            // comparison and the assignee check.
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler
                    .getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
            // If nothing has changed, and the current user is the creator,
            // only the create permission on the tracker is required;
            // otherwise, use edit permission
            if (artifactDO.equals(originalDO) &&
                         getUserName().equals(artifactDO.getCreatedBy()))
            {
                // An unchanged artifact resubmitted by its creator needs only the create-artifact
                // operation on its tracker.
                checkPermission(artifactPath.getFolderPath(),TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                // Any change, or a caller who is not the creator, requires edit permission on the
                // artifact.
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }
            try
            {
                //Check permissions of assignedTo User
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo())
                        && !artifactDO.getAssignedTo().equals("nobody")
                        && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    // The assignee's permission is checked in the artifact's own project.
                    ProjectPath projectPath = artifactDO.getPath()
                            .getProjectPath();
                    // A new assignee must hold edit permission on the artifact; an unchanged
                    // assignee, "nobody" or an empty value is not checked.
                    if (!getAccessControlService().hasPermission(
                            artifactDO.getAssignedTo(), projectPath,
                            ArtifactType.CATEGORY_EDIT.EDIT,
                            artifactDO.key(), getSessionKey()))
                    {
                        // The caller gets an argument fault naming the refused user; this fault is
                        // not caught by the outer clauses.
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                        + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                if (smLogger.isDebugEnabled())
                {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // An assignee unknown to the access check is wrapped as SfSystemException, so it
                // leaves this method as SystemFault, not as the argument fault the outer clause
                // would give.
                throw new SfSystemException(e);
            }
            // Builds the stored-file list from the single attachment's name, type and id.
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName,
                            attachmentMimeType, attachmentFileId);
            // The update, the comment and the attachments go to the backend in one call.
            getTracker().setArtifactDataWithAttachments(
                    artifactDO, comment, storedFiles, getSessionKey());
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            // A stale version in the submitted object maps to VersionMismatchFault.
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ArtifactFieldRequiredException: ", e);
            }
            // A missing required artifact field becomes an argument fault.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // Argument errors raised by the marshaler or the backend become argument faults.
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CloneNotSupportedException: ", e);
            }
            // Raised if the stored artifact cannot be cloned; reported as a system fault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }

            // Values that break a field hierarchy get their own fault; other bad values are
            // argument faults.
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            else
            {
                throw new IllegalArgumentFault(e);
            }
        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            //hack to translate backend's estimated/ actual hours to
            //estimated/ actual effort hours
            String message = e.getMessage();
            // Workflow messages naming the backend fields are rewritten to the names callers use.
            if (message.indexOf("actualHours") > -1 ||
                message.indexOf("estimatedHours") > -1)
            {
                // For example "actualHours required" becomes "actualEffort required"; the patterns
                // contain no regular-expression metacharacters, so replaceAll acts as plain
                // replacement.
                message = message.replaceAll("actualHours", "actualEffort");
                message = message.replaceAll("estimatedHours", "estimatedEffort");
                // The rewritten message replaces the exception, so the cause is not attached in
                // this branch.
                throw new WorkflowViolationFault(message);
            }
            else
            {
                throw new WorkflowViolationFault(e);
            }
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            // Dependency rules violated by the update keep their own fault type.
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            // Planning folder rules violated by the update keep their own fault type.
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            }
            // Team assignment violations are reported as argument faults.
            throw new IllegalArgumentFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setArtifactData2(java.lang.String,
     *  com.galroto.ce.soap60.webservices.tracker.ArtifactSoapDO, java.lang.String, com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO[])
     */
    public void setArtifactData2(
            String sessionId,
            ArtifactSoapDO artifactData,
            String comment,
            AttachmentSoapDO[] attachments)
        throws InvalidSessionFault, NoSuchObjectFault,
               PermissionDeniedFault, VersionMismatchFault,
               IllegalArgumentFault, SystemFault, WorkflowViolationFault,
               DependencyViolationFault, PlanningFolderRuleViolationFault,
               InconsistentFieldValueFault

    {
        // Pre-check run before checking for session validity - verify
        // title and description are not empty.
        validateString("title", artifactData.getTitle());
        // Description is checked before the session, as in setArtifactData.
        validateString("description", artifactData.getDescription());
        // Priority must be one of 0 to 5.
        validateChoice("priority",
                new int[] {0,5,4,3,2,1},
                artifactData.getPriority());

        try
        {
            // Same flow as setArtifactData; only the attachment input differs.
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactData.getId(),
                    (ItemType) ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());

            // The stored artifact is read for comparison and as the base of the update.
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] { getSessionKey() } );
            // Applies wire values to a clone so the original remains for comparison.
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler
                    .getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
            // If nothing has changed, and the current user is the creator,
            // only the create permission on the tracker is required;
            // otherwise, use edit permission
            if (artifactDO.equals(originalDO) &&
                         getUserName().equals(artifactDO.getCreatedBy()))
            {
                // An unchanged resubmission by the creator needs only create-artifact permission
                // on the tracker.
                checkPermission(artifactPath.getFolderPath(),TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                // Otherwise edit permission on the artifact is required.
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }
            try
            {
                //Check permissions of assignedTo User
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo())
                        && !artifactDO.getAssignedTo().equals("nobody")
                        && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    ProjectPath projectPath = artifactDO.getPath()
                            .getProjectPath();
                    // A newly assigned user must hold edit permission on the artifact.
                    if (!getAccessControlService().hasPermission(
                            artifactDO.getAssignedTo(), projectPath,
                            ArtifactType.CATEGORY_EDIT.EDIT,
                            artifactDO.key(), getSessionKey()))
                    {
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                        + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                if (smLogger.isDebugEnabled())
                {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // Wrapped so it leaves as SystemFault through the outer SfSystemException clause.
                throw new SfSystemException(e);
            }
            // Converts the attachment array into stored-file objects.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            // Update, comment and attachments in one backend call.
            getTracker().setArtifactDataWithAttachments(
                    artifactDO, comment, storedFiles, getSessionKey());
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ArtifactFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CloneNotSupportedException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }

            // Hierarchy violations and plain invalid values are reported with different faults.
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            else
            {
                throw new IllegalArgumentFault(e);
            }
        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            //hack to translate backend's estimated/ actual hours to
            //estimated/ actual effort hours
            String message = e.getMessage();
            // The same message rewrite as setArtifactData.
            if (message.indexOf("actualHours") > -1 ||
                message.indexOf("estimatedHours") > -1)
            {
                message = message.replaceAll("actualHours", "actualEffort");
                message = message.replaceAll("estimatedHours", "estimatedEffort");
                throw new WorkflowViolationFault(message);
            }
            else
            {
                throw new WorkflowViolationFault(e);
            }
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setArtifactData3(java.lang.String,
     *  com.galroto.ce.soap60.webservices.tracker.Artifact2SoapDO, java.lang.String,
     *  com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO[])
     */
    public void setArtifactData3(
            String sessionId,
            Artifact2SoapDO artifactData,
            String comment,
            AttachmentSoapDO[] attachments)
        throws InvalidSessionFault, NoSuchObjectFault,
               PermissionDeniedFault, VersionMismatchFault,
               IllegalArgumentFault, SystemFault, WorkflowViolationFault,
               DependencyViolationFault, PlanningFolderRuleViolationFault,
               InconsistentFieldValueFault

    {
        // Pre-check run before checking for session validity - verify
        // title and description are not empty.
        validateString("title", artifactData.getTitle());
        // Description is checked before the session.
        validateString("description", artifactData.getDescription());
        // Priority must be one of 0 to 5.
        validateChoice("priority",
                new int[] {0,5,4,3,2,1},
                artifactData.getPriority());

        try
        {
            // Same flow as setArtifactData2, taking the second-generation artifact object.
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactData.getId(),
                    (ItemType) ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());

            // The stored artifact is read before the update is applied.
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] { getSessionKey() } );
            // The second-generation marshaler applies the wire values, so the fields it carries
            // decide what is updated.
            ArtifactDO artifactDO = (ArtifactDO) Artifact2SoapDOMarshaler
                    .getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // If nothing has changed, and the current user is the creator,
            // only the create permission on the tracker is required;
            // otherwise, use edit permission
            if (artifactDO.equals(originalDO) &&
                         getUserName().equals(artifactDO.getCreatedBy()))
            {
                // An unchanged resubmission by the creator needs only create-artifact permission
                // on the tracker.
                checkPermission(artifactPath.getFolderPath(),TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                // Otherwise edit permission on the artifact is required.
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }
            try
            {
                //Check permissions of assignedTo User
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo())
                        && !artifactDO.getAssignedTo().equals("nobody")
                        && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    ProjectPath projectPath = artifactDO.getPath()
                            .getProjectPath();
                    // A newly assigned user must hold edit permission on the artifact.
                    if (!getAccessControlService().hasPermission(
                            artifactDO.getAssignedTo(), projectPath,
                            ArtifactType.CATEGORY_EDIT.EDIT,
                            artifactDO.key(), getSessionKey()))
                    {
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                        + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                if (smLogger.isDebugEnabled())
                {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                // Leaves as SystemFault through the outer SfSystemException clause.
                throw new SfSystemException(e);
            }
            // Converts the attachment array into stored-file objects.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            getTracker().setArtifactDataWithAttachments(
                    artifactDO, comment, storedFiles, getSessionKey());
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ArtifactFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("CloneNotSupportedException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }

            // Hierarchy violations and plain invalid values are reported with different faults.
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            else
            {
                throw new IllegalArgumentFault(e);
            }
        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            //hack to translate backend's estimated/ actual hours to
            //estimated/ actual effort hours
            String message = e.getMessage();
            // The same message rewrite as the other artifact setters.
            if (message.indexOf("actualHours") > -1 ||
                message.indexOf("estimatedHours") > -1)
            {
                message = message.replaceAll("actualHours", "actualEffort");
                message = message.replaceAll("estimatedHours", "estimatedEffort");
                throw new WorkflowViolationFault(message);
            }
            else
            {
                throw new WorkflowViolationFault(e);
            }
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, int, int, int, boolean,
     *      int, java.lang.String, java.lang.String, java.lang.String,
     *      com.galroto.ce.soap60.types.SoapFieldValues, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public ArtifactSoapDO createArtifact(
            String sessionId,
            String trackerId,
            String title,
            String description,
            String group,
            String category,
            String status,
            String customer,
            int priority,
            int estimatedEffort,
            int remainingEffort,
            boolean autosumming,
            int points,
            String assignedUsername,
            String releaseId,
            String planningFolderId,
            SoapFieldValues flexFields,
            String attachmentFileName,
            String attachmentMimeType,
            String attachmentFileId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, InconsistentFieldValueFault
    {
        // Title, description and priority are checked before the session.
        validateString("title", title);
        validateString("description", description);
        validateChoice("priority",
                new int[] {0,5,4,3,2,1}, priority);
        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            // The tracker id is resolved as a tracker folder, so ids of other folder types fail
            // here.
            FolderPath trackerPath = getFolderPath(trackerId,
                    (FolderType) TrackerType.getType());
            // Creating requires the create-artifact operation on the tracker.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            TrackerKey trackerKey = new TrackerKey(trackerId);
            // The single attachment's name, type and id become the stored-file list.
            StoredFileDO[] storedFiles =
                    makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            // Empty or null release and planning folder ids become null keys, meaning none.
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null :
                                       new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null :
                                               new PlanningFolderKey(planningFolderId);
            // Flexible field values are converted by the session-bound map marshaler; this
            // overload of createArtifact takes no team and no points autosumming flag.
            ArtifactDO artifactData = getTracker().createArtifact(trackerKey,
                planningFolderKey, title, description, group, category, status,
                customer, priority, estimatedEffort, remainingEffort, autosumming,
                points, assignedUsername, releaseKey,
                (ValueMap) FieldValueMapMarshaler.getInstance(getSessionKey())
                    .soapToRmi(flexFields), storedFiles, getSessionKey());

            // The created artifact is returned in the first-generation shape.
            return (ArtifactSoapDO) ArtifactSoapDOMarshaler
                    .getInstance(getSessionKey()).rmiToSoap(artifactData);

        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            // Field errors become argument faults.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ArtifactFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when the tracker, release, planning folder or another referenced object does
            // not exist.
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }

             // Hierarchy violations and plain invalid values are reported with different faults.
             if (e.isIsFieldHierarchyType())
             {
                 throw new InconsistentFieldValueFault(e);
             }
             else
             {
                 throw new IllegalArgumentFault(e);
             }

        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            // Unlike the setters, a workflow violation during creation is an argument fault.
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            // Unlike the setters, a planning folder rule violation during creation is an argument
            // fault.
            throw new IllegalArgumentFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            }
            // Team assignment violations are argument faults.
            throw new IllegalArgumentFault(e);
        }

    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact3(java.lang.String,
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *  java.lang.String, java.lang.String, java.lang.String, int, int, int, boolean,
     *  int, boolean, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *  com.galroto.ce.soap60.types.SoapFieldValues,
     *  com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO[])
     */
    public Artifact2SoapDO createArtifact3(
            String sessionId,
            String trackerId,
            String title,
            String description,
            String group,
            String category,
            String status,
            String customer,
            int priority,
            int estimatedEffort,
            int remainingEffort,
            boolean autosumming,
            int points,
            boolean autoSummingPoints,
            String assignedUsername,
            String releaseId,
            String planningFolderId,
            String teamId,
            SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, InconsistentFieldValueFault
    {
        // With effort autosumming on, the caller's effort values are replaced by 0 before
        // creation; estimated 8 and remaining 5 become 0 and 0.
        if (autosumming)
        {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        // With points autosumming on, the caller's points are replaced by 0.
        if (autoSummingPoints)
        {
            points = 0;
        }

        // The private helper does validation, permission and creation.
        ArtifactDO artifactDO = createArtifact(trackerId, title, description, 
                group, category, status, customer, priority, estimatedEffort, 
                remainingEffort, autosumming, points, autoSummingPoints, 
                assignedUsername, releaseId, planningFolderId, teamId, 
                flexFields, attachments, sessionId);

        // The created artifact is returned in the second-generation shape.
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(
                getSessionKey()).rmiToSoap(artifactDO);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact2(java.lang.String,
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *  java.lang.String, java.lang.String, java.lang.String, int, int, int, boolean,
     *  int, java.lang.String, java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFieldValues,
     *  com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO[])
     */
    public ArtifactSoapDO createArtifact2(
            String sessionId,
            String trackerId,
            String title,
            String description,
            String group,
            String category,
            String status,
            String customer,
            int priority,
            int estimatedEffort,
            int remainingEffort,
            boolean autosumming,
            int points,
            String assignedUsername,
            String releaseId,
            String planningFolderId,
            SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, InconsistentFieldValueFault
    {
        // This variant has no team and no points autosumming, so it passes false and null.
        ArtifactDO artifactData = createArtifact(trackerId, title, description, 
                group, category, status, customer, priority, estimatedEffort, 
                remainingEffort, autosumming, points, false, assignedUsername, 
                releaseId, planningFolderId, null, flexFields, attachments, 
                sessionId);

        // The created artifact is returned in the first-generation shape.
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(
                getSessionKey()).rmiToSoap(artifactData);
    }

    /**
     * Shared creation path for createArtifact2 and createArtifact3. Validates text and priority,
     * requires create-artifact permission on the tracker, converts empty ids to null keys and
     * attachments to stored files, then creates the artifact with team and points autosumming
     * included.
     */
    private ArtifactDO createArtifact(
            String trackerId,
            String title, 
            String description, 
            String group, 
            String category,
            String status,
            String customer,
            int priority,
            int estimatedEffort,
            int remainingEffort,
            boolean autosumming,
            int points,
            boolean autoSummingPoints,
            String assignedUsername,
            String releaseId,
            String planningFolderId,
            String teamId,
            SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               SystemFault, IllegalArgumentFault, InconsistentFieldValueFault
    {
        // Validation happens here for both public callers, before the session check.
        validateString("title", title);
        validateString("description", description);
        validateChoice("priority",
                new int[] {0,5,4,3,2,1}, priority);
        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            FolderPath trackerPath = getFolderPath(trackerId,
                    (FolderType) TrackerType.getType());
            // Create-artifact permission on the tracker.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            TrackerKey trackerKey = new TrackerKey(trackerId);
            // Converts the attachment array into stored-file objects.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null :
                                       new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null :
                                               new PlanningFolderKey(planningFolderId);
            // An empty team id means no team.
            TeamKey teamKey = isStrEmpty(teamId) ? null : new TeamKey(teamId);
            // This overload takes the team key and the points autosumming flag.
            return getTracker().createArtifact(trackerKey, planningFolderKey,
                    teamKey, title, description, group, category, status,
                    customer, priority, estimatedEffort, remainingEffort, autosumming,
                    points, autoSummingPoints, assignedUsername, releaseKey,
                    (ValueMap) FieldValueMapMarshaler.getInstance(getSessionKey())
                        .soapToRmi(flexFields), 
                    storedFiles, getSessionKey());

        }
        catch (FieldException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldException: ", e);
            }
            // Field errors become argument faults.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ArtifactFieldRequiredException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidFieldValueException: ", e);
            }

             // Hierarchy violations and plain invalid values are reported with different faults.
             if (e.isIsFieldHierarchyType())
             {
                 throw new InconsistentFieldValueFault(e);
             }
             else
             {
                 throw new IllegalArgumentFault(e);
             }

        }
        catch (TransitionViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TransitionViolationException: ", e);
            }
            // Workflow violations during creation are argument faults.
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            // Planning folder violations during creation are argument faults.
            throw new IllegalArgumentFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#moveArtifact(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public ArtifactSoapDO moveArtifact(
            String sessionId,
            String artifactId,
            String targetFolderId,
            String newAssignee)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault
    {
        // The move is in the private helper; only the reply shape differs.
        ArtifactDO newArtifact =
                moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler
                .getInstance(getSessionKey()).rmiToSoap(newArtifact);
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#moveArtifact2(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public Artifact2SoapDO moveArtifact2(
            String sessionId,
            String artifactId,
            String targetFolderId,
            String newAssignee)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault
    {
        // Same move, reply shaped by the second-generation marshaler.
        ArtifactDO newArtifact =
                moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler
                .getInstance(getSessionKey()).rmiToSoap(newArtifact);
    }

    
    /**
     * Moves an artifact into another tracker, optionally with a new assignee. It requires delete
     * permission on the artifact and create-artifact permission on the target, then maps backend
     * failures to faults.
     */
    private ArtifactDO moveArtifactData(
            String artifactId,
            String targetFolderId,
            String newAssignee,
            String sessionId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId,
                    (ItemType) ArtifactType.getType());
            // A move removes the artifact from its source, so delete permission on it is required.
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);
            FolderPath trackerPath = getFolderPath(targetFolderId,
                    (FolderType) TrackerType.getType());
            // The target must be a tracker folder where the caller may create artifacts.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);
            // The backend returns the moved artifact, which the public methods convert.
            return getTracker().moveArtifact(
                    artifactKey, trackerKey, newAssignee, getSessionKey());
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown new assignee is an argument fault.
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An existing object clash in the target is reported as a permission fault.
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Missing objects are argument faults here, not not-found faults.
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            // Planning folder rules violated by the move keep their own fault type.
            throw new PlanningFolderRuleViolationFault(e);
        }
    }

    
    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#deleteArtifact(java.lang.String, java.lang.String)
     */
    public void deleteArtifact(String sessionId, String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId,
                    (ItemType) ArtifactType.getType());
            // Deleting requires the delete operation on the artifact.
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // The backend delete; missing artifacts come back as NoSuchObjectException.
            getTracker().deleteArtifact(artifactKey, getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getAllowedWorkflowTransitionList(java.lang.String, java.lang.String)
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(
            String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        // Session first, then services and the caller's name are gathered.
        checkAndSaveSessionId(sessionId);
        FieldService fieldService = ServiceUtil.getFieldService();
        RBACService rbacApi = getRbac();

        //Get membership information
        FolderPath trackerPath = getFolderPath(trackerId);
        // The tracker key is reused for the status field and required-field lookups.
        TrackerKey trackerKey = new TrackerKey(trackerId);
        boolean hasEditPermssion;
        String userName = getUserName();
        try
        {
            // General edit permission on the tracker decides whether any transitions are reported.
            hasEditPermssion = getAccessControlService().hasGeneralPermission(
                     userName, trackerPath.getProjectPath(),
                     ArtifactType.CATEGORY_EDIT.EDIT,
                     trackerPath, getSessionKey());
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown username is a system fault.
            throw new SystemFault(e);
        }
        // Callers without edit permission get an empty list rather than a fault.
        if (!hasEditPermssion)
        {
            WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
            result.setDataRows(new WorkflowTransitionSoapRow[0]);
            return result;
        }

        // Obtain status field named values
        FieldDO statusField;
        try {
            // The status field is found by its fixed name "status".
            statusField = fieldService.getFieldData(trackerKey, "status", getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // Obtain user role keys
        RoleList userRoleList = rbacApi.listRolesByUser(userName, trackerPath.getProjectPath(), new UserSessionKey[] {getSessionKey()});
        try
        {
	        // The caller's roles are extended with the roles of each group the caller belongs to,
	        // within the tracker's project.
	        GroupList userGroupResult = ServiceUtil.getGroupService().getUserGroups(userName, getSessionKey());
	        if (userGroupResult.size() > 0)
	        {
	            Iterator iter = userGroupResult.iterator();
	            while (iter.hasNext())
	            {
	                GroupRow userGroupRow = (GroupRow)iter.next();
	                RoleList groupRoleList = rbacApi.listRolesByGroup(userGroupRow.getId(),
	                                                                  trackerPath.getProjectPath(),
	                                                                  getSessionKey());
	                if (groupRoleList.size() > 0)
	                {
	                    // Group roles are appended to the user's list; a role held both directly
	                    // and through a group appears twice.
	                    userRoleList.addAll(groupRoleList);
	                }
	            }
	        }
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }

        // The role keys from the combined list are sent to the transition lookup.
        RoleKey[] roleKeys = new RoleKey[userRoleList.size()];
        for (int i = 0; i < userRoleList.size(); i++) {
            RoleRow row = (RoleRow) userRoleList.get(i);
            roleKeys[i] = row.getId();
        }

        // Obtain allowed transitions for each status field value
        TransitionList allAllowed = null;
        // Each status value is queried for its allowed transitions.
        FieldValueDO[] fieldValues = statusField.getFieldValues();
        // a map to resolve the status field value id to value name
        Map fieldValueMap = new HashMap();
        for (int i = 0; i < fieldValues.length; i++)
        {
            // Maps value guids to value names, used to name each transition's source status.
            fieldValueMap.put(fieldValues[i].getId().getGuid(), fieldValues[i]
                    .getValue());

            TransitionList allowed;
            try {
                // Allowed transitions from this value for the caller's roles and edit right.
                allowed = fieldService.listAllowedTransitions(
                        statusField.key(), fieldValues[i].key(),
                        roleKeys, hasEditPermssion, getSessionKey());
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled())
                {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
            // The first returned list becomes the accumulator and later lists are appended to it.
            if (allAllowed == null)
            {
                allAllowed = allowed;
            }
            else
            {
                allAllowed.addAll(allowed);
            }
        }

        // Obtain allowed transistions for new artifacts
        TransitionList newAllowed = null;
        try {
            // Adds transitions from the wildcard new state, for artifacts being created.
            newAllowed = fieldService.listAllowedTransitions(
                    statusField.key(),
                    TransitionConstants.WILDCARD_VALUE_NEW,
                    roleKeys, hasEditPermssion, getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // When the status field has no values, the new-state transitions are the whole result.
        if (allAllowed == null) {
            allAllowed = newAllowed;
        } else {
            allAllowed.addAll(newAllowed);
        }

        // Obtain possible required fields
        Map possibleReqFieldIdToNameMap = new HashMap();
        NamedValue[] possibleReqFields;
        try {
            // Names of fields that transitions can require, used to turn required field ids into
            // names.
            possibleReqFields = fieldService.listPossibleTransitionRequiredFields(trackerKey, true, getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        for (int i = 0; i < possibleReqFields.length; i++) {
            NamedValue possibleReqField = possibleReqFields[i];
            // Each NamedValue holds a field id as name and a field name as value.
            possibleReqFieldIdToNameMap.put(possibleReqField.getName(), possibleReqField.getValue());
        }

        // Construct result array
        WorkflowTransitionSoapRow[] outArray = new WorkflowTransitionSoapRow[allAllowed.size()];
        for (int i = 0; allAllowed != null && i < allAllowed.size(); i++) {
            TransitionRow inRow = (TransitionRow) allAllowed.get(i);

            WorkflowTransitionSoapRow row = new WorkflowTransitionSoapRow();
            // Source status names come from the value map; a source that is not a status value,
            // such as the new state, yields null.
            row.setFromStatusName((String)fieldValueMap.get(inRow.getFromValue()));
            // Target names are taken from the transition itself.
            row.setToStatusName(inRow.getToValueName());
            row.setDisplayOrder(inRow.getDisplayOrder());

            // Required field ids are replaced by names; an id missing from the map yields null.
            String [] requiredFieldNames = new String[inRow.getRequiredFields().length];
            String [] requiredFieldIds = inRow.getRequiredFields();
            for (int j = 0; j < requiredFieldIds.length; j++) {
                String fieldId = inRow.getRequiredFields()[j];
                requiredFieldNames[j] = (String) possibleReqFieldIdToNameMap.get(fieldId);
            }

            row.setRequiredFields(requiredFieldNames);

            outArray[i] = row;
        }

        // The rows are returned in the order collected: per status value, then the new state.
        WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
        result.setDataRows(outArray);

        return result;
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#copyWorkflowTransitions(java.lang.String, java.lang.String, java.lang.String)
     */
    public void copyWorkflowTransitions(
            String sessionId, String srcTrackerId, String dstTrackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        // Session first, then both tracker paths.
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        FolderPath dstTrackerPath = getFolderPath(dstTrackerId);
        // Administration is required on both the source and the destination tracker.
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        checkPermission(dstTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);

        TrackerKey srcTrackerKey = new TrackerKey(srcTrackerId);
        TrackerKey dstTrackerKey = new TrackerKey(dstTrackerId);
        try
        {

            FieldService fieldService = ServiceUtil.getFieldService();

            // Get source workflow transition informaton
            Set srcRoleNames = new HashSet();
            Set srcFieldIds = new HashSet();
            // The source workflow is defined on the source tracker's "status" field.
            FieldDO status = fieldService.getFieldData(srcTrackerKey, "status", getSessionKey());
            // All transitions of the source status field, read to learn which roles and fields
            // they need.
            TransitionList transitions = fieldService.listTransitions(status.key(), getSessionKey());
            for (int i = 0; i < transitions.size(); i++) {
                TransitionRow row = (TransitionRow) transitions.get(i);

                // Role names come from the value of each NamedValue; null values are skipped.
                NamedValue[] roleNameValues = row.getRoles();
                if (roleNameValues != null) {
                    for (int j = 0; j < roleNameValues.length; j++) {
                        NamedValue roleNameValue = roleNameValues[j];
                        if (roleNameValue.getValue() != null) {
                            srcRoleNames.add(roleNameValue.getValue());
                        }
                    }
                }

                // Required field ids from every transition are gathered into one set.
                String[] fields = row.getRequiredFields();
                if (fields != null) {
                    for (int j = 0; j < fields.length; j++) {
                        String field = fields[j];
                        srcFieldIds.add(field);
                    }
                }
            }

            // Obtain destination project available roles
            RBACService rbac = getRbac();
            Set dstRoleNames = new HashSet();
            // Destination roles are the project's roles plus global roles.
            RoleList dstRoles = rbac.listRolesByProject(dstTrackerPath.getProjectPath(), false, getSessionKey());
            // Global roles are fetched by the type name "Global" and added when any exist.
            RoleList globalRoleList = rbac.listRolesByType("Global", getSessionKey());
            if (!globalRoleList.isEmpty()) {
            	dstRoles.addAll(globalRoleList);
            }
            for (int i = 0; i < dstRoles.size(); i++) {
                RoleRow roleRow = (RoleRow) dstRoles.get(i);
                // Roles are compared by title, so a source role must exist with the same name in
                // the destination.
                dstRoleNames.add(roleRow.getTitle());
            }

            // Check for compatibility of role names
            Iterator it = srcRoleNames.iterator();
            while (it.hasNext()) {
                String srcRoleName = (String) it.next();
                // The first missing role aborts the copy with a fault naming it.
                if (!dstRoleNames.contains(srcRoleName)) {
                    throw new WorkflowViolationFault("Missing role '" + srcRoleName + "' in " + dstTrackerId);
                }
            }

            // Obtain source tracker field information
            NamedValue[] srcFields = fieldService.listPossibleTransitionRequiredFields(srcTrackerKey, true, getSessionKey());
            Map srcFieldIdToNameMap = new HashMap();
            // Maps source field ids to field names for the comparison below.
            for (int i = 0; i < srcFields.length; i++) {
                NamedValue srcField = srcFields[i];
                srcFieldIdToNameMap.put(srcField.getName(), srcField.getValue());
            }

            // Obtain destination tracker field information
            NamedValue[] dstFields = fieldService.listPossibleTransitionRequiredFields(dstTrackerKey, true, getSessionKey());
            Set dstFieldNames = new HashSet();
            for (int i = 0; i < dstFields.length; i++) {
                NamedValue dstField = dstFields[i];
                // Destination fields are compared by name, not id, since ids differ between
                // trackers.
                dstFieldNames.add(dstField.getValue());
            }

            // Check for compatibility of field names
            it = srcFieldIds.iterator();
            while (it.hasNext()) {
                String srcFieldId = (String) it.next();
                // A source field id with no known name, or whose name the destination lacks,
                // aborts the copy.
                String srcFieldName = (String) srcFieldIdToNameMap.get(srcFieldId);
                if (srcFieldName == null || !dstFieldNames.contains(srcFieldName)) {
                    throw new WorkflowViolationFault("Missing field name '" + srcFieldName + "' in " + dstTrackerId);
                }
            }

            // At this point, the copy is safe to proceed.
            fieldService.copyWorkflowTransitions(
                    srcTrackerKey, dstTrackerKey,
                    new UserSessionKey[] { getSessionKey() });

        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Raised when either tracker or its status field does not exist.
            throw new NoSuchObjectFault(e);
        }

    }


    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#cloneTracker(
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId,
            String destTrackerTitle, String destTrackerDescription)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault
    {
        // Session first.
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        // Only administration of the source tracker is checked; the clone is placed in the same
        // project.
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);

        ProjectPath projectPath = srcTrackerPath.getProjectPath();
        // The project key of the source tracker's project receives the clone.
        ProjectKey projectKey = getCoreService().getProjectKey(projectPath, getSessionKey());
        TrackerDO rmiDO = null;

        try
        {
            // Backend creation of the copy; a name clash comes back as
            // ObjectAlreadyExistsException.
            rmiDO = getTracker().cloneTracker(projectKey, new TrackerKey(srcTrackerId),
                    destTrackerTitle, destTrackerTitle,
                    destTrackerDescription, getSessionKey());
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A clash with an existing tracker becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // The clone is returned in the second-generation shape.
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance()
                .rmiToSoap(rmiDO);
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#cloneTrackerAcrossProject(
     *  java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId,
            String srcTrackerId, String destProjectId, String destTrackerTitle,
            String destTrackerDescription)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            WorkflowViolationFault, ObjectAlreadyExistsFault, SystemFault
    {
        // Session first, then the source path and the destination project path.
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        ProjectPath destProjectPath = getProjectPath(destProjectId);
        // Administration of the source tracker is required.
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        try
        {
            // Project administration of the destination is tried first.
            checkPermission(destProjectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }
        catch (PermissionDeniedFault e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PermissionDeniedFault: ", e);
            }
            // Without project administration, the caller must administer the destination's tracker
            // application folder; if that also fails, its fault propagates.
            checkPermission(TrackerApplication.getApplicationFolder(destProjectPath),
                            TrackerType.CATEGORY_ADMIN.ADMIN);

            // In this fallback the helper is also called with the source tracker and destination
            // project.
            TrackerSoapUtil.isRoleList(srcTrackerId, destProjectPath, getSessionKey());
        }
        TrackerDO rmiDO = null;
        try
        {

            // Backend clone into the destination project.
            rmiDO = getTracker().cloneTrackerAcrossProject(new ProjectKey(destProjectId), new TrackerKey(srcTrackerId),
                           destTrackerTitle, destTrackerTitle,
                           destTrackerDescription, getSessionKey());
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // A clash in the destination becomes ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // The clone is returned in the second-generation shape.
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().
                rmiToSoap(rmiDO);
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifactDependency(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void createArtifactDependency(String sessionId, String originId,
            String targetId, String desc) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, WorkflowViolationFault, DependencyViolationFault, SystemFault
    {

        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);
            // Both item paths are resolved and discarded, so an unknown origin or target fails
            // before the permission check.
            getItemPath(originId);
            getItemPath(targetId);

            // The same rule as removal: view on both artifacts and edit on at least one.
            if (!checkPermissionForRemoveDependency(getSessionKey(),
                    getUserName(), originKey, targetKey))
            {
                throw new PermissionDeniedFault("Does not have permission to create dependency");
            }

            // Creates the dependency or edits its description if it exists; this call takes an
            // array of session keys.
            getTracker().createOrEditDependency(originKey, targetKey, desc, new UserSessionKey[] {getSessionKey()} );

        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (DependencyViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("DependencyViolationException: ", e);
            }
            // Dependency rule violations keep their own fault type.
            throw new DependencyViolationFault(e);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // Backend permission refusal is reported as a system fault here.
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            }
            // Planning folder rule violations are reported as system faults here.
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#removeArtifactDependency(java.lang.String, java.lang.String, java.lang.String)
     */
    public void removeArtifactDependency(String sessionId, String originId,
            String targetId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, WorkflowViolationFault, DependencyViolationFault,
            NoSuchRelationshipFault, SystemFault
    {
        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);
            // Both item paths are resolved and discarded so unknown ids fail early.
            getItemPath(originId);
            getItemPath(targetId);

            // View on both artifacts and edit on at least one.
            if (!checkPermissionForRemoveDependency(getSessionKey(),
                    getUserName(), originKey, targetKey))
            {
                throw new PermissionDeniedFault("Does not have permission to remove dependency");
            }

            // Removes the dependency between the two artifacts.
            getTracker().removeDependency(originKey, targetKey,
                    getSessionKey());

        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            // A missing dependency keeps its own fault type.
            throw new NoSuchRelationshipFault(e);
        }
        catch (InvalidUsernameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);

        }
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#setArtifactRank(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void setArtifactRank(String sessionId, String planningFolderId,
                                String artfToRankId, String artfBeforeId,
                                String artfAfterId)
            throws NoSuchObjectFault, IllegalArgumentFault, InvalidSessionFault,
                   PermissionDeniedFault, SystemFault, InvalidRankFault
    {
        try
        {
            // Ids are validated before the session check.
            validateString("planningFolderId", planningFolderId);
            validateString("artfToRankId", artfToRankId);
            // One neighbour is enough, but at least one must be given.
            if ((artfAfterId == null) && (artfBeforeId == null))
            {
                throw new InvalidRankFault("Both artifacts before and artifact " +
                                           "after can not be null");
            }

            // Session check after the argument checks.
            checkAndSaveSessionId(sessionId);
            ItemPath artifactToRankPath = getItemPath(artfToRankId,
                    (ItemType) ArtifactType.getType());
            // View on the artifact to rank and on each given neighbour is required.
            checkPermission(artifactToRankPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactBeforeKey = null;
            ArtifactKey artifactAfterKey = null;
            // Each neighbour key stays null when its id is null.
            if (artfBeforeId != null)
            {
                ItemPath artifactBeforePath = getItemPath(artfBeforeId, (ItemType) ArtifactType.getType());
                checkPermission(artifactBeforePath, ArtifactType.CATEGORY_VIEW.VIEW);
                artifactBeforeKey = new ArtifactKey(artfBeforeId);
            }
            if (artfAfterId != null)
            {
                ItemPath artifactAfterPath = getItemPath(artfAfterId, (ItemType) ArtifactType.getType());
                checkPermission(artifactAfterPath, ArtifactType.CATEGORY_VIEW.VIEW);
                artifactAfterKey = new ArtifactKey(artfAfterId);
            }

            // Ranking needs administration of the planning application folder of the planning
            // folder's project.
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath =
                    PlanningApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            //Checks that the artifacts belong to the same project and that
            //the before/after artifacts are children of the same parent in
            //the planning folder as the artifact to rank.
            if (!validateMove(getSessionKey(), new ArtifactKey(artfToRankId),
                    artifactBeforeKey, artifactAfterKey, planningFolderPath.getFolderPathString()))
            {
                // validateMove returns false when one of the artifacts disappears; its other
                // failures throw InvalidRankFault itself.
                throw new InvalidRankFault("exiting relationship between " +
                                           "artifacts prevent setting the rank");
            }

            // Backend ranking with the artifact, its neighbours and the planning folder.
            getTracker().setArtifactRank(new ArtifactKey(artfToRankId),
                    artifactBeforeKey, artifactAfterKey,
                    new PlanningFolderKey(planningFolderId), getSessionKey());
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidRankException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidRankException: ", e);
            }
            // Backend ranking rejections become InvalidRankFault.
            throw new InvalidRankFault(e);
        }
    }

    /**
     * Checks that the neighbours belong to the artifact's project and share its parent as seen in
     * the planning folder. Returns false only when an artifact cannot be found; other mismatches
     * throw InvalidRankFault.
     */
    private boolean validateMove(UserSessionKey sessionKey,
                                 ArtifactKey artfToRankId,
                                 ArtifactKey artfBeforeId,
                                 ArtifactKey artfAfterId,
                                 String planningFolderPath)
            throws InvalidRankFault, InvalidSessionFault, NoSuchObjectFault
    {
        try
        {
            ArtifactDO artfToRank =
                getTracker().getArtifactData(artfToRankId, new UserSessionKey[] {sessionKey} );
            // Null means the artifact is not shown as a child in this planning folder.
            ArtifactKey parentForArtfToRank =
                getParentKeyIfArtifactSeenAsAChildInPf(sessionKey, artfToRank,
                        planningFolderPath);

            if (artfBeforeId != null)
            {
                ArtifactDO artfBefore = getTracker().getArtifactData(artfBeforeId, new UserSessionKey[] {sessionKey} );

                // A neighbour from another project is rejected.
                if (!artfBefore.getProjectId().equals(artfToRank.getProjectId()))
                {
                    throw new InvalidRankFault("can not rank using aliens");
                }
                ArtifactKey parentForArtfBefore =
                    getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
                            artfBefore,
                            planningFolderPath);
                // Parents must match: both null passes, both equal passes; a neighbour with a
                // parent when the ranked artifact has none, or a different parent, fails here.
                if ((parentForArtfBefore != null) &&
                    (!(parentForArtfBefore.equals(parentForArtfToRank))))
                {
                    throw new InvalidRankFault("the artifact can not ranked " +
                    		"using the artifact before specified: one is a " +
                    		"child and not the other");
                }
                else if ((parentForArtfBefore == null) &&
                         (parentForArtfToRank != null))
                {
                    throw new InvalidRankFault("the artifact can not ranked " +
                            "using the artifact before specified: one is a " +
                            "child and not the other");
                }
            }
            if (artfAfterId != null)
            {
                ArtifactDO artfAfter =
                    getTracker().getArtifactData(artfAfterId, new UserSessionKey[] {sessionKey} );
                // A neighbour from another project is rejected.
                if (!artfAfter.getProjectId().equals(artfToRank.getProjectId()))
                {
                    throw new InvalidRankFault("can not rank using aliens");
                }
                ArtifactKey parentForArtfAfter =
                     getParentKeyIfArtifactSeenAsAChildInPf(sessionKey, artfAfter,
                            planningFolderPath);
                // The same parent rule for the neighbour after.
                if ((parentForArtfAfter != null) &&
                    (!(parentForArtfAfter.equals(parentForArtfToRank))))
                {
                    throw new InvalidRankFault("the artifact can not ranked " +
                                               "using the artifact after specified: one is a " +
                                               "child and not the other");
                }
                else if ((parentForArtfAfter == null) &&
                         (parentForArtfToRank != null))
                {
                    throw new InvalidRankFault("the artifact can not ranked " +
                                               "using the artifact after specified: one is a " +
                                               "child and not the other");
                }
            }
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A vanished artifact yields false, turned into InvalidRankFault by the caller.
            return false;
        }
        // All given neighbours passed the project and parent checks.
        return true;
    }

    /**
     * Returns the parent's key when the parent's planning folder is the given folder or lies below
     * it; otherwise null.
     */
    private ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(
            UserSessionKey sessionKey, ArtifactDO artifactDO,
            String planningFolderPath)
            throws NoSuchObjectFault, InvalidSessionFault, NoSuchObjectException
    {
        // An artifact without a parent is never a child here.
        ArtifactDO  parent = getTracker().getArtifactParent(artifactDO.key(),
                   sessionKey);
        if (parent != null)
        {
            PlanningFolderKey parentPlanningFolderKey = parent.getPlanningFolderId();

            // A parent with no planning folder does not count.
            if (parentPlanningFolderKey != null)
            {
                String parentFolderPath = this.getFolderPath(parentPlanningFolderKey.getGuid()).getFolderPathString();

                // For folder path "x.y", parent folder "x.y" or "x.y.z" matches, while "x.yz" does
                // not, since the check needs "x.y." with the dot.
                if (parentFolderPath.equals(planningFolderPath) ||
                    (parentFolderPath.contains(planningFolderPath + ".")))
                {
                    return parent.key();
                }
            }
        }
        return null;
    }


    /**
     * Returns true when the user can view both artifacts and edit at least one. For example, edit
     * on the origin and view on the target passes; view only on both fails.
     */
    private boolean checkPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username,
            ArtifactKey originKey, ArtifactKey targetKey)
           throws InvalidUsernameException
    {
        boolean originView, targetView, originEdit, targetEdit;
        originEdit = getAccessControlService().hasPermission(username,
                ArtifactType.CATEGORY_EDIT.EDIT,
                originKey, sessionKey);
        // Edit implies view, so the view lookup is skipped when edit is held.
        originView = (originEdit)? true : getAccessControlService().
                              hasPermission(username,
                                            ArtifactType.CATEGORY_VIEW.VIEW,
                                            originKey, sessionKey);
        targetEdit = getAccessControlService().hasPermission(username,
                ArtifactType.CATEGORY_EDIT.EDIT,
                targetKey, sessionKey);
        // Same shortcut for the target.
        targetView = (targetEdit) ? true : getAccessControlService().
                              hasPermission(username,
                                            ArtifactType.CATEGORY_VIEW.VIEW,
                                            targetKey, sessionKey);

        //at least one needs to be edit
        return originView && targetView && (originEdit || targetEdit);
    }


    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getChildDependencyList(java.lang.String, java.lang.String)
     */
    public ArtifactDependencySoapList getChildDependencyList(
            String sessionId, String artifactId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        ArtifactDependencySoapList soapList;
        try
        {
            // Session first.
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId,
                    (ItemType) ArtifactType.getType());
            // View permission on the artifact is required.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // Project dependencies are included and only direct children are listed, not deeper
            // levels.
            boolean includeProjects = true;
            boolean getDeepDependecies = false;
            // Child dependencies of the artifact from the backend.
            ArtifactDependencyList rmiList =
                getTracker().getChildDependencyList(artifactKey, includeProjects,
                        getDeepDependecies, getSessionKey());
            soapList = (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance()
            .rmiToSoap(rmiList);

        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            //return empty list
            soapList = new ArtifactDependencySoapList();
        }
        // Holds either the converted list or, when no relationship exists, an empty list.
        return soapList;
    }

    /**
     * {@inheritDoc}
     * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#getParentDependencyList(java.lang.String, java.lang.String)
     */
    public ArtifactDependencySoapList getParentDependencyList(
            String sessionId, String artifactId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        ArtifactDependencySoapList soapList;
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType) ArtifactType.getType());
            // View permission on the artifact is required.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // Project dependencies are included for parents as well.
            boolean includeProjectDependencies = true;
            // Parent dependencies of the artifact from the backend.
            ArtifactDependencyList rmiList = getTracker().getParentDependencyList(
                    artifactKey, includeProjectDependencies, getSessionKey());
            soapList = (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);

        }

        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchRelationshipException: ", e);
            }
            //return empty list
            soapList = new ArtifactDependencySoapList();
        }
        // Either the converted list or an empty list when no relationship exists.
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    public void reorderTrackers(String sessionId,
                                String[] trackerIds)
            throws InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, SystemFault, IllegalArgumentFault
    {
       try
       {
          // Session first.
          checkAndSaveSessionId(sessionId);

          // A null array is an argument fault.
          if (trackerIds == null)
          {
              throw new IllegalArgumentFault("trackerIds");
          }

          // no error for empty arrays
          if (trackerIds.length == 0)
          {
             // An empty array is accepted and does nothing.
             return;
          }

          // Each id is resolved to a path; an unknown id fails here.
          FolderPath [] folderPaths = new FolderPath [trackerIds.length];
          for (int i = 0; i < trackerIds.length; i++)
          {
               folderPaths [i] = getFolderPath(trackerIds [i]);
          }

          // The first tracker's project is the reference for the rest.
          ProjectPath projectPath = folderPaths[0].getProjectPath();
          for (int i = 0; i < folderPaths.length; i++)
          {
              // Every tracker must be in that one project.
              if (!(projectPath.equals(folderPaths[i].getProjectPath())))
              {
                  throw new IllegalArgumentFault("trackerIds",
                                       "Ids not belonging to same project");
              }
          }

          // Administration permission is checked once, on the first tracker's folder path.
          checkPermission(folderPaths[0], TrackerType.CATEGORY_ADMIN.ADMIN);
          // The project key for the backend call.
          ProjectKey projectKey = getCoreService().getProjectKey(projectPath,
                  getSessionKey());

          // Keys keep the order of the given ids, which becomes the display order.
          TrackerKey[] trackerKeys = new TrackerKey[folderPaths.length];
          for (int i = 0; i < trackerIds.length; i++)
          {
              trackerKeys[i] = new TrackerKey(trackerIds[i]);
          }

          // Sets the display order of the trackers in the project.
          getTracker().setTrackerDisplayOrder(projectKey, trackerKeys,
              getSessionKey());
       }
       catch (SfSystemException e)
       {
           if (smLogger.isDebugEnabled())
           {
               smLogger.error("SfSystemException: ", e);
           }
           smLogger.error("Unexpected System Exception", e);
           throw new SystemFault(e);
       }
        catch (RuntimeException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    public TrackerUnitSoapList getUnitsByProject(String sessionId,
                                                 String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, SystemFault, IllegalArgumentFault
    {
       try
       {
          checkAndSaveSessionId(sessionId);
          // A null project id is an argument fault, reported after the session check.
          if (projectId == null)
          {
              throw new  IllegalArgumentFault("projectId");
          }
          ProjectKey projectKey = new ProjectKey(projectId);
          ProjectPath projectPath = getProjectPath(projectId);
   		  Operation viewOperation =  TrackerAppFolderType.CATEGORY_VIEW.VIEW;
          // Viewing units requires view on the project's tracker application folder.
          checkPermission(TrackerApplication.getApplicationFolder(projectPath), viewOperation);
          // The project's unit list from the tracker service.
          List trackerUnitList = getTracker().getUnitSystem(projectKey, getSessionKey());
          return (TrackerUnitSoapList) TrackerUnitSoapListMarshaler.getInstance().
                   rmiToSoap(trackerUnitList);
       }
       catch (SfSystemException e)
       {
           if (smLogger.isDebugEnabled())
           {
               smLogger.error("SfSystemException: ", e);
           }
           smLogger.error("Unexpected System Exception", e);
           throw new SystemFault(e);
       }
       catch (RuntimeException e)
       {
           if (smLogger.isDebugEnabled())
           {
               smLogger.error("RuntimeException: ", e);
           }
           smLogger.error("Unexpected Runtime Exception", e);
           throw e;
       }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // An unknown project is reported as an argument fault.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Rejects flag combinations before field creation: required with hidden-on-create, then
     * required with disabled. When all three flags are set, the hidden-on-create error wins
     * because it is checked first.
     */
    private void validateFieldOptions(
            FolderKey folderKey,
            String fieldName,
            boolean isRequired,
            boolean isDisabled,
            boolean isHiddenOnCreate
        ) throws HiddenAndRequiredException, DisabledAndRequiredException 
    {
        // Hidden-on-create is checked first.
        if (isRequired && isHiddenOnCreate)
        {
            throw new HiddenAndRequiredException(folderKey, fieldName);
        }
        else if (isRequired && isDisabled)
        {
            // Required with disabled is checked only when hidden-on-create did not apply.
            throw new DisabledAndRequiredException(folderKey, fieldName);
        }
    }
    
    /** Name of the predefined workflow field - comment */
    public static final String WORKFLOW_FIELD_NAME_COMMENT = "comment";

    /** Name of the predefined workflow field - attachment */
    public static final String WORKFLOW_FIELD_NAME_ATTACHMENT = "attachment";

    /** Name of the predefined workflow field - assignedTo */
    public static final String WORKFLOW_FIELD_NAME_ASSIGNEDTO = "assignedTo";

    /** Name of the predefined workflow field - estimatedHours */
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_HOURS = "estimatedHours";

    /** Name of the predefined workflow field - actualHours */
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_HOURS = "actualHours";
    
    /** Name of the predefined workflow field - reportedInRelease */
    public static final String WORKFLOW_FIELD_NAME_REPORTED_IN_RELEASE = "reportedInRelease";

    /** Name of the predefined workflow field - resolvedInRelease */
    public static final String WORKFLOW_FIELD_NAME_RESOLVED_IN_RELEASE = "resolvedInRelease";

    /** Name of the predefined workflow field - estimatedEffort */
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT = "estimatedEffort";

    /** Name of the predefined workflow field - actualEffort */
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_EFFORT = "actualEffort";

    /** Name of the predefined workflow field - remainingEffort */
    public static final String WORKFLOW_FIELD_NAME_REMAINING_EFFORT = "remainingEffort";
    
    /** ID of the special value for the status field - Any */
    public static final String WORKFLOW_STATUS_VALUE_ANY = "fldv-any";

    /** ID of the special value for the status field - New */
    public static final String WORKFLOW_STATUS_VALUE_NEW_ARTIFACT = "fldv-new";

    /** Indication of unknown release in artifacts in getArtifactData call. This is
            returned if the user does not have view access on the release */
    public static final String UNKNOWN_RELEASE = "--unknown--";

}
