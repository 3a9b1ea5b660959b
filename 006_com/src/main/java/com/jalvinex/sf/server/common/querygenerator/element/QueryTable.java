package com.jalvinex.sf.server.common.querygenerator.element;

import java.util.HashSet;
import java.util.Set;

/**
 * The table set holds only this table.
 */
public class QueryTable extends TableElement {

    private HashSet mTableSet = new HashSet(1);

    /**
     * Constructor for QueryTable
     *
     * @param name table's name
     * @param alias table's alias
     */
    public QueryTable(final String name, final String alias) {
        setName(name);
        setAlias(alias);
        mTableSet.add(this);
    }

    public Set getTableSet() {
        return mTableSet;
    }

    /**
     * Overridden equals to return whether a query table is equal, by long name, to another object
     *
     * @param object a QueryTable object.
     * @return whether this object is equal to another by their long names.
     */
    public boolean equals(final Object object) {
        if (object instanceof QueryTable) {
            final QueryTable table = (QueryTable) object;
            return table.getLongName().equals(getLongName());
        } else {
            return false;
        }
    }

    /**
     * Overridden since QueryTable's equals method is overridden
     *
     * @see QueryTable#equals(Object object)
     */
    public int hashCode() {
        return getLongName().hashCode();
    }
}
