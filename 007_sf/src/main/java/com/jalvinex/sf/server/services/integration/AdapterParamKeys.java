package com.jalvinex.sf.server.services.integration;

/**
 * Provides keys for common adapter parameters that can be set for agent plugin
 * data capture configuration.
 *
 */
public class AdapterParamKeys {

    /**
     * Hostname config for soap service port.
     */
    public static final String SOAP_SERVICE_HOST = "HostName";

    /**
     * Port config for soap service port.
     */
    public static final String SOAP_SERVICE_PORT = "HostPort";

    /**
     * Whether to use ssl config for soap service port.
     */
    public static final String SOAP_USE_SSL = "HostSSL";
}
