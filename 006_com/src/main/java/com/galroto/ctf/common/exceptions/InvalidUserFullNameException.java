package com.galroto.ctf.common.exceptions;

/**
 * Thrown when the full name length is larger than the allowed maximum 
 */
public class InvalidUserFullNameException extends SfApplicationException {

    public InvalidUserFullNameException(String fullName,
            Integer maxSize) {
        // The message names the full name and the limit. A null maxSize prints as "null".
        super("The full name length for " + fullName + " exceeds the maximum limit of " +  maxSize + " characters.");
    }
    
    public InvalidUserFullNameException () {
        // Generic message that carries no name.
        super("Invalid fullName");
    }
}
