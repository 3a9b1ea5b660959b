/*
 * Converts decimal text to Integer and back, passing null through and throwing
 * InvalidConversionException on text Integer.valueOf rejects.
 */
package com.jalvinex.sf.server.types;

/**
 * Handler for the sf type "Integer" (SfType.INTEGER): the value in decimal, e.g. "42".
 */
public class IntegerHandler implements TypeHandler {

    public Object convertFromString(String string) {
        if (string == null) {
            return null;
        }
        try {
            // Out-of-range text such as "2147483648" fails here rather than wrapping; a leading
            // "+" or "-" is accepted.
            return Integer.valueOf(string);
        } catch (NumberFormatException e) {
            throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_FROM_STRING, string, e);
        }
    }

    public String convertToString(Object object) {
        return (object == null) ? null : object.toString();
    }
}
