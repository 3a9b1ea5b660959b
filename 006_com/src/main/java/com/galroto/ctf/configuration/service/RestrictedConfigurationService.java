package com.galroto.ctf.configuration.service;

import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * The JNDI name follows the portable java:global/app/module/bean!interface form. Roles may be
 * omitted, since the varargs accept none.
 */
public interface RestrictedConfigurationService {
	
    /**
     * Global JNDI name of the service.
     */
    public static final String GLOBAL_JNDI_NAME = 
        "java:global/teamforge/core/RestrictedConfigurationServiceImpl!com.galroto.ctf.configuration.service.RestrictedConfigurationService";
    
    /**
     * Gets the system configuration data
     * @return the current configuration.
     */
	ConfigurationDO getConfiguration(UserSessionKey... roles);
	
}
