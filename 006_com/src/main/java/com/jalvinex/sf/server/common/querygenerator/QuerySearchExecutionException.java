/*
 * Offers the same four constructors as QueryException for errors raised while a search runs, but
 * defines no error codes of its own.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;

import java.text.MessageFormat;

/**
 * A runtime exception that is generated during query processing and/or execution.
 */

public class QuerySearchExecutionException extends SfSystemException
{

    public QuerySearchExecutionException(String errorMessage)
    {
        super(errorMessage);
    }

    public QuerySearchExecutionException(String errorMessage, Exception e)
    {
        super(errorMessage, e);
    }

    /**
     * Formats any MessageFormat pattern with the arguments, so a QueryException code constant can
     * be passed here.
     */
    public QuerySearchExecutionException(String errorCode, Object[] varArray)
    {
        super(MessageFormat.format(errorCode, varArray));
    }

    public QuerySearchExecutionException(String errorCode, Exception e, Object[] varArray)
    {
        super(MessageFormat.format(errorCode, varArray), e);
    }

}
