/*
 * Where element that renders "field BETWEEN low AND high". The bounds are either literal strings
 * inserted as given or two bind variables shown as "?" placeholders. getElementString uses the
 * field's name and getElementStringAlias uses its alias; both return null when no field is set.
 * The clause names only its field's table and yields no table connections, so it never links
 * tables.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

import java.util.HashSet;
import java.util.Set;

public class BetweenClause extends WhereElement {
    //private attributes
    private FieldElement mField = null;
    private String mBound1 = null;
    private String mBound2 = null;

    //constructor
    public BetweenClause(FieldElement field, String bound1, String bound2) {
        // Bound strings are appended verbatim, e.g. bounds "1" and "10" on field f render "f
        // BETWEEN 1 AND 10".
        setField(field);
        setBound1(bound1);
        setBound2(bound2);
    }

    // Constructor which takes bind objects
    public BetweenClause(FieldElement field, BindVariable bound1, BindVariable bound2) {
        setField(field);

        // The two "?" placeholders and the bind variables are in the same order, so bound1 binds
        // to the lower limit and bound2 to the upper.
        setBound1("?");
        setBound2("?");
        addBindVariable(bound1);
        addBindVariable(bound2);
    }

    //public methods

    public boolean containsAggregator() {
        return isAggregator(mField);
    }

    /**
     * @see WhereElement#getTableConnections()
     */
    public Set getTableConnections() {
        // A range test touches one table, so there is nothing to connect; returning an empty set,
        // not null, lets callers such as AndCombiner addAll it without a check.
        return new HashSet();
    }

    public Set getTableSet() {
        if (getField() == null) return null;

        HashSet tableSet = new HashSet();
        tableSet.add(getField().getTable());

        return tableSet;
    }

    public String getElementStringAlias() {
        if (getField() == null) return null;

        return new StringBuffer()
                .append(getField().getAlias())
                .append(" BETWEEN ")
                .append(getBound1())
                .append(" AND ")
                .append(getBound2())
                .append("")
                .toString()
                ;
    }

    public String getElementString() {
        if (getField() == null) return null;

        return new StringBuffer()
                .append(getField().getName())
                .append(" BETWEEN ")
                .append(getBound1())
                .append(" AND ")
                .append(getBound2())
                .append("")
                .toString()
                ;
    }

    //private methods
    private String getBound1() {
        return mBound1;
    }

    private void setBound1(String bound1) {
        mBound1 = bound1;
    }

    private String getBound2() {
        return mBound2;
    }

    private void setBound2(String bound2) {
        mBound2 = bound2;
    }

    private FieldElement getField() {
        return mField;
    }

    private void setField(FieldElement field) {
        mField = field;
    }

}
