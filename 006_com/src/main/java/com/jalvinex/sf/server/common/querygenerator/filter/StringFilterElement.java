/*
 * Turns a StringFilter into a LIKE, equality or IN condition on the target field. CONTAINS
 * lowercases both sides for a case-insensitive match. STARTS_WITH and ENDS_WITH use LIKE with a
 * wildcard at one end and keep case as given. EQUALS and IN also match NULL when the empty string
 * is among the wanted values, and an IN with nothing selected matches no rows. Any other method
 * throws QueryException.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.InClause;
import com.jalvinex.sf.server.common.querygenerator.clause.NullClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OneEqualsZeroClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

public class StringFilterElement extends FilterElement
{
    //
    // Instance Members
    //

    private StringFilter mFilter;

    //
    // Constructor
    //

    public StringFilterElement(StringFilter filter)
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
        case StringFilter.CONTAINS:
            // Compare in lower case so the search is case insensitive
            FieldElement lField = query.addOperator("LCASE", field, query.generateUniqueFieldAlias("containsFilter"));
            String match = (String) mFilter.getMatch();
            // A null match becomes "", giving the pattern "%%". For example, "Foo" gives "%foo%".
            String lMatch ="";
            if (match != null) {
                lMatch = match.toLowerCase();
            }
            
            whereElement = new EqualityClause(lField, EqualityClause.LIKE, '%' + lMatch + '%');
            break;
        case StringFilter.STARTS_WITH:
            // Case-sensitive, unlike CONTAINS. A null match turns into "null%" through Java string
            // concatenation.
            whereElement = new EqualityClause(field, EqualityClause.LIKE, (String) mFilter.getMatch() + '%');
            break;
        case StringFilter.ENDS_WITH:
            whereElement = new EqualityClause(field, EqualityClause.LIKE, '%' + (String) mFilter.getMatch());
            break;
        case StringFilter.EQUALS:
            // Calling equals on the literal does not throw on a null match; a null match falls
            // through to plain equality.
            if("".equals(mFilter.getMatch())){
                // If the empty string was selected, then we should also find the possible null values.
                OrCombiner orCombiner = new OrCombiner();
                orCombiner.add(new EqualityClause(field, EqualityClause.EQUAL, (String) mFilter.getMatch()));
                orCombiner.add(new NullClause(field, NullClause.NULL));
                whereElement = orCombiner;
            }else{
                whereElement = new EqualityClause(field, EqualityClause.EQUAL, (String) mFilter.getMatch());
            }
            break;
      
        case StringFilter.NOT_EQUALS:
            // NOT_EQUALS gets no NULL handling; only the value itself is compared.
            whereElement = new EqualityClause(field, EqualityClause.NOT_EQUAL, (String) mFilter.getMatch());
            break;

        case StringFilter.IN:
            // A null or empty array becomes a never-true clause instead of an empty IN list.
            if(mFilter.getMatch() == null || ((String[])mFilter.getMatch()).length == 0){
                // Nothing selected
                whereElement = new OneEqualsZeroClause();
            }else{
                boolean addNullClause = false;
                String[] fieldValues = (String[]) mFilter.getMatch();
                // The scan stops at the first empty string. The IN list below still contains the
                // empty string itself, with NULL ORed alongside it.
                for(String value : fieldValues){
                    if("".equals(value)){
                        addNullClause=true;
                        break;
                    }
                }
                if(addNullClause){
                    // If the empty string was selected, then we should also find the possible null values.
                    OrCombiner orCombiner = new OrCombiner();
                    orCombiner.add(new InClause(field, (String[]) mFilter.getMatch()));
                    orCombiner.add(new NullClause(field, NullClause.NULL));
                    whereElement = orCombiner;
                }else{
                    whereElement = new InClause(field, (String[]) mFilter.getMatch());
                }
            }
            break;
        default:
            throw new QueryException("An unknown filter method was used: {0}", new Object[] {"StringFilter"});
        }

        // Every branch that does not throw has assigned whereElement by this point.
        setWhereElement(whereElement);
    }
}
