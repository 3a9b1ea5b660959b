package com.jalvinex.sf.server.api;

import java.util.Properties;

/**
 * Defines an object to assist new-style API transports in interpreting message content.
 */
public interface ApiProtocol
{
    /**
     * Initialize this API protocol handler.
     *
     * @param protocolName API protocol name
     * @param props        properties to initialize this protocol
     */
    void initialize(String protocolName, Properties props);

    /**
     * Retrieve the name of this protocol handler.
     *
     * @return protocol name
     */
    public String getProtocolName();
}
