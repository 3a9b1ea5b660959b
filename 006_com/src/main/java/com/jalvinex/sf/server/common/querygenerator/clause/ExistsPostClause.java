/*
 * Where element that renders a fixed correlated EXISTS subquery. It tests whether the outer
 * discussion_topic has at least one item whose row in the given post table has the given status
 * field equal to 'A'. It reports no tables, connections or aggregators, so it adds nothing to the
 * FROM list and forces no join; the outer query must supply the discussion_topic alias itself.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import java.util.HashSet;
import java.util.Set;

public class ExistsPostClause extends AbstractJDBCWhereElement {
    private String mFieldName = null;
    private String mPostTable = null;

    //constructor
    public ExistsPostClause(String statusField, String postTable) {
        mFieldName = statusField;
        mPostTable = postTable;
    }

    public Set getTableSet() {
        return null;
    }

    /**
     * The SQL has no field aliases to substitute, so both forms are identical.
     */
    public String getElementStringAlias() {
        return getElementString();
    }

    public String getElementString() {
        StringBuffer returnString = new StringBuffer(" EXISTS  (");

        //Select
        returnString.append(" SELECT  1");

        //From
        returnString.append(" FROM " + mPostTable + " discussion_post, item  item ");

        //Where
        returnString.append(" WHERE discussion_post.id = item.id ");
        returnString.append(" AND item.folder_id = discussion_topic.id ");
        returnString.append(" AND discussion_post." + mFieldName + " = 'A' )");

        return returnString.toString();
    }

    /**
     * @see WhereElement#containsAggregator()
     */
    public boolean containsAggregator() {
        return false;
    }

    /**
     * @see WhereElement#getTableConnections()
     */
    public Set getTableConnections() {
        return new HashSet();
    }

}
