/*
 * Where element that compares a field against a literal, a bind variable or another field, using
 * one of eight operators whose codes index EQUALITY_ARRAY. The literal constructor turns string
 * and CLOB values into bound "?" parameters, while other field types keep the value as given. A
 * comparison with a second field acts as a join: it adds that field's tables and a TableConnection
 * for every pair of tables. Rendering joins the left side, the operator text and the value with no
 * spaces except those inside the LIKE entries.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.FieldTypes;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.TableConnection;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.TableElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EqualityClause extends AbstractJDBCWhereElement {

    //Equality constants
    public static final int EQUAL = 0;
    public static final int NOT_EQUAL = 1;
    public static final int LESS_EQUAL = 2;
    public static final int GREATER_EQUAL = 3;
    public static final int LESS = 4;
    public static final int GREATER = 5;
    public static final int LIKE = 6;
    public static final int NOT_LIKE = 7;

    //Equality constants array
    private static final String[] EQUALITY_ARRAY = {"=", "!=", "<=", ">=", "<", ">", " LIKE ", " NOT LIKE "};

    //private attributes
    private FieldElement mField = null;
    private int mEqualityType = EQUAL;
    private String mValue = null;
    private FieldElement mJoinField = null;

    //Constructor
    public EqualityClause(FieldElement field, int type, String value) {
        mField = field;
        processFieldBindVars(field);

        // STRING and CLOB fields get their value bound; other types take it literally
        if (mField.getType() == FieldTypes.STRING || mField.getType() == FieldTypes.CLOB) {
            // A value that is already "?" is kept, and the caller must supply its binding. Any
            // other value becomes "?" plus a new bind variable that holds the raw value under a
            // freshly generated name.
            if (!isJDBCParameter(value)) {
                mValue = "?";
                addBindVariable(new BindVariable(GuidGenerator.newGuid("eqcl"), value));
            } else {
                mValue = value;
            }
        } else if (type == LIKE) {
            throw new QueryException("Column must be a varchar to perform 'LIKE' comparison: {0}");
        } else {
            mValue = value;
        }

        setEqualityType(type);
    }

    public EqualityClause(FieldElement field, int type, FieldElement value) {
        mField = field;
        mJoinField = value;

        setEqualityType(type);

        processFieldBindVars(field);
        processFieldBindVars(value);
    }

    // Constructor which takes a BindVar
    public EqualityClause(FieldElement field, int type, BindVariable bindVar) {
        mField = field;
        mValue = "?";
        setEqualityType(type);

        processFieldBindVars(field);
        addBindVariable(bindVar);
    }

    //private methods
    private void setEqualityType(int type) {
        // Accepts codes 0 to 7, the indexes of EQUALITY_ARRAY; anything else, e.g. 8 or -1, throws
        // QueryException.
        if (type >= 0 && type < EQUALITY_ARRAY.length) {
            mEqualityType = type;
        } else {
            throw new QueryException("Invalid equality type: " + type);
        }
    }

    public boolean containsAggregator() {
        return isAggregator(mField) || isAggregator(mJoinField);
    }

    /**
     * Only a field-to-field comparison links tables: every table of the left field is paired with
     * every table of the join field, so two tables on each side give 4 connections. A literal
     * comparison returns an empty set.
     */
    public Set getTableConnections() {
        Set tableConnections = new HashSet();
        if (mJoinField != null) {
            Set fromSet = mField.getTableSet();
            Set toSet = mJoinField.getTableSet();
            TableElement fromTable;
            TableElement toTable;
            for (Iterator iter = fromSet.iterator(); iter.hasNext();) {
                fromTable = (TableElement)iter.next();
                for (Iterator iter2 = toSet.iterator(); iter2.hasNext();) {
                    toTable = (TableElement)iter2.next();
                    tableConnections.add(new TableConnection(fromTable, toTable));
                }
            }
        }
        return tableConnections;
    }

    public Set getTableSet() {
        if (mField == null) return null;

        HashSet tableSet = new HashSet();
        tableSet.add(mField.getTable());
        if (mJoinField != null) {
            tableSet.addAll(mJoinField.getTableSet());
        }

        return tableSet;
    }

    public String getElementStringAlias() {
        if (mField == null) return null;

        String value = mValue;
        // With a join field, its alias replaces the value, e.g. fields with aliases ax and by and
        // GREATER_EQUAL render "ax>=by".
        if (mJoinField != null) value = mJoinField.getAlias();

        return mField.getAlias() + EQUALITY_ARRAY[mEqualityType] + value;
    }

    public String getElementString() {
        if (mField == null) return null;

        String value = mValue;
        if (mJoinField != null) value = mJoinField.getName();

        return mField.getName() + EQUALITY_ARRAY[mEqualityType] + value;
    }
}
