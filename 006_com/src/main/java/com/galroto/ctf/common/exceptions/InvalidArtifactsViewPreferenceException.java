/*
 * Exception for a rejected artifacts view preference. The no-argument form uses
 * INVALID_PREFERENCE, and the string form uses its argument unchanged as the whole message. A name
 * meant to follow a constant ending in ': ' must therefore be joined to it before the call.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an invalid artifact view preference is attempted
 *
 */
public class InvalidArtifactsViewPreferenceException extends SfApplicationException {

    private static final long serialVersionUID = -5482691261308260275L;

    public static final String INVALID_PREFERENCE = "Attempt to create invalid Artifacts view preference: ";

    public static final String INVALID_PREFERENCE_NAME_LENGTH = "Artifacts view preference name should not be more than 50 characters";

    public static final String EMPTY_PREFERENCE_NAME = "Attempt to create artifacts view preference with empty name: ";
    
    public InvalidArtifactsViewPreferenceException() {
        super(INVALID_PREFERENCE);
    }
    
    public InvalidArtifactsViewPreferenceException(String code) {
        super(code);
    }

}
