package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.util.List;
import java.util.Locale;

public class LocaleHandler implements TypeHandler {

    /**
     * Parses without checking the server's supported locales; use getLocaleFromString when the
     * value must be one the server is configured for.
     */
    public Object convertFromString(String string) {
        return Localizer.getLocaleFromString(string);
    }


    /**
     * Throws IllegalArgumentException for any locale outside the configured list, and for every
     * locale when the configuration returns no list.
     */
    public Object getLocaleFromString(String string) {

        // Get the locale from passed string
        Locale locale = Localizer.getLocaleFromString(string);

        // Get the locales supported by the currently running SourceForge
        // server instance
        ConfigurationDO configDO =
                ServiceUtilRestrictedIF.getConfigurationService().getConfiguration();
        List<Locale> smLocales = configDO.getSystemSupportedLocales();

        // Check to make sure the locale is one of the locales that the server
        // is configured to use
        if (smLocales != null && smLocales.contains(locale)) {
            return locale;
        } else {
            throw new IllegalArgumentException("Invalid Locale value: " + string);
        }
    }

    public String convertToString(Object object) {
        // A null object yields null rather than the string "null".
        if (object == null) {
            return null;
        } else {
            return object.toString();
        }
    }

}
