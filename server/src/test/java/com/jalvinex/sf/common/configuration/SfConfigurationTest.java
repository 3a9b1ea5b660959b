/*
 * Reads the site configuration file and version file into the shared ConfigurationDO, and checks
 * some values read from the file and some defaults.
 */
package com.jalvinex.sf.common.configuration;

import static org.junit.Assert.assertEquals;

import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/**
 * The site configuration file and version file (runtime/conf, runtime/version) into ConfigurationDO.
 */
public class SfConfigurationTest {

    @Test
    public void loadsPropertiesAndVersionIntoConfiguration() {
        // The same shared object that other tests get, already filled from the site files.
        ConfigurationDO config = SfConfiguration.getConfiguration();
        assertEquals(3, config.getMinimumUsernameLength());
        assertEquals(Arrays.asList(Locale.ENGLISH), config.getSystemSupportedLocales());
        assertEquals("6.9.3.0", config.getVersion());
        // a value the file leaves out takes its default
        assertEquals(8, config.getMinimumPasswordLength());
        // The overrides directory default is built from the data directory, so the expected value
        // follows wherever that directory lies.
        assertEquals(SfPaths.dataDir() + "/overrides", config.getOverridesDir());
        // the site mail domain that GalroToSoap.validateEmails refuses in user addresses
        assertEquals(config.getMTAHost(), config.getEmailFqdn());
    }
}
