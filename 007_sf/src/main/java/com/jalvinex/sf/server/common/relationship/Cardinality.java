/*
 * Holds the four relationship cardinalities as shared singleton constants, each named by its
 * toString. A name map built from those constants lets getCardinality turn a stored string back
 * into the same instance, so callers can compare with ==.
 */
package com.jalvinex.sf.server.common.relationship;

import java.util.HashMap;
import java.util.Map;

/**
 * All possible cardinalities of a relationship.
 */
public class Cardinality {

    public static final Cardinality ONE_TO_ONE = new Cardinality("ONE_TO_ONE");

    public static final Cardinality ONE_TO_MANY = new Cardinality("ONE_TO_MANY");

    public static final Cardinality MANY_TO_ONE = new Cardinality("MANY_TO_ONE");

    public static final Cardinality MANY_TO_MANY = new Cardinality("MANY_TO_MANY");

    /**
     * Must stay below the four constants, because static fields initialise in text order and an
     * earlier map would call toString on null.
     */
    private static final Map CARDINALITY_MAP = getCardinalityMap();

    private final String mName;

    private Cardinality(String name) {
        mName = name;
    }

    private static Map getCardinalityMap() {
        Map map = new HashMap(4);
        map.put(ONE_TO_ONE.toString(), ONE_TO_ONE);
        map.put(ONE_TO_MANY.toString(), ONE_TO_MANY);
        map.put(MANY_TO_ONE.toString(), MANY_TO_ONE);
        map.put(MANY_TO_MANY.toString(), MANY_TO_MANY);
        return map;
    }

    /**
     * The lookup is exact and case-sensitive, so "one_to_many" or null returns the fallback.
     */
    public static Cardinality getCardinality(String name, Cardinality fallback) {
        Cardinality cardinality = (Cardinality) CARDINALITY_MAP.get(name);
        return (cardinality != null) ? cardinality : fallback;
    }

    public String toString() {
        return mName;
    }
}
