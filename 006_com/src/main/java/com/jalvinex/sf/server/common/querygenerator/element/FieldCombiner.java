package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Allows combining (ie. multiplying or adding) fields together.
 */
public class FieldCombiner extends FieldElement implements BindVariableContainer {

    /**
     * Adds all the given fields together
     */
    public static final String ADD = "+";

    /**
     * Multiplies all the given fields together
     */
    public static final String MULTIPLY = "*";

    /**
     * Subtracts all the given fields from each other
     */
    public static final String SUBTRACT = "-";

    private Object[] mArguments;
    private String mOperator = null;

    private Collection mBindVariables = new ArrayList();

    /**
     * Constructs a new field combiner object.
     *
     * @param operator One of FieldCombiner.ADD, FieldCombiner.MULTIPLY or FieldCombiner.SUBTRACT
     * @param args The arguments: field elements, field operators, integers, longs or numeric strings.
     * @param alias The alias of the combined field.
     *
     * @see FieldElement
     */
    public FieldCombiner(final String operator, final Object[] args, final String alias) {
        // Stays NUMBER when args is empty, because the loop below never runs.
        int type = NUMBER;

        // A null operator throws NullPointerException here, before the type check.
        if (!operator.equals(ADD) && !operator.equals(MULTIPLY) && !operator.equals(SUBTRACT)) {
            throw new QueryException("Invalid field combiner: {0}", new Object[]{operator});
        }

        // derive the type
        for (int i = 0; i < args.length; i++) {
            int thisType = NUMBER;
            Object op = args[i];

            if (op instanceof FieldOperator) {
                thisType = ((FieldOperator) op).getOutputType();
            } else if (op instanceof FieldElement) {
                thisType = ((FieldElement) op).getType();
            } else if (op instanceof Integer) {
                thisType = INTEGER;
            } else if (op instanceof Long) {
                thisType = INTEGER;
            } else if (!op.toString().matches("^[0-9]+\\.?[0-9]*$")) {
                throw new QueryException("Cannot use non-numbers in field combiners");
            }

            // the first argument of type NUMBER or FLOAT decides the result type,
            // otherwise the type of the last argument is used
            if (thisType == NUMBER || thisType == FLOAT) {
                type = thisType;
                break;
            } else {
                type = thisType;
            }
        }
        setType(type);

        // The array is stored by reference, so later changes to its elements show up in getName.
        mArguments = args;
        mOperator = operator;

        // Bind variables of nested arguments are collected only here, in argument order. Variables
        // added to an argument after construction are not seen.
        for (int i = 0; i < mArguments.length; i++) {
            Object field = mArguments[i];
            if (field instanceof BindVariableContainer) {
                BindVariableContainer queryOp = (BindVariableContainer) field;
                Collection bindVars = queryOp.getBindVariables();
                for (Iterator iterator = bindVars.iterator(); iterator.hasNext();) {
                    BindVariable bindVar = (BindVariable) iterator.next();
                    addBindVariable(bindVar);
                }
            }
        }
        setAlias(alias);
    }

    /**
     * Example: ADD with fields a.x and b.y and the Integer 2 gives "(a.x + b.y + 2)". When the
     * type is NUMBER, non-field arguments must be Numbers, so a numeric String throws here.
     */
    public String getName() {
        StringBuffer name = new StringBuffer("(");
        for (int i = 0; i < mArguments.length; i++) {
            Object op = mArguments[i];
            if (op instanceof FieldElement) {
                name.append(((FieldElement) op).getName());
            } else if (getType() == NUMBER) {
                if (op instanceof Number) {
                    name.append(op.toString());
                } else {
                    throw new QueryException("Invalid field combiner: {0}");
                }
            } else if (getType() == BOOLEAN) {
                if (op instanceof Boolean) {
                    name.append(op.toString());
                    name.append(op.toString());
                } else {
                    throw new QueryException("Invalid field combiner: {0}");
                }
            } else {
                name.append(op.toString());
            }

            // The operator goes only between arguments, never after the last one.
            if (i + 1 < mArguments.length) {
                //not last iteration
                name.append(" " + mOperator + " ");
            }
        }
        name.append(")");
        return name.toString();
    }

    /**
     * Only field arguments contribute tables. Constants add none, so an empty argument list gives
     * an empty set.
     */
    public Set getTableSet() {
        Set tables = new HashSet();
        for (int i = 0; i < mArguments.length; i++) {
            Object op = mArguments[i];
            if (op instanceof FieldElement) {
                tables.addAll(((FieldElement) op).getTableSet());
            }
        }
        return tables;
    }

    public TableElement getTable() {
        return null;
    }

    /**
     * True as soon as any field argument aggregates.
     */
    public boolean isAggregator() {
        for (int i = 0; i < mArguments.length; i++) {
            Object op = mArguments[i];
            if (op instanceof FieldElement) {
                if (((FieldElement) op).isAggregator()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addBindVariable(final BindVariable bindVariable) {
        mBindVariables.add(bindVariable);
    }

    public Collection getBindVariables() {
        return mBindVariables;
    }

    public void addAllBindVariables(final Collection bindVariables) {
        mBindVariables.addAll(bindVariables);
    }
}
