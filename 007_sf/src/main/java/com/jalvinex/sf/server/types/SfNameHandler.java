package com.jalvinex.sf.server.types;

/**
 * handler for Sf Names.
 */

public class SfNameHandler
    implements TypeHandler {
    public static final char NAME_TOKEN_DELIMETER_CHAR = '_';

    private final static String DISALLOWED_CHARACTERS = "[^a-zA-Z0-9_]";

    /**
     * Valid only if conversion, with case kept, returns the input unchanged: "My_Name" passes, "my
     * name" does not, and null is invalid.
     */
    public static boolean validate(final String sfName) {
        if (sfName == null) {
            return false;
        }

        String valid = convertToValidSfName(sfName, true); //TODO: double-check preserveCase argument
        return sfName.equals(valid);
    }

    public Object convertFromString(final String string) {
        return string;
    }

    public String convertToString(final Object object) {
        if (!(object instanceof String)) {
            throw new InvalidConversionException("Error converting from object to string: ", object);
        }
        return (String) object;
    }

    public static String convertToValidSfName(final String str, final boolean preserveCase) {
        return convertToValidSfName(str, preserveCase, DISALLOWED_CHARACTERS);
    }

    /**
     * Converts a value to a valid SfName.  Values containing any non-basic latin characters
     * are rejected early in the process.
     *
     * @param str
     * @return String, or null if no valid name can be made
     */
    protected static String convertToValidSfName(final String str, final boolean preserveCase,
                                                 final String disallowedCharacters) {
        if (str == null) {
            return null;
        }

        /* we're only allowing Basic Latin Characters for SfNames */
        char[] strChars = str.toCharArray();

        //get each character from the SfName String and determine the UnicodeBlock it's in
        for (int i = 0; i < strChars.length; i++) {
            char asCharacter = strChars[i];

            // A single character outside Basic Latin (U+0000 to U+007F) rejects the whole input
            // rather than being replaced. Each UTF-16 unit is tested, so supplementary characters
            // reject too.
            if (Character.UnicodeBlock.of(asCharacter) != Character.UnicodeBlock.BASIC_LATIN) {
                return null;
            }
        }

        String name = str;
        if (!preserveCase) {
            name = name.toLowerCase();
        }
        /* Substitute disallowed characters for '_': */
        name = name.replaceAll(disallowedCharacters, "_");
        /* Substitute multiple occurrences for a single '_': */
        name = name.replaceAll("_+", NAME_TOKEN_DELIMETER_CHAR + "");

        /* Get rid of any disallowed leading and trailing characters: */
        name = name.replaceAll("^_*", "");
        // Example: "  Hello, World!! " becomes "__Hello__World___", then "_Hello_World_", then
        // "Hello_World".
        name = name.replaceAll("_*$", "");

        /* Enforce that name length <= 32 characters: */
        if (name.length() > 32) {
            // The cut may end on '_', so trailing underscores are stripped again and the result
            // may be shorter than 32.
            name = name.substring(0, 32);
            name = name.replaceAll("_*$", "");
        }

        /* the name shall not equal "jsp" */
        if (name.equalsIgnoreCase("jsp")) {
            // The test ignores case, but String.replace is case-sensitive, so only lowercase "jsp"
            // changes, to "jsp_0".
            name = name.replace("jsp", "jsp_0");
        }

        if (name.length() == 0) {
            // Input with no allowed characters, such as "!!!", ends empty and returns null.
            return null;
        }
        return name;
    }

    /**
     * Convert a name which is a basic word token, that is, it starts (not necessarily) with a letter and might have some digits in it, and may end (not necessarily)
     * with a letter.
     */
    public static String convertToValidSfName(final String str) {
        // Lowercases and uses this class's character set.
        return convertToValidSfName(str, false);
    }

}
