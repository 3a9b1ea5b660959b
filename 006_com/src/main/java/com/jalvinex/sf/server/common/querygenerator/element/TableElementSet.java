package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.server.common.querygenerator.InvalidQueryMemberException;
import com.jalvinex.sf.server.common.querygenerator.QueryException;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Set, which checks table name/type duplication instead of table object duplication.
 *
 */
public class TableElementSet extends HashSet {

    //all the default HashSet methods are the same, but add(Object e), where this method
    //makes sure that the element doesn't have the same name/type as some other table element
    /**
     * Adds the specified element to this set if it is not null AND not already present.
     * Throws InvalidQueryMemberException if element of a set has different object reference as
     * another element with the same name/type.
     *
     * @param table element to be added to this set.
     * @return  <tt>true</tt> if this set did not already contain the specified
     * element.
     */
    public boolean add(final Object table) {
        // A null is not stored, yet the call still reports it as added.
        if (table == null) {
            return true;
        }

        if (!(table instanceof TableElement)) {
            throw new QueryException("Error getting native type for bean member alias: {0}",
                    new Object[]{table, "unknown"});
        }

        final TableElement addTable = (TableElement) table;
        final Iterator iter = this.iterator();
        while (iter.hasNext()) {
            final TableElement tableCheck = (TableElement) iter.next();
            if (tableCheck.getType() == TableElement.LEFTJOIN && addTable.getType() == TableElement.LEFTJOIN) {
                if (addTable.getLongName().equals(tableCheck.getLongName())) {
                    if (addTable != tableCheck) {
                        throw new InvalidQueryMemberException(addTable.getLongName());
                    }
                }
            } else if (tableCheck.getType() != TableElement.LEFTJOIN) {
                if (tableCheck.getAlias().equals(addTable.getAlias())) {
                    if (tableCheck != addTable) {
                        throw new InvalidQueryMemberException(addTable.getAlias());
                    }
                }
            }
        }

        // Adding the same object again passes the checks, and HashSet returns false.
        return super.add(table);
    }
}
