/*
 * Checks that ClientSoapStubFactory builds stubs of the requested interface. A base URL and a full
 * service URL both yield the same endpoint for the RbacApp service. A call over Axis's in-process
 * "local:" transport is answered by GalroToSoap, deployed from a temporary WSDD server
 * configuration.
 */
package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;

import com.galroto.ce.soap60.webservices.cemain.IGalroToSoap;
import com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap;
import com.galroto.ce.soap60.webservices.rbac.RbacAppSoapStub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Stubs made by ClientSoapStubFactory. The call goes through Axis's local transport to the
 * server class deployed as "GalroTo".
 */
public class ClientSoapStubFactoryTest {

    @Test
    public void stubAddressesTheServiceFromBaseOrServiceUrl() throws Exception {
        // The base URL alone must be extended to the service path, while the full service URL must
        // be used as is; both must end up at the same endpoint.
        String[] urls = {"http://ctf.example:8080", "http://ctf.example:8080/ce-soap60/services/RbacApp"};
        for (String url : urls) {
            RbacAppSoapStub stub = (RbacAppSoapStub) ClientSoapStubFactory.getSoapStub(
                    IRbacAppSoap.class, url);
            assertEquals(url, "http://ctf.example:8080/ce-soap60/services/RbacApp",
                    stub.getServiceCall("getRoleList").getTargetEndpointAddress());
        }
    }

    @Test
    public void stubCallIsAnsweredByTheServerClass() throws Exception {
        File config = File.createTempFile("server-config", ".wsdd");
        config.deleteOnExit();
        // The deployment gives the local transport a LocalResponder on its response flow, so the
        // answer returns in-process, and it exposes GalroToSoap as the RPC service "GalroTo" with
        // only getApiVersion allowed.
        Files.write(config.toPath(), ("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
                + " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
                + "<transport name=\"local\"><responseFlow><handler"
                + " type=\"java:org.apache.axis.transport.local.LocalResponder\"/></responseFlow></transport>"
                + "<service name=\"GalroTo\" provider=\"java:RPC\"><parameter name=\"className\""
                + " value=\"com.galroto.ce.soap60.webservices.cemain.GalroToSoap\"/>"
                + "<parameter name=\"allowedMethods\" value=\"getApiVersion\"/></service></deployment>")
                .getBytes(StandardCharsets.UTF_8));
        // Axis's server engine reads this property to find its configuration; it is cleared in
        // finally so later tests in the same JVM do not pick up this deployment.
        System.setProperty("axis.ServerConfigFile", config.getAbsolutePath());
        try {
            // The "local:" address makes the stub call the server engine in the same JVM instead
            // of going over HTTP.
            IGalroToSoap stub = (IGalroToSoap) ClientSoapStubFactory.getSoapStub(IGalroToSoap.class,
                    "local:");
            assertEquals("6.9.3.0", stub.getApiVersion());
        } finally {
            System.clearProperty("axis.ServerConfigFile");
        }
    }
}
