package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A class representing a field in a SQL statement, along with an operation being performed on it. We allow an operation to
 * be performed on a constant value (such as the number 2), as well. In this case, we leave the field parameter blank.
 * Note as well that there is a method to get the alias which is part of the field element which defined this (super
 * aliases) and a method to get the alias which is the alias of the field parameter (field aliases).
 */
public class QueryOperation extends FieldElement implements BindVariableContainer {
    private FieldOperator mOperator;
    private FieldElement mField;

    /**
     * Constructor from FieldElement
     *
     * @param field the base field.
     * @param operator the operator to apply on the field
     */
    public QueryOperation(final FieldElement field, final FieldOperator operator) {
        this(field, operator, null);
    }

    /**
     * Constructor from FieldElement
     *
     * @param field the base field.
     * @param operator the operator to apply on the field
     * @param alias the alias for this new element
     */
    public QueryOperation(final FieldElement field, final FieldOperator operator, final String alias) {
        mField = field;
        mOperator = operator;
        setAlias(alias);
    }

    /**
     * Constructor for only an operator.
     *
     * @param operator the operator.
     * @param alias the alias for this new element
     */
    public QueryOperation(final FieldOperator operator, final String alias) {
        this(null, operator, alias);
    }


    /**
     * Uses this element's own alias first, then the field's. When neither is set this returns
     * null, and getLongName then ends in "AS null".
     */
    public String getAlias() {
        if (super.getAlias() != null) {
            return super.getAlias();
        } else if (mField != null) {
            return mField.getAlias();
        } else {
            return null;
        }
    }

    public String getFieldAlias() {
        if (mField != null) {
            return mField.getAlias();
        } else {
            return null;
        }
    }

    /**
     * Without a field, the operator renders on its own, as for a constant.
     */
    public String getName() {
        if (mField != null) {
            return mOperator.getOperatorString(mField.getName());
        } else {
            return mOperator.getOperatorString();
        }
    }

    public String getLongName() {
        return getName() + " AS " + getAlias();
    }

    public TableElement getTable() {
        if (mField != null) {
            return mField.getTable();
        }

        return null;
    }

    public Set getTableSet() {
        Set tables = new HashSet();
        if (mField != null) {
            tables.addAll(mField.getTableSet());
        }
        tables.addAll(mOperator.getTableSet());
        return tables;
    }

    /**
     * Nested derived operations are followed down to a QueryField or FieldCombiner. Any other
     * field, including a missing one, throws SfSystemException.
     */
    public int getType() {
        // an output type of -1 means the type is taken from the field
        if (mOperator.getOutputType() == -1) {
            return deriveType(getField());
        }
        return mOperator.getOutputType();
    }

    public boolean isDerived() {
        if (mOperator.getOutputType() == -1) {
            return true;
        }
        return false;
    }

    public FieldElement getField() {
        return mField;
    }

    public FieldOperator getOperator() {
        return mOperator;
    }

    /**
     * Example: a derived operation over a derived operation over a QueryField of type 3 gives 3.
     */
    private int deriveType(final FieldElement field) {
        if (field instanceof QueryField || field instanceof FieldCombiner) {
            return field.getType();
        } else if (field instanceof QueryOperation) {
            return field.getType();
        } else {
            throw new SfSystemException();
        }
    }

    /**
     * Only this operator decides. Unlike FieldCombiner, an aggregating nested field does not make
     * this element an aggregator.
     */
    public boolean isAggregator() {
        return mOperator instanceof FieldAggregation;
    }

    /**
     * Variables added here go to the operator, not to the field.
     */
    public void addBindVariable(final BindVariable bindVariable) {
        mOperator.addBindVariable(bindVariable);
    }

    /**
     * The field's variables come before the operator's, in a new list built on every call.
     */
    public Collection getBindVariables() {
        Collection bindVars = new ArrayList();
        if (mField instanceof BindVariableContainer) {
            final BindVariableContainer container = (BindVariableContainer) mField;
            final Collection fieldBindVars = container.getBindVariables();
            if (fieldBindVars != null && fieldBindVars.size() > 0) {
                bindVars.addAll(fieldBindVars);
            }
        }

        if (mOperator != null && mOperator.getBindVariables() != null) {
            bindVars.addAll(mOperator.getBindVariables());
        }
        return bindVars;
    }

    public void addAllBindVariables(final Collection bindVariables) {
        mOperator.addAllBindVariables(bindVariables);
    }
}
