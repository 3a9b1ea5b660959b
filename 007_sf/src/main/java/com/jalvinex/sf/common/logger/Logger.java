/*
 * Wraps one Log4j logger per instance and forwards every call to it. The level checks go straight
 * to Log4j. Each logging method calls the one Log4j log method that takes a wrapper class name and
 * passes this class's name, so location fields in the log layout name the code that called the
 * wrapper rather than this class. Only the DEBUG, INFO, WARN, ERROR and FATAL levels are offered.
 */
package com.jalvinex.sf.common.logger;

import org.apache.log4j.Level;

/**
 * Thin wrapper over a Log4j logger, so that the server code does not depend on Log4j directly.
 * Messages are passed on with this class's name as the wrapper name, so Log4j still reports the
 * caller's class and line.
 */
public class Logger
{
    /** Fully qualified name of this wrapper, which Log4j skips when it finds the caller. */
    private static final String FQCN = Logger.class.getName();

    /** The wrapped Log4j logger. */
    private final org.apache.log4j.Logger mLogger;

    /**
     * Constructs a wrapper around the given Log4j logger.
     *
     * @param logger the Log4j logger to wrap.
     */
    private Logger(org.apache.log4j.Logger logger)
    {
        mLogger = logger;
    }

    /**
     * Gets the logger named after the given class.
     *
     * @param clazz the class whose fully qualified name is the logger name.
     * @return the logger.
     */
    public static Logger getLogger(Class clazz)
    {
        // Makes a new wrapper on every call, but Log4j returns the same underlying logger for the
        // same class name. Wrappers obtained for one class therefore share its level and
        // appenders. Keeping the result in a static field avoids allocating a wrapper each time.
        return new Logger(org.apache.log4j.Logger.getLogger(clazz));
    }

    /**
     * @return true if DEBUG messages are logged.
     */
    public boolean isDebugEnabled()
    {
        // Lets callers skip building a costly message when DEBUG is off. Log4j filters the log
        // calls below by level anyway, so an unguarded call only wastes the work of building its
        // argument.
        return mLogger.isDebugEnabled();
    }

    /**
     * @return true if INFO messages are logged.
     */
    public boolean isInfoEnabled()
    {
        return mLogger.isInfoEnabled();
    }

    /**
     * Logs a message at DEBUG level.
     *
     * @param message the message.
     */
    public void debug(Object message)
    {
        // A null throwable means no stack trace is written. Log4j renders the message object only
        // when the level is enabled.
        mLogger.log(FQCN, Level.DEBUG, message, null);
    }

    /**
     * Logs a message at INFO level.
     *
     * @param message the message.
     */
    public void info(Object message)
    {
        mLogger.log(FQCN, Level.INFO, message, null);
    }

    /**
     * Logs a message and the stack trace of the given throwable at INFO level.
     *
     * @param message the message.
     * @param t the throwable to log.
     */
    public void info(Object message, Throwable t)
    {
        mLogger.log(FQCN, Level.INFO, message, t);
    }

    /**
     * Logs a message at WARN level.
     *
     * @param message the message.
     */
    public void warn(Object message)
    {
        mLogger.log(FQCN, Level.WARN, message, null);
    }

    /**
     * Logs a message and the stack trace of the given throwable at WARN level.
     *
     * @param message the message.
     * @param t the throwable to log.
     */
    public void warn(Object message, Throwable t)
    {
        mLogger.log(FQCN, Level.WARN, message, t);
    }

    /**
     * Logs a message at ERROR level.
     *
     * @param message the message.
     */
    public void error(Object message)
    {
        mLogger.log(FQCN, Level.ERROR, message, null);
    }

    /**
     * Logs a message and the stack trace of the given throwable at ERROR level.
     *
     * @param message the message.
     * @param t the throwable to log.
     */
    public void error(Object message, Throwable t)
    {
        mLogger.log(FQCN, Level.ERROR, message, t);
    }

    /**
     * Logs a message at FATAL level.
     *
     * @param message the message.
     */
    public void fatal(Object message)
    {
        mLogger.log(FQCN, Level.FATAL, message, null);
    }

    /**
     * Logs a message and the stack trace of the given throwable at FATAL level.
     *
     * @param message the message.
     * @param t the throwable to log.
     */
    public void fatal(Object message, Throwable t)
    {
        mLogger.log(FQCN, Level.FATAL, message, t);
    }
}
