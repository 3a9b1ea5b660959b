/*
 * Holds fixed SQL tokens and the database-dependent settings resolved once, at class load, from
 * DataSource.getDatabaseType(). These are the boolean literals, whether JDBC escaping is used and
 * whether LIKE is literal only. A null or unrecognized type throws during static initialization,
 * so the class fails on first use and is then unusable for later callers too.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.DataSource;
import com.jalvinex.sf.server.common.querygenerator.element.SQLConstant;

public class QueryConstants {
    //database types
    public static final String DB2 = "DB2";

    public static final String ORACLE = "Oracle";

    public static final String MYSQL = "MySQL";

    public static final String MS_SQL = "Microsoft SQL Server";

    public static final String POSTGRESQL = "PostgreSQL";

    public static final String STRING_QUOTE = "'";

    public static final String NON_STRING_ENCLOSURE = "";

    public static final String PATH_SEPARATOR = ".";

    public static final String LIKE_WILDCARD = "%";

    public static final String ITEM_EXTENSION = "{@extension type=item}";

    public static final String FOLDER_EXTENSION = "{@extension type=folder}";

    private static String smBooleanFalse = "false";

    private static String smBooleanTrue = "true";

    /**
     * Stays true for all supported types except PostgreSQL.
     */
    private static boolean smJdbcEscaping = true;

    private static boolean smLiteralLikeOnly = false;

    private static final Logger smLogger = Logger.getLogger(QueryConstants.class);

    static {
        String databaseType = DataSource.getDatabaseType();
        if (databaseType == null) {
            smLogger.error("got a null database type.");
            throw new SfSystemException();
        }

        // DB2 is the only type that sets the literal-LIKE flag, and it also gets the numeric
        // boolean settings below.
        if (QueryConstants.DB2.equals(databaseType)) {
            smLiteralLikeOnly = true;
        }

        if (QueryConstants.ORACLE.equals(databaseType)
                || QueryConstants.MYSQL.equals(databaseType)
                || QueryConstants.DB2.equals(databaseType)
                || QueryConstants.MS_SQL.equals(databaseType)) {
            // These four types use 0 and 1 as boolean literals, while PostgreSQL keeps the words.
            smBooleanFalse = "0";
            smBooleanTrue = "1";
            smJdbcEscaping = true;
        }
        else if (QueryConstants.POSTGRESQL.equals(databaseType)) {
            smBooleanFalse = "false";
            smBooleanTrue = "true";
            smJdbcEscaping = false;
        }
        else {
            smLogger.error("unkown database type: " + databaseType);
            throw new SfSystemException();
        }
    }

    public static final String BOOLEAN_FALSE = smBooleanFalse;

    public static final String BOOLEAN_TRUE = smBooleanTrue;

    public static final boolean JDBC_ESCAPING = smJdbcEscaping;

    public static final boolean LITERAL_LIKE_ONLY = smLiteralLikeOnly;

    public static final SQLConstant SQL_TSI_DAY = new SQLConstant("SQL_TSI_DAY");

    // Parameter placeholder for JDBC statements.
    public static final String JDBC_PARAMETER_PREFIX = "?";

    public static final int QUERY_BIND_VARIABLE_MAX_LIMIT = 25000;
}
