/*
 * Collects fields to group by and renders them as a GROUP BY clause, one field alias per line.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GroupByClause implements QueryClause {

    //constants
    private static final String GROUP_BY = "GROUP BY\n";
    private static final String LINE_SPACER_STRING = "       ";
    private static final String FIELD_SEPARATOR = ", ";
    private static final String LINE_SEPERATOR = "\n";
    private static final String EMPTY_CLAUSE = "";

    //private attributes
    private Set mFieldSet = new LinkedHashSet();

    public boolean add(FieldElement field) {
        return mFieldSet.add(field);
    }

    /**
     * Returns an empty string when no fields are present, so callers can append it
     * unconditionally. For example, aliases a and b give "GROUP BY\n       a, \n       b\n", with
     * the comma before each line break except the last.
     */
    public String getClauseString() {
        String returnString = null;
        if (mFieldSet == null || mFieldSet.size() == 0) {
            returnString = EMPTY_CLAUSE;
        } else {
            Iterator iter = mFieldSet.iterator();
            StringBuffer clauseString = new StringBuffer(GROUP_BY);
            while (iter.hasNext()) {
                clauseString.append(LINE_SPACER_STRING).append(((FieldElement)iter.next()).getAlias());
                if (iter.hasNext())
                    clauseString.append(FIELD_SEPARATOR);
                clauseString.append(LINE_SEPERATOR);
            }
            returnString = clauseString.toString();
        }
        return returnString;
    }

}
