package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.Localizer;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * Contains utilities to render localized strings.
 */
public class MessageUtil
{
    //////////////////////////////////////////////////////////////////////// Static methods

    /**
     * Renders an application message with the specified key if it exists. If the message doesn't exist, returns null.
     *
     * @param request          used to extract the Locale of the current user
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @return the localized message or null if it doesn't exist
     */
    public static String renderStringIfExists(HttpServletRequest request,
                                              String applicationName,
                                              String key)
    {
        // The locale always comes from RequestUtil.getUserLocale, the same way in every request
        // and PageContext overload.
        Locale userLocale = RequestUtil.getUserLocale(request);
        return renderStringIfExists(userLocale, applicationName, key);
    }

    /**
     * Renders an application message with the specified key if it exists. If the message doesn't exist, returns null.
     *
     * @param locale           Uses the specified Locale
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @return the localized message or null if it doesn't exist
     */
    public static String renderStringIfExists(Locale locale,
                                              String applicationName,
                                              String key)
    {
        // Two lookups are made, so null is returned only when the key is absent for this
        // application and locale. The key is never passed to the lookup that has no existence
        // check.
        if (Localizer.hasLocalizedApplicationString(key, applicationName, locale)) {
            return Localizer.getLocalizedApplicationString(key, applicationName, locale);
        }
        return null;
    }

    /**
     * Renders an application message with the specified key.
     *
     * @param locale           Uses the specified Locale
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @return the localized message
     */
    public static String renderString(Locale locale, String applicationName, String key)
    {
        return Localizer.getLocalizedApplicationString(key, applicationName, locale);
    }

    /**
     * Renders an application message with the specified key.
     *
     * @param request          used to extract the Locale of the current user
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @return the localized message
     */
    public static String renderString(HttpServletRequest request, String applicationName, String key)
    {
        Locale userLocale = RequestUtil.getUserLocale(request);
        return renderString(userLocale, applicationName, key);
    }


    /**
     * Renders an application message with the specified key.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param locale           Uses the specified Locale
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @param args             substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderString(Locale locale, String applicationName, String key, Object[] args)
    {
        return Localizer.getLocalizedApplicationString(key, args, applicationName, locale);
    }

    /**
     * Renders an application message with the specified key.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param request          used to extract the Locale of the current user
     * @param applicationName  the application whose messages are used
     * @param key              the key for which to retrieve the message
     * @param args             substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderString(HttpServletRequest request, String applicationName, String key, Object[] args)
    {
        Locale userLocale = RequestUtil.getUserLocale(request);
        return renderString(userLocale, applicationName, key, args);
    }


    /**
     * Renders the message string with the given key from the current application messages.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param context The PageContext, used to extract the Bundle and Locale of the current application.
     * @param key     the key to lookup in the application's resources
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderString(PageContext context, String key, Object[] args)
    {
        // The bundle comes from the request through RequestUtil.getBundle, not from a
        // caller-supplied application name. The result therefore depends on which application is
        // serving the page.
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        String application = RequestUtil.getBundle(request);
        Locale userLocale = RequestUtil.getUserLocale(request);
        return renderString(userLocale, application, key, args);
    }

    /**
     * Renders the message string with the given key from the given application messages.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param context The PageContext, used to extract the Locale of the current application.
     * @param applicationName the name of the application whose property bundle we should pull from.
     * @param key     the key to lookup in the application's resources
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderString(PageContext context, String applicationName, String key, Object[] args)
    {
        // HTML escaping of the arguments defaults to false here. The common-string overloads that
        // take args default to true, so switching between them changes how the arguments are
        // escaped.
        return renderString(context, applicationName, key, args, false);
    }

    /**
     * Renders the message string with the given key from the given application messages.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param context The PageContext, used to extract the Locale of the current application.
     * @param applicationName the name of the application whose property bundle we should pull from
     * @param key     the key to lookup in the application's resources
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @param argsEscapeHTML If true then HTML escapes the substitute arguments.
     * @return the localized message
     */
    public static String renderString(PageContext context, String applicationName, String key, Object[] args, boolean argsEscapeHTML)
    {
        // The application name is taken as given. Only the locale comes from the request behind
        // the page.
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        Locale userLocale = RequestUtil.getUserLocale(request);
        return Localizer.getLocalizedApplicationString(key, args, applicationName, userLocale, argsEscapeHTML);
    }

    /**
     * Renders the message string with the given key from the current application messages.
     *
     * @param context The PageContext, used to extract the Bundle and Locale of the current application.
     * @param key     the key to lookup in the application's resources
     * @return the localized message
     */
    public static String renderString(PageContext context, String key)
    {
        // This goes through the args overload with null args. It does not use the Localizer call
        // without args, so any formatting done on the args path still applies to this message.
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        String application = RequestUtil.getBundle(request);
        Locale userLocale = RequestUtil.getUserLocale(request);
        return renderString(userLocale, application, key, null);
    }

/////////////////////////////////////////////////////// Common strings
      /**
     * Renders the common string with the given key using the current user's locale.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param context The PageContext, used to extract the Locale of the current application.
     * @param key     the key to lookup in the common properties
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @param escapeHTML whether to HTML escape the substitute arguments
     * @return the localized message
     */
    public static String renderCommonString(PageContext context, String key, Object[] args, boolean escapeHTML)
    {
        HttpServletRequest request = (HttpServletRequest) context.getRequest();
        return renderCommonString(request, key, args, escapeHTML);
    }

    /**
     * Renders the common string with the given key using the current user's locale.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param context The PageContext, used to extract the Locale of the current application.
     * @param key     the key to lookup in the common properties
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderCommonString(PageContext context, String key, Object[] args)
    {
        // Arguments are HTML escaped by default on this path.
        return renderCommonString(context, key, args, true);
    }

    /**
     * Renders the common string with the given key using the current user's locale.
     *
     * @param context The PageContext, used to extract the Locale of the current application.
     * @param key     the key to lookup in the common properties
     * @return the localized message
     */
    public static String renderCommonString(PageContext context, String key)
    {
        // This passes null args and escaping on through the request overload.
        // renderCommonString(HttpServletRequest, String) instead calls the Localizer method
        // without args.
        HttpServletRequest request = (HttpServletRequest)context.getRequest();
        return renderCommonString(request, key, null);
    }

/////////////////////////////////////////////////////// Common strings - utils used by app
    /**
     * Renders the common string with the given key using the current user's locale.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param request used to extract the Locale of the current user
     * @param key     the key to lookup in the common properties
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @return the localized message
     */
    public static String renderCommonString(HttpServletRequest request, String key, Object[] args)
    {
        // Arguments are HTML escaped by default, matching the PageContext overload with args.
        return renderCommonString(request, key, args, true);
    }

        /**
     * Renders the common string with the given key using the current user's locale.
     * Substitutes the marker arguments in the message with the corresponding values.
     *
     * @param request used to extract the Locale of the current user
     * @param key     the key to lookup in the common properties
     * @param args    substitutes {0} in the message with the first argument, {1} with the second, etc.
     * @param escapeHTML Whether to HTML escape any substitutions for {} symbols
     * @return the localized message
     */
    public static String renderCommonString(HttpServletRequest request, String key, Object[] args, boolean escapeHTML)
    {
        Locale locale = RequestUtil.getUserLocale(request);
        return Localizer.getLocalizedCommonString(key, args, locale, escapeHTML);
    }

    /**
     * Renders the common string with the given key using the current user's locale.
     *
     * @param request The HttpServletRequest, used to extract the Locale of the current application.
     * @param key     the key to lookup in the common properties
     * @return the localized message
     */
    public static String renderCommonString(HttpServletRequest request, String key)
    {
        // This uses the Localizer lookup without args, unlike the PageContext overload with the
        // same key.
        Locale locale = RequestUtil.getUserLocale(request);
        return Localizer.getLocalizedCommonString(key, locale);
    }

    /**
     * Renders the common string with the given key in the given locale.
     *
     * @param locale  the Locale to render the common string in.
     * @param key     the key to lookup in the common properties
     * @return the localized message
     */
    public static String renderCommonString(Locale locale, String key)
    {
        return Localizer.getLocalizedCommonString(key, locale);
    }

    /**
     * Renders the common string with the given key using the current user's locale.
     *
     * @param request The HttpServletRequest, used to extract the Locale of the current application.
     * @param key     the key to lookup in the common properties
     * @return the localized message or null if no message is found for this key
     */
    public static String renderCommonStringIfExists(HttpServletRequest request, String key)
    {
        // The existence check and the fetch use the same key and locale, so null means only that
        // the key is absent.
        Locale locale = RequestUtil.getUserLocale(request);
        if (Localizer.hasLocalizedCommonString(key, locale)) {
            return Localizer.getLocalizedCommonString(key, locale);
        }
        else {
            return null;
        }
    }

    //////////////////////////////////////////////////////////// Misc

    /**
     * Given a locale, returns its "locale.title" common string rendered in that locale.
     *
     * @param locale requested locale
     * @return the display name of the passed in locale or null if the locale is null or has an empty language
     */
    public static String getLocaleDisplayName(Locale locale)
    {
        // Returns null when the locale is null or its language is empty, as for Locale.ROOT or new
        // Locale("", "US"). Otherwise "locale.title" is looked up in that same locale, so each
        // locale is named in its own language.
        if ((locale == null) ||
            ((locale != null &&
              locale.getLanguage() != null &&
              locale.getLanguage().length() == 0)))
        {
            return null;
        }
        return Localizer.getLocalizedCommonString("locale.title", locale);
    }

    /**
     * Get the application resources as a ResourceBundle
     *
     * @param request The HttpServletRequest, used to extract the Locale of the current application.
     * @param applicationName The name of the application to get resources for.
     * @return the resources as a ResourceBundle
     */
    public static ResourceBundle getMessageResourceProperties(HttpServletRequest request, String applicationName)
    {
        // The bundle returned is the one for the user's locale, not the default locale.
        Locale locale = RequestUtil.getUserLocale(request);
        return Localizer.getApplicationResourceBundle(applicationName, locale);
    }

}
