/*
 * Subtype of the .NET integration exception that only passes its message up.
 */
package com.jalvinex.sf.server.services.statistics;

public class SfDotNetConfigurationException extends SfDotNetIntegrationException {

    public SfDotNetConfigurationException(String message) {
        super(message);
    }

}
