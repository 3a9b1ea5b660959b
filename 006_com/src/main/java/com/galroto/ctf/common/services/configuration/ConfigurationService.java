package com.galroto.ctf.common.services.configuration;

import com.galroto.ctf.common.configuration.Configuration;

/**
 * This interface defines the configuration service methods
 */
public interface ConfigurationService {

    /**
     * Method to read the configuration
     * 
     * @return the configuration details
     */
    public Configuration getConfiguration();
}
