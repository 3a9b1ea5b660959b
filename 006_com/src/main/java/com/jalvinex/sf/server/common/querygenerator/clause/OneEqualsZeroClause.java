/*
 * Produces the constant SQL condition 1 = 0, which matches no row. It names no tables and needs no
 * table connections, and the alias and plain forms are identical.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>Title: OneEqualsZeroClause</p>
 * <p>Description: This class creates a 1=0 where clause</p>
 *
 */
public class OneEqualsZeroClause extends AbstractJDBCWhereElement {

    public Set getTableSet() {
      return null;
    }

    public String getElementStringAlias() {
        return "1 = 0";
    }

    public String getElementString() {
        return "1 = 0";
    }

    public boolean containsAggregator() {
        return false;
    }

    public Set getTableConnections() {
        return new HashSet();
    }
}
