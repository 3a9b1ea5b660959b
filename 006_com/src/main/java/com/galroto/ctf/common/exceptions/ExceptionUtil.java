package com.galroto.ctf.common.exceptions;

/**
 * Utilities for dealing with exceptions.
 * 
 */
public class ExceptionUtil
{

    /**
     * Finds and returns the root cause of the given exception,
     * i.e. the deepest throwable in its cause chain.
     */
    public static Throwable fetchRootCause(Throwable throwable)
    {
        // This stays null only when the input is null. A throwable with no cause is returned as
        // its own root.
        Throwable follower = null;
        while (throwable != null)
        {
            follower = throwable;
            throwable = throwable.getCause();
        }
        return follower;
    }
}
