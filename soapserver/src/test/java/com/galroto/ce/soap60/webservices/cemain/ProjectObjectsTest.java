/*
 * Runs one long scenario against GalroToSoap. Two projects share a nanoTime tag so that
 * findProjects counts exactly them. Permissions, associations, comments, audit history,
 * attachments and linked applications are then checked in turn. Artifacts, comments, audit changes
 * and attachments are created directly through HostSide, and the SOAP calls must report what
 * HostSide made. Later steps reuse ids from earlier ones, so the order of the steps matters.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.HostSide;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;

import org.junit.Test;

/**
 * Through GalroToSoap behind the licence check: permissions, linked applications, associations,
 * and the comments, audit history and attachments of an item.
 */
public class ProjectObjectsTest {

    private final GalroToSoap soap = BehindLicence.GALROTO;

    @Test
    public void permissionsLinkedApplicationsAssociationsCommentsAndAuditHistory() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String tag = "objects" + System.nanoTime();
        String first = soap.createProject(token, tag + "a", "First " + tag, "The first").getId();
        String second = soap.createProject(token, tag + "b", "Second " + tag, "The second").getId();
        String ann = BehindLicence.user(token, "ann");
        // The search for the shared tag matches both projects and nothing else.
        assertEquals(2, soap.findProjects(token, tag).getDataRows().length);

        assertTrue(soap.hasPermission(token, admin, first, "Project.view.view", first));
        // Before joining, the new user lacks view permission, and no group holds it as a general
        // permission.
        assertFalse(soap.hasPermission(token, ann, first, "Project.view.view", first));
        assertEquals(0, soap.listGroupsWithGeneralPermission(token, first, "Project.view.view", null, true)
                .getDataRows().length);
        soap.addProjectMember(token, first, ann);
        // Membership alone grants view permission.
        assertTrue(soap.hasPermission(token, ann, first, "Project.view.view", first));
        try {
            // An unknown user name raises NoSuchObjectFault instead of returning false.
            soap.hasPermission(token, tag + "nobody", first, "Project.view.view", first);
            fail("unknown user");
        } catch (NoSuchObjectFault expected) {
        }

        String artifact = HostSide.artifact(first, admin);
        soap.createAssociation(token, first, second, "depends on");
        // The artifact is the origin here and first is the target, so first now takes part in one
        // association in each direction.
        soap.createAssociation(token, artifact, first, "raised in");
        try {
            // Linking an object with itself must raise IllegalArgumentFault.
            soap.createAssociation(token, first, first, "itself");
            fail("an object with itself");
        } catch (IllegalArgumentFault expected) {
        }
        // The list for first counts both associations, whichever end first is on.
        assertEquals(2, soap.getAssociationList(token, first).getDataRows().length);
        soap.deleteAssociation(token, first, second);
        AssociationSoapRow[] left = soap.getAssociationList(token, first).getDataRows();
        assertEquals(1, left.length);
        // The remaining association is the one whose origin is the artifact.
        assertEquals(artifact, left[0].getOriginId());
        // The deleted association no longer shows from second's side either.
        assertEquals(0, soap.getAssociationList(token, second).getDataRows().length);

        HostSide.comment(artifact, "Seen on Monday", admin);
        HostSide.comment(artifact, "Fixed", admin);
        CommentSoapRow[] comments = soap.getCommentList(token, artifact).getDataRows();
        assertEquals(2, comments.length);
        // Comments are listed in the order they were added.
        assertEquals("Fixed", comments[1].getDescription());
        HostSide.change(artifact, "priority", "3", "1", AuditChangeStatus.SET, admin);
        HostSide.change(artifact, "title", "Bug", "Crash", AuditChangeStatus.SET, admin);
        HostSide.change(artifact, "lastModified", "a", "b", AuditChangeStatus.DERIVED, admin);
        // With true, the derived change is counted, giving 3; with false, only the two SET changes
        // remain.
        assertEquals(3, soap.getAuditHistoryList(token, artifact, true).getDataRows().length);
        AuditHistorySoapRow[] set = soap.getAuditHistoryList(token, artifact, false).getDataRows();
        assertEquals(2, set.length);
        // The SET changes come back in the order they were made, and each row carries the new
        // value.
        assertEquals("priority", set[0].getPropertyName());
        assertEquals("1", set[0].getNewValue());
        try {
            // A project is neither a task nor an artifact, so asking for its audit history must
            // raise IllegalArgumentFault.
            soap.getAuditHistoryList(token, first, true);
            fail("not a task or an artifact");
        } catch (IllegalArgumentFault expected) {
        }

        String other = HostSide.artifact(first, admin);
        String log = HostSide.attachment(artifact, "log.txt");
        HostSide.attachment(artifact, "trace.txt");
        assertEquals(2, soap.listAttachments(token, artifact).getDataRows().length);
        try {
            // The attachment must belong to the given artifact; naming a different artifact gives
            // NoSuchObjectFault.
            soap.deleteAttachment(token, other, log);
            fail("an attachment of another artifact");
        } catch (NoSuchObjectFault expected) {
        }
        soap.deleteAttachment(token, artifact, log);
        AttachmentSoapRow[] attachments = soap.listAttachments(token, artifact).getDataRows();
        assertEquals(1, attachments.length);
        // Only the attachment that was not deleted remains.
        assertEquals("trace.txt", attachments[0].getFileName());

        String wiki = soap.createProjectLinkedApp(token, first, "Wiki", "http://wiki.example.org", null, null, null,
                false);
        // Same call as above, with the last flag set to true.
        soap.createProjectLinkedApp(token, first, "Builds", "http://ci.example.org", null, null, null, true);
        try {
            // A URL that does not parse must raise IllegalArgumentFault.
            soap.createProjectLinkedApp(token, first, "Broken", "not a url", null, null, null, false);
            fail("not a URL");
        } catch (IllegalArgumentFault expected) {
        }
        LinkedApplicationSoapDO wikiData = soap.getLinkedApplicationData(token, wiki);
        assertEquals("http://wiki.example.org", wikiData.getApplicationUrl());
        // The title is changed on the returned object and only takes effect once it is passed to
        // setLinkedApplicationData.
        wikiData.setTitle("Team wiki");
        soap.setLinkedApplicationData(token, wikiData, null, null, null);
        LinkedApplicationSoapRow[] apps = soap.listProjectLinkedApps(token, first).getDataRows();
        assertEquals(2, apps.length);
        // The renamed wiki app, created first, is listed first.
        assertEquals("Team wiki", apps[0].getTitle());
        // Linked apps belong to one project, so the second project has none.
        assertEquals(0, soap.listProjectLinkedApps(token, second).getDataRows().length);
        String portal = soap.createSiteWideLinkedApp(token, "Staff Portal", "http://portal.site.test", null, false);
        // The assertion relies on the new site-wide app being the first row of the site-wide list.
        assertEquals(portal, soap.listSiteWideLinkedApps(token).getDataRows()[0].getId());
    }
}
