/*
 * Builds and runs the lookups that list a project's members, groups and related users, using the
 * shared query-generator classes. Each generate method starts from a base query that already
 * selects user or group columns. It then registers more fields under string aliases and adds join
 * and equality conditions. The execute methods fill bind values such as projectPath or projectId,
 * attach an optional filter, and either run one query or hand two to a QueryCombiner that reads
 * all rows into one list. For inherited members and groups, the direct query runs first so that
 * its ids can be excluded from two inherited queries: one for roles that recurse, one for roles
 * that block recursion. The aliases act as shared state, so getFieldElement lookups and
 * bind-variable names must match the strings used here.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.RBACConstants;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.user.UserStatus;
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
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.AncestorProjectFields;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.GroupFields;
import com.jalvinex.sf.server.fields.sfmain.ItemFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectMembershipFields;
import com.jalvinex.sf.server.fields.sfmain.RelationshipFields;
import com.jalvinex.sf.server.fields.sfmain.RoleDefaultUserClassFields;
import com.jalvinex.sf.server.fields.sfmain.RoleFields;
import com.jalvinex.sf.server.fields.sfmain.RoleGroupFields;
import com.jalvinex.sf.server.fields.sfmain.RoleOperationFields;
import com.jalvinex.sf.server.fields.sfmain.RoleUserFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectMemberRow;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static methods and no fields besides a constant, and each generate method creates new
 * Query objects. A caller may therefore change a returned query without affecting later calls.
 */
public class ProjectQuery {
    /**
     * Serves as the alias of project id columns and as the name of the bind variable in the group
     * queries. executeProjectGroupsQuery puts its value in the map under the literal "projectId",
     * so the two strings must stay equal.
     */
    private static final String PROJECT_ID = "projectId";


    /**
     * Selects users who have a membership row in the project that QueryUtils.makeProjectSelection
     * picks by path. Every caller shown sets a projectPath bind value before running it. Results
     * are ordered by the fullName alias, which must already exist in ProjectMemberList's base
     * query because this method adds no such member.
     */
    public static Query generateProjectMembersQuery() {
        ProjectFields project = new ProjectFields();
        ProjectMembershipFields pmFields = new ProjectMembershipFields();
        Query query = ProjectMemberList.getBaseQuery(pmFields.member());

        FieldElement projectId = query.addMember(project.id(), PROJECT_ID);
        FieldElement pmProjectId = query.addMember(pmFields.project().id(), "pmProjectId");

        // Ties each membership row to the selected project row, so only members of that one
        // project are returned.
        query.addWhere(new JoinClause(projectId, pmProjectId));

        FieldElement projectPathField = query.addMember(project.path(), "projectPath");
        QueryUtils.makeProjectSelection(query, projectPathField, false);
        query.addOrderByColumn(query.getFieldElement("fullName"));
        return query;
    }

    /**
     * Finds users who are members of an ancestor of the selected project, or of the root project.
     * Each must hold a non-deleted role on that ancestor that grants view on the CATEGORY_VIEW
     * object type and has blockRecurse false. Distinct is set because one user can match through
     * several ancestors, roles or operations. The caller adds the exclusion of direct members and
     * the InheritedMember column.
     */
    private static Query generateInheritedProjectMembersQuery() {
        ProjectFields project = new ProjectFields();
        ProjectMembershipFields pmFields = new ProjectMembershipFields();
        AncestorProjectFields ancestorProject = new AncestorProjectFields();
        Query query = ProjectMemberList.getBaseQuery(pmFields.member());

        query.setDistinct(true);

        FieldElement projectId = query.addMember(project.id(), PROJECT_ID);
        // Each ancestor row pairs a project with one of its ancestors. Joining the selected
        // project to the first column and the membership's project to the second keeps memberships
        // held on any ancestor.
        FieldElement projectParentId = query.addMember(ancestorProject.project().id(), "projectParentId");
        FieldElement projectParentParentId = query.addMember(ancestorProject.ancestorProject().id(), "projectParentParentId");
        FieldElement pmProjectId = query.addMember(pmFields.project().id(), "pmProjectId");

        AndCombiner projectRoleInheritanceClause = new AndCombiner();

        projectRoleInheritanceClause.add(new JoinClause(projectId, projectParentId));
        projectRoleInheritanceClause.add(new JoinClause(pmProjectId, projectParentParentId));

        // Membership inherited from the root (site-wide) project
        AndCombiner siteWideRoleInheritanceClause = new AndCombiner();
        ProjectFields membershipProjectFields = pmFields.project();
        FieldElement sitePathField = query.addMember(membershipProjectFields.path(), "project_path");

        siteWideRoleInheritanceClause.add(new JoinClause(projectId, projectParentId));
        // The NOT_EQUAL keeps this branch from repeating rows that the ancestor branch already
        // covers. It adds only memberships on the root-path project that differ from the joined
        // ancestor.
        siteWideRoleInheritanceClause.add(new EqualityClause(pmProjectId, EqualityClause.NOT_EQUAL, projectParentParentId));
        siteWideRoleInheritanceClause.add(new EqualityClause(sitePathField, EqualityClause.EQUAL, ProjectPath.ROOT_PROJECT_PATH.getProjectPathString()));

        OrCombiner inheritanceClauses = new OrCombiner();
        inheritanceClauses.add(projectRoleInheritanceClause);
        inheritanceClauses.add(siteWideRoleInheritanceClause);
        // The two branches are ORed, and the group is ANDed with every other condition, so a row
        // passes when either inheritance route holds.
        query.addWhere(inheritanceClauses);

        FieldElement projectPathField = query.addMember(project.path(), "projectPath");
        QueryUtils.makeProjectSelection(query, projectPathField, false);

        RoleFields role = new RoleFields();
        RoleOperationFields roleOpsFields = new RoleOperationFields();
        // Only roles granting view on this object type count, so ancestor roles that grant other
        // operations do not make a user an inherited member.
        ObjectType objectType = ProjectType.CATEGORY_VIEW.getObjectType();
        FieldElement roleID = query.addMember(role.id(), "roleId");
        FieldElement blockRecurse = query.addMember(role.blockRecurse(), "blockRecurse");
        FieldElement roleOpsRoleID = query.addMember(roleOpsFields.role().id(), "roleOpsid");
        FieldElement roleOpsObjectType = query.addMember(roleOpsFields.objectTypeId(), "roleOpsObjectid");
        FieldElement opName = query.addMember(roleOpsFields.operationName(), "operation_name");

        RoleUserFields roleUser = new RoleUserFields();
        FieldElement roleUserRoleId = query.addMember(roleUser.role().id(), "roleUserRoleId");
        FieldElement roleUserUserId = query.addMember(roleUser.user().id(), "roleUserUserId");
        FieldElement roleprojectId = query.addMember(roleUser.project().id(), "roleprojectId");

        FieldElement roleIsDeleted = query.addMember(role.deleted(), "rbac_role_deleted");

        // Ties the role assignment to the user selected by the base query, whose id column carries
        // the alias id.
        query.addWhere(new JoinClause(roleUserUserId, query.getFieldElement("id")));
        query.addWhere(new EqualityClause(roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        // The role must be assigned on the joined ancestor project. In the root branch the
        // membership lies on the root while the role still sits on that ancestor.
        query.addWhere(new JoinClause(roleprojectId, projectParentParentId));
        query.addWhere(new JoinClause(roleID, roleUserRoleId));
        query.addWhere(new JoinClause(roleID, roleOpsRoleID));
        query.addWhere(new EqualityClause(roleOpsObjectType, EqualityClause.EQUAL, objectType.getTypeString()));
        query.addWhere(new EqualityClause(opName, EqualityClause.EQUAL, "view"));
        // Roles with blockRecurse true are left to generateInheritedRoleBlockRecursiveMemberQuery,
        // so the two inherited queries split roles by this flag.
        query.addWhere(new EqualityClause(blockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        query.addOrderByColumn(query.getFieldElement("fullName"));

        return query;
    }

    /**
     * Lists ancestor or root members who hold a non-deleted role with blockRecurse true that
     * grants view on CATEGORY_VIEW. It also needs a default user class row for the selected
     * project, with class all, authenticated or unrestricted, whose role joins a role operation
     * row. The rows are tagged InheritedMember under membershipType here, so they line up with the
     * other inherited query in the combiner.
     */
    private static Query generateInheritedRoleBlockRecursiveMemberQuery() {
        ProjectFields project = new ProjectFields();
        ProjectMembershipFields pmFields = new ProjectMembershipFields();
        AncestorProjectFields ancestorProject = new AncestorProjectFields();
        Query query = ProjectMemberList.getBaseQuery(pmFields.member());

        query.setDistinct(true);

        FieldElement projectId = query.addMember(project.id(), PROJECT_ID);
        FieldElement projectParentId = query.addMember(ancestorProject.project().id(), "projectParentId");
        FieldElement projectParentParentId = query.addMember(ancestorProject.ancestorProject().id(), "projectParentParentId");
        FieldElement pmProjectId = query.addMember(pmFields.project().id(), "pmProjectId");

        AndCombiner projectRoleInheritanceClause = new AndCombiner();

        projectRoleInheritanceClause.add(new JoinClause(projectId, projectParentId));
        projectRoleInheritanceClause.add(new JoinClause(pmProjectId, projectParentParentId));

        AndCombiner siteWideRoleInheritanceClause = new AndCombiner();
        ProjectFields membershipProjectFields = pmFields.project();
        FieldElement sitePathField = query.addMember(membershipProjectFields.path(), "project_path");

        siteWideRoleInheritanceClause.add(new JoinClause(projectId, projectParentId));
        siteWideRoleInheritanceClause.add(new EqualityClause(pmProjectId, EqualityClause.NOT_EQUAL, projectParentParentId));
        siteWideRoleInheritanceClause.add(new EqualityClause(sitePathField, EqualityClause.EQUAL, ProjectPath.ROOT_PROJECT_PATH.getProjectPathString()));

        OrCombiner inheritanceClauses = new OrCombiner();
        inheritanceClauses.add(projectRoleInheritanceClause);
        inheritanceClauses.add(siteWideRoleInheritanceClause);

        query.addWhere(inheritanceClauses);

        FieldElement projectPathField = query.addMember(project.path(), "projectPath");
        QueryUtils.makeProjectSelection(query, projectPathField, false);

        RoleUserFields roleUser = new RoleUserFields();
        // The role and its operations are reached through the role-user fields, so the
        // blockRecurse, deleted and view checks apply to the role actually assigned to the user.
        RoleFields role = roleUser.role();
        RoleOperationFields roleOperationFields = role.roleOperations();
        ObjectType objectType = ProjectType.CATEGORY_VIEW.getObjectType();

        FieldElement roleOpsObjectType = query.addMember(roleOperationFields.objectTypeId(), "roleOpsObjectid");
        FieldElement opName = query.addMember(roleOperationFields.operationName(), "operation_name");

        FieldElement roleIsDeleted = query.addMember(role.deleted(), "rbac_role_deleted");

        RoleDefaultUserClassFields roleDefaultUserClassFields = new RoleDefaultUserClassFields();
        FieldElement userClassField = query.addMember(roleDefaultUserClassFields.defaultUserClassId(), "rbac_user_class");
        FieldElement roleDefaultProjectId = query.addMember(roleDefaultUserClassFields.project().id(), "rbac_default_project_id");
        FieldElement roleDefaultUserRoleId = query.addMember(roleDefaultUserClassFields.role().id(), "rbac_user_class_role_id");
        FieldElement blockRecurse = query.addMember(role.blockRecurse(), "blockRecurse");

        // A separate operations instance, joined only to the role named by the default user class
        // row, not to the assigned role.
        RoleOperationFields roleDefaultUserOperationFields = new RoleOperationFields();
        FieldElement roleOperationRoleId = query.addMember(roleDefaultUserOperationFields.role().id(),
                "role_operation_role_id");
        FieldElement roleprojectId = query.addMember(roleUser.project().id(), "roleprojectId");
        FieldElement roleUserUserId = query.addMember(roleUser.user().id(), "roleUserUserId");

        query.addWhere(new JoinClause(roleUserUserId, query.getFieldElement("id")));
        // As in the non-blocking query, the role assignment must sit on the joined ancestor
        // project.
        query.addWhere(new JoinClause(roleprojectId, projectParentParentId));
        query.addOrderByColumn(query.getFieldElement("fullName"));
        query.addWhere(new EqualityClause(blockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_TRUE));
        query.addWhere(new EqualityClause(roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        // A role that blocks recursion still yields inherited members when the selected project
        // grants a role to one of these three default user classes.
        ArrayList allowedUserClasses = new ArrayList(3);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_ALL);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);
        query.addWhere(new InClause(userClassField, allowedUserClasses));

        // The default user class row must belong to the selected project itself, not to the
        // ancestor.
        query.addWhere(new JoinClause(roleDefaultProjectId, projectId));
        query.addWhere(new JoinClause(roleDefaultUserRoleId, roleOperationRoleId));
        query.addWhere(new EqualityClause(roleOpsObjectType, EqualityClause.EQUAL, objectType.getTypeString()));
        query.addWhere(new EqualityClause(opName, EqualityClause.EQUAL, "view"));
        // A constant string column that lets callers tell these rows from direct ones.
        // executeProjectMembersQuery adds the same alias to the other inherited query.
        FieldElement inheritedMembershipType = query.addStringMember("InheritedMember",
                "membershipType");
        query.addSelect(inheritedMembershipType);

        return query;
    }

    /**
     * Returns the distinct users who created items in any folder whose parent folder id is listed
     * in forums, within the project with the given key. A null forums array returns an empty
     * UserList without running a query; an empty array is passed to the IN clause as is.
     */
    public static UserList executeProjectPostersQuery(ProjectKey projectKey, String[] forums) {
        if (forums == null) {
            return new UserList();
        }

        UserFields userfields = new UserFields();
        Query query = UserList.getBaseQuery(userfields);

        FolderFields folderFields = new FolderFields();
        // The project id is compared with the key's GUID as a literal value rather than a bind
        // variable, so this query runs without a parameter map.
        FieldElement projectId = query.addMember(folderFields.project().id(), PROJECT_ID);
        FieldElement folderId = query.addMember(folderFields.id(), "folderId");
        FieldElement parentFolderId = query.addMember(
                folderFields.parentFolder().id(), "parentFolderId");
        ItemFields itemFields = new ItemFields();
        FieldElement itemFolderId = query.addMember(itemFields.folder().id(), "itemFolderId");
        FieldElement userId = query.addMember(itemFields.createdBy().id(), "userId");

        query.addWhere(new EqualityClause(
                projectId, EqualityClause.EQUAL, projectKey.getGuid()));
        // Keeps folders whose parent is a listed forum, and the next join keeps items in those
        // folders. Items therefore count one folder level below each forum.
        query.addWhere(new InClause(parentFolderId, forums));
        query.addWhere(new JoinClause(folderId, itemFolderId));
        query.addWhere(new JoinClause(query.getFieldElement("id"), userId));
        // Without distinct, a user who created many items would appear once per item.
        query.setDistinct(true);

        return (UserList) query.execute(new UserList());
    }

    /**
     * Finds users, other than the one named nobody, who are the origin of a relationship whose
     * target is a non-deleted item in the given folder. When recursive is set, folders below it
     * count too. The project and folder paths are literal values, so this query needs no bind
     * values.
     */
    public static Query generateAssignedMembersQuery(FolderPath folderPath, boolean recursive) {
        UserFields userfields = new UserFields();
        Query query = UserList.getBaseQuery(userfields);
        RelationshipFields relationship = new RelationshipFields();

        FieldElement relnOriginId = query.addMember(relationship.originId(), "relationship_origin_id");
        FieldElement relnTargetId = query.addMember(relationship.targetId(), "relationship_target_id");

        ItemFields itemFields = new ItemFields();
        FieldElement itemId = query.addMember(itemFields.id(), "item_id");
        FieldElement projectPathField = query.addMember(itemFields.folder().project().path(), "projectPath");
        FieldElement folderPathField = query.addMember(itemFields.folder().path(), "folderPath");
        FieldElement isDeletedField = query.addMember(itemFields.deleted(), "itemDeleted");

        query.addWhere(new EqualityClause(projectPathField, EqualityClause.EQUAL,
                folderPath.getProjectPathString()));

        // With folder path tracker.bugs, the LIKE pattern is tracker.bugs.%, which matches
        // tracker.bugs.open and deeper paths; the EQUAL branch adds tracker.bugs itself. Without
        // the dot, a sibling such as tracker.bugsold would also match.
        if (recursive) {
            OrCombiner orCombiner = new OrCombiner();
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.LIKE,
                    folderPath.getFolderPathString() +
                    "." + "%"));
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
            query.addWhere(orCombiner);
        } else {
            query.addWhere(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
        }
        query.addWhere(new EqualityClause(isDeletedField, EqualityClause.EQUAL,
                QueryConstants.BOOLEAN_FALSE));
        // username is an alias that must come from UserList's base query, since this method does
        // not add it.
        query.addWhere(new EqualityClause(query.getFieldElement("username"),
                EqualityClause.NOT_EQUAL, "nobody"));
        // The user is the origin and the item is the target of the relationship. Swapping these
        // two joins would select the opposite direction.
        query.addWhere(new JoinClause(itemId, relnTargetId));
        query.addWhere(new JoinClause(query.getFieldElement("id"), relnOriginId));
        return query;
    }

    /**
     * Selects groups that hold a role, through role-group rows, on the project named by the
     * projectId bind variable, with the group not deleted. The columns come from
     * getGroupsBaseQueryWithoutDescription. Distinct folds a group that holds several roles on the
     * project into one row.
     */
    public static Query generateProjectGroupsQuery() {
        GroupFields group = new GroupFields();
        Query query = getGroupsBaseQueryWithoutDescription(group);
        RoleFields role = new RoleFields();
        RoleGroupFields rgFields = new RoleGroupFields();

        FieldElement groupInRoleId = query.addMember(rgFields.group().id(), "girId");
        FieldElement groupId = query.addMember(group.id(), "groupId");
        FieldElement roleInGroupId = query.addMember(rgFields.role().id(), "rigId");
        FieldElement roleId = query.addMember(role.id(), "roleId");
        FieldElement projectId = query.addMember(rgFields.project().id(), PROJECT_ID);

        query.addWhere(new JoinClause(groupId, groupInRoleId));
        // The value is supplied at run time from the projectId map entry built in
        // executeProjectGroupsQuery.
        query.addWhere(new EqualityClause(projectId, EqualityClause.EQUAL, new BindVariable(PROJECT_ID)));
        // deleted here is the group's deleted column, the alias set up in
        // getGroupsBaseQueryWithoutDescription.
        query.addWhere(new EqualityClause(query.getFieldElement("deleted"), EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        query.addWhere(new JoinClause(roleId, roleInGroupId));
        query.addWhere(new EqualityClause(query.getFieldElement("deleted"), EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        query.setDistinct(true);
        return query;
    }

    /**
     * Works like generateInheritedProjectMembersQuery, but for groups. A group qualifies when it
     * holds a non-deleted, non-blocking role granting view on CATEGORY_VIEW, either on an ancestor
     * of the bound project or on the root project. The selected project comes from the projectId
     * bind variable rather than a path selection.
     */
    public static Query generateInheritedProjectGroupsQuery() {
        GroupFields group = new GroupFields();
        Query query = getGroupsBaseQueryWithoutDescription(group);
        RoleFields role = new RoleFields();
        RoleGroupFields rgFields = new RoleGroupFields();
        RoleOperationFields gRoleOperationFields = new RoleOperationFields();
        AncestorProjectFields ancestorProject = new AncestorProjectFields();

        FieldElement groupInRoleId = query.addMember(rgFields.group().id(), "girId");
        FieldElement groupId = query.addMember(group.id(), "groupId");
        FieldElement roleId = query.addMember(role.id(), "roleId");
        FieldElement roleprojectId = query.addMember(rgFields.project().id(), "roleprojectId");
        FieldElement projectParentId = query.addMember(ancestorProject.project().id(), "projectParentId");
        FieldElement projectParentParentId = query.addMember(ancestorProject.ancestorProject().id(), "projectParentParentId");

        query.addWhere(new JoinClause(groupId, groupInRoleId));

        AndCombiner projectRoleInheritanceClause = new AndCombiner();
        // Both branches compare the ancestor row's project with the bound id, so the ancestor
        // column runs over the ancestors of that project.
        projectRoleInheritanceClause.add(new EqualityClause(projectParentId, EqualityClause.EQUAL, new BindVariable(PROJECT_ID)));
        projectRoleInheritanceClause.add(new JoinClause(roleprojectId, projectParentParentId));

        AndCombiner siteWideRoleInheritanceClause = new AndCombiner();
        ProjectFields membershipProjectFields = rgFields.project();
        FieldElement sitePathField = query.addMember(membershipProjectFields.path(), "project_path");


        siteWideRoleInheritanceClause.add(new EqualityClause(projectParentId, EqualityClause.EQUAL, new BindVariable(PROJECT_ID)));
        // In the root branch the role's project must have the root path and differ from the joined
        // ancestor. Distinct folds the repeats that come from several ancestor rows.
        siteWideRoleInheritanceClause.add(new EqualityClause(roleprojectId, EqualityClause.NOT_EQUAL, projectParentParentId));
        siteWideRoleInheritanceClause.add(new EqualityClause(sitePathField, EqualityClause.EQUAL, ProjectPath.ROOT_PROJECT_PATH.getProjectPathString()));

        OrCombiner inheritanceClauses = new OrCombiner();
        inheritanceClauses.add(projectRoleInheritanceClause);
        inheritanceClauses.add(siteWideRoleInheritanceClause);
        
        query.addWhere(inheritanceClauses);

        query.addWhere(new EqualityClause(query.getFieldElement("deleted"), EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        FieldElement roleIsDeleted = query.addMember(role.deleted(), "rbac_role_deleted");
        query.addWhere(new EqualityClause(roleIsDeleted, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));

        FieldElement blockRecurse = query.addMember(role.blockRecurse(), "blockRecurse");
        FieldElement roleGroupRoleId = query.addMember(rgFields.role().id(), "roleGroupRoleId");

        query.addWhere(new JoinClause(roleId, roleGroupRoleId));
        // Only non-blocking roles pass here; roles with blockRecurse true are handled by
        // generateInheritedRoleBlockRecursiveGroupQuery.
        query.addWhere(new EqualityClause(blockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        
        FieldElement roleOpsRoleID = query.addMember(gRoleOperationFields.role().id(), "roleOpsid");
        query.addWhere(new JoinClause(roleId, roleOpsRoleID));

        ObjectType objectType = ProjectType.CATEGORY_VIEW.getObjectType();

        FieldElement roleOpsObjectType = query.addMember(gRoleOperationFields.objectTypeId(), "roleOpsObjectid");
        FieldElement opName = query.addMember(gRoleOperationFields.operationName(), "operation_name");
        query.addWhere(new EqualityClause(roleOpsObjectType, EqualityClause.EQUAL, objectType.getTypeString()));
        query.addWhere(new EqualityClause(opName, EqualityClause.EQUAL, "view"));
        query.setDistinct(true);
        return query;
    }

    /**
     * Lists groups with a non-deleted, blocking role on an ancestor or the root that grants view
     * on CATEGORY_VIEW. The bound project also needs a default user class row of all,
     * authenticated or unrestricted whose role joins a role operation row. Rows are tagged
     * InheritedGroup, so both inherited group queries carry a membershipType column.
     */
    public static Query generateInheritedRoleBlockRecursiveGroupQuery() {
        GroupFields group = new GroupFields();
        Query query = getGroupsBaseQueryWithoutDescription(group);

        query.setDistinct(true);

        RoleGroupFields rgFields = new RoleGroupFields();
        // The role and its operations come from the role-group fields, so the blockRecurse,
        // deleted and view checks apply to the role the group holds.
        RoleFields role = rgFields.role();
        RoleOperationFields gRoleOperationFields = role.roleOperations();
        AncestorProjectFields ancestorProject = new AncestorProjectFields();

        FieldElement groupInRoleId = query.addMember(rgFields.group().id(), "girId");
        FieldElement groupId = query.addMember(group.id(), "groupId");

        FieldElement roleIsDeleted = query.addMember(role.deleted(), "rbac_role_deleted");

        FieldElement roleProjectId = query.addMember(rgFields.project().id(), "roleProjectId");
        FieldElement projectParentId = query.addMember(ancestorProject.project().id(),
                "projectParentId");
        FieldElement projectParentParentId = query.addMember(
                ancestorProject.ancestorProject().id(), "projectParentParentId");

        query.addWhere(new JoinClause(groupId, groupInRoleId));

        AndCombiner projectRoleInheritanceClause = new AndCombiner();
        projectRoleInheritanceClause.add(new EqualityClause(projectParentId, EqualityClause.EQUAL, new BindVariable(PROJECT_ID)));
        projectRoleInheritanceClause.add(new JoinClause(roleProjectId, projectParentParentId));

        AndCombiner siteWideRoleInheritanceClause = new AndCombiner();
        ProjectFields membershipProjectFields = rgFields.project();
        FieldElement sitePathField = query.addMember(membershipProjectFields.path(), "project_path");

        siteWideRoleInheritanceClause.add(new EqualityClause(projectParentId, EqualityClause.EQUAL, new BindVariable(PROJECT_ID)));
        siteWideRoleInheritanceClause.add(new EqualityClause(roleProjectId, EqualityClause.NOT_EQUAL, projectParentParentId));
        siteWideRoleInheritanceClause.add(new EqualityClause(sitePathField, EqualityClause.EQUAL, ProjectPath.ROOT_PROJECT_PATH.getProjectPathString()));

        OrCombiner inheritanceClauses = new OrCombiner();
        inheritanceClauses.add(projectRoleInheritanceClause);
        inheritanceClauses.add(siteWideRoleInheritanceClause);
        
        query.addWhere(inheritanceClauses);

        query.addWhere(new EqualityClause(query.getFieldElement("deleted"), EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        query.addWhere(new EqualityClause(roleIsDeleted, EqualityClause.EQUAL,
                QueryConstants.BOOLEAN_FALSE));


        RoleOperationFields roleDefaultUserOperationFields = new RoleOperationFields();
        RoleDefaultUserClassFields roleDefaultUserClassFields = new RoleDefaultUserClassFields();
        FieldElement userClassField = query.addMember(
                roleDefaultUserClassFields.defaultUserClassId(), "rbac_user_class");
        FieldElement roleDefaultUserRoleId = query.addMember(
                roleDefaultUserClassFields.role().id(), "rbac_user_class_role_id");
        FieldElement blockRecurse = query.addMember(role.blockRecurse(), "blockRecurse");
        FieldElement roleOperationRoleId = query.addMember(
                roleDefaultUserOperationFields.role().id(), "role_operation_role_id");
        FieldElement roleDefaultProjectId = query.addMember(
                roleDefaultUserClassFields.project().id(), "rbac_default_project_id");

        query.addWhere(new EqualityClause(
                blockRecurse, EqualityClause.EQUAL, QueryConstants.BOOLEAN_TRUE));

        ObjectType objectType = ProjectType.CATEGORY_VIEW.getObjectType();

        FieldElement roleOpsObjectType = query.addMember(gRoleOperationFields.objectTypeId(), "roleOpsObjectid");
        FieldElement opName = query.addMember(gRoleOperationFields.operationName(), "operation_name");
        query.addWhere(new EqualityClause(roleOpsObjectType, EqualityClause.EQUAL, objectType.getTypeString()));
        query.addWhere(new EqualityClause(opName, EqualityClause.EQUAL, "view"));

        ArrayList allowedUserClasses = new ArrayList(3);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_ALL);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED);
        allowedUserClasses.add(RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED);

        query.addWhere(new InClause(userClassField, allowedUserClasses));
        // Joined to projectParentId, which both inheritance branches fix to the bound projectId,
        // so the default user class row belongs to the selected project.
        query.addWhere(new JoinClause(roleDefaultProjectId, projectParentId));
        query.addWhere(new JoinClause(roleDefaultUserRoleId, roleOperationRoleId));

        FieldElement inheritedGroupType = query.addStringMember("InheritedGroup", "membershipType");
        query.addSelect(inheritedGroupType);

        return query;
    }
    /**
     * Works like generateProjectMembersQuery, plus a condition that the status alias equals the
     * ACTIVE value, so members with any other status are dropped. The literal "projectId" holds
     * the same text as PROJECT_ID.
     */
    public static Query generateActiveProjectMembersQuery() {
        ProjectFields project = new ProjectFields();
        ProjectMembershipFields pmFields = new ProjectMembershipFields();
        Query query = ProjectMemberList.getBaseQuery(pmFields.member());

        FieldElement projectId = query.addMember(project.id(), "projectId");
        FieldElement pmProjectId = query.addMember(pmFields.project().id(), "pmProjectId");

        query.addWhere(new JoinClause(projectId, pmProjectId));

        FieldElement projectPathField = query.addMember(project.path(), "projectPath");
        QueryUtils.makeProjectSelection(query, projectPathField, false);

        query.addWhere(new EqualityClause(query.getFieldElement("status"),
                EqualityClause.EQUAL, UserStatus.ACTIVE.getValue()));

        query.addOrderByColumn(query.getFieldElement("fullName"));
        return query;
    }

    /**
     * Builds a member-shaped query over item authors. When isLastModifiedBy is true the user is
     * the item's last modifier, otherwise its creator. It keeps non-deleted items in the given
     * project whose folder is the given path, or with recursive any folder below it, using the
     * same dot-and-percent pattern. ProjectMemberList's base query gives it the columns of
     * generateProjectMembersQuery, so the two can be combined.
     */
    private static Query generateItemUsersQuery(boolean isLastModifiedBy,
                                                FolderPath folderPath,
                                                boolean recursive) {
        ItemFields itemFields = new ItemFields();
        UserFields baseFields;
        if (isLastModifiedBy) {
            baseFields = itemFields.lastModifiedBy();
        } else {
            baseFields = itemFields.createdBy();
        }
        Query query = ProjectMemberList.getBaseQuery(baseFields);
        FieldElement projectPathField = query.addMember(itemFields.folder().project().path(), "projectPath");
        FieldElement folderPathField = query.addMember(itemFields.folder().path(), "folderPath");
        FieldElement isDeletedField = query.addMember(itemFields.deleted(), "itemDeleted");

        query.addWhere(new EqualityClause(projectPathField, EqualityClause.EQUAL,
                folderPath.getProjectPathString()));

        if (recursive) {
            OrCombiner orCombiner = new OrCombiner();
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.LIKE,
                    folderPath.getFolderPathString() +
                    "." + "%"));
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
            query.addWhere(orCombiner);
        } else {
            query.addWhere(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
        }
        query.addWhere(new EqualityClause(isDeletedField, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        return query;
    }

    /**
     * Applies the same path and recursion rules as generateItemUsersQuery to folders instead of
     * items. It lists the creators of non-deleted folders at or under the path, with
     * ProjectMemberList columns so it combines with the member query.
     */
    private static Query generateFolderCreatorsQuery(FolderPath folderPath,
                                                     boolean recursive) {
        FolderFields folderFields = new FolderFields();
        Query query = ProjectMemberList.getBaseQuery(folderFields.createdBy());
        FieldElement projectPathField = query.addMember(folderFields.project().path(), "projectPath");
        FieldElement folderPathField = query.addMember(folderFields.path(), "folderPath");
        FieldElement isDeletedField = query.addMember(folderFields.deleted(), "folderDeleted");

        query.addWhere(new EqualityClause(projectPathField, EqualityClause.EQUAL,
                folderPath.getProjectPathString()));

        if (recursive) {
            OrCombiner orCombiner = new OrCombiner();
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.LIKE,
                    folderPath.getFolderPathString() +
                    "." + "%"));
            orCombiner.add(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
            query.addWhere(orCombiner);
        } else {
            query.addWhere(new EqualityClause(folderPathField, EqualityClause.EQUAL,
                    folderPath.getFolderPathString()));
        }
        query.addWhere(new EqualityClause(isDeletedField, EqualityClause.EQUAL, QueryConstants.BOOLEAN_FALSE));
        return query;
    }

    /**
     * Returns members of the folder's project plus creators of items at or under the folder, as
     * one ProjectMemberList built by a QueryCombiner. Only the member query needs the projectPath
     * bind value, since the item query carries literal paths. A filter goes onto both queries so
     * both halves are narrowed alike, and a syntax error in it is rethrown as SfSystemException.
     */
    public static ProjectMemberList executeProjectMembersAndItemCreatorsQuery(FolderPath parentPath,
                                                                              Filter filter,
                                                                              boolean recursive) {

        Query queryProjectMembers = generateProjectMembersQuery();
        Query queryItemCreators = generateItemUsersQuery(false, parentPath, recursive);
        Map paramMap = new HashMap();
        paramMap.put("projectPath", parentPath.getProjectPathString());
        queryProjectMembers.setBindVariableValues(paramMap);
        QueryCombiner queryCombiner = new QueryCombiner();
        if (filter != null) {
            try {
                queryProjectMembers.addFilter(filter);
                queryItemCreators.addFilter(filter);
            } catch (SearchQuerySyntaxException e) {
                throw new SfSystemException(e);
            }
        }
        // Both queries handed to the combiner share the ProjectMemberList column layout, which the
        // single result list relies on.
        queryCombiner.addQuery(queryProjectMembers);
        queryCombiner.addQuery(queryItemCreators);
        return (ProjectMemberList) queryCombiner.execute(new ProjectMemberList());
    }

    /**
     * Starts from the member query for the path and keeps only members who hold a non-deleted role
     * on that same project. The role must grant the ADMIN operation in the ADMIN category on the
     * project object type. Distinct is set because a user can hold several qualifying roles.
     */
    public static UserList executeProjectAdmins(ProjectPath projectPath) {

        Query queryMembersAdmins = generateProjectMembersQuery();
        queryMembersAdmins.setDistinct(true);
        Map paramMap = new HashMap();
        paramMap.put("projectPath", projectPath.getProjectPathString());
        queryMembersAdmins.setBindVariableValues(paramMap);

        RoleUserFields roleUser = new RoleUserFields();
        RoleFields roleFields = roleUser.role();

        FieldElement objectTypeField = queryMembersAdmins.addMember(roleFields.roleOperations().objectTypeId(),
                "rbac_object_type_id");
        FieldElement categoryField = queryMembersAdmins.addMember(roleFields.roleOperations().operationCategory(),
                "rbac_category");
        FieldElement operationField = queryMembersAdmins.addMember(roleFields.roleOperations().operationName(),
                "rbac_operation");
        FieldElement roleIsDeleted = queryMembersAdmins.addMember(roleFields.deleted(), "rbac_role_deleted");

        ProjectFields projectFields = new ProjectFields();
        FieldElement projectId = queryMembersAdmins.addMember(projectFields.id(), "project_id");

        ProjectMembershipFields pmFields = new ProjectMembershipFields();
        FieldElement userId = queryMembersAdmins.addMember(pmFields.member().id(), "user_id");

        FieldElement roleUserUserId = queryMembersAdmins.addMember(roleUser.user().id(), "roleUserUserId");
        FieldElement roleUserProjectId = queryMembersAdmins.addMember(roleUser.project().id(), "roleUserProjectId");

        // The role assignment must belong to the membership's user and lie on the selected
        // project, which ties the admin role to this project.
        queryMembersAdmins.addWhere(new JoinClause(userId, roleUserUserId));
        queryMembersAdmins.addWhere(new JoinClause(projectId, roleUserProjectId));
        queryMembersAdmins.addWhere(new EqualityClause(roleIsDeleted, EqualityClause.EQUAL,
                QueryConstants.BOOLEAN_FALSE));
        // The object type, category and operation conditions apply to the same role operation row,
        // so all three must match together.
        queryMembersAdmins.addWhere(new EqualityClause(objectTypeField, EqualityClause.EQUAL,
                ProjectType.getType().getTypeString()));
        queryMembersAdmins.addWhere(new EqualityClause(categoryField, EqualityClause.EQUAL,
                ProjectType.CATEGORY_ADMIN.getName()));
        queryMembersAdmins.addWhere(new EqualityClause(operationField, EqualityClause.EQUAL,
               ProjectType.CATEGORY_ADMIN.ADMIN.getName()));

        return (UserList) queryMembersAdmins.execute(new UserList());
    }

    /**
     * Same as executeProjectMembersAndItemCreatorsQuery, except the item query uses
     * last-modified-by. It lists members plus users who last edited non-deleted items at or under
     * the folder.
     */
    public static ProjectMemberList executeProjectMembersAndItemEditorsQuery(FolderPath parentPath,
                                                                             Filter filter,
                                                                             boolean recursive) {
        Query queryProjectMembers = generateProjectMembersQuery();
        Query queryItemEditors = generateItemUsersQuery(true, parentPath, recursive);

        Map projectMembersParamMap = new HashMap();
        projectMembersParamMap.put("projectPath", parentPath.getProjectPathString());
        queryProjectMembers.setBindVariableValues(projectMembersParamMap);

        QueryCombiner queryCombiner = new QueryCombiner();

        if (filter != null) {
            try {
                queryProjectMembers.addFilter(filter);
                queryItemEditors.addFilter(filter);
            } catch (SearchQuerySyntaxException e) {
                throw new SfSystemException(e);
            }
        }

        queryCombiner.addQuery(queryProjectMembers);
        queryCombiner.addQuery(queryItemEditors);

        return (ProjectMemberList) queryCombiner.execute(new ProjectMemberList());
    }

    /**
     * Returns members plus creators of non-deleted folders at or under parentPath, combined the
     * same way as the item variants, with the filter applied to both queries.
     */
    public static ProjectMemberList executeProjectMembersAndFolderCreatorsQuery(
                        FolderPath parentPath,
                        Filter filter, boolean recursive) {
        Query queryProjectMembers = generateProjectMembersQuery();
        Query queryFolderCreators = generateFolderCreatorsQuery(parentPath, recursive);

        Map projectMembersParamMap = new HashMap();
        projectMembersParamMap.put("projectPath", parentPath.getProjectPathString());
        queryProjectMembers.setBindVariableValues(projectMembersParamMap);

        QueryCombiner queryCombiner = new QueryCombiner();
        if (filter != null) {
            try {
                queryProjectMembers.addFilter(filter);
                queryFolderCreators.addFilter(filter);
            } catch (SearchQuerySyntaxException e) {
                throw new SfSystemException(e);
            }
        }
        queryCombiner.addQuery(queryProjectMembers);
        queryCombiner.addQuery(queryFolderCreators);
        return (ProjectMemberList) queryCombiner.execute(new ProjectMemberList());
    }

    /**
     * Passes a null filter and wraps the checked SearchQuerySyntaxException in SfSystemException,
     * so callers need not declare it.
     */
    public static ProjectMemberList executeProjectMembersQuery(ProjectPath projectPath,
                                                               boolean includeInheritedMembers) {
        try {
            return executeProjectMembersQuery(projectPath, null, includeInheritedMembers);
        } catch (SearchQuerySyntaxException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Passes -1 for both startWith and endAt; these are handed unchanged to Query.execute and
     * QueryCombiner.execute.
     */
    public static ProjectMemberList executeProjectMembersQuery(ProjectPath projectPath, Filter filter,
                                                               boolean includeInheritedMembers)
            throws SearchQuerySyntaxException {
        return executeProjectMembersQuery(projectPath, filter, includeInheritedMembers, -1, -1);
    }

    /**
     * Runs the direct member query first. When includeInheritedMembers is set it then runs the two
     * inherited queries combined and appends their rows. Only in that case are direct rows tagged
     * CurrentMember and inherited rows InheritedMember under membershipType. The same startWith
     * and endAt go to both runs, so the range applies to direct and inherited rows separately, and
     * the list can hold rows from both.
     */
    public static ProjectMemberList executeProjectMembersQuery(ProjectPath projectPath, Filter filter,
                                                               boolean includeInheritedMembers,
                                                               int startWith, int endAt)
            throws SearchQuerySyntaxException {

        Query queryProjectMembers = generateProjectMembersQuery();
        if (filter != null) {
            queryProjectMembers.addFilter(filter);
        }
        // Here the bind values are passed to execute; the inherited queries get their own map
        // through setBindVariableValues below.
        Map paramMap = new HashMap();
        paramMap.put("projectPath", projectPath.getProjectPathString());

        if (includeInheritedMembers) {
            FieldElement membershipType = queryProjectMembers.addStringMember(
                    "CurrentMember", "membershipType");
            queryProjectMembers.addSelect(membershipType);
        }

        ProjectMemberList membersList = (ProjectMemberList) queryProjectMembers.execute(
                new ProjectMemberList(), paramMap, startWith, endAt);

        if (includeInheritedMembers) {
            Query queryInheritedProjectMembers = generateInheritedProjectMembersQuery();
            Query blockRecurseQuery = generateInheritedRoleBlockRecursiveMemberQuery();

            // Leave out users who are already direct members
            if (!membersList.isEmpty()) {
                ArrayList memberIds = new ArrayList();
                Iterator i = membersList.iterator();
                while (i.hasNext()) {
                    ProjectMemberRow memberRow = (ProjectMemberRow) i.next();
                    memberIds.add(memberRow.getId().getGuid());
                }

                // id is the member id alias from the base query, and setNot turns the IN clause
                // into an exclusion of direct members.
                FieldElement memberId = queryInheritedProjectMembers.getFieldElement("id");
                InClause usersNotInDirectMembersList = new InClause(memberId, memberIds);
                usersNotInDirectMembersList.setNot(true);
                queryInheritedProjectMembers.addWhere(usersNotInDirectMembersList);

                FieldElement blockRecurseMemberId = blockRecurseQuery.getFieldElement("id");
                InClause usersNotInDirectMembersList2 = new InClause(blockRecurseMemberId, memberIds);
                usersNotInDirectMembersList2.setNot(true);
                blockRecurseQuery.addWhere(usersNotInDirectMembersList2);
            }

            // Both inherited queries get the filter, so inherited rows meet the same search as the
            // direct ones.
            if (filter != null) {
                queryInheritedProjectMembers.addFilter(filter);
                blockRecurseQuery.addFilter(filter);
            }
            Map pmMap = new HashMap();
            pmMap.put("projectPath", projectPath.getProjectPathString());

            // The block-recursive query tags its own rows in its generator, so only this query
            // needs the column added here; both then expose membershipType.
            FieldElement inheritedMembershipType = queryInheritedProjectMembers.addStringMember(
                    "InheritedMember", "membershipType");
            queryInheritedProjectMembers.addSelect(inheritedMembershipType);

            queryInheritedProjectMembers.setBindVariableValues(pmMap);
            QueryCombiner combiner = new QueryCombiner();
            blockRecurseQuery.setBindVariableValues(pmMap);
            combiner.addQuery(queryInheritedProjectMembers);
            combiner.addQuery(blockRecurseQuery);
            ProjectMemberList inheritedMembersList = (ProjectMemberList) combiner.execute(
                    new ProjectMemberList(), startWith, endAt);
            // Inherited rows follow the direct ones, so the full list is not ordered by fullName
            // as a whole.
            membersList.addAll(inheritedMembersList);
        }

        return membersList;
    }

    /**
     * Combines members of the folder's project with users linked by relationships to items at or
     * under the folder. Only the member query needs the projectPath bind value. The rows are read
     * into a UserList, though the member query starts from ProjectMemberList's base query.
     */
    public static UserList executeProjectMembersAndAssignedMembersQuery(FolderPath folderPath, boolean recursive) {
        QueryCombiner queryCombiner = new QueryCombiner();
        Query pmQuery = generateProjectMembersQuery();
        Query assignedMembersQuery = generateAssignedMembersQuery(folderPath, recursive);

        Map paramMap = new HashMap();
        paramMap.put("projectPath", folderPath.getProjectPathString());
        pmQuery.setBindVariableValues(paramMap);

        queryCombiner.addQuery(pmQuery);
        queryCombiner.addQuery(assignedMembersQuery);
        return (UserList) queryCombiner.execute(new UserList());
    }
    
    /**
     * Lists groups holding roles on the project with the given key and, optionally, groups that
     * inherit view from ancestors or the root. Like executeProjectMembersQuery, it fetches direct
     * rows tagged CurrentGroup first, then appends combined inherited rows tagged InheritedGroup.
     * One paramMap holding projectId feeds all three queries, since each uses that bind variable.
     * No range is applied.
     */
    public static GroupList executeProjectGroupsQuery(ProjectKey projectKey,
                                                        boolean includeInheritedGroups, Filter filter)
            throws SearchQuerySyntaxException {
        Query queryGroups = generateProjectGroupsQuery();
        if (filter != null) {
            queryGroups.addFilter(filter);
        }
        Map paramMap = new HashMap();
        paramMap.put("projectId", projectKey.getGuid());

        if (includeInheritedGroups) {
            FieldElement membershipType = queryGroups.addStringMember(
                    "CurrentGroup", "membershipType");
            queryGroups.addSelect(membershipType);
        }

        GroupList groupsList = (GroupList) queryGroups.execute(
                new GroupList(), paramMap);

        if (includeInheritedGroups) {
            Query queryInheritedGroups = generateInheritedProjectGroupsQuery();
            Query blockRecurseQuery = generateInheritedRoleBlockRecursiveGroupQuery();
            // Leave out groups that are already direct project groups
            if (!groupsList.isEmpty()) {
                ArrayList groupIds = new ArrayList();
                Iterator i = groupsList.iterator();
                while (i.hasNext()) {
                    GroupRow groupRow = (GroupRow) i.next();
                    groupIds.add(groupRow.getId().getGuid());
                }

                // id is the group id alias from getGroupsBaseQueryWithoutDescription; setNot makes
                // this an exclusion of direct groups.
                FieldElement groupId = queryInheritedGroups.getFieldElement("id");
                InClause groupsNotInDirectGroupsList = new InClause(groupId, groupIds);
                groupsNotInDirectGroupsList.setNot(true);
                queryInheritedGroups.addWhere(groupsNotInDirectGroupsList);

                FieldElement blockRecurseGroupId = blockRecurseQuery.getFieldElement("id");
                InClause groupsNotInDirectGroupsList2 = new InClause(blockRecurseGroupId, groupIds);
                groupsNotInDirectGroupsList2.setNot(true);
                blockRecurseQuery.addWhere(groupsNotInDirectGroupsList2);

            }

            if (filter != null) {
                queryInheritedGroups.addFilter(filter);
                blockRecurseQuery.addFilter(filter);
            }

            FieldElement inheritedGroupType = queryInheritedGroups.addStringMember(
                    "InheritedGroup", "membershipType");
            queryInheritedGroups.addSelect(inheritedGroupType);
            // Reuses the direct query's map, which holds only projectId, the one variable the
            // inherited group queries bind.
            queryInheritedGroups.setBindVariableValues(paramMap);
            QueryCombiner combiner = new QueryCombiner();
            blockRecurseQuery.setBindVariableValues(paramMap);
            combiner.addQuery(queryInheritedGroups);
            combiner.addQuery(blockRecurseQuery);
            GroupList inheritedGroupsList = (GroupList) combiner.execute(new GroupList());
            // Inherited groups follow the direct groups in the returned list.
            groupsList.addAll(inheritedGroupsList);
        }

        return groupsList;
    }


    /**
     * Builds a fresh query that selects group id, fullName, version and deleted under exactly
     * those aliases, leaving out the description. The group builders look up id and deleted by
     * name, so renaming an alias here breaks them.
     */
    public static Query getGroupsBaseQueryWithoutDescription(GroupFields group) {
        Query query = new Query();

        FieldElement idField = query.addMember(group.id(), "id");
        query.addSelect(idField);

        FieldElement fullNameField = query.addMember(group.fullName(), "fullName");
        query.addSelect(fullNameField);

        FieldElement versionField = query.addMember(group.version(), "version");
        query.addSelect(versionField);

        FieldElement deletedField = query.addMember(group.deleted(), "deleted");
        query.addSelect(deletedField);
        return query;
    }
}
