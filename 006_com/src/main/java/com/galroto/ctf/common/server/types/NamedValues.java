/*
 * Builds this insertion-ordered String map from any set of entries, keeping the set's iteration
 * order.
 */
package com.galroto.ctf.common.server.types;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map of String names to String values, as carried by the domain objects. The
 * data objects carry {@link com.jalvinex.sf.server.types.NamedValues}; the two convert into each
 * other through their entry sets.
 */
public class NamedValues extends LinkedHashMap<String, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Create a NamedValues object from a set of Map.Entrys, in the set's iteration order.
     *
     * @param values the key is the name and the value is the value
     * @return a NamedValues object containing the entries passed in
     */
    public static NamedValues fromSaturn(Set<Map.Entry<String, String>> values) {
        NamedValues nv = new NamedValues();
        for (Map.Entry<String, String> entry : values) {
            // A key seen twice keeps its first position but takes the later value, as
            // LinkedHashMap.put does; an empty set gives an empty map, and a null set throws
            // NullPointerException.
            nv.put(entry.getKey(), entry.getValue());
        }
        return nv;
    }
}
