/*
 * Adds one boolean to a message-only SfApplicationException. The flag is fixed when the exception
 * is constructed and read back through the getter.
 */
package com.jalvinex.sf.server.services.field;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Tells whether the value broke the rules of a field hierarchy (a parent and child field pair)
 * rather than those of a single field.
 */
public class InvalidFieldValueException extends SfApplicationException {

    private final boolean mIsFieldHierarchyType;

    public InvalidFieldValueException(String message) {
        // The message-only form sets the flag to false, treating the failure as one of a single
        // field.
        this(message, false);
    }

    public InvalidFieldValueException(String message, boolean isFieldHierarchyType) {
        super(message);
        mIsFieldHierarchyType = isFieldHierarchyType;
    }

    public boolean isIsFieldHierarchyType() {
        return mIsFieldHierarchyType;
    }
}
