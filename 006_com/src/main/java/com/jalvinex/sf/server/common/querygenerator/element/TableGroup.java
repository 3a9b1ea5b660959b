/*
 * Gathers the tables a query needs, keeping plain tables apart from left joins so that a table
 * covered by a join is not also listed on its own. add sorts each table into one of the two sets,
 * and addAll feeds a set through add. getTableSet returns the union of both sets, cached until the
 * next add.
 */
package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.server.common.querygenerator.QueryException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TableGroup {
    private Set mSingleTableSet = new HashSet();
    private Set mLeftJoinTables = new HashSet();

    /**
     * Cached union of both sets; null means it must be rebuilt on the next getTableSet call.
     */
    private Set mTableSet = null;

    public void add(final TableElement table) throws QueryException {
        mTableSet = null;

        // A table may take part in only one registered join, so a join whose source or target is
        // already inside another join throws QueryException.
        if (table.getType() == TableElement.LEFTJOIN) {
            final LeftJoinTables leftJoin = (LeftJoinTables) table;

            if (isTableInLeftJoins(leftJoin.getSourceTable())) {
                throw new QueryException("The following table was added in more than once LEFT JOIN: {0}",
                    new Object[]{leftJoin.getSourceTable().getLongName()});
            }
            if (isTableInLeftJoins(leftJoin.getTargetTable())) {
                throw new QueryException("The following table was added in more than once LEFT JOIN: {0}",
                    new Object[]{leftJoin.getTargetTable().getLongName()});
            }

            mLeftJoinTables.add(table);
            // Drops plain tables that the new join now covers; for example, adding A and then A
            // LEFT JOIN B leaves only the join.
            cleanTableSets();
        } else if (!isTableInLeftJoins(table)) {
            mSingleTableSet.add(table);
        }
    }

    public void addAll(final Set tableSet) throws QueryException {
        for (final Iterator iter = tableSet.iterator(); iter.hasNext();) {
            final TableElement tableElement = (TableElement) iter.next();
            add(tableElement);
        }
    }

    /**
     * Uses containsTable, so the test compares long names and reaches into nested joins.
     */
    private boolean isTableInLeftJoins(final TableElement table) {
        for (final Iterator iter = mLeftJoinTables.iterator(); iter.hasNext();) {
            final LeftJoinTables joinTables = (LeftJoinTables) iter.next();
            if (joinTables.containsTable(table)) {
                return true;
            }
        }
        return false;
    }

    private void cleanTableSets() {
        for (final Iterator tableIter = mSingleTableSet.iterator(); tableIter.hasNext();) {
            final TableElement table = (TableElement) tableIter.next();
            for (final Iterator joinIter = mLeftJoinTables.iterator(); joinIter.hasNext();) {
                final LeftJoinTables joinTables = (LeftJoinTables) joinIter.next();
                if (joinTables.containsTable(table)) {
                    tableIter.remove();
                }
            }
        }
    }

    public Set getTableSet() {
        if (mTableSet == null) {
            mTableSet = new HashSet();
            mTableSet.addAll(mSingleTableSet);
            mTableSet.addAll(mLeftJoinTables);
        }

        return mTableSet;
    }
}
