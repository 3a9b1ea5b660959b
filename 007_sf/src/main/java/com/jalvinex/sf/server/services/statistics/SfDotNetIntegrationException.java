/*
 * Application exception for .NET integration errors; it only forwards a message and is the base of
 * the configuration variant.
 */
package com.jalvinex.sf.server.services.statistics;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class SfDotNetIntegrationException extends SfApplicationException {

    public SfDotNetIntegrationException(String message) {
        super(message);
    }
}
