package com.galroto.ctf.common.exceptions;

/**
 * Indicates that a version mismatch was detected for an object being updated.
 */
public class VersionMismatchException extends SfApplicationException {

    public static final String CODE_OBJECT_VERSION_MISMATCH = "Version mismatch while " +
            "modifying object. Id: ";

    /**
     * The id "7" gives "Version mismatch while modifying object. Id: 7".
     */
    public VersionMismatchException(String objectId) {
        super(CODE_OBJECT_VERSION_MISMATCH + objectId);
    }
}
