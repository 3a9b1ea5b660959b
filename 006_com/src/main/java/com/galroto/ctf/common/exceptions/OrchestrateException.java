/*
 * Message-only checked exception; callers cannot attach a cause, since only the message
 * constructor exists.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when the orchestration service fails to handle an application request.
 */
public class OrchestrateException extends SfApplicationException {

    public OrchestrateException(String message) {
        super(message);
    }
}
