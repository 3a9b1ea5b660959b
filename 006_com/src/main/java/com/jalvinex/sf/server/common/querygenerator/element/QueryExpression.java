/*
 * Wraps a subquery as a selectable string column: getName puts the subquery text in parentheses,
 * and getLongName appends " AS " and the alias. Its bind variables live only in the subquery.
 * prepare prepares that subquery and copies its bind variables into the enclosing query, once per
 * instance.
 */
package com.jalvinex.sf.server.common.querygenerator.element;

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

public class QueryExpression extends FieldElement implements BindVariableContainer, Preparable {
    /**
     * Source of both the rendered SQL text and every bind variable this element reports.
     */
    private Query mQuery;
    private String mFieldAlias;
    private String mSfType;
    protected final static Logger smLogger = Logger.getLogger(QueryExpression.class);
    private boolean mIsPrepared = false;

    public QueryExpression(final String fieldAlias, Query condition, final String sfType) {
        this.mFieldAlias = fieldAlias;
        this.mQuery = condition;
        this.mSfType = sfType;
    }

    public String getAlias() {
        return mFieldAlias;
    }

    public String getName() {
        final StringBuffer sb = new StringBuffer("(");
        sb.append(mQuery.getQuery());
        sb.append(")");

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

    /**
     * Always reported as STRING, whatever the subquery selects; the sfType string is kept
     * separately for callers.
     */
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
     * No-op: bind variables passed here are not kept, since getBindVariables always rebuilds its
     * list from the subquery.
     */
    public void addBindVariable(final BindVariable bindVariable) {
    }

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

    public void prepare(final Query query, final boolean supportReportingTypes) throws SearchQuerySyntaxException {
        // Stops a second call from adding the same subquery bind variables to the enclosing query
        // again.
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
