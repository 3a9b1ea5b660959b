package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Thrown when the requested page is outside the range of pages.
 */

public class NoSuchPageException extends SfSystemException {

    private static final String CODE_NO_SUCH_PAGE = "No such page in data list: ";

    public NoSuchPageException(int pageNumber) {
        // The page number is appended as passed, with no range details.
        super(CODE_NO_SUCH_PAGE + pageNumber);
    }
}
