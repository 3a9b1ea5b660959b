/*
 * Represents a LEFT JOIN between a source table and a target table as a single table element. The
 * source can itself be a join, so a chain like (A LEFT JOIN B) LEFT JOIN C nests through the
 * source side. The join clause that supplies the ON text is set after construction and must be set
 * before getName or getLongName is called.
 */
package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.server.common.querygenerator.clause.LeftJoinClause;

import java.util.HashSet;
import java.util.Set;

public class LeftJoinTables extends TableElement {

    private TableElement mSourceTable = null;
    private TableElement mTargetTable = null;
    /**
     * Holds only this join object, so code that collects table sets sees the whole join as one
     * table.
     */
    private HashSet mTableSet = new HashSet();
    private LeftJoinClause mLeftJoin = null;

    public LeftJoinTables(final TableElement source, final TableElement target) {
        setType(LEFTJOIN);
        mSourceTable = source;
        mTargetTable = target;
        mTableSet.add(this);
    }

    public void setJoinClause(final LeftJoinClause leftJoin) {
        mLeftJoin = leftJoin;
    }

    /**
     * Recurses through the source, so for the chain above the text reads A LEFT JOIN B ON ... LEFT
     * JOIN C ON ..., with each level adding its own ON condition.
     */
    public String getName() {
        String tableName = "";
        if (mSourceTable instanceof LeftJoinTables) {
            final LeftJoinTables leftJoinTables = (LeftJoinTables) mSourceTable;
            tableName = leftJoinTables.getName();
        } else {
            tableName = mSourceTable.getName();
        }

        return tableName + " LEFT JOIN " + mTargetTable.getName() + " ON " + mLeftJoin.getJoinElementString();
    }

    public String getLongName() {
        String tableName = "";
        if (mSourceTable instanceof LeftJoinTables) {
            final LeftJoinTables leftJoinTables = (LeftJoinTables) mSourceTable;
            tableName = leftJoinTables.getLongName();
        } else {
            tableName = mSourceTable.getLongName();
        }

        return tableName + " LEFT JOIN " + mTargetTable.getLongName() + " ON " + mLeftJoin.getJoinElementString();
    }

    /**
     * Matches by long name, not by identity. The target is checked at each level, and the
     * recursion ends at the innermost plain source. For the chain, asking for A checks C, then B,
     * then A.
     */
    public boolean containsTable(final TableElement table) {

        if (table == null) {
            return false;
        }

        if (table.getLongName().equals(mTargetTable.getLongName())) {
            return true;
        }
        if (mSourceTable instanceof LeftJoinTables) {
            final LeftJoinTables leftJoinTables = (LeftJoinTables) mSourceTable;
            return leftJoinTables.containsTable(table);
        } else {
            if (table.getLongName().equals(mSourceTable.getLongName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the source table for this left join.
     *
     * @return The source table.
     */
    TableElement getSourceTable() {
        return mSourceTable;
    }

    /**
     * Gets the target table of this left join. This is the right half of "A LEFT JOIN B".
     *
     * @return The target table.
     */
    TableElement getTargetTable() {
        return mTargetTable;
    }

    public Set getTableSet() {
        return mTableSet;
    }
}
