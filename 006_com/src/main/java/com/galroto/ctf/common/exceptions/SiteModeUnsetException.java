package com.galroto.ctf.common.exceptions;

/**
 * Indicates that the site mode has not been set.
 */
public class SiteModeUnsetException extends UserLoginException {

    /**
     * Passed where UserLoginException expects a username, giving "Failed to log in as user:  Site
     * Mode has not been set".
     */
    public static final String SITE_MODE_UNSET = " Site Mode has not been set";

    public SiteModeUnsetException() {
        super(SITE_MODE_UNSET);
    }

    public SiteModeUnsetException(Exception e) {
        super(SITE_MODE_UNSET, e);
    }
}
