/*
 * Holds search or filter values by field name in a serializable wrapper around a HashMap, whose
 * put methods accept dates, string arrays and booleans.
 */
package com.jalvinex.sf.server.types;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SearchOrFilterFieldMap implements Serializable {

    private Map mSearchOrFilterFieldMap;

    public SearchOrFilterFieldMap() {
        mSearchOrFilterFieldMap = new HashMap();
    }

    /**
     * Copies the entries but not the values, so a String[] stored in one map is shared with the
     * copy, and changes to its elements show in both.
     */
    public SearchOrFilterFieldMap(SearchOrFilterFieldMap copy) {
        mSearchOrFilterFieldMap = new HashMap();
        mSearchOrFilterFieldMap.putAll(copy.mSearchOrFilterFieldMap);
    }

    public void putDateValue(String key, Date value) {
        mSearchOrFilterFieldMap.put(key, value);
    }

    public void putStringValues(String key, String[] values) {
        mSearchOrFilterFieldMap.put(key, values);
    }

    public void putBooleanValue(String key, Boolean value) {
        mSearchOrFilterFieldMap.put(key, value);
    }

    /**
     * Returns an Object the caller must cast by the kind stored under that key; a missing key
     * gives null, and a later put with the same key replaces the value whatever its kind.
     */
    public Object get(String key) {
        return mSearchOrFilterFieldMap.get(key);
    }

    public Set keySet() {
        return mSearchOrFilterFieldMap.keySet();
    }

    public Set entrySet() {
        return mSearchOrFilterFieldMap.entrySet();
    }

    public int size() {
        return mSearchOrFilterFieldMap.size();
    }

    public boolean containsKey(String key) {
        return mSearchOrFilterFieldMap.containsKey(key);
    }

}
