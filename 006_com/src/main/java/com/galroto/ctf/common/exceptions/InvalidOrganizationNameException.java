package com.galroto.ctf.common.exceptions;

/**
 * Thrown when the organization name length is larger than the allowed maximum 
 */
public class InvalidOrganizationNameException extends SfApplicationException {

    public InvalidOrganizationNameException(String organizationName,
            Integer maxSize) {
        // The message names the organization and the limit. A null maxSize prints as "null".
        super("The organization name length for " + organizationName + " exceeds the maximum limit of " +  maxSize + " characters.");
    }
    
    public InvalidOrganizationNameException () {
        super("Invalid organizationName");
    }
}
