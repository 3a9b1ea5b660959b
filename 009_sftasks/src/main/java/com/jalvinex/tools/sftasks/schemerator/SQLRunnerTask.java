/*
 * Ant task that runs the SQL files found under a source directory against one database connection.
 * Ant fills the string attributes through the setters. Execute checks the required attributes,
 * opens an SQLRunner and sets auto-commit from the commit mode. It then scans srcDir with the
 * task's include and exclude patterns and passes each file to runSQL in the order the scanner
 * returns them. A query error either stops the build or is logged and skipped, while any other
 * failure stops the build with a BuildException.
 */
package com.jalvinex.tools.sftasks.schemerator;

import java.io.File;
import java.sql.SQLException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.taskdefs.MatchingTask;

public class SQLRunnerTask extends MatchingTask {

    private String mDBUrl;
    private String mSrcDir;
    private String mDBPassword;
    private String mDBUser;
    private String mDBDriver;
    private String mDebug;
    private String mFailOnQueryError;
    private String mExplicitCommit;

    public void execute() throws BuildException {
        if (mDBUrl==null) {
            throw new BuildException("Task attribute 'DBUrl' must be specified.");
        }
        if (mDBPassword==null) {
            throw new BuildException("Task attribute 'DBPassword' must be specified.");
        }
        if (mDBUser==null) {
            throw new BuildException("Task attribute 'DBUser' must be specified.");
        }
        if (mSrcDir==null) {
            throw new BuildException("Task attribute 'srcDir' must be specified.");
        }
        // Only the exact string "false" turns off failing on query errors or explicit commit; if
        // the attribute is unset or has any other value, such as "False" or "no", the option stays
        // on. Debug is on only for exactly "true".
        boolean failOnQueryError = !"false".equals(mFailOnQueryError);
        boolean debug = "true".equals(mDebug);
        boolean explicitCommit = !"false".equals(mExplicitCommit);


        File srcDir = new File(mSrcDir);
        SQLRunner sqlRunner = null;
        try {
            sqlRunner = new SQLRunner(mDBUrl, mDBUser, mDBPassword, mDBDriver);
            // With explicit commit, auto-commit is off, so each file runs as one transaction that
            // runSQL commits after its last statement; otherwise each statement commits on its
            // own.
            sqlRunner.mConnection.setAutoCommit(!explicitCommit);
        } catch (SQLRunnerException | SQLException e) {
            throw new BuildException("Failed to instantiate SQLRunner", e);
        }

        DirectoryScanner scanner = getDirectoryScanner(srcDir);
        scanner.scan();

        String[] filePaths = scanner.getIncludedFiles();

        for (int i = 0; i < filePaths.length; i++) {
            // The scanner returns paths relative to srcDir, so each one is resolved against it.
            File sqlFile = new File(srcDir,filePaths[i]);
            try {
                // A skipped query error still ends the current file at the failing statement and
                // rolls that file back. Processing then moves on to the next file.
                try {
                    sqlRunner.runSQL(sqlFile, explicitCommit, debug);
                } catch (SQLRunnerQueryException e) {
                    if (failOnQueryError) {
                        throw e;
                    } else {
                        if (explicitCommit) {
                            sqlRunner.mConnection.rollback();
                        }
                        // Level 1 is Ant's warning priority.
                        log("Ignoring query exception: "+e.getMessage(),1);
                    }
                }
            } catch (SQLRunnerException | SQLException e) {
                String message = "Failed to run sql file: " + sqlFile +", " + e.getMessage();
                // Adds the message of a distinct cause, such as the SQLException from the driver
                // that SQLRunnerException wraps.
                if (e.getCause()!=null && !e.getCause().equals(e)) {
                    message += "\nCause: " + e.getCause().getMessage();
                }
                // Logged at level 0, Ant's error priority, before the build is stopped.
                log(message, 0);
                throw new BuildException(message, e);
            }
        }
    }

    /**
     * Ant calls these setters with the raw attribute text; no value is checked or parsed until
     * execute runs.
     */
    public void setDBUrl(String DBUrl) {
        mDBUrl = DBUrl;
    }

    public void setSrcDir(String srcDir) {
        mSrcDir = srcDir;
    }

    public void setDBUser(String DBUser) {
        mDBUser = DBUser;
    }

    public void setDBPassword(String DBPassword) {
        mDBPassword = DBPassword;
    }

    /**
     * @param DBDriver the DBDriver to set
     */
    public void setDBDriver(String DBDriver) {
        // This attribute is optional: when it is null, SQLRunner loads no driver class and relies
        // on the drivers DriverManager can already find.
        mDBDriver = DBDriver;
    }

    /**
     * @return the debug
     */
    public String getDebug() {
        return mDebug;
    }

    /**
     * @param debug the debug to set
     */
    public void setDebug(String debug) {
        mDebug = debug;
    }

    /**
     * @return the failOnQueryError
     */
    public String getFailOnQueryError() {
        return mFailOnQueryError;
    }

    /**
     * @param failOnQueryError the failOnQueryError to set
     */
    public void setFailOnQueryError(String failOnQueryError) {
        mFailOnQueryError = failOnQueryError;
    }

    /**
     * @return the explicitCommit
     */
    public String getExplicitCommit() {
        return mExplicitCommit;
    }

    /**
     * @param explicitCommit the explicitCommit to set
     */
    public void setExplicitCommit(String explicitCommit) {
        mExplicitCommit = explicitCommit;
    }
}
