package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;

/**
 * Indicates that an invalid column index was used in a DataList.
 */

public class InvalidColumnIndexException extends SfSystemException {

    private static final String CODE_INVALID_COLUMN_INDEX = "Column index is invalid: ";

    public InvalidColumnIndexException(int columnIndex) {
        // The index is appended as a number, for example "Column index is invalid: 7".
        super(CODE_INVALID_COLUMN_INDEX + columnIndex);
    }
}
