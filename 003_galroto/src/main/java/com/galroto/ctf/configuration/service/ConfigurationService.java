/*
 * Declares configuration lookups: whether a template is disabled, an SFCE project mapping and key
 * list, an SFCE daemon sleep period, and the whole ConfigurationDO. Each method ends with an
 * optional UserSessionKey varargs, so callers may pass none.
 */
package com.galroto.ctf.configuration.service;

import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

public interface ConfigurationService {

    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/ConfigurationServiceImpl!com.galroto.ctf.configuration.service.ConfigurationService";

    /**
     * Lookup name for remote clients; it names the ConfigurationServiceRemote view, while
     * GLOBAL_JNDI_NAME names this interface itself.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/ConfigurationServiceImpl!com.galroto.ctf.configuration.service.ConfigurationServiceRemote";

    boolean isTemplateDisabled(String templateName, UserSessionKey... sessionKey);

    Map getSFCEProjectMapping(UserSessionKey... sessionKey);

    List getSFCEProjectKeys(UserSessionKey... sessionKey);

    Long getSFCEDaemonSleepPeriod(UserSessionKey... sessionKey);

    ConfigurationDO getConfiguration(UserSessionKey... sessionKey);

}
