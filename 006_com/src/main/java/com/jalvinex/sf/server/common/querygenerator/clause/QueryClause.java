package com.jalvinex.sf.server.common.querygenerator.clause;

/**
 * <p>Title: QueryClause</p>
 * <p>Description: This class represents the query clause in the SQL syntax </p>
 *
 */
interface QueryClause {
    /**
     * Implementations return the clause text; OrderByClause returns "" when it has no columns.
     */
    public String getClauseString();
}
