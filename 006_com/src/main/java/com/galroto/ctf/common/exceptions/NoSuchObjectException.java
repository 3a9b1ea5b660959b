package com.galroto.ctf.common.exceptions;

/**
 * Represents an exception when an object for a given ID is not found. An
 * application-specific subclass of {@link Exception}.
 *
 */
public class NoSuchObjectException extends SfApplicationException {

    /**
     * Protected, so subclasses can build messages with the same prefix.
     */
    protected static final String NO_SUCH_OBJECT = "No such object: ";

    public NoSuchObjectException(String id) {
        super(NO_SUCH_OBJECT + id);
    }

    /**
     * The first argument is named key but builds the message exactly as id does.
     */
    public NoSuchObjectException(String key, Exception e) {
        super(NO_SUCH_OBJECT + key, e);
    }
}
