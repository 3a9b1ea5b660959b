/*
 * Picks the narrowest of Integer, Long or Double that parses the text, by trying each in turn.
 */
package com.jalvinex.sf.server.types;

/**
 * Handler for the sf type "Number" (SfType.NUMBER), which the query generator gives to aggregate
 * columns: a whole number becomes an Integer, or a Long when it does not fit, and any other
 * number a Double.
 */
public class NumberHandler implements TypeHandler {

    public Object convertFromString(String string) {
        if (string == null) {
            return null;
        }
        // The order of the three attempts decides the result type: "42" gives Integer 42,
        // "3000000000" overflows int and gives Long, and "1.5" or "1e3" fail both and give Double
        // 1.5 or 1000.0.
        try {
            return Integer.valueOf(string);
        } catch (NumberFormatException e) {
            // not an int, try the wider types
        }
        try {
            return Long.valueOf(string);
        } catch (NumberFormatException e) {
            // not a whole number
        }
        try {
            // Double.valueOf also takes "NaN" and "Infinity", so only text no type parses reaches
            // the exception below.
            return Double.valueOf(string);
        } catch (NumberFormatException e) {
            throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_FROM_STRING, string, e);
        }
    }

    public String convertToString(Object object) {
        // toString of an Integer or Long gives the same text back, while a Double gives forms such
        // as "1000.0".
        return (object == null) ? null : object.toString();
    }
}
