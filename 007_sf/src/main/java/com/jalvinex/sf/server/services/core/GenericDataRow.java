package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;

/**
 * A basic instance of a DataRow supporting a list-style access.  This class
 * also exists to make it easy to extract the columns of a row as a List of objects.
 */
public class GenericDataRow extends ArrayList implements DataRow {

    /**
     * Returns the comma-separated list of strings representing each datum in the row.
     */
    public String toString() {
        // Values are joined with no escaping, so the rows ["a,b"] and ["a","b"] both print as
        // "a,b". Null elements print as "null".
        StringBuffer bf = new StringBuffer();
        int size = size();
        for (int i = 0; i < size; i++) {
            Object o = get(i);
            if (i != 0) {
                bf.append(",");
            }
            bf.append(o);
        }
        return bf.toString();
    }


    /**
     * Returns a hash code value for the object. This hash is based upon the hash
     * of toString()
     *
     * @return a hash code value for this object.
     * @see Object#equals(Object)
     * @see java.util.Hashtable
     */
    public int hashCode() {
        // Because the hash comes from that text, rows that print the same, as in the example
        // above, get the same hash.
        return toString().hashCode();
    }
}
