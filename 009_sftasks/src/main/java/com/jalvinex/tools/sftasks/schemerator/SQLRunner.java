package com.jalvinex.tools.sftasks.schemerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs SQL text through one Statement created at construction and reused for every call. cleanup()
 * closes both the Statement and the Connection.
 */
public class SQLRunner {

    private Statement mStatement = null;
    Connection mConnection = null;

    public SQLRunner(String url, String DBUser, String DBPassword, String DBDriverClass)
        throws SQLRunnerException {
        // Load the JDBC driver
        if (DBDriverClass != null) {
            try {
                // Loading the class lets the driver register itself with DriverManager. With a
                // null class name, getConnection must find a driver that is already registered.
                Class.forName(DBDriverClass);
            } catch (ClassNotFoundException e) {
                throw new SQLRunnerException("Failed to load driver class", e);
            }
        }

        // first get a connection (to the database)
        try {
            mConnection = DriverManager.getConnection(url, DBUser, DBPassword);
        } catch (SQLException e) {
            throw new SQLRunnerException("Failed to connect to database.", e);
        }

        // then get a statement (for queries)
        try {
            mStatement = mConnection.createStatement();
        } catch (SQLException e) {
            throw new SQLRunnerException("Failed to create statement handle", e);
        }
    }

    /**
     * The given connection is adopted, so cleanup() will close it too.
     */
    public SQLRunner(Connection connection)  throws SQLRunnerException {
        mConnection = connection;
        // then get a statement (for queries)
        try {
            mStatement = connection.createStatement();
        } catch (SQLException e) {
            throw new SQLRunnerException("Failed to create statement handle", e);
        }
    }

    /**
     * Takes at least four arguments: URL, user, password, and then one or more batch files. No
     * driver class is loaded. Each file is committed after it runs.
     */
    public static void main(String[] args) throws SQLRunnerException, SQLException {
        if (args.length<4) {
            throw new SQLRunnerException("Usage: java SQLRunner <db-url> <db-user> <db-password> <sql-batch-file> [... <sql-batch-file>]");
        }
        String url = args[0];
        String user = args[1];
        String password = args[2];
        SQLRunner sqlRunner = new SQLRunner(url, user, password, null);
        sqlRunner.mConnection.setAutoCommit(false);

        for (int i=3;i<args.length;i++) {
            File batchFile = new File(args[i]);
            sqlRunner.runSQL(batchFile, true, false);
        }
    }

    /**
     * Closes the statement before the connection and ignores close errors, so it is safe to call
     * after a failure.
     */
    public void cleanup() {
        if (mStatement!=null) {
            try {
                mStatement.close();
            } catch (SQLException e) {
            }
        }
         if (mConnection!=null) {
            try {
                mConnection.close();
            } catch (SQLException e) {
            }
        }

    }

    public void runSQL(File batchFile, boolean explicitCommit, boolean debug) throws SQLRunnerException {
        // open it for reading
        BufferedReader dataStream = null;
        try {
            dataStream = new BufferedReader(new FileReader(batchFile));
        } catch (IOException e) {
            throw new SQLRunnerException("Failed to open file " + batchFile + " for reading.", e);
        }

        runSQL(dataStream, explicitCommit, debug);
    }

    /**
     * Executes statements in file order. The first failing statement throws
     * SQLRunnerQueryException, so statements already executed stay run and the commit is skipped.
     */
    public void runSQL(BufferedReader reader, boolean explicitCommit, boolean debug) throws SQLRunnerException {
        StringBuffer sql = new StringBuffer();
        boolean haveSQL = false;

        try {
            haveSQL = fetchSQL(reader, sql);
        } catch (IOException e) {
            throw new SQLRunnerException("Failed to read from file.", e);
        }

        // now, run the sql file statement by statement
        while (haveSQL) {
            try {
                if (debug) {
                    System.out.println("Executing: "+sql.toString());
                }
                mStatement.execute(sql.toString());
            } catch (SQLException e) {
                throw new SQLRunnerQueryException("Error executing query: "+sql.toString(), e);
            }


            try {
                haveSQL = fetchSQL(reader, sql);
            } catch (IOException e) {
                throw new SQLRunnerException("Failed to read from file.", e);
            }
        }

        // finally commit if requested
        try {
            // One commit covers the whole batch and happens only after every statement succeeded.
            if (explicitCommit) {
                mStatement.getConnection().commit();
            }
        } catch (SQLException e) {
            throw new SQLRunnerException("commit failed", e);
        }
    }

    /**
     * The text is executed exactly as given. Unlike batch input, no trailing ';' is stripped.
     */
    public void runSQL(String sql, boolean explicitCommit, boolean debug) throws SQLRunnerException {
        try {
            if (debug) {
                System.out.println("Executing: "+sql);
            }
            mStatement.execute(sql);;
        } catch (SQLException e) {
            throw new SQLRunnerQueryException("Error executing query: "+sql.toString(), e);
        }

        try {
            if (explicitCommit) {
                mStatement.getConnection().commit();
            }
        } catch (SQLException e) {
            throw new SQLRunnerException("commit failed", e);
        }
    }

    /**
     * Reads lines until one whose trimmed text, less a "--" comment after its ';', ends in ';' and
     * returns that statement without the ';'. A ';' in the middle of a line does not split it. Lines
     * are joined by a line break, so a "--" comment ends with its line. Example: "CREATE TABLE t ("
     * then "id INT);" gives "CREATE TABLE t (\nid INT)". At end of input it returns false, so
     * trailing text with no ';' is never executed.
     */
    private boolean fetchSQL(BufferedReader reader, StringBuffer buffer) throws IOException {
        String line = null;
        // The caller reuses one buffer, so the previous statement must be cleared.
        buffer.setLength(0);

        while (true) {
            line = reader.readLine();
            if (line == null) {
                return false;
            } else {
                line = line.replaceFirst(";\\s*--.*$", ";").trim();

                // The isEmpty check keeps blank lines from calling charAt(-1).
                if (!line.isEmpty() && line.charAt(line.length()-1)==';') {
                    // found an sql statement terminator
                    buffer.append(line.substring(0,line.length()-1));
                    return true;
                } else {
                    buffer.append(line).append("\n");
                }
            }
        }
    }
}
