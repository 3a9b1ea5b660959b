/*
 * Represents an ordered pair of tables that a join condition links. EqualityClause and JoinClause
 * build one for each pair of tables from their two fields and collect them in hash sets. The
 * constructor rejects null tables, so equals and hashCode can dereference both fields without
 * checks. equals compares the two tables' long names in order, so a connection from A to B differs
 * from one from B to A.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.common.querygenerator.element.TableElement;

public class TableConnection {

    //private attributes
    private TableElement mTable1 = null;
    private TableElement mTable2 = null;

    //Constructor
    public TableConnection(TableElement table1, TableElement table2) {
        if (table1 == null || table2 == null) throw new QueryException("You cannot create a table connection with a null table");
        mTable1 = table1;
        mTable2 = table2;
    }


    //public methods
    public TableElement getTable1() {
        return mTable1;
    }

    public TableElement getTable2() {
        return mTable2;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object o) {
        // Check for equal reference.
        if (this == o)
            return true;

        // Check for identical classes and null object.
        if (o == null || this.getClass() != o.getClass())
            return false;

        // Cast other potential equal object.
        TableConnection that = (TableConnection) o;

        // Match all non-generated key attributes.
        if (!this.mTable1.getLongName().equals(that.mTable1.getLongName()))
            return false;
        if (!this.mTable2.getLongName().equals(that.mTable2.getLongName()))
            return false;

        // Otherwise all equal.
        return true;
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        // Combines the two tables' own hash codes in order with the multiplier 29, so swapping
        // table1 and table2 usually gives a different value.
        int hashCode = this.mTable1.hashCode();
        hashCode = 29 * hashCode + this.mTable2.hashCode();
        return hashCode;
    }

}
