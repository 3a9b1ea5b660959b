package com.jalvinex.sf.server.common.querygenerator.element;

import java.util.HashSet;
import java.util.Set;

/**
 * A SQLConstant is a field element that the user cannot modify that will be dumped straight into a SQL Query such as
 * command to retrieve the current timestamp or 1.
 * <pre>Usage:
 *   SQLConstant timeStamp = new SQLConstant("CURRENT_TIMESTAMP()");</pre>
 */

public class SQLConstant extends FieldElement {

    /**
     * One shared, mutable set is returned by every constant. Adding to it would change the table
     * set of all constants.
     */
    private static final Set smEmptySet = new HashSet();
    private String mConstantValue;

    /**
     * Constructor for SQLConstant
     *
     * @param constantValue the SQL text of the constant
     */
    public SQLConstant(final String constantValue) {
        mConstantValue = constantValue;
    }

    public TableElement getTable() {
        return null;
    }

    public Set getTableSet() {
        return smEmptySet;
    }

    /**
     * Name, alias and long name are all the raw text, so no "AS" is ever rendered.
     */
    public String getName() {
        return mConstantValue;
    }

    public String getAlias() {
        return mConstantValue;
    }

    public String getLongName() {
        return mConstantValue;
    }
}
