/*
 * Where combiner that joins its elements with " AND ". It can be built from an array, or built
 * empty and filled later.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AndCombiner extends WhereCombiner {

    //constants
    public static final String AND = " AND ";

    public AndCombiner(WhereElement[] whereArray) {
        setWhereArray(whereArray);
    }

    public AndCombiner() {
    }

    public String getCombinerString() {
        return AND;
    }

    /**
     * Unions the table connections of every element in the where set, so duplicate connections
     * collapse under TableConnection's equals and hashCode.
     */
    public Set getTableConnections() {
        Set tableConnections = new HashSet();
        Set whereSet = getWhereSet();
        WhereElement whereElement;
        for (Iterator iter = whereSet.iterator(); iter.hasNext();) {
            whereElement = (WhereElement)iter.next();
            tableConnections.addAll(whereElement.getTableConnections());
        }
        return tableConnections;
    }

}
