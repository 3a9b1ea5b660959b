/*
 * Turns a DateFilter into a BETWEEN or comparison clause on one field. In each of the four methods
 * the branch depends on the field's type. DATE fields receive the Date values through uniquely
 * named bind variables registered on the query. Other fields receive the bound's epoch
 * milliseconds as a literal string. The clause is prepared at once with validation off and then
 * stored through setWhereElement.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.FieldTypes;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.clause.BetweenClause;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

/**
 * Builds date comparisons for the DateFilter methods. AFTER and ON read only the lower bound, BEFORE
 * only the upper, and BETWEEN reads both; the unused bound may be null.
 */
public class DateFilterElement extends FilterElement
{
    //
    // Instance Members
    //

    private DateFilter mFilter;

    //
    // Constructor
    //

    public DateFilterElement(DateFilter filter)
    {
        mFilter = filter;        
    }


    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query) throws SearchQuerySyntaxException
    {
        FieldElement field = query.getFieldElement(mFilter.getTarget().getFieldName());

        WhereElement whereElement;
        int method = mFilter.getMethod();
        switch (method)
        {
        case DateFilter.BETWEEN:
            // Date fields get the dates as bind variables. Other fields are compared with the
            // milliseconds as a string, e.g. one second after the epoch gives "1000".
            if (field.getType() == FieldTypes.DATE) {
                // Values are later set by the name the query assigned (getName()), not by the
                // prefix passed here.
                BindVariable lowerVar = query.addUniqueBindVariable("filterLowerBound");
                BindVariable upperVar = query.addUniqueBindVariable("filterUpperBound");
                whereElement = new BetweenClause(field, lowerVar, upperVar);
                query.setBindVariableValue(lowerVar.getName(), mFilter.getLowerBound());
                query.setBindVariableValue(upperVar.getName(), mFilter.getUpperBound());
            } else {
                // getTime() needs both bounds to be non-null on this path, otherwise
                // NullPointerException. For example, bounds 0 and 86400000 ms give the strings "0"
                // and "86400000".
                whereElement = new BetweenClause(field, String.valueOf(mFilter.getLowerBound().getTime()), String.valueOf(mFilter.getUpperBound().getTime()));
            }
            break;
        // AFTER is inclusive (greater or equal) and reads only the lower bound.
        case DateFilter.AFTER:
            if (field.getType() == FieldTypes.DATE) {
                BindVariable lowerVar = query.addUniqueBindVariable("filterLowerBound");
                whereElement = new EqualityClause(field, EqualityClause.GREATER_EQUAL, lowerVar);
                query.setBindVariableValue(lowerVar.getName(), mFilter.getLowerBound());
            } else {
                whereElement = new EqualityClause(field, EqualityClause.GREATER_EQUAL, String.valueOf(mFilter.getLowerBound().getTime()));
            }
            break;
        // BEFORE is inclusive (less or equal) and reads only the upper bound.
        case DateFilter.BEFORE:
            if (field.getType() == FieldTypes.DATE) {
                BindVariable upperVar = query.addUniqueBindVariable("filterUpperBound");
                whereElement = new EqualityClause(field, EqualityClause.LESS_EQUAL, upperVar);
                query.setBindVariableValue(upperVar.getName(), mFilter.getUpperBound());
            } else {
                whereElement = new EqualityClause(field, EqualityClause.LESS_EQUAL, String.valueOf(mFilter.getUpperBound().getTime()));
            }
            break;
        // ON tests plain equality with the lower bound's value, not a whole-day range, so only
        // that exact value matches.
        case DateFilter.ON:
            if (field.getType() == FieldTypes.DATE) {
                BindVariable lowerVar = query.addUniqueBindVariable("filterLowerBound");
                whereElement = new EqualityClause(field, EqualityClause.EQUAL, lowerVar);
                query.setBindVariableValue(lowerVar.getName(), mFilter.getLowerBound());
            } else {
                whereElement = new EqualityClause(field, EqualityClause.EQUAL, String.valueOf(mFilter.getLowerBound().getTime()));
            }
            break;

        default:
            // Unlike the string and boolean elements, the message carries the numeric method code.
            throw new QueryException("An unknown filter method was used: {0}", new Object[] {new Integer(method)});
        }
            

        // Prepare nested where element
        whereElement.prepare(query, false);

        setWhereElement(whereElement);

    }
}
