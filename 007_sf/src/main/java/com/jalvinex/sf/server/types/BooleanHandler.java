/*
 * Maps the boolean literals to Boolean and back, passing null through both ways.
 */
package com.jalvinex.sf.server.types;

/**
 * Handler for the sf type "Boolean" (SfType.BOOLEAN). Reads the databases' boolean literals
 * (QueryConstants: "1"/"0", or "true"/"false" on PostgreSQL) and writes "true" or "false".
 */
public class BooleanHandler implements TypeHandler {

    public Object convertFromString(String string) {
        if (string == null) {
            return null;
        }
        // Both literal sets are accepted no matter which database wrote them; any other text,
        // including "TRUE" or "", throws.
        if ("1".equals(string) || "true".equals(string)) {
            return Boolean.TRUE;
        }
        if ("0".equals(string) || "false".equals(string)) {
            return Boolean.FALSE;
        }
        throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_FROM_STRING, string);
    }

    public String convertToString(Object object) {
        // Uses toString, so Boolean.TRUE becomes "true"; a "1" is never written back.
        return (object == null) ? null : object.toString();
    }
}
