/*
 * Joins the SQL of several Query objects into one statement. Each subquery's text is wrapped in
 * parentheses and joined by UNION, the default, or by UNION ALL when distinct is off. The first
 * non-empty ORDER BY and a database-specific limit and offset are appended. The select list,
 * aliases and column values come from the first subquery, while metadata and bind parameters are
 * gathered from all subqueries in insertion order, so the parameters line up with the placeholders
 * in the combined text.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.DataSource;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.GenericDataList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * QueryCombiner.  Can be used to combine several Query strings into a single
 * UNION query.
 */
public class QueryCombiner extends AbstractQuery {

    public static final String UNION = "UNION";

    public static final String UNION_ALL = "UNION ALL";

    public static final String INTERSECTION = "INTERSECTION";

    public static final String LIMIT = "LIMIT";

    public static final String OFFSET = "OFFSET";

    /**
     * Insertion order fixes the order of the subqueries in the SQL and of their bind parameters,
     * and element 0 supplies the select list.
     */
    private List mQueryList = new ArrayList();

    /**
     * Constructor
     */
    public QueryCombiner() {
        // Turn on distinct by default
        setDistinct(true);
    }

    @Override
    public List getSelectList() {
        // With no queries added, the select list, aliases and column values below are all null.
        if (mQueryList.size() > 0) {
            return ((Query) mQueryList.get(0)).getSelectList();
        }
        return null;
    }

    @Override
    public String[] getSelectAliases() {
        if (mQueryList.size() > 0) {
            return ((Query) mQueryList.get(0)).getSelectAliases();
        }
        return null;
    }

    @Override
    public Object getColumnValue(String alias, String type) {
        // Returns the result of the first query.
        if (mQueryList.size() > 0) {
            return ((Query) mQueryList.get(0)).getColumnValue(alias, type);
        }
        return null;
    }

    @Override
    public Object getColumnValue(int column, String type) {
        // Returns the result of the first query.
        if (mQueryList.size() > 0) {
            return ((Query) mQueryList.get(0)).getColumnValue(column, type);
        }
        return null;
    }

    /**
     * Add a query to this query combiner.
     *
     * @param query the query
     */
    public void addQuery(Query query) {
        mQueryList.add(query);
    }

    /**
     * Get the number of queries in the query list
     */
    public int getNumberOfQueries() {
        return mQueryList.size();
    }

    /**
     * Gets an iterator over the list of queries
     *
     * @return iterator
     */
    public Iterator iterator() {
        return mQueryList.iterator();
    }

    @Override
    public String getQuery() {
        final StringBuffer buf = new StringBuffer();
        List selectList = null;

        // An empty combiner cannot produce SQL, so it fails here rather than returning an empty
        // string.
        if (mQueryList.size() == 0) {
            throw new QueryException("Invalid query combiner: {0}");
        }
        else {
            String orderClause = null;
            for (Iterator it = mQueryList.iterator(); it.hasNext();) {
                Query query = (Query) it.next();

                // Verify all of the select list elements are congruent.
                if (selectList == null) {
                    selectList = query.getSelectList();
                }
                else {
                    List subSelectList = query.getSelectList();
                    for (int i = 0; i < selectList.size(); i++) {
                        FieldElement fe1 = (FieldElement) subSelectList.get(i);
                        FieldElement fe2 = (FieldElement) selectList.get(i);
                        if (fe1.getType() != fe2.getType() ||
                                !fe1.getAlias().equals(fe2.getAlias())) {
                            throw new QueryException("Invalid query combiner: {0}");
                        }
                    }
                }

                // Always take the first non empty order by clause and ignore all others.
                if (orderClause == null && query.getOrderByClause().hasColumns()) {
                    orderClause = query.getOrderByClause().getClauseString();
                }

                buf.append("(");
                buf.append(query.getQuery(false));
                buf.append(")");
                // The separator goes only between subqueries; three queries give
                // "(q1)\nUNION\n(q2)\nUNION\n(q3)".
                if (it.hasNext()) {
                    String type = isDistinct() ? UNION : UNION_ALL;
                    buf.append("\n").append(type).append("\n");
                }
            }

            // Append order by clause
            if (orderClause != null) {
                buf.append("\n");
                buf.append(orderClause);
            }
        }

        // The limit wraps or follows the whole union, including the ORDER BY, so it applies to the
        // combined rows.
        addOffsetAndLimit(buf);

        return buf.toString();
    }

    /**
     * A limit of zero or less adds nothing, and database types other than PostgreSQL and Oracle
     * get no paging text. An offset of -1 or lower means no offset.
     */
    private void addOffsetAndLimit(final StringBuffer buf) {
        String dbType = DataSource.getDatabaseType();
        int limit = getLimit();
        int offset = getOffset();

        if (limit > 0) {
            if (QueryConstants.POSTGRESQL.equals(dbType)) {
                buf.append(LIMIT).append(" ").append(limit).append("\n");
                if (offset > -1)
                    buf.append(OFFSET).append(" ").append(offset).append("\n");
            } else if (QueryConstants.ORACLE.equals(dbType)) {
                // Oracle's rownum starts at 1, so with offset 20 and limit 10 the outer filter
                // keeps r BETWEEN 21 AND 30.
                if (offset > -1) {
                    // with offset
                    buf.insert(0, "SELECT * FROM (SELECT tt.*, rownum r FROM (");
                    buf.append(")tt) ");
                    buf.append("WHERE r BETWEEN ").append(offset + 1);
                    buf.append(" AND ").append(offset + limit);
                } else {
                    // without offset
                    buf.insert(0, "SELECT * FROM (");
                    buf.append(") ");
                    buf.append("WHERE rownum <= ").append(limit);
                }
                buf.append("\n");
            }
        }
    }

    /**
     * @see com.jalvinex.sf.server.common.querygenerator.Query#getMetaData()
     */
    public ResultMetaData[] getMetaData() {
        // Unlike the select list, metadata is concatenated from every subquery. Null or empty
        // arrays are skipped, and an empty array is returned when none has entries.
        List metaDataList = new ArrayList();

        for (Iterator it = mQueryList.iterator(); it.hasNext();) {
            Query query = (Query) it.next();
            ResultMetaData subMetaData[] = query.getMetaData();
            if (subMetaData != null && subMetaData.length > 0) {
                metaDataList.addAll(Arrays.asList(subMetaData));
            }
        }

        ResultMetaData metaData[] = (ResultMetaData[]) metaDataList.toArray(new ResultMetaData[0]);
        return metaData;
    }

    /**
     * Builds the same shape as getQuery from each subquery's debug text. It skips the empty-list
     * check and the select-list comparison, so an empty combiner yields only the paging text, if
     * any.
     */
    public String getDebugQuery(Connection connection) {
        final StringBuffer buf = new StringBuffer();

        String orderClause = null;
        for (Iterator it = mQueryList.iterator(); it.hasNext();) {
            Query query = (Query) it.next();

            // Always take the first non empty order by clause and ignore all others.
            if (orderClause == null && query.getOrderByClause().hasColumns()) {
                orderClause = query.getOrderByClause().getClauseString();
            }

            buf.append("(");
            buf.append(query.getDebugQuery(connection));
            buf.append(")");
            if (it.hasNext()) {
                String type = isDistinct() ? UNION : UNION_ALL;
                buf.append("\n").append(type).append("\n");
            }
        }

        // Append order by clause
        if (orderClause != null) {
            buf.append("\n");
            buf.append(orderClause);
        }
        addOffsetAndLimit(buf);

        return buf.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectSingle(Map params) {
        // Verify that we only have one column to select
        if (getSelectList().size() != 1) {
            throw new QueryException("Too many columns in single select query.");
        }

        ArrayList paramList = (ArrayList) getParamList();
        // An empty parameter list is passed as null rather than as an empty array.
        if (paramList.size() > 0) {
            return (List) protectedExecute(new ArrayList(), paramList.toArray());
        }
        return (List) protectedExecute(new ArrayList(), null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectMultiple(Map params) {
        // Verify that we only have enough columns to select
        if (getSelectList().size() <= 1) {
            throw new QueryException("Not enough columns in multiple select query.");
        }

        ArrayList paramList = (ArrayList) getParamList();
        if (paramList.size() > 0) {
            return (List) protectedExecute(new ArrayList(), paramList.toArray());
        }
        return (List) protectedExecute(new ArrayList(), null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DataList execute(DataList dataList) {
        ArrayList paramList = (ArrayList) getParamList();
        if (paramList.size() > 0) {
            return (DataList) protectedExecute(dataList, paramList.toArray());
        }
        else {
            return (DataList) protectedExecute(dataList, null);
        }
    }

    @SuppressWarnings("unchecked")
    public DataList execute(DataList dataList, Map[] params) {
        if (mQueryList.size() != params.length)
            throw new QueryException("Number of bind param sets (" + params.length
                    + ") not equal to number of query sets (" + mQueryList.size() + ")");

        int index = 0;
        for (Iterator it = mQueryList.iterator(); it.hasNext();) {
            Query subquery = (Query) it.next();
            subquery.setBindVariableValues(params[index++]);
        }

        // The values set above take effect when execute calls getParamList, which reads them back
        // from each subquery.
        return execute(dataList);

    }

    /**
     * Execute this query
     */
    @Override
    @SuppressWarnings("unchecked")
    public DataList execute() {
        // Runs into a new GenericDataList, using whatever bind values the subqueries already hold.
        return execute((DataList) new GenericDataList());
    }

    public DataList execute(Map[] params) {
        return execute((DataList) new GenericDataList(), params);
    }

    @SuppressWarnings("unchecked")
    public DataList execute(DataList dataList, int start, int count) {
        ArrayList paramList = (ArrayList) getParamList();
        if (paramList.size() > 0) {
            return (DataList) protectedExecute(dataList, paramList.toArray(), start, count);
        }
        else {
            return (DataList) protectedExecute(dataList, null, start, count);
        }
    }

    /**
     * Gathers every subquery's bind values into one list, in query order, so they follow the order
     * of the placeholders in the combined SQL.
     */
    private List getParamList() {
        ArrayList paramList = new ArrayList();
        for (Iterator it = mQueryList.iterator(); it.hasNext();) {
            Query subquery = (Query) it.next();

            // Prepare the subquery before processing bind variables so
            // that all the sql constants will have a valid value
            try {
                subquery.prepare();
            } catch (SearchQuerySyntaxException e) {
                // The checked syntax exception is wrapped, so callers of execute see an unchecked
                // SfSystemException.
                throw new SfSystemException(e);
            }

            Object params[] = subquery.processBindVariables();

            // A subquery with no bind values contributes nothing, so the list may be empty.
            if (params != null) {
                paramList.addAll(Arrays.asList(params));
            }

        }

        return paramList;

    }

}
