/*
 * Defines the integer ids for field data types used across the query generator. UNDEFINED (0) is
 * the default, DERIVED (-1) is the only negative id, and INTEGER, FLOAT and LONG are subtypes of
 * NUMBER.
 */
package com.jalvinex.sf.server.common.querygenerator;

/**
 * Interface for the different types of Fields.
 */

public interface FieldTypes {

    public static final int DERIVED = -1;

    public static final int UNDEFINED = 0;

    public static final int STRING = 1;

    public static final int NUMBER = 2;

    public static final int CLOB = 3;

    public static final int BLOB = 4;

    public static final int BOOLEAN = 5;

    //subtypes of number

    public static final int INTEGER = 6;

    public static final int FLOAT = 7;

    public static final int LONG = 8;

    public static final int DATE = 9;

}
