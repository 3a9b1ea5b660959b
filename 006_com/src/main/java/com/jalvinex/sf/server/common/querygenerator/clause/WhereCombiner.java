package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.ResultMetaData;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Common implementation for combining where clauses.
 */
public abstract class WhereCombiner extends WhereElement {
    /**
     * Insertion ordered, so the combined string keeps the order in which elements were added.
     */
    private Set mWhereSet = new LinkedHashSet();
    private List mResultMetaData = new ArrayList();

    /**
     * Adds each of the given where elements.
     * @param whereArray
     */
    void setWhereArray(WhereElement[] whereArray) {
        // whereArray must not be null. Repeated entries are dropped by the set.
        for (int i = 0; i < whereArray.length; i++) {
            WhereElement whereElement = whereArray[i];
            add(whereElement);
        }
    }

    /**
     * Add a where element.
     * @param whereElement
     * @return True if the element was successfully added.
     */
    public boolean add(WhereElement whereElement) {
        // Relies on the set's equals and hashCode: an element equal to one already present is not
        // added, and false is returned.
        return mWhereSet.add(whereElement);
    }

    /**
     * @return Set of WhereElements
     */
    public Set getWhereSet() {
        return mWhereSet;
    }

    /**
     * Replaces the set of where elements.
     * @param whereSet
     */
    protected void setWhereSet(Set whereSet) {
        mWhereSet = whereSet;
    }

    /**
     * @return Set of table names.
     */
    public Set getTableSet() {
        HashSet tableSet = new HashSet();
        for (Iterator iter = getWhereSet().iterator(); iter.hasNext();) {
            WhereElement element = (WhereElement) iter.next();
            if (element != null && element.getTableSet() != null && element.getTableSet().size() > 0)
                tableSet.addAll(element.getTableSet());

        }
        return tableSet;
    }

    /**
     * @see com.jalvinex.sf.server.common.querygenerator.clause.WhereElement#getElementStringAlias()
     */
    public String getElementStringAlias() {
        // Children are wrapped in parentheses and joined by getCombinerString, which is appended
        // as is and so must carry its own spacing. For example, children a and b with " OR " give
        // "(a OR b)". An empty set gives "()".
        StringBuffer combinedString = new StringBuffer("(");
        for (Iterator iter = getWhereSet().iterator(); iter.hasNext();) {
            WhereElement element = (WhereElement) iter.next();
            if (element != null)
                combinedString.append(element.getElementStringAlias());
            if (iter.hasNext())
                combinedString.append(getCombinerString());
        }
        combinedString.append(")");
        return combinedString.toString();
    }

    /**
     * @see com.jalvinex.sf.server.common.querygenerator.clause.WhereElement#getElementString()
     */
    public String getElementString() {
        // Same layout as the alias form, built from each child's getElementString.
        StringBuffer combinedString = new StringBuffer("(");
        for (Iterator iter = getWhereSet().iterator(); iter.hasNext();) {
            WhereElement element = (WhereElement) iter.next();
            if (element != null)
                combinedString.append(element.getElementString());
            if (iter.hasNext())
                combinedString.append(getCombinerString());
        }
        combinedString.append(")");
        return combinedString.toString();
    }

    /**
     * @see com.jalvinex.sf.server.common.querygenerator.clause.WhereElement#containsAggregator()
     */
    public boolean containsAggregator() {
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            WhereElement element = (WhereElement) iterator.next();
            if (element.containsAggregator())
                return true;
        }
        return false;
    }

    /**
     * Prepares each where element and collects its degenerate state, meta data and truncation.
     * @param    query
     * @param    additionalValidation
     */
    public void prepare(Query query, boolean additionalValidation) throws SearchQuerySyntaxException {
        // Overrides the base prepare: this combiner's own prepared flag is never set, and its bind
        // variables are not passed to the query here. Each child's prepare handles that for
        // itself.
        WhereElement whereElement = null;
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            whereElement = (WhereElement) iterator.next();
            if (whereElement != null) {
                whereElement.prepare(query, additionalValidation);
                // A single child passes its degenerate state on as is, false included. With
                // several children, any degenerate child makes the combiner degenerate, and
                // nothing here clears it.
                if (mWhereSet.size() == 1)
                    setDegenerate(whereElement.isDegenerate());
                else
                    checkDegenerate(whereElement);
                // Meta data is appended on every call, so preparing twice lists a child's meta
                // data twice unless the child returns none.
                addMetaData(whereElement.getMetaData());
                if (whereElement.isTruncated())
                    setIsTruncated(true);
            }
        }
    }

    /**
     * Collects the bind variables of each where element.
     * @param    query
     * @param    validateSearchQueryString
     */
    public void prepareElement(Query query, boolean validateSearchQueryString) {
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            WhereElement whereElement = (WhereElement) iterator.next();
            if (whereElement != null) {
                // Each call appends the children's bind variables to this element's list, so
                // repeated calls keep duplicates.
                addAllBindVariables(whereElement.getBindVariables());
            }
        }
    }

    public boolean isEmpty() {
        return mWhereSet.size() == 0;
    }

    /**
     * @return String for combiner that joins each where element together.
     */
    public abstract String getCombinerString();

    public ResultMetaData[] getMetaData() {
        // Returns a new array in collection order, empty rather than null when nothing was added.
        return (ResultMetaData[]) mResultMetaData.toArray(new ResultMetaData[0]);
    }

    /**
     * Adds meta to existing set
     * @param metaData
     */
    protected void addMetaData(ResultMetaData[] metaData) {
        if (metaData != null && metaData.length > 0) {
            mResultMetaData.addAll(Arrays.asList(metaData));
        }
    }

    /**
     * Checks the degenerate flag for the where element.  If degenerate is true, the class's degenerate internal flag is set to true.
     * @param whereElement
     */
    protected void checkDegenerate(WhereElement whereElement) {
        if (whereElement.isDegenerate()) {
            setDegenerate(true);
        }
    }
}
