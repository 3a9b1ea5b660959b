package com.jalvinex.sf.common.logger;

import java.net.URL;

import org.apache.log4j.xml.DOMConfigurator;

/**
 * Wrapper class for Log4j's DOMConfigurator.
 */
public class Configurator
{
    /**
     * Configure Log4j using the specified configuration file.
     *
     * @param configFile the configuration file.
     */
    public static void configure(String configFile)
    {
        // The string is read as a local file path. Use the URL overload for resources that are not
        // plain files.
        DOMConfigurator.configure(configFile);
    }

    /**
     * Configure Log4j using the configuration file at the specified URL.
     *
     * @param configFile the configuration file.
     */
    public static void configure(URL configFile)
    {
        DOMConfigurator.configure(configFile);
    }
}
