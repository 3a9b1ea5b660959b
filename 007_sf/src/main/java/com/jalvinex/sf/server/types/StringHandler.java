/*
 * Passes text through unchanged when read and writes any object by toString, keeping null as null.
 */
package com.jalvinex.sf.server.types;

/**
 * Handler for the sf type "String" (SfType.STRING): the value is the string itself.
 */
public class StringHandler implements TypeHandler {

    public Object convertFromString(String string) {
        return string;
    }

    public String convertToString(Object object) {
        return (object == null) ? null : object.toString();
    }
}
