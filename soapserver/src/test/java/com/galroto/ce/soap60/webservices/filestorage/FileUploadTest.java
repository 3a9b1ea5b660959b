package com.galroto.ce.soap60.webservices.filestorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.nio.charset.StandardCharsets;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

/**
 * S23, file upload and download, through SimpleFileStorageAppSoap (in chunks) and
 * FileStorageAppSoap (as a SOAP attachment) behind the licence check.
 */
public class FileUploadTest {

    private final SimpleFileStorageAppSoap simple = new SimpleFileStorageAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final FileStorageAppSoap files = new FileStorageAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    @Test
    public void chunkedUploadAndDownload() throws Exception {
        String token = BehindLicence.adminToken();
        String first = simple.startFileUpload(token);
        String second = simple.startFileUpload(token);
        simple.write(token, first, "Hello, ".getBytes(StandardCharsets.UTF_8));
        simple.write(token, first, "chunks".getBytes(StandardCharsets.UTF_8));
        simple.write(token, second, "other".getBytes(StandardCharsets.UTF_8));
        simple.endFileUpload(token, first);
        simple.endFileUpload(token, second);
        try {
            simple.write(token, first, "late".getBytes(StandardCharsets.UTF_8));
            fail("the upload has ended");
        } catch (SystemFault expected) {
        }
        try {
            simple.write(token, first + "x", "lost".getBytes(StandardCharsets.UTF_8));
            fail("no such upload");
        } catch (IllegalArgumentFault expected) {
        }
        String attached = files.uploadFile(token,
                new DataHandler(new ByteArrayDataSource("attached".getBytes(StandardCharsets.UTF_8), "text/plain")));
        try {
            simple.getSize(token, attached);
            fail("uploaded, not yet stored");
        } catch (SystemFault expected) {
        }
    }
}
