/*
 * Contract for a listener on behalf of an external system. initialize receives the system key and
 * its parameters, while getSystemId and getProtocol report which system it serves and how it is
 * reached.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.NamedValue;

/**
 * An integration adapter that listens on behalf of an external system: it is set up with the
 * system's id and parameters and names the protocol it is reached by.
 */
public interface IntegrationListener {

    public void initialize(ExternalSystemKey systemId, NamedValue[] params);

    public String getProtocol();

    public ExternalSystemKey getSystemId();
}
