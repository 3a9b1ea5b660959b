package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.webservices.cemain.GalroToSoapMockStub;

import org.junit.Test;

/**
 * A client's test prepares the mock stubs' results with wildcards in place of parameters.
 */
public class ClientSoapMockStubTest {

    @Test
    public void theIntegerWildcardMatchesAnyInteger() throws Exception {
        GalroToSoapMockStub stub = new GalroToSoapMockStub("http://localhost");
        stub.prepareSetProjectAccessLevel("session", "proj1001", ClientSoapMockStub.INTEGER_WILDCARD);
        stub.setProjectAccessLevel("session", "proj1001", 2);
    }
}
