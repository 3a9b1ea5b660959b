/*
 * Holds one static FieldValueKey, built once, for code to compare against where a real from-value
 * would otherwise be.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.types.FieldValueKey;

public class TransitionConstants {
    /**
     * Stands for the state of an item that is being created (it has no value yet) where a
     * transition's from-value is asked for.
     */
    public static final FieldValueKey WILDCARD_VALUE_NEW = new FieldValueKey("fldv-new");
}
