/*
 * Holds one pair of strings, either of which may be null, and compares, hashes and prints it by
 * both parts. This lets pairs sit in hashed collections and in arrays that are compared element by
 * element.
 */
package com.jalvinex.sf.server.types;

import java.io.Serializable;

/**
 * An immutable name/value pair of strings, as held in the parameter arrays of the data objects
 * and converted to and from <code>NamedValues</code> maps.
 */
public class NamedValue implements Serializable {

    /**
     * Fixed so that the serialized form stays readable across builds; changing it makes pairs
     * serialized earlier fail to deserialize.
     */
    static final long serialVersionUID = 4395781290542167014L;

    private final String mName;

    private final String mValue;

    /**
     * Create a pair. Either part may be null.
     *
     * @param name  the name (a key, id or parameter name)
     * @param value the value stored under the name
     */
    public NamedValue(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Two pairs are equal when both their names and their values are equal; DOUtil.compare
     * relies on this to compare arrays of pairs element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        NamedValue other = (NamedValue) obj;
        // Null parts compare equal only to null, so ("a", null) equals ("a", null) but not ("a",
        // "").
        return (mName == null ? other.mName == null : mName.equals(other.mName))
            && (mValue == null ? other.mValue == null : mValue.equals(other.mValue));
    }

    @Override
    public int hashCode() {
        int result = (mName != null ? mName.hashCode() : 0);
        // Uses the same two parts as equals, so equal pairs always hash alike; a pair of two nulls
        // hashes to 0.
        result = 29 * result + (mValue != null ? mValue.hashCode() : 0);
        return result;
    }

    /**
     * Prints as "name=value", for example in the parameter lists of AdapterDO.toString.
     */
    @Override
    public String toString() {
        // A null part prints as "null", so ("x", null) gives "x=null".
        return mName + "=" + mValue;
    }
}
