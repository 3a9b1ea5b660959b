/*
 * Maps each NumericFilter method onto a BETWEEN, comparison or IN clause on the target field,
 * passing the bounds as their toString() text. Which bound is read depends on the method. LESS and
 * LESS_EQUAL read the upper bound; GREATER, GREATER_EQUAL, EQUAL and NOT_EQUAL read the lower;
 * BETWEEN reads both; IN reads the in-array. An unknown method throws QueryException carrying its
 * numeric code.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.clause.BetweenClause;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.InClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

public class NumericFilterElement extends FilterElement
{
    //
    // Instance Members
    //

    private NumericFilter mFilter;

    //
    // Constructor
    //

    public NumericFilterElement(NumericFilter filter)
    {
        mFilter = filter;        
    }


    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query)
    {
        FieldElement field = query.getFieldElement(mFilter.getTarget().getFieldName());

        WhereElement whereElement;

        int method = mFilter.getMethod();
        switch (method)
        {
        case NumericFilter.BETWEEN:
            // For example, bounds 5 and 10 give BetweenClause(field, "5", "10"). A null bound
            // throws NullPointerException from toString().
            whereElement = new BetweenClause(field, mFilter.getLowerBound().toString(), mFilter.getUpperBound().toString());
            break;
        case NumericFilter.NOT_EQUAL:
            // The single-value methods EQUAL and NOT_EQUAL both take their value from the lower
            // bound, so callers must put it there.
            whereElement = new EqualityClause(field, EqualityClause.NOT_EQUAL, mFilter.getLowerBound().toString());
            break;
        case NumericFilter.LESS:
            // The strict and inclusive "less" methods read the upper bound, not the lower.
            whereElement = new EqualityClause(field, EqualityClause.LESS, mFilter.getUpperBound().toString());
            break;
        case NumericFilter.GREATER:
            whereElement = new EqualityClause(field, EqualityClause.GREATER, mFilter.getLowerBound().toString());
            break;
        case NumericFilter.LESS_EQUAL:
            whereElement = new EqualityClause(field, EqualityClause.LESS_EQUAL, mFilter.getUpperBound().toString());
            break;
        case NumericFilter.GREATER_EQUAL:
            whereElement = new EqualityClause(field, EqualityClause.GREATER_EQUAL, mFilter.getLowerBound().toString());
            break;
        case NumericFilter.EQUAL:
            whereElement = new EqualityClause(field, EqualityClause.EQUAL, mFilter.getLowerBound().toString());
            break;

        case NumericFilter.IN:
            // The in-array is passed to InClause as it is, with no check for null or empty here.
            whereElement = new InClause(field, mFilter.getInArray());
            break;

        default:
            throw new QueryException("An unknown filter method was used: {0}", new Object[] {new Integer(method)});
        }
            

        setWhereElement(whereElement);

    }
}
