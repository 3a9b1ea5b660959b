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
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.logger.Logger;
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
import com.jalvinex.sf.server.services.planning.PlanningFolderSummaryList;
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
 * SOAP facade for planning folders. Each operation has numbered versions (1 to 5) that share one
 * private helper and differ only in the SOAP type and marshaler they use. A behaviour change
 * belongs in the helper so all versions stay in step. Release details are hidden whenever the
 * caller lacks VIEW on the FRS application, and every read path repeats that rule.
 */
public class PlanningAppSoap extends WebService implements IPlanningAppSoap {
    /**
     * Catch blocks log at error level, but only inside an isDebugEnabled guard, so those entries
     * appear only with debug logging on. Blocks that also call error outside the guard log the
     * same exception twice in that case.
     */
    private final static Logger smLogger = Logger.getLogger(PlanningAppSoap.class);

    /**
    *  Create a new PlanningFolder and return the newly created planning folder
    *
    *
    * @param parentId, the id of parent planning folder or parent tracker (project)
    * @param title, a short title for the new planning folder
    * @param description, a longer string describing the nature and goals of the new planning folder
    * @param startDate The start date for Iteration planning folder
    * @param endDate The end date for Iteration planning folder
    * @param status the status of this planning folder
    * @param capacity The capacity of this planning folder measured in hours
    * @param releaseId the id of the associated release, if any; can be null or the empty string if there is no associated release
    * @return PlanningFolderSoapDO, the newly created planning folder data record
    */
    @Override
    public PlanningFolderSoapDO createPlanningFolder(String sessionId, String parentId, String title,
    												 String description, Date startDate, Date endDate,
    												 String status, int capacity, String releaseId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // Version 1 always creates a plain FOLDER with pointsCapacity -1 (unset for
        // validateCapacity), no tracker and no burndown view mode.
        PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, EnumPlanningFolderType.FOLDER.getValue(), title, 
        		description, startDate, endDate, status, capacity, -1, releaseId, null, null);
        return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
    *  Create a new PlanningFolder and return the newly created planning folder
    *
    *
    * @param parentId, the id of parent planning folder or parent tracker (project)
    * @param title, a short title for the new planning folder
    * @param description, a longer string describing the nature and goals of the new planning folder
    * @param startDate The start date for Iteration planning folder
    * @param endDate The end date for Iteration planning folder
    * @param status the status of this planning folder
    * @param capacity The capacity of this planning folder measured in hours
    * @param releaseId the id of the associated release, if any; can be null or the empty string if there is no associated release
    * @param trackerUnitId the id of the associated tracker, if any; can be null or the empty string for project level planning folder
    * @return PlanningFolder2SoapDO, the newly created planning folder data record
    */
    @Override
    public PlanningFolder2SoapDO createPlanningFolder2(String sessionId, String parentId, String title,
    	    String description, Date startDate, Date endDate,
    	    String status, int capacity, String releaseId, 
    	    String trackerUnitId)
    	    throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
    	        NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
    	// This runs before the helper checks the session, so a rejected trackerUnitId is reported
    	// ahead of an invalid session.
    	validateString("trackerUnitId", trackerUnitId);
    	// Same as version 1 except that the tracker id is passed on; pointsCapacity is still -1.
    	PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, EnumPlanningFolderType.FOLDER.getValue(), title, 
    			description, startDate, endDate, status, capacity, -1, releaseId, trackerUnitId, null);
        return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }
    
    /**
     *  Create a new PlanningFolder and return the newly created planning folder
     *
     *
     * @param parentId, the id of parent planning folder or parent tracker (project)
     * @param title, a short title for the new planning folder
     * @param description, a longer string describing the nature and goals of the new planning folder
     * @param startDate The start date for Iteration planning folder
     * @param endDate The end date for Iteration planning folder
     * @param status the status of this planning folder
     * @param capacity The capacity of this planning folder measured in hours
     * @param pointsCapacity The capacity of this planning folder measured in points
     * @param releaseId the id of the associated release, if any; can be null or the empty string if there is no associated release
     * @param trackerUnitId the id of the associated tracker, if any; can be null or the empty string for project level planning folder
     * @return PlanningFolder3SoapDO, the newly created planning folder data record
     */
     @Override
     public PlanningFolder3SoapDO createPlanningFolder3(String sessionId, String parentId, String title,
     	    String description, Date startDate, Date endDate,
     	    String status, int capacity, int pointsCapacity, String releaseId, 
     	    String trackerUnitId)
     	    throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
     	        NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
     	validateString("trackerUnitId", trackerUnitId);
     	// Version 3 adds pointsCapacity; the burndown view mode stays null and the type stays
     	// FOLDER.
     	PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, EnumPlanningFolderType.FOLDER.getValue(), title, 
     			description, startDate, endDate, status, capacity, pointsCapacity, releaseId, trackerUnitId, null);
        return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
     }
     
     /**
      *  Create a new PlanningFolder and return the newly created planning folder
      *
      *
      * @param parentId, the id of parent planning folder or parent tracker (project)
      * @param soapDO, the attributes of the planning folder
      * @return PlanningFolder4SoapDO, the newly created planning folder data record
      */
      @Override
      public PlanningFolder4SoapDO createPlanningFolder4(String sessionId, String parentId, PlanningFolder4SoapDO soapDO)
      	    throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
      	        NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
    	  // Checked before any getter is read; a null soapDO would otherwise end in a
    	  // NullPointerException rather than a fault.
    	  if(soapDO==null) {
    		  throw new IllegalArgumentFault("soapDO");
    	  }
      	  validateString("trackerUnitId", soapDO.getTrackerUnitId());
      	  // All attributes except parentId come from soapDO. The type is always FOLDER for this
      	  // version.
      	  PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, EnumPlanningFolderType.FOLDER.getValue(), 
      			  soapDO.getTitle(), soapDO.getDescription(), soapDO.getStartDate(), soapDO.getEndDate(), soapDO.getStatus(), soapDO.getCapacity(), soapDO.getPointsCapacity(), soapDO.getReleaseId(), soapDO.getTrackerUnitId(), soapDO.getBurndownViewMode());
      	  return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
      }
      
      /**
       *  Create a new PlanningFolder and return the newly created planning folder
       *
       *
       * @param parentId, the id of parent planning folder or parent tracker (project)
       * @param type, The type of the planning folder.
       * @param title, a short title for the new planning folder
       * @param description, a longer string describing the nature and goals of the new planning folder
       * @param startDate The start date for Iteration planning folder
       * @param endDate The end date for Iteration planning folder
       * @param status the status of this planning folder
       * @param capacity The capacity of this planning folder measured in hours
       * @param pointsCapacity The capacity of this planning folder measured in points
       * @param releaseId the id of the associated release, if any; can be null or the empty string if there is no associated release
       * @param trackerUnitId the id of the associated tracker, if any; can be null or the empty string for project level planning folder
       * @param burndownViewMode The burn down view mode for this planning folder. Can be either "effort" or "points".
       * @return PlanningFolder5SoapDO, the newly created planning folder data record
       */
       @Override
       public PlanningFolder5SoapDO createPlanningFolder5(String sessionId, String parentId, String type, 
    		   String title, String description, Date startDate, Date endDate,
       		   String status, int capacity, int pointsCapacity, String releaseId, 
       		   String trackerUnitId, String burndownViewMode)
       	    throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
       	        NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
       	// Version 5 is the only create that lets the caller choose the type. The string is parsed
       	// in the helper, and an unknown value becomes an IllegalArgumentFault.
       	validateString("trackerUnitId", trackerUnitId);
       	PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, type, title, 
      			description, startDate, endDate, status, capacity, pointsCapacity, releaseId, trackerUnitId, burndownViewMode);
        return (PlanningFolder5SoapDO) PlanningFolder5SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
       }

    /**
     * Shared create path for all versions. Order of steps: session, parentId, type, title, parent
     * resolution with the parent's dates, date rules, ADMIN permission on the planning
     * application, capacities, burndown mode, then the service call. Argument and date checks run
     * before the ADMIN check, so a caller without ADMIN can still receive an IllegalArgumentFault.
     * Every SfSystemException, including the wrapped InvalidNameException, leaves as a
     * SystemFault.
     */
    private PlanningFolderDO createPlanningFolder(String sessionId, String parentId, String type, String title, String description, Date startDate, Date endDate,
			String status, int capacity, int pointsCapacity, String releaseId, String trackerUnitId, String burndownViewMode)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		try {
        	checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);
            com.galroto.ctf.common.server.types.EnumPlanningFolderType pfType=null;
            try{
            	// An unknown type string throws IllegalArgumentException here. It is turned into
            	// IllegalArgumentFault so the SOAP client sees an argument error rather than a
            	// system fault.
            	pfType=com.galroto.ctf.common.server.types.EnumPlanningFolderType.getInstance(type);
            }
            catch(IllegalArgumentException e) {
    			if (smLogger.isDebugEnabled()) {
                    smLogger.error("IllegalArgumentException: ", e);
                }
            	throw new IllegalArgumentFault(e);
            }
            
            validateString("title", title);
            // A missing description is stored as the empty string, so the service never receives
            // null here.
            if (description == null) description = "";
            // Creation is authorised on the planning application as a whole, not on the parent
            // folder.
            Operation createOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
            boolean validateParentData = false;
            FolderPath parentFolder;
            ProjectPath projectPath;
            Date parentStartDate = null;
            Date parentEndDate = null;
            PlanningFolderSoapDO parentData = null;
            // A project id as parent puts the new folder at the root of that project's planning
            // application, with no parent dates to respect.
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                // A folder as parent bounds the new folder's dates. The parent is read through the
                // public getPlanningFolderData, which checks the session again and requires VIEW
                // on the tracker application. Creating under a folder therefore also needs that
                // view right. Release suppression in that call does not touch the dates.
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
                validateParentData = true;
                parentData = getPlanningFolderData(sessionId, parentId);
                parentEndDate = parentData.getEndDate();
                parentStartDate = parentData.getStartDate();
            }
            // Dates are checked with the Standard type whatever pfType holds, so the iteration
            // rule at the top of validateDates does not trigger on this path.
            validateDates(startDate,endDate,validateParentData, parentStartDate, parentEndDate,
                    com.galroto.ctf.common.server.types.EnumPlanningFolderType.Standard);
            
            // For a project parent this equals parentFolder; for a folder parent it is the
            // planning application root of the folder's project.
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, createOperation);
            // Both capacities accept -1 as unset. pointsCapacity alone has an upper limit.
            validateCapacity("capacity", capacity);
            validateCapacity("pointsCapacity", pointsCapacity);
            validateBurndownViewMode(burndownViewMode);
            // A missing status is stored as the empty string, like description.
            if (status == null) status = "";
            try {
                // releaseId treats both null and empty as no release. trackerUnitId is tested only
                // for null, so any non-null value that passed validateString becomes a
                // TrackerUnitKey.
                ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
                // The stored name is generated from the parent folder and the title; the title is
                // saved unchanged beside it.
                String name = generateFolderName(parentFolder, title);
                PlanningFolderDO rmiDO = getPlanning().createPlanningFolder(parentFolder, pfType, name, 
                		title, description, startDate, endDate, status, capacity, pointsCapacity, releaseKey, trackerUnitId == null ? null : new TrackerUnitKey(trackerUnitId), burndownViewMode, getSessionKey());
                
				return rmiDO;

            } catch (ObjectAlreadyExistsException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("ObjectAlreadyExistsException: ", e);
                }
                throw new ObjectAlreadyExistsFault(e);
            } catch (InvalidNameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidNameException: ", e);
                }
                throw new SfSystemException(e);
            }

        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
	}
    
    /**
     * Checks a new folder's dates against the rules below and, when validateParentDate is set,
     * against the parent's dates. Derived rules: an undated folder is accepted when there is no
     * parent check, when nothing is dated anywhere, or when the parent has both dates with start
     * strictly before end. A fully dated folder under an undated parent is accepted when its start
     * is before its end. Every other case needs both dates, an end not before the start, and both
     * dates inside the parent's range. Example: under a parent dated 10 to 20, an undated child
     * passes; under a parent with only a start date, an undated child is rejected with the
     * end-date message.
     */
    private void validateDates(Date startDate,Date endDate, boolean validateParentDate, Date parentStartDate, Date parentEndDate, com.galroto.ctf.common.server.types.EnumPlanningFolderType pfType) throws IllegalArgumentFault{

    	// This rule applies only when pfType is Iteration: an iteration must carry at least one
    	// date, and the checks below then require both.
    	if(com.galroto.ctf.common.server.types.EnumPlanningFolderType.Iteration.equals(pfType) && startDate==null && endDate==null){
    		throw new IllegalArgumentFault("date","The startDate and endDate are mandatory for iterations.");
    	}
    		
    	//Both dates need not be set in these cases
    	if(!validateParentDate || (startDate==null && endDate==null && parentStartDate==null && parentEndDate==null)){
    		if(startDate==null && endDate==null){
    			return;
    		}
    	}
    	else if((startDate==null && endDate==null && 
    			parentStartDate!=null && parentEndDate!=null && parentStartDate.before(parentEndDate)) ||
    			(startDate!=null && endDate!=null && 
    			parentStartDate==null && parentEndDate==null && startDate.before(endDate))) {
    		return;
    	}
    	
    	// From here both dates must be present. A folder that gave only one date is told which one
    	// is missing. An undated folder under a partly dated parent also ends here and gets the
    	// end-date message.
    	if(endDate==null){
    		throw new IllegalArgumentFault("date","You must specify an end date if you have specified a start date.");
    	}
    	if(startDate==null){
    		throw new IllegalArgumentFault("date","You must specify a start date if you have specified an end date.");
    	}
    	// The comparison is strict, so equal start and end dates pass. Example: start 15, end 15
    	// is accepted.
    	if(endDate.before(startDate)){
    		throw new IllegalArgumentFault("date","The end date must be later than the start date.");
    	}
    	// the new dates must lie within the parent's dates, where those are set
    	if(validateParentDate){
    		// Both bounds are inclusive: a child may start on the parent's start and end on the
    		// parent's end. A parent with only one date limits only that side. Example: parent 10
    		// to 20; child 12 to 18 passes, 8 to 18 fails on the start, 12 to 22 fails on the end.
    		if(parentStartDate!=null && startDate.before(parentStartDate)){
    			throw new IllegalArgumentFault("date","The start date cannot be earlier than the parent planning folder start date.");
    		}
    		if(parentEndDate!=null && endDate.after(parentEndDate)){
    			throw new IllegalArgumentFault("date","The end date cannot be later than the parent planning folder end date.");
    		}
    	}
    	
    }
    /**
     * Get a data copy of a PlanningFolder DO. You can use this copy to change data and use setPlanningFolderData
     * to persist your changes.
     *
     * @param planningFolderId, the id of the planning folder that you want to edit
     * @return PlanningFolderData, a complete copy of a PlanningFolder DO
     */
     @Override
     public PlanningFolderSoapDO getPlanningFolderData(String sessionId, String planningFolderId)
             throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
             SystemFault, IllegalArgumentFault {
            // Reading a folder needs only VIEW on the tracker application; permissions on the
            // planning application are not checked here. A missing FRS view right does not fail
            // the call: the PermissionDeniedFault is caught and only releaseId is cleared.
            try {
        	checkAndSaveSessionId(sessionId);
            	validateString("planningFolderId", planningFolderId);
        	FolderPath planningFolderPath = getFolderPath(planningFolderId);
    		ProjectPath projectPath = planningFolderPath.getProjectPath();
    		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
    		
        	checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        	// The folder is read by the path resolved from its id. The session key is passed as a
        	// one-element array.
        	PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });
        	PlanningFolderSoapDO result = (PlanningFolderSoapDO)
                PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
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

    /**
     * Get a data copy of a PlanningFolder DO. You can use this copy to change data and use setPlanningFolder2Data
     * to persist your changes. Note that getPlanningFolder2Data returns the same data structure as
     * as getPlanningFolderData, together with a trackerUnitId field that allows you to associate
     * tracker and planning folders.
     *
     * @param planningFolderId, the id of the planning folder that you want to edit
     * @return PlanningFolder2SoapDO, a complete copy of a PlanningFolder2SoapDO
     */
     @Override
     public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId, String planningFolderId)
             throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                    SystemFault, IllegalArgumentFault {
            // Same checks and release handling as getPlanningFolderData; only the marshaler and
            // result type differ.
            try {
        	checkAndSaveSessionId(sessionId);
            	validateString("planningFolderId", planningFolderId);
        	FolderPath planningFolderPath = getFolderPath(planningFolderId);
    		ProjectPath projectPath = planningFolderPath.getProjectPath();
    		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        	PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });
        	PlanningFolder2SoapDO result = (PlanningFolder2SoapDO)
                PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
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

    /**
     * Get a data copy of a PlanningFolder DO. You can use this copy to change data and use setPlanningFolder3Data
     * to persist your changes. Note that getPlanningFolder3Data returns the same data structure as
     * as getPlanningFolderData, together with a trackerUnitId field that allows you to associate
     * tracker and planning folders and a pointsCapacity field.
     *
     * @param planningFolderId, the id of the planning folder that you want to edit
     * @return PlanningFolder3SoapDO, a complete copy of a PlanningFolder3SoapDO
     */
     @Override
     public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId, String planningFolderId)
             throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                    SystemFault, IllegalArgumentFault {
            // Same checks and release handling as getPlanningFolderData; only the marshaler and
            // result type differ.
            try {
        	checkAndSaveSessionId(sessionId);
            	validateString("planningFolderId", planningFolderId);
        	FolderPath planningFolderPath = getFolderPath(planningFolderId);
    		ProjectPath projectPath = planningFolderPath.getProjectPath();
    		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        	PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });
        	PlanningFolder3SoapDO result = (PlanningFolder3SoapDO)
                PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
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

    /**
     * Get a data copy of a PlanningFolder DO. You can use this copy to change data and use setPlanningFolder4Data
     * to persist your changes. Note that getPlanningFolder4Data returns the same data structure as
     * as getPlanningFolderData, together with a trackerUnitId field that allows you to associate
     * tracker and planning folders and a pointsCapacity field.
     *
     * @param planningFolderId, the id of the planning folder that you want to edit
     * @return PlanningFolder4SoapDO, a complete PlanningFolder4SoapDO
     */
     @Override
     public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId, String planningFolderId)
             throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                    SystemFault, IllegalArgumentFault {
            // Same checks and release handling as getPlanningFolderData; only the marshaler and
            // result type differ.
            try {
        	checkAndSaveSessionId(sessionId);
            	validateString("planningFolderId", planningFolderId);
        	FolderPath planningFolderPath = getFolderPath(planningFolderId);
    		ProjectPath projectPath = planningFolderPath.getProjectPath();
    		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        	PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });
        	PlanningFolder4SoapDO result = (PlanningFolder4SoapDO)
                PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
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
     
     /**
      * Get a data copy of a PlanningFolder DO. You can use this copy to change data and use setPlanningFolder5Data
      * to persist your changes. Note that getPlanningFolder5Data returns the same data structure as
      * as getPlanningFolderData, together with a trackerUnitId field that allows you to associate
      * tracker and planning folders and a pointsCapacity field.
      *
      * @param planningFolderId, the id of the planning folder that you want to edit
      * @return PlanningFolder5SoapDO, a complete PlanningFolder5SoapDO
      */
      @Override
      public PlanningFolder5SoapDO getPlanningFolder5Data(String sessionId, String planningFolderId)
              throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                     SystemFault, IllegalArgumentFault {
             // Same checks and release handling as getPlanningFolderData; only the marshaler and
             // result type differ.
             try {
         	checkAndSaveSessionId(sessionId);
             	validateString("planningFolderId", planningFolderId);
         	FolderPath planningFolderPath = getFolderPath(planningFolderId);
     		ProjectPath projectPath = planningFolderPath.getProjectPath();
     		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
         	checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

         	PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });
         	PlanningFolder5SoapDO result = (PlanningFolder5SoapDO)
                 PlanningFolder5SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

             // We supress the release if the user doesn't have sufficient privileges
             FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

             try {
                 checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
             }
             catch( PermissionDeniedFault e ) {
                 if (smLogger.isDebugEnabled()) {
                     smLogger.error("PermissionDeniedFault: ", e);
                 }
                 // The user does not have sufficient privileges to view releases. Suppress any
                 // information about release.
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

    /**
     * Returns a summary of planning folder, including summary information about the artifacts contained in the planning folder
     *
     * @return PlanningFolderSummaryDO
     * @param planningFolderId the id of the planning folder for which we want to obtain the summary
     */
    @Override
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, IllegalArgumentFault {
        // Merges two reads into one SOAP object: the artifact summary, taken by key, and the
        // folder data, taken by path. When FRS view is denied, both releaseId and releasePath are
        // cleared, unlike the plain data read, which clears only the id. SfSystemException is also
        // logged outside the debug guard.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
        	ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // The summary is keyed by id and the folder data by path. Both must name the same
            // folder for the marshaler to merge them.
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(new PlanningFolderKey(planningFolderId),
                    new UserSessionKey[] { getSessionKey() });
            
            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] {getSessionKey()});

            PlanningFolderSummarySoapDO result = (PlanningFolderSummarySoapDO) PlanningFolderSummarySoapDOMarshaler.getInstance()
                    .rmiToSoap(summaryList, planningFolderDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
                result.setReleaseId(null);
                result.setReleasePath(null);
            }
            return result;
          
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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a summary of planning folder, including summary information about the artifacts contained in the planning folder
     *
     * @return PlanningFolderSummary2SoapDO
     * @param planningFolderId the id of the planning folder for which we want to obtain the summary
     */
    @Override
    public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, IllegalArgumentFault {
        // Same as getPlanningFolderSummary except for the marshaler and result type.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
        	ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(new PlanningFolderKey(planningFolderId),
                    new UserSessionKey[] { getSessionKey() });
            
            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] {getSessionKey()});

            PlanningFolderSummary2SoapDO result = (PlanningFolderSummary2SoapDO) PlanningFolderSummary2SoapDOMarshaler.getInstance()
                    .rmiToSoap(summaryList, planningFolderDO);

            // We supress the release if the user doesn't have sufficient privileges
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
                result.setReleaseId(null);
                result.setReleasePath(null);
            }
            return result;
          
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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a summary of planning folder, including summary information about the artifacts contained in the planning folder
     *
     * @return PlanningFolderSummary3SoapDO
     * @param planningFolderId the id of the planning folder for which we want to obtain the summary
     */
    @Override
    public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, IllegalArgumentFault {
        // Same as getPlanningFolderSummary except for the marshaler and result type.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
        	ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(new PlanningFolderKey(planningFolderId),
                    new UserSessionKey[] { getSessionKey() });
            
            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] {getSessionKey()});

            PlanningFolderSummary3SoapDO result = (PlanningFolderSummary3SoapDO) PlanningFolderSummary3SoapDOMarshaler.getInstance()
                    .rmiToSoap(summaryList, planningFolderDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
                result.setReleaseId(null);
                result.setReleasePath(null);
            }
            return result;
          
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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }
    
    /**
     * Returns a summary of planning folder, including summary information about the artifacts contained in the planning folder
     *
     * @return PlanningFolderSummary4SoapDO
     * @param planningFolderId the id of the planning folder for which we want to obtain the summary
     */
    @Override
    public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, IllegalArgumentFault {
        // Same as getPlanningFolderSummary except for the marshaler and result type.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
        	ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        	
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(new PlanningFolderKey(planningFolderId),
                    new UserSessionKey[] { getSessionKey() });
            
            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] {getSessionKey()});

            PlanningFolderSummary4SoapDO result = (PlanningFolderSummary4SoapDO) PlanningFolderSummary4SoapDOMarshaler.getInstance()
                    .rmiToSoap(summaryList, planningFolderDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases. Suppress any
                // information about release.
                result.setReleaseId(null);
                result.setReleasePath(null);
            }
            return result;
          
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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a summary of planning folder, including summary information about the artifacts contained in the planning folder
     *
     * @return PlanningFolderSummary5SoapDO
     * @param planningFolderId the id of the planning folder for which we want to obtain the summary
     */
    @Override
    public PlanningFolderSummary5SoapDO getPlanningFolderSummary5(String sessionId, String planningFolderId)
    		throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
             SystemFault, IllegalArgumentFault {
    	// Same as getPlanningFolderSummary except for the marshaler and result type.
    	try {
    		checkAndSaveSessionId(sessionId);
    		validateString("planningFolderId", planningFolderId);
    		FolderPath planningFolderPath = getFolderPath(planningFolderId);
    		ProjectPath projectPath = planningFolderPath.getProjectPath();
    		FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);

    		checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
    		PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(new PlanningFolderKey(planningFolderId),
    				new UserSessionKey[] { getSessionKey() });

    		PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] {getSessionKey()});

    		PlanningFolderSummary5SoapDO result = (PlanningFolderSummary5SoapDO) PlanningFolderSummary5SoapDOMarshaler.getInstance()
    				.rmiToSoap(summaryList, planningFolderDO);

    		FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

    		try {
    			checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
    		}
    		catch( PermissionDeniedFault e ) {
    			if (smLogger.isDebugEnabled()) {
    				smLogger.error("PermissionDeniedFault: ", e);
    			}
    			// The user does not have sufficient privileges to view releases. Suppress any
    			// information about release.
    			result.setReleaseId(null);
    			result.setReleasePath(null);
    		}
    		return result;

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
    	} catch (SfSystemException e) {
    		if (smLogger.isDebugEnabled()) {
    			smLogger.error("SfSystemException: ", e);
    		}
    		smLogger.error("Unexpected System Exception", e);
    		throw new SystemFault(e);
    	}
    }
     
    /**
     * Get a list of the planning folder summaries - basic planning folder information, plus information about the 
     * composition of artifacts in each planning folder.
     *
     * @return An array of PlanningFolderSummarySoapDO
     */
    @Override
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId, String parentId, boolean recursive)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault {
        // Builds one summary row per folder under parentId, covering all descendants when
        // recursive is set. The FRS check runs once, and its outcome is applied to every row. Each
        // row costs a separate listPlanningFolderSummary call, so a recursive call over a large
        // tree makes one service call per folder. Runtime exceptions are logged and rethrown
        // unchanged.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);

            FolderPath parentFolder;
            ProjectPath projectPath;
            // A project id lists from the root of that project's planning application; a folder id
            // lists below that folder.
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }
            
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    getSessionKey());

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases
                removeRelease = true;
            }

            PlanningFolderSummarySoapList summarySoapList = new PlanningFolderSummarySoapList();
            List soapRows = new ArrayList();
            // Rows are cast to PlanningFolderRow and their ids to PlanningFolderKey. A row of
            // another type would end in a ClassCastException, which the RuntimeException catch
            // rethrows.
            for (Iterator it = planningFolderList.iterator() ; it.hasNext() ; ) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary((PlanningFolderKey) rmiRow.getId(),
                        new UserSessionKey[] { getSessionKey() });
                PlanningFolderSummarySoapRow summaryRow = (PlanningFolderSummarySoapRow) PlanningFolderSummarySoapRowMarshaler
                        .getInstance().rmiToSoap(summaryList, rmiRow);
                if( removeRelease ) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            // With no folders the result carries an empty array, never null.
            summarySoapList.setDataRows((PlanningFolderSummarySoapRow[])
                        soapRows.toArray(new PlanningFolderSummarySoapRow[0]) );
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
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * Get a list of the planning folder summaries - basic planning folder information, plus information about the 
     * composition of artifacts in each planning folder.
     *
     * @return An array of PlanningFolderSummaryList2SoapDO
     */
    @Override
    public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(String sessionId, String parentId, boolean recursive)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault {
        // Same as getPlanningFolderSummaryList except for the row marshaler and the list type.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);

            FolderPath parentFolder;
            ProjectPath projectPath;
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }
            
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    getSessionKey());

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases
                removeRelease = true;
            }

            PlanningFolderSummary2SoapList summarySoapList = new PlanningFolderSummary2SoapList();
            List soapRows = new ArrayList();
            for (Iterator it = planningFolderList.iterator() ; it.hasNext() ; ) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary((PlanningFolderKey) rmiRow.getId(),
                        new UserSessionKey[] { getSessionKey() });
                PlanningFolderSummary2SoapRow summaryRow = (PlanningFolderSummary2SoapRow) PlanningFolderSummary2SoapRowMarshaler
                        .getInstance().rmiToSoap(summaryList, rmiRow);
                if( removeRelease ) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            summarySoapList.setDataRows((PlanningFolderSummary2SoapRow[])
                        soapRows.toArray(new PlanningFolderSummary2SoapRow[0]) );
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
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * Get a list of the planning folder summaries - basic planning folder information, plus information about the 
     * composition of artifacts in each planning folder.
     *
     * @return An array of PlanningFolderSummaryList3SoapDO
     */
    @Override
    public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(String sessionId, String parentId, boolean recursive)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault {
        // Same as getPlanningFolderSummaryList except for the row marshaler and the list type.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);

            FolderPath parentFolder;
            ProjectPath projectPath;
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }
            
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    getSessionKey());

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases
                removeRelease = true;
            }

            PlanningFolderSummary3SoapList summarySoapList = new PlanningFolderSummary3SoapList();
            List soapRows = new ArrayList();
            for (Iterator it = planningFolderList.iterator() ; it.hasNext() ; ) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary((PlanningFolderKey) rmiRow.getId(),
                        new UserSessionKey[] { getSessionKey() });
                PlanningFolderSummary3SoapRow summaryRow = (PlanningFolderSummary3SoapRow) PlanningFolderSummary3SoapRowMarshaler
                        .getInstance().rmiToSoap(summaryList, rmiRow);
                if( removeRelease ) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            summarySoapList.setDataRows((PlanningFolderSummary3SoapRow[])
                        soapRows.toArray(new PlanningFolderSummary3SoapRow[0]) );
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
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
   
   /**
    * Get a list of the planning folder summaries - basic planning folder information, plus information about the 
    * composition of artifacts in each planning folder.
    *
    * @return An array of PlanningFolderSummaryList4SoapDO
    */
   @Override
   public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId, String parentId, boolean recursive)
               throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
       	    SystemFault, IllegalArgumentFault {
       // Same as getPlanningFolderSummaryList except for the row marshaler and the list type.
       try {
           checkAndSaveSessionId(sessionId);
           validateString("parentId", parentId);

           FolderPath parentFolder;
           ProjectPath projectPath;
           if (isProjectId(parentId)) {
               projectPath = getProjectPath(parentId);
               parentFolder = PlanningApplication.getApplicationFolder(projectPath);
           } else {
               parentFolder = getFolderPath(parentId);
               projectPath = parentFolder.getProjectPath();
           }
           
           FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
           checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
           PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                   getSessionKey());

           FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
           boolean removeRelease = false;
           try {
               checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
           }
           catch( PermissionDeniedFault e ) {
               if (smLogger.isDebugEnabled()) {
                   smLogger.error("PermissionDeniedFault: ", e);
               }
               // The user does not have sufficient privileges to view releases
               removeRelease = true;
           }

           PlanningFolderSummary4SoapList summarySoapList = new PlanningFolderSummary4SoapList();
           List soapRows = new ArrayList();
           for (Iterator it = planningFolderList.iterator() ; it.hasNext() ; ) {
               PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
               PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary((PlanningFolderKey) rmiRow.getId(),
                       new UserSessionKey[] { getSessionKey() });
               PlanningFolderSummary4SoapRow summaryRow = (PlanningFolderSummary4SoapRow) PlanningFolderSummary4SoapRowMarshaler
                       .getInstance().rmiToSoap(summaryList, rmiRow);
               if( removeRelease ) {
                   summaryRow.setReleaseId(null);
                   summaryRow.setReleasePath(null);
               }

               soapRows.add(summaryRow);
           }

           summarySoapList.setDataRows((PlanningFolderSummary4SoapRow[])
                       soapRows.toArray(new PlanningFolderSummary4SoapRow[0]) );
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
       } catch (NoSuchObjectException e) {
           if (smLogger.isDebugEnabled()) {
               smLogger.error("NoSuchObjectException: ", e);
           }
           throw new NoSuchObjectFault(e);
       }
   }
   
   /**
    * Get a list of the planning folder summaries - basic planning folder information, plus information about the 
    * composition of artifacts in each planning folder.
    *
    * @return An array of PlanningFolderSummaryList5SoapDO
    */
   @Override
   public PlanningFolderSummary5SoapList getPlanningFolderSummary5List(String sessionId, String parentId, boolean recursive) 
		   throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
       // Same as getPlanningFolderSummaryList except for the row marshaler and the list type.
       try {
           checkAndSaveSessionId(sessionId);
           validateString("parentId", parentId);

           FolderPath parentFolder;
           ProjectPath projectPath;
           if (isProjectId(parentId)) {
               projectPath = getProjectPath(parentId);
               parentFolder = PlanningApplication.getApplicationFolder(projectPath);
           } else {
               parentFolder = getFolderPath(parentId);
               projectPath = parentFolder.getProjectPath();
           }
           
           FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
           checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
           PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                   getSessionKey());

           FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
           boolean removeRelease = false;
           try {
               checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
           }
           catch( PermissionDeniedFault e ) {
               if (smLogger.isDebugEnabled()) {
                   smLogger.error("PermissionDeniedFault: ", e);
               }
               // The user does not have sufficient privileges to view releases
               removeRelease = true;
           }

           PlanningFolderSummary5SoapList summarySoapList = new PlanningFolderSummary5SoapList();
           List soapRows = new ArrayList();
           for (Iterator it = planningFolderList.iterator() ; it.hasNext() ; ) {
               PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
               PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary((PlanningFolderKey) rmiRow.getId(),
                       new UserSessionKey[] { getSessionKey() });
               PlanningFolderSummary5SoapRow summaryRow = (PlanningFolderSummary5SoapRow) PlanningFolderSummary5SoapRowMarshaler
                       .getInstance().rmiToSoap(summaryList, rmiRow);
               if( removeRelease ) {
                   summaryRow.setReleaseId(null);
                   summaryRow.setReleasePath(null);
               }

               soapRows.add(summaryRow);
           }

           summarySoapList.setDataRows((PlanningFolderSummary5SoapRow[])
                       soapRows.toArray(new PlanningFolderSummary5SoapRow[0]) );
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
       } catch (NoSuchObjectException e) {
           if (smLogger.isDebugEnabled()) {
               smLogger.error("NoSuchObjectException: ", e);
           }
           throw new NoSuchObjectFault(e);
       }
   }
    
    /**
     * Every set version writes through this one call, so changes to the write step happen in one
     * place.
     */
    private void internalSetPlanningFolderData(PlanningFolderDO planningFolderData) throws InvalidSessionFault,
            VersionMismatchException, NoSuchObjectException, FieldException, InvalidFieldValueException {
        getPlanning().setPlanningFolderData(planningFolderData, getSessionKey());
    }

    /**
     * Change the data values of a planningFolder.
     *
     * @param planningFolderData, the new data values for this planning folder; these should have been obtained
     * by a previous call to getPlanningFolderData
     */
    @Override
    public void setPlanningFolderData(String sessionId, PlanningFolderSoapDO planningFolderData)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault, VersionMismatchFault {
        // Writes back a folder read earlier. The folder changed is the one at the path inside the
        // marshaled DO, and permission is checked against that path's project. Version 1 validates
        // only capacity, and validateDates is not called on update. Field errors surface as
        // SystemFault, not IllegalArgumentFault.
        try {
            checkAndSaveSessionId(sessionId);
            if (planningFolderData == null)
                throw new IllegalArgumentFault("planningFolderData");
            // Capacity is checked before marshaling, so a bad value fails before any service work.
            validateCapacity("capacity", planningFolderData.getCapacity());
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolderSoapDOMarshaler.getInstance().soapToRmi(planningFolderData);
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            FolderPath pfPath = pfDO.getPath();
            // Permission is checked on the Planning application rather than on the planning folder itself
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation);
            internalSetPlanningFolderData(pfDO);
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

    /**
     * Change the data values of a planningFolder. This 
     * call uses the corresponding getPlanningFolder2Data which provides access to the trackerUnitId field.
     *
     * @param planningFolderData, the new data values for this planning folder; these should have been obtained
     * by a previous call to getPlanningFolder2Data
     */
    @Override
    public void setPlanningFolder2Data(String sessionId, PlanningFolder2SoapDO planningFolderData)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault, VersionMismatchFault {
        // Same as setPlanningFolderData, using the version 2 marshaler; still only capacity is
        // validated.
        try {
            checkAndSaveSessionId(sessionId);
            if (planningFolderData == null)
                throw new IllegalArgumentFault("planningFolderData");
            validateCapacity("capacity", planningFolderData.getCapacity());
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder2SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            FolderPath pfPath = pfDO.getPath();
            // Permission is checked on the Planning application rather than on the planning folder itself
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation);
            internalSetPlanningFolderData(pfDO);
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

    /**
     * Change the data values of a planningFolder. This 
     * call uses the corresponding getPlanningFolder3Data which provides access to the pointsCapacity field.
     *
     * @param planningFolderData, the new data values for this planning folder; these should have been obtained
     * by a previous call to getPlanningFolder3Data
     */
    @Override
    public void setPlanningFolder3Data(String sessionId, PlanningFolder3SoapDO planningFolderData)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault, VersionMismatchFault {
        // Version 3 also validates pointsCapacity, which versions 1 and 2 do not carry.
        try {
            checkAndSaveSessionId(sessionId);
            if (planningFolderData == null)
                throw new IllegalArgumentFault("planningFolderData");
            validateCapacity("capacity", planningFolderData.getCapacity());
            validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder3SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            FolderPath pfPath = pfDO.getPath();
            // Permission is checked on the Planning application rather than on the planning folder itself
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), editOperation);
            internalSetPlanningFolderData(pfDO);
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
    
    /**
     * Change the data values of a planningFolder. This 
     * call uses the corresponding getPlanningFolder4Data which provides access to the burndownViewMode field.
     *
     * @param planningFolderData, the new data values for this planning folder; these should have been obtained
     * by a previous call to getPlanningFolder4Data
     */
    @Override
    public void setPlanningFolder4Data(String sessionId, PlanningFolder4SoapDO planningFolderData)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault, VersionMismatchFault {
        // Version 4 adds the burndown view mode check; the permission is the same ADMIN on the
        // planning application.
        try {
            checkAndSaveSessionId(sessionId);
            if (planningFolderData == null)
                throw new IllegalArgumentFault("planningFolderData");
            validateCapacity("capacity", planningFolderData.getCapacity());
            validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
            validateBurndownViewMode(planningFolderData.getBurndownViewMode());
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder4SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);
            FolderPath pfPath = pfDO.getPath();
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);
            internalSetPlanningFolderData(pfDO);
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
    
    /**
     * Change the data values of a planningFolder. This 
     * call uses the corresponding getPlanningFolder5Data which provides access to the burndownViewMode field and the type field.
     *
     * @param planningFolderData, the new data values for this planning folder; these should have been obtained
     * by a previous call to getPlanningFolder5Data
     */
    @Override
    public void setPlanningFolder5Data(String sessionId, PlanningFolder5SoapDO planningFolderData)
                throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        	    SystemFault, IllegalArgumentFault, VersionMismatchFault {
        // Version 5 also checks that the type string parses, before the other validations.
        try {
            checkAndSaveSessionId(sessionId);
            if (planningFolderData == null)
                throw new IllegalArgumentFault("planningFolderData");
            try{
            	// Parsed only to reject unknown type strings. The result is discarded, and the
            	// type travels inside the DO.
            	com.galroto.ctf.common.server.types.EnumPlanningFolderType.getInstance(planningFolderData.getType());
            }
            catch(IllegalArgumentException e) {
    			if (smLogger.isDebugEnabled()) {
                    smLogger.error("IllegalArgumentException: ", e);
                }
            	throw new IllegalArgumentFault(e);
            }
            validateCapacity("capacity", planningFolderData.getCapacity());
            validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
            validateBurndownViewMode(planningFolderData.getBurndownViewMode());
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder5SoapDOMarshaler.getInstance().soapToRmi(planningFolderData);
            FolderPath pfPath = pfDO.getPath();
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);
            internalSetPlanningFolderData(pfDO);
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

    /**
     * Returns a list of the planning folders underneath a given planning folder,
     * optionally recursing to provide information about all planning folders in a
     * system.
     *
     * @param parentId, the id of the planning folder (or the project) below which we want a list
     * of planning folders
     * @param recursive, whether we will search through all the subfolders to build our list of planning folders
     * @return PlanningFolderList
     */
    @Override
    public PlanningFolderSoapList getPlanningFolderList(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
              	SystemFault, IllegalArgumentFault {
        // The private helper never checks the session, so each wrapper calls checkAndSaveSessionId
        // before it.
        checkAndSaveSessionId(sessionId);
        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        return (PlanningFolderSoapList) PlanningFolderSoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
    }

    /**
     * Returns a list of the planning folders underneath a given planning folder,
     * optionally recursing to provide information about all planning folders in a
     * system. Return an extended version of data which provides access to the
     * trackerUnitId field that allows us to associate tracker and planning folder.
     *
     * @param parentId, the id of the planning folder (or the project) below which we want a list
     * of planning folders
     * @param recursive, whether we will search through all the subfolders to build our list of planning folders
     * @return PlanningFolder2List
     */
    @Override
    public PlanningFolder2SoapList getPlanningFolder2List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
              	SystemFault, IllegalArgumentFault {
        // Same helper and checks as getPlanningFolderList; only the list marshaler differs.
        checkAndSaveSessionId(sessionId);
        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        return (PlanningFolder2SoapList) PlanningFolder2SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
    }
    
    /**
     * Returns a list of the planning folders underneath a given planning folder,
     * optionally recursing to provide information about all planning folders in a
     * system. Return an extended version of data which provides access to the
     * trackerUnitId field that allows us to associate tracker and planning folder and
     * the pointsCapacity field.
     *
     * @param parentId, the id of the planning folder (or the project) below which we want a list
     * of planning folders
     * @param recursive, whether we will search through all the subfolders to build our list of planning folders
     * @return PlanningFolder3List
     */
    @Override
    public PlanningFolder3SoapList getPlanningFolder3List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
              	SystemFault, IllegalArgumentFault {
        // Same helper and checks as getPlanningFolderList; only the list marshaler differs.
        checkAndSaveSessionId(sessionId);
        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        return (PlanningFolder3SoapList) PlanningFolder3SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
    }
    
    /**
     * Returns a list of the planning folders underneath a given planning folder,
     * optionally recursing to provide information about all planning folders in a
     * system. Return an extended version of data which provides access to the
     * trackerUnitId field that allows us to associate tracker and planning folder and
     * the pointsCapacity field and the burndownViewMode field.
     *
     * @param parentId, the id of the planning folder (or the project) below which we want a list
     * of planning folders
     * @param recursive, whether we will search through all the subfolders to build our list of planning folders
     * @return PlanningFolder4SoapList
     */
    @Override
    public PlanningFolder4SoapList getPlanningFolder4List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
              	SystemFault, IllegalArgumentFault {
        // Same helper and checks as getPlanningFolderList; only the list marshaler differs.
        checkAndSaveSessionId(sessionId);
        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        return (PlanningFolder4SoapList) PlanningFolder4SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
    }
    
    /**
     * Returns a list of the planning folders underneath a given planning folder,
     * optionally recursing to provide information about all planning folders in a
     * system. Return an extended version of data which provides access to the
     * trackerUnitId field that allows us to associate tracker and planning folder, the
     * pointsCapacity field and the burndownViewMode field and the type field.
     *
     * @param parentId, the id of the planning folder (or the project) below which we want a list
     * of planning folders
     * @param recursive, whether we will search through all the subfolders to build our list of planning folders
     * @return PlanningFolder5SoapList
     */
    @Override
    public PlanningFolder5SoapList getPlanningFolder5List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
              	SystemFault, IllegalArgumentFault {
        // Same helper and checks as getPlanningFolderList; only the list marshaler differs.
        checkAndSaveSessionId(sessionId);
        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        return (PlanningFolder5SoapList) PlanningFolder5SoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
    }

    /**
     * Resolves the parent as the other list calls do and requires tracker VIEW. The fourth flag to
     * the service is true only when the caller may view FRS releases; on denial the list is
     * fetched with it false. Unlike the summary lists, release data is left out of the query
     * rather than cleared afterwards.
     */
    private PlanningFolderList getPlanningFolderList(String parentId, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault,
    PermissionDeniedFault,
	SystemFault, IllegalArgumentFault {
		
        try {
            validateString("parentId", parentId);
            FolderPath parentFolder;
            ProjectPath projectPath;
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }
            
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            PlanningFolderList planningFolderList;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
                planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive, true,false,
                        new UserSessionKey[] { getSessionKey() });
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases
                planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive, false,false,
                        new UserSessionKey[] { getSessionKey() });
            }
            
            return planningFolderList;
           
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
        }
	}

    /**
    *  Returns the list of artifacts matches a provided filter; the
    *  providedFilter can access values from these columns of the ArtifactsInPlanningFolderList
    * select id id,priority priority,projectPathString projectPathString,projectTitle projectTitle,projectId projectId,
    * folderPathString folderPathString,folderTitle folderTitle,folderId folderId,
    * title title,description description,artifactGroup artifactGroup,status status,statusClass statusClass,category category,
    * customer customer, submittedByUsername submittedByUsername, submittedByFullname submittedByFullname,
    * submittedDate submittedDate,closeDate closeDate,assignedToUsername assignedToUsername,assignedToFullname assignedToFullname,
    * lastModifiedDate lastModifiedDate,estimatedEffort estimatedEffort,actualEffort actualEffort,remainingEffort remainingEffort,
    * autosumming autosumming,autoSummingPoints autoSummingPoints,points points, reportedInReleaseId reportedInReleaseId,
    * reportedInReleaseTitle reportedInReleaseTitle, resolvedInReleaseId resolvedInReleaseId,
    * resolvedInReleaseTitle resolvedInReleaseTitle,version version, planningFolderId planningFolderId,planningFolderTitle planningFolderTitle
    * from ArtifactsInPlanningFolderList
    *
    * @param parentId planningFolderId or projectId of the folder to match.
    * @param filters array of filters for the search.
    * @param recursive if the query needs to be ran recursively or not.
    * @return an array of artifacts in this planning folder
    */
    @Override
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionId, String parentId,
            SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, InvalidFilterFault, IllegalArgumentFault {
        // The helper does not check the session, so the wrapper does it first; the marshaler is
        // built with the same session key.
        checkAndSaveSessionId(sessionId);
        ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, filters, recursive);
        return (ArtifactsInPlanningFolderSoapList) ArtifactsInPlanningFolderSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(
                artifacts);
    }
    /**
    *  Returns the list of artifacts matches a provided filter; the
    *  providedFilter can access values from these columns of the ArtifactsInPlanningFolderList
    * select id id,priority priority,projectPathString projectPathString,projectTitle projectTitle,projectId projectId,
    * folderPathString folderPathString,folderTitle folderTitle,folderId folderId,
    * title title,description description,artifactGroup artifactGroup,status status,statusClass statusClass,category category,
    * customer customer, submittedByUsername submittedByUsername, submittedByFullname submittedByFullname,
    * submittedDate submittedDate,closeDate closeDate,assignedToUsername assignedToUsername,assignedToFullname assignedToFullname,
    * lastModifiedDate lastModifiedDate,estimatedEffort estimatedEffort,actualEffort actualEffort,remainingEffort remainingEffort,
    * autosumming autosumming,autoSummingPoints autoSummingPoints,points points, reportedInReleaseId reportedInReleaseId,
    * reportedInReleaseTitle reportedInReleaseTitle, resolvedInReleaseId resolvedInReleaseId,
    * resolvedInReleaseTitle resolvedInReleaseTitle,version version, planningFolderId planningFolderId,
    * planningFolderTitle planningFolderTitle, teamId teamId, teamTitle teamTitle from ArtifactsInPlanningFolderList
    *
    * @param parentId planningFolderId or projectId of the folder to match.
    * @param filters array of filters for the search.
    * @param recursive if the query needs to be ran recursively or not.
    * @return an array of artifacts in this planning folder
    */
    @Override
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(String sessionId, String parentId,
            SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            	    SystemFault, InvalidFilterFault, IllegalArgumentFault {
        // Same helper as version 1; the version 2 marshaler adds the team columns described above.
        checkAndSaveSessionId(sessionId);
        ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, filters, recursive);
        return (ArtifactsInPlanningFolder2SoapList) ArtifactsInPlanningFolder2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(
                artifacts);
    }

	/**
	 * Combines the caller's filters with a planning folder filter by AND. parentId is validated
	 * under the name planningFolderId. The query is scoped to projectKey, taken from the project
	 * id or from the folder's data.
	 */
	private ArtifactDetailList getArtifactListInPlanningFolder(String parentId, SoapFilter[] filters, boolean recursive)
			throws NoSuchObjectFault, PermissionDeniedFault, SystemFault,
			InvalidFilterFault, IllegalArgumentFault, InvalidSessionFault {
		try {
            validateString("planningFolderId", parentId);
            ProjectPath projectPath = null;
            ProjectKey projectKey = null;
            FolderDO folderData = null;
            boolean isProject = false;

            if (isProjectId(parentId)) {
                isProject = true;
                projectPath = getProjectPath(parentId);
                projectKey = new ProjectKey(parentId);

            } else {
                isProject = false;
                projectPath = getFolderPath(parentId).getProjectPath();
                // The folder data is fetched, not just its path, because both the project key and
                // the path for the recursive filter come from it.
                folderData  = getCoreService().getFolderData(new PlanningFolderKey(parentId), new UserSessionKey[] {getSessionKey()});
                projectKey  = folderData.getProjectId();
            }

            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            FilterAndCombiner combinedFilter = new FilterAndCombiner();
            combinedFilter.add(TrackerFilterUtils.marshalFilters(getSessionKey(), filters));

            // For a project id, recursive is ignored; the only added filter compares
            // planningFolderId with the empty string.
            if(isProject) {
               combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ""));
            } else {

            	// Non-recursive matches only the folder's own id; recursive matches the folder and
            	// every folder below it.
            	if(recursive) {
            		combinedFilter.add(getPlanningFolderRecusiveFilter(parentId, folderData.getPath()));
            	} else {
                	combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, parentId));
                }
            }

            // Stays null when FRS view is allowed. Only on denial is an explicit column set,
            // without the four release columns, passed to the query.
            Set selectedColumnsCollection = null;

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);

            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch( PermissionDeniedFault e ) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedFault: ", e);
                }
                // The user does not have sufficient privileges to view releases
                // So we do not ask for information about release
                selectedColumnsCollection = getColumnsForArtifactsInPlanningFolder(false);
            }
            
            ArtifactDetailList artifacts = getTracker().listArtifactsDetailed(projectKey, combinedFilter,
                    false, selectedColumnsCollection, new UserSessionKey[] { getSessionKey() });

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
        }
	}

    /**
     * Get a list of the ranked artifacts in the indicated planning folder. The artifacts are 
     * returned in a ranked (sorted) order
     *
     * @param planningFolderId the id of the planning folder
     * @return An array of RankedArtifactList
     */
    @Override
    public RankedArtifactSoapList getRankedArtifactList(String sessionId,
            String planningFolderId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
        // The helper does not check the session, so the wrapper does it first.
        checkAndSaveSessionId(sessionId);
        ArtifactDetailList artifacts = getRankedArtifactList(planningFolderId);
        return (RankedArtifactSoapList) RankedArtifactSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifacts);
    }

    /**
     * Get a list of the ranked artifacts in the indicated planning folder. The artifacts are 
     * returned in a ranked (sorted) order. This function returns
     * an extended artifact list with planning folder and team fields 
     *
     * @param planningFolderId the id of the planning folder
     * @return An array of RankedArtifact2List
     */
    @Override
    public RankedArtifact2SoapList getRankedArtifactList2(String sessionId,
            String planningFolderId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
        // Same helper as getRankedArtifactList; the version 2 marshaler adds the planning folder
        // and team fields.
        checkAndSaveSessionId(sessionId);
        ArtifactDetailList artifacts = getRankedArtifactList(planningFolderId);
        return (RankedArtifact2SoapList) RankedArtifact2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifacts);
    }

    /**
     * Lists the artifacts of the one folder named by planningFolderId, by key, with the release
     * columns included. The id is validated but not resolved to a path here.
     */
    private ArtifactDetailList getRankedArtifactList(String planningFolderId) throws NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault,
            IllegalArgumentFault, InvalidSessionFault {
        try {

            validateString("planningFolderId", planningFolderId);
            ArtifactDetailList artifacts = getTracker().listArtifactsInPlanningFolder(new PlanningFolderKey(
                    planningFolderId), getColumnsForArtifactsInPlanningFolder(true),null,
                    true,true,false,true,
                    new UserSessionKey[] { getSessionKey() });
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
        }
    }
    
    
    /**
     * Builds an IN filter over the folder's id and the ids of all folders below it, for the
     * recursive artifact query.
     */
    private Filter getPlanningFolderRecusiveFilter(String planningFolderId, FolderPath planningFolderPath) throws  InvalidSessionFault, SearchQuerySyntaxException, RBACPermissionDeniedException{
    	
    	 PlanningFolderList childPlanningFoldersList = getPlanning().getPlanningFolderList(planningFolderPath, null, true,true,false,
                 new UserSessionKey[] { getSessionKey() });
    	 
    	 int idsIndex =0;
    	 // One slot per descendant row plus one for the folder itself. Example: a folder with 3
    	 // descendants gives an array of 4, with the folder's own id last at index 3. If the
    	 // iterator yielded more rows than getRowCount reports, the loop would throw
    	 // ArrayIndexOutOfBoundsException.
    	 String [] ids = new String [childPlanningFoldersList.getRowCount() + 1 ];
    	 for(Iterator it=childPlanningFoldersList.iterator() ; it.hasNext() ;) {
    		 ids[idsIndex++] = ((PlanningFolderRow) it.next()).getId().getGuid();
    	 }
    	 
         // The folder itself goes last so its own artifacts are matched along with those of its
         // descendants.
         ids[idsIndex++] =  planningFolderId;
    
         return StringFilter.newInFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ids);
    }

   /**
    *  Moves a planning folder to another location; if destParentId is a project, the
    *  planning folder will be moved to the root of the project; if destParentId is a planning
    *  folder, the planning folder will be moved underneath this parent planning folder. The operation 
    *  is only successful if the source and destination belong to the same project.
    *
    * @param planningFolderId the id of the planningFolder to be moved.
    * @param destParentId The id of the project or planning folder.
    * @return the moved planning folder
    */
    @Override
    public PlanningFolderSoapDO movePlanningFolder(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
    	checkAndSaveSessionId(sessionId);
        PlanningFolderDO newDO =  movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }
     
    /**
     *  Moves a planning folder to another location; if destParentId is a project, the
     *  planning folder will be moved to the root of the project; if destParentId is a planning
     *  folder, the planning folder will be moved underneath this parent planning folder. The operation 
     *  is only successful if the source and destination belong to the same project.
     *
     * @param planningFolderId the id of the planningFolder to be moved.
     * @param destParentId The id of the project or planning folder.
     * @return the moved planning folder
     */
     @Override
     public PlanningFolder2SoapDO movePlanningFolder2(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
    	checkAndSaveSessionId(sessionId);
        PlanningFolderDO newDO =  movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(newDO);
     }
     
     /**
      *  Moves a planning folder to another location; if destParentId is a project, the
      *  planning folder will be moved to the root of the project; if destParentId is a planning
      *  folder, the planning folder will be moved underneath this parent planning folder. The operation 
      *  is only successful if the source and destination belong to the same project.
      *
      * @param planningFolderId the id of the planningFolder to be moved.
      * @param destParentId The id of the project or planning folder.
      * @return the moved planning folder
      */
      @Override
      public PlanningFolder3SoapDO movePlanningFolder3(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault,
             PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
     	checkAndSaveSessionId(sessionId);
         PlanningFolderDO newDO =  movePlanningFolder(planningFolderId, destParentId);
         return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(newDO);
      }
      
      /**
       *  Moves a planning folder to another location; if destParentId is a project, the
       *  planning folder will be moved to the root of the project; if destParentId is a planning
       *  folder, the planning folder will be moved underneath this parent planning folder. The operation 
       *  is only successful if the source and destination belong to the same project.
       *
       * @param planningFolderId the id of the planningFolder to be moved.
       * @param destParentId The id of the project or planning folder.
       * @return the moved planning folder
       */
       @Override
       public PlanningFolder4SoapDO movePlanningFolder4(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault,
              PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
      	checkAndSaveSessionId(sessionId);
          PlanningFolderDO newDO =  movePlanningFolder(planningFolderId, destParentId);
          return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(newDO);
       }
       
       /**
        *  Moves a planning folder to another location; if destParentId is a project, the
        *  planning folder will be moved to the root of the project; if destParentId is a planning
        *  folder, the planning folder will be moved underneath this parent planning folder. The operation 
        *  is only successful if the source and destination belong to the same project.
        *
        * @param planningFolderId the id of the planningFolder to be moved.
        * @param destParentId The id of the project or planning folder.
        * @return the moved planning folder
        */
        @Override
        public PlanningFolder5SoapDO movePlanningFolder5(String sessionId, String planningFolderId, String destParentId) throws InvalidSessionFault,
               PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
       	checkAndSaveSessionId(sessionId);
           PlanningFolderDO newDO =  movePlanningFolder(planningFolderId, destParentId);
           return (PlanningFolder5SoapDO) PlanningFolder5SoapDOMarshaler.getInstance().rmiToSoap(newDO);
        }

    /**
     * Shared move path. ADMIN is checked on the planning application of the folder's current
     * project before the destination is resolved. Rule violations reported by the service reach
     * the caller as PlanningFolderRuleViolationFault. Runtime exceptions are logged and rethrown
     * unchanged.
     */
    private PlanningFolderDO movePlanningFolder(String planningFolderId, String destParentId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault,
			PlanningFolderRuleViolationFault {
		try {
            validateString("planningFolderId", planningFolderId);
            validateString("destParentId", destParentId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            FolderPath destPlanningFolderPath;

            // Any project id moves the folder to the root of the source folder's own project. The
            // given project id is not resolved, so the root is always taken from
            // planningFolderPath's project.
            if (isProjectId(destParentId)) {
                destPlanningFolderPath = appFolderPath;
            } else {
                destPlanningFolderPath = getFolderPath(destParentId);
            }

            getPlanning().movePlanningFolder(planningFolderPath, destPlanningFolderPath, getSessionKey());
            PlanningFolderDO movedPf = null;
            try {
                // The folder is re-read by key, not by planningFolderPath, because that path was
                // resolved before the move and no longer names the folder's new location.
                movedPf = getPlanning().getPlanningFolderData(new PlanningFolderKey(planningFolderId),
                        new UserSessionKey[] { getSessionKey() });
            } catch (NoSuchObjectException e) {
                // Ignore this exception. It indicates the moved planning folder was not found
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                smLogger.error("Unable to find a planning folder with the given id : " + planningFolderId, e);

            }
            // movedPf is null when the re-read failed. The move has already been made at this
            // point, so the call does not fail and does not undo it.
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

    /**
    * Rearrange the order of the subfolders in a given folder.
    * @param parentId planningFolderId or projectId of the folder to match.    
    * @param planningFolderIds The array of ids of the planning folders to be reordered    
    */
    @Override
    public void reorderPlanningFolders(String sessionId, String parentId, String[] planningFolderIds)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        // Sets the display order of the folders directly under parentId to the order of
        // planningFolderIds. A project id orders the folders at the planning application root.
        // Requires ADMIN on the planning application.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);
            if (planningFolderIds == null)
                throw new IllegalArgumentFault("planningFolderIds");
            FolderPath parentFolderPath;
            FolderPath appFolderPath;
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                parentFolderPath = PlanningApplication.getApplicationFolder(projectPath);
                appFolderPath = parentFolderPath;
            } else {
                parentFolderPath = getFolderPath(parentId);
                appFolderPath = PlanningApplication.getApplicationFolder(parentFolderPath.getProjectPath());
            }
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);
            // Keys are built in the given order, with no check on each id. An empty array passes
            // zero keys, and duplicate ids are passed as they are.
            PlanningFolderKey[] planningFolderKeys = new PlanningFolderKey[planningFolderIds.length];
            for (int i = 0; i < planningFolderIds.length; i++) {
                String planningFolderId = planningFolderIds[i];
                planningFolderKeys[i] = new PlanningFolderKey(planningFolderId);
            }
            getPlanning().setPlanningFolderDisplayOrder(parentFolderPath, planningFolderKeys, getSessionKey());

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
        }

    }
      
    /**
     * This method lets you delete a planningFolder.
     *
     * If the planningFolder is not found, this method throws an exception which means the delete has failed.
     *
     * @param planningFolderId, the ID of the planning folder to be deleted
     */
     @Override
     public void deletePlanningFolder(String sessionId, String planningFolderId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, VersionMismatchFault, PlanningFolderRuleViolationFault {
        // Deleting requires the DELETE operation of the planning application, not ADMIN as create,
        // edit, move and reorder do. Version and rule conflicts from the service keep their own
        // fault types.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);

            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_DELETE.DELETE);

            getPlanning().deletePlanningFolder(planningFolderPath, getSessionKey());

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

	/**
	 * Set the project's Planning Status values.  This will overwrite any existing
	 * status values, so be sure to query existing values with
	 * {@link #getPlanningStatusValues(String, String)} first if you want to add
	 * a single value.
	 *
	 * @param sessionId a valid session id.
	 * @param projectId the ID of the project whose status values should be set.
	 * @param statusValues an array of status values.
	 * @throws InvalidSessionFault the session key was invalid or expired.
	 * @throws NoSuchObjectFault thrown when there is no project for projectId
	 * @throws PermissionDeniedFault the user does not have permissions to change planning status values
	 * @throws VersionMismatchFault thrown when the underlying object is out of date (w.r.t. the planning status field). The client will have to fetch the new object and reapply or manually synchronize the field values.
	 * @throws IllegalArgumentFault thrown if one of the status values is invalid.
	 * @throws DependencyViolationFault thrown on a dependency violation reported by the field service.
	 */
	@Override
	public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues)
			throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
			VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault,
			SystemFault, DependencyViolationFault {

		// Replaces the status values of the project's planning application. Requires ADMIN on the
		// planning application.
		try {
			checkAndSaveSessionId(sessionId);
			ProjectPath projectPath = getProjectPath(projectId);
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // The field service looks fields up by folder key rather than by path, so the
            // application folder's key is resolved first. This lookup runs before the ADMIN check.
            FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, getSessionKey());

            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // The field is looked up by the literal name "Status" on the planning application
            // folder; getPlanningStatusValues reads the same name, so the two must stay in step.
            FieldDO statusRmiDO = ServiceUtil.getFieldService().getFieldData(appFolderKey, "Status", getSessionKey());
			// A null array counts as zero values. With zero values the fetched field keeps its
			// current values and is still written back, so an empty or null array does not clear
			// the status list.
			int valueCount = statusValues == null ? 0 : statusValues.length;
			FieldValueDO[] rmiFieldValues = null;

			if (0 != valueCount) {
				rmiFieldValues = new FieldValueDO[valueCount];
				for (int i = 0; i < valueCount; i++) {
					// Each value is marshaled in array order. The array's order is the order
					// handed to setFieldValues.
					rmiFieldValues[i] = (FieldValueDO) PlanningStatusValueSoapDOMarshaler.getInstance().soapToRmi(statusValues[i]);
				}
				statusRmiDO.setFieldValues(rmiFieldValues);
			}

			getPlanning().setFieldData(statusRmiDO, getSessionKey());

		} catch (VersionMismatchException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
			throw new VersionMismatchFault(e);

		} catch (FieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldException: ", e);
            }
			// Each field-service error maps to its own FaultSummary code so clients can tell them
			// apart. Value and definition errors become IllegalArgumentFault. Errors about
			// disabling a field or about flag hierarchy become InvalidOperationFault.
			throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);

		} catch (FieldValueAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);

		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);

		} catch (FieldValueRequiredException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueRequiredException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);

		} catch (InvalidFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);

		} catch (InvalidDefaultFieldValueException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);

		} catch (DisabledAndRequiredException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);

		} catch (FieldValueLengthException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);

		} catch (CannotDisableFieldException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDisableFieldException: ", e);
            }
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);

		} catch (FieldValueInUseException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueInUseException: ", e);
            }
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);

		} catch (InvalidFieldUserFilterException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldUserFilterException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);

		} catch (InvalidFieldPatternException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);

		} catch (InvalidFlagFieldHierarchyException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
			throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);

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

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
			throw new SystemFault(e);

		} catch (InvalidParentFieldException e) {
			if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidParentFieldException: ", e);
            }
       		throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);

		}
	}

	/**
	 * Returns a list of planning status values associated with this project.
	 *
	 * @param sessionId a valid session id.
	 * @param projectId the id of the parent project.
	 * @throws InvalidSessionFault the session key was invalid or expired.
	 * @throws NoSuchObjectFault thrown when the status field cannot be found
	 * @throws PermissionDeniedFault the user does not have permissions to view planning status values
	 * @throws SystemFault thrown if an unexpected error occurs in the Web Service.
	 *
	 * @return an array of status values, or null if there are none.
	 */
	@Override
	public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId) throws NoSuchObjectFault, InvalidSessionFault,
			PermissionDeniedFault, SystemFault {

        // Reading status values needs only VIEW on the tracker application, while writing them
        // needs ADMIN on the planning application.
        checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectId);

		FolderPath trackerAppFolderPath = TrackerApplication.getApplicationFolder(projectPath);

        checkPermission(trackerAppFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
		FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, getSessionKey());
		FieldDO statusRmiDO = null;

		try {
			statusRmiDO = ServiceUtil.getFieldService().getFieldData(appFolderKey, "Status", getSessionKey());
		} catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
		}

        // Returns null, not an empty array, when the field or its value list is missing. A present
        // but empty list gives an empty array.
        if (statusRmiDO == null || statusRmiDO.getFieldValues() == null) {
        	return null;
		}

        FieldValueDO[] rmiFieldValues = statusRmiDO.getFieldValues();
        PlanningStatusValueSoapDO[] soapFieldValues = new PlanningStatusValueSoapDO[rmiFieldValues.length];
        for (int i = 0; i < rmiFieldValues.length; i++) {
			soapFieldValues[i] = (PlanningStatusValueSoapDO) PlanningStatusValueSoapDOMarshaler.getInstance().rmiToSoap(
					statusRmiDO.getFieldValues()[i]);
		}
        return soapFieldValues;
    }
    
    /**
     * Column names must match those of ArtifactsInPlanningFolderList. Order does not matter, since
     * the set is a HashSet. The dependency and tracker icon columns are requested as well.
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
        // We add artifact columns related to release only when the user has access to that aspect of the 
        // system
        if( includeRelease ) {
            // The four release columns are the only difference between the two column sets.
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
	 * Capacity rule: -1 means unset, 0 and any positive value pass. pointsCapacity is also capped.
	 * Example: -1 passes, 0 passes, -2 fails; for pointsCapacity 9999 passes and 10000 fails. The
	 * cap applies only when name is exactly "pointsCapacity", so hours capacity has no upper
	 * bound.
	 */
	private void validateCapacity(String name, int value) throws IllegalArgumentFault {
		// -1 means the capacity is unset
		if (value < 0 && value != -1) {
			throw new IllegalArgumentFault(name, name + " should be a positive integer or " + -1 + " for unset " + name);
		}
		// Upper limit for pointsCapacity is 9999
		if (name != null && name.equals("pointsCapacity") && value > 9999) {
			// The test is value > 9999, so 9999 itself is accepted.
			throw new IllegalArgumentFault(name, name + " should be less than " + 9999);
		}
	}

	/**
	 * Accepts a value StringUtil.isEmptyContents treats as empty, or one equal to the string form
	 * of EFFORT or POINTS. equals is case-sensitive, so the case must match those constants.
	 */
	private void validateBurndownViewMode(String burndownViewMode) throws IllegalArgumentFault {
		if ((StringUtil.isEmptyContents(burndownViewMode)) 
				|| (PlanningConstants.BurndownViewMode.EFFORT.toString().equals(burndownViewMode)) 
				|| (PlanningConstants.BurndownViewMode.POINTS.toString().equals(burndownViewMode))) {
			
		} else {
			throw new IllegalArgumentFault("burndownViewMode", "burndownViewMode should be either effort or points");
		}
	}
}
