package com.galroto.ctf.common.exceptions;

/**
 * Represents the error in privilege when serving a requesting task.
 */
public class PermissionDeniedException extends SfApplicationException {

    public static final String ERROR_CODE_PERMISSION_DENIED = "Permission denied";

    /**
     * The argument becomes the whole message; pass ERROR_CODE_PERMISSION_DENIED for the standard
     * text.
     */
    public PermissionDeniedException(String errorCode) {
        super(errorCode);
    }

    public PermissionDeniedException(String errorCode, Exception wrapped) {
        super(errorCode, wrapped);
    }
}
