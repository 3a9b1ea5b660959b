/*
 * Tests two ways to upload a file and how the result is read back. A chunked upload is opened,
 * written in pieces and ended. It is not yet usable until createProjectLinkedApp stores it as an
 * icon, and after that its upload id is unknown. An attachment upload returns its id in one call.
 * Reading back goes through download, which registers a file object for a user under an artifact's
 * view permission. Reads are then allowed only to that user, and only when the user is a member of
 * the artifact's project.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import static com.galroto.ce.soap60.webservices.BehindLicence.FILES;
import static com.galroto.ce.soap60.webservices.BehindLicence.GALROTO;
import static com.galroto.ce.soap60.webservices.BehindLicence.SIMPLE_FILES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.HostSide;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.cemain.LinkedApplicationSoapRow;
import com.galroto.stubs.backend.Store;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

/**
 * File upload and download, through SimpleFileStorageAppSoap (in chunks) and
 * FileStorageAppSoap (as a SOAP attachment) behind the licence check. The uploads are stored by a
 * GalroToSoap operation that takes a file id (a linked application's icon).
 */
public class FileUploadTest {

    @Test
    public void chunkedUploadAndDownload() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        // Two uploads open at once, with writes interleaved, show that each id gathers only its
        // own bytes.
        String chunked = SIMPLE_FILES.startFileUpload(token);
        String other = SIMPLE_FILES.startFileUpload(token);
        SIMPLE_FILES.write(token, chunked, "Hello, ".getBytes(StandardCharsets.UTF_8));
        SIMPLE_FILES.write(token, other, "other".getBytes(StandardCharsets.UTF_8));
        SIMPLE_FILES.write(token, chunked, "chunks".getBytes(StandardCharsets.UTF_8));
        SIMPLE_FILES.endFileUpload(token, chunked);
        try {
            // After endFileUpload, writes fault with SystemFault, and so does getSize, until the
            // upload is stored.
            SIMPLE_FILES.write(token, chunked, "late".getBytes(StandardCharsets.UTF_8));
            fail("the upload has ended");
        } catch (SystemFault expected) {
        }
        try {
            SIMPLE_FILES.getSize(token, chunked);
            fail("uploaded, not yet stored");
        } catch (SystemFault expected) {
        }
        String attached = FILES.uploadFile(token,
                new DataHandler(new ByteArrayDataSource("attached".getBytes(StandardCharsets.UTF_8), "text/plain")));

        String project = BehindLicence.project(token, "uploads");
        // Storing the upload as the icon consumes it: the same id now faults with
        // IllegalArgumentFault rather than SystemFault.
        GALROTO.createProjectLinkedApp(token, project, "Chunked", "http://a.example.org", chunked, "a.png", "image/png",
                false);
        GALROTO.createProjectLinkedApp(token, project, "Attached", "http://b.example.org", attached, "b.png",
                "image/png", false);
        try {
            SIMPLE_FILES.write(token, chunked, "again".getBytes(StandardCharsets.UTF_8));
            fail("stored: the upload is gone");
        } catch (IllegalArgumentFault expected) {
        }
        // 13 bytes for "Hello, chunks" plus 8 for "attached" make 21.
        assertEquals("Hello, chunks".length() + "attached".length(), GALROTO.getProjectDiskUsage(token, project));

        LinkedApplicationSoapRow[] apps = GALROTO.listProjectLinkedApps(token, project).getDataRows();
        String artifact = HostSide.artifact(project, admin);
        // Assumes the linked apps come back in creation order, Chunked first and Attached second.
        String chunkedDownload = download(admin, apps[0].getIconId(), artifact);
        assertEquals("Hello, chunks".length(), SIMPLE_FILES.getSize(token, chunkedDownload));
        // Offset 0 and length 5 give "Hello". "Hello, " is 7 bytes, so read2 at offset 7 with
        // length 6 gives "chunks".
        assertEquals("Hello", new String(SIMPLE_FILES.read(token, chunkedDownload, 0, 5), StandardCharsets.UTF_8));
        assertEquals("chunks", new String(SIMPLE_FILES.read2(token, chunkedDownload, 7L, 6), StandardCharsets.UTF_8));
        assertEquals("attached", text(FILES.downloadFile(token, download(admin, apps[1].getIconId(), artifact))));

        String outsider = BehindLicence.user(token, "out");
        String outsiderToken = BehindLicence.token(outsider, BehindLicence.PASSWORD);
        try {
            // A download registered for the admin is not readable with another user's token.
            SIMPLE_FILES.read(outsiderToken, chunkedDownload, 0, 5);
            fail("another user's download");
        } catch (IllegalArgumentFault expected) {
        }
        try {
            // A download registered for the outsider still needs the view permission on the
            // artifact's project.
            SIMPLE_FILES.read(outsiderToken, download(outsider, apps[0].getIconId(), artifact), 0, 5);
            fail("not a member of the artifact's project");
        } catch (PermissionDeniedFault expected) {
        }
    }

    /**
     * Offers the stored file for download to the user as the document and file release services
     * do: a file object in storage, read under the view permission of an item (here an artifact).
     *
     * @return the file object's id
     */
    private static String download(String username, String storedFileId, String itemId) {
        // Points the file object at the raw file behind the stored file and marks it as a file
        // kept in storage.
        FileObject fileObject = new FileObject(Store.STORE.get(storedFileId, StoredFileDO.class).getRawFileId(),
                FileObject.FILE_IN_STORAGE);
        fileObject.setObjectId(itemId);
        fileObject.setViewOperation(ArtifactType.CATEGORY_VIEW.VIEW);
        // Registers the object under the user's name and token key. The reads in the test go
        // through this registration.
        ServiceUtil.getFileStorageService().putFileObject(username, fileObject.getId(), fileObject,
                UserTokenKey.getUserTokenKey(username));
        return fileObject.getId();
    }

    /**
     * Reads the whole stream through a 256-byte buffer until read returns -1, or 0, then decodes
     * the bytes as UTF-8.
     */
    private static String text(DataHandler dataHandler) throws Exception {
        InputStream in = dataHandler.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        for (int read; (read = in.read(buffer)) > 0;) {
            out.write(buffer, 0, read);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
