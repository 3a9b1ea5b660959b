/*
 * Renders its where elements, in insertion order, as a HAVING clause.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Object to represent a 'HAVING' clause.
 * This is a holder object for a set of <code>WhereElement</code>s.
 */
public class HavingClause implements QueryClause {

    //private attributes
    private Set mWhereSet = new LinkedHashSet();

    public boolean add(WhereElement where) {
        return mWhereSet.add(where);
    }

    /**
     * An empty set gives "". Otherwise each element's getElementString (the name form, not the
     * alias) sits on its own indented line, with " AND " after every line but the last; e.g. two
     * conditions give "HAVING\n       c1 AND \n       c2\n".
     */
    public String getClauseString() {
        String returnString = null;
        if (mWhereSet == null || mWhereSet.size() == 0) {
            returnString = "";
        } else {
            Iterator iter = mWhereSet.iterator();
            StringBuffer clauseString = new StringBuffer("HAVING\n");
            while (iter.hasNext()) {
                clauseString.append("       ").append(((WhereElement)iter.next()).getElementString());
                if(iter.hasNext())
                    clauseString.append(" AND ");
                clauseString.append("\n");
            }
            returnString = clauseString.toString();
        }
        return returnString;
    }

}
