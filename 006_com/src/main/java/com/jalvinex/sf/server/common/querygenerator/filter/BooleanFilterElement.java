/*
 * Compares a field with one of two boolean strings from QueryConstants, chosen by the filter's
 * Boolean match. EQUALS is the only method it accepts.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.BooleanFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryConstants;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

public class BooleanFilterElement extends FilterElement {
    //
    // Instance Members
    //

    private BooleanFilter mFilter;

    //
    // Constructor
    //

    public BooleanFilterElement(BooleanFilter filter) {
        mFilter = filter;
    }

    //
    // FilterElement Functions
    //

    @Override
    public void prepareFilter(Query query) throws SearchQuerySyntaxException {
        FieldElement field = query.getFieldElement(mFilter.getTarget().getFieldName());
        int method = mFilter.getMethod();

        switch (method) {
            case BooleanFilter.EQUALS:
                // Unboxing the match means a null match throws NullPointerException here, before
                // any clause is built.
                boolean match = (Boolean) mFilter.getMatch();
                String matchAsString;
                // The clause compares against QueryConstants.BOOLEAN_TRUE or BOOLEAN_FALSE, never
                // against the Java boolean or its "true"/"false" text.
                if (match) {
                    matchAsString = QueryConstants.BOOLEAN_TRUE;
                } else {
                    matchAsString = QueryConstants.BOOLEAN_FALSE;
                }
                WhereElement whereElement = new EqualityClause(field, EqualityClause.EQUAL, matchAsString);
                setWhereElement(whereElement);
                break;
            default:
                // Any method other than EQUALS throws, and no where element is set.
                throw new QueryException("An unknown filter method was used: {0}", new Object[]{"BooleanFilter"});
        }

    }
}
