/*
 * Adds no fields or behaviour to SfApplicationException; only the type and the message set this
 * case apart.
 */
package com.jalvinex.sf.server.apps.pluggable;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class InvalidDeploymentProperties extends SfApplicationException {

    public InvalidDeploymentProperties(String message) {
        super(message);
    }
}
