/*
 * Serves tracker, field, layout, artifact, dependency and workflow operations over SOAP by turning
 * each request into calls on the tracker, field, folder layout, search and cache services. Almost
 * every public operation resolves the session id to a username with validateTokenAndExactUsername,
 * resolves the target's path and runs checkPermission before the service call, passing a
 * UserSessionKey built from that username. Numbered variants (2, 3, 4) share one private worker
 * and differ mainly in the marshaler that converts between service data objects and SOAP objects.
 * Service exceptions are rethrown as SOAP faults. The class declares no instance fields; paged
 * artifact detail queries keep their results in the cache service between calls.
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
import com.galroto.ce.soap60.webservices.tag.TagSoapUtil;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.common.exceptions.InvalidTagException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.ctf.dataobject.tracker.TrackerData;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.Filter;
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
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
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
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.GroupKey;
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

/*
 * SOAP web service for tracker operations: listing trackers, reading and updating
 * tracker data and creating trackers.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {
    /**
     * Shared by every method of the class. Most catch blocks log the caught exception at error
     * level only inside an isDebugEnabled guard, so the stack trace appears only when debug
     * logging is on for this class; blocks that also write "Unexpected System Exception" or
     * "Unexpected Runtime Exception" log those lines unconditionally.
     */
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);
    /**
     * Public names of workflow fields for callers of this service. The
     * TransitionViolationException handlers in the setArtifactData methods rewrite the strings
     * held by WORKFLOW_FIELD_NAME_ACTUAL_HOURS and WORKFLOW_FIELD_NAME_ESTIMATED_HOURS into those
     * of WORKFLOW_FIELD_NAME_ACTUAL_EFFORT and WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT, but they
     * spell them as literals rather than reading these constants.
     */
    public static final String WORKFLOW_FIELD_NAME_COMMENT = "comment";
    public static final String WORKFLOW_FIELD_NAME_ATTACHMENT = "attachment";
    public static final String WORKFLOW_FIELD_NAME_ASSIGNEDTO = "assignedTo";
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_HOURS = "estimatedHours";
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_HOURS = "actualHours";
    public static final String WORKFLOW_FIELD_NAME_REPORTED_IN_RELEASE = "reportedInRelease";
    public static final String WORKFLOW_FIELD_NAME_RESOLVED_IN_RELEASE = "resolvedInRelease";
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT = "estimatedEffort";
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_EFFORT = "actualEffort";
    public static final String WORKFLOW_FIELD_NAME_REMAINING_EFFORT = "remainingEffort";
    /**
     * Public status-value constants. The transition queries in getTransactionDataList take their
     * wildcard from TransitionConstants.WILDCARD_VALUE_NEW, not from these strings.
     */
    public static final String WORKFLOW_STATUS_VALUE_ANY = "fldv-any";
    public static final String WORKFLOW_STATUS_VALUE_NEW_ARTIFACT = "fldv-new";
    /**
     * Same text as the literal that the getArtifactData methods write into the reported and
     * resolved release ids when the caller may not view the release. Those methods use the
     * literal, so changing this constant alone does not change their output.
     */
    public static final String UNKNOWN_RELEASE = "--unknown--";

    /**
     * The three tracker list operations run the same lookup through listTrackers and differ only
     * in the row type they build: version 2 rows add trackerUnitId, and version 3 rows add
     * autosumForeignChildren on top of that.
     */
    @Override
    public TrackerSoapList getTrackerList(final String sessionId, final String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final List<TrackerData> list = this.listTrackers(sessionId, projectId);
        return this.getTrackerSoapList(list);
    }

    @Override
    public Tracker2SoapList getTracker2List(final String sessionId, final String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final List<TrackerData> list = this.listTrackers(sessionId, projectId);
        return this.getTracker2SoapList(list);
    }

    @Override
    public Tracker3SoapList getTracker3List(final String sessionId, final String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final List<TrackerData> list = this.listTrackers(sessionId, projectId);
        return this.getTracker3SoapList(list);
    }

    /**
     * Validates the session, then asks the tracker service for the project's trackers using the
     * caller's session key. No checkPermission call precedes the service call here. The catch for
     * PermissionDeniedException sits after the one for RuntimeException, which the compiler
     * accepts only because PermissionDeniedException does not extend RuntimeException.
     */
    private List<TrackerData> listTrackers(final String sessionId, final String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            return this.getTracker().getTrackersForSoap(new ProjectKey(projectId), new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (RBACPermissionDeniedException e) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // Both permission exception types map to the same PermissionDeniedFault, so clients
            // see one kind of refusal whichever check failed.
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e2) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", e2);
            }
            // Logged unconditionally, so a system failure is always recorded even with debug
            // logging off; with debug on it is logged twice.
            TrackerAppSoap.smLogger.error("Unexpected System Exception", e2);
            throw new SystemFault(e2);
        } catch (NoSuchObjectException e3) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("NoSuchObjectException: ", (Throwable)e3);
            }
            throw new NoSuchObjectFault(e3);
        } catch (RuntimeException e4) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("RuntimeException: ", (Throwable)e4);
            }
            TrackerAppSoap.smLogger.error("Unexpected Runtime Exception", (Throwable)e4);
            // Runtime exceptions are logged and rethrown unchanged rather than wrapped in a fault,
            // so callers of this method receive the original exception type.
            throw e4;
        } catch (PermissionDeniedException e5) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("PermissionDeniedException: ", (Throwable)e5);
            }
            throw new PermissionDeniedFault((Exception)e5);
        }
    }

    /**
     * Copies each TrackerData into a TrackerSoapRow in list order. An empty list yields a SOAP
     * list whose data rows are a zero-length array, not null. The path column comes from the
     * tracker's folder path string.
     */
    private TrackerSoapList getTrackerSoapList(final List<TrackerData> list) {
        final TrackerSoapList soapTrackerList = new TrackerSoapList();
        final List<TrackerSoapRow> result = new ArrayList<TrackerSoapRow>();
        for (final TrackerData trackerData : list) {
            final TrackerSoapRow row = new TrackerSoapRow();
            row.setId(trackerData.getId());
            row.setTitle(trackerData.getTitle());
            row.setDescription(trackerData.getDescription());
            row.setProjectId(trackerData.getProjectId());
            row.setParentFolderId(trackerData.getParentFolderId());
            row.setPath(trackerData.getFolderPath().getPathString());
            row.setCreatedBy(trackerData.getCreatedByUsername());
            row.setCreatedOn(trackerData.getDateCreated());
            row.setLastModifiedBy(trackerData.getLastModifiedByUsername());
            row.setLastModifiedOn(trackerData.getDateLastModified());
            // The lastEdited date and username are filled from the same getters as lastModifiedOn
            // and lastModifiedBy, so every row carries identical values in both pairs.
            row.setLastEditedDate(trackerData.getDateLastModified());
            row.setLastEditedByUsername(trackerData.getLastModifiedByUsername());
            row.setLastEditedByFullname(trackerData.getLastModifiedByFullName());
            row.setIcon(trackerData.getIcon());
            result.add(row);
        }
        // Passing a zero-length array lets toArray allocate a result array of the list's exact
        // size.
        soapTrackerList.setDataRows(result.toArray(new TrackerSoapRow[0]));
        return soapTrackerList;
    }

    /**
     * Same copy as getTrackerSoapList plus trackerUnitId; a change to a shared column has to be
     * made in all three builders.
     */
    private Tracker2SoapList getTracker2SoapList(final List<TrackerData> list) {
        final Tracker2SoapList soapTrackerList = new Tracker2SoapList();
        final List<Tracker2SoapRow> result = new ArrayList<Tracker2SoapRow>();
        for (final TrackerData trackerData : list) {
            final Tracker2SoapRow row = new Tracker2SoapRow();
            row.setId(trackerData.getId());
            row.setTitle(trackerData.getTitle());
            row.setDescription(trackerData.getDescription());
            row.setProjectId(trackerData.getProjectId());
            row.setParentFolderId(trackerData.getParentFolderId());
            row.setPath(trackerData.getFolderPath().getPathString());
            row.setCreatedBy(trackerData.getCreatedByUsername());
            row.setCreatedOn(trackerData.getDateCreated());
            row.setLastModifiedBy(trackerData.getLastModifiedByUsername());
            row.setLastModifiedOn(trackerData.getDateLastModified());
            row.setLastEditedDate(trackerData.getDateLastModified());
            row.setLastEditedByUsername(trackerData.getLastModifiedByUsername());
            row.setLastEditedByFullname(trackerData.getLastModifiedByFullName());
            row.setIcon(trackerData.getIcon());
            row.setTrackerUnitId(trackerData.getTrackerUnitId());
            result.add(row);
        }
        soapTrackerList.setDataRows(result.toArray(new Tracker2SoapRow[0]));
        return soapTrackerList;
    }

    /**
     * Same copy as getTracker2SoapList plus autosumForeignChildren.
     */
    private Tracker3SoapList getTracker3SoapList(final List<TrackerData> list) {
        final Tracker3SoapList soapTrackerList = new Tracker3SoapList();
        final List<Tracker3SoapRow> result = new ArrayList<Tracker3SoapRow>();
        for (final TrackerData trackerData : list) {
            final Tracker3SoapRow row = new Tracker3SoapRow();
            row.setId(trackerData.getId());
            row.setTitle(trackerData.getTitle());
            row.setDescription(trackerData.getDescription());
            row.setProjectId(trackerData.getProjectId());
            row.setParentFolderId(trackerData.getParentFolderId());
            row.setPath(trackerData.getFolderPath().getPathString());
            row.setCreatedBy(trackerData.getCreatedByUsername());
            row.setCreatedOn(trackerData.getDateCreated());
            row.setLastModifiedBy(trackerData.getLastModifiedByUsername());
            row.setLastModifiedOn(trackerData.getDateLastModified());
            row.setLastEditedDate(trackerData.getDateLastModified());
            row.setLastEditedByUsername(trackerData.getLastModifiedByUsername());
            row.setLastEditedByFullname(trackerData.getLastModifiedByFullName());
            row.setIcon(trackerData.getIcon());
            row.setTrackerUnitId(trackerData.getTrackerUnitId());
            row.setAutosumForeignChildren(trackerData.isAutosumForeignChildren());
            result.add(row);
        }
        soapTrackerList.setDataRows(result.toArray(new Tracker3SoapRow[0]));
        return soapTrackerList;
    }

    /**
     * The three getTrackerData variants load the tracker once through getTrackerDO and differ only
     * in the marshaler singleton, whose rmiToSoap result is cast to the variant's SOAP type.
     */
    @Override
    public TrackerSoapDO getTrackerData(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final TrackerDO trackerDO = this.getTrackerDO(sessionId, trackerId);
        final TrackerSoapDOMarshaler marshaler = TrackerSoapDOMarshaler.getInstance();
        return (TrackerSoapDO)marshaler.rmiToSoap(trackerDO);
    }

    @Override
    public Tracker2SoapDO getTracker2Data(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final TrackerDO trackerDO = this.getTrackerDO(sessionId, trackerId);
        final Tracker2SoapDOMarshaler marshaler = Tracker2SoapDOMarshaler.getInstance();
        return (Tracker2SoapDO)marshaler.rmiToSoap(trackerDO);
    }

    @Override
    public Tracker3SoapDO getTracker3Data(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final TrackerDO trackerDO = this.getTrackerDO(sessionId, trackerId);
        final Tracker3SoapDOMarshaler marshaler = Tracker3SoapDOMarshaler.getInstance();
        return (Tracker3SoapDO)marshaler.rmiToSoap(trackerDO);
    }

    /**
     * Resolves the tracker id to its folder path, requires the tracker VIEW operation on that
     * path, then loads the data. The path has to be resolved first because checkPermission works
     * on paths, not ids. SfSystemException becomes SystemFault and NoSuchObjectException becomes
     * NoSuchObjectFault.
     */
    private TrackerDO getTrackerDO(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            final FolderPath folderPath = this.getFolderPath(trackerId, loggedInUser);
            this.checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW, loggedInUser);
            return this.getTracker().getTrackerData(new TrackerKey(trackerId), new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (SfSystemException e) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", (Throwable)e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e2) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("NoSuchObjectException: ", (Throwable)e2);
            }
            throw new NoSuchObjectFault(e2);
        }
    }

    /**
     * Converts the SOAP tracker to a TrackerDO before the session is validated, so conversion
     * errors surface ahead of session or permission faults; the private setTrackerData does the
     * rest. The version 2 and 3 setters differ only in the marshaler used.
     */
    @Override
    public void setTrackerData(final String sessionId, final TrackerSoapDO trackerSoapDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        final TrackerSoapDOMarshaler marshaler = TrackerSoapDOMarshaler.getInstance();
        final TrackerDO trackerDO = (TrackerDO)marshaler.soapToRmi(trackerSoapDO);
        this.setTrackerData(sessionId, trackerDO);
    }

    @Override
    public void setTracker2Data(final String sessionId, final Tracker2SoapDO trackerSoapDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        final Tracker2SoapDOMarshaler marshaler = Tracker2SoapDOMarshaler.getInstance();
        final TrackerDO trackerDO = (TrackerDO)marshaler.soapToRmi(trackerSoapDO);
        this.setTrackerData(sessionId, trackerDO);
    }

    @Override
    public void setTracker3Data(final String sessionId, final Tracker3SoapDO trackerSoapDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        final Tracker3SoapDOMarshaler marshaler = Tracker3SoapDOMarshaler.getInstance();
        final TrackerDO trackerDO = (TrackerDO)marshaler.soapToRmi(trackerSoapDO);
        this.setTrackerData(sessionId, trackerDO);
    }

    /**
     * Takes the tracker id from the converted object's key, so the permission check and the update
     * both use the id carried in the submitted object. The tracker EDIT operation is required.
     * VersionMismatchException keeps a fault of its own, while username and planning tool field
     * problems become IllegalArgumentFault.
     */
    private void setTrackerData(final String sessionId, final TrackerDO trackerDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            final FolderPath folderPath = this.getFolderPath(trackerDO.getId().getGuid(), loggedInUser);
            this.checkPermission(folderPath, TrackerType.CATEGORY_EDIT.EDIT, loggedInUser);
            this.getTracker().setTrackerData(trackerDO, new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (VersionMismatchException e5) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("VersionMismatchException: ", (Throwable)e5);
            }
            throw new VersionMismatchFault(e5);
        } catch (NoSuchObjectException e4) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("NoSuchObjectException: ", (Throwable)e4);
            }
            throw new NoSuchObjectFault(e4);
        } catch (InvalidUsernameException e) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("InvalidUsernameException: ", (Throwable)e);
            }
            // The fault names only the parameter; the offending username is not echoed back.
            throw new IllegalArgumentFault("Username");
        } catch (PlanningToolFieldMissingException e3) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("PlanningToolFieldMissingException: ", (Throwable)e3);
            }
            throw new IllegalArgumentFault("PlanningToolField", " Field can't be null if planning tool is enabled");
        } catch (SfSystemException e2) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", (Throwable)e2);
            }
            throw new SystemFault(e2);
        }
    }

    /**
     * Version 1 passes no tracker unit and false for autosumForeignChildren; createTracker2 adds
     * the unit, and createTracker3 adds the flag.
     */
    @Override
    public TrackerSoapDO createTracker(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, null, false, sessionId);
        return (TrackerSoapDO)TrackerSoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    @Override
    public Tracker2SoapDO createTracker2(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, trackerUnitId, false, sessionId);
        return (Tracker2SoapDO)Tracker2SoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    @Override
    public Tracker3SoapDO createTracker3(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId, final boolean autosumForeignChildren) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // Only this variant validates the title before creating; the other two pass it straight to
        // the private createTracker.
        this.validateString("trackerTitle", title);
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, trackerUnitId, autosumForeignChildren, sessionId);
        return (Tracker3SoapDO)Tracker3SoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    /**
     * The tracker does not exist yet, so CREATE_TRACKER is checked on the project's tracker
     * application folder rather than on a tracker path. The project id is resolved to its path for
     * that purpose, and the raw id is wrapped in a ProjectKey for the service call.
     */
    private TrackerDO createTracker(final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId, final boolean autosumForeignChildren, final String sessionId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            final ProjectPath trackerPath = this.getProjectPath(projectId, loggedInUser);
            final Operation createOperation = TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            this.checkPermission(TrackerApplication.getApplicationFolder(trackerPath), createOperation, loggedInUser);
            final ProjectKey projectKey = new ProjectKey(projectId);
            // A null trackerUnitId passes a null key; an empty string still builds a
            // TrackerUnitKey.
            return this.getTracker().createTrackerFolder(projectKey, name, title, description, icon, (trackerUnitId != null) ? new TrackerUnitKey(trackerUnitId) : null, autosumForeignChildren, new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (ObjectAlreadyExistsException e4) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("ObjectAlreadyExistsException: ", (Throwable)e4);
            }
            throw new ObjectAlreadyExistsFault(e4);
        } catch (InvalidNameException e3) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("InvalidNameException: ", (Throwable)e3);
            }
            // An invalid tracker name from the service is reported as SystemFault rather than as
            // an argument error.
            throw new SystemFault(e3);
        } catch (NoSuchObjectException e) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("NoSuchObjectException: ", (Throwable)e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e2) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", (Throwable)e2);
            }
            throw new SystemFault(e2);
        }
    }

    /**
     * Updates an existing field of a tracker or other folder. The admin operation is looked up by
     * name on the folder's own type, getFieldDO finds the field by id or name and confirms it
     * lives in this folder, and the SOAP field is converted with the folder path, folder id and
     * member name the marshaler needs. A field with a parent field also gets its parent-child
     * value map converted before setFieldData stores both.
     */
    @Override
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO field)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {

        try {

            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            // Folder data is loaded only to reach its type and find the admin operation on it.
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // Looking the operation up on the folder's type lets the same code check admin rights
            // for whatever folder type objectId names, instead of naming a tracker operation
            // constant.
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser);
            // Resolving here, before conversion, rejects fields that are absent, belong to another
            // folder, or are renamed against the rule in getFieldDO, before any change is
            // attempted.
            FieldDO fieldData = getFieldDO(field.getId(), field.getName(), folderPath, folderKey, loggedInUser);
            // Overwrites the caller's id with the resolved one, so a request that named the field
            // only by name still reaches the marshaler with a concrete id. This mutates the SOAP
            // object the caller passed in.
            field.setId(fieldData.getId().getGuid());
            // Raw map of extra context the marshaler reads under the keys folderPath, folderId and
            // memberName; the member name comes from the stored field, not from the request.
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", fieldData.getMemberName());
            TrackerFieldSoapDOMarshaler marshaler = (TrackerFieldSoapDOMarshaler) TrackerFieldSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser));
            FieldDO rmiDO = (FieldDO) marshaler.soapToRmi(field, additionalInfo);

            FieldValueHierarchyHelper fvhh = null;
            // Only a field that, after conversion, has a parent field carries a value hierarchy;
            // for any other field fvhh stays null when passed to setFieldData.
            if (rmiDO.getParentField() != null) {
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(field.getParentChildFieldValueMap(), rmiDO.getParentField());
            }

            // Field and hierarchy are stored in one service call under the caller's session key.
            getTracker().setFieldData(rmiDO, fvhh, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (VersionMismatchException e) {
            // Each service exception maps to a fault carrying a FaultSummary code. Java rejects a
            // catch for a subclass placed after its superclass, so none of the exception types
            // caught after FieldException extends it, and none caught after SfSystemException
            // extends that one.
            if (smLogger.isDebugEnabled()) smLogger.error("VersionMismatchException: ", e);
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            // ObjectAlreadyExistsException is reported here as IllegalArgumentFault with
            // DUPLICATE_FIELD; the add-field methods map the same exception to
            // InvalidOperationFault.
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDefaultFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DisabledAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            // CannotDisableFieldException and FieldValueInUseException become
            // InvalidOperationFault with distinct summaries; addField and
            // addSingleSelectChildField map CannotDisableFieldException to SystemFault instead.
            if (smLogger.isDebugEnabled()) smLogger.error("CannotDisableFieldException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueInUseException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldUserFilterException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DependencyViolationException: ", e);
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldPatternException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        } catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        } catch (InvalidParentFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidParentFieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        } catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("HiddenAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }

    }

    /**
     * Same flow as setField for the TrackerField2SoapDO shape; only the marshaler class differs,
     * so changes to checks or fault mapping have to be made in both methods.
     */
    @Override
    public void setField2(String sessionId, String objectId, TrackerField2SoapDO field)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {

        try {

            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser);
            FieldDO fieldData = getFieldDO(field.getId(), field.getName(), folderPath, folderKey, loggedInUser);
            // As in setField, the resolved id is written back into the caller's request object
            // before conversion.
            field.setId(fieldData.getId().getGuid());
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", fieldData.getMemberName());
            TrackerField2SoapDOMarshaler marshaler = (TrackerField2SoapDOMarshaler) TrackerField2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser));
            FieldDO rmiDO = (FieldDO) marshaler.soapToRmi(field, additionalInfo);

            FieldValueHierarchyHelper fvhh = null;
            if (rmiDO.getParentField() != null) {
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(field.getParentChildFieldValueMap(), rmiDO.getParentField());
            }

            getTracker().setFieldData(rmiDO, fvhh, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("VersionMismatchException: ", e);
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDefaultFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DisabledAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("CannotDisableFieldException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueInUseException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldUserFilterException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DependencyViolationException: ", e);
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldPatternException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        } catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        } catch (InvalidParentFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidParentFieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        } catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("HiddenAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }

    }

    /**
     * Looks the field up by name within the folder when no id is given, otherwise by key, then
     * enforces three rules: the field must exist, its folder path string must equal the target
     * folder's, and a field whose member name is null keeps its stored name. An id from another
     * tracker fails the second rule with IllegalArgumentFault even though the field exists.
     */
    private FieldDO getFieldDO(String fieldId, String name, FolderPath folderPath, FolderKey folderKey, String loggedInUser)
            throws InvalidSessionFault, NoSuchObjectException, IllegalArgumentFault, InvalidOperationFault {

        FieldDO field = null;
        FieldService fieldService = ServiceUtil.getFieldService();

        // An id that StringUtil.isEmpty reports as empty switches the lookup to the field name
        // within folderKey.
        if (StringUtil.isEmpty(fieldId)) {
            field = fieldService.getFieldData(folderKey, name, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else {
            field = fieldService.getFieldData(new FieldKey(fieldId), new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        }

        if (field == null) {
            throw new IllegalArgumentFault("Specified field does not exist in objectId " + folderKey.getGuid());
        }

        // Paths are compared as strings, so the check holds only when both sides render
        // identically through getPathString.
        if (!field.getFolderPath().getPathString().equals(folderPath.getPathString())) {
            throw new IllegalArgumentFault("Specified field does not belong to objectId " + folderKey.getGuid());
        }

        // Example: a field with a null member name stored as "Severity" and a request naming it
        // "Sev" fails here; the same request for a field that has a member name passes this check.
        if (field.getMemberName() == null && !field.getName().equals(name)) {
            throw new InvalidOperationFault("Can only change names of user defined fields.");
        }

        return field;
    }

    /**
     * Passes null for fieldValues and wraps the single default in a one-element array; a null
     * defaultValue becomes an array holding null, not an empty array. The pattern is passed
     * through for addField to hand to the service.
     */
    @Override
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {
        addField(sessionId, trackerId, fieldName, FieldDisplayType.TEXT, displayColumns, displayLines, isRequired, isDisabled, isHiddenOnCreate, null, new String[] {defaultValue}, helpText, pattern);
    }

	/**
	* This service can be used to add a single-select field to tracker.
	* @param sessionId - The sessionId string representing this
	*   login session.
	* @param trackerId - The trackerId string identifying the tracker concerned.
	* @param fieldName -  The name of the field.
	* @param fieldValues - The legal values of the single select field.
	* @param parentFieldId The trackerFieldId identifying the parent 
	* field. The values in the child field will depends on values in the 
	* parent field.
	* @param parentChildFieldValueMap The mappings of values defined in 
	* the parent field and the values in the child field. For example, 
	* parent field "Area" contains 3 values: A1, A2, A3; and child field 
	* "Componet" contains 4 values: B1, B2, B3, B4, the mapping could be:
	* <Child FieldValue="B1"><Parent FieldValue="A1"/></Child>
	* <Child FieldValue="B2"><Parent FieldValue="A1"/></Child>
	* <Child FieldValue="B3"><Parent FieldValue="A2"/></Child>
	* <Child FieldValue="B4"><Parent FieldValue="A2"/></Child>
	* <Child FieldValue="B1"><Parent FieldValue="A3"/></Child>
	* @param helpText The help text
	* @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	* @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	* @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	* @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	* @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	* @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	* @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	*
	*/
	@Override
	public void addSingleSelectChildField(
			String sessionId, String trackerId, String fieldName, 
			String[] fieldValues, String parentFieldId, 
			SoapNamedValues parentChildFieldValueMap,
			String helpText)
			throws  NoSuchObjectFault,
			InvalidSessionFault,
			PermissionDeniedFault,
			VersionMismatchFault,
			IllegalArgumentFault,
			InvalidOperationFault,
			SystemFault
	{
		// All work sits in one try so every service exception below maps to a fault; the parent id
		// check comes right after session validation, before any folder lookup.
		try
		{
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			if (StringUtil.isEmpty(parentFieldId))
			{
				throw new IllegalArgumentFault("Parent field id must be specified.");	
			}
						
			final FolderPath folderPath = getFolderPath(trackerId, loggedInUser);		
			FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
			final FolderDO folderData = getCoreService().getFolderData(folderKey,
                      new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        	// As in setField, the admin operation comes from the folder's type, so adding the
        	// child field requires admin rights on that folder.
        	final Operation operation = folderData.getType().findOperationByName("admin.admin");			       

        	// check login user's permission
        	checkPermission(folderPath, operation, loggedInUser);
        	
        	// When a mapping is given, its child values and fieldValues are compared as sets, so
        	// order and repeats do not matter. With the example above, fieldValues {B1,B2,B3,B4}
        	// and mapped children B1,B2,B3,B4,B1 give equal sets and pass; dropping B4 from
        	// fieldValues leaves {B1,B2,B3} against {B1,B2,B3,B4} and raises IllegalArgumentFault.
        	// A null mapping skips the comparison.
        	if (parentChildFieldValueMap != null) 
        	{
	        	// check field values within mapping match the given field values
        		String[] mapChildValues = parentChildFieldValueMap.getValues();
        		Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
        		Set givenValueSet = new HashSet(Arrays.asList(fieldValues));
        		if (!childValueSet.equals(givenValueSet))
	    		{
	    			throw new IllegalArgumentFault("Values in ParentChildFieldValueMap must match given field values.");	
	    		}
        	}
        	// The parent FieldDO feeds the hierarchy conversion and supplies the required,
        	// disabled and hidden-on-create flags of the new child. The child is created as a
        	// DROPDOWN with -1 for both display sizes, an empty default array, the converted
        	// hierarchy and no pattern.
        	FieldDO parentFieldDO = ServiceUtil.getFieldService().getFieldData(
        			new FieldKey(parentFieldId),
        			new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        	
        	//convert from soap to RMI object
        	FieldValueHierarchyHelper fvhh = (FieldValueHierarchyHelper)
       			FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(
    					parentChildFieldValueMap, parentFieldDO);
        	
        	// the child field takes its required, disabled and hidden options from the parent field
			getTracker().addField(
		    		(TrackerKey)folderKey, 
		    		fieldName, 
		    		FieldDisplayType.DROPDOWN, 
		    		-1, 
		    		-1, 
		    		parentFieldDO.getIsRequired(), 
		    		parentFieldDO.getIsDisabled(), 
		    		parentFieldDO.getIsHiddenOnCreate(), 
		    		fieldValues, 
		    		new String[0], 
		    		helpText, 
		    		fvhh, null, 
		    		new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		    		
		}
		catch(FieldValueAlreadyExistsException e)
		{
			// Fault mapping matches addField: value problems become IllegalArgumentFault, while
			// exhausted flex fields and duplicate fields become InvalidOperationFault.
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
        catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	// Reported as InvalidOperationFault with DUPLICATE_FIELD, matching addField rather
        	// than setField.
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
        catch(CannotDisableFieldException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("CannotDisableFieldException: ", e);
        	}
			// CannotDisableFieldException becomes SystemFault here and in addField, whereas
			// setField reports it as InvalidOperationFault.
			throw new SystemFault(e);
		}
        catch(InvalidFieldPatternException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFieldPatternException: ", e);
        	}
		        	
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);     
        }
        catch(InvalidFlagFieldHierarchyException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFlagFieldHierarchyException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
	}	
	
	/**
	 * This service can be used to add a single-select field to tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param isRequired - Indicate if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param fieldValues - The legal values of the single select field.
	 * @param defaultValue - The default value of the single-select field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addSingleSelectField(
		String sessionId, String trackerId, String fieldName, 
		boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, 
		String[] fieldValues, String defaultValue, String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// Delegates to addField as a DROPDOWN with -1 for both display sizes and no pattern; the
		// single default is wrapped in a one-element array, which holds null when no default is
		// given.
		addField(
			sessionId, trackerId, fieldName, FieldDisplayType.DROPDOWN, 
			-1, -1, isRequired, isDisabled, isHiddenOnCreate, fieldValues,
			new String[]{defaultValue}, helpText, null);
	}

	/**
	 * This service can be used to add a multi-select field to tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param displayLines - The number of display lines for the field.
	 * @param isRequired - Indicates if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param fieldValues - The legal values of the field.
	 * @param defaultValues - The default values of the field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addMultiSelectField(
		String sessionId, String trackerId, String fieldName, 
		int displayLines, boolean isRequired, boolean isDisabled, 
		boolean isHiddenOnCreate, String[] fieldValues, String[] defaultValues, 
		String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// Delegates to addField as a MULTISELECT; the caller's displayLines is kept, the column
		// count is -1, the defaults are passed as given and no pattern is set.
		addField(
			sessionId, trackerId, fieldName, FieldDisplayType.MULTISELECT,
			-1, displayLines, isRequired, isDisabled, isHiddenOnCreate, 
			fieldValues, defaultValues, helpText, null);
	}
	
	/**
	 * This service can be used to add a user-select field to the tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName - The name of the field.
	 * @param displayLines - The number of display lines for field.
	 * @param isRequired - Indicates if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param defaultValues - The default values of field.
	 * @param userFilter - Filter of technically feasible users for field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addUserSelectField(
		String sessionId, String trackerId, String fieldName, int displayLines,
		boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, 
		String[] defaultValues, String userFilter, String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// Unlike addField, the session, path and key lookups run outside any try, so only the
		// folder data lookup and the service call have their exceptions translated in this method.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
		
		FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
		FolderDO folderData;
		try 
		{
			// Only this lookup is wrapped, turning NoSuchObjectException into NoSuchObjectFault;
			// the admin operation then comes from the folder's type.
			folderData = getCoreService().getFolderData(folderKey,
				  new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		} 
		catch (NoSuchObjectException e) 
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
		final Operation operation = folderData.getType().findOperationByName("admin.admin");						          
			
		// check login user's permission
		checkPermission(folderPath, operation, loggedInUser);
		
		// Default values arrive as usernames and are converted to user keys before the service
		// call; this runs after the admin permission check, so a caller without admin rights fails
		// before any username lookup.
		UserKey[] userKeys = TrackerSoapUtil.convUsernameToUserId(
                createUserSessionKey(loggedInUser), 
                defaultValues);
		
		// add the user field through the tracker service
		try 
		{
			// The cast requires the folder key to be a TrackerKey; any other key type fails with
			// ClassCastException.
			getTracker().addUserField(
                (TrackerKey) folderKey, 
                fieldName, 
                displayLines, 
                isRequired, isDisabled, isHiddenOnCreate, 
                userKeys, 
                userFilter, helpText, 
                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		}
		catch(FieldValueAlreadyExistsException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
        catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
        catch(InvalidFieldUserFilterException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFieldUserFilterException: ", e);
        	}
        	// A rejected user filter is reported with INVALID_OPTION_INVALID_USER_FILTER_VALUE, a
        	// different summary from the INVALID_FIELD_USER_CONTEXT that setField uses for the
        	// same exception.
        	throw new IllegalArgumentFault(FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
	}
	
	/**
	 * This service can be used to add a date field to the tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param isRequired - Indicates if the field is a required field
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param helpText Help text that is shown on tooltip(?) for the field on 
	 * artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addDateField(String sessionId, String trackerId, 
			String fieldName, boolean isRequired, boolean isDisabled, 
			boolean isHiddenOnCreate, String helpText)
			   throws  NoSuchObjectFault,
							  InvalidSessionFault,
							  PermissionDeniedFault,
							  VersionMismatchFault,
							  IllegalArgumentFault,
							  InvalidOperationFault,
							  SystemFault
	{
		// Same structure as addUserSelectField: session, path and key lookups run outside the try
		// blocks, folder data is loaded to find the admin operation, and permission is checked
		// before the service call. Only the name, the three flags and the help text are passed; no
		// values, defaults, display sizes or pattern.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
		
		FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
		FolderDO folderData;
		try 
		{
			folderData = getCoreService().getFolderData(folderKey,
				  new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		} 
		catch (NoSuchObjectException e) 
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
		final Operation operation = folderData.getType().findOperationByName("admin.admin");						          
			
		// check login user's permission
		checkPermission(folderPath, operation, loggedInUser);
		
		try 
		{
			getTracker().addDateField(
				(TrackerKey)folderKey, 
				fieldName, isRequired, isDisabled, isHiddenOnCreate, 
				helpText, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		}
		catch(FieldValueAlreadyExistsException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
		catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
	}

    /**
     * Adds a new field to the given tracker.
     *
     * @param sessionId
     *            The session ID for the web service session
     * @param objectId
     *            The SourceForge.net ID number of the folder object from which the tracker
     *            object is retrieved of type GalroTo.SourceForge.Tracker
     * @param fieldName
     *            The display name of the field to be added
     * @param fieldType
     *            The display type of the field
     * @param displayColumns
     *            The number of display columns
     * @param displayRows
     *            The number of display rows
     * @param isRequired
     *            Set to true if this field must have a value when the artifact is saved.
     * @param isDisabled
     *            Set to true if this field cannot be edited.
     * @param isHiddenOnCreate
     *            set to true if this field should not be shown on the create artifact page.
     * @param fieldValues
     *            The available field options for this field 
     * @param defaultFieldValues
     *            The default field values
     * @param helpText
     *            The help text string for this field
     * @param fieldPattern
     *            The value pattern for this field (regular expression)
     * @throws NoSuchObjectFault
     *             if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission
     * @throws IllegalArgumentFault
     *             If restrictions for parameters is not met or if the parameter is invalid
     * @throws InvalidOperationFault
     *             If a field cannot be added due to some constraint
     * @throws SystemFault
     *             for any other error
     */
    private void addField(String sessionId, String objectId, String fieldName, 
            FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled, 
            boolean isHiddenOnCreate, String[] fieldValues, 
            String[] defaultFieldValues, String helpText, 
            String fieldPattern) throws 
            NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault,
            SystemFault {
        // Shared by addTextField, addSingleSelectField and addMultiSelectField. The hierarchy
        // argument is always null here, so no value hierarchy is passed; addSingleSelectChildField
        // calls the service directly to supply one.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, 
                    new UserSessionKey[] {createUserSessionKey(loggedInUser) });
            // Admin rights are checked through the folder type's own admin operation, the same way
            // setField does.
            Operation operation = 
                folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser);
            // The cast requires getFolderKey to return a TrackerKey for objectId; another folder
            // key type fails with ClassCastException, which none of the catches below handles.
            getTracker().addField((TrackerKey)folderKey, fieldName, fieldType, 
                    displayColumns, displayRows, isRequired, isDisabled, 
                    isHiddenOnCreate, fieldValues, defaultFieldValues, helpText, 
                    null, fieldPattern, new UserSessionKey[] {
                    createUserSessionKey(loggedInUser) });
        }
        catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            // Same type as the imported NoSuchObjectException, spelled out in full.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault( FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }
    
    /**
     * Delete the selected field.
     *
     * @param sessionId
     *            The session ID for the web service session
     * @param objectId
     *            The SourceForge.net ID number of the folder object from which the tracker
     *            object is retrieved of type GalroTo.SourceForge.Tracker
     * @param fieldId
     *            The SourceForge.net ID for the field
     * @throws NoSuchObjectFault
     *             if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws InvalidOperationFault
     *             If the field cannot be deleted
     * @throws SystemFault
     *             for any other error
     */
    @Override
    public void deleteField(String sessionId, String objectId, String fieldId) 
            throws NoSuchObjectFault, InvalidSessionFault, 
            PermissionDeniedFault, InvalidOperationFault, SystemFault {
        // Requires the folder's admin operation, then checks the field id twice before deleting:
        // its prefix must be the field type prefix, and the stored field must sit in this folder.
        // Both failures report NoSuchObjectFault with "invalid field Id", so a caller cannot tell
        // a malformed id from one belonging to another folder.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, 
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            Operation operation =
                folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser); 
            // A null id, or one that lacks the field prefix, is rejected here before any field
            // lookup.
            if (fieldId == null || !fieldId.startsWith(FieldType.getType().getPrefix())) {
                throw new NoSuchObjectFault("invalid field Id");
            }
            FieldDO fieldData = ServiceUtil.getFieldService().getFieldData(new FieldKey(fieldId), new UserSessionKey[] {createUserSessionKey(loggedInUser) });
            // Compares folder path strings as getFieldDO does; a field of another tracker is
            // reported as not found rather than as a permission problem.
            if (fieldData == null || !fieldData.getFolderPath().getPathString().equals(folderPath.getPathString())) {
                throw new NoSuchObjectFault("invalid field Id");
            }
            // The key is rebuilt from fieldId rather than taken from fieldData; both name the same
            // field because fieldData was loaded by that key.
            getTracker().deleteField(new FieldKey(fieldId), new UserSessionKey[] {createUserSessionKey(loggedInUser) });
        }
        catch (CannotDeleteFieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteFieldException: ", e);
            }
            // CannotDeleteFieldException carries the service's reason into InvalidOperationFault,
            // with no FaultSummary code.
            throw new InvalidOperationFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Returns the current set of fields for the given tracker.
     *
     * @param sessionId
     *            The session ID of the web service session
     * @param trackerId
     *            The SourceForge.net (SF) ID number of the Tracker (GalroTo.SourceForge.Tracker) object for which
     *            the TrackerField(GalroTo.SourceForge.TrackerField) objects are retrieved.
     * @return Returns the fields of the tracker, or null if the field
     *         service returned none.
     * @throws NoSuchObjectFault
     *             If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *             for any other error
     */
    @Override
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // VIEW is enough to read fields. A null array from the field service is returned as null,
        // not as an empty array, so clients have to handle both.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FieldDO[] fieldDO = verifyAndGetFields(trackerId, loggedInUser);
            ArrayList soapFields = new ArrayList();
            if (fieldDO == null) {
                return null;
            }
            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                // A marshaler instance is fetched for every field with the caller's session key;
                // each FieldDO becomes one TrackerFieldSoapDO in service order.
                soapFields.add(TrackerFieldSoapDOMarshaler.getInstance(
                        createUserSessionKey(loggedInUser)).rmiToSoap(fieldData));
            }
            return (TrackerFieldSoapDO[]) soapFields.toArray(new TrackerFieldSoapDO[0]);
        }catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Returns the current set of fields for the given tracker.
     *
     * @param sessionId
     *            The session ID of the web service session
     * @param trackerId
     *            The SourceForge.net (SF) ID number of the Tracker (GalroTo.SourceForge.Tracker) object for which
     *            the TrackerField(GalroTo.SourceForge.TrackerField) objects are retrieved.
     * @return Returns the fields of the tracker, or null if the field
     *         service returned none.
     * @throws NoSuchObjectFault
     *             If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *             for any other error
     */
   @Override
   public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    // Same as getFields, but each field is marshaled to TrackerField2SoapDO.
    try {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FieldDO[] fieldDO = verifyAndGetFields(trackerId, loggedInUser);
            ArrayList soapFields = new ArrayList();
            if (fieldDO == null) {
                return null;
            }
            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                soapFields.add(TrackerField2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(fieldData));
            }
            return (TrackerField2SoapDO[]) soapFields.toArray(new TrackerField2SoapDO[0]);
        }catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Shared by getFields and getFields2: resolves the folder, requires the view operation looked
     * up by name on the folder's type, and returns every field of the folder.
     * NoSuchObjectException is declared rather than caught, so each caller maps it to
     * NoSuchObjectFault.
     */
    private FieldDO[] verifyAndGetFields(String trackerId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, NoSuchObjectException, PermissionDeniedFault, SystemFault {
        FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
        FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
        FolderDO folderData = getCoreService().getFolderData(folderKey, 
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        Operation operation =
            folderData.getType().findOperationByName("view.view");

        checkPermission(folderPath, operation, loggedInUser);
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(folderKey,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return fieldDO;
    }
    
    /**
     * Add a row/column/section separator with the given label.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker to add the separator
     * @param separatorType
     *          The type of separator to add. This must be either "rowSeparator", 
     *          "columnSeparator" or "sectionSeparator".
     * @param separatorLabel
     *          The label for the separator.
     * @throws NoSuchObjectFault
     *              if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     * @throws IllegalArgumentFault
     *              if an argument is illegal
     * @throws ObjectAlreadyExistsFault
     *              if the separator already exists
     */
    @Override
    public void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault {
        // The layout row is created with a null second argument, the separator type, the label and
        // the string "separator"; deleteSeparator later accepts only layouts whose field type is
        // "separator". The type is validated after the permission check, and only the three
        // literals tested below are accepted; anything else, null included, becomes
        // IllegalArgumentFault.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        // Unlike the field methods, admin rights are checked with the TrackerType ADMIN constant
        // rather than an operation looked up on the folder type.
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        if("rowSeparator".equals(separatorType) || "columnSeparator".equals(separatorType) || "sectionSeparator".equals(separatorType)) {
            try {
                ServiceUtil.getFolderLayoutService().createFolderLayout(trackerKey, null, separatorType, separatorLabel, "separator", new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch(NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (ObjectAlreadyExistsException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("ObjectAlreadyExistsException: ", e);
                }
                throw new ObjectAlreadyExistsFault(e);
            }
        } else {
            // The message refers clients to the OrderedTrackerFieldSoapRow constants; the accepted
            // values are the three literals tested above.
            throw new IllegalArgumentFault("separatorType must be either " + "OrderedTrackerFieldSoapRow.ROW_SEPARATOR, OrderedTrackerFieldSoapRow.COLUMN_SEPARATOR or OrderedTrackerFieldSoapRow.SECTION_SEPARATOR ");
        }
    }
    
    /**
     * Remove the separator from the tracker. A separator can be row separator, 
     * column separator and section separator.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker to remove the separator from
     * @param layoutId
     *          The ID of the folder layout of the separator.
     * @throws NoSuchObjectFault
     *              if the tracker or the layout with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     * @throws IllegalArgumentFault
     *              if any arguments passed in are illegal
     * @throws InvalidOperationFault
     *              if the separator cannot be removed
     */
    @Override
    public void deleteSeparator(String sessionId, String trackerId, String layoutId) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {
        // Loads the layout by id, then requires it to belong to this tracker and to be a
        // separator, so ordinary field layouts cannot be removed through this call. A layout of
        // another tracker is reported as IllegalArgumentFault, not NoSuchObjectFault.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        FolderLayoutKey folderLayoutKey = new FolderLayoutKey(layoutId);
        FolderLayoutDO folderLayoutDO = null;
        try {
            // An unknown layout id raises NoSuchObjectFault before the ownership checks run.
            folderLayoutDO = ServiceUtil.getFolderLayoutService().getFolderLayoutData(folderLayoutKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
         if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // Compares folder keys with equals, unlike the path-string comparisons used for fields.
        if(!folderLayoutDO.getFolderKey().equals(trackerKey)) {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " does not exist in the tracker " + trackerId);
        }
        // Any layout whose field type differs from "separator" is rejected, including the rows of
        // regular fields.
        if(!"separator".equals(folderLayoutDO.getFieldType())) {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " is not for a separator.");
        }
        ServiceUtil.getFolderLayoutService().deleteFolderLayout(folderLayoutKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
    }
    
    
    /**
     * Retrieves the field layout information used in a tracker. Field layout
     * information includes information on separators as well as the layout
     * information for each field.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker (object of type 
     *          GalroTo.SourceForge.Tracker) containing the fields from which to retrieve the layout information
     * @return Returns layout information for all of the tracker item's fields.
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission
     *              for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Requires tracker VIEW. A null layout list from the service is returned as null;
        // otherwise the whole list, fields and separators together, is converted by the
        // ordered-field marshaler.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Get all the layout for the current tracker in system
            FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
            FolderKey folderKey = getFolderKey(trackerId, loggedInUser);        
            checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW, loggedInUser);
            List<FolderLayoutDO> folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(folderKey, 
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            if(folderLayoutList == null){
                return null;
            }
            return (OrderedTrackerFieldSoapList)OrderedTrackerFieldSoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(folderLayoutList);
        }  catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
    
    
    /**
     * Reorder all the fields and separators of a tracker.
     * 
     * @param sessionId
     *          The session ID of web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker (object of type 
     *          GalroTo.SourceForge.Tracker) for which to reorder all of the fields and separators
     * @param layoutIds
     *          The ordered list of layout IDs. The layoutIds list must have same 
     *          number of layoutIds as the number of fields and separators in the tracker.
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws IllegalArgumentFault
     *              If any arguments passed in are illegal
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission
     *              for the operation
     * @throws SystemFault
     *              For any other error
     */
    @Override
    public void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        // Validates the array before touching the tracker: null raises IllegalArgumentFault, and
        // an empty array returns at once, before the tracker is resolved or any permission is
        // checked. Otherwise the count must equal the tracker's number of layout rows.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        if(layoutIds == null) {
            throw new IllegalArgumentFault("layoutIds are not set.");
        }
        if(layoutIds.length == 0) {
            return;
        }
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        // The current layout is read after the permission check; its size defines how many ids the
        // caller must send.
        List<FolderLayoutDO> folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(trackerKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        // Example: a tracker with four fields and two separators has six layout rows, so exactly
        // six ids are required; five or seven raise IllegalArgumentFault.
        if(folderLayoutList.size() != layoutIds.length) {
            throw new IllegalArgumentFault("Number of layoutId (" + layoutIds.length + ") doesn't match the number of fields and separators (" + folderLayoutList.size() + ") in the given tracker.");
        }
        // Indexes the layouts by their key's guid so each requested id finds its row without
        // scanning the list.
        Map<String, FolderLayoutDO> idFolderLayoutDOMap = new HashMap<String, FolderLayoutDO>(folderLayoutList.size());
        Iterator<FolderLayoutDO> itr = folderLayoutList.iterator();
        while(itr.hasNext()) {
            FolderLayoutDO folderLayoutDO = itr.next();
            idFolderLayoutDOMap.put(folderLayoutDO.getKey().getGuid(), folderLayoutDO);
        }
        // Each id's array position becomes its display order. With rows L1, L2, L3 and ids [L3,
        // L1, L2], L3 gets 0, L1 gets 1 and L2 gets 2. Ids with no matching row are skipped, and a
        // repeated id keeps its last position: [L3, L3, L1] gives L3 order 1 and L1 order 2, while
        // L2 keeps its old order.
        for (int i = 0; i < layoutIds.length; i++) {
            String id = layoutIds[i];
            FolderLayoutDO folderLayoutDO = idFolderLayoutDOMap.get(id);
            if(folderLayoutDO != null){
                 folderLayoutDO.setDisplayOrder(i);
            }
        }
        try {
            // The full list, including rows whose order did not change, is written back in one
            // call.
            ServiceUtil.getFolderLayoutService().setFolderLayout(trackerKey, 
                    folderLayoutList, new UserSessionKey[]{
                    createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Retrieves a list of tracker items from the given tracker.
     * 
     * @param sessionId
     *            The session ID for the web service session
     * @param containerId
     *            The SourceForge.net (SF) id of the tracker (object of type
     *            GalroTo.SourceForge.Tracker) for which the tracker items
     *            (objects of type GalroTo.SourceForge.Artifact) are retrieved
     * @param filters
     *            The set of query filters for this method
     * @return Returns a list of tracker items belonging to the tracker
     *         of type Artifact (GalroTo.SourceForge.Artifact).
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the ID of the user session is invalid
     * @throws InvalidFilterFault
     *              If there is a problem with the filter
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public ArtifactSoapList getArtifactList(String sessionId, String containerId,   
            SoapFilter[] filters) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        // getArtifactList and getArtifactList2 share the private query and differ only in the list
        // marshaler.
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }
    
    
    /**
     * Retrieves a list of tracker items from the given tracker.
     * 
     * @param sessionId
     *            The session ID for the web service session
     * @param containerId
     *            The SourceForge.net (SF) id of the tracker (object of type
     *            GalroTo.SourceForge.Tracker) for which the tracker items
     *            (objects of type GalroTo.SourceForge.Artifact) are retrieved
     * @param filters
     *            The set of query filters for this method
     * @return Returns a list of tracker items belonging to the tracker
     *         of type Artifact (GalroTo.SourceForge.Artifact).
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the ID of the user session is invalid
     * @throws InvalidFilterFault
     *              If there is a problem with the filter
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, 
            SoapFilter[] filters) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    /**
     * Picks the query scope from containerId: empty means every project under
     * ProjectPath.PROJECTS_BRANCH, a project id means that project, and anything else is taken as
     * a tracker id. Each scope gets the configured SOAP artifact list limit, and a warning is
     * logged when the result size equals it. No checkPermission call is made here; RBAC and
     * permission exceptions from the service become PermissionDeniedFault.
     */
    private ArtifactList getArtifactList(String containerId,
        SoapFilter[] filters, String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters);
            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            ArtifactList artifactList;
            // isStrEmpty decides the first case; the branch key is resolved through the core
            // service, and the boolean passed to listArtifacts is true here but false in the
            // single-project case.
            if (isStrEmpty(containerId)) {
                ProjectKey projectKey = getCoreService().getProjectKey(ProjectPath.PROJECTS_BRANCH,
                        createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifacts(projectKey,
                    sfFilters, true, artifactListLimit, createUserSessionKey(loggedInUser));
            } else {
                // isProjectId chooses between project and tracker scope from the id alone; the
                // tracker branch wraps the id in a TrackerKey directly.
                if (isProjectId(containerId)) {
                    ProjectKey projectKey = new ProjectKey(containerId);
                    artifactList = getTracker().listArtifacts(
                        projectKey, sfFilters, false, artifactListLimit, createUserSessionKey(loggedInUser));
                } else {
                    TrackerKey trackerKey = new TrackerKey(containerId);
                    artifactList = getTracker().listArtifacts(
                        trackerKey, sfFilters, artifactListLimit, createUserSessionKey(loggedInUser));
                }
            }
            // a result that is exactly at the limit may have been truncated
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit) {
                // Example: with a limit of 500, exactly 500 rows logs this warning and 499 do not;
                // a limit of 0 or less disables the check.
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit ("
                    + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // Here a query syntax error becomes SystemFault; findArtifacts reports the same
            // exception as SearchQuerySyntaxFault.
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Both cross-tracker list operations share the private query; the marshaler is created with a
     * session key from getUsername(sessionId), a second lookup of the session after the one made
     * inside the query.
     */
    @Override
    public ArtifactDetailSoapList getCrossTrackerArtifactList(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
            throws InvalidSessionFault,
                NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetailSoapList)ArtifactDetailSoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactList);
    }

    @Override
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
            throws InvalidSessionFault,
                NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetail2SoapList)ArtifactDetail2SoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactList);
    }

    /**
     * Differs from getArtifactList in three ways: an empty containerId raises NoSuchObjectFault
     * instead of searching all projects, the scope's path is fetched before listing, and the
     * caller may restrict the returned columns.
     */
    private ArtifactDetailList getCrossTrackerArtifactList(String containerId,
            SoapFilter[] filters, String[] selectedColumns,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters);
            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            Set selectedColumnsCollection = null;

            // A null selectedColumns leaves the column set null rather than empty, and it is
            // passed to listArtifactsDetailed in that form.
            if (selectedColumns != null) {
                selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
            }

            if (isStrEmpty(containerId)) {
                // An empty containerId is not read as all projects here; the fault carries the
                // empty id itself.
                throw new NoSuchObjectFault(containerId);
            }

            ArtifactDetailList artifactList;
            if (isProjectId(containerId)) {
                ProjectKey projectKey = new ProjectKey(containerId);
                // The returned path is discarded, so the call matters only for the exceptions it
                // can raise before the listing starts; the tracker branch does the same with
                // getFolderPath.
                getCoreService().getProjectPath(projectKey, createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifactsDetailed(
                    projectKey, sfFilters, false, selectedColumnsCollection, artifactListLimit, true, createUserSessionKey(loggedInUser));
            } else {
                TrackerKey trackerKey = new TrackerKey(containerId);
                getCoreService().getFolderPath(trackerKey, createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifactsDetailed(
                    trackerKey, sfFilters, selectedColumnsCollection, artifactListLimit, true, createUserSessionKey(loggedInUser));
            }
            // a result that is exactly at the limit may have been truncated
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit) {
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit ("
                    + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Both detail-list operations share the private paged query; only the marshaler differs, and
     * each builds it with a fresh getUsername(sessionId) lookup.
     */
    @Override
    public ArtifactDetailSoapList getArtifactDetailList(
        String sessionId
        , String trackerId,
        String[] selectedColumns,
        SoapFilter[] filters,
        SoapSortKey[] sortKeys,
        int startIndex,
        int maxRows,
        boolean exceptionIfExpiredCache,
        boolean forceNewQuery)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        ArtifactDetailArrangedList artifactDetailArrangedListPart = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys, startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery,sessionId);
        return (ArtifactDetailSoapList)ArtifactDetailSoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactDetailArrangedListPart);
    }


    @Override
    public ArtifactDetail2SoapList getArtifactDetailList2(
        String sessionId
        , String trackerId,
        String[] selectedColumns,
        SoapFilter[] filters,
        SoapSortKey[] sortKeys,
        int startIndex,
        int maxRows,
        boolean exceptionIfExpiredCache,
        boolean forceNewQuery)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        ArtifactDetailArrangedList artifactDetailArrangedListPart = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys, startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery,sessionId);
        return (ArtifactDetail2SoapList)ArtifactDetail2SoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactDetailArrangedListPart);
    }



    /**
     * Builds one page of a tracker's artifact details. Display names in selectedColumns and
     * sortKeys are first rewritten to member names, sort keys are checked against the selected
     * columns, maxRows is capped by the configured limit, and the full result is taken from the
     * session cache or queried, sorted by sortKeys and sliced from startIndex.
     */
    private ArtifactDetailArrangedList getArtifactDetailList(String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys,
            int startIndex, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Set selectedColumnsCollection = null;

             // The name rewrite and the column set happen only for a non-null trackerId and only
             // when columns or sort keys were given; otherwise selectedColumnsCollection stays
             // null and neither a column restriction nor the sort-key check applies.
             if (trackerId != null) {

                // The id is resolved to a folder key and all its fields are loaded to build the
                // display-name to member-name mapping.
                FolderKey  folderKey =  getCoreService().getFolderKey(trackerId, createUserSessionKey(loggedInUser));
                FieldService fieldService = ServiceUtil.getFieldService();
                FieldDO[] fields = fieldService.getAllFields(folderKey,  createUserSessionKey(loggedInUser));

                // map field display names to their member names in columns and sort keys
                if ((selectedColumns != null && selectedColumns.length != 0
                        || sortKeys != null && sortKeys.length != 0)) {
                    // Rewrites in place, in the caller's array and sort key objects, for fields
                    // that have a member name. Example: a field displayed as "Status" with member
                    // name "status" turns a selected column "Status" into "status", and a sort key
                    // named "Status" becomes "status" too. Names matching only fields without a
                    // member name stay as given.
                    for (FieldDO field : fields) {
                        if (selectedColumns != null && field.getMemberName() != null) {
                            for (int i = 0; i < selectedColumns.length; i++) {
                                if (field.getName().equals(selectedColumns[i])) {
                                    selectedColumns[i] = field.getMemberName();
                                }
                            }
                        }
                        if (field.getMemberName() != null && sortKeys != null) {
                            for (SoapSortKey sortKey : sortKeys) {
                                if (field.getName().equals(sortKey.getName())) {
                                    sortKey.setName(field.getMemberName());
                                }
                            }
                        }
                    }

                    // Built after the rewrite, so the set holds member names where they exist and
                    // duplicate columns collapse into one entry.
                    if (selectedColumns != null) {
                        selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
                    }
                }
            }

            // Runs after the rewrite, so a sort key and a selected column that both name a field
            // by its display name still match.
            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            // Example with a limit of 500: maxRows -1 becomes 500, 1000 becomes 500 and 50 stays
            // 50. With a limit of 0 or less maxRows is left as given, so -1 survives only then;
            // that value later decides whether results are cached.
            if (artifactListLimit > 0) {
                maxRows = maxRows < 0 ? artifactListLimit : Math.min(maxRows, artifactListLimit);
            }


            // Sorting happens on every call, after the cache lookup, so one cached result can
            // serve pages requested with different sort keys.
            SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList = getArtifactDetailsQueryResults(
                    selectedColumnsCollection, sortKeys, maxRows,
                    exceptionIfExpiredCache, forceNewQuery, trackerId, sessionId, filters, loggedInUser);
            ArtifactDetailArrangedList fullArtifactDetailArrangedList = sorteableArtifactDetailArrangedList
                    .getArtifactDetailArrangedList(sortKeys);
            // Slices the sorted result into the requested page, which also records the size of the
            // full list.
            return getArtifactDetailArrangedList(startIndex,
                    maxRows, fullArtifactDetailArrangedList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Every sort key name must be among the selected columns; the check runs only when both are
     * given. Example: sort keys [priority] with selected columns {title} raise SystemFault naming
     * priority, while adding priority to the columns lets it pass.
     */
    private void validateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys) throws SystemFault {
         if(sortKeys != null && selectedColumns !=null)
         {
            String sortKeyName = null;
            for (int i = 0; i <sortKeys.length; i++) {
                sortKeyName = sortKeys[i].getName();

                if(!selectedColumns.contains(sortKeyName))
                {
                   throw new SystemFault(" Can't order by a non selectable column. Add '" + sortKeyName +  "' to selectedColumns");
                }

            }
        }
    }

    /**
     * Returns the full result for this session and tracker, from the cache when a matching entry
     * exists. The tracker's path and fields are loaded and the filters converted on every call,
     * even when the cached result is used, so those lookups' exceptions still surface.
     */
    private SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(Set selectedColumns,
            SoapSortKey[] sortKeys, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId, String sessionId, SoapFilter[] filters, String loggedInUser)
            throws SystemFault, RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException, InvalidSessionFault, InvalidFilterFault, PermissionDeniedException {
       
        SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList = null;
        String cacheName = "SoapOrderedQueryCache";
        // Example: session "s1" and tracker "t1" give the key "s1:t1"; a null trackerId yields
        // "s1:null" through string concatenation.
        String cacheKey = sessionId + ":" + trackerId;
        CacheService cacheService = ServiceUtil.getCacheService();

        TrackerKey trackerKey = new TrackerKey(trackerId);
        getCoreService().getFolderPath(trackerKey, createUserSessionKey(loggedInUser));
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(trackerKey, createUserSessionKey(loggedInUser));
        // This overload of marshalFilters also receives the tracker's fields, unlike the list
        // queries above.
        Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters, fieldDO);

        // The cache holds one entry per session and tracker under a single cache name, so a new
        // query replaces the previous one for that session and tracker.
        if (!forceNewQuery) {
            // A cached entry is reused only if it was built from exactly these filters and
            // selected columns; sort keys are not compared because sorting is applied afterwards.
            // A mismatch is treated like a miss.
            sorteableArtifactDetailArrangedList = (SortableArtifactDetailArrangedList) 
                    cacheService.getCachedObject(cacheName, cacheKey);
            if(sorteableArtifactDetailArrangedList != null && !sorteableArtifactDetailArrangedList.hasExactTheseFiltersAndSelectedColumns(filters, selectedColumns)){
                sorteableArtifactDetailArrangedList = null;
            }
        }
        if (sorteableArtifactDetailArrangedList == null) {
            // With exceptionIfExpiredCache set, a miss raises SystemFault instead of running the
            // query. Because forceNewQuery skips the lookup, setting both flags always ends here.
            if (exceptionIfExpiredCache) {
                throw new SystemFault("The query results does not exist in the system cache.");
            }
            // The result is fetched without sorting or paging; both are applied by
            // getArtifactDetailList.
            ArtifactDetailArrangedList auxiArtifactDetailArrangedList =  getTracker().listArtifactsDetailedArranged(trackerKey, sfFilters, selectedColumns, createUserSessionKey(loggedInUser));

            // The wrapper keeps the sort keys, filters and columns it was built from, which is
            // what the reuse test above compares.
            sorteableArtifactDetailArrangedList = new SortableArtifactDetailArrangedList(sortKeys, filters, selectedColumns, auxiArtifactDetailArrangedList);
            // Only paged requests are cached: after the cap in getArtifactDetailList, maxRows is
            // -1 only when no positive limit is configured and the caller asked for all rows.
            if (maxRows != -1) {
                cacheService.putCachedObject(cacheName, cacheKey, sorteableArtifactDetailArrangedList);
            }
        }

        return sorteableArtifactDetailArrangedList;
    }

    /**
     * Copies rows from startIndex up to but not including startIndex + maxRows, stopping at the
     * end of the list; a negative maxRows copies to the end. Example: 25 rows, startIndex 20 and
     * maxRows 10 give rows 20 to 24 with a full size of 25; startIndex 30 gives an empty page that
     * still reports 25.
     */
    private ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex, int maxRows, ArtifactDetailArrangedList artifactDetailArrangedList) {
        ArtifactDetailArrangedList pagedArtifactDetailArrangedList = new ArtifactDetailArrangedList();
        for (int i = startIndex; ((maxRows < 0) || (i < startIndex + maxRows)) && (i < artifactDetailArrangedList.size()); i++) {
            pagedArtifactDetailArrangedList.add((ArtifactDetailRow)artifactDetailArrangedList.get(i));
        }
        pagedArtifactDetailArrangedList.setFullListSize(artifactDetailArrangedList.size());
        return  pagedArtifactDetailArrangedList;
     }

    /**
     * findArtifacts and findArtifacts2 share the private search and differ only in the list
     * marshaler.
     */
    @Override
    public ArtifactSoapList findArtifacts(
            String sessionId,
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    @Override
    public Artifact2SoapList findArtifacts2(
            String sessionId,
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    /**
     * The query string is validated before the session, so an invalid query is rejected even when
     * the session id is also invalid. A non-empty projectId restricts the search to that one
     * project.
     */
    private ArtifactList findArtifacts(
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments,
            String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        validateString("queryString", queryString);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath[] projectPaths = null;
            // Both null and the empty string skip the project restriction and leave projectPaths
            // null for the search call.
            if (projectId != null && !"".equals(projectId)) {
                // the search takes project paths, so translate the project id
                ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
                // from this point on we perform a single project query
                projectPaths = new ProjectPath[]{projectPath};
            }
            // The cast through Object compiles whatever findSomething is declared to return; at
            // run time the result must be an ArtifactList or a ClassCastException follows. The
            // search runs for the artifact type with searchAttachments passed through.
            return (ArtifactList) (Object) getSearch().findSomething(queryString, ArtifactType.getType(),
                    projectPaths, true, searchAttachments, true, true, createUserSessionKey(loggedInUser));
        } catch (SearchException e) {
            // General search failures and unsearchable-type errors become SystemFault; only query
            // syntax errors keep a fault of their own.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Reads one artifact with artifact VIEW permission, converts it, then hides release ids the
     * caller may not see. The reported and resolved releases are each checked against release VIEW
     * in the release's own project, and a denied one has its id replaced by "--unknown--" after
     * conversion, overwriting the marshaled value. Null release paths leave the ids as converted.
     */
    public ArtifactSoapDO getArtifactData(String sessionId,
                                          String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          // getItemPath resolves the id as an artifact; the VIEW check runs on that path before
          // any data is read.
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          ArtifactSoapDO result = (ArtifactSoapDO)ArtifactSoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          if (releasePath != null) {
              // The release may belong to another project than the artifact, so the project path
              // for the check is derived from the release path itself.
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          // InvalidUsernameException raised anywhere in the try becomes SystemFault rather than
          // IllegalArgumentFault.
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          smLogger.error("Unexpected System Exception", exception);
            
          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * Same as getArtifactData, producing Artifact2SoapDO through its own marshaler with the same
     * release masking.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId,
                                            String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          Artifact2SoapDO result = (Artifact2SoapDO)Artifact2SoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          if (releasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          smLogger.error("Unexpected System Exception", exception);

          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * Same as getArtifactData, producing Artifact3SoapDO through its own marshaler with the same
     * release masking.
     */
    public Artifact3SoapDO getArtifactData3(String sessionId,
                                            String artifactId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {

        try {
          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType(), loggedInUser);
          checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);

          ArtifactKey artifactKey = new ArtifactKey(artifactId);

          ArtifactDO artifactData = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
          Artifact3SoapDO result = (Artifact3SoapDO)Artifact3SoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifactData);

          FolderPath releasePath = artifactData.getReleasePath();
          if (releasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, releasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setReportedReleaseId("--unknown--");
              }
          }

          FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
          if (resolvedReleasePath != null) {
              ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
              if (!getAccessControlService().hasPermission(loggedInUser, projectPath,
                      ReleaseType.CATEGORY_VIEW.VIEW, resolvedReleasePath, new UserSessionKey[]{
                              createUserSessionKey(loggedInUser)})) {
                  result.setResolvedReleaseId("--unknown--");
              }
          }

          return result;
        } catch (InvalidUsernameException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("InvalidUsernameException: ", exception);
          }
          throw new SystemFault(exception);
        } catch (SfSystemException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("SfSystemException: ", exception);
          }
          smLogger.error("Unexpected System Exception", exception);

          throw new SystemFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
              smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (final RuntimeException exception) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", exception);
            }
            smLogger.error("Unexpected Runtime Exception", exception);
            throw exception;
        }
    }

    /**
     * Applies a SOAP artifact update on top of the stored artifact. Title and description are
     * validated and the priority checked before the session. The stored artifact is loaded and
     * cloned, the SOAP values are applied to the clone, and the original decides which permission
     * applies and whether the assignee changed. The comment and one optional attachment are saved
     * with the data in a single service call.
     */
    public void setArtifactData(String sessionId,
            ArtifactSoapDO artifactData,
            String comment,
            String attachmentFileName,
            String attachmentMimeType,
            String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            VersionMismatchFault, IllegalArgumentFault, SystemFault,
            WorkflowViolationFault, DependencyViolationFault,
            PlanningFolderRuleViolationFault, InconsistentFieldValueFault {

        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());

        // The allowed priorities are the values 0 through 5; anything else fails before the
        // session is checked.
        validateChoice("priority",
                new int[]{0,5,4,3,2,1},
                artifactData.getPriority());

        try {

          String loggedInUser = validateTokenAndExactUsername(sessionId);
          ItemPath artifactPath = getItemPath(artifactData.getId(), ArtifactType.getType(), loggedInUser);
          ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
          ArtifactDO originalDO = getTracker()
              .getArtifactData(artifactKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
          // Working on a clone leaves originalDO as loaded for the equality and assignee
          // comparisons below.
          ArtifactDO artifactDO = (ArtifactDO)ArtifactSoapDOMarshaler
              .getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(
                  artifactData, (ArtifactDO)originalDO.clone());
           
          //an unchanged artifact submitted by its creator only needs TrackerType.CATEGORY_CREATE
          //permission on the tracker; otherwise ArtifactType.CATEGORY_EDIT is required on the artifact
          if (artifactDO.equals(originalDO) &&
              loggedInUser.equals(artifactDO.getCreatedBy())){
            // Example: the creator resubmits the artifact unchanged to add a comment or
            // attachment; those travel outside artifactDO, so equality holds and create permission
            // on the tracker folder is enough. Any changed value, or any other user, needs edit
            // permission on the artifact.
            checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
          }             
          else{
            checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
          }

          // If the assignedTo field has changed, make sure the new assignedTo user
          // has edit permission on the artifact.
          try {
            // Example: moving the assignee from userA to userB requires userB to have edit
            // permission on the artifact; clearing the assignee, setting "nobody" or leaving it
            // unchanged skips the check.
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) &&
                !artifactDO.getAssignedTo().equals("nobody") &&
                !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {

              ProjectPath projectPath = artifactDO.getPath().getProjectPath();

              // Check that the assignedTo user can edit the artifact.
              if (!getAccessControlService().hasPermission(artifactDO.getAssignedTo(),
                  projectPath, ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)} ) ) {
                throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " +  artifactDO.getAssignedTo() + ", does not have edit access on the artifact, and cannot be assigned.");
              }
            }
          } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // Wrapping into SfSystemException hands the exception to the outer SfSystemException
            // catch, which turns it into SystemFault; setArtifactData3 and setArtifactData4 report
            // the same case as IllegalArgumentFault.
            throw new SfSystemException(e);
          }

          // Builds the stored-file list from the single attachment's file name, MIME type and file
          // id.
          StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType,
                                                        attachmentFileId, loggedInUser);
          // Data, comment and stored files go to the service together under the caller's session
          // key.
          getTracker().setArtifactDataWithAttachments(artifactDO, comment,
                  storedFiles, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        } catch (VersionMismatchException exception) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("VersionMismatchException: ", exception);
          }
          throw new VersionMismatchFault(exception);
        } catch (NoSuchObjectException exception) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("NoSuchObjectException: ", exception);
          }
          throw new NoSuchObjectFault(exception);
        } catch (ArtifactFieldRequiredException exception) {
          // Missing required values and team assignment rule violations map to
          // IllegalArgumentFault, while workflow, dependency and planning folder violations keep
          // faults of their own.
          if (smLogger.isDebugEnabled()) {
             smLogger.error("ArtifactFieldRequiredException: ", exception);
          }
          throw new IllegalArgumentFault(exception);
        } catch (InvalidUsernameException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidUsernameException: ", e);
          }
          throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("IllegalArgumentException: ", e);
          }
           throw new IllegalArgumentFault(e);
        } catch (CloneNotSupportedException e) {
          // CloneNotSupportedException from originalDO.clone() is reported as SystemFault.
          if (smLogger.isDebugEnabled()) {
             smLogger.error("CloneNotSupportedException: ", e);
          }
           throw new SystemFault(e);
        } catch (SfSystemException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("SfSystemException: ", e);
          }
           throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("FieldValueLengthException: ", e);
          }
           throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidFieldValueException: ", e);
          }
          // Value errors flagged as field-hierarchy type become InconsistentFieldValueFault; all
          // other invalid values become IllegalArgumentFault.
          if (e.isIsFieldHierarchyType()) {
              throw new InconsistentFieldValueFault(e);
          } else {
              throw new IllegalArgumentFault(e);
          }
        } catch (TransitionViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("TransitionViolationException: ", e);
          }
          // Rewrites the hours field names in the service message to the effort names before
          // building the fault. Example: "estimatedHours is required" becomes "estimatedEffort is
          // required". replaceAll takes a regular expression, but neither name contains special
          // characters; messages with neither name keep the exception itself as the fault's cause.
          String errorMsg = e.getMessage();
          if (errorMsg.indexOf("actualHours") > -1 || errorMsg.indexOf("estimatedHours") > -1) {
              errorMsg = errorMsg.replaceAll("actualHours", "actualEffort").replaceAll("estimatedHours", "estimatedEffort");
              throw new WorkflowViolationFault(errorMsg);
          } else {
              throw new WorkflowViolationFault(e);
          }
        } catch (DependencyViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("DependencyViolationException: ", e);
          }
          throw new DependencyViolationFault(e);
        } catch (PlanningFolderRuleViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("PlanningFolderRuleViolationException: ", e);
          }
          throw new PlanningFolderRuleViolationFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("TeamAssignmentRuleViolationException: ", e);
          }
          throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("InvalidTagException: ", e);
          }
          throw new SystemFault(e);
        } catch (PermissionDeniedException e) {
          if (smLogger.isDebugEnabled()) {
             smLogger.error("PermissionDeniedException: ", e);
          }
          throw new PermissionDeniedFault(e);
        }
    }

/**
 * Same flow as setArtifactData, but takes any number of attachments through makeStoredFileDOs; the
 * SOAP artifact type and marshaler are the same as version 1.
 */
@Override
public void setArtifactData2(java.lang.String sessionId,
			ArtifactSoapDO artifactData, java.lang.String comment,
			AttachmentSoapDO[] attachments) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
			IllegalArgumentFault, SystemFault, WorkflowViolationFault,
			DependencyViolationFault, PlanningFolderRuleViolationFault,
			InconsistentFieldValueFault {
		validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());
        
        try {
        	
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The double cast through Object lets ArtifactType.getType() be passed as an ItemType
            // at compile time; it must be one at run time.
            ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
         
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
         
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // Applies the update to a clone so originalDO stays as loaded for the permission and
            // assignee comparisons.
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
            if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
            } else {
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
            }
	
            try {
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                    && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                    if (!getAccessControlService()
                        .hasPermission(artifactDO.getAssignedTo(), projectPath, ArtifactType.CATEGORY_EDIT.EDIT,
                            artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                        throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                            + ", does not have edit access on the artifact, and cannot be assigned.");
                    }
                }
            } catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
					smLogger.error("InvalidUsernameException: ",e);
				}
                // As in setArtifactData, an unknown assignee username reaches the outer
                // SfSystemException catch and becomes SystemFault.
                throw new SfSystemException(e);
            }
            
            // Each AttachmentSoapDO becomes a stored file for the caller before the single update
            // call.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
            getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (VersionMismatchException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ",e);
			}
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ",e);
			}
            throw new NoSuchObjectFault(e);
        } catch (ArtifactFieldRequiredException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("ArtifactFieldRequiredException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("IllegalArgumentException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (CloneNotSupportedException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("CloneNotSupportedException: ",e);
			}
            throw new SystemFault(e);
        } catch (SfSystemException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ",e);
			}
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueLengthException: ",e);
			}
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ",e);
			}
        	if (e.isIsFieldHierarchyType()) {
        	    throw new InconsistentFieldValueFault(e);
        	} else {
        	    throw new IllegalArgumentFault(e);
        	}
        } catch (TransitionViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("TransitionViolationException: ",e);
			}
        	String message = e.getMessage();
        	// Same message rewrite as in setArtifactData; messages without either name keep the
        	// exception itself as the fault's cause.
        	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
        	{
        		message = message.replaceAll("actualHours", "actualEffort")
        		                 .replaceAll("estimatedHours", "estimatedEffort");
        		throw new WorkflowViolationFault(message);
        	}
            throw new WorkflowViolationFault(e);
        } catch (DependencyViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("DependencyViolationException: ",e);
			}
            throw new DependencyViolationFault(e);
        } catch (PlanningFolderRuleViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ",e);
			}
            throw new PlanningFolderRuleViolationFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("TeamAssignmentRuleViolationException: ",e);
			}
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidTagException e){
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidTagException: ",e);
			}
        	throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
        	if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ",e);
			}
			throw new PermissionDeniedFault(e);
		}
        	    
	}

/**
 * Same flow as setArtifactData2 for Artifact2SoapDO, converted with Artifact2SoapDOMarshaler.
 */
@Override
public void setArtifactData3(java.lang.String sessionId,
		Artifact2SoapDO artifactData, java.lang.String comment,
		AttachmentSoapDO[] attachments) throws InvalidSessionFault,
		NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
		IllegalArgumentFault, SystemFault, WorkflowViolationFault,
		DependencyViolationFault, PlanningFolderRuleViolationFault,
		InconsistentFieldValueFault {
	
	validateString("title", artifactData.getTitle());
    validateString("description", artifactData.getDescription());
    validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());
    
    try {
    	
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
     
        ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
     
        ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        ArtifactDO artifactDO = (ArtifactDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
        if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
            checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);
        } else {
            checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT, loggedInUser);
        }

        try {
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                if (!getAccessControlService()
                    .hasPermission(artifactDO.getAssignedTo(), projectPath, ArtifactType.CATEGORY_EDIT.EDIT,
                        artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                    throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                        + ", does not have edit access on the artifact, and cannot be assigned.");
                }
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            // Here an unknown assignee username becomes IllegalArgumentFault directly, unlike
            // versions 1 and 2, which report SystemFault.
            throw new IllegalArgumentFault(e);
        }
        
        StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
        getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (VersionMismatchException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("VersionMismatchException: ",e);
		}
        throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("NoSuchObjectException: ",e);
		}
        throw new NoSuchObjectFault(e);
    } catch (ArtifactFieldRequiredException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("ArtifactFieldRequiredException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidUsernameException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("IllegalArgumentException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (CloneNotSupportedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("CloneNotSupportedException: ",e);
		}
        throw new SystemFault(e);
    } catch (SfSystemException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("SfSystemException: ",e);
		}
        throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("FieldValueLengthException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidFieldValueException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidFieldValueException: ",e);
		}
    	if (e.isIsFieldHierarchyType()) {
    	    throw new InconsistentFieldValueFault(e);
    	} else {
    	    throw new IllegalArgumentFault(e);
    	}
    } catch (TransitionViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TransitionViolationException: ",e);
		}
    	String message = e.getMessage();
    	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
    	{
    		message = message.replaceAll("actualHours", "actualEffort")
    		                 .replaceAll("estimatedHours", "estimatedEffort");
    		throw new WorkflowViolationFault(message);
    	}
        throw new WorkflowViolationFault(e);
    } catch (DependencyViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("DependencyViolationException: ",e);
		}
        throw new DependencyViolationFault(e);
    } catch (PlanningFolderRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PlanningFolderRuleViolationException: ",e);
		}
        throw new PlanningFolderRuleViolationFault(e);
    } catch (TeamAssignmentRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TeamAssignmentRuleViolationException: ",e);
		}
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidTagException e){
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidTagException: ",e);
		}
    	throw new SystemFault(e);
    }
    catch (PermissionDeniedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PermissionDeniedException: ",e);
		}
		throw new PermissionDeniedFault(e);
	}
}

/**
 * Same flow as setArtifactData3 for Artifact3SoapDO. The assignee permission lookup is folded into
 * one condition, and Java's short-circuit && runs it only when the new assignee is non-empty, not
 * "nobody" and different from the stored one.
 */
@Override
public void setArtifactData4(java.lang.String sessionId,
		Artifact3SoapDO artifactData, java.lang.String comment,
		AttachmentSoapDO[] attachments) throws InvalidSessionFault,
		NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
		IllegalArgumentFault, SystemFault, WorkflowViolationFault,
		DependencyViolationFault, PlanningFolderRuleViolationFault,
		InconsistentFieldValueFault {		
	
	validateString("title", artifactData.getTitle());
    validateString("description", artifactData.getDescription());
    validateChoice("priority", new int[]{0,5,4,3,2,1}, artifactData.getPriority());

    
    try {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        ItemPath artifactPath = this.getItemPath(artifactData.getId(), (ItemType) (Object) ArtifactType.getType(), loggedInUser);
        ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
        ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        ArtifactDO artifactDO = (ArtifactDO) Artifact3SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).updateRmiObjectWithSoapObject(artifactData, originalDO.clone());
        // An unchanged artifact saved by its creator needs only the create permission
		if (artifactDO.equals(originalDO) && loggedInUser.equals(artifactDO.getCreatedBy())) {
			checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT,loggedInUser);
		} else {
			checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT,loggedInUser);
		}
		
		// The project path is taken before the assignee test, so it is computed even when no
		// permission lookup follows.
		ProjectPath projectPath = artifactDO.getPath().getProjectPath();

        try {
            if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo())
                && !getAccessControlService().hasPermission(artifactDO.getAssignedTo(), projectPath,
                ArtifactType.CATEGORY_EDIT.EDIT,artifactDO.key(), new UserSessionKey[] {createUserSessionKey(loggedInUser)})) {
                
                	throw new IllegalArgumentFault("artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() 
                            + ", does not have edit access on the artifact, and cannot be assigned.");
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ",e);
			}
            throw new IllegalArgumentFault(e);
        }
        
        StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);
        getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (VersionMismatchException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("VersionMismatchException: ",e);
		}
        throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("NoSuchObjectException: ",e);
		}
        throw new NoSuchObjectFault(e);
    } catch (ArtifactFieldRequiredException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("ArtifactFieldRequiredException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidUsernameException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("IllegalArgumentException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (CloneNotSupportedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("CloneNotSupportedException: ",e);
		}
        throw new SystemFault(e);
    } catch (SfSystemException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("SfSystemException: ",e);
		}
        throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("FieldValueLengthException: ",e);
		}
        throw new IllegalArgumentFault(e);
    } catch (InvalidFieldValueException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidFieldValueException: ",e);
		}
    	if (e.isIsFieldHierarchyType()) {
    	    throw new InconsistentFieldValueFault(e);
    	} else {
    	    throw new IllegalArgumentFault(e);
    	}
    } catch (TransitionViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TransitionViolationException: ",e);
		}
    	String message = e.getMessage();
    	if (message.indexOf("actualHours") > -1 || message.indexOf("estimatedHours") > -1)
    	{
    		message = message.replaceAll("actualHours", "actualEffort")
    		                 .replaceAll("estimatedHours", "estimatedEffort");
    		throw new WorkflowViolationFault(message);
    	}
        throw new WorkflowViolationFault(e);
    } catch (DependencyViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("DependencyViolationException: ",e);
		}
        throw new DependencyViolationFault(e);
    } catch (PlanningFolderRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PlanningFolderRuleViolationException: ",e);
		}
        throw new PlanningFolderRuleViolationFault(e);
    } catch (TeamAssignmentRuleViolationException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("TeamAssignmentRuleViolationException: ",e);
		}
        throw new IllegalArgumentFault(e);
    }
    catch (InvalidTagException e){
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("InvalidTagException: ",e);
		}
    	throw new SystemFault(e);
    }
    catch (PermissionDeniedException e) {
    	if (smLogger.isDebugEnabled()) {
			smLogger.error("PermissionDeniedException: ",e);
		}
		throw new PermissionDeniedFault(e);
	}
	}

    /**
     * Creates an artifact in a tracker from flat arguments with at most one attachment. Title,
     * description and priority are validated before the session, and the caller needs
     * CREATE_ARTIFACT on the tracker. Empty release or planning folder ids become null keys, flex
     * fields are converted to a ValueMap, and no team is set. Workflow and planning folder rule
     * violations become IllegalArgumentFault here, unlike in the set methods.
     */
    @Override
    public ArtifactSoapDO createArtifact(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer, int priority, int estimatedEffort,
        int remainingEffort, boolean autosumming, int points, String assignedUsername,
        String releaseId, String planningFolderId, SoapFieldValues flexFields,
        String attachmentFileName, String attachmentMimeType, String attachmentFileId
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        
        // check mandatory fields
        validateString("title", title);
        validateString("description", description);
        
        // check priority
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);

        try {
            // login and context 
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            // The cast through Object lets the tracker type be passed where a FolderType is
            // declared.
            FolderPath trackerPath = getFolderPath(trackerId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            // stored files
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId, loggedInUser);

            // create artifact
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);
            // The argument after storedFiles, which the private createArtifact fills with tag ids,
            // is null here.
            ArtifactDO artifactData = this.getTracker().createArtifact(trackerKey, planningFolderKey, title, description, group,
                    category, status, customer, priority, estimatedEffort, remainingEffort, autosumming, points,
                    assignedUsername, releaseKey, (ValueMap)FieldValueMapMarshaler.getInstance(createUserSessionKey(loggedInUser)).soapToRmi(flexFields),
                    storedFiles, null, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // The created artifact is returned converted with the version 1 marshaler.
            return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(
                    artifactData);
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ArtifactFieldRequiredException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidFieldValueException: ", e);
            if (e.isIsFieldHierarchyType())
                throw new InconsistentFieldValueFault(e);
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TransitionViolationException: ", e);
            // A workflow violation while creating becomes IllegalArgumentFault, not
            // WorkflowViolationFault as in the set methods.
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidTagValueException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact2
    */
    @Override
    public ArtifactSoapDO createArtifact2(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, String assignedUsername,
        String releaseId, String planningFolderId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        // Delegates to the private createArtifact with autoSummingPoints false and no team or
        // tags. Unlike versions 3 and 4, effort values are passed as given even when autosumming
        // is true.
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, false, assignedUsername, releaseId, planningFolderId,
            null, flexFields, attachments, null, sessionId);
        // The marshaler's session key comes from a second getUsername(sessionId) lookup after the
        // artifact is created.
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact3
    */
    @Override
    public Artifact2SoapDO createArtifact3(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername,
        String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        // When autosumming is on, the supplied effort values are replaced by 0 before creation,
        // and points likewise when autoSummingPoints is on. Example: estimatedEffort 8 and
        // remainingEffort 5 with autosumming true are sent as 0 and 0; points 3 with
        // autoSummingPoints false stays 3.
        if (autosumming) {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        if (autoSummingPoints) {
            points = 0;
        }
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, autoSummingPoints, assignedUsername, releaseId,
            planningFolderId, teamId, flexFields, attachments, null, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#createArtifact4
    */
    @Override
    public Artifact3SoapDO createArtifact4(
        String sessionId, String trackerId, String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername,
        String releaseId, String planningFolderId, String teamId, SoapFieldValues flexFields,
        AttachmentSoapDO[] attachments, String[] tagNames
    ) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {
        // Same zeroing as createArtifact3; this version also passes tag names, which the private
        // method resolves to ids in the tracker's project.
        if (autosumming) {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        if (autoSummingPoints) {
            points = 0;
        }
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group,
            category, status, customer, priority, estimatedEffort, remainingEffort,
            autosumming, points, autoSummingPoints, assignedUsername, releaseId,
            planningFolderId, teamId, flexFields, attachments, tagNames, sessionId);
        return (Artifact3SoapDO) Artifact3SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(
            artifactData);
    }

    /**
     * Shared by createArtifact2, 3 and 4. Checks and conversions match createArtifact version 1,
     * plus an optional team key and tag names resolved to ids. Attachments are turned into stored
     * files before the project and tags are resolved, so a tag error is raised after that step has
     * run.
     */
    private ArtifactDO createArtifact(String trackerId,
        String title, String description,
        String group, String category, String status, String customer,
        int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
        int points, boolean autoSummingPoints, String assignedUsername, String releaseId,
        String planningFolderId, String teamId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames,
        String sessionId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault, 
        InconsistentFieldValueFault {

        // check mandatory fields
        validateString("title", title);
        validateString("description", description);

        // check priority
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);

        try {
            // login and context
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            FolderPath trackerPath = getFolderPath(trackerId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            // stored files
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, loggedInUser);

            // create artifact
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);
            // Empty release, planning folder and team ids each become null keys; non-empty ones
            // are wrapped without further checks here.
            TeamKey teamKey = isStrEmpty(teamId) ? null : new TeamKey(teamId);

            // Tag names are resolved within the tracker's own project, whose key is found from the
            // tracker path and passed to TagSoapUtil by guid.
            ProjectPath projectPath = trackerPath.getProjectPath();
            ProjectKey projectKey = this.getCoreService().getProjectKey(projectPath, new UserSessionKey[]{createUserSessionKey(
                loggedInUser)});
            String projectId = projectKey.getGuid();
            Set<String> tagIds = TagSoapUtil.convertTagNamesToIds(createUserSessionKey(loggedInUser), projectId,
                tagNames);

            // The service receives the team key, the autoSummingPoints flag and the tag id set in
            // addition to the version 1 arguments.
            return this.getTracker().createArtifact(trackerKey, planningFolderKey, teamKey, title, description, group, category, status,
                customer, priority, estimatedEffort, remainingEffort, autosumming, points, autoSummingPoints,
                assignedUsername, releaseKey,
                (ValueMap) FieldValueMapMarshaler.getInstance(createUserSessionKey(loggedInUser)).soapToRmi(flexFields),
                storedFiles, tagIds, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ArtifactFieldRequiredException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("IllegalArgumentException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidFieldValueException: ", e);
            if (e.isIsFieldHierarchyType())
                throw new InconsistentFieldValueFault(e);
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TransitionViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (TeamAssignmentRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("TeamAssignmentRuleViolationException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (InvalidTagException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidTagValueException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PermissionDeniedException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#moveArtifact(String, String, String, String)
    */
    @Override
    public ArtifactSoapDO moveArtifact(
        String sessionId, String artifactId, String targetFolderId, String newAssignee
    ) throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {

        // Both move variants share moveArtifactData and differ only in the marshaler applied to
        // the moved artifact.
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId)))
            .rmiToSoap(newArtifact);
    }

    /**
    * Move an artifact to another tracker and return the moved artifact.
    *
    * @param sessionId the SOAP session ID
    * @param artifactId the ID of the artifact to move
    * @param targetFolderId the ID of the new tracker
    * @param newAssignee the new assignee of the artifact
    * @return the moved artifact.
    */
    @Override
    public Artifact2SoapDO moveArtifact2(
        String sessionId, String artifactId, String targetFolderId, String newAssignee
    ) throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(createUserSessionKey(getUsername(sessionId)))
            .rmiToSoap(newArtifact);
    }

    /**
     * A move is checked as a delete from the source plus a create in the target: the caller needs
     * artifact DELETE on the artifact and CREATE_ARTIFACT on the target tracker, both checked
     * before the service call.
     */
    private ArtifactDO moveArtifactData(String artifactId, String targetFolderId,
        String newAssignee, String sessionId)
        throws InvalidSessionFault, PermissionDeniedFault, 
            NoSuchObjectFault, SystemFault, IllegalArgumentFault, 
            PlanningFolderRuleViolationFault {
        try {
            // permission to delete the artifact from its current tracker
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, (ItemType) (Object) ArtifactType.getType(), loggedInUser);
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE, loggedInUser);

            // permission to create an artifact in the target tracker
            FolderPath trackerPath = getFolderPath(targetFolderId, (FolderType) (Object) TrackerType.getType(), loggedInUser);
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT, loggedInUser);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);
            // newAssignee goes to the service unchanged.
            return this.getTracker().moveArtifact(artifactKey, trackerKey, newAssignee, new UserSessionKey
                []{createUserSessionKey(loggedInUser)});
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("InvalidUsernameException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            // An ObjectAlreadyExistsException from the move becomes PermissionDeniedFault, and
            // NoSuchObjectException becomes IllegalArgumentFault rather than NoSuchObjectFault.
            if (smLogger.isDebugEnabled())
                smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new IllegalArgumentFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("PlanningFolderRuleViolationException: ", e);
            throw new PlanningFolderRuleViolationFault(e);
        }
    }

    /* (non-Javadoc)
    * @see com.galroto.ce.soap60.webservices.tracker.ITrackerAppSoap#deleteArtifact(String, String)
    */
    @Override
    public void deleteArtifact(String sessionId, String artifactId) throws InvalidSessionFault, 
        NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Requires artifact DELETE on the artifact's item path before deleting by key.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, (ItemType) (Object) ArtifactType.getType(), loggedInUser);
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE, loggedInUser);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            this.getTracker().deleteArtifact(artifactKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", e);
            throw new PermissionDeniedFault(e);
        }
    }

    // JAVADOCS INHERITED
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(
        String sessionId, String trackerId) throws InvalidSessionFault,
        NoSuchObjectFault, SystemFault {

        // Turns the caller's allowed transitions into rows of status names. getTransactionDataList
        // fills two maps as it works: status value id to value name, and required-field id to
        // field name. An empty or null list gives a zero-length row array, which is also the
        // result when the caller lacks edit permission.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        Map<String, String> possibleReqFieldIdToNameMap = new HashMap<String, String>();
        Map<String, String> fieldValueMap = new HashMap<String, String>();

        List<TransitionData> transitionsList = getTransactionDataList(
                loggedInUser, trackerId, possibleReqFieldIdToNameMap,
                fieldValueMap);

        WorkflowTransitionSoapRow[] transactionRows;
        if (transitionsList != null && !transitionsList.isEmpty()) {

            transactionRows = new WorkflowTransitionSoapRow[transitionsList.size()];
            for (int i = 0; i < transitionsList.size(); i++) {
                TransitionData inRow = transitionsList.get(i);
                WorkflowTransitionSoapRow row = new WorkflowTransitionSoapRow();
                // The from name is looked up by the from value's id; an id that is not a status
                // value of this tracker maps to null.
                row.setFromStatusName(fieldValueMap.get(inRow.getFromValue()));
                row.setToStatusName(inRow.getToValueName());
                row.setDisplayOrder(inRow.getDisplayOrder());
                // Required field ids are translated one by one; an id missing from the map leaves
                // null at that position.
                String[] requiredFieldNames = new String[inRow
                        .getRequiredFields().length];
                String[] requiredFieldIds = inRow.getRequiredFields();
                for (int j = 0; j < requiredFieldIds.length; j++) {
                    String fieldId = inRow.getRequiredFields()[j];
                    requiredFieldNames[j] = possibleReqFieldIdToNameMap
                            .get(fieldId);
                }
                row.setRequiredFields(requiredFieldNames);
                transactionRows[i] = row;
            }
        } else {
            transactionRows = new WorkflowTransitionSoapRow[0];
        }

        WorkflowTransitionSoapList reply = new WorkflowTransitionSoapList();
        reply.setDataRows(transactionRows);
        return (reply);
    }

    // JAVADOCS INHERITED
    public WorkflowTransition2SoapList getAllowedWorkflowTransitionList2(
        String sessionId, String trackerId) throws InvalidSessionFault,
        NoSuchObjectFault, SystemFault {

        // Same rows as getAllowedWorkflowTransitionList plus hidden fields.
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        Map<String, String> possibleReqFieldIdToNameMap = new HashMap<String, String>();
        Map<String, String> fieldValueMap = new HashMap<String, String>();

        List<TransitionData> transitionsList = getTransactionDataList(
                loggedInUser, trackerId, possibleReqFieldIdToNameMap,
                fieldValueMap);

        WorkflowTransition2SoapRow[] transactionRows;
        if (transitionsList != null && !transitionsList.isEmpty()) {

            transactionRows = new WorkflowTransition2SoapRow[transitionsList.size()];
            for (int i = 0; i < transitionsList.size(); i++) {
                TransitionData inRow = transitionsList.get(i);
                WorkflowTransition2SoapRow row = new WorkflowTransition2SoapRow();
                row.setFromStatusName(fieldValueMap.get(inRow.getFromValue()));
                row.setToStatusName(inRow.getToValueName());
                row.setDisplayOrder(inRow.getDisplayOrder());
                String[] requiredFieldNames = new String[inRow
                        .getRequiredFields().length];
                String[] requiredFieldIds = inRow.getRequiredFields();
                for (int j = 0; j < requiredFieldIds.length; j++) {
                    String fieldId = inRow.getRequiredFields()[j];
                    requiredFieldNames[j] = possibleReqFieldIdToNameMap
                            .get(fieldId);
                }
                row.setRequiredFields(requiredFieldNames);

                // Hidden field ids use the same map, but an id it lacks keeps the raw id instead
                // of null, and a null hidden list stays null. Example: hidden ids [f1, f9] with
                // only f1 mapped to "Severity" give ["Severity", "f9"].
                String[] hiddenFieldIds = inRow.getHiddenFields();
                String[] hiddenFieldNames = hiddenFieldIds == null ? null
                        : new String[hiddenFieldIds.length];
                if (hiddenFieldNames != null) {
                    for (int j = 0; j < hiddenFieldIds.length; j++) {
                        String fieldId = hiddenFieldIds[j];
                        hiddenFieldNames[j] = possibleReqFieldIdToNameMap
                                .containsKey(fieldId) ? possibleReqFieldIdToNameMap
                                .get(fieldId) : fieldId;
                    }
                }
                row.setHiddenFields(hiddenFieldNames);
                transactionRows[i] = row;
            }
        } else {
            transactionRows = new WorkflowTransition2SoapRow[0];
        }

        WorkflowTransition2SoapList reply = new WorkflowTransition2SoapList();
        reply.setDataRows(transactionRows);
        return (reply);
    }

    /**
     * Requires general edit permission on artifacts in the tracker; without it an empty list is
     * returned, not a fault. Otherwise the tracker's "status" field is loaded and, for each of its
     * values in order, the transitions allowed from that value for the caller's roles are
     * appended, followed by those from TransitionConstants.WILDCARD_VALUE_NEW. The two maps are
     * filled as side effects for the row builders.
     */
    private List<TransitionData> getTransactionDataList(String loggedInUser,
            String trackerId, Map<String, String> possibleReqFieldIdToNameMap,
            Map<String, String> fieldValueMap) throws NoSuchObjectFault,
            InvalidSessionFault, SystemFault {
        FieldService fieldService = null;
        RoleKey[] userRoles = null;
        // The tracker path is resolved before the permission test; its project path scopes both
        // that check and the role lookup.
        FolderPath trackerPath = getFolderPath(trackerId, loggedInUser);
        boolean hasEditPermission = false;
        try {
            hasEditPermission = getAccessControlService().hasGeneralPermission(
                    loggedInUser, trackerPath.getProjectPath(), ArtifactType.CATEGORY_EDIT.EDIT,
                    trackerPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        if (!hasEditPermission) {
            return new ArrayList<TransitionData>();
        }

        fieldService = ServiceUtil.getFieldService();
        TrackerKey trackerKey = new TrackerKey(trackerId);

        FieldDO statusField = null;
        try {
            // The status field is found by the name "status" within the tracker.
            statusField = fieldService.getFieldData(trackerKey, "status",
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // Roles include those granted through the user's groups, so transitions open to a group
        // role are listed too.
        userRoles = getRoleKeys(loggedInUser, trackerPath.getProjectPath());

        List<TransitionData> allowedTransitions = null;
        FieldValueDO[] fieldValues = statusField.getFieldValues();
        // Example: status values Open and Closed give the transitions from Open, then those from
        // Closed, then those from the new-artifact wildcard. The first returned list becomes the
        // accumulator, so the list object returned for the first value is appended to.
        for (int i = 0; i < fieldValues.length; i++) {
            if (fieldValueMap != null) {
                fieldValueMap.put(fieldValues[i].getId().getGuid(),
                        fieldValues[i].getValue());
            }
            List<TransitionData> allowedTrans = null;
            try {
                // hasEditPermission is true at this point because the false case returned earlier.
                allowedTrans = fieldService.listAllowedTransitions(statusField
                        .key(), fieldValues[i].key(), userRoles,
                        hasEditPermission, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }

            if (allowedTransitions == null) {
                allowedTransitions = allowedTrans;
            } else {
                allowedTransitions.addAll(allowedTrans);
            }
        }

        List<TransitionData> newTransitions = null;
        try {
            newTransitions = fieldService.listAllowedTransitions(statusField
                    .key(), TransitionConstants.WILDCARD_VALUE_NEW, userRoles,
                    hasEditPermission, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // With no status values the accumulator is still null, so the wildcard transitions become
        // the whole result.
        if (allowedTransitions == null) {
            allowedTransitions = newTransitions;
        } else {
            allowedTransitions.addAll(newTransitions);
        }

        // Maps each possible required field's NamedValue name to its value; the row builders look
        // these up by the required and hidden field ids in each transition.
        if (possibleReqFieldIdToNameMap != null) {
            NamedValue[] possibleTransitionRequiredFields = null;
            try {
                possibleTransitionRequiredFields = fieldService
                        .listPossibleTransitionRequiredFields(trackerKey, true,
                                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
            for (int i = 0; i < possibleTransitionRequiredFields.length; i++) {
                NamedValue possibleReqField = possibleTransitionRequiredFields[i];
                possibleReqFieldIdToNameMap.put(possibleReqField.getName(),
                        possibleReqField.getValue());
            }
        }

        return allowedTransitions;
    }

    /**
     * Collects the role keys the user holds in the project, plus the roles granted in that project
     * to each group of the user.
     */
    private RoleKey[] getRoleKeys(String loggedInUser, ProjectPath prjPath)
        throws InvalidSessionFault, SystemFault {
        RoleKey[] userRoles;
        RBACService rbacApi = getRbac();
        // Starts from the roles held directly in the project; group roles are appended to this
        // same list, so a role held both directly and through a group appears twice.
        RoleList userRoleList = rbacApi
                .listRolesByUser(loggedInUser, prjPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        try {
            GroupList userGroupResult = ServiceUtil.getGroupService().getUserGroups(
                    loggedInUser, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Groups with no roles in the project add nothing.
            if (userGroupResult.size() > 0) {
                Iterator iter = userGroupResult.iterator();
                while (iter.hasNext()) {
                    GroupRow userGroupRow = (GroupRow) iter.next();
                    GroupKey groupId = userGroupRow.getId();
                    // Roles are listed per group within the same project path as the user's own
                    // roles.
                    RoleList groupRoleList = rbacApi.listRolesByGroup(groupId, prjPath, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                    if (groupRoleList.size() > 0) {
                        userRoleList.addAll(groupRoleList);
                    }
                }
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        // Copies the role ids in list order, duplicates included.
        userRoles = new RoleKey[userRoleList.size()];
        for (int i = 0; i < userRoleList.size(); i++) {
            RoleRow row = (RoleRow) userRoleList.get(i);
            userRoles[i] = row.getId();
        }
        return userRoles;
    }

    // JAVADOCS INHERITED
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, WorkflowViolationFault, SystemFault {

        // Copies the source tracker's workflow only if the destination can express it. Admin
        // rights are required on both trackers. Every role named in a source transition must exist
        // by title among the destination project's roles plus the global roles, and every field
        // required by a source transition must exist by name among the destination's possible
        // required fields; the first gap raises WorkflowViolationFault naming it. Matching is by
        // name and title, not id.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);
        FolderPath dstTrackerPath = getFolderPath(dstTrackerId, loggedInUser);
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        checkPermission(dstTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        TrackerKey srcTrackerKey = new TrackerKey(srcTrackerId);
        TrackerKey dstTrackerKey = new TrackerKey(dstTrackerId);
        try {

            FieldService fieldService = ServiceUtil.getFieldService();

            Set srcRoleNames = new HashSet();
            Set srcFieldIds = new HashSet();
            // Transitions are read from the source tracker's "status" field.
            FieldDO status = fieldService.getFieldData(srcTrackerKey,
                    "status", new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            List<TransitionData> transitions = fieldService
                    .listTransitions(status.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // Collects role names and required field ids across all source transitions; the sets
            // drop repeats, and null role names are skipped.
            for (int i = 0; i < transitions.size(); i++) {
                TransitionData row = transitions.get(i);
                com.galroto.ctf.dataobject.field.NamedValue[] roleNameValues = row.getRoles();
                if (roleNameValues != null) {
                    for (int j = 0; j < roleNameValues.length; j++) {
                        com.galroto.ctf.dataobject.field.NamedValue roleNameValue = roleNameValues[j];
                        if (roleNameValue.getValue() != null) {
                            srcRoleNames.add(roleNameValue.getValue());
                        }
                    }
                }

                String[] fields = row.getRequiredFields();
                if (fields != null) {
                    for (int j = 0; j < fields.length; j++) {
                        String field = fields[j];
                        srcFieldIds.add(field);
                    }
                }
            }

            RBACService rbac = getRbac();

            Set dstRoleNames = new HashSet();
            // Destination role titles come from the project's roles with the roles of type
            // "Global" appended.
            RoleList dstRoles = rbac.listRolesByProject(dstTrackerPath.getProjectPath(), false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            RoleList globalRoleList = rbac.listRolesByType("Global", new UserSessionKey[] { createUserSessionKey(
							loggedInUser) });
					if (!globalRoleList.isEmpty()) {
						dstRoles.addAll(globalRoleList);
					}

            for (int i = 0; i < dstRoles.size(); i++) {
                RoleRow roleRow = (RoleRow) dstRoles.get(i);
                dstRoleNames.add(roleRow.getTitle());
            }

            // Example: a source transition limited to a role titled "Developer" fails with
            // "Missing role 'Developer' in" plus the destination id when neither the destination
            // project nor the global roles have that title.
            Iterator it = srcRoleNames.iterator();
            while (it.hasNext()) {
                String srcRoleName = (String) it.next();
                if (!dstRoleNames.contains(srcRoleName)) {
                    throw new WorkflowViolationFault("Missing role '"
                            + srcRoleName + "' in " + dstTrackerId);
                }
            }

            // Source field ids are mapped to names through the source tracker's own list of
            // possible required fields; the destination list is reduced to a set of names.
            NamedValue[] srcFields = fieldService
                    .listPossibleTransitionRequiredFields(srcTrackerKey, true,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            Map srcFieldIdToNameMap = new HashMap();
            for (int i = 0; i < srcFields.length; i++) {
                NamedValue srcField = srcFields[i];
                srcFieldIdToNameMap.put(srcField.getName(), srcField.getValue());
            }

            NamedValue[] dstFields = fieldService
                    .listPossibleTransitionRequiredFields(dstTrackerKey, true,
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            Set dstFieldNames = new HashSet();
            for (int i = 0; i < dstFields.length; i++) {
                NamedValue dstField = dstFields[i];
                dstFieldNames.add(dstField.getValue());
            }

            // A source field id absent from the source map gives a null name, which also fails and
            // prints null in the message. Example: a required field named "Severity" in the source
            // with no field of that name in the destination raises "Missing field name 'Severity'
            // in" plus the destination id.
            it = srcFieldIds.iterator();
            while (it.hasNext()) {
                String srcFieldId = (String) it.next();
                String srcFieldName = (String) srcFieldIdToNameMap
                        .get(srcFieldId);
                if (srcFieldName == null
                        || !dstFieldNames.contains(srcFieldName)) {
                    throw new WorkflowViolationFault("Missing field name '"
                            + srcFieldName + "' in " + dstTrackerId);
                }
            }

            // Reached only after all role and field checks pass.
            fieldService.copyWorkflowTransitions(srcTrackerKey, dstTrackerKey,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Clones a tracker within its own project. Admin rights on the source are the one permission
     * checked before the service call. destTrackerTitle is passed for two consecutive arguments of
     * cloneTracker, and the result is returned in the Tracker2 shape.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId,
            String destTrackerTitle, String destTrackerDescription)
    throws InvalidSessionFault, NoSuchObjectFault,
    PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);

        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        ProjectPath projectPath = srcTrackerPath.getProjectPath();
        // The clone is created under the project key derived from the source tracker's path.
        ProjectKey projectKey = getCoreService().getProjectKey(projectPath,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        TrackerDO rmiDO = null;

        try {
            rmiDO = getTracker().cloneTracker(projectKey,
                    new TrackerKey(srcTrackerId), destTrackerTitle,
                    destTrackerTitle, destTrackerDescription,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        }  catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(
                rmiDO);
    }

    /**
     * Clones a tracker into another project. Without project admin permission on the
     * destination project, tracker admin permission there and a matching role list are required.
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId,
            String destProjectId, String destTrackerTitle, String destTrackerDescription)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
    WorkflowViolationFault, ObjectAlreadyExistsFault, SystemFault {

        // Requires admin rights on the source tracker. On the destination, project admin is
        // enough; if that check fails, the caller may still proceed with tracker admin rights on
        // the destination's tracker application folder, after TrackerSoapUtil.isRoleList runs
        // against the source tracker and destination project.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);
        ProjectPath destProjectPath = getProjectPath(destProjectId, loggedInUser);

        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        try {
            // PermissionDeniedFault is caught here as a decision, not an error: it switches to the
            // fallback checks below, whose faults are not caught.
            checkPermission(destProjectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        } catch (PermissionDeniedFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedFault: ", e);
            }
            checkPermission(TrackerApplication.getApplicationFolder(destProjectPath),
                    TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // check for target project role list
            TrackerSoapUtil.isRoleList(srcTrackerId, destProjectPath, createUserSessionKey(loggedInUser));
        }

        TrackerDO rmiDO = null;

        try {
            // As in cloneTracker, destTrackerTitle fills two consecutive arguments.
            rmiDO = getTracker().cloneTrackerAcrossProject(new ProjectKey(destProjectId),
                    new TrackerKey(srcTrackerId), destTrackerTitle, destTrackerTitle,
                    destTrackerDescription, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

        }  catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Resolves both artifact ids, then applies the same permission rule as removal: the caller
     * must view both artifacts and edit at least one. RBAC permission exceptions, unknown
     * usernames and planning folder rule violations all become SystemFault.
     */
    @Override
    public void createArtifactDependency(String sessionId, String originId,
			String targetId, String desc) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
			DependencyViolationFault, SystemFault {

		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ArtifactKey originKey = new ArtifactKey(originId);
			ArtifactKey targetKey = new ArtifactKey(targetId);

			// Both getItemPath results are discarded; the calls serve as lookups of the two ids
			// before permissions are evaluated.
			getItemPath(originId, loggedInUser);
			getItemPath(targetId, loggedInUser);
			// Creation applies the same view-both, edit-one rule as removeArtifactDependency.
			if (!checkPermissionForRemoveDependency(createUserSessionKey(loggedInUser), loggedInUser, originKey, targetKey)) {
				throw new PermissionDeniedFault(
						"Does not have permission to create dependency");
			}

			getTracker().createOrEditDependency(originKey, targetKey, desc,
					new UserSessionKey[] {createUserSessionKey(loggedInUser)});
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (DependencyViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("DependencyViolationException: ", e);
			}
			throw new DependencyViolationFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			// RBAC permission exceptions from the service become SystemFault here, not
			// PermissionDeniedFault.
			throw new SystemFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			throw new SystemFault(e);
		} catch (PlanningFolderRuleViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/**
	 * Returns true when the user can view both artifacts and edit at least one. A view check is
	 * skipped for an artifact the user can edit, since edit counts as view here. Example: edit on
	 * origin and view-only on target gives true; view on both without edit gives false; edit on
	 * target without view of origin gives false.
	 */
	private boolean checkPermissionForRemoveDependency(UserSessionKey sessionKey,
			String username, ArtifactKey originKey, ArtifactKey targetKey)
			throws InvalidUsernameException {

		boolean originEdit = getAccessControlService().hasPermission(username,
				ArtifactType.CATEGORY_EDIT.EDIT, originKey,
				new UserSessionKey[] { sessionKey });
		boolean originView = originEdit
				|| getAccessControlService().hasPermission(username,
						ArtifactType.CATEGORY_VIEW.VIEW, originKey,
						new UserSessionKey[] { sessionKey });
		boolean targetEdit = getAccessControlService().hasPermission(username,
				ArtifactType.CATEGORY_EDIT.EDIT, targetKey,
				new UserSessionKey[] { sessionKey });
		boolean targetView = targetEdit
				|| getAccessControlService().hasPermission(username,
						ArtifactType.CATEGORY_VIEW.VIEW, targetKey,
						new UserSessionKey[] { sessionKey });
		return originView && targetView && (originEdit || targetEdit);
	}

	@Override
	public void removeArtifactDependency(String sessionId, String originId,
			String targetId) throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, WorkflowViolationFault,
			DependencyViolationFault, NoSuchRelationshipFault, SystemFault {

		// Same id resolution and permission rule as createArtifactDependency; a missing dependency
		// between the two becomes NoSuchRelationshipFault.
		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ArtifactKey originKey = new ArtifactKey(originId);
			ArtifactKey targetKey = new ArtifactKey(targetId);

			getItemPath(originId, loggedInUser);
			getItemPath(targetId, loggedInUser);
			if (!checkPermissionForRemoveDependency(createUserSessionKey(loggedInUser), loggedInUser, originKey, targetKey)) {
				throw new PermissionDeniedFault(
						"Does not have permission to remove dependency");
			}

			getTracker().removeDependency(originKey, targetKey,
					new UserSessionKey[] {createUserSessionKey(loggedInUser)});
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			throw new NoSuchRelationshipFault(e);
		} catch (InvalidUsernameException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidUsernameException: ", e);
			}
			throw new SystemFault(e);
		}
	}


	// NoSuchObjectFault is thrown if any of the input artifact ids are invalid.
	@Override
	public void setArtifactRank(String sessionId, String planningFolderId,
			String artfToRankId, String artfBeforeId, String artfAfterId)
			throws NoSuchObjectFault, IllegalArgumentFault,
			InvalidSessionFault, PermissionDeniedFault, SystemFault,
			InvalidRankFault {

		// Ranks an artifact in a planning folder relative to artfBeforeId, artfAfterId or both.
		// The caller needs VIEW on each artifact named and admin rights on the project's planning
		// application folder, and validateMove must accept the neighbours. Checks run in that
		// order, so a permission failure on a neighbour is reported before the move is validated.
		try {
			validateString("planningFolderId", planningFolderId);
			validateString("artfToRankId", artfToRankId);
			// At least one neighbour id is required; either may be null on its own.
			if(artfAfterId == null && artfBeforeId == null)
				throw new InvalidRankFault("Both artifacts before and artifact after can not be null");
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			ItemPath artifactToRankPath = getItemPath(artfToRankId,
					ArtifactType.getType(), loggedInUser);
			checkPermission(artifactToRankPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);
			ArtifactKey artifactBeforeKey = null;
			ArtifactKey artifactAfterKey = null;

			// Each given neighbour is resolved as an artifact and needs VIEW; its key is built
			// only after that check.
			if (artfBeforeId != null) {
				ItemPath artifactBeforePath = getItemPath(artfBeforeId,
						ArtifactType.getType(), loggedInUser);
				checkPermission(artifactBeforePath,
						ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);
				artifactBeforeKey = new ArtifactKey(artfBeforeId);
			}

			if (artfAfterId != null) {
				ItemPath artifactAfterPath = getItemPath(artfAfterId,
						ArtifactType.getType(), loggedInUser);
				checkPermission(artifactAfterPath,
						ArtifactType.CATEGORY_VIEW.VIEW, loggedInUser);
				artifactAfterKey = new ArtifactKey(artfAfterId);
			}

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);
			// Admin rights are checked on the planning application folder of the planning folder's
			// project, not on the planning folder itself.
			ProjectPath projectPath = planningFolderPath.getProjectPath();
			FolderPath appFolderPath = PlanningApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					PlanningAppFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
			// validateMove returns false only when one of the artifacts cannot be loaded; its
			// other objections arrive as InvalidRankFault directly.
			if(!validateMove(createUserSessionKey(loggedInUser), new ArtifactKey(artfToRankId), 
					artifactBeforeKey, artifactAfterKey, planningFolderPath.getFolderPathString(), loggedInUser))
				throw new InvalidRankFault("exiting relationship between artifacts prevent setting the rank");
			// The ranked artifact's key is rebuilt from its id; neighbour keys stay null when not
			// given.
			getTracker().setArtifactRank(
					new ArtifactKey(artfToRankId),
					artifactBeforeKey,
					artifactAfterKey,
					new PlanningFolderKey(planningFolderId),
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		} catch (NoSuchObjectException ex) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", ex);
			}
				throw new NoSuchObjectFault(ex);
		} catch (InvalidRankException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidRankException: ", e);
			}
				throw new InvalidRankFault(e);
		}
	}

	/**
	 * Validates that the ranking makes sense before it is done. If nonsensical
	 * relationships already exist, an error is generated.
	 * 
	 * Valid move in same project in this planningfolder Valid move if any of
	 * before and after artifacts are in not in same planning folder
	 */
	private boolean validateMove(UserSessionKey sessionKey,
			ArtifactKey artfToRankId, ArtifactKey artfBeforeId,
			ArtifactKey artfAfterId, String planningFolderPath, String loggedInUser) throws InvalidRankFault, InvalidSessionFault, NoSuchObjectFault {
		// Requires each given neighbour to be in the ranked artifact's project and to share its
		// parent status in this planning folder. getParentKeyIfArtifactSeenAsAChildInPf returns a
		// parent key or null, and the two checks per neighbour together demand equal results: both
		// null, or the same key. Example: the ranked artifact is a child of P; a neighbour that is
		// also a child of P passes, while a top-level neighbour or a child of Q raises
		// InvalidRankFault.
		try {
			ArtifactDO artfToRank = getTracker().getArtifactData(
					artfToRankId, new UserSessionKey[] { sessionKey });
			ArtifactKey parentForArtfToRank = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
					artfToRank, planningFolderPath, loggedInUser);
			if(artfBeforeId != null) {
				ArtifactDO artfBefore = getTracker().getArtifactData(
						artfBeforeId, new UserSessionKey[] { sessionKey });
				// Project ids are compared with equals; a neighbour from another project fails
				// with "can not rank using aliens".
				if(!artfBefore.getProjectId().equals(artfToRank.getProjectId()))
					throw new InvalidRankFault("can not rank using aliens");
				ArtifactKey parentForArtfBefore = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
						artfBefore, planningFolderPath, loggedInUser);
				if(parentForArtfBefore != null && !parentForArtfBefore.equals(
						parentForArtfToRank))
					throw new InvalidRankFault("the artifact can not ranked using the " +
							"artifact before specified: one is a child and not the other");
				if( parentForArtfBefore == null && 
						parentForArtfToRank != null)
					throw new InvalidRankFault("the artifact can not ranked using the " +
					"artifact before specified: one is a child and not the other");
			}
			if(artfAfterId != null) {
				ArtifactDO artfAfter = getTracker().getArtifactData(
						artfAfterId, new UserSessionKey[] { sessionKey });
				if(!artfAfter.getProjectId().equals(artfToRank.getProjectId()))
					throw new InvalidRankFault("can not rank using aliens");
				ArtifactKey parentForArtfAfter = getParentKeyIfArtifactSeenAsAChildInPf(sessionKey,
						artfAfter, planningFolderPath, loggedInUser);
				if(parentForArtfAfter != null && !parentForArtfAfter.equals(
						parentForArtfToRank))
					throw new InvalidRankFault("the artifact can not ranked using the " +
							"artifact after specified: one is a child and not the other");
				if( parentForArtfAfter == null && 
						parentForArtfToRank != null)
					throw new InvalidRankFault("the artifact can not ranked using the " +
					"artifact after specified: one is a child and not the other");
			}
			return true;
		}catch(NoSuchObjectException ex) {
			// A missing artifact turns into false, which setArtifactRank reports as
			// InvalidRankFault.
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", ex);
			}
			return false;
		}
	}
	
	/**
	 * Returns the parent's key when the artifact has a parent whose planning folder is the given
	 * folder or lies beneath it; otherwise null. The test is equality or containment of the folder
	 * path followed by a dot, so for "A.B" a parent in "A.B" or "A.B.C" matches but one in "A.BC"
	 * does not.
	 */
	private ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(
			UserSessionKey sessionKey, ArtifactDO artifactDO,
			String planningFolderPath, String loggedInUser) throws NoSuchObjectFault, InvalidSessionFault, NoSuchObjectException {
		ArtifactDO parent = getTracker().getArtifactParent(artifactDO.key(), 
				new UserSessionKey[] { sessionKey });
		if(parent != null) {
			// Artifacts without a parent, or whose parent has no planning folder, count as top
			// level and yield null.
			PlanningFolderKey parentPlanningFolderKey = parent.getPlanningFolderId();
			if (parentPlanningFolderKey != null) {
				String parentFolderPath = getFolderPath(parentPlanningFolderKey.getGuid(), loggedInUser).getFolderPathString();
				if(parentFolderPath.equals(planningFolderPath) || parentFolderPath.contains(planningFolderPath + "."))
					return parent.key();
			}
		}
		return null;
	}


    @Override
    public ArtifactDependencySoapList getChildDependencyList(String sessionId,
			String artifactId) throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, WorkflowViolationFault, SystemFault {

		// Reads the artifact's child dependencies after a VIEW check. A
		// NoSuchRelationshipException is read as having no dependencies and returns an empty list
		// rather than a fault.
		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ItemPath artifactPath = getItemPath(artifactId,
					ArtifactType.getType(), loggedInUser);
			checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);

			ArtifactKey artifactKey = new ArtifactKey(artifactId);

			ArtifactDependencyList rmiList = getTracker()
					.getChildDependencyList(
							artifactKey,
							true,
							false,
							new UserSessionKey[] {createUserSessionKey(loggedInUser)});

			ArtifactDependencySoapList soapList = (ArtifactDependencySoapList) ArtifactDependencySoapListMarshaler
					.getInstance().rmiToSoap(rmiList);

			return soapList;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			return new ArtifactDependencySoapList();
		}
	}

	@Override
	public ArtifactDependencySoapList getParentDependencyList(
			String sessionId, String artifactId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
			SystemFault {

		// Same as getChildDependencyList for parent dependencies, including the empty list when no
		// relationship exists.
		try {

			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ItemPath artifactPath = getItemPath(artifactId,
					ArtifactType.getType(), loggedInUser);
			checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW,
					loggedInUser);

			ArtifactKey artifactKey = new ArtifactKey(artifactId);

			ArtifactDependencyList rmiList = getTracker()
					.getParentDependencyList(artifactKey, true,
									new UserSessionKey[] {createUserSessionKey(loggedInUser)});

			ArtifactDependencySoapList soapList = (ArtifactDependencySoapList) ArtifactDependencySoapListMarshaler
					.getInstance().rmiToSoap(rmiList);

			return soapList;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (NoSuchRelationshipException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchRelationshipException: ", e);
			}
			return new ArtifactDependencySoapList();
		}
	}


    @Override
    public void reorderTrackers(String sessionId, String[] trackerIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {

        // Sets the display order of trackers within one project from the order of trackerIds. A
        // null array raises IllegalArgumentFault and an empty one returns before any lookup. Every
        // tracker is resolved first, all must share the first tracker's project, and admin rights
        // are then checked against the first tracker's path.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            if (trackerIds == null)
                throw new IllegalArgumentFault("trackerIds");

            // Nothing to do
            if (trackerIds.length == 0)
                return;

            FolderPath[] folderPaths = new FolderPath[trackerIds.length];
            // Each id is resolved to its folder path before any check, so every id is looked up
            // even if a later one would fail the project test.
            for (int i = 0; i < trackerIds.length; i++) {
                folderPaths[i] = getFolderPath(trackerIds[i], loggedInUser);
            }

            // Make sure they all belong to the same project
            ProjectPath projectPath = folderPaths[0].getProjectPath();
            // Example: ids of trackers in projects P, P and Q fail with "Ids not belonging to same
            // project" before any permission check.
            for (int i = 0; i < folderPaths.length; i++) {
                if (!projectPath.equals(folderPaths[i].getProjectPath()))
                    throw new IllegalArgumentFault(
                            "trackerIds",
                            "Ids not belonging to same project");
            }

            // The admin check uses the first tracker's path; the others share its project, as
            // checked above.
            checkPermission(folderPaths[0],
                    TrackerType.CATEGORY_ADMIN.ADMIN,
                    loggedInUser);

            ProjectKey projectKey = getCoreService().getProjectKey(projectPath,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser)});

            TrackerKey[] trackerKeys = new TrackerKey[folderPaths.length];
            for (int i = 0; i < trackerIds.length; i++) {
                trackerKeys[i] = new TrackerKey(trackerIds[i]);
            }

            // The keys are passed in the same order as trackerIds.
            getTracker().setTrackerDisplayOrder(projectKey, trackerKeys,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            // Runtime exceptions are logged and rethrown as they are, not wrapped in a fault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }


    @Override
    public TrackerUnitSoapList getUnitsByProject(String sessionId,
                                                 String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {

        // Lists the project's tracker units for a caller with VIEW on the project's tracker
        // application folder. A null projectId raises IllegalArgumentFault after session
        // validation, before the project is resolved.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if(projectId == null){
                throw new IllegalArgumentFault("projectId");
            }

            ProjectKey projectKey = new ProjectKey(projectId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);

            // Check Permission
            Operation viewOperation =
                TrackerAppFolderType.CATEGORY_VIEW.VIEW;
            checkPermission(TrackerApplication.getApplicationFolder(projectPath),
                            viewOperation, loggedInUser);

            List trackerUnitList = getTracker().getUnitSystem(projectKey,
                                                  new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            return (TrackerUnitSoapList) TrackerUnitSoapListMarshaler.getInstance().rmiToSoap(
                    trackerUnitList);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // NoSuchObjectException from the unit lookup is reported as IllegalArgumentFault here,
            // not NoSuchObjectFault.
            throw new IllegalArgumentFault(e);
        }
    }
}
