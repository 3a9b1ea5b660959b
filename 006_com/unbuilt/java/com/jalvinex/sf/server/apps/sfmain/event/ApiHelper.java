/*
 * Converts internal data objects to and from their web-service (SOAP) form for a given API
 * version, by loading a matching marshaler class through reflection. generateApiHelper builds a
 * class name from the version, an application and a type suffix. It loads the class, binds its
 * rmiToSoap and soapToRmi methods and a getInstance() instance, and wraps them in an ApiHelper.
 * Helpers are cached per version and data class in a concurrent map, and keys that failed are
 * remembered in a concurrent set so later calls fail fast. A helper whose marshaler reports itself
 * not stateless is rebuilt on every call.
 */
package com.jalvinex.sf.server.apps.sfmain.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiHelper {
    /**
     * Negative cache: keys whose marshaler could not be loaded or instantiated. Entries are never
     * removed, so a failure lasts for the life of the JVM.
     */
    private static final Set<String> UNMARSHALABLE_CLASSES =
        Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Helpers keyed by "apiVersion.dataClassName". Non-cacheable helpers are stored too, but are
     * replaced on their next lookup.
     */
    private static final Map<String, ApiHelper> CLASS_MARSHALERS =
        new ConcurrentHashMap<String, ApiHelper>();

    private static final String SFMAIN_APPNAME = "sfmain";

    private static final String SFMAIN_APPNAME_OVERRIDE = "cemain";

    public static final String MARSHALER_PREFIX_50 = "com.galroto.ce.soap50.webservices";
    public static final String MARSHALER_PREFIX_53 = "com.galroto.ce.soap50.webservices";
    public static final String MARSHALER_PREFIX_54 = "com.galroto.ce.soap50.webservices";
    public static final String MARSHALER_PREFIX_541 = "com.galroto.ce.soap50.webservices";
    public static final String MARSHALER_PREFIX_61 = "com.galroto.ce.soap60.webservices";
    
    public static final String MARSHALER_SUFFIX = "SoapDOMarshaler";
    public static final String DELIM = ".";

    private Object mMarshalerInstance;
    private Method mMarshallerMethod;
    private Method mUnmarshallerMethod;
    private boolean mMarshalerInstanceCacheable;

    public ApiHelper(Object marshalerInstance, Method marshallerMethod, Method unmarshallerMethod) {
        mMarshalerInstance = marshalerInstance;
        mMarshallerMethod = marshallerMethod;
        mUnmarshallerMethod = unmarshallerMethod;
        determineCacheable();
    }

    private void determineCacheable() {
        try {
            Method method = mMarshalerInstance.getClass().getMethod("isStateless");
            // The marshaler's own isStateless() result decides caching. A false result means a new
            // instance is obtained, via getInstance, on every lookup.
            mMarshalerInstanceCacheable = (Boolean) method.invoke(mMarshalerInstance, (Object[]) null);
        } catch (Exception e) {
            // No usable isStateless() method, treat the marshaler as cacheable.
            mMarshalerInstanceCacheable = true;
        }
    }

    public boolean isCacheable() {
        return mMarshalerInstanceCacheable;
    }

    public Object rmiToSoap(ObjectDO objectDO) {
        try {
            // Any failure in the marshaler, including an exception it throws, is turned into a
            // null result rather than propagated.
            return mMarshallerMethod.invoke(mMarshalerInstance, objectDO);
        } catch (Exception e) {
            return null;
        }
    }

    public ObjectDO soapToRmi(Object object) {
        try {
            // A null return covers both a failed call and a result that is not an ObjectDO.
            return (ObjectDO) mUnmarshallerMethod.invoke(mMarshalerInstance, object);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object marshalDataObject(String apiVersion, ObjectDO dataObject)
            throws InvalidApiLevelException, UnsupportedEventObjectTypeException {
        return marshalDataObject(apiVersion, dataObject, null);
    }

    public static Object marshalDataObject(String apiVersion, ObjectDO dataObject,
            UserSessionKey userSessionKey) throws InvalidApiLevelException,
            UnsupportedEventObjectTypeException {
        return generateApiHelper(apiVersion, dataObject, userSessionKey).rmiToSoap(dataObject);
    }

    public static ObjectDO unmarshalDataObject(String apiVersion, ObjectDO dataObject,
            Object marshaledDataObject, UserSessionKey userSessionKey)
            throws InvalidApiLevelException, UnsupportedEventObjectTypeException {

        // The marshaler is chosen by dataObject's class and type, not by the SOAP object;
        // marshaledDataObject is the value converted.
        return generateApiHelper(apiVersion, dataObject, userSessionKey).soapToRmi(
                marshaledDataObject);
    }

    private static ApiHelper generateApiHelper(String apiVersion, ObjectDO dataObject,
            UserSessionKey userSessionKey) throws UnsupportedEventObjectTypeException,
            InvalidApiLevelException {
        String dataClassFqn = dataObject.getClass().getName();
        // For example, "5.4" with ArtifactDO gives
        // "5.4.com.jalvinex.sf.server.services.tracker.ArtifactDO".
        String cacheKey = apiVersion + DELIM + dataClassFqn;
        ApiHelper marshaler = (ApiHelper) CLASS_MARSHALERS.get(cacheKey);
        // A cached helper is reused only if cacheable. Otherwise the negative cache is checked
        // before rebuilding.
        if (marshaler == null || !marshaler.isCacheable()) {
            if (UNMARSHALABLE_CLASSES.contains(cacheKey)) {
                throw new UnsupportedEventObjectTypeException(dataClassFqn);
            }

            String marshalerClassSuffix = null;

            // The application comes from the object's type, lowercased; for the five known
            // versions "sfmain" becomes "cemain".
            String application = getApiApplicationName(apiVersion, dataObject.getType()
                    .getApplicationName().toLowerCase());

            // Classes are matched exactly with equals, so a subclass of one of these types falls
            // through to the type-name default.
            if (dataObject.getClass().equals(FieldDO.class)) {
                // FieldDO always resolves to the tracker application. Its suffix is TrackerField
                // for 5.0 and 6.1, TrackerField3 for 5.4.1, and TrackerField2 for every other
                // version string.
                if (apiVersion.equals("5.0") || apiVersion.equals("6.1")) {
                    application = "tracker";
                    marshalerClassSuffix = "TrackerField";
                } else if (apiVersion.equals("5.4.1")) {
                    application = "tracker";
                    marshalerClassSuffix = "TrackerField3";
                } else {
                    application = "tracker";
                    marshalerClassSuffix = "TrackerField2";
                }
            } else if (dataObject.getClass().equals(ArtifactDO.class)) {
                // For versions not listed in these branches, the suffix stays null and the object
                // type name is used below.
                if (apiVersion.equals("5.3")) {
                    marshalerClassSuffix = "Artifact2";
                } else if (apiVersion.equals("5.4") || apiVersion.equals("5.4.1")) {
                    marshalerClassSuffix = "Artifact3";
                }
            } else if (dataObject.getClass().equals(TrackerDO.class)) {
                if (apiVersion.equals("5.3") || apiVersion.equals("5.4") || (apiVersion.equals("5.4.1")) ) {
                    marshalerClassSuffix = "Tracker2";
                }
            } else if (dataObject.getClass().equals(RepositoryDO.class)) {
                if (apiVersion.equals("5.3") || apiVersion.equals("5.4") || (apiVersion.equals("5.4.1")) ) {
                    marshalerClassSuffix = "Repository2";
                }
            } else if (dataObject.getClass().equals(PlanningFolderDO.class)) {
                if (apiVersion.equals("5.4") || apiVersion.equals("5.4.1")) {
                    marshalerClassSuffix = "PlanningFolder2";
                }
            } else if (dataObject.getClass().equals(UserDO.class)) {
                if (apiVersion.equals("5.4") || apiVersion.equals("5.4.1")) {
                    marshalerClassSuffix = "User2";
                }
            } else if (dataObject.getClass().equals(GroupDO.class)) {
                if (apiVersion.equals("6.1")) {
                    marshalerClassSuffix = "UserGroup";
                }
            } else if (dataObject.getClass().equals(FolderDO.class)) {
                // folders are always resolved as belonging to sfmain
                application = getApiApplicationName(apiVersion, SFMAIN_APPNAME);
                marshalerClassSuffix = "GenericFolder";
            } else if (dataObject.getClass().equals(RoleDO.class)) {
                application = "rbac";
                marshalerClassSuffix = "Role";
            }

            // Default suffix: the object type's name, used for any class or version not mapped
            // above.
            if (marshalerClassSuffix == null) {
                marshalerClassSuffix = dataObject.getType().getObjectTypeName();
            }

            // For example, "5.4" + "tracker" + "Artifact3" gives
            // com.galroto.ce.soap50.webservices.tracker.Artifact3SoapDOMarshaler. An unknown
            // version throws InvalidApiLevelException here, outside the try, so its key is not
            // marked unmarshalable.
            String marshalerClassName = getMarshalPrefix(apiVersion) + DELIM
                    + application + DELIM + marshalerClassSuffix + MARSHALER_SUFFIX;

            try {
                Class c = Class.forName(marshalerClassName);

                Method marshaller = c.getMethod("rmiToSoap", new Class[] {Object.class});
                Method unmarshaller = c.getMethod("soapToRmi", new Class[] {Object.class});

                Object marshalerInstance = null;
                // With a session key, a getInstance(UserSessionKey) factory is preferred when the
                // marshaler has one.
                if (userSessionKey != null) {
                    try {
                        Method method =
                            c.getMethod("getInstance", new Class[] {UserSessionKey.class});
                        marshalerInstance = method.invoke(null, userSessionKey);
                    } catch (NoSuchMethodException nsme) {
                        // Drop through to look for version without userSessionKey
                    }
                }

                // Also reached when the session-aware factory exists but returned null.
                if (marshalerInstance == null) {
                    Method method = c.getMethod("getInstance");
                    marshalerInstance = method.invoke(null, (Object[]) null);
                }

                marshaler = new ApiHelper(marshalerInstance, marshaller, unmarshaller);
                CLASS_MARSHALERS.put(cacheKey, marshaler);
            } catch (Exception e) {
                UNMARSHALABLE_CLASSES.add(cacheKey);
                throw new UnsupportedEventObjectTypeException(dataClassFqn);
            }
        }
        return marshaler;
    }

    private static String getApiApplicationName(String apiVersion, String applicationName) {
        // For example, ("5.4", "sfmain") returns "cemain", while ("5.4", "tracker") or an unlisted
        // version returns the name unchanged.
        if (("5.0".equals(apiVersion) || "5.3".equals(apiVersion) || "5.4".equals(apiVersion) || "5.4.1".equals(apiVersion) || "6.1".equals(apiVersion)) 
                && SFMAIN_APPNAME.equals(applicationName)) {
           return SFMAIN_APPNAME_OVERRIDE;
        } 
        return applicationName;  
    }

    /**
     * Only these five exact version strings are accepted; "5.4.0" or "6.0" throws
     * InvalidApiLevelException.
     */
    private static String getMarshalPrefix(String apiVersion) throws InvalidApiLevelException {
        if ("5.0".equals(apiVersion)) {
            return MARSHALER_PREFIX_50;
        } else if ("5.3".equals(apiVersion)) {
            return MARSHALER_PREFIX_53;
        } else if ("5.4".equals(apiVersion)) {
            return MARSHALER_PREFIX_54;
        } else if ("5.4.1".equals(apiVersion)) {
            return MARSHALER_PREFIX_541;
        } else if ("6.1".equals(apiVersion)) {
            return MARSHALER_PREFIX_61;
        } else {
            throw new InvalidApiLevelException(apiVersion);
        }
    }
}
