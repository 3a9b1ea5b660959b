package com.jalvinex.sf.client.util;

import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.MessageBundleCache;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.struts.util.MessageResourcesFactory;
import org.apache.struts.util.PropertyMessageResources;

/**
 * "Overrides" version of <code>org.apache.struts.util.PropertyMessageResources</code>, which adds application-level overrides to the PropertyMessageResources functionality.  When the messages for a locale are loaded, PropertyOverridesMessageResources first asks Localizer for an application-level overridden bundle based on the configured name.  If found, the application-level override is used, with the struts bundle as its parent.  If not, it defaults back to the normal PropertyMessageResource behavior of returning the value stored in the property file used by struts.
 */
public class PropertyOverridesMessageResources extends PropertyMessageResources {
    private static Logger smLogger = Logger.getLogger(PropertyOverridesMessageResources.class);

    /**
     * <p>The cache of keys for locales that have already been loaded (or at least attempted to be loaded). The keys are the overridesLocale param, the values are the overridesLocale param.</p>
     */
    protected Map mOverrideLocales = new HashMap();

    private static Field smBundleParentField;

    // Reflective access to ResourceBundle.parent, used to chain the override bundle onto the struts bundle
    static {
        try {
            smBundleParentField = ResourceBundle.class.getDeclaredField("parent");
            smBundleParentField.setAccessible(true);
        } catch (Throwable t) {
            smBundleParentField = null;
            smLogger.error(t.getMessage(), t);
        }
    }

    public PropertyOverridesMessageResources(MessageResourcesFactory factory,
                                             String config) {

        super(factory, config);
        // Registers this instance with the shared bundle cache under its struts config name.
        MessageBundleCache.getInstance().addBundle(this.config, this);
    }


    /**
     * Load the messages for the specified Locale, appending to the messages
     * previously loaded for other Locales.  If an application-level override
     * bundle exists for the Locale, its entries take precedence over the
     * struts bundle.
     *
     * @param localeKey The Locale for which to load properties
     */
    synchronized public void loadLocale(String localeKey) {
        if (log.isTraceEnabled()) {
            log.trace("loadLocale in overrides(" + localeKey + ")");
        }

        // First, differentiate between this set of
        // messages and other sets that might come from a different resource
        String overridesLocaleKey = "overrides" + localeKey;

        // Has this locale been loaded for this set of app resource bundles
        if (mOverrideLocales.get(overridesLocaleKey) != null) {
            // Already loaded (or attempted); nothing more to do
            return;
        }
        // The locale is marked before loading, so a load that throws or returns early is not
        // attempted again for this instance.
        mOverrideLocales.put(overridesLocaleKey, overridesLocaleKey);

        // Construct the Locale object for this locale
        Locale locale = null;
        // Only the first underscore splits the key: "en_US" gives language "en" and country "US",
        // "en_US_POSIX" gives country "US_POSIX", and "de" gives a language only.
        int n = localeKey.indexOf("_");
        if (n != -1) {
            locale = new Locale(localeKey.substring(0, n),
                    localeKey.substring(n + 1));
        } else {
            locale = new Locale(localeKey);
        }

        // Look up the ResourceBundle to use for this Locale
        ResourceBundle budgetApplicationResources = Localizer.getOverriddenBundle(config, locale);
        ResourceBundle topLevelBundle = null;

        // Get the top-level resource bundle for this locale
        ResourceBundle structsResources = null;
        // The struts bundle is always loaded, even when an override exists, because it becomes the
        // override's parent.
        structsResources = ResourceBundle.getBundle(config, locale);

        if (budgetApplicationResources != null && smBundleParentField != null) {
            //Is there an overridden resource
            try {
                // Set the struts bundle as the parent of the overridden bundle
                smBundleParentField.set(budgetApplicationResources, structsResources);
                topLevelBundle = budgetApplicationResources;

            } catch (IllegalAccessException e) {
                smLogger.error("Error setting parent field for Resource Loader", e);
                // Nothing is copied for this locale, and since it is already marked, later calls
                // return at once.
                return;
            }

        } else {
            //use the struts locale
            topLevelBundle = structsResources;
        }

        // Copy the corresponding values into our underlying hash map
        // Note that we add the locale key to the front of each message key
        synchronized (messages) {
            Enumeration keys = topLevelBundle.getKeys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                if (log.isTraceEnabled()) {
                    log.trace("  Saving message key '" + messageKey(localeKey, key));
                }
                messages.put(messageKey(localeKey, key),
                        topLevelBundle.getString(key));

            }
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map getOverrideLocales() {
        return mOverrideLocales;
    }


    /**
     * Returns the inherited formats map itself.
     */
    public Map getMessageFormats() {
        return formats;
    }

}
