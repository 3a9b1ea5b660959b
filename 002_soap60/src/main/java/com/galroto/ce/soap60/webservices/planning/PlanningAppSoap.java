/*
 * Serves planning folder operations as SOAP methods: creating, reading, summarizing, listing,
 * editing, moving, reordering and deleting planning folders, listing the artifacts in them, and
 * reading or replacing the values of the planning Status field. Each public method validates the
 * session to get the username, resolves ids into project or folder paths, checks an RBAC operation
 * on an application folder, calls a planning, tracker, core or field service with a one-element
 * UserSessionKey array, and converts the result into a numbered SOAP type. The numbered
 * generations share private helpers and differ mainly in the marshaler or converter that shapes
 * the reply and in which inputs they validate. Changes need the planning ADMIN operation, or
 * DELETE for deletion, and most reads need tracker VIEW. A second FRS VIEW check never blocks a
 * read but decides whether release data stays in the reply.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.tracker.TrackerFilterUtils;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.planning.PlanningFolderSummaryData;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.util.EnumPlanningFolderType;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.planning.PlanningConstants;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderList;
import com.jalvinex.sf.server.services.planning.PlanningFolderRow;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailListFilter;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FrsAppFolderType;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.PlanningAppFolderType;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Declares no instance fields; methods share only the static logger and what the WebService base
 * supplies, such as getPlanning, getTracker, getCoreService and the session, path and permission
 * helpers. Public methods come in numbered generations that funnel into a few private helpers:
 * createPlanningFolder, getPlanningFolderList, getArtifactListInPlanningFolder,
 * getRankedArtifactListByPlannngFolder and changePlanningFolder. A rule changed in one of these
 * helpers therefore changes every generation that calls it. Checked service exceptions are
 * translated into SOAP faults close to where they arise, and each method declares only the faults
 * a client may receive.
 */
public class PlanningAppSoap extends WebService implements IPlanningAppSoap {

	/**
	 * Shared by every method. Most catch blocks call error only inside an isDebugEnabled guard, so
	 * those traces appear only when debug logging is on. The unguarded "Unexpected ..." calls in
	 * the list, summary, move and reorder paths log whatever the level.
	 */
	private static final Logger smLogger = Logger.getLogger(PlanningAppSoap.class);

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, java.lang.String)
	 */
	@Override
	public PlanningFolderSoapDO createPlanningFolder(String sessionId, String parentId, String title, String description, Date startDate,
			Date endDate, String status, int capacity, String releaseId) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			ObjectAlreadyExistsFault, IllegalArgumentFault 
	{

		// Create a planning folder by calling PlanninService.
		PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId,
				EnumPlanningFolderType.FOLDER.getValue(), title, description, startDate,
				endDate, status, capacity, -1, releaseId, null, null);
		// The helper received -1 as pointsCapacity, which validateCapacity accepts as the unset
		// marker, and null for both trackerUnitId and burndownViewMode. The FOLDER value from the
		// common util enum is parsed again inside the helper into the server-side planning folder
		// type. The created PlanningFolderDO is then shaped into the oldest SOAP type, and the
		// cast relies on this marshaler returning a PlanningFolderSoapDO.
		return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance()
				.rmiToSoap(rmiDO);

	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder2(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder2SoapDO createPlanningFolder2(String sessionId, String parentId, 
			String title, String description, Date startDate, Date endDate, String status, int capacity, String releaseId, String trackerUnitId)
	    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		// Runs before the helper validates the session token, so the tracker unit id is examined
		// before the session is. Unlike the first generation, which passes null, this one always
		// hands the helper a tracker unit id. The helper still gets -1 for pointsCapacity and null
		// for burndownViewMode.
		validateString("trackerUnitId", trackerUnitId);
		
		// Create a planning folder by calling PlanninService.
		PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId,
				EnumPlanningFolderType.FOLDER.getValue(), title, description, startDate,
				endDate, status, capacity, -1, releaseId, trackerUnitId, null);
		// The same PlanningFolderDO is marshaled into the version-2 SOAP type. The cast depends on
		// PlanningFolder2SoapDOMarshaler producing a PlanningFolder2SoapDO.
		return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance()
				.rmiToSoap(rmiDO);

	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder3(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, int, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder3SoapDO createPlanningFolder3(String sessionId, String parentId, String title, String description,
			Date startDate, Date endDate, String status, int capacity,
			int pointsCapacity, String releaseId, String trackerUnitId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		
		// This generation is the first to forward the caller's pointsCapacity. Values other than
		// -1 therefore reach validateCapacity in the helper, including its 9999 ceiling: 10000 is
		// rejected and 9999 passes.
		validateString("trackerUnitId", trackerUnitId);
		// Create a planning folder by calling PlanninService.
		PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId,
				EnumPlanningFolderType.FOLDER.getValue(), title, description, startDate,
				endDate, status, capacity, pointsCapacity, releaseId, trackerUnitId, null);
        // burndownViewMode is still passed as null here. Whatever validateBurndownViewMode decides
        // for null, via StringUtil.isEmptyContents, applies to every creation through this
        // generation.
        return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder4(java.lang.String, java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO)
	 */
	@Override
	public PlanningFolder4SoapDO createPlanningFolder4(String sessionId,
			String parentId, PlanningFolder4SoapDO soapDO)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		
		// The whole request arrives as one SOAP object, so it is checked for null before any field
		// is read. Without this check the getTrackerUnitId call below would be the first to touch
		// it. The fault names the parameter "soapDO".
		if (soapDO == null) {
			throw new IllegalArgumentFault("soapDO");
		}
		// The folder type stays fixed to FOLDER in this generation. Every other creation value,
		// including burndownViewMode, is read from soapDO and passed positionally to the helper,
		// so the argument order there must match the helper's parameter list exactly.
		validateString("trackerUnitId", soapDO.getTrackerUnitId());
		// Create a planning folder by calling PlanninService.
		PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId,
				EnumPlanningFolderType.FOLDER.getValue(), soapDO.getTitle(), soapDO
						.getDescription(), soapDO.getStartDate(), soapDO
						.getEndDate(), soapDO.getStatus(), soapDO.getCapacity(),
				soapDO.getPointsCapacity(), soapDO.getReleaseId(), soapDO
						.getTrackerUnitId(), soapDO.getBurndownViewMode());
		  return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#createPlanningFolder5(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder5SoapDO createPlanningFolder5(String sessionId, String parentId, String type, String title, String description,
			Date startDate, Date endDate, String status, int capacity,
			int pointsCapacity, String releaseId, String trackerUnitId, String burndownViewMode)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		// This is the only creation entry point that forwards a caller-supplied type string. If
		// EnumPlanningFolderType.getInstance rejects it with IllegalArgumentException inside the
		// helper, the caller receives an IllegalArgumentFault carrying that exception.
		validateString("trackerUnitId", trackerUnitId);
		// Create a planning folder by calling PlanningService.
		PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId,
				type, title, description, startDate, endDate, status, capacity,
				pointsCapacity, releaseId, trackerUnitId, burndownViewMode);
		// The reply is the version-5 SOAP type built from the created folder.
		return (PlanningFolder5SoapDO) PlanningFolder5SoapDOMarshaler
				.getInstance().rmiToSoap(rmiDO);
	}

	/**
	 * Shared creation path for all five createPlanningFolder generations. Steps run in a fixed
	 * order: token, parentId, type, title, description default, parent resolution with parent
	 * dates, date validation, ADMIN check, both capacities, burndown mode, then the planning
	 * service call. A request that breaks several rules reports only the first one in this order.
	 * Every SfSystemException raised anywhere in the method, including the one rewrapped from
	 * InvalidNameException, leaves as SystemFault.
	 */
	private PlanningFolderDO createPlanningFolder(String sessionId, String parentId, String type, String title, String description, Date startDate,
			Date endDate, String status, int capacity, int pointsCapacity, String releaseId, String trackerUnitId, String burndownViewMode) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		try {
			// The session is resolved once. The username is reused for path lookups, the
			// permission check, the generated folder name and the single-element UserSessionKey
			// array passed to the planning service.
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder parent ID is not null
			validateString("parentId", parentId);

			// Two EnumPlanningFolderType classes are involved. Callers pass a string value from
			// the common util enum, and getInstance converts it into the server-side type that the
			// planning service takes. For generations 1 to 4 that string is always FOLDER's value.
			com.galroto.ctf.common.server.types.EnumPlanningFolderType pfType = null;
			try{
				pfType = com.galroto.ctf.common.server.types.EnumPlanningFolderType.getInstance(type);
			} catch (IllegalArgumentException e){
				if (smLogger.isDebugEnabled()) {
					// Logged at error level, but only when debug logging is enabled. The exception
					// itself travels inside the IllegalArgumentFault, so the client sees the cause
					// either way.
					smLogger.error("IllegalArgumentException: ", e);
				}
				throw new IllegalArgumentFault(e);
			}
			
			// Check whether the Planning Folder title is not null
			validateString("title", title);

			// Check whether the Planning Folder description is not null
			if (description == null) {
				// A null description is replaced by the empty string before it reaches the
				// planning service, so the service never receives null for it.
				description = "";
			}

			// Creating a folder needs the planning ADMIN operation; there is no separate create
			// operation. The check itself comes later, after date validation.
			Operation createOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			// These stay at their initial values when the parent is a project. validateDates then
			// receives false and two nulls, and skips the parent-bound checks.
			PlanningFolderSoapDO parentData = null;
			boolean validateParentData = false;
			Date parentStartDate = null;
			Date parentEndDate = null;

			// The parent id is either a project id or a planning folder id. For a project the new
			// folder goes directly under the project's planning application folder. For a planning
			// folder it nests under that folder and must fit inside the folder's dates.
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication.getApplicationFolder(projectPath);
			} else {
				// The project path is derived from the resolved parent folder, so the permission
				// check below targets the parent's own project rather than any other project.
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
				validateParentData = true;

				// The start date and end date of current folder must be in the scope 
				// of parent folder
				parentData = getPlanningFolderData(sessionId, parentId);
				// The parent was read through this class's public getPlanningFolderData, which
				// validates the session again and requires tracker VIEW on the project. Nesting a
				// folder therefore also needs that permission. Only the parent's two dates are
				// kept from the SOAP object, so its release id being cleared on FRS denial has no
				// effect here.
				parentEndDate = parentData.getEndDate();
				parentStartDate = parentData.getStartDate();
			}
									
			// Check whether the start and end dates are valid
			validateDates(startDate, endDate, validateParentData, parentStartDate, parentEndDate,
					com.galroto.ctf.common.server.types.EnumPlanningFolderType.Standard);

			// Check RBAC permission
			appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
			// The check targets the planning application folder of the resolved project. It comes
			// after the date checks, so a caller without ADMIN who sends bad dates gets the date
			// fault first.
			checkPermission(appFolderPath, createOperation, loggedInUser);

			// Check whether the numeric properties are valid
			validateCapacity("capacity", capacity);
			// Both capacities go through validateCapacity, but only the name "pointsCapacity"
			// triggers the upper bound. For example, 10000 fails as pointsCapacity but passes as
			// capacity. In both cases -1 passes and -2 fails.
			validateCapacity("pointsCapacity", pointsCapacity);
			
			// Check whether the burndown view mode is valid;
			validateBurndownViewMode(burndownViewMode);
			
			if (status == null) {
				// A null status is stored as the empty string, in the same way as a null
				// description.
				status = "";
			}
			try {
				// A releaseId that isStrEmpty reports as empty becomes no release key at all.
				// trackerUnitId is wrapped in a TrackerUnitKey only when it is non-null, which
				// matters for the first generation because it always passes null.
				ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);

				// The stored name comes from generateFolderName in the base class, using the
				// parent folder, the title and the user. The title itself is also passed to the
				// service as a separate argument.
				String name = generateFolderName(parentFolder, title, loggedInUser);

				// Create a planning folder by calling PlanninService.
				PlanningFolderDO rmiDO = getPlanning()
						.createPlanningFolder(parentFolder, pfType, name, title, description,
								startDate, endDate, status, capacity,
								pointsCapacity, releaseKey, trackerUnitId == null ? null : new TrackerUnitKey(trackerUnitId), burndownViewMode, 
								new UserSessionKey[] { createUserSessionKey(loggedInUser) });

				return rmiDO;
			} catch (ObjectAlreadyExistsException e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("ObjectAlreadyExistsException: ", e);
				}
				// A conflict reported by the planning service as ObjectAlreadyExistsException
				// reaches the client as ObjectAlreadyExistsFault rather than a system fault.
				throw new ObjectAlreadyExistsFault(e);
			} catch (InvalidNameException e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("InvalidNameException: ", e);
				}
				// InvalidNameException is rewrapped as SfSystemException. Because this inner try
				// sits inside the outer one, the outer catch then turns it into a SystemFault, so
				// a name problem reaches the client as a system fault.
				throw new SfSystemException(e);
			}
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Only SfSystemException is converted at this level. The faults thrown directly above,
			// such as IllegalArgumentFault, are declared by the method and leave as they are.
			throw new SystemFault(e);
		}
	}

	/**
	 * Returns normally when the dates are acceptable and otherwise throws an IllegalArgumentFault
	 * for the field "date". Early returns cover the undated cases first. After that, both dates
	 * are mandatory and must be in order, and for nested folders each parent bound that exists
	 * must hold. Equal start and end dates pass, because only endDate.before(startDate) is
	 * rejected.
	 */
	private void validateDates(Date startDate, Date endDate, boolean validateParentDate, Date parentStartDate, Date parentEndDate, com.galroto.ctf.common.server.types.EnumPlanningFolderType pfType) throws IllegalArgumentFault {

		// An Iteration with neither date is rejected immediately. An Iteration missing only one
		// date is left to the individual end-date and start-date checks further down.
		if (com.galroto.ctf.common.server.types.EnumPlanningFolderType.Iteration.equals(pfType) && (startDate == null && endDate == null)) {
			throw new IllegalArgumentFault("date", "The startDate and endDate are mandatory for iterations.");
		}

		// Under a parent, the undated shortcut is narrower than at project level. An undated
		// folder passes only if the parent is undated as well, or if the parent's start is
		// strictly before its end. An undated folder under a parent with a single date, or with
		// equal dates, falls through to the end-date check and is rejected there.
		if (validateParentDate) {
			/*
			 * Valid without further checks when:
			 * 1. neither the folder nor its parent has dates
			 * 2. the folder has no dates and the parent has a start date
			 *    before its end date
			 * 3. the parent has no dates and the folder has a start date
			 *    before its end date
			 */
			if (startDate == null && endDate == null && parentStartDate == null && parentEndDate == null) {
				// Neither side has dates, so there is nothing to compare.
				return;
			}
			// The parent's own range must be strictly ordered for an undated child to pass here.
			if (startDate == null && endDate == null && parentStartDate != null && parentEndDate != null && parentStartDate.before(parentEndDate)) {
				return;
			}
			// This shortcut needs strictly ordered child dates. Equal child dates under an undated
			// parent skip it but still pass the checks below, because the parent bounds are null.
			// For example, day 10 to day 10 under an undated parent is accepted.
			if (startDate != null && endDate != null && parentStartDate == null && parentEndDate == null && startDate.before(endDate)) {
				return;
			}

		} else {
			/*
			 * 1. both start and end are null - valid
			 */
			if (startDate == null && endDate == null) {
				return;
			}

		}

		// Control reaches this point only when at least one date is set, or when a parent shortcut
		// did not apply. A start date without an end date fails here. An end date without a start
		// date passes this check and fails at the next one.
		if (endDate == null) {
			throw new IllegalArgumentFault("date", "You must specify an end date if you have specified a start date.");
		}

		// Together with the end-date check above, this makes start and end dates required in
		// pairs.
		if (startDate == null) {
			throw new IllegalArgumentFault("date", "You must specify a start date if you have specified an end date.");
		}

		// Only strict reversal fails. Start day 10 with end day 10 passes, while start day 10 with
		// end day 9 fails.
		if (endDate.before(startDate)) {
			throw new IllegalArgumentFault("date", "The end date must be later than the start date.");
		}

		// Each parent bound is checked on its own, so a parent with only a start date still limits
		// the child's start. Example: with a parent from day 1 to day 31, a child from day 5 to
		// day 40 fails on the end date, while a child from day 1 to day 31 passes because equal
		// bounds are allowed.
		if (validateParentDate) {
			if (parentStartDate != null && startDate.before(parentStartDate)) {
				throw new IllegalArgumentFault("date", "The start date cannot be earlier than the parent planning folder start date.");
			}

			if (parentEndDate != null && endDate.after(parentEndDate)) {
				throw new IllegalArgumentFault("date", "The end date cannot be later than the parent planning folder end date.");
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderData(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSoapDO getPlanningFolderData(String sessionId, String planningFolderId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// All five getPlanningFolder*Data generations follow the same read path. They resolve the
		// folder, require tracker VIEW on its project, load it through the planning service,
		// marshal it, and clear the release id if FRS VIEW is missing. The creation helper also
		// calls this generation to read a parent's dates.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			// The id is resolved for the logged-in user. The project path derived from it drives
			// both permission checks below.
			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			// A PermissionDeniedFault from this check propagates to the caller. The later FRS
			// check is the only one whose denial is absorbed.
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The folder is marshaled before the FRS check so that the release id can be cleared
			// on the SOAP object without changing the service data.
			PlanningFolderSoapDO result = (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance()
					.rmiToSoap(rmiDO);

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			try {
				// A denial here is absorbed. The folder is still returned, but without its release
				// id, so a caller lacking FRS VIEW sees no release link.
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Only SfSystemException is converted here. Faults thrown by the checks and lookups
			// above propagate as declared.
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder2Data(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId, String planningFolderId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Same steps and permission order as getPlanningFolderData. Only the marshaler differs,
		// producing the version-2 SOAP type.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The cast depends on PlanningFolder2SoapDOMarshaler producing a
			// PlanningFolder2SoapDO. The release id cleared below lives on that type.
			PlanningFolder2SoapDO result = (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance()
					.rmiToSoap(rmiDO);

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder3Data(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId,
			String planningFolderId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-3 read with the same flow. The tracker VIEW check runs before any planning
		// service read, so an unauthorized caller gets no folder data.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(
					planningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// Only this marshaler distinguishes the version-3 reply. The FRS fallback below clears
			// the release id on that object.
			PlanningFolder3SoapDO result = (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler
					.getInstance().rmiToSoap(rmiDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder4Data(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId,
			String planningFolderId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-4 read with the same sequence. The tracker VIEW check is required, and the FRS
		// check is optional and only affects the release id.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(
					planningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The version-4 marshaler shapes the reply. Any extra fields it exposes are not
			// affected by the release clearing.
			PlanningFolder4SoapDO result = (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler
					.getInstance().rmiToSoap(rmiDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder5Data(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder5SoapDO getPlanningFolder5Data(String sessionId, String planningFolderId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-5 read with the same sequence. Keep the permission checks in step with the
		// earlier generations so that the same caller sees the same folders through every version.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(
					planningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The version-5 marshaler shapes the reply, and the FRS fallback below clears only its
			// release id.
			PlanningFolder5SoapDO result = (PlanningFolder5SoapDO) PlanningFolder5SoapDOMarshaler
					.getInstance().rmiToSoap(rmiDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId, String planningFolderId)
	throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
	SystemFault, IllegalArgumentFault {
		// Builds a summary from two planning service calls and lets the converter merge them. One
		// call fetches priority-based counts using a PlanningFolderKey built directly from the id,
		// and the other fetches the full folder data by path. The FRS fallback clears both the
		// release id and the release path here.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderSummaryData statsData = getPlanning().getPlanningFolderSummaryPriorityBasedCounts(new PlanningFolderKey(planningFolderId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// A second read of the same folder supplies the descriptive fields that the counts
			// lack. Each service call gets its own freshly built UserSessionKey array for the same
			// user.
			PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// getSmInstance supplies the converter used by every summary generation. Each
			// generation calls its own getPlanningFolderSummaryNDO method with the same two
			// inputs.
			PlanningFolderSummarySoapDO result = PlanningFolderSummarySoapDOConvertor.getSmInstance()
			.getPlanningFolderSummaryDO(statsData, planningFolderDO);

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
				// The summary also carries a release path, so both fields are cleared to hide the
				// release completely.
				result.setReleasePath(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Unlike the plain data reads, this path also logs unexpected system errors
			// unconditionally before turning them into SystemFault.
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			// PermissionDeniedException comes from the service calls inside the try, unlike the
			// PermissionDeniedFault thrown by checkPermission. Both reach the client as
			// PermissionDeniedFault.
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary2(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId, String planningFolderId)
	throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
	SystemFault, IllegalArgumentFault {
		// Second summary generation with an identical flow. Only getPlanningFolderSummary2DO,
		// which builds the reply, differs.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderSummaryData statsData = getPlanning().getPlanningFolderSummaryPriorityBasedCounts(new PlanningFolderKey(planningFolderId), new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The converter merges the same counts and folder data into the version-2 summary
			// type. The release clearing below edits the object it returns.
			PlanningFolderSummary2SoapDO result = PlanningFolderSummarySoapDOConvertor.getSmInstance()
			.getPlanningFolderSummary2DO(statsData, planningFolderDO);

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
				result.setReleasePath(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary3(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(
			String sessionId, String planningFolderId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Third summary generation. Counts, folder data, permission handling and fault mapping are
		// the same as in getPlanningFolderSummary.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderSummaryData statsData = getPlanning()
					.getPlanningFolderSummaryPriorityBasedCounts(
							new PlanningFolderKey(planningFolderId),
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			PlanningFolderDO planningFolderDO = getPlanning()
					.getPlanningFolderData(
							planningFolderPath,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// getPlanningFolderSummary3DO builds the reply from the counts and the folder. The
			// order of its two arguments matches the other generations.
			PlanningFolderSummary3SoapDO result = PlanningFolderSummarySoapDOConvertor
					.getSmInstance().getPlanningFolderSummary3DO(statsData,
							planningFolderDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
				result.setReleasePath(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary4(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(
			String sessionId, String planningFolderId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Fourth summary generation, identical in flow. The two service reads happen only after
		// tracker VIEW has passed.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderSummaryData statsData = getPlanning()
					.getPlanningFolderSummaryPriorityBasedCounts(
							new PlanningFolderKey(planningFolderId),
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			PlanningFolderDO planningFolderDO = getPlanning()
					.getPlanningFolderData(
							planningFolderPath,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// The version-4 converter method merges the two reads. Release id and release path are
			// cleared afterwards if FRS VIEW is denied.
			PlanningFolderSummary4SoapDO result = PlanningFolderSummarySoapDOConvertor
					.getSmInstance().getPlanningFolderSummary4DO(statsData,
							planningFolderDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
				result.setReleasePath(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary5(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSummary5SoapDO getPlanningFolderSummary5(
			String sessionId, String planningFolderId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Fifth summary generation with the same steps. Any change to the permission rules should
		// be mirrored across all five summary methods.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId,
					loggedInUser);

			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderSummaryData statsData = getPlanning()
					.getPlanningFolderSummaryPriorityBasedCounts(
							new PlanningFolderKey(planningFolderId),
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			PlanningFolderDO planningFolderDO = getPlanning()
					.getPlanningFolderData(
							planningFolderPath,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// getPlanningFolderSummary5DO builds the newest summary type from the same two inputs.
			PlanningFolderSummary5SoapDO result = PlanningFolderSummarySoapDOConvertor
					.getSmInstance().getPlanningFolderSummary5DO(statsData,
							planningFolderDO);

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				result.setReleaseId(null);
				result.setReleasePath(null);
			}

			return result;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummaryList(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId, String parentId, boolean recursive)
	throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Lists the planning folders under a project or a folder and decorates each one with its
		// priority-based counts. FRS VIEW is checked once before the loop, and the resulting flag
		// applies to every row.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			// A project id makes the project's planning application folder the list root. A folder
			// id lists the folders beneath that folder.
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderList planningFolderList = getPlanning()
			.getPlanningFolderList(parentFolder, null, recursive, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			// FRS VIEW is probed once per request. A denial is remembered in removeRelease instead
			// of aborting the request.
			FolderPath  frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			boolean removeRelease = false;
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				removeRelease = true;
			}

			PlanningFolderSummarySoapList summarySoapList = new PlanningFolderSummarySoapList();
			List soapRows = new ArrayList();
			// One counts call is made per row, so a list of N folders costs N extra planning
			// service calls, each keyed by the row's id.
			for (Iterator it = planningFolderList.iterator(); it.hasNext(); ) {
				PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
				PlanningFolderSummaryData statsData = getPlanning().getPlanningFolderSummaryPriorityBasedCounts(new PlanningFolderKey(rmiRow.getId()), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				PlanningFolderSummarySoapRow summaryRow = PlanningFolderSummarySoapRowConvertor.getSmInstance().getPlanningFolderSummarySoapRow(statsData, rmiRow);
				if (removeRelease) {
					summaryRow.setReleaseId(null);
					summaryRow.setReleasePath(null);
				}
				soapRows.add(summaryRow);
			}
			// toArray with a zero-length typed array yields a PlanningFolderSummarySoapRow[] of
			// exactly the row count. An empty folder list gives an empty array, not null.
			summarySoapList.setDataRows((PlanningFolderSummarySoapRow[]) soapRows.toArray(new PlanningFolderSummarySoapRow[] {}));

			return summarySoapList;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
		} catch (RuntimeException e){
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RuntimeException: ", e);
			}
			smLogger.error("Unexpected Runtime Exception", e);
			// Runtime failures are logged and rethrown as they are, without being wrapped in a
			// fault.
			throw e;
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary2List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(
			String sessionId, String parentId, boolean recursive)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Version-2 summary list with the same resolution, permission and per-row counting as
		// getPlanningFolderSummaryList.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication
						.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderList planningFolderList = getPlanning()
					.getPlanningFolderList(
							parentFolder,
							null,
							recursive,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			boolean removeRelease = false;
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				removeRelease = true;
			}

			PlanningFolderSummary2SoapList summarySoapList = new PlanningFolderSummary2SoapList();
			List soapRows = new ArrayList();
			// Each iteration issues its own counts call. A recursive request over a large tree
			// therefore multiplies service traffic.
			for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
				PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
				PlanningFolderSummaryData statsData = getPlanning()
						.getPlanningFolderSummaryPriorityBasedCounts(
								new PlanningFolderKey(rmiRow.getId()),
								new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				PlanningFolderSummary2SoapRow summaryRow = PlanningFolderSummarySoapRowConvertor
						.getSmInstance().getPlanningFolderSummary2SoapRow(
								statsData, rmiRow);
				// The release fields are cleared after conversion, because the flag edits the SOAP
				// row rather than the service row.
				if (removeRelease) {
					summaryRow.setReleaseId(null);
					summaryRow.setReleasePath(null);
				}
				soapRows.add(summaryRow);
			}
			summarySoapList
					.setDataRows((PlanningFolderSummary2SoapRow[]) soapRows
							.toArray(new PlanningFolderSummary2SoapRow[] {}));

			return summarySoapList;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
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

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary3List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(
			String sessionId, String parentId, boolean recursive)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Version-3 summary list, identical in flow to the earlier list generations.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication
						.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication
					.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderList planningFolderList = getPlanning()
					.getPlanningFolderList(
							parentFolder,
							null,
							recursive,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			FolderPath frsAppFolderPath = FrsApplication
					.getApplicationFolder(projectPath);
			boolean removeRelease = false;
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				removeRelease = true;
			}

			PlanningFolderSummary3SoapList summarySoapList = new PlanningFolderSummary3SoapList();
			List soapRows = new ArrayList();
			for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
				PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
				PlanningFolderSummaryData statsData = getPlanning()
						.getPlanningFolderSummaryPriorityBasedCounts(
								new PlanningFolderKey(rmiRow.getId()),
								new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				// Rows go through getPlanningFolderSummary3SoapRow. The removeRelease flag
				// computed before the loop then applies to each converted row.
				PlanningFolderSummary3SoapRow summaryRow = PlanningFolderSummarySoapRowConvertor
						.getSmInstance().getPlanningFolderSummary3SoapRow(
								statsData, rmiRow);
				if (removeRelease) {
					summaryRow.setReleaseId(null);
					summaryRow.setReleasePath(null);
				}
				soapRows.add(summaryRow);
			}
			summarySoapList
					.setDataRows((PlanningFolderSummary3SoapRow[]) soapRows
							.toArray(new PlanningFolderSummary3SoapRow[] {}));

			return summarySoapList;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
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

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary4List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId, String parentId, boolean recursive)
	throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Version-4 summary list. Same steps: resolve the parent, require tracker VIEW, list,
		// probe FRS VIEW once, then build one row per folder.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication
						.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderList planningFolderList = getPlanning()
			.getPlanningFolderList(parentFolder, null, recursive, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			FolderPath  frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			boolean removeRelease = false;
			try {
				checkPermission(frsAppFolderPath,
						FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				removeRelease = true;
			}

			PlanningFolderSummary4SoapList summarySoapList = new PlanningFolderSummary4SoapList();
			List soapRows = new ArrayList();
			for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
				PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
				// One counts call per folder, keyed by the row id, with a fresh session key array
				// each time.
				PlanningFolderSummaryData statsData = getPlanning().getPlanningFolderSummaryPriorityBasedCounts(new PlanningFolderKey(rmiRow.getId()), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				PlanningFolderSummary4SoapRow summaryRow = PlanningFolderSummarySoapRowConvertor.getSmInstance().getPlanningFolderSummary4SoapRow(statsData, rmiRow);
				if (removeRelease) {
					summaryRow.setReleaseId(null);
					summaryRow.setReleasePath(null);
				}
				soapRows.add(summaryRow);
			}
			summarySoapList.setDataRows((PlanningFolderSummary4SoapRow[]) soapRows.toArray(new PlanningFolderSummary4SoapRow[] {}));
			return summarySoapList;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
		} catch (RuntimeException e){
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

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderSummary5List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSummary5SoapList getPlanningFolderSummary5List(
			String sessionId, String parentId, boolean recursive)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// Version-5 summary list with the same flow and the same fault mapping as the earlier list
		// generations.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication
						.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath,
					TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the
			// work items in a planning folder

			PlanningFolderList planningFolderList = getPlanning()
			.getPlanningFolderList(parentFolder, null, recursive,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			boolean removeRelease = false;
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				removeRelease = true;
			}
			PlanningFolderSummary5SoapList summarySoapList = new PlanningFolderSummary5SoapList();
			List soapRows = new ArrayList();
			for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
				PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
				// Counts are fetched per row here as well. The version-5 row converter combines
				// them with the service row.
				PlanningFolderSummaryData statsData = getPlanning().getPlanningFolderSummaryPriorityBasedCounts(
						new PlanningFolderKey(rmiRow.getId()),
						new UserSessionKey[] { createUserSessionKey(loggedInUser) });
				PlanningFolderSummary5SoapRow summaryRow = PlanningFolderSummarySoapRowConvertor
				.getSmInstance().getPlanningFolderSummary5SoapRow(statsData, rmiRow);
				if (removeRelease) {
					summaryRow.setReleaseId(null);
					summaryRow.setReleasePath(null);
				}
				soapRows.add(summaryRow);
			}
			summarySoapList.setDataRows((PlanningFolderSummary5SoapRow[]) soapRows.toArray(new PlanningFolderSummary5SoapRow[] {}));
			return summarySoapList;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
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
	 * Thin wrapper shared by every setPlanningFolder*Data generation. Its callers have already
	 * validated the input and checked ADMIN, and each caller translates its checked exceptions
	 * into faults.
	 */
	private void internalSetPlanningFolderData(PlanningFolderDO planningFolderData, String loggedInUser) throws InvalidSessionFault, VersionMismatchException, NoSuchObjectException, FieldException, InvalidFieldValueException {

		// Modify a planning folder by calling PlanningService.
		getPlanning().setPlanningFolderData(planningFolderData,
				new UserSessionKey[] { createUserSessionKey(loggedInUser) });

	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolderData(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO)
	 */
	@Override
	public void setPlanningFolderData(String sessionId,
			PlanningFolderSoapDO planningFolderData) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
		// Edits an existing folder. The order is: token, null check, capacity, marshal to
		// PlanningFolderDO, ADMIN check on the planning application folder of the folder's own
		// project, then the update.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the new data is not null
			if (planningFolderData == null) {
				throw new IllegalArgumentFault("planningFolderData");
			}
			
			// Only capacity is checked in this generation. -1 and any value from 0 upward pass,
			// and -2 fails.
			validateCapacity("capacity", planningFolderData.getCapacity());			

			// The folder to edit is identified by the path inside the marshaled object. The
			// permission check therefore follows the project named by that path.
			PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolderSoapDOMarshaler.getInstance().soapToRmi(planningFolderData);

			Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

			FolderPath pfPath = pfDO.getPath();

			// Check RBAC permission
			checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation, loggedInUser);

			internalSetPlanningFolderData(pfDO, loggedInUser);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			// A stale version reported by the planning service as VersionMismatchException reaches
			// the client as VersionMismatchFault.
			throw new VersionMismatchFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			// Field problems during the update become SystemFault here, not the
			// IllegalArgumentFault codes that setPlanningStatusValues uses.
			throw new SystemFault(e);
		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder2Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO)
	 */
	@Override
	public void setPlanningFolder2Data(String sessionId,
			PlanningFolder2SoapDO planningFolderData) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
		// Same edit flow as setPlanningFolderData, using the version-2 marshaler. Only capacity is
		// validated.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the new data is not null
			if (planningFolderData == null) {
				throw new IllegalArgumentFault("planningFolderData");
			}
			
			validateCapacity("capacity", planningFolderData.getCapacity());			

			// The cast to PlanningFolderDO relies on the version-2 marshaler's soapToRmi result,
			// which carries the path used for the permission check.
			PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder2SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);

			Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

			FolderPath pfPath = pfDO.getPath();

			// Check RBAC permission
			checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation, loggedInUser);

			internalSetPlanningFolderData(pfDO, loggedInUser);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			throw new SystemFault(e);
		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new SystemFault(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder3Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO)
	 */
	@Override
	public void setPlanningFolder3Data(String sessionId,
			PlanningFolder3SoapDO planningFolderData)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault,
			VersionMismatchFault {
		// Version-3 edit. It adds the pointsCapacity check, so values above 9999 or below -1 are
		// rejected before marshaling.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the new data is not null
			if (planningFolderData == null) {
				throw new IllegalArgumentFault("planningFolderData");
			}
			
			validateCapacity("capacity", planningFolderData.getCapacity());
			// The same helper enforces the ceiling because the name given is exactly
			// "pointsCapacity".
			validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());

			PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder3SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);

			Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

			FolderPath pfPath = pfDO.getPath();

			// Check RBAC permission
			checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation, loggedInUser);

			internalSetPlanningFolderData(pfDO, loggedInUser);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			throw new SystemFault(e);
		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder4Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO)
	 */
	@Override
	public void setPlanningFolder4Data(String sessionId,
			PlanningFolder4SoapDO planningFolderData)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault, IllegalArgumentFault,
			VersionMismatchFault {
		// Version-4 edit. Besides both capacities, it also validates burndownViewMode before
		// marshaling.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the new data is not null
			if (planningFolderData == null) {
				throw new IllegalArgumentFault("planningFolderData");
			}
			
			validateCapacity("capacity", planningFolderData.getCapacity());
			validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
			// The mode must be empty or exactly match the EFFORT or POINTS constant, so a value
			// such as one with different letter case fails.
			validateBurndownViewMode(planningFolderData.getBurndownViewMode());

			PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder4SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);

			Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
			FolderPath pfPath = pfDO.getPath();
			checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation, loggedInUser);

			internalSetPlanningFolderData(pfDO, loggedInUser);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			throw new SystemFault(e);
		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningFolder5Data(java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO)
	 */
	@Override
	public void setPlanningFolder5Data(String sessionId, PlanningFolder5SoapDO planningFolderData) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault {
		// Newest edit generation. It additionally checks the folder type, then applies the same
		// capacity, burndown, marshal, ADMIN and update steps.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the new data is not null
			if (planningFolderData == null) {
				throw new IllegalArgumentFault("planningFolderData");
			}

			try{
				// The parsed type is discarded; the call is made only so that an unparsable type
				// raises IllegalArgumentException, which becomes an IllegalArgumentFault before
				// any marshaling.
				com.galroto.ctf.common.server.types.EnumPlanningFolderType.getInstance(planningFolderData.getType());
			} catch (IllegalArgumentException e){
				if (smLogger.isDebugEnabled()) {
					smLogger.error("IllegalArgumentException: ", e);
				}
				throw new IllegalArgumentFault(e);
			}
			
			validateCapacity("capacity", planningFolderData.getCapacity());			
			validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
			validateBurndownViewMode(planningFolderData.getBurndownViewMode());

			PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder5SoapDOMarshaler
					.getInstance().soapToRmi(planningFolderData);

			Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

			FolderPath pfPath = pfDO.getPath();

			// Check RBAC permission
			checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation, loggedInUser);

			internalSetPlanningFolderData(pfDO, loggedInUser);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			throw new SystemFault(e);
		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new SystemFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolderList(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolderSoapList getPlanningFolderList(String sessionId, String parentId, boolean recursive)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
		// The session is validated here and the username is handed to the shared helper, which
		// does resolution, permission checks and listing. Only the marshaler differs between
		// generations.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive, loggedInUser);

		return (PlanningFolderSoapList) PlanningFolderSoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder2List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolder2SoapList getPlanningFolder2List(String sessionId,
			String parentId, boolean recursive) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-2 list through the same helper, so permissions and the FRS-dependent listing
		// flag are identical.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive, loggedInUser);
		
		return (PlanningFolder2SoapList) PlanningFolder2SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder3List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolder3SoapList getPlanningFolder3List(String sessionId,
			String parentId, boolean recursive) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-3 list through the same helper. The reply type comes from
		// PlanningFolder3SoapListMarshaler.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive, loggedInUser);
		
		return (PlanningFolder3SoapList) PlanningFolder3SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder4List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolder4SoapList getPlanningFolder4List(String sessionId,
			String parentId, boolean recursive) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-4 list through the same helper.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive, loggedInUser);
		
		return (PlanningFolder4SoapList) PlanningFolder4SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningFolder5List(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public PlanningFolder5SoapList getPlanningFolder5List(String sessionId,
			String parentId, boolean recursive) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Version-5 list through the same helper. The cast relies on the version-5 list
		// marshaler's return type.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive, loggedInUser);
		
		return (PlanningFolder5SoapList) PlanningFolder5SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
	}

	/**
	 * Resolves the parent in the same way as the summary lists, requires tracker VIEW, then lists
	 * the folders. The listing call differs only in its fourth argument: true when the user passes
	 * FRS VIEW, false when that check is denied. No release fields are cleared afterwards here;
	 * the flag is passed to the planning service instead.
	 */
	private PlanningFolderList getPlanningFolderList(String parentId, boolean recursive, String loggedInUser) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		try {
			// Check whether the parent ID is not null
			validateString("parentId", parentId);

			ProjectPath projectPath;
			FolderPath parentFolder, appFolderPath;
			// A project id lists from the project's planning application folder. Any other id is
			// resolved as a folder with getFolderPath.
			if (isProjectId(parentId)) {
				projectPath = getProjectPath(parentId, loggedInUser);
				parentFolder = PlanningApplication.getApplicationFolder(projectPath);
			} else {
				parentFolder = getFolderPath(parentId, loggedInUser);
				projectPath = parentFolder.getProjectPath();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder

			PlanningFolderList planningFolderList = null;

			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);				
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
				// The listing sits in the same try as the FRS check, so a denial skips this call
				// and the catch issues the false variant. Exactly one listing call is made per
				// request.
				planningFolderList = getPlanning().getPlanningFolderList(parentFolder,	null, recursive,
						true, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				// This is the fallback listing for users without FRS VIEW. Apart from the fourth
				// argument, it uses the same parent, recursion flag and session key as the call
				// above.
				planningFolderList = getPlanning().getPlanningFolderList(parentFolder,	null, recursive,
						false, false, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			}

			return planningFolderList;

		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			// RBACPermissionDeniedException thrown by the listing calls reaches the client as
			// PermissionDeniedFault, the same fault the tracker VIEW check produces.
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			smLogger.error("Unexpected  SearchQuerySyntaxException", e);
			throw new SystemFault(e);
		} catch (RuntimeException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RuntimeException: ", e);
			}
			smLogger.error("Unexpected Runtime Exception", e);
			// Runtime exceptions are logged unconditionally and rethrown unchanged.
			throw e;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getArtifactListInPlanningFolder(java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[], boolean)
	 */
	@Override
	public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionId, String parentId, SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
		// First artifact list generation, with no team restriction. Passing null as teamId leaves
		// the team filter out.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, null, filters, recursive, loggedInUser);
		
		// The marshaler is obtained with the user's session key, unlike the folder marshalers,
		// which take no key.
		return (ArtifactsInPlanningFolderSoapList) ArtifactsInPlanningFolderSoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifacts);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getArtifactListInPlanningFolder2(java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[], boolean)
	 */
	@Override
	public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(String sessionId, String parentId, SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
		// Same artifact query as the first generation, marshaled into the version-2 list type.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, null, filters, recursive, loggedInUser);
		
		return (ArtifactsInPlanningFolder2SoapList) ArtifactsInPlanningFolder2SoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifacts);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getArtifactListInPlanningFolder3(java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[], boolean, java.lang.String[])
	 */
	@Override
	public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder3(String sessionId, String parentId, SoapFilter[] filters, boolean recursive, String[] teamId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
		// The only generation that passes team ids. A null or empty array adds no team filter.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, teamId, filters, recursive, loggedInUser);
		
		return (ArtifactsInPlanningFolder2SoapList) ArtifactsInPlanningFolder2SoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifacts);
	}

	/**
	 * Builds a combined filter from the caller's SoapFilters plus a planning folder restriction
	 * and an optional team restriction. It then asks the tracker service for detailed artifacts in
	 * the project. The project key comes from the id itself for a project, or from the folder's
	 * core data for a planning folder.
	 */
	private ArtifactDetailList getArtifactListInPlanningFolder(String parentId, String[] teamId, SoapFilter[] filters, boolean recursive, String loggedInUser) throws NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault, InvalidSessionFault {
		try {
			// Check whether the parent ID is not null
			validateString("planningFolderId", parentId);

			FilterAndCombiner combinedFilter;
			ProjectPath projectPath = null;
			ProjectKey projectKey = null;
			FolderPath appFolderPath;
			FolderDO folderData = null;
			boolean isProject = false;
			// For a project the id doubles as the ProjectKey. For a folder, the key is taken from
			// the folder data below.
			if (isProjectId(parentId)) {
				isProject = true;
				projectPath = getProjectPath(parentId, loggedInUser);
				projectKey = new ProjectKey(parentId);
			} else {
				isProject = false;
				projectPath = getFolderPath(parentId, loggedInUser).getProjectPath();
				// Folder data is read from the core service. It supplies both the project key for
				// the listing and the folder path that the recursive filter starts from.
				folderData = getCoreService().getFolderData(new PlanningFolderKey(parentId), new UserSessionKey[] { createUserSessionKey(loggedInUser)});
				projectKey = folderData.getProjectId();
			}

			// Check RBAC permission
			appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
			checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			// Looks like the tracker VIEW permission is enough to view all the work items in a planning folder
			combinedFilter = new FilterAndCombiner();
			// The client filters are converted first, using the user's session key. The planning
			// folder and team restrictions are then added to the same FilterAndCombiner.
			combinedFilter.add(TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters));
			if (isProject) {
				// For a project parent the folder restriction is a fixed equality test on
				// PLANNING_FOLDER_ID rather than a folder id, and the recursive flag is not
				// consulted.
				combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ""));
			} else {
				if (recursive) {
					// Recursive mode matches the folder and every folder listed under it through
					// an IN filter. Non-recursive mode matches only the folder's own id.
					combinedFilter.add(getPlanningFolderRecusiveFilter(parentId, folderData.getPath(), loggedInUser));
				} else {
					combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, parentId));
				}
			}
			
			// Team ids are added only when at least one is given. A zero-length array is treated
			// the same as null.
			if(teamId != null && teamId.length != 0){
				combinedFilter.add(StringFilter.newInFilter(ArtifactDetailListFilter.TEAM_ID, teamId));
			}

			// Stays null when FRS VIEW passes. On denial it becomes the 36-column set without the
			// four release columns, which is the set the tracker is then asked for.
			Set selectedColumnsCollection = null;
			FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
			try {
				checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);
			} catch (PermissionDeniedFault e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("PermissionDeniedFault: ", e);
				}
				selectedColumnsCollection = getColumnsForArtifactsInPlanningFolder(false);
			}
			// The query runs against the whole project key, and the planning folder restriction
			// lives entirely in the combined filter.
			ArtifactDetailList artifacts = getTracker().listArtifactsDetailed(projectKey, combinedFilter, false, selectedColumnsCollection, new UserSessionKey[] {createUserSessionKey(loggedInUser)});

			return artifacts;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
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
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getRankedArtifactList(java.lang.String, java.lang.String)
	 */
	@Override
	public RankedArtifactSoapList getRankedArtifactList(String sessionId, String planningFolderId)
		throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {

		// Delegates to getRankedArtifactListByPlannngFolder, then marshals with the user's session
		// key into the first ranked list type.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		ArtifactDetailList artifacts;
		artifacts = getRankedArtifactListByPlannngFolder(planningFolderId, loggedInUser);
		return (RankedArtifactSoapList) RankedArtifactSoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifacts);
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getRankedArtifactList2(java.lang.String, java.lang.String)
	 */
	@Override
	public RankedArtifact2SoapList getRankedArtifactList2(String sessionId, String planningFolderId)
		throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {

		// Same ranked query as getRankedArtifactList, marshaled into the version-2 ranked type.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		ArtifactDetailList artifacts;
		artifacts = getRankedArtifactListByPlannngFolder(planningFolderId, loggedInUser);
		return (RankedArtifact2SoapList) RankedArtifact2SoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(artifacts);
	}

	/**
	 * Lists the artifacts in the given planning folder in rank order.
	 */
	private ArtifactDetailList getRankedArtifactListByPlannngFolder(
			String planningFolderId, String loggedInUser)
			throws NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			InvalidFilterFault, IllegalArgumentFault, InvalidSessionFault {
		// Asks the tracker service for the folder's artifacts directly by PlanningFolderKey.
		// Permission failures reported by that call, whether RBACPermissionDeniedException or
		// PermissionDeniedException, both become PermissionDeniedFault.
		ArtifactDetailList artifacts;
		try {
			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);
			
			// getColumnsForArtifactsInPlanningFolder(true) yields all 40 columns, release columns
			// included. The remaining arguments are fixed flags.
			artifacts = getTracker().listArtifactsInPlanningFolder(
					new PlanningFolderKey(planningFolderId), getColumnsForArtifactsInPlanningFolder(true), null, true, true, false,
					true, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			return artifacts;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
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
		} catch (SearchQuerySyntaxException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SearchQuerySyntaxException: ", e);
			}
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (PermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * Collects the GUIDs of every planning folder returned for the path with recursion on, appends
	 * the folder's own id, and returns an IN filter on PLANNING_FOLDER_ID over all of them.
	 */
	private Filter getPlanningFolderRecusiveFilter(String planningFolderId, FolderPath planningFolderPath, String loggedInUser) throws InvalidSessionFault, SearchQuerySyntaxException, RBACPermissionDeniedException {
		PlanningFolderList childPlanningFoldersList = getPlanning().getPlanningFolderList(planningFolderPath, null, true, true, false, new UserSessionKey[] { createUserSessionKey(loggedInUser)});
		int idsIndex = 0;
		// The array is sized one larger than getRowCount to leave the last slot for the folder
		// itself, which relies on the iterator yielding exactly getRowCount rows. Example: three
		// descendants give an array of four, with indexes 0 to 2 for them and 3 for the folder.
		String[] ids = new String[childPlanningFoldersList.getRowCount() + 1];
		for (Iterator it = childPlanningFoldersList.iterator(); it.hasNext(); ) {
			PlanningFolderRow row = (PlanningFolderRow) it.next();
			// Each row contributes the GUID of its id, while the folder itself contributes the raw
			// id string passed in.
			ids[idsIndex++] = row.getId().getGuid();
		}
		// Added after the loop, so the folder's own artifacts match even when it has no
		// descendants, giving a one-element IN filter.
		ids[idsIndex++] = planningFolderId;

		return StringFilter.newInFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ids);
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolderSoapDO movePlanningFolder(String sessionId, String planningFolderId, String destParentId)
			throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
		// All five move generations share changePlanningFolder and differ only in the marshaler
		// applied to the reloaded folder.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderDO newDO = changePlanningFolder(planningFolderId, destParentId, loggedInUser);
		return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder2(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder2SoapDO movePlanningFolder2(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {

		// Version-2 move. The same helper is used, and its reply is marshaled into
		// PlanningFolder2SoapDO.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderDO newDO = changePlanningFolder(planningFolderId, destParentId, loggedInUser);
		return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(newDO);
	}
	
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder3(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder3SoapDO movePlanningFolder3(String sessionId,
			String planningFolderId, String destParentId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault,
			PlanningFolderRuleViolationFault {

		// Version-3 move with the same helper and permission rules.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderDO newDO = changePlanningFolder(planningFolderId,
				destParentId, loggedInUser);
		return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler
				.getInstance().rmiToSoap(newDO);
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder4(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder4SoapDO movePlanningFolder4(String sessionId,
			String planningFolderId, String destParentId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault,
			PlanningFolderRuleViolationFault {

		// Version-4 move with the same helper and permission rules.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderDO newDO = changePlanningFolder(planningFolderId,
				destParentId, loggedInUser);
		return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler
				.getInstance().rmiToSoap(newDO);
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#movePlanningFolder5(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningFolder5SoapDO movePlanningFolder5(String sessionId,
			String planningFolderId, String destParentId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault,
			PlanningFolderRuleViolationFault {

		// Version-5 move with the same helper. The cast relies on the version-5 marshaler's return
		// type.
		String loggedInUser = validateTokenAndExactUsername(sessionId);

		PlanningFolderDO newDO = changePlanningFolder(planningFolderId,
				destParentId, loggedInUser);
		return (PlanningFolder5SoapDO) PlanningFolder5SoapDOMarshaler
				.getInstance().rmiToSoap(newDO);
	}

	/**
	 * Moves the planning folder under the given parent (a project or a
	 * planning folder) and returns its data after the move, or null if it
	 * can no longer be found.
	 */
	private PlanningFolderDO changePlanningFolder(String planningFolderId,
			String destParentId, String loggedInUser)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault,
			PlanningFolderRuleViolationFault {
		// Both ids are checked before any lookup. The source folder is then resolved, and its
		// project determines both the permission check and the meaning of a project destination.
		try {
			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);
			validateString("destParentId", destParentId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);
			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
			// Moving requires planning ADMIN on the planning application folder of the source
			// folder's project.
			Operation moveOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
			checkPermission(appFolderPath, moveOperation, loggedInUser);

			FolderPath destPlanningFolderPath;
			// A project id as destination means the planning application folder of the source
			// folder's own project, and the given project id is not resolved. A folder id is
			// resolved through getFolderPath.
			if (isProjectId(destParentId)) {
				destPlanningFolderPath = appFolderPath;
			} else {
				destPlanningFolderPath = getFolderPath(destParentId, loggedInUser);
			}

			// Rule violations raised by the move come back as PlanningFolderRuleViolationException
			// and reach the client as PlanningFolderRuleViolationFault.
			getPlanning().movePlanningFolder(planningFolderPath, destPlanningFolderPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });

			PlanningFolderDO movedPf = null;
			try {
				// The folder is re-read by key, not by the path captured before the move.
				movedPf = getPlanning()
						.getPlanningFolderData(
								new PlanningFolderKey(planningFolderId),
								new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			} catch (NoSuchObjectException e) {
				if (smLogger.isDebugEnabled()) {
					smLogger.error("NoSuchObjectException: ", e);
				}
				// A folder that cannot be found after the move is logged and not raised, so the
				// method goes on to return null.
				smLogger.error("Unable to find a planning folder with the given id : " + planningFolderId, e);
			}
			
			// Null is possible only through the catch above. Otherwise this is the folder's data
			// as read after the move.
			return movedPf;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RuntimeException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RuntimeException: ", e);
			}
			smLogger.error("Unexpected Runtime Exception", e);
			throw e;
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (PlanningFolderRuleViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ", e);
			}
			throw new PlanningFolderRuleViolationFault(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#reorderPlanningFolders(java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public void reorderPlanningFolders(String sessionId, String parentId,
			String[] planningFolderIds) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			IllegalArgumentFault {
		// Sets the display order of the planning folders under a project or a folder. It requires
		// planning ADMIN on that project's planning application folder.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);
	
			// Check whether the parent ID is not null
			validateString("parentId", parentId);
	
			// A null array is rejected, but an empty array is passed on as a zero-length key
			// array.
			if (planningFolderIds == null) {
				throw new IllegalArgumentFault("planningFolderIds");
			}
	
			FolderPath parentFolderPath, appFolderPath;
			if (isProjectId(parentId)) {
				ProjectPath projectPath = getProjectPath(parentId, loggedInUser);
				parentFolderPath = PlanningApplication.getApplicationFolder(projectPath);
				// For a project parent, the planning application folder is both the parent whose
				// children are reordered and the folder the permission is checked on.
				appFolderPath = parentFolderPath;
			} else {
				parentFolderPath = getFolderPath(parentId, loggedInUser);
				appFolderPath = PlanningApplication.getApplicationFolder(parentFolderPath.getProjectPath());
			}
	
			// Check RBAC permission
			checkPermission(appFolderPath,
					PlanningAppFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
	
			PlanningFolderKey[] planningFolderKeys = new PlanningFolderKey[planningFolderIds.length];
			// Keys keep the caller's order, index for index, and the service receives them in that
			// order. Duplicate ids are not filtered here.
			for (int i = 0; i < planningFolderIds.length; i++) {
				String planningFolderId = planningFolderIds[i];
				planningFolderKeys[i] = new PlanningFolderKey(planningFolderId);
			}
	
			// Reorder planning folders by calling PlanningService.
			getPlanning()
					.setPlanningFolderDisplayOrder(
							parentFolderPath,
							planningFolderKeys,
							new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (SfSystemException e) {
			// Only system and runtime exceptions are handled in this method. Faults from the
			// checks above propagate as declared.
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RuntimeException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RuntimeException: ", e);
			}
			smLogger.error("Unexpected Runtime Exception", e);
			throw e;
		}
	}

	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#deletePlanningFolder(java.lang.String, java.lang.String)
	 */
	@Override
	public void deletePlanningFolder(String sessionId, String planningFolderId)
			throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, VersionMismatchFault, PlanningFolderRuleViolationFault {
		// Resolves the folder and checks permission before deleting through the planning service.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			// Check whether the Planning Folder ID is not null
			validateString("planningFolderId", planningFolderId);

			FolderPath planningFolderPath = getFolderPath(planningFolderId, loggedInUser);
			ProjectPath projectPath = planningFolderPath.getProjectPath();

			// Check RBAC permission
			FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
			// Deleting needs the DELETE operation of the planning category rather than ADMIN,
			// which create, edit, move and reorder require.
			Operation deleteOperation = PlanningAppFolderType.CATEGORY_DELETE.DELETE;
			checkPermission(appFolderPath, deleteOperation, loggedInUser);

			// Service exceptions map one to one: a missing folder to NoSuchObjectFault, a stale
			// version to VersionMismatchFault, and rule violations to
			// PlanningFolderRuleViolationFault.
			getPlanning().deletePlanningFolder(planningFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			smLogger.error("Unexpected System Exception", e);
			throw new SystemFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		} catch (PlanningFolderRuleViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("PlanningFolderRuleViolationException: ", e);
			}
			throw new PlanningFolderRuleViolationFault(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#setPlanningStatusValues(java.lang.String, java.lang.String, com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[])
	 */
	@Override
	public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault {
		// Replaces the value list of the Status field on the planning application folder. The
		// field is loaded, its values are swapped for the marshaled SOAP values, and the field is
		// written back through the planning service.
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);
	
			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
	
			FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
			// The folder key is looked up before the ADMIN check, because the field service
			// addresses the field by folder key and the name "Status".
			FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	
			// Check RBAC permission
			checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN, loggedInUser);
	
			// The whole field is loaded, so attributes other than its values are written back as
			// loaded.
			FieldDO statusRmiDO = ServiceUtil.getFieldService().getFieldData(
					appFolderKey, "Status", 
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
	
			// A null array counts as zero values. With zero values the field keeps the values it
			// was loaded with and is still passed to setFieldData.
			int valueCount = statusValues == null ? 0 : statusValues.length;
	
			if (valueCount != 0) {
				FieldValueDO rmiFieldValues[] = new FieldValueDO[valueCount];
				for (int i=0; i<valueCount; i++) {
					// Each value is marshaled on its own, and index i of the SOAP array becomes
					// index i of the field's value array.
					rmiFieldValues[i] = (FieldValueDO) PlanningStatusValueSoapDOMarshaler.getInstance().soapToRmi(statusValues[i]);
				}
				statusRmiDO.setFieldValues(rmiFieldValues);
			}
	
			// Writing the field raises the many field exceptions mapped below. The catch that runs
			// decides the fault type and summary code the client receives.
			getPlanning().setFieldData(statusRmiDO, new UserSessionKey[] { createUserSessionKey(loggedInUser) });        
		}
		catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("VersionMismatchException: ", e);
			}
			throw new VersionMismatchFault(e);
		}
		catch (FieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldException: ", e);
			}
			// Field validation errors become IllegalArgumentFault with a FaultSummary code for the
			// rule, so clients can tell duplicates, missing values, bad defaults, length, pattern
			// and parent errors apart.
			throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
		}
		catch (FieldValueAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
        catch (ObjectAlreadyExistsException e) {
        	if (smLogger.isDebugEnabled()) {
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        }
		catch (FieldValueRequiredException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch (InvalidDefaultFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		} catch (DisabledAndRequiredException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("DisabledAndRequiredException: ", e);
			}
            // Disabled-and-required and hidden-and-required share a single summary code.
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED,e);
		} catch (HiddenAndRequiredException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("HiddenAndRequiredException: ", e);
			}
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED,e);
		}
		catch (FieldValueLengthException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH,e);
		}
		catch (CannotDisableFieldException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("CannotDisableFieldException: ", e);
			}
			// Disabling reserved or in-use values, and flag hierarchy errors, are reported as
			// InvalidOperationFault rather than IllegalArgumentFault.
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD,e);
		}
		catch (FieldValueInUseException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("FieldValueInUseException: ", e);
			}
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD,e);
		}
		catch(InvalidFieldUserFilterException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldUserFilterException: ", e);
			}
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT,e);
		}
		catch(InvalidFieldPatternException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFieldPatternException: ", e);
			}
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN,e);
		}
		catch (InvalidFlagFieldHierarchyException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidFlagFieldHierarchyException: ", e);
			}
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY,e);
		} 
		catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
		catch (DependencyViolationException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("DependencyViolationException: ", e);
			}
            throw new DependencyViolationFault(e);
		}
        catch (SfSystemException e) {
        	if (smLogger.isDebugEnabled()) {
        		smLogger.error("SfSystemException: ", e);
        	}
            throw new SystemFault(e);
    }
		catch (InvalidParentFieldException e){
			if (smLogger.isDebugEnabled()) {
				smLogger.error("InvalidParentFieldException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD,e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.galroto.ce.soap60.webservices.planning.IPlanningAppSoap#getPlanningStatusValues(java.lang.String, java.lang.String)
	 */
	@Override
	public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
	    // Reading status values needs only tracker VIEW, while setting them needs planning ADMIN.
	    String loggedInUser = validateTokenAndExactUsername(sessionId);

	    ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
	    // Check for View RBAC permission on tracker application
	    FolderPath trackerAppFolderPath = TrackerApplication.getApplicationFolder(projectPath);
	    checkPermission(trackerAppFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);

	    FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
	    // The Status field is read from the planning application folder, although the permission
	    // check was made on the tracker application folder.
	    FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, new UserSessionKey[] { createUserSessionKey(loggedInUser)});

	    FieldDO statusRmiDO = null;
	    try {
	        // Only NoSuchObjectException from the field lookup is translated here. Every other
	        // path in this method has no catch.
	        statusRmiDO = ServiceUtil.getFieldService().getFieldData(appFolderKey, "Status", new UserSessionKey[] { createUserSessionKey(loggedInUser)});
	    } catch (NoSuchObjectException e) {
	    	if (smLogger.isDebugEnabled()) {
	    		smLogger.error("NoSuchObjectException: ", e);
	    	}
	        throw new NoSuchObjectFault(e);
	    }

	    // Returns null, not an empty array, when the field or its value list is null. An empty
	    // value list returns an empty array.
	    if (statusRmiDO != null && statusRmiDO.getFieldValues() != null) {            
	        FieldValueDO rmiFieldValues[] = statusRmiDO.getFieldValues();
	        PlanningStatusValueSoapDO soapFieldValues[] = new PlanningStatusValueSoapDO[rmiFieldValues.length];
	        for (int i=0; i<rmiFieldValues.length; i++) {
	            // The marshaling is index-aligned, producing one SOAP value per field value in the
	            // same order.
	            soapFieldValues[i] = (PlanningStatusValueSoapDO) PlanningStatusValueSoapDOMarshaler.getInstance().rmiToSoap(
	                    statusRmiDO.getFieldValues()[i]);
	        }

	        return soapFieldValues;
	    }

	    return null;
	}
	
	/**
	 * Builds a new HashSet on each call, so a caller can change the result without affecting other
	 * calls. Without release columns it holds 36 names. includeRelease adds four for reported and
	 * resolved release ids and titles, giving 40.
	 */
	private Set getColumnsForArtifactsInPlanningFolder(boolean includeRelease) {
		Set selectedColumns = new HashSet();
		selectedColumns.add("id");
		selectedColumns.add("priority");
		selectedColumns.add("projectPathString");
		selectedColumns.add("projectTitle");
		selectedColumns.add("projectId");
		selectedColumns.add("folderPathString");
		selectedColumns.add("folderTitle");
		selectedColumns.add("folderId");
		selectedColumns.add("title");
		selectedColumns.add("description");
		selectedColumns.add("artifactGroup");
		selectedColumns.add("status");
		selectedColumns.add("statusClass");
		selectedColumns.add("category");
		selectedColumns.add("customer");
		selectedColumns.add("submittedByUsername");
		selectedColumns.add("submittedByFullname");
		selectedColumns.add("submittedDate");
		selectedColumns.add("closeDate");
		selectedColumns.add("assignedToUsername");
		selectedColumns.add("assignedToFullname");
		selectedColumns.add("lastModifiedDate");
		selectedColumns.add("estimatedEffort");
		selectedColumns.add("actualEffort");
		selectedColumns.add("remainingEffort");
		selectedColumns.add("autosumming");
		selectedColumns.add("autoSummingPoints");
		selectedColumns.add("points");
		// These four names are the only difference between the two sets. The FRS-denied path of
		// the artifact list passes false to leave them out.
		if(includeRelease){
			selectedColumns.add("reportedInReleaseId");
			selectedColumns.add("reportedInReleaseTitle");
			selectedColumns.add("resolvedInReleaseId");
			selectedColumns.add("resolvedInReleaseTitle");	
		}
		selectedColumns.add("version");
		selectedColumns.add("planningFolderId");
		selectedColumns.add("planningFolderTitle");
		selectedColumns.add("teamId");
		selectedColumns.add("teamTitle");
		selectedColumns.add("dependencyParent");
		selectedColumns.add("dependencyChildren");
		selectedColumns.add("trackerIcon");
		return selectedColumns;
		
	}
	
	/**
	 * -1 is the only allowed negative value. For example, -5 fails while -1 and 0 pass. For the
	 * name "pointsCapacity", 9999 passes and 10000 fails, while "capacity" has no upper limit. The
	 * name is also the fault's field name, so the bound depends on the exact string.
	 */
	private void validateCapacity(String name, int value) throws IllegalArgumentFault{
		if (value < 0 && value != -1) {
			// The message is built from the name and fixed text, for example "capacity should be a
			// positive integer or -1 for unset capacity".
			throw new IllegalArgumentFault(name , name + " should be a positive integer or " + -1 + " for unset " + name);
		}
		
		// The null test guards equals, so a null name skips the upper bound.
		if (name != null && name.equals ("pointsCapacity") && value > 9999) {
			throw new IllegalArgumentFault(name , name + " should be less than " + 9999);
		}
	}
	
	/**
	 * Input that StringUtil.isEmptyContents reports as empty is accepted. Any other value must
	 * exactly equal the toString of the EFFORT or POINTS constant, with letter case significant.
	 */
	private void validateBurndownViewMode(String burndownViewMode) throws IllegalArgumentFault{
		if(!StringUtil.isEmptyContents(burndownViewMode)) {
			if(!PlanningConstants.BurndownViewMode.EFFORT.toString().equals(burndownViewMode) && 
					!PlanningConstants.BurndownViewMode.POINTS.toString().equals(burndownViewMode)){
				throw new IllegalArgumentFault("burndownViewMode" , "burndownViewMode should be either effort or points");
			}
		}
	} 
}
