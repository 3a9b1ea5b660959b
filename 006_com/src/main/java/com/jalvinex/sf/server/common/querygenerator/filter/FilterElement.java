/*
 * Base for filter conditions. A subclass builds a concrete WhereElement, usually in prepareFilter,
 * and stores it with setWhereElement. This class forwards the element string, alias, table set and
 * table connections to that stored element. prepare runs the base preparation, then prepareFilter,
 * then prepares the stored element, and skips all three when isPrepared() already reports true.
 */
package com.jalvinex.sf.server.common.querygenerator.filter;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.util.Set;

public abstract class FilterElement extends WhereElement
{
    private WhereElement mWhereElement;

    /**
     * Package-private, so only filter elements in this package can replace the stored condition.
     */
    void setWhereElement(WhereElement whereElement)
    {
        mWhereElement = whereElement;
    }

    WhereElement getWhereElement()
    {
        return mWhereElement;
    }

    @Override
    public String getElementString()
    {
        // Like the other forwarders except containsAggregator, this throws NullPointerException if
        // no element has been set yet.
        return mWhereElement.getElementString();
    }

    @Override
    public String getElementStringAlias()
    {
        return mWhereElement.getElementStringAlias();
    }

    @Override
    public Set getTableSet()
    {
        return mWhereElement.getTableSet();
    }

    @Override
    public Set getTableConnections()
    {
        return mWhereElement.getTableConnections();
    }

    @Override
    public boolean containsAggregator()
    {
        // The null check lets callers ask about aggregators before prepare has built the element.
        if (mWhereElement == null) {
            return false;
        }
        else {
            return mWhereElement.containsAggregator();
        }
    }

    @Override
    public void prepare(Query query, boolean validateSearchQuerySyntax) throws SearchQuerySyntaxException
    {
        if (!isPrepared())
        {
            super.prepare(query, validateSearchQuerySyntax);
            // prepareFilter must store an element before the next line prepares it; if none is
            // set, that call throws NullPointerException.
            prepareFilter(query);
            mWhereElement.prepare(query, validateSearchQuerySyntax);
        }
    }

    /**
     * Implementations must leave an element set through setWhereElement, either here or earlier,
     * as SearchFilterElement does in its constructor.
     */
    protected abstract void prepareFilter(Query query) throws SearchQuerySyntaxException;
}
