package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Indicates that an invalid column name was used in a DataList.
 */

public class InvalidColumnNameException extends SfSystemException {

    private static final String CODE_INVALID_COLUMN_NAME = "Column name is invalid: ";

    public InvalidColumnNameException(String columnName) {
        // A null name is appended as the text "null".
        super(CODE_INVALID_COLUMN_NAME + columnName);
    }
}
