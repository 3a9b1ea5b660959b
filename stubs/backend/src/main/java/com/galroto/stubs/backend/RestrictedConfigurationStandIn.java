// Stand-in for the backend's host side: RestrictedConfigurationService, the site configuration.
package com.galroto.stubs.backend;

import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

public class RestrictedConfigurationStandIn extends StandIn {

    /** @return the configuration SfConfiguration reads from the shipped runtime properties */
    public ConfigurationDO getConfiguration(UserSessionKey... roles) {
        return SfConfiguration.getConfiguration();
    }
}
