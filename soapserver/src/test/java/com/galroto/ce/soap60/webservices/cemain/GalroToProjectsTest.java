package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import org.junit.Test;

/**
 * S2, projects, through GalroToSoap.
 */
public class GalroToProjectsTest {

    private final GalroToSoap soap = new GalroToSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }

        @Override
        protected void verifyLicense(String oAuthToken) {
        }
    };

    @Test
    public void projects() throws Exception {
        String token = BehindLicence.adminToken();
        String unique = Long.toString(System.nanoTime());
        ProjectSoapDO first = soap.createProject(token, "first" + unique, "First " + unique, "The first");
        ProjectSoapDO second = soap.createProject(token, "second" + unique, "Second " + unique, "The second");
        assertEquals("projects.first" + unique, soap.getProjectData(token, first.getId()).getPath());
        assertEquals("Second " + unique, soap.getProjectData(token, second.getId()).getTitle());
        try {
            soap.getProjectData(token, "proj" + unique);
            fail("unknown project");
        } catch (NoSuchObjectFault expected) {
        }
    }
}
