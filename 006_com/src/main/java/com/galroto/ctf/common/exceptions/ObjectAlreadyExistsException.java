package com.galroto.ctf.common.exceptions;

/**
 * Indicates that a duplicate object ID was used to create a new object. An
 * application-specific subclass of {@link Exception}.
 *
 */
public class ObjectAlreadyExistsException extends SfApplicationException {
    /**
     * Protected, so subclasses can reuse the prefix.
     */
    protected static final String OBJECT_ALREADY_EXISTS = "Attempt to create duplicate object: ";

    /**
     * The id "42" gives "Attempt to create duplicate object: 42".
     */
    public ObjectAlreadyExistsException(String id) {
        super(OBJECT_ALREADY_EXISTS + id);
    }

    public ObjectAlreadyExistsException(String id, Exception e) {
        super(OBJECT_ALREADY_EXISTS + id, e);
    }
}
