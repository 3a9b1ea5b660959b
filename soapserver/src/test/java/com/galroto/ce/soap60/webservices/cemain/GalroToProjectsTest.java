/*
 * Drives GalroToSoap in the same JVM through the shared BehindLicence.GALROTO instance, with
 * tokens from BehindLicence. projects() walks one long sequence on two fresh projects: create and
 * look up, nest, add and remove members, quota, project groups, templates, lock and delete. Each
 * step there relies on the state left by the step before it. memberNonMemberAndSiteAdmin() creates
 * a member and an outsider and checks what each one's token may read or change, before and after
 * the project is made public. Names carry a nanoTime suffix so projects, groups and templates
 * differ from those of other test instances.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.webservices.BehindLicence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Projects, through GalroToSoap: projects and subprojects, members, quota, project groups and
 * templates; then the permission rule of the backend stand-in (site administrator, project admin,
 * member, non-member, public project).
 */
public class GalroToProjectsTest {

    private final GalroToSoap soap = BehindLicence.GALROTO;

    private final String unique = Long.toString(System.nanoTime());

    /**
     * Keeps row order, so comparisons with Arrays.asList also check order; an empty array gives an
     * empty list.
     */
    private static List<String> ids(ProjectGroupSoapRow[] rows) {
        List<String> ids = new ArrayList<String>();
        for (ProjectGroupSoapRow row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void projects() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        ProjectSoapDO first = soap.createProject(token, "first" + unique, "First " + unique, "The first");
        ProjectSoapDO second = soap.createProject(token, "second" + unique, "Second " + unique, "The second");
        // The path is "projects." followed by the name given at creation.
        assertEquals("projects.first" + unique, soap.getProjectData(token, first.getId()).getPath());
        assertEquals(second.getId(), soap.getProjectByPath(token, "projects.second" + unique).getId());
        // containsAll rather than equality, because the list may also hold projects made by other
        // tests.
        assertTrue(ids(soap.getProjectList(token, false).getDataRows()).containsAll(
                Arrays.asList(first.getId(), second.getId())));
        try {
            // A title of a single space counts as empty and must raise IllegalArgumentFault.
            soap.createProject(token, "third" + unique, " ", "No title");
            fail("empty title");
        } catch (IllegalArgumentFault expected) {
        }
        try {
            // An id that matches no project must raise NoSuchObjectFault.
            soap.getProjectData(token, "proj" + unique);
            fail("unknown project");
        } catch (NoSuchObjectFault expected) {
        }

        // Makes second a child of first, which the next three assertions check from the subproject
        // list, the hierarchy path and the parent id.
        soap.setParentProject(token, second.getId(), first.getId());
        assertEquals(Arrays.asList(second.getId()), ids(soap.getSubprojectList(token, first.getId(), true).getDataRows()));
        // The hierarchy path joins the parent's and the child's paths with "/".
        assertEquals("projects.first" + unique + "/projects.second" + unique,
                soap.getProjectHierarchyPaths(token, new String[] { second.getId() }).getValues()[0]);
        assertEquals(first.getId(), soap.getProjectData(token, second.getId()).getParentProjectId());

        String ann = BehindLicence.user(token, "ann");
        soap.addProjectMember(token, first.getId(), ann);
        // Two members: the creating admin plus the new user.
        assertEquals(2, soap.getProjectMemberList(token, first.getId()).getDataRows().length);
        assertTrue(ids(soap.getProjectListForUser(token, ann, false, false).getDataRows()).contains(first.getId()));
        soap.removeProjectMember(token, first.getId(), ann);
        // After the removal, the admin is the first remaining member, and removing them too must
        // raise RemoveOnlyProjectAdminFault.
        assertEquals(admin, soap.getProjectMemberList(token, first.getId()).getDataRows()[0].getUserName());
        try {
            soap.removeProjectMember(token, first.getId(), admin);
            fail("the only project admin");
        } catch (RemoveOnlyProjectAdminFault expected) {
        }

        soap.setProjectQuota(token, first.getId(), 5000);
        assertEquals(5000, soap.getProjectQuota(token, first.getId()));
        // A project whose quota was never set reports 0.
        assertEquals(0, soap.getProjectQuota(token, second.getId()));

        ProjectGroupSoapDO group = soap.createProjectGroup(token, "Group " + unique, "Both");
        soap.addProjectsToProjectGroup(token, group.getId(), new String[] { first.getId(), second.getId() });
        // Member projects come back in the order they were added.
        assertEquals(Arrays.asList(first.getId(), second.getId()),
                ids(soap.getMemberProjectsForProjectGroup(token, group.getId()).getDataRows()));
        soap.removeProjectsFromProjectGroup(token, new String[] { second.getId() }, group.getId());
        // After second leaves the group, first is still in exactly this one group.
        assertEquals(Arrays.asList(group.getId()), ids(soap.getProjectGroupsForProject(token, first.getId()).getDataRows()));
        assertTrue(ids(soap.listProjectGroups(token).getDataRows()).contains(group.getId()));
        soap.addProjectGroupAdmins(token, group.getId(), new String[] { ann });
        // The group reports two members after one admin is added.
        assertEquals(2, soap.getProjectGroupMemberList(token, group.getId()).getDataRows().length);
        assertEquals(admin, soap.listProjectAdmins(token, first.getId()).getDataRows()[0].getUserName());

        // Builds a template from first, passing an empty array and null for the last two
        // arguments.
        ProjectSoapDO template = soap.createOrReplaceProjectTemplate(token, first.getId(), "Template " + unique,
                "From first", new String[0], null);
        assertTrue(ids(soap.listTemplates(token).getDataRows()).contains(template.getId()));
        ProjectSoapDO fromTemplate = soap.createProjectFromTemplate(token, template.getId(), "made" + unique,
                "Made " + unique, "From the template");
        // The new project takes the title given here, not the title of the template.
        assertEquals("Made " + unique, soap.getProjectData(token, fromTemplate.getId()).getTitle());

        // lockProject returns the project with its locked flag set; the project is then deleted
        // with flags true and false.
        assertTrue(soap.lockProject(token, second.getId()).getLocked());
        soap.deleteProject(token, second.getId(), true, false);
        try {
            soap.getProjectData(token, second.getId());
            fail("deleted");
        } catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void memberNonMemberAndSiteAdmin() throws Exception {
        String token = BehindLicence.adminToken();
        String ann = BehindLicence.user(token, "member");
        String bob = BehindLicence.user(token, "outsider");
        // Each new user signs in with BehindLicence.PASSWORD to get a token of their own.
        String annToken = BehindLicence.token(ann, BehindLicence.PASSWORD);
        String bobToken = BehindLicence.token(bob, BehindLicence.PASSWORD);
        ProjectSoapDO project = soap.createProject(token, "rules" + unique, "Rules " + unique, "Permissions");
        soap.addProjectMember(token, project.getId(), ann);

        // A member may read the project; the outsider must get PermissionDeniedFault.
        assertEquals(project.getId(), soap.getProjectData(annToken, project.getId()).getId());
        try {
            soap.getProjectData(bobToken, project.getId());
            fail("not a member");
        } catch (PermissionDeniedFault expected) {
        }
        // The member holds view permission but not admin, while the site admin token holds admin.
        assertTrue(soap.hasPermission2(annToken, project.getId(), "Project.view.view", project.getId()));
        assertFalse(soap.hasPermission2(annToken, project.getId(), "Project.admin.admin", project.getId()));
        assertTrue(soap.hasPermission2(token, project.getId(), "Project.admin.admin", project.getId()));
        try {
            // Project membership does not let the member create a project.
            soap.createProject(annToken, "own" + unique, "Own " + unique, "Only site-wide");
            fail("creating a project is site-wide");
        } catch (PermissionDeniedFault expected) {
        }

        // Access level 1 opens the project to reading by the outsider, as the next assertion
        // shows.
        soap.setProjectAccessLevel(token, project.getId(), 1);
        assertEquals(1, soap.getProjectAccessLevel(token, project.getId()));
        assertEquals(project.getId(), soap.getProjectData(bobToken, project.getId()).getId());
        try {
            // Reading is all the outsider gains: changing the quota must still raise
            // PermissionDeniedFault.
            soap.setProjectQuota(bobToken, project.getId(), 1);
            fail("a public project is open to view only");
        } catch (PermissionDeniedFault expected) {
        }
    }
}
