package com.jalvinex.sf.server.apps.sfmain.event;

import static com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants.API_LEVEL_50;
import static com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants.API_LEVEL_53;
import static com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants.API_LEVEL_54;
import static com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants.API_LEVEL_541;
import static com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants.API_LEVEL_61;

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

/**
 * Encapsulates the mechanism to call a marshal or unmarshall method through
 * reflection.
 *
 */
public class ApiHelper {

    /** Contains all marshaled classes that are not supported. */
    private static final Set<String> UNMARSHALABLE_CLASSES =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /** Contains marshaler methods for each type of data object. */
    private static final Map<String, ApiHelper> CLASS_MARSHALERS =
            new ConcurrentHashMap<String, ApiHelper>();

    /**
     * The sfmain application name is rewritten to cemain for every supported API level, both for
     * its own objects and for folders.
     */
    private static final String SFMAIN_APPNAME = "sfmain";

    private static final String SFMAIN_APPNAME_OVERRIDE = "cemain";

    /**
     * Levels 5.0 to 5.4.1 share the soap50 package. Only 6.1 uses soap60, so a new level needs its
     * own prefix here and a branch in getMarshalPrefix.
     */
    public static final String MARSHALER_PREFIX_50 =
            "com.galroto.ce.soap50.webservices";

    public static final String MARSHALER_PREFIX_53 =
            MARSHALER_PREFIX_50;

    public static final String MARSHALER_PREFIX_54 =
            MARSHALER_PREFIX_50;

    public static final String MARSHALER_PREFIX_541 =
            MARSHALER_PREFIX_50;

    public static final String MARSHALER_PREFIX_61 =
            "com.galroto.ce.soap60.webservices";

    /**
     * The suffix is appended with no delimiter, e.g. "TrackerField3" becomes
     * "TrackerField3SoapDOMarshaler".
     */
    public static final String MARSHALER_SUFFIX = "SoapDOMarshaler";

    public static final String DELIM = ".";

    /** Class instance containing the marshal/unmarshal methods. */
    private Object mMarshalerInstance;

    /** Reflection method that invokes marshaler. */
    private Method mMarshallerMethod;

    /** Reflection method that invokes unmarshaler. */
    private Method mUnmarshallerMethod;

    /** Indicates whether the marshaler instance is stateless and can be
     * cached. */
    private boolean mMarshalerInstanceCacheable;

    /**
     * Cacheability is decided once, here, and never changes for this helper.
     */
    public ApiHelper(Object marshalerInstance, Method marshallerMethod,
            Method unmarshallerMethod) {
        mMarshalerInstance = marshalerInstance;
        mMarshallerMethod = marshallerMethod;
        mUnmarshallerMethod = unmarshallerMethod;
        determineCacheable();
    }

    /**
     * Any failure is treated as stateless and cacheable. That includes a missing isStateless
     * method, a non-Boolean result, or a null result, which fails on unboxing.
     */
    private void determineCacheable() {
        try {
            Method method =
                    mMarshalerInstance.getClass().getMethod("isStateless");
            mMarshalerInstanceCacheable = (Boolean) method.invoke(
                    mMarshalerInstance, (Object[]) null);
        }
        catch (Exception e) {

            // Assume cacheable, won't log anything
            mMarshalerInstanceCacheable = true;
        }
    }
    
    public boolean isCacheable() {
        return mMarshalerInstanceCacheable;
    }

    /**
     * Any exception, including one thrown by the marshaler itself, becomes null. Callers cannot
     * tell a failure from a null result.
     */
    public Object rmiToSoap(ObjectDO objectDO) {
        try {
            return mMarshallerMethod.invoke(mMarshalerInstance, objectDO);
        }
        catch (Exception e) {
        
            return null;
        }
    }

    /**
     * A result that is not an ObjectDO fails the cast and also comes back as null.
     */
    public ObjectDO soapToRmi(Object object) {
        try {
            return (ObjectDO) mUnmarshallerMethod.invoke(mMarshalerInstance,
                    object);
        }
        catch (Exception e) {
        
            return null;
        }
    }

    /**
     * Marshals a data object using the marshal reflection mechanism, without
     * a user session key.
     *
     * @param api API version (e.g., 5.0).
     * @param eventObject data object for the event being marshaled.
     * @return corresponding SOAP data object.
     * @throws InvalidApiLevelException
     * @throws UnsupportedEventObjectTypeException if the object cannot be
     * marshaled.
     */
    public static Object marshalDataObject(String api, ObjectDO eventObject)
            throws InvalidApiLevelException, UnsupportedEventObjectTypeException {
        // With no session key, the marshaler always comes from its no-argument getInstance().
        return marshalDataObject(api, eventObject, null);
    }

    /**
     * Marshals a data object using the marshal reflection mechanism.
     *
     * @param api API version (e.g., 5.0).
     * @param eventObject data object for the event being marshaled.
     * @param userSessionKey user session key, or null if not available
     * @return corresponding SOAP data object.
     * @throws InvalidApiLevelException
     * @throws UnsupportedEventObjectTypeException if the object cannot be
     * marshaled.
     */
    public static Object marshalDataObject(String api, ObjectDO eventObject,
            UserSessionKey userSessionKey)
            throws InvalidApiLevelException, UnsupportedEventObjectTypeException {
        return generateApiHelper(api, eventObject, userSessionKey)
                .rmiToSoap(eventObject);
    }

    /**
     * Unmarshals a data object using the unmarshal reflection mechanism.
     *
     * @param api API version (e.g., 5.0).
     * @param eventObject data object for the event being unmarshaled.
     * @param soapObject SOAP data object corresponding to the RMI data object.
     * @param userSessionKey user session key, or null if not available
     * @return corresponding RMI data object.
     * @throws InvalidApiLevelException
     * @throws UnsupportedEventObjectTypeException if the object cannot be
     * marshaled.
     */
    public static ObjectDO unmarshalDataObject(String api, ObjectDO eventObject,
            Object soapObject, UserSessionKey userSessionKey)
            throws InvalidApiLevelException, UnsupportedEventObjectTypeException {
        return generateApiHelper(api, eventObject, userSessionKey)
                .soapToRmi(soapObject);
    }

    /**
     * The cache key is the API level plus the data class name, e.g.
     * "5.4.1.com.jalvinex.sf.server.services.field.FieldDO". A cacheable helper is reused. A
     * non-cacheable one is rebuilt on every call, so the marshaler instance can follow the session
     * key. A key that failed once is rejected at once from then on, with no further reflection.
     */
    private static ApiHelper generateApiHelper(String api,
            ObjectDO eventObject, UserSessionKey userSessionKey)
                throws UnsupportedEventObjectTypeException,
                InvalidApiLevelException {
        Method marshaller = null;
        Method unmarshaller = null;
        Class marshalerClass;
        // Type overrides below use exact class equality, so a subclass of FieldDO, ArtifactDO and
        // so on falls through to the default type name.
        String dataClassFqn = eventObject.getClass().getName();
        String cacheKey = api + DELIM + dataClassFqn;
        ApiHelper marshaler = CLASS_MARSHALERS.get(cacheKey);
        if (marshaler == null || !marshaler.isCacheable()) {
            if (!UNMARSHALABLE_CLASSES.contains(cacheKey)) {
                String typeName = null;
                // The application name is lowercased before the sfmain check, so "SFMAIN" also
                // maps to cemain.
                String application = getApiApplicationName(api,
                        eventObject.getType().getApplicationName()
                                .toLowerCase());
                // Field objects always use the tracker application, whatever application their own
                // type reports.
                if (eventObject.getClass().equals(FieldDO.class)) {
                    if (api.equals(API_LEVEL_50) || api.equals(API_LEVEL_61)) {

                        /*
                         * Force 5.0 and 6.1 field objects to use the
                         * tracker-based field marshaler.
                         */
                        application = "tracker";
                        typeName = "TrackerField";
                    }
                    else if (api.equals(API_LEVEL_541)) {

                        /*
                         * 5.4.1 field objects use the TrackerField3 marshaler.
                         */
                        application = "tracker";
                        typeName = "TrackerField3";
                    }
                    else {

                        /*
                         * Force the remaining field objects to use the
                         * tracker-based TrackerField2 marshaler.
                         */
                        application = "tracker";
                        typeName = "TrackerField2";
                    }
                }
                else if (eventObject.getClass().equals(ArtifactDO.class)) {
                    // Artifacts at 5.0 and 6.1 keep a null type name here and get the default
                    // object type name below.
                    if (api.equals(API_LEVEL_53)) {

                        /*
                         * Force 5.3 artifact objects to use the custom
                         * marshaler for Artifact2.
                         */
                        typeName = "Artifact2";
                    }
                    else if (api.equals(API_LEVEL_54) ||
                            api.equals(API_LEVEL_541)) {

                        /*
                         * Force 5.4 artifact objects to use the custom
                         * marshaler for Artifact3.
                         */
                        typeName = "Artifact3";
                    }
                }
                else if (eventObject.getClass().equals(TrackerDO.class)) {
                    if (api.equals(API_LEVEL_53) ||
                            api.equals(API_LEVEL_54) ||
                            api.equals(API_LEVEL_541)) {

                        /*
                         * Force 5.3/5.4 tracker objects to use the standard
                         * marshaler for Tracker2.
                         */
                        typeName = "Tracker2";
                    }
                }
                else if (eventObject.getClass().equals(RepositoryDO.class)) {
                    if (api.equals(API_LEVEL_53) ||
                            api.equals(API_LEVEL_54) ||
                            api.equals(API_LEVEL_541)) {

                        /*
                         * Force 5.3/5.4 repository objects to use the standard
                         * marshaler for Repository2.
                         */
                        typeName = "Repository2";
                    }
                }
                else if (eventObject.getClass().equals(PlanningFolderDO.class)) {
                    if (api.equals(API_LEVEL_54) ||
                            api.equals(API_LEVEL_541)) {

                        /*
                         * Force 5.4 planning folder objects to use the standard
                         * marshaler for PlanningFolder2.
                         */
                        typeName = "PlanningFolder2";
                    }
                }
                else if (eventObject.getClass().equals(UserDO.class)) {
                    if (api.equals(API_LEVEL_54) ||
                            api.equals(API_LEVEL_541)) {

                        //
                        // Force 5.4 user objects to use the custom marshaler
                        // for User2.
                        //
                        typeName = "User2";
                    }
                }
                else if (eventObject.getClass().equals(GroupDO.class)) {
                    if (api.equals(API_LEVEL_61)) {

                        //
                        // Force 6.1 user group objects to use the custom
                        // marshaler for UserGroup.
                        //
                        typeName = "UserGroup";
                    }
                }
                else if (eventObject.getClass().equals(FolderDO.class)) {
                    // Folders are always marshaled under the sfmain application name, mapped for
                    // the API level.
                    application = getApiApplicationName(api, SFMAIN_APPNAME);
                    typeName = "GenericFolder";
                }
                else if (eventObject.getClass().equals(RoleDO.class)) {
                    application = "rbac";
                    typeName = "Role";
                }
                if (typeName == null) {

                    /*
                     * As a default, use the data object's type name.
                     */
                    typeName = eventObject.getType().
                            getObjectTypeName();
                }

                // For example, a FieldDO at 5.4.1 gives
                // "com.galroto.ce.soap50.webservices.tracker.TrackerField3SoapDOMarshaler". An
                // unknown API level throws here, outside the try, so it is never recorded as
                // unmarshalable.
                String className = getMarshalPrefix(api) + DELIM +
                        application + DELIM + typeName + MARSHALER_SUFFIX;

                // Any reflective failure marks this key as unmarshalable for the life of the JVM.
                // That covers a missing class, missing rmiToSoap(Object) or soapToRmi(Object), or
                // a failing getInstance.
                try {
                    marshalerClass = Class.forName(className);
                    marshaller = marshalerClass.getMethod("rmiToSoap",
                            Object.class);
                    unmarshaller = marshalerClass.getMethod("soapToRmi",
                            Object.class);
                    Object marshalerInstance = null;
                    // The session-keyed getInstance is preferred. Only its absence falls back
                    // quietly. A null result also falls back, and other errors reach the outer
                    // catch.
                    if (userSessionKey != null) {
                        try {
                            Method method = marshalerClass.getMethod(
                                    "getInstance", UserSessionKey.class);
                            marshalerInstance = method.invoke(null,
                                    userSessionKey);
                        }
                        catch (NoSuchMethodException e) {

                            // Will invoke getInstance() below
                        }
                    }
                    if (marshalerInstance == null) {
                        Method method = marshalerClass.getMethod("getInstance");
                        marshalerInstance = method.invoke(null, (Object[]) null);
                    }
                    marshaler = new ApiHelper(marshalerInstance, marshaller,
                            unmarshaller);
                    // Replaces any earlier non-cacheable helper. Two threads may build one at the
                    // same time, and the last put wins.
                    CLASS_MARSHALERS.put(cacheKey, marshaler);
                }
                catch (Exception e) {
                    UNMARSHALABLE_CLASSES.add(cacheKey);
                    throw new UnsupportedEventObjectTypeException(dataClassFqn);
                }
            }
            else {
                throw new UnsupportedEventObjectTypeException(dataClassFqn);
            }
        }
        return marshaler;
    }

    /**
     * Only sfmain is rewritten. The version list repeats the API_LEVEL constants, so a new level
     * must be added here as well.
     */
    private static String getApiApplicationName(String apiVersion,
            String applicationName) {
        if (("5.0".equals(apiVersion) || "5.3".equals(apiVersion) ||
                "5.4".equals(apiVersion) || "5.4.1".equals(apiVersion) ||
                "6.1".equals(apiVersion)) &&
                SFMAIN_APPNAME.equals(applicationName)) {

            //
            // For these API levels, sfmain objects are marshaled under the
            // cemain application name.
            //
            return SFMAIN_APPNAME_OVERRIDE;
        }
        else {
            return applicationName;
        }
    }

    /**
     * API levels must match exactly, e.g. "5.4.1". Anything else, including null, throws
     * InvalidApiLevelException.
     */
    private static String getMarshalPrefix(String api)
            throws InvalidApiLevelException {
        if (API_LEVEL_50.equals(api)) {
            return MARSHALER_PREFIX_50;
        }
        else if (API_LEVEL_53.equals(api)) {
            return MARSHALER_PREFIX_53;
        }
        else if (API_LEVEL_54.equals(api)) {
            return MARSHALER_PREFIX_54;
        }
        else if (API_LEVEL_541.equals(api)) {
            return MARSHALER_PREFIX_541;
        }
        else if (API_LEVEL_61.equals(api)) {
            return MARSHALER_PREFIX_61;
        }
        else {
            throw new InvalidApiLevelException(api);
        }
    }
}
