package com.jalvinex.sf.server.services.integration;

/**
 * Specifies the currently supported listener protocols.
 *
 */
public interface ListenerProtocol {

    /**
     * SOAP protocol
     */
    public static final String SOAP = "soap";

}
