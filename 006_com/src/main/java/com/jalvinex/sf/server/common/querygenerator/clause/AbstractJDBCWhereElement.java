/*
 * Where-element base that adds a check for whether a binding string is exactly the JDBC
 * placeholder "?".
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

public abstract class AbstractJDBCWhereElement extends WhereElement {

    // True if the value is a JDBC placeholder
    public static boolean isJDBCParameter(final String binding) {
        if (binding.length() != 1 || !"?".equals(binding)) {
            return false;
        }
        return true;
    }
}
