package com.jalvinex.sf.common.logger;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Logger utilities.
 */
public class LoggerUtil
{
    /** Default logging category for the log console. */
    public static final String DEFAULT_LOG_CATEGORY = "JBOSS";
    /** The default log level. */
    public static final String DEFAULT_LOG_LEVEL = "INFO";
    /** Production mode (INFO level logging). */
    public static final String INFO_MODE = "INFO";
    /** Development mode (DEBUG level logging). */
    public static final String DEBUG_MODE = "DEBUG";

    /**
     * Sets the log level for the site loggers (com.jalvinex and com.galroto).
     * @param logLevel the log level to set the site loggers to.
     */
    public static void setSiteLogLevel(String logLevel)
    {
        Logger siteJalvinexLogger = LogManager.getLogger("com.jalvinex");
        Logger siteGalrotoLogger = LogManager.getLogger("com.galroto");
        // Level.toLevel falls back to DEBUG for an unrecognised or null name, so a misspelt level
        // turns on debug logging rather than failing.
        siteJalvinexLogger.setLevel(Level.toLevel(logLevel));
        siteGalrotoLogger.setLevel(Level.toLevel(logLevel));
    }

    /**
     * Gets the current log level of the site logger.
     *
     * @return the current log level.
     */
    public static String getSiteLogLevel()
    {
        // Only com.jalvinex is read. getLevel returns null unless a level was set on this
        // logger, so setSiteLogLevel should run first.
        return LogManager.getLogger("com.jalvinex").getLevel().toString();
    }
}
