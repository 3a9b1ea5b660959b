/*
 * A concrete scalar function call whose arguments are fixed when it is built. The constructor
 * walks the arguments once. Bind variables, and literals that must be bound, become "?" and their
 * values join this operator's bind list in argument order. Literals restricted to valid values are
 * inlined with their quote character, and fields stay as objects. getOperatorString then renders
 * the call, rewriting a few functions per database type and otherwise emitting either plain SQL or
 * a JDBC {fn ...} escape, depending on QueryConstants.JDBC_ESCAPING.
 */
package com.jalvinex.sf.server.common.querygenerator.operator;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.server.common.DataSource;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.QueryConstants;
import com.jalvinex.sf.server.common.querygenerator.clause.AbstractJDBCWhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.TableElement;

import java.util.HashSet;
import java.util.Set;

public class ScalarOperator extends FieldOperator {

    /**
     * Holds the arguments after setFunctionSignature's rewriting; this is the same array the
     * caller passed in.
     */
    private Object[] mVarArray;

    private ScalarFunctionSignature mFunctionSignature;

    protected ScalarOperator(ScalarFunctionSignature functionSignature,
                          int returnType, String start, String end, Object[] varArray) {
        setOutputType(returnType);
        setOperatorStart(start);
        setOperatorEnd(end);
        setFunctionSignature(functionSignature, varArray);
    }

    private void setFunctionSignature(ScalarFunctionSignature functionSig, Object[] varArray) {
        this.mFunctionSignature = functionSig;
        // varArray is modified in place, so afterwards the caller sees "?" and quoted values in
        // its own array.
        for ( int i = 0; i < varArray.length; i++) {
            if ( varArray[i] instanceof BindVariable) {
                addBindVariable((BindVariable)varArray[i]);
                varArray[i] = "?";
            }
            else if (varArray[i] instanceof BindVariableContainer) {
                // A nested FieldOperator lands here: its bind variables are appended, and the
                // operator stays in the array and is rendered through its toString.
                BindVariableContainer bindable = (BindVariableContainer)varArray[i];
                addAllBindVariables(bindable.getBindVariables());
            }
            else if ( !(varArray[i] instanceof FieldElement) ) {
                boolean useBindVariable = false;
                // Without a signature, every literal is bound.
                if ( this.mFunctionSignature == null ) {
                    useBindVariable = true;
                }
                else if (this.mFunctionSignature.usesValidValues(i)) {
                    // Allowed-value literals are inlined; e.g. a STRING position holding X becomes
                    // 'X', and a NUMBER position holding 5 stays 5.
                    useBindVariable = false;
                    String escapeCharater = mFunctionSignature.getEscapeChar(i);
                    varArray[i] = escapeCharater + varArray[i] + escapeCharater;
                }
                else {
                    String escapeCharacter = mFunctionSignature.getEscapeChar(i);
                    // Only quoted types are bound: a STRING literal abc becomes "?" with a new
                    // bind variable holding abc, while a NUMBER literal 5 is left to render as 5.
                    useBindVariable = "\'".equals(escapeCharacter);
                }
                if ( useBindVariable ) {
                    // The id comes from GuidGenerator.newGuid with "scop"; the value is stored
                    // through toString, so a bound Date or number is held as text.
                    addBindVariable(new BindVariable(GuidGenerator.newGuid("scop"),
                                                     varArray[i].toString()));
                    varArray[i] = "?";
                }
            }
        }
        setVarArray(varArray);
    }

    protected void setVarArray(Object[] varArray) {
        this.mVarArray = varArray;
    }

    public String getVarString() {
        StringBuffer varString = new StringBuffer();
        if (mVarArray != null) {
            for (int i = 0; i < mVarArray.length; i++) {
                // Fields render by name; everything else, including "?" and nested operators,
                // renders by toString, joined with ", ".
                if ( mVarArray[i] instanceof FieldElement ) {
                    varString.append(((FieldElement)mVarArray[i]).getName());
                }
                else {
                    varString.append(mVarArray[i]);
                }
                if (i + 1 < mVarArray.length) {
                    varString.append(", ");
                }
            }
        }
        return varString.toString();
    }

    public String getOperatorString() {
        return getOperatorString(getVarString());
    }

    /**
     * Renders the function in the SQL dialect of the current database.
     */
    public String getOperatorString(String s) {
        // Dialect rewrites come first; they read mVarArray directly through varAsString instead of
        // using the joined string s.
        if ("TIMESTAMPDIFF(".equals(getOperatorStart())) {
            if ("DB2".equals(DataSource.getDatabaseType())) {
                // Only the day interval is rewritten, taking the third argument minus the second
                // as the day count. Other intervals, and SQL Server, fall through to the generic
                // rendering below.
                if(QueryConstants.SQL_TSI_DAY.equals(mVarArray[0])) {
                    return "TIMESTAMPDIFF(16, CHAR(" + varAsString(mVarArray[2]) + " - " + varAsString(mVarArray[1]) + "))";
                }
            } else if ("MySQL".equals(DataSource.getDatabaseType())) {
                if(QueryConstants.SQL_TSI_DAY.equals(mVarArray[0])) {
                    return "(TO_DAYS(" + varAsString(mVarArray[2]) + ") - TO_DAYS(" + varAsString(mVarArray[1]) + "))";
                }
            } else if ("Microsoft SQL Server".equals(DataSource.getDatabaseType())) {
            } else {
                if(QueryConstants.SQL_TSI_DAY.equals(mVarArray[0])) {
                    return "EXTRACT (DAY FROM " + varAsString(mVarArray[2]) + " - " + varAsString(mVarArray[1]) + ")";
                }
            }
        }
        // DB2 gets CURRENT TIMESTAMP whatever the JDBC_ESCAPING setting.
        if ("CURDATE(".equals(getOperatorStart()) && "DB2".equals(DataSource.getDatabaseType())) {
            return "CURRENT TIMESTAMP";
        }
        if ("TO_CHAR(".equals(getOperatorStart()) && "Oracle".equals(DataSource.getDatabaseType())) {
            return "TO_CHAR(" + s + ")";
        }
        // Only Oracle and PostgreSQL are rewritten; other databases fall through.
        if ("SUBSTRING_REGEX(".equals(getOperatorStart())) {
            if("Oracle".equals(DataSource.getDatabaseType())) {
                return "REGEXP_SUBSTR(" + varAsString(mVarArray[0]) + "," + varAsString(mVarArray[1]) + ")";
            }
            if ("PostgreSQL".equals(DataSource.getDatabaseType())) {
                return "SUBSTRING(" + varAsString(mVarArray[0]) + " FROM " + varAsString(mVarArray[1]) + ")";
            }
        }
        // With escaping off, known JDBC functions map to plain equivalents; e.g. CONCAT of fields
        // a and b becomes (a || b).
        if (!QueryConstants.JDBC_ESCAPING) {
            if ("LCASE(".equals(getOperatorStart())) {
                return "LOWER(" + s + ")";
            }
            if ("CURDATE(".equals(getOperatorStart())) {
                return "CURRENT_DATE";
            }
            if ("LOCATE(".equals(getOperatorStart())) {
                return "STRPOS(" + s + ")";
            }
            if ("CONCAT(".equals(getOperatorStart())) {
                String concat = new String("(");
                for ( int i = 0; i < mVarArray.length; i++ ) {
                    Object var = mVarArray[i];
                    concat += varAsString(var);
                    if ( i+1 < mVarArray.length ) {
                        concat += " || ";
                    }
                }
                concat += ")";
                return concat;
            }
            // Other functions render with the start text lowercased, keeping the end text as read.
            return getOperatorStart().toLowerCase() + s + getOperatorEnd();
        }
        // With escaping on, LCASE over "?" renders {fn lcase(?) }.
        return "{fn " + getOperatorStart().toLowerCase() + s + getOperatorEnd() + " }";
    }

    /**
     * Field elements render by name, JDBC parameters and non-string arguments as is, and other
     * strings in single quotes.
     */
    private String varAsString(Object var) {
        String buf = "";
        if (var instanceof FieldElement) {
            buf += ((FieldElement)var).getName();
        } else if ( !(var instanceof String) || AbstractJDBCWhereElement.isJDBCParameter((String)var) ) {
            buf += var;
        } else {
            buf += "\'";
            buf += var;
            buf += "\'";
        }
        return buf;
    }

    public Set getTableSet() {
        Set tableSet = new HashSet();
        // Only direct FieldElement arguments with a non-null table contribute; tables of nested
        // operators are not collected.
        for ( int i = 0; i < mVarArray.length; i++ ) {
            Object o = mVarArray[i];
            if ( o instanceof FieldElement ) {
                TableElement table  = ((FieldElement)o).getTable();
                if ( table != null ) {
                    tableSet.add(table);
                }
            }
        }
        return tableSet;
    }

}
