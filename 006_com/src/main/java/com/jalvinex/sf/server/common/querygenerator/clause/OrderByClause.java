/*
 * Collects fields with ASC or DESC directions and renders them as an ORDER BY block. Each field is
 * rendered as its alias when it appears in the select list, otherwise as its full name.
 * setSelectList must be called before getClauseString once any field has been added, because the
 * list is read without a null check.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This class represents the ORDER BY clause in the SQL syntax.
 * 
 * 
 */
public class OrderByClause implements QueryClause {
    public static final int ASC = 0;

    public static final int DESC = 1;

    /**
     * Indexed by ASC (0) and DESC (1). Any other direction throws ArrayIndexOutOfBoundsException
     * in add.
     */
    private final String[] mOrderArray = { "ASC", "DESC" };

    /**
     * Keeps fields in first-added order. Adding the same field again changes its direction but not
     * its position.
     */
    private LinkedHashMap mFieldMap = new LinkedHashMap();

    private List mSelectList;

    public OrderByClause() {

    }

    public boolean add(FieldElement field) {
        return add(field, ASC);
    }

    public boolean add(FieldElement field, int direction) {
        // Returns true only when the field was already present and its direction was replaced.
        if( mFieldMap.put(field, mOrderArray[direction]) != null ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasColumns() {
        if( mFieldMap != null && mFieldMap.size() != 0 )
            return true;
        return false;
    }

    public String getClauseString() {
        if( !hasColumns() )
            return "";

        Iterator iter = mFieldMap.keySet().iterator();
        StringBuffer clauseString = new StringBuffer("ORDER BY\n");
        FieldElement field;
        while( iter.hasNext() ) {
            field = (FieldElement) iter.next();
            // Fields that are not in the select list fall back to their full name.
            if( mSelectList.contains(field) ) {
                clauseString.append("       " + field.getAlias() + " "
                    + mFieldMap.get(field));
            } else {
                clauseString.append("       " + field.getName() + " "
                    + mFieldMap.get(field));
            }
            // Commas go between entries only. For example, a (aliased a1) ASC and b DESC give
            // "ORDER BY\n       a1 ASC,\n       b DESC\n".
            if( iter.hasNext() ) {
                clauseString.append(",");
            }
            clauseString.append("\n");
        }
        return clauseString.toString();
    }

    public void setSelectList(List selectList) {
        mSelectList = selectList;
    }

}
