package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.MetaDataContainer;
import com.jalvinex.sf.server.common.querygenerator.Preparable;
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
 * The Where class contains a collection of WhereElements     
 */
public class WhereClause implements QueryClause, Preparable, MetaDataContainer {

    // a collection of all where elements
    private Set mWhereSet = new LinkedHashSet();
    // a collection of all aggregate where elements
    private Set mAggregateElements = new HashSet();
    /**
     * Set once the first prepare call starts, even on an additional validation pass or with no
     * elements. Any later prepare call then does nothing.
     */
    private boolean mIsPrepared = false;
    // list of meta data results from the others
    private List mMetaData = new ArrayList();
    // true if any of the where elements in this clause is degenerate
    private boolean mDegenerate = false;
    // true if this criteria has search criteria that has been truncated
    private boolean mIsTruncated = false; 

    /**
     * @return     Set   the set of where elements.
     */
    public Set getWhereSet() {
        // The live set is returned, so changes made through it change the generated clause.
        return mWhereSet;
    }

    /**
     * Merges the where elements of the other where into this where class.
     * @param    otherWhere The other where elements.
     * @return   boolean True if the other where elements were merged
     *                   successfully.
     */
    public boolean merge(WhereClause otherWhere) {                                                                    
        // The add call comes first in the expression so every element is offered, even after one
        // has already been added. The result is true if at least one element was new.
        boolean added = false;
        for (Iterator iter = otherWhere.getWhereSet().iterator(); iter.hasNext();) {
            WhereElement whereElement = (WhereElement) iter.next();
            added = add(whereElement) || added;
        }
        return added;
    }

    /**
     * Adds a where element to the collection.
     * @param    where where elements.
     * @return   boolean True if the where elements were added
     *                   successfully.
     */
    public boolean add(WhereElement where) {
        // check whether this where element already exists
        for (Iterator iter = mWhereSet.iterator(); iter.hasNext();) {
            WhereElement whereElement = (WhereElement) iter.next();
            // Duplicates are found with equals on each existing element, so an element equal to
            // one already present is never added twice.
            if (whereElement.equals(where))
                // don't add duplicates
                return false;
        }
        return mWhereSet.add(where);
    }

    /**
     * @return Set   The set of tables referenced by the where elements in the where.
     */
    public Set getTableSet() {
        HashSet tableSet = new HashSet();
        for (Iterator iter = mWhereSet.iterator(); iter.hasNext();) {
            WhereElement whereElement = (WhereElement) iter.next();
            Set whereTableSet = whereElement.getTableSet();
            if (whereTableSet != null && whereTableSet.size() > 0)
                tableSet.addAll(whereTableSet);
        }
        return tableSet;
    }
    
    /**
     * @return the where clause portion of the query
     */
    public String getClauseString() {
        return getClauseString(false);
    }

    /**
     * Returns the query string representation of the where elements.
     * @param    startWithAnd  should an "AND" start this clause
     * @return   String The query string representation of the where elements.
     */
    public String getClauseString(boolean startWithAnd) {
        // An empty clause yields an empty string rather than a bare WHERE.
        if (mWhereSet == null || mWhereSet.size() == 0)
            return "";

        StringBuffer queryString = new StringBuffer("WHERE\n");
        // With startWithAnd, the first emitted element is also preceded by AND. Every element
        // after the first emitted one always is.
        String combiner = startWithAnd ? " AND " : "";
        int whereCount = 0;

        // join all the  WhereElements together
        for (Iterator iter = mWhereSet.iterator(); iter.hasNext();) {
            WhereElement nextWhere = (WhereElement) iter.next();
            // The degenerate flag is raised only here, while the string is built, and is never
            // cleared. isDegenerate therefore reflects the elements only after this method has
            // run.
            if (nextWhere.isDegenerate())
                setDegenerate(true);
            // Elements whose string is null are skipped and do not switch the combiner, so the
            // next emitted element still gets the initial prefix.
            if (nextWhere.getElementString() != null) {
                queryString.append("       ").append(combiner).append(
                        nextWhere.getElementString()).append("\n");
                combiner = " AND ";
                whereCount++;
            }
        }

        // If every element was skipped, the WHERE header is dropped too.
        return whereCount > 0 ? queryString.toString() : "";
    }

    /**
     * Prepares the where elements of this clause.
     * @param    query the query being built
     */
    public void prepare(Query query) throws SearchQuerySyntaxException {
        // pass false as the default value for the additionalValidation parameter - this means that this prepare can add bind variables.
        prepare(query, false);
    }

    /**
     * Prepares the where elements of this clause, moving aggregate elements
     * out of the where set.
     * @param    query the query being built
     * @param    additionalValidation true if this is an additional validation pass
     */
    public void prepare(Query query, boolean additionalValidation) throws SearchQuerySyntaxException {
        if (isPrepared())
            return;
        mIsPrepared = true;
        if (mWhereSet == null)
            return;

        // get any aggregator fields
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            // The first pass prepares only LeftJoinClause elements. Their meta data is collected
            // ahead of all others and, with the base prepare, their bind variables reach the query
            // first.
            WhereElement whereElement = (WhereElement) iterator.next();
            // get any links and put them first (source)
            if (whereElement instanceof LeftJoinClause) {
                whereElement.prepare(query, additionalValidation);
                addMetaData(whereElement.getMetaData());
                if (whereElement.containsAggregator()) {
                    // Aggregate elements are moved out of the where set through the iterator. They
                    // then no longer appear in the clause string, table set or table connections,
                    // and are reachable only through getAggregateElements.
                    mAggregateElements.add(whereElement);
                    // remove element
                    iterator.remove();
                }
            }
        }

        // The second pass covers every remaining element; left joins are skipped because the first
        // pass already prepared them.
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            WhereElement whereElement = (WhereElement) iterator.next();
            // already prepared LeftJOins
            if (whereElement instanceof LeftJoinClause)
                continue;
            whereElement.prepare(query, additionalValidation);
            addMetaData(whereElement.getMetaData());
            // Truncation only ever raises the flag and never clears it.
            if (whereElement.isTruncated())
                setIsTruncated(true);
            if (whereElement.containsAggregator()) {
                mAggregateElements.add(whereElement);
                // remove element
                iterator.remove();
            }

        }

    }

    /**
     * @return boolean True if this clause has been prepared
     */
    public boolean isPrepared() {
        return mIsPrepared;
    }

    public Set getAggregateElements() {
        return mAggregateElements;
    }


    /* (non-Javadoc)
     * @see com.jalvinex.sf.server.common.querygenerator.MetaDataContainer#getMetaData()
     */
    public ResultMetaData[] getMetaData() {
        // Returns a new array in the order the meta data was collected, empty rather than null
        // when nothing was collected.
        return (ResultMetaData[]) mMetaData.toArray(new ResultMetaData[0]);
    }

    /**
     * Adds meta to existing set
     * @param metaData
     */
    private void addMetaData(ResultMetaData[] metaData) {
        if (metaData != null && metaData.length > 0) {
            mMetaData.addAll(Arrays.asList(metaData));
        }
    }

    /**
     * @return Set of Connections. 
     */
    public Set getTableConnections() {
        Set tableConnections = new HashSet();
        for (Iterator iterator = mWhereSet.iterator(); iterator.hasNext();) {
            WhereElement whereElement = (WhereElement) iterator.next();
            tableConnections.addAll(whereElement.getTableConnections());
        }
        return tableConnections;
    }
    
    /**
     * 
     * @return boolean True if this where clause represents a degenerate query
     */
    public boolean isDegenerate() {
        return mDegenerate;
    }        
    
    /**
     * 
     * @param    degenerate true if this where clause represents a degenerate query
     */
    protected void setDegenerate(boolean degenerate) {
        mDegenerate = degenerate;
    }
    
    /**
     * 
     * @param    isTruncated true if criteria is truncated
     */
    public void setIsTruncated(boolean isTruncated) {
        mIsTruncated = isTruncated;
    }
    
    /**
     * 
     * @return boolean true if criteria is truncated
     */
    public boolean isTruncated() {
        return mIsTruncated;
    }


}
