/*
 * Tests the document area of one project per test. A document edit either makes a new version,
 * when content is uploaded, or only changes metadata, when the upload is null. Reading version 0
 * returns the current version, and the current version may be moved back but not deleted. Each
 * test starts from the root folder, taken as the first row of the project's folder list. Content
 * is stored first through BehindLicence.upload, and its returned id is passed on to createDocument
 * or setDocumentData.
 */
package com.galroto.ce.soap60.webservices.docman;

import static com.galroto.ce.soap60.webservices.BehindLicence.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.CannotDeleteDocumentVersionFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.util.Date;

import org.junit.Test;

/**
 * Documents, document folders, versions, reviews and document fields, through DocumentAppSoap
 * behind the licence check.
 */
public class DocumentsTest {

    /**
     * Every call still validates the token and the exact username. The licence check flag is
     * always forced to false, so these tests run without a valid licence.
     */
    private final DocumentAppSoap docs = new DocumentAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    @Test
    public void foldersDocumentsVersionsReviewsAndFields() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String projectId = BehindLicence.project(token, "documents");

        docs.addTextField(token, projectId, "Owner", 40, 1, false, false, false, null, "who keeps it", null);
        docs.addSeparator(token, projectId, "sectionSeparator", "More");
        // Three layout rows against two fields: the separator takes a place in the layout but is
        // not a field.
        OrderedDocumentFolderFieldSoapRow[] layout = docs.getOrderedDocumentFields(token, projectId).getDataRows();
        assertEquals(3, layout.length);
        assertEquals(2, docs.getFields(token, projectId).length);
        // The new order moves the third row, the "More" separator, to the front, which the next
        // assertion reads back.
        docs.reorderDocumentFields(token, projectId,
                new String[] { layout[2].getLayoutId(), layout[0].getLayoutId(), layout[1].getLayoutId() });
        assertEquals("More", docs.getOrderedDocumentFields(token, projectId).getDataRows()[0].getLabel());

        // Listing by project id, non-recursively, gives the root folder as the first row.
        String rootId = docs.getDocumentFolderList(token, projectId, false).getDataRows()[0].getId();
        DocumentFolderSoapDO specs = docs.createDocumentFolder(token, rootId, "Specs", "specifications");
        DocumentFolderSoapDO drafts = docs.createDocumentFolder(token, rootId, "Drafts", "work in progress");
        // drafts becomes a child of specs. A recursive listing from the root then counts both
        // folders, and specs alone lists only drafts.
        docs.moveDocumentFolder(token, drafts.getId(), specs.getId());
        assertEquals(2, docs.getDocumentFolderList(token, rootId, true).getDataRows().length);
        assertEquals(1, docs.getDocumentFolderList(token, specs.getId(), false).getDataRows().length);

        // The status is sent as "final" and read back as "Final".
        DocumentSoapDO plan = docs.createDocument(token, specs.getId(), "Plan", "the plan", "first", "final", false,
                "plan.txt", "text/plain", upload(token, "plan one"), null, null);
        DocumentSoapDO notes = docs.createDocument(token, drafts.getId(), "Notes", "loose notes", "first", "draft",
                false, "notes.txt", "text/plain", upload(token, "notes"), null, null);
        assertEquals("Final", plan.getStatus());
        // notes leaves drafts, so specs now holds both documents.
        docs.moveDocument(token, notes.getId(), specs.getId());
        assertEquals(2, docs.getDocumentList(token, specs.getId(), null).getDataRows().length);

        // The comment is set on the object before the save, and the save with new content makes
        // version 2.
        plan.setVersionComment("second");
        docs.setDocumentData(token, plan, upload(token, "plan two, longer"));
        // Version 0 asks for the current version, which is now 2.
        assertEquals(2, docs.getDocumentData(token, plan.getId(), 0).getDocumentVersion());
        assertEquals(2, docs.getDocumentVersions(token, plan.getId(), false).getDataRows().length);

        docs.createReview(token, plan.getId(), 2, "Check", "read it", new Date(), new String[] { admin }, null, false);
        assertEquals(1, docs.getDocumentReviewList(token, plan.getId(), null).getDataRows().length);

        // Afterwards the listing with the flag set to true still has two rows, while reading
        // version 1 directly faults.
        docs.deleteDocumentByVersions(token, plan.getId(), new int[] { 1 });
        assertEquals(2, docs.getDocumentVersions(token, plan.getId(), true).getDataRows().length);
        try {
            docs.getDocumentData(token, plan.getId(), 1);
            fail("version 1 is deleted");
        } catch (NoSuchVersionFault expected) {
        }
        docs.deleteDocument(token, notes.getId());
        assertEquals(1, docs.getDocumentList(token, specs.getId(), null).getDataRows().length);
        try {
            docs.getDocumentData(token, notes.getId(), 0);
            fail("the document is deleted");
        } catch (NoSuchObjectFault expected) {
        }
    }

    /** An edit that sends back the lock holder keeps the document's force-unlock setting. */
    @Test
    public void anUnchangedLockKeepsForceUnlock() throws Exception {
        String token = BehindLicence.adminToken();
        String rootId = docs.getDocumentFolderList(token, BehindLicence.project(token, "locks"), false).getDataRows()[0]
                .getId();
        // Both values are tried, so a result that merely matches a default cannot pass for both.
        for (boolean allow : new boolean[] { false, true }) {
            String id = docs.createDocument2(token, rootId, "Lock " + allow, "locked", "first", "Draft", true, false,
                    allow, "lock.txt", "text/plain", upload(token, "one"), null, null).getId();
            DocumentSoapDO doc = docs.getDocumentData(token, id, 0);
            doc.setLockedBy(BehindLicence.adminSetting("username"));
            // A null upload makes this a metadata-only save.
            docs.setDocumentData(token, doc, null);
            assertEquals(allow, docs.getDocumentData2(token, id, 0).getAllowForceUnlock());
        }
    }

    /** A user without delete permission on a document folder cannot delete it. */
    @Test
    public void aFolderIsDeletedOnlyWithPermission() throws Exception {
        String token = BehindLicence.adminToken();
        String rootId = docs.getDocumentFolderList(token, BehindLicence.project(token, "docfolders"), false).getDataRows()[0]
                .getId();
        String specs = docs.createDocumentFolder(token, rootId, "Specs", "specifications").getId();
        // BehindLicence.user creates the user and returns the name, which signs in with the shared
        // PASSWORD.
        String outsider = BehindLicence.user(token, "outsider");
        try {
            docs.deleteDocumentFolder(BehindLicence.token(outsider, BehindLicence.PASSWORD), specs);
            fail("no delete permission");
        } catch (PermissionDeniedFault expected) {
        }
        // The folder survives the refused delete.
        assertEquals(1, docs.getDocumentFolderList(token, rootId, false).getDataRows().length);
    }

    /** Which edits make a version, which version is current (and stays), and who may review. */
    @Test
    public void versionAndReviewRules() throws Exception {
        String token = BehindLicence.adminToken();
        String tag = "docrules" + System.nanoTime();
        String projectId = BehindLicence.project(token, "docrules");
        String rootId = docs.getDocumentFolderList(token, projectId, false).getDataRows()[0].getId();
        DocumentSoapDO doc = docs.createDocument(token, rootId, "Guide", "the guide", "first", "Draft", false,
                "guide.txt", "text/plain", upload(token, "one"), null, null);

        doc.setTitle("User guide");
        // The title-only edit with no upload keeps the latest version at 1.
        docs.setDocumentData(token, doc, null);
        DocumentSoapDO same = docs.getDocumentData(token, doc.getId(), 0);
        assertEquals("User guide", same.getTitle());
        assertEquals("en_US", same.getLocale());
        assertEquals(1, same.getLatestVersion());
        // 3 is the byte length of "one".
        assertEquals(3, same.getFileSize());

        docs.setDocumentData(token, same, upload(token, "second"));
        DocumentSoapDO back = docs.getDocumentData(token, doc.getId(), 0);
        // "second" is 6 bytes, and the upload makes version 2.
        assertEquals(6, back.getFileSize());
        // Moving the current version back without an upload leaves the latest version at 2. The
        // file size follows the current version back to 3 bytes.
        back.setCurrentVersion(1);
        docs.setDocumentData(token, back, null);
        DocumentSoapDO first = docs.getDocumentData(token, doc.getId(), 0);
        assertEquals(1, first.getCurrentVersion());
        assertEquals(2, first.getLatestVersion());
        assertEquals(3, first.getFileSize());
        try {
            // Version 1 is now current, so it cannot be deleted.
            docs.deleteDocumentByVersions(token, doc.getId(), new int[] { 1 });
            fail("the current version stays");
        } catch (CannotDeleteDocumentVersionFault expected) {
        }

        try {
            docs.createReview(token, doc.getId(), 1, "Check", "read it", new Date(), new String[0], null, false);
            fail("a required reviewer is needed");
        } catch (IllegalArgumentFault expected) {
        }
        try {
            docs.createReview(token, doc.getId(), 1, "Check", "read it", new Date(),
                    new String[] { "nobody" + tag }, null, false);
            fail("no such user");
        } catch (IllegalArgumentFault expected) {
        }
        // Neither refused call left a review behind.
        assertEquals(0, docs.getDocumentReviewList(token, doc.getId(), null).getDataRows().length);
    }
}
