package com.jalvinex.sf.server.apps.sfmain.access.rbac;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.access.rbac.RBACConstants;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryCombiner;
import com.jalvinex.sf.server.common.querygenerator.QueryConstants;
import com.jalvinex.sf.server.common.querygenerator.QueryUtils;
import com.jalvinex.sf.server.common.querygenerator.clause.AndCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.InClause;
import com.jalvinex.sf.server.common.querygenerator.clause.JoinClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.planning.PlanningFolderFields;
import com.jalvinex.sf.server.fields.pluggable.LinkPluggableComponentFields;
import com.jalvinex.sf.server.fields.sfmain.AncestorProjectFields;
import com.jalvinex.sf.server.fields.sfmain.GroupMembershipFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectMembershipFields;
import com.jalvinex.sf.server.fields.sfmain.RoleFields;
import com.jalvinex.sf.server.fields.sfmain.RoleGroupFields;
import com.jalvinex.sf.server.fields.sfmain.RoleOperationFields;
import com.jalvinex.sf.server.fields.sfmain.RoleUserFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.access.rbac.InvalidResourceException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DataListIterator;
import com.jalvinex.sf.server.services.core.GenericDataList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TrackerAppFolderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interface that defines the permissions queries
 */
public interface RbacPermissionQueryIF {

    public static final Logger smLogger = Logger.getLogger(RbacPermissionQueryIF.class);

    //resource list column names
    public static final String RBAC_RESOURCE_NAME = "rbac_resource_name";
    /**
     * Every query combined in getUserResourceList selects project path, resource name and resource
     * value in this order, so their rows line up.
     */
    public static final String RBAC_RESOURCE_VALUE = "rbac_resource_value";

    /**
     * Being an interface field, this cache is one instance shared by all callers in the JVM.
     */
    public static final UserResourceCache USER_RESOURCE_CACHE = new UserResourceCache();

    //bind parameters for execute
    public static final String OBJECT_TYPE = "objectType";
    public static final String OPERATION_CATEGORY = "operationCategory";
    public static final String OPERATION_NAME = "operationName";
    public static final String USERID = "userId";
    /**
     * USER_CLASS is also used with the suffixes "2" and "3" when several user classes are checked
     * in one query.
     */
    public static final String USER_CLASS = "userClass";

    /**
     * WARNING - on poorly filtered queries & large projects, this  may have to check hundreds of projects
     * NOTE: Do not use where elements that clear the index.
     * <p>
     * 1) Adds a where element to a query that ensures that the user
     * has the appropriate permission to execute the query
     * 2) Also, adds user resource restrictions to query if the permission exists only because of the
     * resource restriction
     *
     * @param query                Query to add permission check to
     * @param baseFields           Accessibility fields object will be of same type as the
     *                             operation object type
     * @param projectPathField     FieldElement for projectPath in
     *                             appropriate fields object
     * @param projectPaths         Accessible project paths. If null, the whole project branch is checked
     * @param username             Username for which permission check is done
     * @param operation            Operation to check permission for
     * @throws RBACPermissionDeniedException If permission is denied
     * @throws InvalidUsernameException
     */
    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          ProjectPath[] projectPaths, String username, Operation operation)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        // Group privileges are included by default.
        addPermissionCheckToQuery(query, baseFields, projectPathField, projectPaths, username, operation, true);

    }

    /**
     * WARNING - on poorly filtered queries & large projects, this  may have to check hundreds of projects
     * NOTE: Do not use where elements that clear the index.
     * <p>
     * 1) Adds a where element to a query that ensures that the user
     * has the appropriate permission to execute the query
     * 2) Also, adds user resource restrictions to query if the permission exists only because of the
     * resource restriction
     *
     * @param query                Query to add permission check to
     * @param baseFields           Accessibility fields object will be of same type as the
     *                             operation object type
     * @param projectPathField     FieldElement for projectPath in
     *                             appropriate fields object
     * @param projectPaths         Accessible project paths. If null, the whole project branch is checked
     * @param username             Username for which permission check is done
     * @param operation            Operation to check permission for
     * @param includeGroupPrivileges Whether or not to include group privileges
     * @throws RBACPermissionDeniedException If permission is denied
     * @throws InvalidUsernameException
     */
    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          ProjectPath[] projectPaths, String username, Operation operation,
                                          boolean includeGroupPrivileges)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        // The caller's table-lock setting is saved, forced on while the permission clauses are
        // built, and put back before each normal return.
        boolean tableLock = query.getTableLock();
        query.setTableLock(true);

        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
        User user = userService.getUserPOJOUsingCache(username);
        // Super users see everything; the query is left unchanged.
        if (user.isSuperUser()) {
            query.setTableLock(tableLock);
            return;
        }

        ProjectPath rootPath = ProjectPath.PROJECTS_BRANCH;
        boolean isProjectGroup = false;
        // Project-group operations search the project-groups branch instead of the projects
        // branch; types are compared by name.
        if (operation.getObjectType().getObjectTypeName()
                .equals(ProjectGroupType.getType().getObjectTypeName())) {
            rootPath = ProjectPath.PROJECT_GROUPS_BRANCH;
            isProjectGroup = true;
        }

        boolean fullProjectSearch = false;
        // A null array means the whole branch. A single null element is replaced in the caller's
        // own array. With more than one path, fullProjectSearch stays false.
        if (projectPaths == null) {
            projectPaths = new ProjectPath[1];
            projectPaths[0] = rootPath;
            fullProjectSearch = true;
        } else if (projectPaths.length == 1) {
            if (projectPaths[0] == null) {
                projectPaths[0] = (isProjectGroup) ?
                        ProjectPath.PROJECT_GROUPS_BRANCH : ProjectPath.PROJECTS_BRANCH;
            }
            // A full search happens only when the single path is exactly the branch root. A deeper
            // single path is matched exactly.
            fullProjectSearch = projectPaths[0].equals(rootPath);
        }

        DataList resourceList = getUserResourceList(username, projectPaths, operation,
                fullProjectSearch, includeGroupPrivileges);
        if (resourceList.size() > 0) {
            // Folds the rows into a map of project path to resources. A path with any wildcard row
            // maps to null (all resources), whatever order the rows come in: a wildcard row
            // overwrites earlier specific entries, and later specific rows for that path are
            // skipped. Example: rows (p1, wildcard), (p2, folder, f1), (p2, folder, f2), (p1,
            // folder, f3) give {p1: null, p2: {folder: {f1, f2}}}.
            Set wildcardProjects = null;
            HashMap resourceMap = new HashMap();
            DataListIterator iter = resourceList.getListIterator();
            while (iter.next()) {
                String pathString = iter.getString("rbac_project_path_string");
                String resourceName = iter.getString(RBAC_RESOURCE_NAME);
                if (Resource.WILDCARD.getResourceName().equals(resourceName)) {
                    if (wildcardProjects == null) {
                        wildcardProjects = new HashSet();
                    }
                    wildcardProjects.add(pathString);
                    resourceMap.put(pathString, null);
                } else {
                    if (wildcardProjects == null || !wildcardProjects.contains(pathString)) {
                        HashMap projectResources = (HashMap) resourceMap.get(pathString);
                        if (projectResources == null) {
                            projectResources = new HashMap();
                            resourceMap.put(pathString, projectResources);
                        }
                        Set resourceValues = (Set) projectResources.get(resourceName);
                        if (resourceValues == null) {
                            resourceValues = new HashSet();
                            projectResources.put(resourceName, resourceValues);
                        }
                        resourceValues.add(iter.getString(RBAC_RESOURCE_VALUE));
                    }
                }
            }

            // This branch is not taken for a NewsPostType view operation.
            if (!(operation.getObjectType().equals(NewsPostType.getType())
                    && operation.getCategoryName().equals(NewsPostType.CATEGORY_VIEW.getName()))) {
                List whereList = addResourceRestrictionsToQuery(baseFields,
                        operation, resourceMap, projectPathField, query);
                // The per-project clauses are ORed. A row passes when its project path equals a
                // permitted path and, if that path has resource restrictions, one of its resource
                // clauses also matches. whereList is never empty here, because every row of a
                // non-empty resourceList puts its path into resourceMap.
                query.addWhere(new OrCombiner
                        ((WhereElement[]) whereList.toArray(new WhereElement[0])));
            }
        } else if (!(operation.getObjectType().equals(NewsPostType.getType())
                && operation.getCategoryName().equals(NewsPostType.CATEGORY_VIEW.getName()))) {
            // No rows from any grant source means the user has no route to the operation at all.
            throw new RBACPermissionDeniedException(operation);
        }
        query.setTableLock(tableLock);
    }


    /**
     * Gets list of accessible resources
     * Attempts to get result from cache for 1 length project paths
     * @param userName        Name of user to check permission for
     * @param projectPaths    Project path or paths to check permission for
     * @param operation       Operation that user wants to perform
     * @param fullProjectPathQuery        Whether query should return root project
     *                        as a result if project paths array has at least one
     *                        element. Should only be true if root and all sub projects
     *                        are desired
     * @param includeGroupPrivileges Whether or not to include group privileges
     * @return Accessible resources matching specifications
     *         column names: rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static DataList getUserResourceList(String userName,
                                        ProjectPath[] projectPaths, Operation operation,
                                        boolean fullProjectPathQuery, boolean includeGroupPrivileges) {
        DataList result = null;

        // Only single-path lookups that include group privileges go through the cache. The cached
        // result is the full list, even when it is empty.
        if (includeGroupPrivileges && projectPaths != null && projectPaths.length == 1) {
            result = USER_RESOURCE_CACHE.getUserResourceList(userName, projectPaths[0],
                    operation, fullProjectPathQuery);
            if (result != null) {
                return result;
            }
        }

        Map<String, Object> extraBindParams = new HashMap<String, Object>();
        // The default-access queries are always included, even for nobody and guest.
        QueryCombiner queryCombiner = getDefaultAccessPermQueryCombiner(userName, projectPaths,
                operation, fullProjectPathQuery, false, extraBindParams);
        // "nobody" and "guest" get only default-access rows: no direct, inherited or group roles.
        if (!(userName.equals("nobody") || userName.equals("guest"))) {
            String userid;
            User user;
            try {
                RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
                user = userService.getUserPOJOUsingCache(userName);
                userid = user.getId();
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }

            Query explicitPermissionQuery = getResourceListQueryUser(fullProjectPathQuery,
                    projectPaths.length, false, operation.getPlugId());

            // The explicit and inherited role queries share this map because they use the same
            // bind names. The group queries get their own map.
            Map<String, Object> explicitPermissionParamMap = getExecuteParams(projectPaths, operation, fullProjectPathQuery);
            explicitPermissionParamMap.put(USERID, userid);
            explicitPermissionQuery.setBindVariableValues(explicitPermissionParamMap);
            queryCombiner.addQuery(explicitPermissionQuery);

            // check if the project is private the first time we perform the check
            boolean privateCheckDone = false;
            boolean privateProject = false;

            // For project groups checkBlockRecursion is false, so the block-recurse flag and
            // project privacy are not looked at; every inherited role that passes the resource
            // filter counts.
            if (operation.getObjectType() instanceof ProjectGroupType) {
                Query inheritedRoleQuery = getChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length,
                        false, false, true, operation.getPlugId());
                inheritedRoleQuery.setBindVariableValues(explicitPermissionParamMap);
                queryCombiner.addQuery(inheritedRoleQuery);
            } else if (projectPaths.length > 1 || fullProjectPathQuery) {
                // With several paths or a whole branch, privacy differs per project, so it is
                // handled in the query. The first query keeps only roles without block-recurse.
                // The second keeps only block-recurse roles, and only in projects whose access
                // level is all, authenticated or unrestricted. Together, block-recurse roles are
                // inherited everywhere except into projects of member or none access level.
                Query inheritedUnBlockedRoleQuery = getChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length, true, false, true, operation
                        .getPlugId());
                Query inheritedBlockedRoleQuery = getChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length, true, true, true, operation
                        .getPlugId());
                inheritedUnBlockedRoleQuery.setBindVariableValues(explicitPermissionParamMap);
                inheritedBlockedRoleQuery.setBindVariableValues(explicitPermissionParamMap);
                queryCombiner.addQuery(inheritedUnBlockedRoleQuery);
                queryCombiner.addQuery(inheritedBlockedRoleQuery);
            } else {
                // A single project's privacy is known up front, so one query does the work of the
                // pair used for many paths. A private project gets includeBlockRecurseRoles false,
                // which drops block-recurse roles. A non-private project gets true with the
                // privacy check off, which adds no block-recurse filter, so every inherited role
                // counts. Per project this is the same outcome as the union of the two multi-path
                // queries.
                privateProject = isProjectPrivate(projectPaths[0]);
                privateCheckDone = true;
                Query inheritedRoleQuery = getChildResourceListQueryUser(
                        fullProjectPathQuery, projectPaths.length, true, !privateProject, false, operation.getPlugId());


                inheritedRoleQuery.setBindVariableValues(explicitPermissionParamMap);
                queryCombiner.addQuery(inheritedRoleQuery);
            }

            if (includeGroupPrivileges) {
                //check all of user's group privileges
                Query groupRoleQuery = getGroupResourceListQueryUser(fullProjectPathQuery, projectPaths.length, operation.getPlugId());
                Map<String, Object> groupQueryParamMap = getExecuteParams(projectPaths, operation, fullProjectPathQuery);
                groupQueryParamMap.put(USERID, userid);
                groupRoleQuery.setBindVariableValues(groupQueryParamMap);
                queryCombiner.addQuery(groupRoleQuery);
                // Same split as for the user's own roles: one query without block-recurse roles,
                // one with block-recurse roles limited to projects of access level all,
                // authenticated or unrestricted.
                if (projectPaths.length > 1 || fullProjectPathQuery) {
                    Query inheritedUnBlockedGroupQuery = getGroupChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length, false, true, operation
                            .getPlugId());
                    Query inheritedBlockedGroupQuery = getGroupChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length, true, true, operation
                            .getPlugId());
                    inheritedUnBlockedGroupQuery.setBindVariableValues(groupQueryParamMap);
                    inheritedBlockedGroupQuery.setBindVariableValues(groupQueryParamMap);
                    queryCombiner.addQuery(inheritedUnBlockedGroupQuery);
                    queryCombiner.addQuery(inheritedBlockedGroupQuery);
                } else {
                    // Reuses the privacy result from the user-role branch. For project-group
                    // operations it was not computed there, so it is looked up here.
                    if (!privateCheckDone) {
                        privateProject = isProjectPrivate(projectPaths[0]);
                    }

                    // A private project gets only non-block-recurse group roles; a non-private one
                    // gets all of them, since includeBlockRecurseRoles true with the privacy check
                    // off adds no filter.
                    Query inheritedGroupQuery = getGroupChildResourceListQueryUser(fullProjectPathQuery, projectPaths.length, !privateProject, false, operation
                            .getPlugId());
                    inheritedGroupQuery.setBindVariableValues(groupQueryParamMap);
                    queryCombiner.addQuery(inheritedGroupQuery);
                }
            }
        }

        // The combiner always holds at least the default-access query.
        if (queryCombiner.getNumberOfQueries() > 0) {
            // With distinct off, the same path and resource row may come back from several
            // queries. The sets and maps built in addPermissionCheckToQuery absorb such repeats.
            queryCombiner.setDistinct(false);
            result = queryCombiner.execute();
        } else {
            result = new GenericDataList();
        }

        if (includeGroupPrivileges && projectPaths != null && projectPaths.length == 1) {
            USER_RESOURCE_CACHE.addToCache(userName, projectPaths[0], operation,
                    fullProjectPathQuery, result);
        }

        return result;
    }

    /**
     * For NEW INTERNAL USE ONLY!!! DO NOT USE FOR SELECTS
     * Query used to do permission checks for groups, including roles inherited from ancestor projects.
     * Membership of the user or of the system user in the group is matched.
     *
     * When includeBlockRecurseRoles and checkIfProjectPrivate are both set, only block-recurse roles
     * of projects with access level all, authenticated or unrestricted are included.
     * When includeBlockRecurseRoles is not set, block-recurse roles are excluded.
     *
     * @param fullProjectPathQuery          Whether query should return root project
     * @param projectPathsSelected          Number of project paths selected in from the query
     * @param includeBlockRecurseRoles      If blockRecursionValue = true, should this be included and vice versa
     * @param checkIfProjectPrivate         Check if project is private and determine if inheritance is allowed for that
     * @param plugId                        For plugin operations
     * @return Query for resource list with rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static Query getGroupChildResourceListQueryUser(boolean fullProjectPathQuery, int projectPathsSelected,
                                                    boolean includeBlockRecurseRoles, boolean checkIfProjectPrivate,
                                                    String plugId) {
        ProjectFields projectFields = new ProjectFields();
        GroupMembershipFields groupMemberShipFields = new GroupMembershipFields();
        RoleGroupFields roleGroupFields = new RoleGroupFields();
        RoleFields roleFields = roleGroupFields.role();
        RoleOperationFields gRoleOperationFields = roleFields.roleOperations();

        Query rbacResourceQuery = new Query();

        FieldElement projectIdField = rbacResourceQuery.addMember(projectFields.id(), "rbac_project_id");
        FieldElement projectPathField =
                rbacResourceQuery.addMember(projectFields.path(), "rbac_project_path_string");
        FieldElement projectIsDeleted =
                rbacResourceQuery.addMember(projectFields.deleted(), "rbac_project_deleted");
        FieldElement gmGroupId = rbacResourceQuery.addMember(groupMemberShipFields.group().id(),
                "groupmembership_group_id");
        FieldElement gmMemberId = rbacResourceQuery.addMember(groupMemberShipFields.member().id(),
                "groupmemebership_member_id");
        FieldElement roleGroupProjectId = rbacResourceQuery.addMember(roleGroupFields.project().id(),
                "role_group_project_id");

        FieldElement rgGroupId = rbacResourceQuery.addMember(roleGroupFields.group().id(), "role_group_group_id");

        FieldElement roleIsDeleted = rbacResourceQuery.addMember(roleFields.deleted(), "rbac_role_deleted");
        FieldElement roleBlockRecurse = rbacResourceQuery.addMember(roleFields.blockRecurse(),
                "rbac_role_block_recurse");

        FieldElement objectTypeField =
                rbacResourceQuery.addMember(gRoleOperationFields.objectTypeId(), "rbac_object_type_id");
        FieldElement categoryField =
                rbacResourceQuery.addMember(gRoleOperationFields.operationCategory(), "rbac_category");
        FieldElement operationField =
                rbacResourceQuery.addMember(gRoleOperationFields.operationName(), "rbac_operation");

        FieldElement roleOperationResourceName =
                rbacResourceQuery.addMember(gRoleOperationFields.resourceName(), RBAC_RESOURCE_NAME);
        FieldElement roleOperationResourceValue =
                rbacResourceQuery.addMember(gRoleOperationFields.resourceValue(), RBAC_RESOURCE_VALUE);

        AncestorProjectFields ancestorFields = new AncestorProjectFields();
        FieldElement ancestorProjectId =
                rbacResourceQuery.addMember(ancestorFields.project().id(), "ancestor_project_id");
        FieldElement ancestorParentProjectId =
                rbacResourceQuery.addMember(ancestorFields.ancestorProject().id(), "ancestor_parent_project_id");

        // With a plug id, grants are matched through the link rows of that plug. Otherwise only
        // "*"/"*" grants are inherited, so a grant restricted to a specific resource never reaches
        // descendant projects through this query.
        if (plugId != null) {
            LinkPluggableComponentFields prplFields = new LinkPluggableComponentFields();
            FieldElement prplIdEl = rbacResourceQuery.addMember(prplFields.id(), "prpl_id");
            FieldElement plugIdEl = rbacResourceQuery.addMember(prplFields.pluggableId().id(), "plug_id");

            rbacResourceQuery.addWhere(new JoinClause(roleOperationResourceValue, prplIdEl));
            rbacResourceQuery.addWhere(new EqualityClause(plugIdEl, EqualityClause.EQUAL, plugId));
        } else {
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleOperationResourceName, EqualityClause.EQUAL, "*"));
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleOperationResourceValue, EqualityClause.EQUAL, "*"));
        }
        rbacResourceQuery.addWhere(new EqualityClause(objectTypeField,
                EqualityClause.EQUAL, new BindVariable(OBJECT_TYPE)));
        rbacResourceQuery.addWhere(new EqualityClause(categoryField,
                EqualityClause.EQUAL, new BindVariable(OPERATION_CATEGORY)));
        rbacResourceQuery.addWhere(new EqualityClause(operationField,
                EqualityClause.EQUAL, new BindVariable(OPERATION_NAME)));
        rbacResourceQuery.addWhere(new EqualityClause(
                roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        QueryUtils.makeProjectSelection(rbacResourceQuery, projectPathField,
                fullProjectPathQuery, projectPathsSelected);

        rbacResourceQuery.addWhere(new EqualityClause(
                projectIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        rbacResourceQuery.addWhere(new JoinClause(rgGroupId, gmGroupId));

        // Membership is matched for the user or for the "system" user's id. Group memberships held
        // by that id therefore apply to every user checked here. If "system" cannot be found,
        // query building fails.
        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
        try {
            String systemGroupId = userService.getUserPOJOUsingCache("system").getId();
            WhereElement systemUser = new EqualityClause(gmMemberId, EqualityClause.EQUAL, systemGroupId);
            WhereElement groupMemberShipClause = new EqualityClause(gmMemberId, EqualityClause.EQUAL, new BindVariable(USERID));
            OrCombiner allUserCombiner = new OrCombiner();
            allUserCombiner.add(groupMemberShipClause);
            allUserCombiner.add(systemUser);
            rbacResourceQuery.addWhere(allUserCombiner);

        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }


        // A group role held on any ancestor recorded for the selected project applies to that
        // project.
        AndCombiner projectRoleInheritanceClause = new AndCombiner();
        projectRoleInheritanceClause.add(new JoinClause(ancestorProjectId, projectIdField));
        projectRoleInheritanceClause.add(new JoinClause(roleGroupProjectId, ancestorParentProjectId));

        rbacResourceQuery.addWhere(projectRoleInheritanceClause);

        // Both set: only block-recurse roles, and only in projects of access level all,
        // authenticated or unrestricted. includeBlockRecurseRoles unset: only non-block-recurse
        // roles. includeBlockRecurseRoles set without the privacy check: no filter on the flag.
        if (includeBlockRecurseRoles && checkIfProjectPrivate) {
            FieldElement projectAccessType =
                    rbacResourceQuery.addMember(projectFields.accessLevel(), "Project_access");
            ArrayList allowedUserClasses = new ArrayList(3);
            allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_ALL);
            allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
            allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
            rbacResourceQuery.addWhere(new InClause(projectAccessType, allowedUserClasses));
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleBlockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_TRUE));
        } else if (!includeBlockRecurseRoles) {
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleBlockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        }

        rbacResourceQuery.addSelect(projectPathField);
        rbacResourceQuery.addSelect(roleOperationResourceName);
        rbacResourceQuery.addSelect(roleOperationResourceValue);

        return rbacResourceQuery;
    }

    /**
     * NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS
     * Adds project path restrictions for those projects having a resource
     * restriction that matches the operation to the where clause
     *
     * @param baseFields FieldElement for baseFields, need to ensure that this
     *                   and operationObjectType are the same basetype
     * @param operation Operation
     * @param projectResourceMap HashMap
     *        format:
     *        key=projectPath(String)
     *        value = HashMap
     *            format:
     *            key=rbacResourceName(String)
     *            value = HashSet of String or null
     *        value can be null which indicates that all resources are accesible
     * @param projectPathField FieldElement Field element for project path to use in creating restrictions
     * @param query Query object to add fields to
     * @return List Where elements to add to query
     */
    static List addResourceRestrictionsToQuery(AbstractFields baseFields, Operation operation,
                                               Map projectResourceMap, FieldElement projectPathField, Query query) {

        // Resource names map to column paths on the object, and resource names map to resource
        // types. Both are looked up for this operation.
        RestrictedAppRegistryService appRegistryService = ServiceUtilRestrictedIF.getAppRegistryService();
        Map resourceMap = appRegistryService.getAvailableResourcePaths(operation);
        Map resourceTypeMap = appRegistryService.getAvailableResourceTypes(operation);

        // ProjectFields may be used only for project or project-group operations.
        // PlanningFolderFields is also accepted for tracker app folder operations. Any other
        // fields class must equal the operation's own fields class.
        if (baseFields.getClass().equals(ProjectFields.class)) {
            if (!(operation.getObjectType().equals(ProjectType.getType()) ||
                    operation.getObjectType().equals(ProjectGroupType.getType()))) {
                throw new SfSystemException(
                        "Fields [" + baseFields.getClass().getName() + "] vs " +
                        "operation [" + operation.getObjectType().getFields().getClass().getName()
                        + "] mismatch in RBAC resource check.");
            }
        } else if (baseFields.getClass().equals(PlanningFolderFields.class)) {
            if (!operation.getObjectType().equals(TrackerAppFolderType.getType())) {
                if (!baseFields.getClass().equals(operation.getObjectType().getFields().getClass())) {
                    throw new SfSystemException("Fields [" + baseFields.getClass().getName() + "] vs " +
                            "operation [" + operation.getObjectType().getFields().getClass().getName()
                            + "] mismatch in RBAC resource check.");
                }
            }
        } else if (!baseFields.getClass().equals(operation.getObjectType().getFields().getClass())) {
            throw new SfSystemException("Fields [" + baseFields.getClass().getName() + "] vs " +
                    "operation [" + operation.getObjectType().getFields().getClass().getName()
                    + "] mismatch in RBAC resource check.");
        }

        int i = 0;
        List whereList = new ArrayList();
        // Stops once 25000 elements are collected. Each project adds exactly one element, so at
        // most 25000 projects are covered, taken in the map's iteration order. Rows of any project
        // left out match none of the ORed branches.
        for (Iterator iterator = projectResourceMap.entrySet().iterator();
             iterator.hasNext() && whereList.size() < 25000;) {
            Map.Entry projectEntry = (Map.Entry) iterator.next();
            String pathString = (String) projectEntry.getKey();
            
            EqualityClause projectPathMatch
                    = new EqualityClause(projectPathField,
                                         EqualityClause.EQUAL, pathString);
            
            // A null value means the project grants every resource, so matching the path is
            // enough.
            if (projectEntry.getValue() == null) {
                // If this project allows access to all resources, no need to add any more
                whereList.add(projectPathMatch);
            } else {
                AndCombiner projectResourceClause = new AndCombiner();
                OrCombiner resourceClauses = new OrCombiner();

                Map projectResources = (Map) projectEntry.getValue();
                Iterator resourceIter = projectResources.entrySet().iterator();
                while (resourceIter.hasNext()) {
                    Map.Entry resourceEntry = (Map.Entry) resourceIter.next();
                    String rbacResourceName = (String) resourceEntry.getKey();
                    Set rbacResourceValues = (Set) resourceEntry.getValue();

                    // A resource name unknown to the app registry for this operation fails the
                    // whole check rather than being ignored.
                    if (!resourceMap.containsKey(rbacResourceName)) {
                        throw new SfSystemException(new InvalidResourceException(
                                new Resource(rbacResourceName, Resource.WILDCARD.getResourceValue())));
                    }

                    // Add a field element to the query to check against associated
                    // access permission value
                    FieldElement resourceCheckField =
                            query.addMember(baseFields.toString() + "."
                                    + resourceMap.get(rbacResourceName),
                                    "rbac_resource_check_" + i++);

                    WhereElement exactMatch;
                    exactMatch = new InClause(resourceCheckField, rbacResourceValues.toArray(new String[0]));
                    resourceClauses.add(exactMatch);

                    // For folder resources, sub folders of each allowed folder path also match
                    if ("sfmain.Folder".equals(resourceTypeMap.get(rbacResourceName))) {
                        for (Iterator folderPathIter = rbacResourceValues.iterator();
                             folderPathIter.hasNext();) {
                            String folderPath = (String) folderPathIter.next();
                            EqualityClause subFolderMatch = new EqualityClause(resourceCheckField,
                                    EqualityClause.LIKE,
                                    folderPath + "." + "%");
                            resourceClauses.add(subFolderMatch);
                        }
                    }
                }

                // Add to or - all project paths associated with the operation
                projectResourceClause.add(projectPathMatch);
                // Example: p1 with no restriction and p2 limited to folder f1 give "path = p1" and
                // "path = p2 and (check_0 in (f1) or check_0 matches f1.%)".
                projectResourceClause.add(resourceClauses);
                whereList.add(projectResourceClause);
            }
        }
        return whereList;
    }

    /**
     * Builds the combiner of default access permission queries.
     *
     * @return QueryCombiner This will contain a defaultAccessResourceListQuery and, for
     *         authenticated users, a project member resource list query.
     *         Bind parameters are set based on the passed in parameters.
     */
    static QueryCombiner getDefaultAccessPermQueryCombiner(String userName, ProjectPath[] projectPaths,
                                                           Operation operation, boolean fullProjectPathQuery, boolean selectObjectTypeInstead,
                                                           Map<String, Object> extraBindParams) {
        User user = null;
        QueryCombiner queryCombiner = new QueryCombiner();

        // Selects all resources accessible to public users
        Query defaultAccessResourceListQuery =
                getResourceListQueryUserClass(fullProjectPathQuery, projectPaths.length,
                        selectObjectTypeInstead, false);
        // User classes ORed together: all for everyone; authenticated for logged-in users;
        // unrestricted for logged-in users who are not restricted. Example: a restricted logged-in
        // user gets all and authenticated but not unrestricted.
        OrCombiner defaultUserClassCombiner = new OrCombiner();
        // Relies on getResourceListQueryUserClass having registered the rbac_user_class alias.
        FieldElement userClassField = defaultAccessResourceListQuery.getFieldElement("rbac_user_class");
        WhereElement userClassCheck = new EqualityClause(userClassField, EqualityClause.EQUAL,
                new BindVariable(USER_CLASS));
        defaultUserClassCombiner.add(userClassCheck);

        Map<String, Object> resourceListParamMap = getExecuteParams(projectPaths, operation, fullProjectPathQuery);
        // extraBindParams are applied after the execute params and override them. USER_CLASS is
        // set afterwards and wins over both.
        resourceListParamMap.putAll(extraBindParams);
        resourceListParamMap.put(USER_CLASS, RBACConstants.DEFAULT_USER_CLASS_ALL);
        if (!(userName.equals("nobody") || userName.equals("guest"))) {
            // Selects all authenticated user resources
            WhereElement userClassCheck2 = new EqualityClause(userClassField, EqualityClause.EQUAL,
                    new BindVariable(USER_CLASS + "2"));
            defaultUserClassCombiner.add(userClassCheck2);

            resourceListParamMap.put(USER_CLASS + "2", RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);

            try {
                RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
                user = userService.getUserPOJOUsingCache(userName);
            } catch (InvalidUsernameException iue) {
                throw new SfSystemException(iue);
            }

            if (!user.isRestrictedUser()) {
                WhereElement userClassCheck3 = new EqualityClause(userClassField, EqualityClause.EQUAL,
                        new BindVariable(USER_CLASS + "3"));
                defaultUserClassCombiner.add(userClassCheck3);
                resourceListParamMap.put(USER_CLASS + "3", RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
            }
        }
        defaultAccessResourceListQuery.addWhere(defaultUserClassCombiner);

        defaultAccessResourceListQuery.setBindVariableValues(resourceListParamMap);
        queryCombiner.addQuery(defaultAccessResourceListQuery);

        // authenticated users also get the resources of projects they are members of
        if (user != null) {
            String userid = user.getId();
            RoleFields roleFields = new RoleFields();
            // Selects all resources for users that are members of the project
            Query memberQuery =
                    getResourceListQueryUserClass(fullProjectPathQuery, projectPaths.length,
                            selectObjectTypeInstead, true);
            FieldElement projectIdField =
                    memberQuery.addMember(roleFields.roleDefaultUserClasses().project().id(),
                            "rbac_project_id");

            ProjectMembershipFields pmFields = new ProjectMembershipFields();
            FieldElement pmProjectIdField = memberQuery.addMember(pmFields.project().id(),
                    "pm_project_id");
            FieldElement memberUseridField = memberQuery.addMember(pmFields.member().id(),
                    "rbac_project_member");
            // The member-class rows are limited to projects where the user has a project
            // membership row.
            memberQuery.addWhere(new JoinClause(projectIdField, pmProjectIdField));
            memberQuery.addWhere(new EqualityClause(memberUseridField, EqualityClause.EQUAL, userid));

            Map<String, Object> memberQueryParamMap = getExecuteParams(projectPaths, operation, fullProjectPathQuery);
            memberQueryParamMap.putAll(extraBindParams);
            memberQueryParamMap.put(USER_CLASS, RBACConstants.DEFAULT_USER_CLASS_MEMBER);
            memberQuery.setBindVariableValues(memberQueryParamMap);
            queryCombiner.addQuery(memberQuery);
        }

        return queryCombiner;
    }

    /**
     * Builds the bind values shared by the resource-list queries. projectPaths must be non-null
     * with non-null elements. A null operation leaves the object type, category and operation name
     * unbound.
     */
    static Map<String, Object> getExecuteParams(ProjectPath[] projectPaths, Operation operation,
                                                boolean fullProjectPathQuery) {
        Map<String, Object> executeParams = new HashMap<String, Object>();
        int i;
        //setup bind params
        if (operation != null) {
            executeParams.put(OBJECT_TYPE, operation.getObjectType().getTypeString());
            executeParams.put(OPERATION_CATEGORY, operation.getCategoryName());
            executeParams.put(OPERATION_NAME, operation.getName());
        }

        // A full-branch search binds one partial-match value for the path's children. A normal
        // search binds one exact path per element: three paths give projectPath_0, projectPath_1
        // and projectPath_2. The count passed when building each query must equal the length of
        // this array.
        if (fullProjectPathQuery && projectPaths.length == 1) {
            executeParams.put("projectPath_" + 0,
                    QueryUtils.getChildProjectPartialMatch(projectPaths[0]));
        } else if (fullProjectPathQuery && projectPaths.length > 1) {
            // A full-branch search over more than one root is rejected.
            throw new SfSystemException("should not be in this mode");
        } else {
            for (i = 0; i < projectPaths.length; i++) {
                executeParams.put("projectPath_" + i, projectPaths[i].toStringProjectPath());
            }
        }
        return executeParams;
    }

    /**
     * Resource-list query for roles granted to default user classes. With addUserClassClause, rows
     * are limited to the class bound to USER_CLASS. Without it, the caller adds its own user-class
     * condition.
     */
    static Query getResourceListQueryUserClass(
            boolean fullProjectPathQuery, int projectPathsSelectionSize,
            boolean selectObjectTypeInstead,
            boolean addUserClassClause) {
        RoleFields roleFields = new RoleFields();
        Query rbacResourceQuery =
                getBaseResourceListQuery(roleFields.roleDefaultUserClasses()
                        .project().path(), selectObjectTypeInstead);

        FieldElement userClassField =
                rbacResourceQuery.addMember(roleFields.roleDefaultUserClasses()
                        .defaultUserClassId(), "rbac_user_class");
        FieldElement projectPathField = rbacResourceQuery.getFieldElement("rbac_project_path_string");
        FieldElement projectIsDeleted =
                rbacResourceQuery.addMember(roleFields.roleDefaultUserClasses().project().deleted(),
                        "rbac_project_deleted");

        QueryUtils.makeProjectSelection(rbacResourceQuery, projectPathField, fullProjectPathQuery,
                projectPathsSelectionSize);
        rbacResourceQuery.addWhere(new EqualityClause(
                projectIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        if (addUserClassClause) {
            WhereElement userClassCheck =
                    new EqualityClause(userClassField, EqualityClause.EQUAL,
                            new BindVariable(USER_CLASS));
            rbacResourceQuery.addWhere(userClassCheck);
        }
        return rbacResourceQuery;
    }

    /**
     * For NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS. This method is used by the permission algorithm.
     * Returns a hierarchical resource query with a clause to include ancestor project role/resources
     * and site wide roles.
     *
     * When checkBlockRecursion is set: if includeBlockRecurseRoles and checkIfProjectPrivate are both set,
     * only block-recurse roles of projects with access level all, authenticated or unrestricted are
     * included; if includeBlockRecurseRoles is not set, block-recurse roles are excluded.
     *
     * @param fullProjectPathQuery          Whether query should return root project
     * @param projectPathsSelected          Number of project paths selected in from the query
     * @param checkBlockRecursion           Whether or not the blockRecursion value of the object has to be matched
     * @param includeBlockRecurseRoles      If blockRecursionValue = true, should this be included and vice versa
     * @param checkIfProjectPrivate         Check if project is private and determine if inheritance is allowed for that
     * @param plugId                        For plugin operations
     * @return Query for resource list with rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static Query getChildResourceListQueryUser(boolean fullProjectPathQuery, int projectPathsSelected,
                                               boolean checkBlockRecursion, boolean includeBlockRecurseRoles, boolean checkIfProjectPrivate,
                                               String plugId) {
        ProjectFields projectFields = new ProjectFields();
        RoleUserFields roleUserFields = new RoleUserFields();
        RoleFields roleFields = roleUserFields.role();
        RoleOperationFields roleOperationFields = roleFields.roleOperations();

        Query rbacResourceQuery = new Query();

        FieldElement projectIdField = rbacResourceQuery.addMember(projectFields.id(), "rbac_project_id");
        FieldElement projectPathField =
                rbacResourceQuery.addMember(projectFields.path(), "rbac_project_path_string");
        FieldElement projectIsDeleted =
                rbacResourceQuery.addMember(projectFields.deleted(), "rbac_project_deleted");
        FieldElement roleIsDeleted = rbacResourceQuery.addMember(roleFields.deleted(), "rbac_role_deleted");
        FieldElement roleBlockRecurse = rbacResourceQuery.addMember(roleFields.blockRecurse(),
                "rbac_role_block_recurse");

        FieldElement useridField =
                rbacResourceQuery.addMember(roleUserFields.user().id(), "rbac_userid");
        FieldElement roleUserProjectIdField =
                rbacResourceQuery.addMember(roleUserFields.project().id(), "rbac_projectid");

        FieldElement objectTypeField =
                rbacResourceQuery.addMember(roleOperationFields.objectTypeId(), "rbac_object_type_id");
        FieldElement categoryField =
                rbacResourceQuery.addMember(roleOperationFields.operationCategory(), "rbac_category");
        FieldElement operationField =
                rbacResourceQuery.addMember(roleOperationFields.operationName(), "rbac_operation");

        FieldElement roleOperationResourceName =
                rbacResourceQuery.addMember(roleOperationFields.resourceName(), RBAC_RESOURCE_NAME);
        FieldElement roleOperationResourceValue =
                rbacResourceQuery.addMember(roleOperationFields.resourceValue(), RBAC_RESOURCE_VALUE);

        AncestorProjectFields ancestorFields = new AncestorProjectFields();
        FieldElement ancestorProjectId =
                rbacResourceQuery.addMember(ancestorFields.project().id(), "ancestor_project_id");
        FieldElement ancestorParentProjectId =
                rbacResourceQuery.addMember(ancestorFields.ancestorProject().id(), "ancestor_parent_project_id");

        // With a plug id, grants are matched through the link rows of that plug. Otherwise only
        // "*"/"*" grants pass, so resource-restricted grants are not inherited by descendant
        // projects or taken from the root project.
        if (plugId != null) {
            LinkPluggableComponentFields prplFields = new LinkPluggableComponentFields();
            FieldElement prplIdEl = rbacResourceQuery.addMember(prplFields.id(), "prpl_id");
            FieldElement plugIdEl = rbacResourceQuery.addMember(prplFields.pluggableId().id(), "plug_id");
            rbacResourceQuery.addWhere(new JoinClause(roleOperationResourceValue, prplIdEl));
            rbacResourceQuery.addWhere(new EqualityClause(plugIdEl, EqualityClause.EQUAL, plugId));
        } else {
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleOperationResourceName, EqualityClause.EQUAL, "*"));
            rbacResourceQuery.addWhere(new EqualityClause(
                    roleOperationResourceValue, EqualityClause.EQUAL, "*"));
        }

        WhereElement userIdWhere = new EqualityClause(useridField, EqualityClause.EQUAL, new BindVariable(USERID));
        rbacResourceQuery.addWhere(userIdWhere);

        rbacResourceQuery.addWhere(new EqualityClause(objectTypeField,
                EqualityClause.EQUAL, new BindVariable(OBJECT_TYPE)));
        rbacResourceQuery.addWhere(new EqualityClause(categoryField,
                EqualityClause.EQUAL, new BindVariable(OPERATION_CATEGORY)));
        rbacResourceQuery.addWhere(new EqualityClause(operationField,
                EqualityClause.EQUAL, new BindVariable(OPERATION_NAME)));
        rbacResourceQuery.addWhere(new EqualityClause(
                roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        QueryUtils.makeProjectSelection(rbacResourceQuery, projectPathField, fullProjectPathQuery, projectPathsSelected);
        rbacResourceQuery.addWhere(new EqualityClause(
                projectIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        // When checkBlockRecursion is false, the other two flags have no effect.
        if (checkBlockRecursion) {
            if (includeBlockRecurseRoles && checkIfProjectPrivate) {
                FieldElement projectAccessType =
                        rbacResourceQuery.addMember(projectFields.accessLevel(), "Project_access");
                ArrayList allowedUserClasses = new ArrayList(3);
                allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_ALL);
                allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
                allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
                rbacResourceQuery.addWhere(new InClause(projectAccessType, allowedUserClasses));
                rbacResourceQuery.addWhere(new EqualityClause(
                        roleBlockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_TRUE));
            } else if (!includeBlockRecurseRoles) {
                rbacResourceQuery.addWhere(new EqualityClause(
                        roleBlockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
            }
        }

        // A role held on an ancestor project of the selected project applies to it.
        AndCombiner projectRoleInheritanceClause = new AndCombiner();
        projectRoleInheritanceClause.add(new JoinClause(ancestorProjectId, projectIdField));
        projectRoleInheritanceClause.add(new JoinClause(roleUserProjectIdField, ancestorParentProjectId));

        // A role held on the root project applies to every selected project that has an ancestor
        // row, whether or not the root is recorded as its ancestor.
        AndCombiner siteWideRoleInheritanceClause = new AndCombiner();
        // This is the project the role is assigned in, kept separate from the selected project.
        ProjectFields projectFields2 = roleUserFields.project();
        FieldElement projectPathField2 =
                rbacResourceQuery.addMember(projectFields2.path(), "project_path");

        siteWideRoleInheritanceClause.add(new JoinClause(ancestorProjectId, projectIdField));
        siteWideRoleInheritanceClause.add(
                new EqualityClause(roleUserProjectIdField, EqualityClause.NOT_EQUAL, ancestorParentProjectId));
        siteWideRoleInheritanceClause.add(
                new EqualityClause(projectPathField2,
                        EqualityClause.EQUAL, ProjectPath.ROOT_PROJECT_PATH.getProjectPathString()));

        OrCombiner inheritanceClauses = new OrCombiner();
        inheritanceClauses.add(projectRoleInheritanceClause);
        inheritanceClauses.add(siteWideRoleInheritanceClause);
        rbacResourceQuery.addWhere(inheritanceClauses);

        rbacResourceQuery.addSelect(projectPathField);
        rbacResourceQuery.addSelect(roleOperationResourceName);
        rbacResourceQuery.addSelect(roleOperationResourceValue);

        return rbacResourceQuery;
    }

    /**
     * NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS.
     * This method returns a boolean indicating if the project is flagged as "private" or not.
     * Results are kept in a cache.
     *
     * @param projectPath
     * @return boolean value indicating if project is private.
     */
    static boolean isProjectPrivate(ProjectPath projectPath) {
        RestrictedCacheService cacheService = ServiceUtilRestrictedIF.getCacheService();
        Map privateProjectsMap = (Map) cacheService.getCachedObject("PrivateProjectsCache", "PrivateProjectsCache");

        // A fresh map is registered first and filled afterwards; later lookups fetch it from the
        // cache service again.
        if (privateProjectsMap == null) {
            privateProjectsMap = new HashMap();
            cacheService.putCachedObject("PrivateProjectsCache", "PrivateProjectsCache", privateProjectsMap);
        }

        Boolean isPrivate = (Boolean) privateProjectsMap.get(projectPath);
        if (isPrivate != null) {
            return isPrivate.booleanValue();
        } else {
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            ProjectKey projectKey = coreService.getProjectKey(projectPath);
            try {
                ProjectDO projectDO = coreService.getProjectData(projectKey);
                int accessLevel = projectDO.getAccessLevel();

                boolean isPrivateProject = false;

                if ((RBACConstants.DEFAULT_USER_CLASS_MEMBER.intValue() == accessLevel) ||
                        (RBACConstants.DEFAULT_USER_CLASS_NONE.intValue() == accessLevel)) {
                    isPrivateProject = true;
                }

                privateProjectsMap.put(projectPath, isPrivateProject);
                return isPrivateProject;
            } catch (NoSuchObjectException nsoe) {
                // An unknown project fails the permission check as a system error.
                throw new SfSystemException(nsoe);
            }
        }
    }

    /**
     * NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS
     * Resource list query for roles assigned directly to the user.
     *
     * @param fullProjectPathQuery        Whether query should return root project
     * @param numberProjectsSelected      Number of project paths we selected from
     * @param selectObjectTypeInstead If true, the object type of resource is selected
     *                                instead of all the other attributes
     * @param plugId                      For plugin operations
     * @return Query for resource list with rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static Query getResourceListQueryUser(boolean fullProjectPathQuery, int numberProjectsSelected,
                                          boolean selectObjectTypeInstead, String plugId) {
        RoleFields roleFields = new RoleFields();
        Query rbacResourceQuery =
                getBaseResourceListQuery(roleFields.roleUsers().project().path(), selectObjectTypeInstead);
        FieldElement useridField = rbacResourceQuery.addMember(roleFields.roleUsers().user().id(),
                "rbac_userid");
        FieldElement projectPathField = rbacResourceQuery.getFieldElement("rbac_project_path_string");
        FieldElement projectIsDeleted =
                rbacResourceQuery.addMember(roleFields.roleUsers().project().deleted(),
                        "rbac_project_deleted");
        FieldElement roleUserProjectIdEl = rbacResourceQuery.addMember(
                roleFields.roleUsers().project().id(), "role_user_project_id");
        FieldElement roleCreatedInProjEl =
                rbacResourceQuery.addMember(roleFields.createdInProject().id(), "role_project_id");

        QueryUtils.makeProjectSelection(rbacResourceQuery, projectPathField,
                fullProjectPathQuery, numberProjectsSelected);
        rbacResourceQuery.addWhere(new EqualityClause(
                projectIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        WhereElement userIdWhere = new EqualityClause(useridField, EqualityClause.EQUAL,
                new BindVariable(USERID));
        rbacResourceQuery.addWhere(userIdWhere);

        FieldElement resourceValueEl = rbacResourceQuery.getFieldElement(RBAC_RESOURCE_VALUE);
        // With a plug id, only grants whose resource value matches a link row of that plug are
        // returned, whatever project created the role.
        if (plugId != null) {
            LinkPluggableComponentFields prplFields = new LinkPluggableComponentFields();
            FieldElement prplIdEl = rbacResourceQuery.addMember(prplFields.id(), "prpl_id");
            FieldElement plugIdEl = rbacResourceQuery.addMember(prplFields.pluggableId().id(), "plug_id");
            rbacResourceQuery.addWhere(new EqualityClause(resourceValueEl, EqualityClause.EQUAL, prplIdEl));
            rbacResourceQuery.addWhere(new EqualityClause(plugIdEl, EqualityClause.EQUAL, plugId));

        } else {
            // Without a plug id, a grant counts when the role is assigned in the project it was
            // created in. A grant whose resource name and value are both "*" counts in any project
            // the role is assigned in. Example: a role created in A and assigned in B with a
            // folder-restricted grant is not returned for B; the same role with a "*"/"*" grant
            // is.
            OrCombiner directOrInheritedRole = new OrCombiner();

            // project role clause
            WhereElement directRole = new EqualityClause(roleUserProjectIdEl, EqualityClause.EQUAL, roleCreatedInProjEl);

            // site role clause
            AndCombiner inheritedRole = new AndCombiner();
            FieldElement resourceNameEl = rbacResourceQuery.getFieldElement(RBAC_RESOURCE_NAME);
            inheritedRole.add(new EqualityClause(
                    resourceNameEl, EqualityClause.EQUAL, "*"));
            inheritedRole.add(new EqualityClause(
                    resourceValueEl, EqualityClause.EQUAL, "*"));

            directOrInheritedRole.add(directRole);
            directOrInheritedRole.add(inheritedRole);

            rbacResourceQuery.addWhere(directOrInheritedRole);
        }
        return rbacResourceQuery;
    }

    /**
     * NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS.
     * Resource list query for roles granted to groups the user (or the system user) is a member of.
     *
     * @param fullProjectPathQuery          Whether query should return root project
     * @param projectPathsSelected          Number of project paths selected in from the query
     * @param plugId                        For plugin operations
     * @return Query for resource list with rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static Query getGroupResourceListQueryUser(boolean fullProjectPathQuery, int projectPathsSelected,
                                               String plugId) {
        RoleFields roleFields = new RoleFields();
        RoleGroupFields roleGroupFields = new RoleGroupFields();
        Query rbacResourceQuery = getBaseResourceListQuery(roleGroupFields.project().path(), false);

        FieldElement rgGroupId = rbacResourceQuery.addMember(roleGroupFields.group().id(), "role_group.group_id");
        FieldElement rgRoleId = rbacResourceQuery.addMember(roleGroupFields.role().id(), "role_group.role_id");

        FieldElement projectPath =
                rbacResourceQuery.getFieldElement("rbac_project_path_string");
        FieldElement projectIsDeleted =
                rbacResourceQuery.addMember(roleGroupFields.project().deleted(), "rbac_project_deleted");
        FieldElement rgProjectId =
                rbacResourceQuery.addMember(roleGroupFields.project().id(), "role_user_project_id");
        FieldElement roleCreatedInProjectId =
                rbacResourceQuery.addMember(roleFields.createdInProject().id(), "role_project_id");

        QueryUtils.makeProjectSelection(rbacResourceQuery, projectPath, fullProjectPathQuery, projectPathsSelected);
        rbacResourceQuery.addWhere(new EqualityClause(
                projectIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        FieldElement roleId =  rbacResourceQuery.addMember(roleFields.id(), "role.id");

        GroupMembershipFields groupMemberShipFields = new GroupMembershipFields();
        FieldElement gmGroupId = rbacResourceQuery.addMember(groupMemberShipFields.group().id(),
                "groupmembership.group_id");
        FieldElement gmMemberId = rbacResourceQuery.addMember(groupMemberShipFields.member().id(),
                "groupmemebership.member_id");

        // The role is joined explicitly here, and group membership is tied to the role's group.
        rbacResourceQuery.addWhere(new JoinClause(roleId, rgRoleId));
        rbacResourceQuery.addWhere(new JoinClause(rgGroupId, gmGroupId));

        // Membership is matched for the user or for the "system" user's id, so memberships held by
        // that id apply to every user checked.
        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
        try {
            String systemGroupId = userService.getUserPOJOUsingCache("system").getId().toString();

            WhereElement systemUser = new EqualityClause(gmMemberId, EqualityClause.EQUAL, systemGroupId);
            WhereElement groupMemberShipClause = new EqualityClause(gmMemberId,
                    EqualityClause.EQUAL, new BindVariable(USERID));
            OrCombiner allUserCombiner = new OrCombiner();
            allUserCombiner.add(groupMemberShipClause);
            allUserCombiner.add(systemUser);

            rbacResourceQuery.addWhere(allUserCombiner);

        } catch (InvalidUsernameException iue) {
            //this should never happen
            smLogger.error(iue.getMessage(), iue);
        }

        FieldElement resourceValue = rbacResourceQuery.getFieldElement(RBAC_RESOURCE_VALUE);
        if (plugId != null) {
            LinkPluggableComponentFields prplFields = new LinkPluggableComponentFields();
            FieldElement prplIdEl = rbacResourceQuery.addMember(prplFields.id(), "prpl_id");
            FieldElement plugIdEl = rbacResourceQuery.addMember(prplFields.pluggableId().id(), "plug_id");
            rbacResourceQuery.addWhere(new JoinClause(resourceValue, prplIdEl));
            rbacResourceQuery.addWhere(new EqualityClause(plugIdEl, EqualityClause.EQUAL, plugId));
        } else {
            // project role clause
            WhereElement directRole = new EqualityClause(rgProjectId, EqualityClause.EQUAL, roleCreatedInProjectId);

            // site role clause
            AndCombiner inheritedRole = new AndCombiner();
            FieldElement resourceName = rbacResourceQuery.getFieldElement(RBAC_RESOURCE_NAME);
            inheritedRole.add(new EqualityClause(
                    resourceName, EqualityClause.EQUAL, "*"));
            inheritedRole.add(new EqualityClause(
                    resourceValue, EqualityClause.EQUAL, "*"));

            // Same rule as for directly assigned roles: restricted grants count only in the
            // project that created the role, and "*"/"*" grants count wherever the group holds the
            // role.
            OrCombiner directOrInheritedRole = new OrCombiner();
            directOrInheritedRole.add(directRole);
            directOrInheritedRole.add(inheritedRole);

            rbacResourceQuery.addWhere(directOrInheritedRole);
        }
        return rbacResourceQuery;
    }

    /**
     * NEW INTERNAL USE ONLY - DO NOT USE FOR SELECTS
     * Initializes resource query.
     *
     * @param projectPathQueryPath              Query path to project path field
     * @param selectObjectTypeInstead       Whether to only select the object type
     * @return Query selecting project path and resource restrictions, or only the object type
     */
    static Query getBaseResourceListQuery(String projectPathQueryPath,
                                          boolean selectObjectTypeInstead) {
        RoleFields roleFields = new RoleFields();
        Query rbacResourceQuery = new Query();
        FieldElement projectPathField =
                rbacResourceQuery.addMember(projectPathQueryPath, "rbac_project_path_string");
        FieldElement objectTypeField =
                rbacResourceQuery.addMember(roleFields.roleOperations().objectTypeId(),
                        "rbac_object_type_id");
        FieldElement categoryField =
                rbacResourceQuery.addMember(roleFields.roleOperations().operationCategory(),
                        "rbac_category");
        FieldElement operationField =
                rbacResourceQuery.addMember(roleFields.roleOperations().operationName(),
                        "rbac_operation");
        FieldElement resourceIdField =
                rbacResourceQuery.addMember(roleFields.roleOperations().resourceName(),
                        RBAC_RESOURCE_NAME);
        FieldElement resourceValueField =
                rbacResourceQuery.addMember(roleFields.roleOperations().resourceValue(),
                        RBAC_RESOURCE_VALUE);
        FieldElement roleIsDeleted =
                rbacResourceQuery.addMember(roleFields.deleted(), "rbac_role_deleted");

        // Selecting the object type returns one column instead of path, resource name and value.
        // Such a query cannot be combined with the three-column queries.
        if (selectObjectTypeInstead) {
            rbacResourceQuery.addSelect(objectTypeField);
        } else {
            rbacResourceQuery.addSelect(projectPathField);
            rbacResourceQuery.addSelect(resourceIdField);
            rbacResourceQuery.addSelect(resourceValueField);
        }

        rbacResourceQuery.addWhere(new EqualityClause(
                roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        // Object type and category are bound only for full rows. When the object type is selected,
        // rows for any object type and category with this operation name come back.
        if (!selectObjectTypeInstead) {
            rbacResourceQuery.addWhere(new EqualityClause(objectTypeField,
                    EqualityClause.EQUAL, new BindVariable(OBJECT_TYPE)));
            rbacResourceQuery.addWhere(new EqualityClause(categoryField,
                    EqualityClause.EQUAL, new BindVariable(OPERATION_CATEGORY)));
        }
        rbacResourceQuery.addWhere(new EqualityClause(operationField,
                EqualityClause.EQUAL, new BindVariable(OPERATION_NAME)));

        return rbacResourceQuery;
    }

    /**
     * With no path given, the projects branch is used, and group privileges are included.
     */
    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          String userName, Operation operation)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        addPermissionCheckToQuery(query, baseFields, projectPathField, userName, operation, true);
    }

    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          String userName, Operation operation,
                                          boolean includeGroupPrivileges)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        addPermissionCheckToQuery(query, baseFields, projectPathField,
                ProjectPath.PROJECTS_BRANCH, userName, operation, includeGroupPrivileges);
    }

    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          ProjectPath projectPath, String userName, Operation operation,
                                          boolean includeGroupPrivileges)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        // Wraps one path so the array form applies; a null path is turned into the branch root
        // there.
        ProjectPath[] projectPaths = new ProjectPath[1];
        projectPaths[0] = projectPath;
        addPermissionCheckToQuery(query, baseFields, projectPathField,
                projectPaths, userName, operation, includeGroupPrivileges);
    }

    static void addPermissionCheckToQuery(Query query,
                                          AbstractFields baseFields, FieldElement projectPathField,
                                          ProjectPath projectPath, String userName, Operation operation)
            throws RBACPermissionDeniedException, InvalidUsernameException {

        addPermissionCheckToQuery(query, baseFields, projectPathField, projectPath, userName, operation, true);
    }

    static DataList getUserResourceList(String userName,
                                        ProjectPath[] projectPaths, Operation operation,
                                        boolean includeGroupPrivileges) {
        // Unlike addPermissionCheckToQuery, the root is always the projects branch, whatever the
        // operation's object type. A single null element is replaced in the caller's array.
        ProjectPath rootPath = ProjectPath.PROJECTS_BRANCH;
        boolean fullProjectPathQuery = false;
        if (projectPaths == null) {
            projectPaths = new ProjectPath[1];
            projectPaths[0] = rootPath;
            fullProjectPathQuery = true;
        } else if (projectPaths.length == 1) {
            if (projectPaths[0] == null) {
                projectPaths[0] = ProjectPath.PROJECTS_BRANCH;
            }
            fullProjectPathQuery = projectPaths[0].equals(rootPath);
        }
        return getUserResourceList(userName, projectPaths, operation, fullProjectPathQuery, includeGroupPrivileges);
    }

    /**
     * Gets list of accessible resources
     *
     * @param userName             Name of user to check permission for
     * @param projectPath          Project path to check permission for
     * @param operation            Operation that user wants to perform
     * @param fullProjectPathQuery Whether query should return root project
     *                             as a result if project paths array has at least one
     *                             element. Should only be true if root and all sub projects
     *                             are desired
     * @param includeGroupPrivileges Whether or not to include group privileges
     * @return Accessible resources matching specifications
     *         column names: rbac_project_path_string, rbac_resource_name, rbac_resource_value
     */
    static DataList getUserResourceList(String userName, ProjectPath projectPath,
                                        Operation operation, boolean fullProjectPathQuery, boolean includeGroupPrivileges) {
        // fullProjectPathQuery is taken as given; it is not derived from the path.
        ProjectPath[] projectPaths = new ProjectPath[1];
        projectPaths[0] = projectPath;
        return getUserResourceList(userName, projectPaths, operation, fullProjectPathQuery, includeGroupPrivileges);
    }

}
