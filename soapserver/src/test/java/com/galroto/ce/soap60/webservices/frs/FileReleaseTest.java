/*
 * Tests file releases inside one project per test. Packages contain releases, and releases contain
 * files. Deleting a release also removes its files, and deleting a package leaves the other
 * packages in place. Files are downloaded through FILES using the storage id from getFrsFileId,
 * and each download is counted on the file's own release only.
 */
package com.galroto.ce.soap60.webservices.frs;

import static com.galroto.ce.soap60.webservices.BehindLicence.FILES;
import static com.galroto.ce.soap60.webservices.BehindLicence.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;


import org.junit.Test;

/**
 * File releases: packages, releases and files, through FrsAppSoap behind the licence check.
 */
public class FileReleaseTest {

    /**
     * Validates the token and username on every call but always skips the licence check.
     */
    private final FrsAppSoap frs = new FrsAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    @Test
    public void packagesReleasesAndFiles() throws Exception {
        String token = BehindLicence.adminToken();
        String projectId = BehindLicence.project(token, "releases");
        PackageSoapDO tools = frs.createPackage(token, projectId, "Tools", "command line tools", true);
        frs.createPackage(token, projectId, "Docs", "manuals", false);
        assertEquals(2, frs.getPackageList(token, projectId).getDataRows().length);
        tools.setDescription("tools and scripts");
        frs.setPackageData(token, tools);
        assertEquals("tools and scripts", frs.getPackageData(token, tools.getId()).getDescription());

        ReleaseSoapDO first = frs.createRelease(token, tools.getId(), "1.0", "first", "active", "Stable");
        frs.createRelease(token, tools.getId(), "1.1", "next", "pending", "Beta");
        try {
            // Release status "planned" is refused; "active" and "pending" are accepted above.
            frs.createRelease(token, tools.getId(), "2.0", "later", "planned", "Alpha");
            fail("only active and pending releases");
        } catch (IllegalArgumentFault expected) {
        }
        assertEquals(2, frs.getReleaseList(token, tools.getId()).getDataRows().length);
        first.setTitle("1.0 final");
        frs.setReleaseData(token, first);
        try {
            // first still carries the version read before the first save, so this save is
            // rejected.
            frs.setReleaseData(token, first);
            fail("the release was changed since it was read");
        } catch (VersionMismatchFault expected) {
        }
        assertEquals("1.0 final", frs.getReleaseData(token, first.getId()).getTitle());

        String firstId = first.getId();
        FrsFileSoapDO readme = frs.createFrsFile(token, firstId, "README", "text/plain", upload(token, "read me"));
        FrsFileSoapDO tool = frs.createFrsFile(token, firstId, "tool.sh", "text/x-sh", upload(token, "#!/bin/sh"));
        assertEquals(2, frs.getFrsFileList(token, first.getId()).getDataRows().length);
        // 7 is the byte length of "read me".
        assertEquals(7, frs.getFrsFileData(token, readme.getId()).getSize());
        // getFrsFileId returns a file storage id that differs from the release file's own id.
        // FILES.downloadFile takes that storage id.
        assertNotEquals(readme.getId(), frs.getFrsFileId(token, readme.getId()));
        frs.deleteFrsFile(token, tool.getId());
        assertEquals(1, frs.getFrsFileList(token, first.getId()).getDataRows().length);

        frs.deleteRelease(token, first.getId());
        try {
            frs.getFrsFileData(token, readme.getId());
            fail("deleted with its release");
        } catch (NoSuchObjectFault expected) {
        }
        frs.deletePackage(token, tools.getId());
        // Only Docs remains once Tools is deleted.
        assertEquals(1, frs.getPackageList(token, projectId).getDataRows().length);
    }

    /** Each download of a file counts for its release. */
    @Test
    public void downloadsCountPerRelease() throws Exception {
        String token = BehindLicence.adminToken();
        String projectId = BehindLicence.project(token, "downloads");
        String packageId = frs.createPackage(token, projectId, "Tools", "tools", true).getId();
        String counted = frs.createRelease(token, packageId, "1.0", "first", "active", "Stable").getId();
        String other = frs.createRelease(token, packageId, "2.0", "second", "active", "Beta").getId();
        String fileId = frs.createFrsFile(token, counted, "tool.sh", "text/x-sh", upload(token, "#!/bin/sh")).getId();
        // Two downloads of the one file in counted give 2 there and leave other at 0.
        FILES.downloadFile(token, frs.getFrsFileId(token, fileId));
        FILES.downloadFile(token, frs.getFrsFileId(token, fileId));
        assertEquals(2, frs.getReleaseData(token, counted).getDownloaded());
        assertEquals(0, frs.getReleaseData(token, other).getDownloaded());
    }
}
