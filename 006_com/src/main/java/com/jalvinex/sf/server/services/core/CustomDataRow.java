/*
 * The shared base of custom list rows: subclasses hold the data and answer getColumnDataById. This
 * class ends the clone, equals, hashCode and toString chains with behavior based on the class
 * alone.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;

/**
 * The base class of the rows held by a <code>CustomDataList</code>. Each row reads its columns
 * by the integer column ids of its list's alias class.
 *
 * @see CustomDataList
 */
public abstract class CustomDataRow implements DataRow, Cloneable, Serializable {

    /**
     * Returns the value of the column with the given id, or null if the row has no data for it.
     * CustomDataList maps its column indexes to these ids.
     *
     * @param columnId the id of the column, as defined by the list's alias class
     * @return the column value
     */
    protected abstract Object getColumnDataById(int columnId);

    /**
     * Shallow copy of this row.
     */
    public Object clone() throws CloneNotSupportedException {
        // This is Object.clone, so the fields of subclasses are copied by reference, not
        // duplicated.
        return super.clone();
    }

    /**
     * A row holds no state here, so the CustomDataRow part of two rows matches whenever they are
     * of the same class. Subclasses compare their own fields on top of this.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps equals symmetric between a row and
        // an instance of its subclass.
        return o != null && getClass() == o.getClass();
    }

    /**
     * Depends on the class only, so it agrees with equals here and in every subclass whose
     * equals requires super.equals.
     */
    public int hashCode() {
        return getClass().getName().hashCode();
    }

    /**
     * The text subclasses put last inside their own brackets.
     */
    public String toString() {
        // Subclass toString output ends with this tail, for example "... createdDate = null,
        // [CustomDataRow]]".
        return "[CustomDataRow]";
    }
}
