package com.galroto.ctf.configuration.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.services.configuration.AppConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

/**
 * AppConfigurationService
 *
 */
public interface AppConfigurationService {

    /**
     * Portable global JNDI name. The part after '!' must stay the fully qualified name of this
     * interface.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/AppConfigurationServiceImpl!com.galroto.ctf.configuration.service.AppConfigurationService";

    /**
     * Only start declares SfApplicationException. Of the lookups, only getAppConfigurationData
     * declares NoSuchObjectException, while getAppConfigurations and getApplicationNames declare
     * none. setAppConfiguration takes its value as Object, so the compiler does not check its
     * type.
     */
    public void start() throws SfApplicationException;

    /**
     * get a list of all application names that have configuration
     *
     * @param sessionKeys session key
     * @return list of all applications names
     */
    public List<String> getApplicationNames(final UserSessionKey...sessionKeys);

    /**
     * Gets application configuration data for a given application id
     *
     * @param applicationName id of application for which config data is requested
     * @param sessionKeys session key
     * @return the config data for the given application name
     * @throws NoSuchObjectException if the applicaton was not found
     */
    public AppConfigurationDO getAppConfigurationData(final String applicationName, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Gets configuration data for a given application id
     *
     * @param applicationName id of application for which config data is requested
     * @param sessionKeys session key
     * @return the config data for the given application name
     */
    public List<AppConfigurationDO> getAppConfigurations(final String applicationName, final UserSessionKey... sessionKeys);

    /**
     * Updates the current application configuration data in persistence
     *
     * @param appConfigDOList
     * @param sessionKeys
     * @throws NoSuchObjectException
     */
    public void updateAppConfiguration(final List<AppConfigurationDO> appConfigDOList, final UserSessionKey... sessionKeys)
             throws NoSuchObjectException;

    /**
     * Set the application configuration value for the given name of the current persisted application configuration data
     *
     * @param name name of the configuration attribute
     * @param value new value of the configuration attribute
     * @param sessionKeys the session keys
     * @throws NoSuchObjectException
     */
    public void setAppConfiguration(final String name, final Object value, final UserSessionKey... sessionKeys)
        throws NoSuchObjectException;
}
