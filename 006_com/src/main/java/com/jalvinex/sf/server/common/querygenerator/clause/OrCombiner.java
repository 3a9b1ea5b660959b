/*
 * Joins WHERE elements with " OR ". The elements and their rendering come from WhereCombiner.
 * Table connections are reduced to those that every branch requires, because any single branch may
 * be the one that matches.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.TableConnection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class represents the WHERE clause with Disjunction to apply multiple conditions for searching.
 * 
 * 
 */
public class OrCombiner extends WhereCombiner {

    public static final String OR = " OR ";

    /**
     * Construct a WHERE with an array of WhereElement.
     * @param whereArray
     */
    public OrCombiner(WhereElement[] whereArray) {
        setWhereArray(whereArray);
    }

    public OrCombiner() {
    }

    public String getCombinerString() {
        return OR;
    }

    public Set getTableConnections() {
        Set tableConnections = null;
        Set whereSet = getWhereSet();
        // The loop stops early once the running intersection is empty, since no later element can
        // add to it.
        for( Iterator iter = whereSet.iterator(); iter.hasNext() && ( tableConnections == null || tableConnections.size() > 0 ); ) {
            WhereElement whereElement = (WhereElement) iter.next();
            Set elementConnections = whereElement.getTableConnections();
            if( tableConnections == null ) {
                // The first element's set is taken as is. With one element, that same set object
                // is returned.
                tableConnections = elementConnections;
            } else {
                Set commonConnections = new HashSet();
                for( Iterator iIter = tableConnections.iterator(); iIter.hasNext(); ) {
                    TableConnection connection = (TableConnection) iIter.next();
                    // Keeps only connections present in both sets. For example, {AB, AC} and {AB}
                    // become {AB}.
                    if( elementConnections.contains(connection) ) {
                        commonConnections.add(connection);
                    }
                }
                tableConnections = commonConnections;
            }
        }
        // No elements gives an empty set rather than null.
        if( tableConnections == null ) {
            return new HashSet();
        } else {
            return tableConnections;
        }
    }

    /**
     * Left empty, so this combiner performs no degenerate-element check.
     */
    protected void checkDegenerate(WhereElement whereElement) {}
}
