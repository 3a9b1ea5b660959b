/*
 * Renders a SQL CASE column whose condition is a nested query compared against one string value,
 * choosing between two quoted string results. getName builds the CASE text and getLongName adds
 * the alias. All bind variables come from the nested query. prepare prepares that query and copies
 * its bind variables into the enclosing query, once per instance.
 */
package com.jalvinex.sf.server.common.querygenerator.element;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.Preparable;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.ResultMetaData;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class CaseExpression extends FieldElement implements BindVariableContainer, Preparable {
    /**
     * The condition subquery; its text is inlined into the CASE, and its bind variables are the
     * only ones this element reports.
     */
    private Query mQuery;
    private String mFieldAlias;
    private String mResult;
    private String mResult2;
    private String mConditionValue;
    private String mSfType;
    protected final static Logger smLogger = Logger.getLogger(CaseExpression.class);
    private boolean mIsPrepared = false;

    public CaseExpression(final String fieldAlias, Query condition, final String conditionValue, final String result1,
        final String result2, final String sfType) {
        this.mFieldAlias = fieldAlias;
        this.mQuery = condition;
        this.mConditionValue = conditionValue;
        this.mResult = result1;
        this.mResult2 = result2;
        this.mSfType = sfType;
    }

    public String getAlias() {
        return mFieldAlias;
    }

    /**
     * Writes a THEN or ELSE result: null becomes the SQL keyword null, a String is wrapped in
     * single quotes, and any other type throws SfSystemException.
     */
    private StringBuffer appendValue(final StringBuffer sb, final Object value) {
        if (value == null) {
            sb.append("null");
        } else {
            if (value instanceof String) {
                sb.append("'").append(value);
                sb.append("'");
            } else {
                throw new SfSystemException("Only String is supported");
            }
        }
        return sb;
    }

    /**
     * Writes the comparison that follows the subquery: null gives " is NULL", and a String gives
     * "= 'value'" with no space before the equals sign.
     */
    private StringBuffer appendConditionValue(final StringBuffer sb, final Object conditionValue) {
        if (conditionValue == null) {
            sb.append(" is NULL");
        } else {
            if (conditionValue instanceof String) {
                sb.append("= '").append(conditionValue);
                sb.append("'");
            } else {
                throw new SfSystemException("Only String is supported");
            }
        }
        return sb;
    }

    /**
     * Example: subquery SELECT s FROM t, condition value Y, and results A and null give CASE when
     * ((SELECT s FROM t)= 'Y') THEN 'A' ELSE null END.
     */
    public String getName() {
        final StringBuffer sb = new StringBuffer("CASE when ((");
        sb.append(mQuery.getQuery());
        sb.append(")");
        appendConditionValue(sb, mConditionValue);
        sb.append(") THEN ");
        appendValue(sb, mResult);
        sb.append(" ELSE ");
        appendValue(sb, mResult2);
        sb.append(" END");

        return sb.toString();
    }

    public String getLongName() {
        return getName() + " AS " + getAlias();
    }

    public TableElement getTable() {
        return null;
    }

    public Set getTableSet() {
        return null;
    }

    public int getType() {
        return STRING;
    }

    public String getSfType() {
        return mSfType;
    }

    public void setSfType(final String sfType) {
        this.mSfType = sfType;
    }

    /**
     * Bind variables are not stored here, because getBindVariables reads them from the subquery
     * each time, so this method and addAllBindVariables have no effect.
     */
    public void addBindVariable(final BindVariable bindVariable) {
    }

    /**
     * Builds a new list on every call, so changes to the returned collection do not reach the
     * subquery.
     */
    public Collection getBindVariables() {
        final Collection bindVariables = new ArrayList();
        bindVariables.addAll(mQuery.getBindVars());
        return bindVariables;
    }

    public void addAllBindVariables(final Collection bindVariables) {
    }

    public ResultMetaData getMetaData() {
        return new ResultMetaData();
    }

    /**
     * Prepares the condition query once and adds its bind variables to the given query.
     */
    public void prepare(final Query query, final boolean supportReportingTypes) throws SearchQuerySyntaxException {
        // The flag stops repeated calls from preparing the subquery again and from adding its bind
        // variables to the enclosing query twice.
        if (!isPrepared()) {
            mQuery.prepare();
            query.addAllBindVariables(getBindVariables());
            mIsPrepared = true;
        }
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }
}
