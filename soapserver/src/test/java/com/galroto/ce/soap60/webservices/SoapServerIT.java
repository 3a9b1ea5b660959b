/*
 * Tests the deployed SOAP web app over HTTP. It uses a client stub from ClientSoapStubFactory for
 * the server address, fetches the raw WSDL of every service, and checks refused logins by fault
 * code and fault string. The address comes from the soap.server system property, and the tests
 * share nothing else.
 */
package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.webservices.cemain.IGalroToSoap;
import com.galroto.ce.soap60.webservices.pluggable.IPluggableAppSoap;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.axis.AxisFault;
import org.junit.Test;

/**
 * The SOAP 6.0 web app as its clients see it, over HTTP on this machine (started by the build's
 * pre-integration-test phase at the system property soap.server).
 */
public class SoapServerIT {

    /**
     * The fallback is used when the property is unset; every stub and every WSDL URL is built from
     * this value.
     */
    private static final String SERVER = System.getProperty("soap.server", "http://localhost:18960");

    /** The services, named as their client stubs less "SoapStub". */
    private static final String[] SERVICES = { "GalroTo", "TrackerApp", "RbacApp", "CategorizationApp",
            "DiscussionApp", "DocumentApp", "FileStorageApp", "SimpleFileStorageApp", "FrsApp", "IntegrationDataApp",
            "MonitoringApp", "NewsApp", "PageApp", "PlanningApp", "PluggableApp", "ScmApp", "TagApp", "TaskApp",
            "TeamApp", "WikiApp" };

    /**
     * A new stub per test instance, pointed at SERVER.
     */
    private final IGalroToSoap galroTo = (IGalroToSoap) ClientSoapStubFactory.getSoapStub(IGalroToSoap.class, SERVER);

    @Test
    public void getApiVersionAnswers() throws Exception {
        assertEquals("6.9.3.0", galroTo.getApiVersion());
    }

    @Test
    public void loginWithWrongPasswordIsRefusedByTheUserCheck() throws Exception {
        // Appending "x" makes the password wrong, so the refusal must come with the user-login
        // message.
        AxisFault fault = login(BehindLicence.adminSetting("username"), BehindLicence.adminSetting("password") + "x");
        assertTrue(fault.getFaultString(), fault.getFaultString().contains("Failed to log in as user"));
    }

    @Test
    public void loginWithRightPasswordIsRefusedByTheLicenceCheck() throws Exception {
        // The right credentials are still refused, but with "Session is invalid" instead of the
        // wrong-password message, which tells the two refusals apart.
        AxisFault fault = login(BehindLicence.adminSetting("username"), BehindLicence.adminSetting("password"));
        assertTrue(fault.getFaultString(), fault.getFaultString().contains("Session is invalid"));
    }

    @Test
    public void eachServiceServesItsWsdl() throws Exception {
        for (String service : SERVICES) {
            // The same URL is used for the request and for the location the WSDL must contain.
            String url = SERVER + "/ce-soap60/services/" + service;
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?wsdl").openConnection();
            assertEquals(service, 200, connection.getResponseCode());
            // The "\A" delimiter makes next() return the whole response body as one token.
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            String wsdl = scanner.next();
            scanner.close();
            // Each WSDL must list the exact address it was fetched from as its location attribute.
            assertTrue(service, wsdl.contains("<wsdl:definitions") && wsdl.contains("location=\"" + url + "\""));
        }
    }

    @Test
    public void updateRecentAccessRunsWithoutSignIn() throws Exception {
        IPluggableAppSoap pluggable = (IPluggableAppSoap) ClientSoapStubFactory.getSoapStub(IPluggableAppSoap.class,
                SERVER);
        // No token is sent; the test passes as long as the call returns without a fault.
        pluggable.updateRecentAccess("user1001", "glpl_prpl1001_PFX_42_Nightly");
    }

    /**
     * Returns the fault only when its code equals LoginFault.FAULT_CODE; a successful login
     * reaches fail, which throws, so the null return is never used by a caller.
     */
    private AxisFault login(String userName, String password) throws Exception {
        try {
            galroTo.login(userName, password);
        } catch (AxisFault e) {
            assertEquals(LoginFault.FAULT_CODE, e.getFaultCode());
            return e;
        }
        fail("login of " + userName + " was not refused");
        return null;
    }
}
