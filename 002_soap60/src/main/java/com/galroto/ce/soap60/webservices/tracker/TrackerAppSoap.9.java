package com.galroto.ce.soap60.webservices.tracker;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.access.rbac.RoleRow;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.TransitionConstants;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    /** logger */
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

    // JAVADOCS INHERITED
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(
        String sessionId, String trackerId) throws InvalidSessionFault,
        NoSuchObjectFault, SystemFault {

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
                // getFromValue is a status value GUID and is translated through fieldValueMap. A
                // from value absent from that map yields a null from name.
                row.setFromStatusName(fieldValueMap.get(inRow.getFromValue()));
                row.setToStatusName(inRow.getToValueName());
                row.setDisplayOrder(inRow.getDisplayOrder());
                String[] requiredFieldNames = new String[inRow
                        .getRequiredFields().length];
                String[] requiredFieldIds = inRow.getRequiredFields();
                for (int j = 0; j < requiredFieldIds.length; j++) {
                    String fieldId = inRow.getRequiredFields()[j];
                    // A required field id with no entry in the map yields null at that position.
                    // The array length always matches the id array.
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

                // Hidden fields are handled differently from required ones. A null id array stays
                // null instead of becoming empty, and an id missing from the map is passed through
                // as the id itself rather than null.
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
     * Builds the transition list shared by both public list methods and fills the two maps as a
     * side output. The keys of fieldValueMap are status value GUIDs and its values are display
     * values. The keys of possibleReqFieldIdToNameMap are field ids and its values are field
     * names. A null map is skipped. A user without edit permission on the tracker gets an empty
     * list rather than a fault.
     */
    private List<TransitionData> getTransactionDataList(String loggedInUser,
            String trackerId, Map<String, String> possibleReqFieldIdToNameMap,
            Map<String, String> fieldValueMap) throws NoSuchObjectFault,
            InvalidSessionFault, SystemFault {
        FieldService fieldService = null;
        RoleKey[] userRoles = null;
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
        // Returning early means neither map is filled, so both public methods answer with zero
        // rows.
        if (!hasEditPermission) {
            return new ArrayList<TransitionData>();
        }

        fieldService = ServiceUtil.getFieldService();
        TrackerKey trackerKey = new TrackerKey(trackerId);

        FieldDO statusField = null;
        try {
            statusField = fieldService.getFieldData(trackerKey, "status",
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        userRoles = getRoleKeys(loggedInUser, trackerPath.getProjectPath());

        List<TransitionData> allowedTransitions = null;
        FieldValueDO[] fieldValues = statusField.getFieldValues();
        for (int i = 0; i < fieldValues.length; i++) {
            if (fieldValueMap != null) {
                fieldValueMap.put(fieldValues[i].getId().getGuid(),
                        fieldValues[i].getValue());
            }
            List<TransitionData> allowedTrans = null;
            try {
                allowedTrans = fieldService.listAllowedTransitions(statusField
                        .key(), fieldValues[i].key(), userRoles,
                        hasEditPermission, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }

            // The first result becomes the accumulator and each later result is appended to it
            // with addAll. Transitions are therefore grouped by from value, in the order
            // getFieldValues returns them.
            if (allowedTransitions == null) {
                allowedTransitions = allowedTrans;
            } else {
                allowedTransitions.addAll(allowedTrans);
            }
        }

        // The NEW wildcard is queried once, after the per-value loop, so transitions from the new
        // state always come last in the list.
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

        // If the status field has no values, allowedTransitions is still null here and the
        // wildcard list alone becomes the result.
        if (allowedTransitions == null) {
            allowedTransitions = newTransitions;
        } else {
            allowedTransitions.addAll(newTransitions);
        }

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
                // Entries are keyed by getName, which is the field id, and map to getValue, the
                // display name. The callers and copyWorkflowTransitions rely on that direction.
                possibleReqFieldIdToNameMap.put(possibleReqField.getName(),
                        possibleReqField.getValue());
            }
        }

        return allowedTransitions;
    }

    /**
     * Collects the role keys the user holds in the project, plus the roles granted in that project
     * to the first group returned for the user. Roles of any other groups are not included.
     */
    private RoleKey[] getRoleKeys(String loggedInUser, ProjectPath prjPath)
        throws InvalidSessionFault, SystemFault {
        RoleKey[] userRoles;
        RBACService rbacApi = getRbac();
        RoleList userRoleList = rbacApi
                .listRolesByUser(loggedInUser, prjPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        try {
            GroupList userGroupResult = ServiceUtil.getGroupService().getUserGroups(
                    loggedInUser, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            // With no groups, only the user's direct roles are returned.
            if (userGroupResult.size() > 0) {
                // only the roles of the first group are added
                Iterator iter = userGroupResult.iterator();
                GroupRow userGroupRow = (GroupRow) iter.next();
                String groupId = userGroupRow.getId();
                RoleList groupRoleList = rbacApi.listRolesByGroup(groupId, prjPath, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                if (groupRoleList.size() > 0) {
                    userRoleList.addAll(groupRoleList);
                }
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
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

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);
        FolderPath dstTrackerPath = getFolderPath(dstTrackerId, loggedInUser);
        // Both trackers are checked before anything is read, so admin rights on just one side end
        // in PermissionDeniedFault.
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        checkPermission(dstTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        TrackerKey srcTrackerKey = new TrackerKey(srcTrackerId);
        TrackerKey dstTrackerKey = new TrackerKey(dstTrackerId);
        try {

            FieldService fieldService = ServiceUtil.getFieldService();

            // These sets gather what the source workflow depends on: the role names that
            // transitions are granted to, and the field ids required on transitions.
            Set srcRoleNames = new HashSet();
            Set srcFieldIds = new HashSet();
            FieldDO status = fieldService.getFieldData(srcTrackerKey,
                    "status", new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            List<TransitionData> transitions = fieldService
                    .listTransitions(status.key(), new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            for (int i = 0; i < transitions.size(); i++) {
                TransitionData row = transitions.get(i);
                com.galroto.ctf.dataobject.field.NamedValue[] roleNameValues = row.getRoles();
                if (roleNameValues != null) {
                    for (int j = 0; j < roleNameValues.length; j++) {
                        com.galroto.ctf.dataobject.field.NamedValue roleNameValue = roleNameValues[j];
                        // Role entries with a null value are ignored and so never block the copy.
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
            RoleList dstRoles = rbac.listRolesByProject(dstTrackerPath.getProjectPath(), false,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });

            // Global roles are added so that a source transition granted to a global role is not
            // reported as missing from the destination project.
            RoleList globalRoleList = rbac.listRolesByType("Global", new UserSessionKey[] { createUserSessionKey(
							loggedInUser) });
					if (!globalRoleList.isEmpty()) {
						dstRoles.addAll(globalRoleList);
					}

            for (int i = 0; i < dstRoles.size(); i++) {
                RoleRow roleRow = (RoleRow) dstRoles.get(i);
                dstRoleNames.add(roleRow.getTitle());
            }

            // Roles are matched by title, not by key. A role with the same name in the destination
            // project is enough.
            Iterator it = srcRoleNames.iterator();
            while (it.hasNext()) {
                String srcRoleName = (String) it.next();
                if (!dstRoleNames.contains(srcRoleName)) {
                    throw new WorkflowViolationFault("Missing role '"
                            + srcRoleName + "' in " + dstTrackerId);
                }
            }

            // Required fields are matched by name. Each source id is turned into its name using
            // the source tracker's map, then looked up among the destination's field names.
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

            it = srcFieldIds.iterator();
            while (it.hasNext()) {
                String srcFieldId = (String) it.next();
                String srcFieldName = (String) srcFieldIdToNameMap
                        .get(srcFieldId);
                // A source field id that is not in the source map also fails, and the message then
                // reads "Missing field name 'null'".
                if (srcFieldName == null
                        || !dstFieldNames.contains(srcFieldName)) {
                    throw new WorkflowViolationFault("Missing field name '"
                            + srcFieldName + "' in " + dstTrackerId);
                }
            }

            // The copy runs only after every role and field check has passed. A
            // WorkflowViolationFault therefore means this method made no change to the destination
            // tracker.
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
     * Clones the tracker inside its own project, since the project key comes from the source
     * tracker's path. Only tracker admin permission on the source is checked.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId,
            String destTrackerTitle, String destTrackerDescription)
    throws InvalidSessionFault, NoSuchObjectFault,
    PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);

        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        ProjectPath projectPath = srcTrackerPath.getProjectPath();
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
            // A destination title that is already taken comes back as ObjectAlreadyExistsFault.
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

        // Both paths are resolved before any permission check, so an unknown source tracker or
        // project fails first.
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId, loggedInUser);
        ProjectPath destProjectPath = getProjectPath(destProjectId, loggedInUser);

        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);

        // Project admin on the destination is tried first. Its PermissionDeniedFault is caught and
        // replaced by the narrower checks below.
        try {
            checkPermission(destProjectPath, ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        } catch (PermissionDeniedFault e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedFault: ", e);
            }
            // If the user also lacks tracker admin on the destination's tracker folder, this call
            // throws and the clone is not attempted.
            checkPermission(TrackerApplication.getApplicationFolder(destProjectPath),
                    TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            // check for target project role list
            TrackerSoapUtil.isRoleList(srcTrackerId, destProjectPath, createUserSessionKey(loggedInUser));
        }

        TrackerDO rmiDO = null;

        try {
            // The destination is addressed by the given project id, not by the resolved path.
            // destProjectId must therefore be a project id that getProjectPath accepts.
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

}
