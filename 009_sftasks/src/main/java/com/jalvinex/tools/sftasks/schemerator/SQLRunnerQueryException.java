/*
 * Marks a failed statement execution, so callers can handle query errors apart from other runner
 * failures.
 */
package com.jalvinex.tools.sftasks.schemerator;

public class SQLRunnerQueryException extends SQLRunnerException {

    public SQLRunnerQueryException(String msg) {
        super(msg);
    }

    public SQLRunnerQueryException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
