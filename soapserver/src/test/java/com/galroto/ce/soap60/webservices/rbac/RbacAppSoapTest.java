/*
 * Tests drive the role-based access SOAP service: project roles and their operation clusters,
 * grants to users and groups, role requests with approval and rejection, and repository path
 * rules. They also cover site-wide and global roles, optimistic version checks on role edits, and
 * permissions of integrated applications. Every test builds its own project, users and groups
 * through BehindLicence helpers or nanoTime-suffixed names. That is why counts such as a project's
 * role list can be asserted exactly. The service is an anonymous subclass whose token validation
 * always runs without the licence check, while every other method is inherited unchanged.
 */
package com.galroto.ce.soap60.webservices.rbac;

import static com.galroto.ce.soap60.webservices.BehindLicence.GALROTO;
import static com.galroto.ce.soap60.webservices.BehindLicence.PLUGGABLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapRow;
import com.galroto.ce.soap60.webservices.pluggable.PluggableComponentParameterSoapDO;
import com.galroto.ce.soap60.webservices.pluggable.PluggablePermissionSoapDO;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.util.Arrays;

import org.junit.Test;

/**
 * Roles, clusters, role grants to users and groups, role requests, integrated application
 * permissions, through RbacAppSoap, behind the licence check.
 */
public class RbacAppSoapTest {

    /**
     * The override ignores the caller's triggerLicenseCheck and always passes false, so every call
     * validates the token and username without triggering the licence check.
     */
    private final RbacAppSoap soap = new RbacAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    @Test
    public void rolesClustersGrantsAndRequests() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        // The nanoTime suffix makes the group name below unique across runs.
        String name = "roles" + System.nanoTime();
        String projectId = BehindLicence.project(token, "roles");

        // Developer is created with all three flags false; Guest is created with all three true,
        // and the assertions that follow read two of them back as prevent-inheritance and
        // automatic granting on request.
        String developer = soap.createRole(token, projectId, "Developer", "writes", false, false, false).getId();
        RoleSoapDO guest = soap.createRole(token, projectId, "Guest", "asks", true, true, true);
        assertEquals(projectId, guest.getCreatedInProjectId());
        assertTrue(guest.getPreventInheritance());
        // The project is new, so exactly the two roles just made are listed.
        assertEquals(2, soap.getRoleList(token, projectId).getDataRows().length);
        try {
            // Role titles are unique within a project, so a second Developer is rejected.
            soap.createRole(token, projectId, "Developer", "again", false, false, false);
            fail("the project has a Developer role");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        assertTrue(soap.getAutomaticallyGrantOnRequest(token, guest.getId(), projectId));
        // Automatic granting is stored per role and project, and turning it off here matters for
        // the request further down.
        soap.setAutomaticallyGrantOnRequest(token, guest.getId(), projectId, false);
        assertFalse(soap.getAutomaticallyGrantOnRequest(token, guest.getId(), projectId));

        // The cluster names must come from a known set, as the unknown one below shows; the last
        // argument is left null.
        soap.addCluster(token, developer, "tracker_view", null);
        soap.addCluster(token, developer, "taskmgr_edit", null);
        assertEquals(2, soap.listClusters(token, developer).getDataRows().length);
        soap.removeCluster(token, developer, "tracker_view", null);
        // After the removal only "taskmgr_edit" is left, so it is row 0.
        assertEquals("taskmgr_edit", soap.listClusters(token, developer).getDataRows()[0].getOperationClusterName());
        try {
            soap.addCluster(token, developer, "no_such_cluster", null);
            fail("not an operation cluster");
        } catch (IllegalArgumentFault expected) {
        }

        // addUser grants one role to one user, while grantRolesToMembers grants a list of role ids
        // per user within a project; the admin then holds both Developer and Guest, hence two
        // rows.
        soap.addUser(token, developer, admin);
        assertEquals(admin, soap.getRoleMemberList(token, developer).getDataRows()[0].getUserName());
        UserRolesSoapDO grant = new UserRolesSoapDO();
        grant.setUserName(admin);
        grant.setRoleIds(new String[] { guest.getId() });
        soap.grantRolesToMembers(token, new UserRolesSoapDO[] { grant }, projectId);
        assertEquals(2, soap.getUserRoleList(token, projectId, admin).getDataRows().length);
        soap.revokeRolesFromMembers(token, new UserRolesSoapDO[] { grant }, projectId);
        soap.removeUser(token, developer, admin);
        // Guest is revoked and Developer removed, so the admin holds no role in this project.
        assertEquals(0, soap.getUserRoleList(token, projectId, admin).getDataRows().length);
        try {
            // Removing a user who no longer holds the role is a NoSuchObjectFault rather than a
            // quiet no-op.
            soap.removeUser(token, developer, admin);
            fail("the role is no longer granted");
        } catch (NoSuchObjectFault expected) {
        }

        String group = GALROTO.createUserGroup(token, "Reviewers " + name, "review").getId();
        // The group grant is then read from three sides: the group's roles in the project, the
        // project's group grants, and the role's groups.
        soap.addGroup(token, group, developer, projectId);
        assertEquals(developer, soap.getGroupRoleList(token, group, projectId).getDataRows()[0].getId());
        assertEquals(group, soap.listGroupRolesByProject(token, projectId).getDataRows()[0].getGroupId());
        assertEquals(group, soap.getRoleGroupList(token, developer).getDataRows()[0].getId());
        GALROTO.addUserGroupMember(token, group, admin);
        // The admin appears as a user of the role only through group membership, since the direct
        // grant was removed above.
        assertEquals(admin, soap.getRoleGroupUsers(token, projectId, developer).getDataRows()[0].getUserName());
        soap.removeGroup(token, group, developer, projectId);
        assertEquals(0, soap.getRoleGroupList(token, developer).getDataRows().length);

        // With automatic granting switched off for Guest above, the request shows as pending and
        // must be approved.
        soap.requestRole(token, guest.getId(), projectId);
        RoleRequestSoapRow[] pending = soap.getPendingRequestedRoles(token, projectId).getDataRows();
        assertEquals(1, pending.length);
        assertEquals(admin, pending[0].getCreatedByUsername());
        soap.approveRoleRequest(token, pending[0].getId(), projectId);
        try {
            // An approved request is no longer pending, and approving it again is an
            // IllegalArgumentFault.
            soap.approveRoleRequest(token, pending[0].getId(), projectId);
            fail("the request is no longer pending");
        } catch (IllegalArgumentFault expected) {
        }
        // Developer was removed earlier, so the only role the admin holds is the approved Guest.
        assertEquals(guest.getId(), soap.getUserRoleList(token, projectId, admin).getDataRows()[0].getId());
        try {
            soap.requestRole(token, guest.getId(), projectId);
            fail("the role is granted already");
        } catch (IllegalArgumentFault expected) {
        }
        // A fresh role gives a fresh pending request, and rejecting it leaves the pending list
        // empty.
        String visitor = soap.createRole(token, projectId, "Visitor", "visits", false, true, false).getId();
        soap.requestRole(token, visitor, projectId);
        pending = soap.getPendingRequestedRoles(token, projectId).getDataRows();
        soap.rejectRoleRequest(token, pending[0].getId(), projectId);
        assertEquals(0, soap.getPendingRequestedRoles(token, projectId).getDataRows().length);

        // Path rules are passed as name/value pairs in order, and the listing returns the values
        // in the same order, so the excluded path is at index 1.
        soap.setRolePaths(token, developer, "reps1001", BehindLicence.values("include", "/trunk", "exclude",
                "/trunk/secret"));
        assertEquals("/trunk/secret", soap.listRolePaths(token, developer, "reps1001").getValues()[1]);

        // Deleting the role makes any later read of it a NoSuchObjectFault.
        soap.deleteRole(token, developer);
        try {
            soap.getRoleData(token, developer);
            fail("the role is deleted");
        } catch (NoSuchObjectFault expected) {
        }
    }

    /** An admin of a project group cannot rewrite a site-wide role by sending the group's id with it. */
    @Test
    public void aGroupAdminCannotEditASiteWideRole() throws Exception {
        String token = BehindLicence.adminToken();
        // The helper returns the new user's name, which is then made an admin of the project
        // group.
        String name = BehindLicence.user(token, "gadmin");
        String group = GALROTO.createProjectGroup(token, "Group " + name, "group").getId();
        GALROTO.addProjectGroupAdmins(token, group, new String[] { name });
        RoleSoapDO role = soap.createSiteWideRole(token, "Site " + name, "site", false);
        role.setTitle("Taken " + name);
        // The edited role claims to belong to the project group, which the group admin does
        // administer.
        role.setCreatedInProjectId(group);
        try {
            // The call uses the group admin's own token, not the site admin's.
            soap.setRoleData(BehindLicence.token(name, BehindLicence.PASSWORD), role);
            fail("a site-wide role needs the site-wide edit permission");
        } catch (PermissionDeniedFault expected) {
        }
        // The title is unchanged, so the rejected call wrote nothing.
        assertEquals("Site " + name, soap.getRoleData(token, role.getId()).getTitle());
    }

    @Test
    public void siteWideAndGlobalRoles() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String projectId = BehindLicence.project(token, "site");
        String name = BehindLicence.user(token, "ann");
        String ann = BehindLicence.token(name, BehindLicence.PASSWORD);

        // The site-wide role starts with no clusters and no members, so Ann cannot read it.
        String viewer = soap.createSiteWideRole(token, "Viewer " + name, "views roles", false).getId();
        try {
            soap.getRoleData(ann, viewer);
            fail("ann holds no site-wide role");
        } catch (PermissionDeniedFault expected) {
        }
        // Granting the "sitewide_role_view" cluster and adding Ann as a member is what lets her
        // read the role.
        soap.addCluster(token, viewer, "sitewide_role_view", null);
        soap.addUser(token, viewer, name);
        assertEquals("Viewer " + name, soap.getRoleData(ann, viewer).getTitle());
        assertTrue(contains(soap.getUserSiteWideRoleList(token, name), viewer));
        try {
            // A site-wide role is not granted inside a project, so project grants of it are
            // rejected.
            soap.addUserToProjectRole(token, viewer, admin, projectId);
            fail("a site-wide role is not granted in a project");
        } catch (IllegalArgumentFault expected) {
        }

        String everyone = soap.createGlobalRole(token, "Everyone " + name, "global", false, true).getId();
        // The site-wide and global lists are separate: Viewer is in the first but not in the
        // global list.
        assertTrue(contains(soap.getSiteWideRoleList(token), viewer));
        assertTrue(contains(soap.getGlobalRoleList(token), everyone));
        assertFalse(contains(soap.getGlobalRoleList(token), viewer));
        // A global role is granted per project, so it must be removed with the project-scoped
        // call; the unscoped removeUser is rejected.
        soap.addUserToProjectRole(token, everyone, name, projectId);
        assertEquals(name, soap.getProjectRoleMemberList(token, everyone, projectId).getDataRows()[0].getUserName());
        try {
            soap.removeUser(token, everyone, name);
            fail("a global role is removed in a project");
        } catch (IllegalArgumentFault expected) {
        }
        soap.removeUserFromProjectRole(token, everyone, name, projectId);
        assertEquals(0, soap.getProjectRoleMemberList(token, everyone, projectId).getDataRows().length);

        // Helper is created with the same flags as Visitor above, which could be requested by the
        // admin.
        String requestable = soap.createRole(token, projectId, "Helper", "helps", false, true, false).getId();
        try {
            // Ann is not a member of the project, so she cannot request its role even though it
            // can be requested.
            soap.requestRole(ann, requestable, projectId);
            fail("ann is no member of the project");
        } catch (IllegalArgumentFault expected) {
        }
        RoleSoapDO helper = soap.getRoleData(token, requestable);
        helper.setDescription("helps out");
        // The first write succeeds and moves the stored version past the one held in helper, so
        // sending the same object again is a VersionMismatchFault.
        soap.setRoleData(token, helper);
        try {
            soap.setRoleData(token, helper);
            fail("the role was changed since it was read");
        } catch (VersionMismatchFault expected) {
        }
        assertEquals("helps out", soap.getRoleData(token, requestable).getDescription());
        // Ann has no role in this project, so it never appears among her projects for
        // "Project.view.view".
        for (ProjectSoapRow row : soap.getProjectsForAction(token, "Project.view.view", name).getDataRows()) {
            assertFalse(row.getId().equals(projectId));
        }
        boolean listed = false;
        // The loop keeps scanning with |= rather than stopping, and only needs the admin's project
        // to appear somewhere in the list.
        for (ProjectSoapRow row : soap.getProjectsForAction(token, "Project.view.view", admin).getDataRows()) {
            listed |= row.getId().equals(projectId);
        }
        assertTrue(listed);
    }

    @Test
    public void integratedApplicationPermissions() throws Exception {
        String token = BehindLicence.adminToken();
        // The name is both the application name and part of its "BD" prefix, and the permission
        // calls refer to the application by this name.
        String name = "board" + System.nanoTime();
        String projectId = BehindLicence.project(token, "board");
        String role = soap.createRole(token, projectId, "Planner", "plans", false, false, false).getId();
        // The application declares two permissions, "read" and "manage", which differ only in
        // their admin-tool flag.
        String app = PLUGGABLE.createIntegratedApplication2(token, name, "Boards", "http://board/" + name,
                "http://board/go", "BD" + name, "false", "false", null, "http://board/soap",
                new PluggableComponentParameterSoapDO[0], "http://board/admin",
                new PluggablePermissionSoapDO[] { permission("read", "false"), permission("manage", "true") }, "false",
                null, null, null, null, "\\d+", "SOAP").getId();
        try {
            // The role's project has not enabled the application yet, so there is nothing to
            // attach a permission to.
            soap.addIntegratedApplicationPermission(token, role, name, "read");
            fail("the project has no link to the application");
        } catch (NoSuchObjectFault expected) {
        }
        PLUGGABLE.enablePluggableComponent(token, projectId, app, null, null);
        String link = PLUGGABLE.getLinkPlugIdByPlugId(token, projectId, app);

        soap.addIntegratedApplicationPermission(token, role, name, "read");
        soap.addIntegratedApplicationPermission(token, role, name, "manage");
        try {
            // Adding a permission the role already has is an ObjectAlreadyExistsFault.
            soap.addIntegratedApplicationPermission(token, role, name, "read");
            fail("the role has the permission");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // "write" is not declared by the application, so it is a NoSuchObjectFault.
            soap.addIntegratedApplicationPermission(token, role, name, "write");
            fail("the application has no such permission");
        } catch (NoSuchObjectFault expected) {
        }
        soap.removeIntegratedApplicationPermission(token, role, name, "read");
        // a permission the role does not have is only logged
        soap.removeIntegratedApplicationPermission(token, role, name, "read");
        // The call takes the project and link but no role, and lists "read" and "manage" in
        // declaration order even though the role has just lost "read".
        assertArrayEquals(new String[] { "read", "manage" },
                soap.getIntegratedAppPermissionsForProject(token, projectId, link));
        assertTrue(Arrays.asList(soap.getProjectsByIntegratedAppPermission(token, "PluggableLink.read.read", name))
                .contains(projectId));
    }

    /**
     * The admin-tool flag is passed as the string "true" or "false", as the service expects.
     */
    private static PluggablePermissionSoapDO permission(String name, String adminTool) {
        PluggablePermissionSoapDO permission = new PluggablePermissionSoapDO();
        permission.setPermission(name);
        permission.setIsAdminTool(adminTool);
        return permission;
    }

    /**
     * A linear scan of the rows, true on the first matching role id.
     */
    private static boolean contains(RoleSoapList roles, String roleId) {
        for (RoleSoapRow row : roles.getDataRows()) {
            if (row.getId().equals(roleId)) {
                return true;
            }
        }
        return false;
    }
}
