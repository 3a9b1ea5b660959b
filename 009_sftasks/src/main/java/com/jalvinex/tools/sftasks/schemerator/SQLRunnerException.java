/*
 * Checked exception the SQL runner throws for driver, connection, file-read, statement and commit
 * failures.
 */
package com.jalvinex.tools.sftasks.schemerator;

public class SQLRunnerException extends Exception {

    public SQLRunnerException(String msg) {
        super(msg);
    }

    public SQLRunnerException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
