/*
 * Converts between Date objects and their millisecond count in decimal text, passing null through
 * both ways and throwing InvalidConversionException on malformed text or a non-Date value.
 */
package com.jalvinex.sf.server.types;

import java.util.Date;

/**
 * Handler for the sf type "Date" (SfType.DATE): the time in milliseconds since 1970 in decimal, the
 * form in which audit changes keep dates (AuditDataFormat, ValueMap).
 */
public class DateHandler implements TypeHandler {

    public Object convertFromString(String string) {
        if (string == null) {
            return null;
        }
        try {
            // A plain decimal long, e.g. "1000" gives one second after the epoch and "-1000" one
            // second before; "1e3" or a blank string throw.
            return new Date(Long.parseLong(string));
        } catch (NumberFormatException e) {
            throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_FROM_STRING, string, e);
        }
    }

    public String convertToString(Object object) {
        if (object == null) {
            return null;
        }
        if (!(object instanceof Date)) {
            throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_TO_STRING, object);
        }
        // The exact inverse of the parse above, so converting a Date to a string and back gives
        // the same millisecond value.
        return String.valueOf(((Date) object).getTime());
    }
}
