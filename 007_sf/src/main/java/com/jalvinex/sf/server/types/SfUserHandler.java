/*
 * Keeps user names unchanged both ways; reading passes null through, but writing accepts only
 * String and throws InvalidConversionException otherwise, null included.
 */
package com.jalvinex.sf.server.types;

/**
 * Handler for the sf type "SfUser" (SfType.SF_USER, the auditing USERNAME type): a user name,
 * kept as it is.
 */
public class SfUserHandler implements TypeHandler {

    public Object convertFromString(String string) {
        return string;
    }

    public String convertToString(Object object) {
        if (!(object instanceof String)) {
            throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_TO_STRING, object);
        }
        return (String) object;
    }
}
