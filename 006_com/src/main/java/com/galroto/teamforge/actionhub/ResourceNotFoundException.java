/*
 * Unchecked, so controller code can throw it without declaring it; AbstractRestHandler answers it
 * with 404 Not Found.
 */
package com.galroto.teamforge.actionhub;

/**
 * The requested object does not exist (or not in the given project).
 */
public class ResourceNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ResourceNotFoundException(String message) {
        super(message);
    }
}
