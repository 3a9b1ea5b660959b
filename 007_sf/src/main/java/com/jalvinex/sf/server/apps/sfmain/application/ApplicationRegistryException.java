/*
 * The one constructor always requires both a location string and a cause.
 */
package com.jalvinex.sf.server.apps.sfmain.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * An exception occurred in the application registry service.
 */
public class ApplicationRegistryException
    extends SfApplicationException
{
    private static final String APPLICATION_REGISTRY_EXCEPTION = "Application registry service failed at ";
    public ApplicationRegistryException(String location, Exception e)
    {
        // The message is the prefix followed by the location: location "startup" gives
        // "Application registry service failed at startup".
        super(APPLICATION_REGISTRY_EXCEPTION + location, e);
    }
}
