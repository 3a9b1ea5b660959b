package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.tracker.TrackerData;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/*
 * SOAP web service for tracker operations: listing trackers, reading and updating
 * tracker data and creating trackers.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);
    /**
     * These are compile-time constants, so Java inlines their values into any class that reads
     * them. Changing a value requires recompiling those classes as well.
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
     * Workflow status values, kept apart from the workflow field names above.
     */
    public static final String WORKFLOW_STATUS_VALUE_ANY = "fldv-any";
    public static final String WORKFLOW_STATUS_VALUE_NEW_ARTIFACT = "fldv-new";
    public static final String UNKNOWN_RELEASE = "--unknown--";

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
     * Shared by all three list variants. Each request validates the session, and the list is
     * fetched for that user's session key, so every version returns the same trackers.
     */
    private List<TrackerData> listTrackers(final String sessionId, final String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            return this.getTracker().getTrackersForSoap(new ProjectKey(projectId), new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (RBACPermissionDeniedException e) {
            // These error-level entries appear only when debug logging is on. Permission, lookup
            // and access failures are otherwise turned into faults without any log entry.
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e2) {
            // When debug is enabled, a system exception is logged twice: once here and once by the
            // unconditional line below.
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", e2);
            }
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
            // Runtime exceptions are logged and rethrown unchanged rather than wrapped in a SOAP
            // fault, so the caller receives the raw exception type.
            throw e4;
        } catch (PermissionDeniedException e5) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("PermissionDeniedException: ", (Throwable)e5);
            }
            throw new PermissionDeniedFault((Exception)e5);
        }
    }

    /**
     * An empty list yields an empty, non-null row array. The lastEdited fields copy the
     * lastModified values, so both pairs always match.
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
            row.setLastEditedDate(trackerData.getDateLastModified());
            row.setLastEditedByUsername(trackerData.getLastModifiedByUsername());
            row.setLastEditedByFullname(trackerData.getLastModifiedByFullName());
            row.setIcon(trackerData.getIcon());
            result.add(row);
        }
        soapTrackerList.setDataRows(result.toArray(new TrackerSoapRow[0]));
        return soapTrackerList;
    }

    /**
     * Same rows as the plain version, plus trackerUnitId.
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
     * Same rows as the "2" version, plus the autosumForeignChildren flag.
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

    @Override
    public TrackerSoapDO getTrackerData(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        final TrackerDO trackerDO = this.getTrackerDO(sessionId, trackerId);
        final TrackerSoapDOMarshaler marshaler = TrackerSoapDOMarshaler.getInstance();
        // The marshaler returns a general type, so the cast must name the SOAP class that matches
        // this marshaler's version. Using a mismatched pair would fail at runtime.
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
     * Common read path for the three getTracker*Data versions. Only system and lookup exceptions
     * are translated here; any other fault comes from the session and permission helpers.
     */
    private TrackerDO getTrackerDO(final String sessionId, final String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // The VIEW permission is checked on the tracker's folder path before any tracker data
            // is read. A user without it gets a fault and no data.
            final ProjectPath folderPath = this.getFolderPath(trackerId, loggedInUser);
            this.checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW, loggedInUser);
            final TrackerDO data = this.getTracker().getTrackerData(new TrackerKey(trackerId), new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
            return data;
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

    @Override
    public void setTrackerData(final String sessionId, final TrackerSoapDO trackerSoapDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        final TrackerSoapDOMarshaler marshaler = TrackerSoapDOMarshaler.getInstance();
        // Converts the client's SOAP object into the server-side data object. The rest of the
        // update sees only the TrackerDO.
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
     * All three setTracker*Data versions converge here after unmarshaling. The order is the same
     * as on read (session, folder path, permission), but with EDIT instead of VIEW.
     */
    private void setTrackerData(final String sessionId, final TrackerDO trackerDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            // The folder path is looked up from the id inside the client's payload, so EDIT
            // permission is checked on whatever tracker that id names, and that same object is
            // then written.
            final ProjectPath folderPath = this.getFolderPath(trackerDO.getId(), loggedInUser);
            // The EDIT check runs before the write. If it fails, setTrackerData on the tracker
            // service is never called.
            this.checkPermission(folderPath, TrackerType.CATEGORY_EDIT.EDIT, loggedInUser);
            this.getTracker().setTrackerData(trackerDO, new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
        } catch (VersionMismatchException e5) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("VersionMismatchException: ", (Throwable)e5);
            }
            // A version mismatch reaches the client as its own fault, so a client holding stale
            // data can tell it apart from other failures.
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
            // Only the argument name "Username" is returned. The original exception text is logged
            // at debug level and not passed to the client.
            throw new IllegalArgumentFault("Username");
        } catch (PlanningToolFieldMissingException e3) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("PlanningToolFieldMissingException: ", (Throwable)e3);
            }
            // Raised when the planning tool is enabled and a field it requires is null in the
            // submitted data.
            throw new IllegalArgumentFault("PlanningToolField", " Field can't be null if planning tool is enabled");
        } catch (SfSystemException e2) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("SfSystemException: ", (Throwable)e2);
            }
            throw new SystemFault(e2);
        }
    }

    @Override
    public TrackerSoapDO createTracker(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, null, false, sessionId);
        // The created tracker is marshaled with the plain marshaler, so this response carries only
        // the fields of that version.
        return (TrackerSoapDO)TrackerSoapDOMarshaler.getInstance().rmiToSoap((TrackerDO)trackerDO);
    }

    @Override
    public Tracker2SoapDO createTracker2(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, trackerUnitId, false, sessionId);
        return (Tracker2SoapDO)Tracker2SoapDOMarshaler.getInstance().rmiToSoap((TrackerDO)trackerDO);
    }

    @Override
    public Tracker3SoapDO createTracker3(final String sessionId, final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId, final boolean autosumForeignChildren) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // Only the "3" variant validates the title before anything else runs. On failure it throws
        // IllegalArgumentFault before the session is checked or the project is looked up.
        this.validateString("trackerTitle", title);
        final TrackerDO trackerDO = this.createTracker(projectId, name, title, description, icon, trackerUnitId, autosumForeignChildren, sessionId);
        return (Tracker3SoapDO)Tracker3SoapDOMarshaler.getInstance().rmiToSoap((TrackerDO)trackerDO);
    }

    /**
     * Shared by all three create variants. Order: validate the session, resolve the project path,
     * check create permission, then create. Each step runs only if the one before it succeeded.
     */
    private TrackerDO createTracker(final String projectId, final String name, final String title, final String description, final String icon, final String trackerUnitId, final boolean autosumForeignChildren, final String sessionId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        try {
            final String loggedInUser = this.validateTokenAndExactUsername(sessionId);
            final ProjectPath trackerPath = this.getProjectPath(projectId, loggedInUser);
            final Operation createOperation = TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            // Creation is authorized against the project's tracker application folder, not a
            // tracker folder, because the tracker does not exist yet. CREATE_TRACKER on that
            // folder is the right being checked.
            this.checkPermission(TrackerApplication.getApplicationFolder(trackerPath), createOperation, loggedInUser);
            final ProjectKey projectKey = new ProjectKey(projectId);
            // A null trackerUnitId is passed on as a null key rather than wrapped, so the unit
            // stays unset. The boolean is forwarded as given, and the plain and "2" variants
            // always pass false.
            final TrackerDO trackerDO = this.getTracker().createTrackerFolder(projectKey, name, title, description, icon, (trackerUnitId != null) ? new TrackerUnitKey(trackerUnitId) : null, autosumForeignChildren, new UserSessionKey[] { this.createUserSessionKey(loggedInUser) });
            return trackerDO;
        } catch (ObjectAlreadyExistsException e4) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("ObjectAlreadyExistsException: ", (Throwable)e4);
            }
            throw new ObjectAlreadyExistsFault(e4);
        } catch (InvalidNameException e3) {
            if (TrackerAppSoap.smLogger.isDebugEnabled()) {
                TrackerAppSoap.smLogger.error("InvalidNameException: ", (Throwable)e3);
            }
            // An invalid name is reported to the client as a SystemFault, not an
            // IllegalArgumentFault.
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

}
