package com.jalvinex.sf.server.common.querygenerator.filter;

/*
 * A list of filter types supported in the system.
 */

public abstract class FilterType {
    //
    // Static Constants
    //

    public static final String DATE = "date";
    /**
     * Types are plain strings compared by value; the two relation types contain a space.
     */
    public static final String NUMERIC = "numeric";
    public static final String STRING = "string";
    public static final String FIELD_VALUE = "field-value";
    public static final String SF_RELATION = "sf relation";
    public static final String BEAN_RELATION = "bean relation";        
}
