/*
 * Wraps a SearchClause that is built in the constructor from the filter's match, object type and
 * search flags. Unlike the other filter elements it needs the Query at construction time, and its
 * prepareFilter does nothing.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.common.filter.SearchFilter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchClause;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

public class SearchFilterElement extends FilterElement
{
    //
    // Constructor
    //

    public SearchFilterElement(Query query, SearchFilter filter) throws SearchQuerySyntaxException
    {
        FieldElement target = null;
        // A null field name leaves target null, and the SearchClause is then built without a
        // target field.
        if (filter.getTarget().getFieldName() != null)
        {
            target = query.getFieldElement(filter.getTarget().getFieldName());
        }
        // Both field lookups run at construction, so the query must already know the target field
        // and the pk alias when this element is created.
        FieldElement pkField = query.getFieldElement(filter.getPkAlias());
        
        setWhereElement(new SearchClause(pkField, target, filter.getMatch(), filter.getObjectType(), filter.isSearchingObject(), filter.isSearchingComments(), filter.isSearchingAttachments(), filter.isFullText()));
    }
    
    
    //
    // FilterElement Functions
    //

    @Override
    protected void prepareFilter(Query query) throws SearchQuerySyntaxException
    {
        // Nothing to do; the search clause is created in the constructor
    }    
    

    //
    // Member Access
    //

    public SearchClause getSearchClause()
    {
        // In this class only the constructor sets the element, and it stores a SearchClause, which
        // this cast relies on.
        return (SearchClause) getWhereElement();
    }


}
