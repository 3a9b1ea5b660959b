package com.jalvinex.sf.common;

import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.util.HTMLEncoder;
import com.jalvinex.sf.common.util.XmlException;
import com.jalvinex.sf.common.util.XmlHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Resolves message keys from resource bundles. A bundle found under the overrides i18n directory
 * takes precedence, and any key it lacks falls back to the classpath bundle.
 */
public class Localizer {

    private static final String PUBLISHER_TAG = "publisher";
    private static final String STRING_RESOURCE_TAG = "string-resource";
    private static final String PREFIX_TAG = "prefix";
    private static final String BASENAME_TAG = "properties-file";

    /**
     * Maps a lower-cased application prefix to a bundle base name. It is filled only by
     * loadStringResource and is a plain HashMap.
     */
    private static HashMap smMessageBaseNames = new HashMap();

    private static final String UNKNOWN_RESOURCE_MARKER = "???";

    private static final String OVERRIDE_I18N_DIRECTORY = "i18n";

    private static final Logger smLogger = Logger.getLogger(Localizer.class);
    private static URLClassLoader smUrlCl = null;
    /**
     * Both caches are keyed by "bundle:language". One holds overrides that were found, the other
     * holds misses, so a failed lookup is not repeated until clearBrandingOverrideCache.
     */
    private static ConcurrentHashMap<String, ResourceBundle> smValidOverrideBundleMap =
            new ConcurrentHashMap<String, ResourceBundle>();
    private static ConcurrentHashMap<String, String> smNoOverrideBundle = new ConcurrentHashMap<String, String>();
    private static Field smBundleParentField;
    static {
        try {
            smBundleParentField = ResourceBundle.class.getDeclaredField("parent");
            smBundleParentField.setAccessible(true);
        } catch (Throwable t) {
            smBundleParentField = null;
            smLogger.error(t.getMessage(), t);
        }
    }

    /**
     * Each string-resource under a publisher must contain prefix and properties-file elements with
     * text, and only the first of each is used. A prefix loaded again replaces the earlier base
     * name.
     */
    public static void loadStringResource(URL xmlUrl) throws XmlException {
        Document xmlDoc = XmlHelper.parseXml(xmlUrl);
        Element element = xmlDoc.getDocumentElement();
        NodeList serviceList = element.getElementsByTagName(PUBLISHER_TAG);
        for (int i = 0; i < serviceList.getLength(); i++) {
            Element service = (Element)serviceList.item(i);

            NodeList resourceList = service.getElementsByTagName(STRING_RESOURCE_TAG);

            for (int j = 0; j < resourceList.getLength(); j++) {
                Element resource = (Element)resourceList.item(j);
                NodeList prefixList = resource.getElementsByTagName(PREFIX_TAG);
                Element prefix = (Element)prefixList.item(0);
                Node prefixValue = prefix.getFirstChild();
                String prefixName = prefixValue.getNodeValue();

                NodeList baseList = resource.getElementsByTagName(BASENAME_TAG);
                Element base = (Element)baseList.item(0);
                Node baseValue = base.getFirstChild();
                String baseName = baseValue.getNodeValue();

                // Prefixes are stored lower-cased, so getApplicationBundle matches application
                // names regardless of case.
                if (prefixName != null) {
                    smMessageBaseNames.put(prefixName.toLowerCase(), baseName);
                }
            }
        }
    }

    /**
     * For key "save" and locale en_US this gives "???save(en_US)???".
     */
    private static String getLocalizedValueNotFound(String key, Locale locale) {
        return new StringBuilder()
                .append(UNKNOWN_RESOURCE_MARKER)
                .append(key)
                .append("(")
                .append(locale.toString())
                .append(")")
                .append(UNKNOWN_RESOURCE_MARKER)
                .toString();
    }

    /**
     * This adds the bundle name, e.g. "???b:save(en_US)???".
     */
    private static String getLocalizedValueNotFound(String bundle, String key, Locale locale) {
        return new StringBuilder()
                .append(UNKNOWN_RESOURCE_MARKER)
                .append(bundle)
                .append(":")
                .append(key)
                .append("(")
                .append(locale.toString())
                .append(")")
                .append(UNKNOWN_RESOURCE_MARKER)
                .toString();
    }

    /**
     * Loads and returns a string from MessageBundle common.properties.
     * This string is expected to have no parameter, thus not be placed within html context.
     * If the string is not found it will return ???key(locale)???
     *
     * @param key The message key
     * @param locale - the requested locale
     * @return The message that has the requested key or ???key(locale)??? if not found
     */
    public static String getLocalizedCommonString(String key, Locale locale) {
        return getLocalizedCommonString(key, null, locale);
    }

    /**
     * Loads and returns a formatted string from MessageBundle common.properties.
     * Parameters of the string shall not be placed within html context.
     * If the string is not found then it will return ???key(locale)???
     *
     * @param key The message key
     * @param args Args of the resource key
     * @param locale - the requested locale
     * @return The message that has the requested key or ???key(locale)??? if not found
     */
    public static String getLocalizedCommonString(String key, Object[] args, Locale locale) {
        return getLocalizedCommonString(key, args, locale, false);
    }

    /**
     * Loads and returns a formatted string from MessageBundle common.properties.
     * If the string is not found then it will return ???key(locale)???
     *
     * @param key The message key
     * @param args Args of the resource key
     * @param locale - the requested locale
     * @param escapeHTML - render html encoded args
     * @return The message that has the requested key or ???key(locale)??? if not found
     */
    public static String getLocalizedCommonString(String key, Object[] args, Locale locale, boolean escapeHTML) {
        String result = getLocalizedStringFromBundle(key, args, "com.jalvinex.sf.i18n.common", locale, escapeHTML);
        if (result == null)
            result = getLocalizedValueNotFound(key, locale);
        return result;
    }

    /**
     * Checks if a key exists in the common bundle.
     * @param key The message key
     * @param locale - the requested locale
     * @return Returns true if the key is found
     */
    public static boolean hasLocalizedCommonString(String key, Locale locale) {
        return hasLocalizedStringInBundle(key, "com.jalvinex.sf.i18n.common", locale);
    }

    /**
     * A null name, or a name never registered, gives null. A null prefix is never stored.
     */
    private static String getApplicationBundle(String applicationName) {
        if (applicationName != null) applicationName = applicationName.toLowerCase();
        return (String)smMessageBaseNames.get(applicationName);
    }

    /**
     * Loads and returns a string from specific MessageBundle.
     * This string is expected to have no parameter, thus not be placed within html context.
     * applicationName determines the message bundle.
     *
     * @param key The message key
     * @param applicationName The application name by which to key the message bundle
     * @param locale - the requested locale
     * @return The message that has the requested key or <b>???key(locale)???</b> if not found
     */
    public static String getLocalizedApplicationString(String key, String applicationName, Locale locale) {
        return getLocalizedApplicationString(key, null, applicationName, locale);
    }

    /**
     * Loads and returns a formatted string from the application's MessageBundle.
     * Parameters of the string shall not be placed within html context.
     * applicationName determines the bundle, as registered by loadStringResource.
     *
     * @param key The message key
     * @param args Args of the resource key
     * @param applicationName The application name by which to key the message bundle
     * @param locale - the requested locale
     * @return The message that has the requested key or <b>???key(locale)???</b> if not found
     */
    public static String getLocalizedApplicationString(String key, Object[] args, String applicationName, Locale locale) {
        return getLocalizedApplicationString(key, args, applicationName, locale, false);
    }

    /**
     * Loads and returns a formatted string from the application's MessageBundle.
     * applicationName determines the bundle, as registered by loadStringResource.
     *
     * @param key The message key
     * @param args Args of the resource key
     * @param applicationName The application name by which to key the message bundle
     * @param locale - the requested locale
     * @param escapeHTML - render html encoded args
     * @return The message that has the requested key or <b>???key(locale)???</b> if not found
     */
    public static String getLocalizedApplicationString(String key, Object[] args, String applicationName, Locale locale, boolean escapeHTML) {
        String applicationBundle = getApplicationBundle(applicationName);
        if (applicationBundle == null) {
            return getLocalizedValueNotFound(key, locale);
        }
        return getLocalizedStringFromBundle(key, args, applicationBundle, locale, escapeHTML);
    }

    /**
     * Checks if a key of specific MessageBundle exists.
     *
     * @param key The message key
     * @param applicationName The application name by which to key the message bundle
     * @param locale - the requested locale
     * @return - true if key exists - false if not found
     */
    public static boolean hasLocalizedApplicationString(String key, String applicationName, Locale locale) {
        String applicationBundle = getApplicationBundle(applicationName);
        if (applicationBundle == null) {
            return false;
        }
        return hasLocalizedStringInBundle(key, applicationBundle, locale);
    }

    /**
     * Returns a ResourceBundle for the given application, locale.
     * @param applicationName The application name by which to key the message bundle
     * @param locale - the requested locale
     * @return the ResourceBundle indicated
     */
    public static ResourceBundle getApplicationResourceBundle(String applicationName, Locale locale) {
        String applicationBundle = getApplicationBundle(applicationName);
        return ResourceBundle.getBundle(applicationBundle, locale);
    }

    private static boolean hasLocalizedStringInBundle(String key, String bundle, Locale locale) {
        ResourceBundle instance = null;
        ResourceBundle overriddenBundle = smBundleParentField == null ? null : getOverriddenBundle(bundle, locale);

        try {
            instance = ResourceBundle.getBundle(bundle, locale);
        } catch (MissingResourceException ur) {
            return false;
        }

        if (overriddenBundle != null) {
            try {
                // The override's parent is reset to the standard bundle on every call. The
                // override instance is cached and shared, so every caller ends up with the same
                // parent link.
                smBundleParentField.set(overriddenBundle, instance);
            } catch (IllegalAccessException ie) {
                smLogger.error("Error setting parent for ResourceBundle", ie);
                return false;
            }
        }

        if (instance == null) {
            return false;
        }

        try {
            if (overriddenBundle != null) {
                // getString throws MissingResourceException instead of returning null, so the
                // catch is what reports a missing key.
                return overriddenBundle.getString(key) != null;
            } else {
                return instance.getString(key) != null;
            }
        } catch (MissingResourceException mre) {
            return false;
        }
    }

    private static String getLocalizedStringFromBundle(String key, Object[] args, String bundle, Locale locale, boolean escapeHTML) {
        ResourceBundle instance = null;
        ResourceBundle overriddenBundle = smBundleParentField == null ? null : getOverriddenBundle(bundle, locale);

        try {
            instance = ResourceBundle.getBundle(bundle, locale);
        } catch (MissingResourceException mre) {
            // When the base bundle itself is missing, the marker names the bundle as well as the
            // key.
            return getLocalizedValueNotFound(bundle, key, locale);
        }

        if (overriddenBundle != null) {
            try {
                smBundleParentField.set(overriddenBundle, instance);
            } catch (IllegalAccessException e) {
                smLogger.error("Error setting parent field for Resource Loader", e);
                // A null returned here becomes the marker in getLocalizedCommonString, while
                // getLocalizedApplicationString passes the null through.
                return null;
            }
        }
        if (instance == null) {
            return getLocalizedValueNotFound(key, locale);
        }
        try {
            String result = null;
            if (overriddenBundle != null) {
                result = overriddenBundle.getString(key);
            } else {
                result = instance.getString(key);
            }

            // With no non-null arguments the pattern is returned without MessageFormat. For
            // example, "It''s {0}" comes back with the doubled quote and {0} intact.
            if (isEmpty(args)) {
                return result;
            }

            if (escapeHTML) {
                // Only the arguments are HTML-encoded, never the pattern.
                return MessageFormat.format(result, HTMLEncoder.encode(args));
            } else {
                return MessageFormat.format(result, args);
            }
        } catch (MissingResourceException e) {
            return getLocalizedValueNotFound(key, locale);
        }
    }

    /**
     * True for null, for an empty array, and for arrays holding only nulls such as {null, null}.
     */
    private static boolean isEmpty(Object[] args) {
        if (args == null || args.length == 0)
            return true;
        boolean isEmpty = true;

        for (Object arg : args) {
            if (arg != null) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * The cache key uses only the language, so en_US and en_GB share one cached result. For a
     * non-English locale, a bundle whose language differs (a base or default fallback) is rejected
     * and recorded as a miss. For "en" any bundle found is accepted.
     */
    public static ResourceBundle getOverriddenBundle(String bundle, Locale locale) {
        String cacheKey = bundle + ":" + locale.getLanguage();
        if (smNoOverrideBundle.containsKey(cacheKey)) return null;

        ResourceBundle instance = smValidOverrideBundleMap.get(cacheKey);
        if (instance == null) {
            URLClassLoader cl = getOverrideClassLoader();
            // A missing class loader is not cached as a miss, so the lookup is tried again on the
            // next call.
            if (cl == null) return null;

            try {
                instance = ResourceBundle.getBundle(bundle, locale, cl);
            }  catch (MissingResourceException e) {
                smNoOverrideBundle.put(cacheKey, cacheKey);
            }
            if (instance != null) {
                String language = locale.getLanguage();
                if (!"en".equals(language) && !language.equals(instance.getLocale().getLanguage())) {
                    instance = null;
                    smNoOverrideBundle.put(cacheKey, cacheKey);
                } else {
                    smValidOverrideBundleMap.put(cacheKey, instance);
                }
            } else {
                smNoOverrideBundle.put(cacheKey, cacheKey);
            }
        }
        return instance;
    }

    /**
     * Builds a loader over the overrides i18n directory on first use and keeps it in smUrlCl.
     * After a MalformedURLException it returns null and stores nothing, so a later call tries
     * again.
     */
    private static URLClassLoader getOverrideClassLoader() {
        URLClassLoader cl = smUrlCl;
        if (cl == null) {
            File dataDir = new File(SfConfiguration.getConfiguration().getOverridesDir(), OVERRIDE_I18N_DIRECTORY);
            try {
                cl = new URLClassLoader(new URL[]{dataDir.toURL()}, null);
                smUrlCl = cl;
            } catch (MalformedURLException e) {
                smLogger.error("Error constructing url classloader from : " + dataDir.toString(), e);
            }
        }
        return cl;
    }

    /**
     * Dropping the loader and both caches makes the next lookup read the override directory again,
     * picking up changed files and forgetting earlier hits and misses.
     */
    public static void clearBrandingOverrideCache() {
        smUrlCl = null;
        smNoOverrideBundle.clear();
        smValidOverrideBundleMap.clear();
    }

    /**
     * Translate a string into a java.util.Locale
     *
     * @param string - string representation of a locale, format is language[_country[_variant]]
     * @return A java.util.Locale which is equivalent to the input string, null if string is null,
     *         or the default locale if there are more than three components
     */
    public static Locale getLocaleFromString(String string) {
        if (string == null) return null;
        // split drops trailing empty parts, so "en_" gives one part. "en__POSIX" gives three parts
        // with an empty country.
        String[] components = string.split("_");
        String language;
        String country;
        String variant;
        language = country = variant = "";
        switch (components.length) {
            case 1:
                language = components[0];
                break;
            case 2:
                country = components[1];
                language = components[0];
                break;
            case 3:
                variant = components[2];
                country = components[1];
                language = components[0];
                break;
            // Four or more parts, such as "a_b_c_d", give the JVM default locale rather than an
            // error.
            default:
                return Locale.getDefault();
        }
        return new Locale(language, country, variant);
    }
}
