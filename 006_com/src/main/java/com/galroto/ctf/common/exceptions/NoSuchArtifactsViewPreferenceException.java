package com.galroto.ctf.common.exceptions;

/**
 * Indicates that an artifacts preference is not present for the specified name.
 */
public class NoSuchArtifactsViewPreferenceException extends SfApplicationException {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the class stays compatible.
     */
    private static final long serialVersionUID = 7575189328118273833L;
    private static final String NO_SUCH_PREFERENCE = "No preference exists with name : ";

    public NoSuchArtifactsViewPreferenceException(String preferenceName) {
        // The message keeps the space before the colon: "No preference exists with name : x".
        super(NO_SUCH_PREFERENCE + preferenceName);
    }
}
