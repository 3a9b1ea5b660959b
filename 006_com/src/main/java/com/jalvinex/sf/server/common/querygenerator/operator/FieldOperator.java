package com.jalvinex.sf.server.common.querygenerator.operator;

import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.FieldTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * An operation on a database field that can be used inside
 * of an SQL expression.
 */
public abstract class FieldOperator implements BindVariableContainer {

    /**
     * Output type starts at NUMBER and input type at UNDEFINED until a subclass or caller sets
     * them.
     */
    private int mOutputType = FieldTypes.NUMBER;
    private int mInputType = FieldTypes.UNDEFINED;

    private String mOperatorStart = null;
    private String mOperatorEnd = null;
    private Collection mBindVariables;

    public FieldOperator() {
        mBindVariables = new ArrayList();
    }
    
    /**
     * Add a {@link BindVariable} to this condition.
     * @param bindVar the bind variable to add.
     */
    public void addBindVariable(BindVariable bindVar) {
        mBindVariables.add(bindVar);
    }

    /**
     * Returns the {@link BindVariable}s for this condition.
     * @return the bind variables.
     */
    public Collection getBindVariables() {
        // Returns the live collection, not a copy, so changes made by callers show up in this
        // operator.
        return mBindVariables;
    }

    /**
     * Adds a list of bind variables to the set of bind variables for this element.
     * @param bindVariables the list of bind variables.
     */
    public void addAllBindVariables(Collection bindVariables) {
        mBindVariables.addAll(bindVariables);
    }

    protected void setOperatorStart(String start) {
        mOperatorStart = start;
    }

    protected String getOperatorStart() {
        return mOperatorStart;
    }

    protected void setOperatorEnd(String end) {
        mOperatorEnd = end;
    }

    protected String getOperatorEnd() {
        return mOperatorEnd;
    }
    
    public void setOutputType(int type) {
        mOutputType = type;
    }
    
    public int getOutputType() {
        return mOutputType;
    }
    
    public void setInputType(int type) {
        mInputType = type;
    }
    
    public  int getInputType() {
        return mInputType;
    }

    public abstract String getOperatorString();
    
    /**
     * Plain concatenation of start, var and end. For example, "SUM(" + "price" + ")" gives
     * SUM(price). A null part renders as "null".
     */
    public String getOperatorString(String varString) {
        return getOperatorStart() + varString + getOperatorEnd();
    }
    
    /**
     * toString is the rendered SQL fragment, so logging an operator shows its SQL.
     */
    public String toString() {
        return getOperatorString();
    }

    public boolean isAggregation() {
        return false;
    }
    
    /**
     * Subclasses return the tables their arguments reference; aggregations return an empty set.
     */
    public abstract Set getTableSet();
}
