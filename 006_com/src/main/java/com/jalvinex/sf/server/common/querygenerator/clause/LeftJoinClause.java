/*
 * Builds the ON condition of a SQL LEFT JOIN from a source and a target field, with optional extra
 * conditions joined by AND. A clause can chain onto an earlier LeftJoinClause, so that clause's
 * joined tables become the left side, as in A LEFT JOIN (B LEFT JOIN C). getTableSet creates and
 * caches the LeftJoinTables pair, and a chained clause calls it on its source first. The join text
 * comes from the getJoinElement methods, while the plain WHERE element strings stay null.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.TableConnection;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.LeftJoinTables;
import com.jalvinex.sf.server.common.querygenerator.element.TableElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *
 * This class represents LEFT JOIN Clause .
 *
 */
// Generalized so that, for tables A, B, and C, we can say:
// A LEFT JOIN (B LEFT JOIN C...) .....
public class LeftJoinClause extends WhereElement {

    /**
     * Right-hand side of the ON equality. Its table is the left join table only when there is no
     * source join, but its tables always feed getTableConnections.
     */
    private FieldElement mSourceField;
    
    private FieldElement mTargetField;

    /**
     * Earlier join in the chain, or null. When set, its LeftJoinTables replace the source field's
     * table as the left side.
     */
    private LeftJoinClause mSourceLeftJoin;
    /**
     * Null until getTableSet runs, which assigns it. Chained clauses read it through
     * getLeftJoinTables.
     */
    private LeftJoinTables mLeftJoinTables;
     
    /**
     * Extra join conditions added through addWhere and appended after the field equality with "
     * AND ".
     */
    private AndCombiner mWhereElements  = new AndCombiner();

    public LeftJoinClause(FieldElement source, FieldElement target) {
        this(null, source, target);
    }
    
    /**
     * Both fields are checked before anything is stored, so a clause holding an aggregator field
     * is never built.
     */
    public LeftJoinClause(LeftJoinClause sourceLeftJoin, FieldElement source, FieldElement target) {
        if(isAggregator(source)){
            throw new QueryException("An field aggregator was passed in to a left join: {0}", 
                            new Object[]{source.getAlias()});
        }
        if(isAggregator(target)){
            throw new QueryException("An field aggregator was passed in to a left join: {0}", 
                            new Object[]{target.getAlias()});
        }
        mSourceField = source;
        mTargetField = target;
        mSourceLeftJoin = sourceLeftJoin;
    }
    
    public Set getTableSet() {
        // Returns null only when both fields are null. Otherwise both fields are used below.
        if( mSourceField == null && mTargetField == null ) {
            return null;
        } else {

            Set tableSet = new HashSet();

            LeftJoinTables leftJoins;
            if (mSourceLeftJoin != null){
                //non-performant way to just generate the join tables
                mSourceLeftJoin.getTableSet();
                leftJoins = new LeftJoinTables(mSourceLeftJoin.getLeftJoinTables(), mTargetField.getTable());
                // Back-reference so the table pair can reach this clause's join condition.
                leftJoins.setJoinClause(this);
            }else{
                leftJoins = new LeftJoinTables(mSourceField
                                .getTable(), mTargetField.getTable());
                leftJoins.setJoinClause(this);
            }

            mLeftJoinTables = leftJoins;
            
            tableSet.add(leftJoins);
            // add all the tables from the WhereElementList
            Set whereTableSet = mWhereElements.getTableSet();
            // The tables of the extra conditions are added as well, so the query sees every table
            // the ON text mentions.
            if(whereTableSet != null && whereTableSet.size() > 0) 
                tableSet.addAll(whereTableSet);
            return tableSet;
        }
    }

    public String getJoinElementStringAlias() {
        if( mSourceField == null || mTargetField == null ) {
            return null;
        } else {
            String appendClause = "";
            if (!mWhereElements.isEmpty()){
                appendClause = " AND "+mWhereElements.getElementStringAlias();
            }

            // Target equals source, in that order. With target alias t.id, source alias s.tid and
            // one extra condition, the result is "t.id=s.tid AND " followed by the combined alias
            // text.
            return mTargetField.getAlias() + "="
                    + mSourceField.getAlias()+appendClause;
        }
    }

    public String getJoinElementString() {
        if( mSourceField == null || mTargetField == null ) {
            return null;
        } else {
            String appendClause = "";
            if (!mWhereElements.isEmpty()){
                appendClause = " AND "+mWhereElements.getElementString();
            }
            // Same layout as the alias form but uses full field names.
            return mTargetField.getName() + "="
                    + mSourceField.getName()+appendClause;
        }
    }

    /**
     * A left join adds no text as a plain WHERE condition. Its condition is emitted through
     * getJoinElementString instead.
     */
    public String getElementStringAlias() {
        return null;
    }

    public String getElementString() {
        return null;
    }

    private LeftJoinTables getLeftJoinTables() {
        return mLeftJoinTables;
    }

    /**
     * The constructor rejects aggregator fields on both sides, so the join fields hold none.
     */
    public boolean containsAggregator() {
        return false;
    }

    /**
     * Pairs every source table with every target table. For example, source tables {A} and target
     * tables {B, C} give (A,B) and (A,C).
     */
    public Set getTableConnections() {
        Set tableConnections = new HashSet();
        Set fromSet = mSourceField.getTableSet();
        Set toSet = mTargetField.getTableSet();
        TableElement fromTable;
        TableElement toTable;
        for(Iterator fromIter = fromSet.iterator(); fromIter.hasNext();) {
            fromTable = (TableElement) fromIter.next();
            for(Iterator toIter = toSet.iterator(); toIter.hasNext();) {
                toTable = (TableElement) toIter.next();
                tableConnections.add(new TableConnection(fromTable, toTable));
            }
        }
        if (mSourceLeftJoin != null){
            // Recurses down the chain, so connections from every earlier join are included.
            tableConnections.addAll(mSourceLeftJoin.getTableConnections());
        }
        return tableConnections;
    }

    /**
     * Adds an extra condition to the join clause.
     */
    public boolean addWhere(WhereElement whereElement) {
        return mWhereElements.add(whereElement);
    }

    /**
     * Prepares the chained source join first, then the extra conditions. Both receive false for
     * validation, whatever value was passed in.
     */
    public void prepareElement(Query query, boolean validateSearchQueryString) throws SearchQuerySyntaxException {
        //prepare sub-elements
        if(mSourceLeftJoin != null){
            mSourceLeftJoin.prepare(query, false);
        }
        mWhereElements.prepare(query, false);
    } 
}
