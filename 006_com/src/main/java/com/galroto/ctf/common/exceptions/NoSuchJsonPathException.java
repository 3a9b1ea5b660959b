package com.galroto.ctf.common.exceptions;

/**
 * Indicates that the JSON path doesn't exist
 */
public class NoSuchJsonPathException extends Exception {
    /**
     * Extends Exception directly, so it is checked and sits outside the SfApplicationException
     * hierarchy.
     */
    private static final long serialVersionUID = -4544966233981298149L;

    private static final String MESSAGE = "No such JSON path present : ";
    
    /**
     * Constructor for {@link NoSuchJsonPathException} to create a new instance
     * with path
     * 
     * @param jsonPath
     *            the path which is not present
     */
    public NoSuchJsonPathException(String jsonPath) {
        super(MESSAGE + jsonPath);
    }

    /**
     * Constructor for {@link NoSuchJsonPathException} to create a new instance
     * with path and the wrapped exception.
     * 
     * @param jsonPath
     *            the path which is not present
     * @param e
     *            the wrapped exception
     */
    public NoSuchJsonPathException(String jsonPath, Exception e) {
        // The cause is kept, so getCause returns e.
        super(MESSAGE + jsonPath, e);
    }

}
