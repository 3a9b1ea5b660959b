package com.jalvinex.sf.server.types;

/**
 * handler for Sf project names.
 */

public class SfProjectNameHandler
    extends SfNameHandler {
    /**
     * Uppercase letters fall outside this set, so they become '_' even when case is preserved;
     * hyphens are kept.
     */
    private final static String DISALLOWED_CHARACTERS = "[^-a-z0-9_]";

    /**
     * Calls this class's convertToValidSfName, so input with uppercase letters never validates.
     */
    public static boolean validate(final String sfName) {
        if (sfName == null) {
            return false;
        }

        String valid = convertToValidSfName(sfName, true); //TODO: double-check preserveCase argument
        return sfName.equals(valid);
    }

    /**
     * Convert a name which is a basic word token, that is, it starts (not necessarily) with a letter and might have some digits in it, and may end (not necessarily)
     * with a letter.
     */
    public static String convertToValidSfName(final String str, final boolean preserveCase) {
        // Static, so this hides rather than overrides: the inherited one-argument
        // convertToValidSfName still uses SfNameHandler's character set.
        return convertToValidSfName(str, preserveCase, DISALLOWED_CHARACTERS);
    }

}
