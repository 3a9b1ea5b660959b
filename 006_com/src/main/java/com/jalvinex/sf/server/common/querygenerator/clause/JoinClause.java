/*
 * Where element that equates two fields and counts as a join between their tables; it renders
 * "source=target" by name or by alias. It reports both fields' tables and pairs every table of the
 * source with every table of the target as TableConnections. It flags an aggregator if either
 * field is one. equals treats a join of a to b and a join of b to a as the same.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.TableConnection;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.TableElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class JoinClause extends WhereElement {

    //private attributes
    private FieldElement mSourceField = null;
    private FieldElement mTargetField = null;

    //constructor
    public JoinClause(FieldElement field1, FieldElement field2) {
        mSourceField = field1;
        mTargetField = field2;

        processFieldBindVars(field1);
        processFieldBindVars(field2);
    }

    /**
     * @see WhereElement#getTableSet()
     */
    public Set getTableSet() {
        if(mSourceField == null && mTargetField == null) return null;

        HashSet tableSet = new HashSet();
        tableSet.add(mSourceField.getTable());
        tableSet.add(mTargetField.getTable());

        return tableSet;
    }

    public String getElementStringAlias() {
        if(mSourceField == null || mTargetField == null) return null;

        return mSourceField.getAlias() + "=" + mTargetField.getAlias();
    }

    public String getElementString() {
        if(mSourceField == null || mTargetField == null) return null;

        return mSourceField.getName() + "=" + mTargetField.getName();
    }

    private FieldElement getSourceFieldElement() {
        return mSourceField;
    }

    private FieldElement getTargetFieldElement() {
        return mTargetField;
    }


    /**
     * @see WhereElement#containsAggregator()
     */
    public boolean containsAggregator() {
        return isAggregator(mSourceField) || isAggregator(mTargetField);
    }

    /**
     * @see WhereElement#getTableConnections()
     */
    public Set getTableConnections() {
        // Connections run from source tables to target tables, e.g. a source on two tables and a
        // target on one give 2 connections.
        Set tableConnections = new HashSet();
        Set fromSet = mSourceField.getTableSet();
        Set toSet = mTargetField.getTableSet();
        TableElement fromTable;
        TableElement toTable;
        for(Iterator iter = fromSet.iterator(); iter.hasNext();) {
            fromTable = (TableElement)iter.next();
            for(Iterator iter2 = toSet.iterator(); iter2.hasNext();) {
                toTable = (TableElement)iter2.next();
                tableConnections.add(new TableConnection(fromTable, toTable));
            }
        }
        return tableConnections;
    }

    public boolean equals(Object o) {
        if(o instanceof JoinClause) {
            JoinClause join = (JoinClause)o;
            // A match in the same order or in swapped order counts, so a=b equals b=a; the fields
            // themselves are compared with FieldElement.equals.
            if((join.getSourceFieldElement().equals(mSourceField) && join.getTargetFieldElement().equals(mTargetField)) ||
                    (join.getSourceFieldElement().equals(mTargetField) && join.getTargetFieldElement().equals(mSourceField))) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Weights the source by 1 and the target by 2, e.g. hash codes 3 and 5 give 3 + 10 = 13.
        int hashCode = 0;
        hashCode += 1 * mSourceField.hashCode();
        hashCode += 2 * mTargetField.hashCode();
        return hashCode;
    }

}
