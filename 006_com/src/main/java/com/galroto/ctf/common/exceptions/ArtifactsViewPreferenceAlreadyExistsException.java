package com.galroto.ctf.common.exceptions;

/**
 * Thrown when a duplicate artifacts view preference is attempted
 *
 */
public class ArtifactsViewPreferenceAlreadyExistsException extends
        SfApplicationException {


    private static final long serialVersionUID = 8474278102524056088L;

    private static final String PREFERENCE_ALREADY_EXISTS =
        "Attempt to create duplicate preference: ";

    /**
     * Main constructor
     */
    public ArtifactsViewPreferenceAlreadyExistsException(String preferenceName) {
        // The message is the fixed prefix followed by the name. A null name prints as "null".
        super(PREFERENCE_ALREADY_EXISTS + preferenceName);
    }
}
