/*
 * Exposes monitoring over SOAP: checking, starting and stopping a user's subscription to an
 * object, listing an object's subscribers and a user's subscriptions, and reading or writing the
 * notification preference, either globally or per application within a project. Most public
 * methods first turn the session id into the logged-in user name, resolve the object id to a key
 * and/or path, and run verifyPermission before calling the monitoring or core service with a
 * one-element session key array. Each self-service method delegates to its by-user variant with
 * the logged-in user as the target, and converts the faults its own signature lacks into
 * SystemFault. Service exceptions are mapped to SOAP faults. Preferences cross the wire as
 * integers 1, 2 and 3 for "email", "digest" and "none", and any other value means "default".
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.PostType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TopicKey;
import com.jalvinex.sf.server.types.TopicType;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

public class MonitoringAppSoap extends WebService implements
    IMonitoringAppSoap {

    /**
     * Every catch block below logs at error level, but only when debug is enabled, so mapped
     * exceptions leave no log entry under normal logging levels.
     */
    private final static Logger smLogger = Logger.getLogger(MonitoringAppSoap.class);

    /**
     * Asks whether the caller monitors the object. Because the caller is also the target,
     * verifyPermission in isUserMonitoring runs no check at all.
     */
    @Override
    public boolean isMonitoring(String soapSessionId, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            return isUserMonitoring(soapSessionId, loggedInUser, objectId);
        }
        catch (IllegalArgumentFault f) {
            // Unwrapping the cause makes the SystemFault carry the underlying service exception,
            // for example the InvalidUsernameException, rather than the IllegalArgumentFault
            // wrapper.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
        catch (PermissionDeniedFault f) {
            // This method's signature does not declare PermissionDeniedFault, so it is rethrown as
            // SystemFault.
            throw new SystemFault(f);
        }
    }

    /**
     * Reports whether userName monitors objectId. When userName differs from the caller, the
     * caller needs view.view on the object. The target user is not checked, because the per-user
     * permission passed is null.
     */
    @Override
    public boolean isUserMonitoring(String soapSessionId, String userName,
        String objectId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            // The key and the path are both resolved, because the permission check and the
            // monitoring service take both.
            ObjectKey objKey = getObjectKey(objectId, loggedInUser);
            Path objPath = getObjectPath(objectId, loggedInUser);

            verifyPermission(userName, objKey, objPath, null, "view.view",
                loggedInUser);

            // The object is identified to the monitoring service by both its path and its key.
            return getMonitoring().isObjectMonitoredByUser(userName, objPath,
                objKey, new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        }
        catch (NoSuchObjectException e) {
            // The error level applies only inside the debug guard, so this exception is otherwise
            // turned into a fault without being logged.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An unknown user name is a caller error, so it becomes IllegalArgumentFault rather
            // than SystemFault.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Removes the caller's own subscription. In stopMonitoringByUser the configuration gate
     * applies only when the target differs from the caller, so self-removal never meets it.
     * InvalidOperationFault is still mapped here because this signature does not declare it.
     */
    @Override
    public void stopMonitoring(String soapSessionId, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
        PermissionDeniedFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            stopMonitoringByUser(soapSessionId, loggedInUser, objectId);
        }
        catch (IllegalArgumentFault f) {
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
        catch (InvalidOperationFault f1) {
            throw new SystemFault(f1);
        }
    }

    /**
     * Removes userName's subscription to the object. Removing someone else requires the server
     * setting that allows it and admin.admin for the caller. Removing oneself skips both checks.
     */
    @Override
    public void stopMonitoringByUser(String soapSessionId, String userName,
        String objectId) throws InvalidSessionFault, NoSuchObjectFault,
        IllegalArgumentFault, PermissionDeniedFault, SystemFault, InvalidOperationFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        // The path is resolved outside the try, so a lookup failure surfaces as whatever
        // getObjectPath throws, not through the NoSuchObjectException mapping below.
        Path objPath = getObjectPath(objectId, loggedInUser);
        try {
            
            // check the property setting for Removing user from 
            // monitoring list 
            if (!StringUtil.isEqual(userName, loggedInUser)) {
                // The server-wide configuration decides whether one user may remove another from a
                // monitoring list. The setting is read on each call.
                ConfigurationDO cfgDo = SfConfiguration.getConfiguration();
                
                if( !cfgDo.getUserMonitoringRemoveEnabled() ) {
                    // The refusal is thrown before any permission check or deletion, so nothing
                    // changes when the setting is off.
                    throw new InvalidOperationFault("Removing other users from monitoring list is disabled.");
                }
            }
            
            // Only the path is passed. verifyPermissionForMonitoring derives the key from it, and
            // for admin.admin it may climb to an ancestor object that defines that operation.
            verifyPermission(userName, null, objPath, null, "admin.admin",
                loggedInUser);

            // Deletion is by path and user name only; no object key is needed.
            getMonitoring().deleteMonitoringSubscription(objPath, userName,
                new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Subscribes the caller to the object by delegating with the caller as the target.
     */
    @Override
    public void startMonitoring(String soapSessionId, String objectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            startMonitoringByUser(soapSessionId, loggedInUser, objectId);
        }
        catch (IllegalArgumentFault f) {
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
    }

    /**
     * Subscribes userName to the object. When userName is the caller, only the caller's view.view
     * is checked. When alice subscribes bob, both alice and bob must hold view.view on the object.
     */
    @Override
    public void startMonitoringByUser(String soapSessionId, String userName,
        String objectId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        // One session key is built up front and reused for the subscription call.
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);

        // Key and path lookups sit outside the try, so their failures propagate as thrown and are
        // not remapped below.
        ObjectKey objKey = getObjectKey(objectId, loggedInUser);
        Path objPath = getObjectPath(objectId, loggedInUser);
        try {
            verifyPermission(userName, objKey, objPath, "view.view",
                "view.view", loggedInUser);

            getMonitoring().createMonitoringSubscription(objPath, objKey,
                userName, new UserSessionKey[] {sessionKey});
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }

    }
    /**
     * Lists the users monitoring the object. The caller is passed as both the user and the
     * logged-in user, so only the per-user check runs, with view.view, on the object key alone.
     */
    @Override
    public MonitoringUserSoapList listMonitoringUsers(String soapSessionId,
        String objectId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        ObjectKey objKey = getObjectKey(objectId, loggedInUser);
        try {
            verifyPermission(loggedInUser, objKey, null, "view.view", null,
                loggedInUser);
            // The literal "*" is passed through unchanged as the second argument of the service
            // query.
            UserList userList = getMonitoring()
                .getMonitoringSubscriptionsByObject(
                    objKey,
                    "*",
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            // The service's user list is converted to its SOAP form by the shared marshaler
            // instance.
            return (MonitoringUserSoapList) MonitoringUserSoapListMarshaler
                .getInstance().rmiToSoap(userList);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // This signature has no IllegalArgumentFault, so an unknown user name becomes
            // SystemFault here.
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the caller's subscriptions, narrowed by the given SOAP filters.
     */
    @Override
    public MonitoringSubscriptionSoapList getMonitoringSubscriptions(
        String soapSessionId, SoapFilter[] filters) throws InvalidSessionFault,
        InvalidFilterFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            return getMonitoringSubscriptionsByUser(soapSessionId,
                loggedInUser, filters);
        }
        catch (IllegalArgumentFault f) {
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
    }

    /**
     * Converts the SOAP filters into one service Filter bound to the caller's session, then
     * fetches subscriptions for the logged-in user and marshals the result to SOAP.
     */
    private MonitoringSubscriptionSoapList getMonitoringSubscriptionsByUser(
        String soapSessionId, String userName, SoapFilter[] filters)
        throws InvalidSessionFault, InvalidFilterFault, SystemFault,
        IllegalArgumentFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
            Filter filter = MonitoringFilterUtils.marshalFilters(sessionKey,
                filters);
            // The query is always made for loggedInUser, and true is passed as the third argument.
            MonitoringSubscriptionList list = getMonitoring()
                .getMonitoringSubscriptionsByUser(loggedInUser, filter, true,
                    new UserSessionKey[] {sessionKey});
            return (MonitoringSubscriptionSoapList) MonitoringSubscriptionSoapListMarshaler
                .getInstance().rmiToSoap(list);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A filter that produces an invalid search query is reported as SystemFault, not
            // InvalidFilterFault.
            throw new SystemFault(e);
        }
        catch (NoSuchObjectFault f) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectFault: ", f);
            }
            // A missing object during filter conversion or lookup yields an empty list rather than
            // a fault.
            return new MonitoringSubscriptionSoapList();
        }
    }

    /**
     * Returns the caller's subscription data for the object, or null when the caller does not
     * monitor it.
     */
    @Override
    public MonitoringSubscriptionSoapDO getMonitoringSubscription(
        String soapSessionId, String objectId) throws InvalidSessionFault,
        NoSuchObjectFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            return getMonitoringSubscriptionByUser(soapSessionId, objectId,
                loggedInUser);
        }
        catch (IllegalArgumentFault f) {
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
        catch (PermissionDeniedFault f) {
            throw new SystemFault(f);
        }
    }

    /**
     * Parameter order here is objectId before userName, which is the reverse of isUserMonitoring.
     * Callers must keep that order.
     */
    private MonitoringSubscriptionSoapDO getMonitoringSubscriptionByUser(
        String soapSessionId, String objectId, String userName)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault, IllegalArgumentFault {
        // isUserMonitoring runs the permission check. A null return, rather than a fault, tells
        // the caller there is no subscription to read.
        if (!isUserMonitoring(soapSessionId, userName, objectId)) {
            return null;
        }
        else {
            String loggedInUser = validateTokenAndExactUsername(soapSessionId);
            Path path = getObjectPath(objectId, loggedInUser);
            try {
                // The subscription is looked up by path, with "*" passed through as the second
                // argument.
                MonitoringSubscriptionDO rmiDo = getMonitoring()
                    .getMonitoringSubscriptionData(path, "*", userName,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                return (MonitoringSubscriptionSoapDO) MonitoringSubscriptionSoapDOMarshaler
                    .getInstance().rmiToSoap(rmiDo);
            }
            catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
            catch (InvalidUsernameException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidUsernameException: ", e);
                }
                throw new IllegalArgumentFault(e);
            }
        }
    }

    /**
     * Reads the caller's global monitorNotification preference, with no folder given, and maps the
     * stored string to 0 to 3.
     */
    @Override
    public int getMonitoringNotificationPreference(String soapSessionId)
        throws InvalidSessionFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            String pref = (String) getCoreService()
                .getPreferenceValue(
                    MonitoringSubscriptionType.getType(),
                    loggedInUser,
                    null,
                    "monitorNotification",
                    true,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // A null or unrecognised stored value maps to 0, the same code that means "default".
            return toSubscriptionTypeInt(pref);
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Writes the caller's global notification preference from its integer code.
     */
    @Override
    public void setMonitoringNotificationPreference(String soapSessionId,
        int preference) throws InvalidSessionFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            String newValue = fromSubscriptionTypeInt(preference);
            // Codes outside 1 to 3 map to "default", and nothing is written for them. Sending 0 or
            // 7, for example, leaves the stored preference unchanged. The per-application setter
            // behaves differently and stores null instead.
            if (!"default".equals(newValue)) {
                getCoreService().setPreference(
                    MonitoringSubscriptionType.getType(),
                    loggedInUser,
                    null,
                    "monitorNotification",
                    fromSubscriptionTypeInt(preference),
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            }
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Applies per-application preferences for a project, given as parallel arrays of application
     * names and integer strings. Each pair is applied on its own, with the caller's own view.view
     * checked on that application's root folder.
     */
    @Override
    public void setApplicationMonitoringNotificationPreferences(
        String soapSessionId, String projectId,
        SoapNamedValues appPreferences) throws InvalidSessionFault,
        NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
        SystemFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        try {
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            String[] appNames = appPreferences.getNames();
            String[] appPrefs = appPreferences.getValues();
            // Names and values must pair one-to-one. A length mismatch is rejected before any
            // preference is written.
            if (appNames.length != appPrefs.length) {
                throw new IllegalArgumentFault("appPreferences");
            }
            for (int i = 0; i < appNames.length; i++) {
                String appName = appNames[i];
                String appPrefIntStr = appPrefs[i];
                // A value that is not an integer raises NumberFormatException from
                // Integer.parseInt, which no catch here maps. Entries before it stay applied,
                // because pairs are written one at a time.
                int appPrefInt = Integer.parseInt(appPrefIntStr);
                setApplicationMonitoringNotificationPreference(projectPath,
                    appName, appPrefInt, loggedInUser);
            }
        }
        catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Builds the caller's per-application preferences for a project as parallel name and value
     * arrays. Only applications whose preference could be read are included.
     */
    @Override
    public SoapNamedValues getApplicationMonitoringNotificationPreferences(
        String soapSessionId, String projectId) throws InvalidSessionFault,
        NoSuchObjectFault {
        String loggedInUser = validateTokenAndExactUsername(soapSessionId);
        ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
        List<String> validAppNames = new ArrayList<String>();
        List<String> appPrefs = new ArrayList<String>();
        // Every application known to the registry is tried. The helper returns -1 for any
        // application it cannot resolve or that the caller may not view.
        for (String appName : getApplicationRegistryService()
            .getApplicationNames()) {
            int appPref = getApplicationMonitoringNotificationPreference(
                projectPath, appName, loggedInUser);
            if (appPref >= 0) {
                validAppNames.add(appName);
                // The code is stored as its decimal string, so a digest preference of 2 becomes
                // "2".
                appPrefs.add(appPref + "");
            }
        }

        String[] appNameArr = new String[validAppNames.size()];
        String[] appPrefArr = new String[appPrefs.size()];
        // When no application qualifies, the zero-length arrays created above are returned as they
        // are.
        if (validAppNames.size() > 0) {
            appNameArr = validAppNames.toArray(appNameArr);
            appPrefArr = appPrefs.toArray(appPrefArr);
        }
        SoapNamedValues appPrefsSoap = new SoapNamedValues();
        appPrefsSoap.setNames(appNameArr);
        appPrefsSoap.setValues(appPrefArr);

        return appPrefsSoap;
    }

    /**
     * Resolves the application's root folder in the project, checks the caller's view.view on it,
     * and reads the folder-scoped preference as 0 to 3.
     */
    private int getApplicationMonitoringNotificationPreference(
        ProjectPath projectPath, String appName, String loggedInUser) {
        try {
            UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
            FolderKey folderKey = getApplicationRootFolderKey(projectPath,
                appName, loggedInUser);
            verifyPermissionForMonitoring(loggedInUser, folderKey, null,
                "view.view", loggedInUser);

            String pref = (String) getCoreService().getPreferenceValue(
                MonitoringSubscriptionType.getType(), loggedInUser, folderKey,
                "monitorNotification", true,
                new UserSessionKey[] {sessionKey});

            // The true argument is passed unchanged to getPreferenceValue, as in the global read.
            return toSubscriptionTypeInt(pref);
        }
        catch (Exception e) {
            /** Suppressed exception */
            if (smLogger.isDebugEnabled()) {
                // Any exception, including a permission or lookup failure, is swallowed and turns
                // into -1, which the caller treats as "skip this application".
                smLogger.error(e.getClass().getName() + ": ", e);
            }
            return -1;
        }
    }

    /**
     * Writes the folder-scoped preference for one application after checking the caller's
     * view.view on its root folder. Failures propagate to the batch method, which maps them.
     */
    private void setApplicationMonitoringNotificationPreference(
        ProjectPath projectPath, String appName, int preference,
        String loggedInUser) throws InvalidSessionFault, PermissionDeniedFault,
        SystemFault, NoSuchObjectException, InvalidUsernameException {
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        FolderKey folderKey = getApplicationRootFolderKey(projectPath, appName,
            loggedInUser);
        verifyPermissionForMonitoring(loggedInUser, folderKey, null,
            "view.view", loggedInUser);

        String newPref = fromSubscriptionTypeInt(preference);
        // "default" is not stored as text. The preference is written with a null value instead.
        if ("default".equals(newPref)) {
            newPref = null;
        }
        getCoreService().setPreference(
            MonitoringSubscriptionType.getType(), loggedInUser, folderKey,
            "monitorNotification", newPref,
            new UserSessionKey[] {sessionKey});
    }

    /**
     * The root folder name comes from the application registry and is joined to the project path.
     * The folder key is then looked up by that path.
     */
    private FolderKey getApplicationRootFolderKey(ProjectPath projectPath,
        String appName, String loggedInUser) throws InvalidSessionFault {
        UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
        String rootFolderName = getApplicationRegistryService()
            .getApplicationRootFolderName(appName,
                new UserSessionKey[] {sessionKey});
        FolderPath folderPath = new FolderPath(projectPath, rootFolderName);
        return getCoreService().getFolderKey(folderPath,
            new UserSessionKey[] {sessionKey});
    }

    /**
     * Applies two checks. The caller is checked with permissionNameForCurrentUser only when acting
     * on another user. The target user is checked with permissionNameForUser whenever it is
     * non-null, even when the target is the caller. A null name disables that half of the check.
     */
    private void verifyPermission(String userName, ObjectKey objectKey,
        Path objPath, String permissionNameForUser,
        String permissionNameForCurrentUser, String loggedInUser)
        throws InvalidSessionFault, SystemFault, NoSuchObjectException,
        PermissionDeniedFault, InvalidUsernameException {
        // A user name equal to the caller skips the caller-side check. Because equals is called on
        // userName, userName must not be null.
        if (userName.equals(loggedInUser)) {
            // don't do anything for self-monitoring

        }
        else if (permissionNameForCurrentUser != null) {
            verifyPermissionForMonitoring(loggedInUser, objectKey, objPath,
                permissionNameForCurrentUser, loggedInUser);
        }
        if (permissionNameForUser != null) {
            verifyPermissionForMonitoring(userName, objectKey, objPath,
                permissionNameForUser, loggedInUser);
        }
    }

    /**
     * Checks one user's permission on an object, given a key, a path or both. Planning folders and
     * document reviews are redirected to a related object. Every other object is checked through
     * the access control service in the project that contains its path.
     */
    private void verifyPermissionForMonitoring(String userName,
        ObjectKey objectKey, Path objPath, String permissionName,
        String loggedInUser) throws InvalidSessionFault, SystemFault,
        NoSuchObjectException, PermissionDeniedFault, InvalidUsernameException {
        try {
            ObjectKey key = objectKey;
            // When only a path is given, the key is fetched so that the type-based dispatch below
            // can run.
            if (key == null && objPath != null) {
                key = getCoreService().getObjectKey(objPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            }
            if (key instanceof PlanningFolderKey) {
                verifyPlanningFolderPermission(userName,
                    (PlanningFolderKey) key, permissionName, loggedInUser);
            }
            else if ((Object) key instanceof DocumentReviewKey) {
                verifyDocumentReviewObjectPermission(userName,
                    (DocumentReviewKey) (Object) key, permissionName, loggedInUser);
            }
            else {
                Path path = objPath;
                // Some object types lack an admin.admin operation. The helper then returns the
                // nearest ancestor (folder, then project) that defines it.
                if ("admin.admin".equalsIgnoreCase(permissionName)) {
                    ObjectKey objForAdmin = getObjectKeyForAdminVerification(
                        key, permissionName, loggedInUser);
                    // An identity comparison is enough here. A different key means an ancestor was
                    // chosen, so the supplied path no longer matches and is cleared to be
                    // re-derived from the new key.
                    if (objForAdmin != key) {
                        path = null;
                        key = objForAdmin;
                    }
                }
                // The path is derived from the key when the caller supplied only a key, or when
                // the key was replaced above.
                if (path == null && key != null) {
                    path = getCoreService().getObjectPath(key,
                        new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                }
                Operation operation =
                    getOperationForMonitoring(key, path, permissionName,
                        loggedInUser);

                // The project is taken from the object's path, so the check is scoped to the
                // project that holds the object.
                ProjectPath projectPath = PathHelper.getProjectPath(path);
                getAccessControlService().checkPermission(userName,
                    projectPath, operation, path,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            }
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // An RBAC denial is the only exception here that becomes PermissionDeniedFault; a
            // missing operation becomes SystemFault.
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchOperationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchOperationException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Chooses the operation to check. For view.view on a post, topic or forum, a private or
     * unreadable forum requires the matching private-view operation. Otherwise it uses the object
     * type's operation named by permission.
     */
    private Operation getOperationForMonitoring(ObjectKey objKey, Path objPath,
        String permission, String loggedInUser) throws InvalidSessionFault {
        Operation op = null;

        if (StringUtil.isEqual("view.view", permission)
            && (((Object) objKey instanceof PostKey) || ((Object) objKey instanceof TopicKey) || ((Object) objKey instanceof ForumKey))) {

            FolderPath forumPath = null;
            if ((Object) objKey instanceof PostKey) {
                // A post path is an item path. Its folder's parent is the folder that holds the
                // forum data, matching the topic branch, which takes the topic's parent.
                forumPath =
                    ((ItemPath) objPath).getFolderPath()
                        .getParentFolderPath();
            }
            if ((Object) objKey instanceof TopicKey) {
                forumPath = ((FolderPath) objPath).getParentFolderPath();
            }
            if ((Object) objKey instanceof ForumKey) {
                // For a forum, the object's own path is the forum path, so objPath must be a
                // FolderPath here.
                forumPath = (FolderPath) objPath;
            }

            ForumDO forumDo = null;
            boolean privateForum = false;
            try {
                // get the forum data
                forumDo = getDiscussion().getForumData(forumPath,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            }
            catch (PermissionDeniedException dne) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", dne);
                }
                // treat the forum as private
                privateForum = true;
            }
            if (privateForum || (forumDo != null && forumDo.getPrivateForum())) {
                if ((Object) objKey instanceof PostKey) {
                    op = PostType.CATEGORY_VIEW.VIEW_PRIVATE_POST;
                }
                if ((Object) objKey instanceof TopicKey) {
                    op = TopicType.CATEGORY_VIEW.VIEW_PRIVATE_TOPIC;
                }
                if ((Object) objKey instanceof ForumKey) {
                    op = ForumType.CATEGORY_VIEW.VIEW_PRIVATE_FORUM;
                }
            }

        }
        // A null op means the special case did not apply or the forum is public, so the plain
        // operation named by permission is used.
        if (op == null) {
            op = objKey.getObjectType().findOperationByName(permission);
        }
        return op;
    }

    /**
     * Checks permission on a document review by checking the same permission on the document it
     * belongs to, reached through the review's document version key.
     */
    private void verifyDocumentReviewObjectPermission(String userName,
        DocumentReviewKey docDocumentReviewObjectKey, String permission,
        String loggedInUser) throws InvalidSessionFault,
        NoSuchObjectException, PermissionDeniedFault,
        InvalidUsernameException, SystemFault {
        try {
            DocumentReviewDO revDO = getDocMan().getDocumentReviewData(
                docDocumentReviewObjectKey,
                new UserSessionKey[] {createUserSessionKey(loggedInUser)});
            DocumentDO docDO = getDocMan().getDocumentData(
                revDO.getDocumentVersionKey(),
                new UserSessionKey[] {createUserSessionKey(loggedInUser)});

            // The recursive call passes both the document key and its path, so no further key or
            // path lookup is needed there.
            verifyPermissionForMonitoring(userName, docDO.getId(),
                docDO.getPath(), permission, loggedInUser);
        }
        catch (InvalidPathException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidPathException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Planning folders are checked against an application folder in their project. view.view uses
     * the tracker application folder, and any other permission uses the planning application
     * folder.
     */
    private void verifyPlanningFolderPermission(String userName,
        PlanningFolderKey pfKey, String permission, String loggedInUser)
        throws InvalidSessionFault, SystemFault, PermissionDeniedFault,
        NoSuchObjectException, InvalidUsernameException {
        Path path = getCoreService().getObjectPath(pfKey,
            new UserSessionKey[] {createUserSessionKey(loggedInUser)});
        ProjectPath prjPath = getProjectPath(path);

        FolderPath folderPath = null;
        if (StringUtil.isEqual("view.view", permission)) {
            folderPath = TrackerApplication.getApplicationFolder(prjPath);
        }
        else {
            folderPath = PlanningApplication.getApplicationFolder(prjPath);
        }

        // Only the folder path is passed, and the recursive call resolves the key from it.
        verifyPermissionForMonitoring(userName, null, folderPath, permission,
            loggedInUser);
    }

    /**
     * Finds the nearest object, starting at objKey, whose type defines adminOperationName. If an
     * item's type lacks it, its folder is tried, and then that folder's project. The original
     * exception is rethrown when no parent can be found.
     */
    private ObjectKey getObjectKeyForAdminVerification(ObjectKey objKey,
        String adminOperationName, String loggedInUser)
        throws NoSuchObjectException, InvalidSessionFault,
        NoSuchOperationException {

        try {
            objKey.getObjectType().findOperationByName(adminOperationName);
            // The lookup result is discarded. Its only purpose is to throw
            // NoSuchOperationException when the type lacks the operation.
            return objKey;
        }
        catch (NoSuchOperationException e) {
            ObjectKey parentKey = null;
            if (objKey instanceof ItemKey) {
                ItemKey ik = (ItemKey) objKey;
                ItemDO item = getCoreService().getItemData(ik,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                parentKey = item.getFolderId();
            }
            else if (objKey instanceof FolderKey) {
                FolderKey fk = (FolderKey) objKey;
                FolderDO folder = getCoreService().getFolderData(fk,
                    new UserSessionKey[] {createUserSessionKey(loggedInUser)});
                parentKey = folder.getProjectId();
            }
            if (parentKey != null) {
                return getObjectKeyForAdminVerification(parentKey,
                    adminOperationName, loggedInUser);
            }
            else {
                // Objects that are neither items nor folders, such as a project without the
                // operation, end the climb and rethrow the original lookup failure.
                throw e;
            }
        }
    }

    /**
     * Maps a stored preference string to its code, ignoring case: "Digest" becomes 2. A null or
     * any other string yields 0.
     */
    private int toSubscriptionTypeInt(String subscriptionType) {
        int result = 0;

        if (subscriptionType != null) {
            if ("email"
                .equalsIgnoreCase(subscriptionType)) {
                result = 1;
            }
            else if ("digest"
                .equalsIgnoreCase(subscriptionType)) {
                result = 2;
            }
            else if ("none"
                .equalsIgnoreCase(subscriptionType)) {
                result = 3;
            }
        }

        return result;
    }

    /**
     * Inverse of toSubscriptionTypeInt for codes 1 to 3. 0 and every other integer become
     * "default", so "EMAIL" round-trips to 1 and then to "email".
     */
    private String fromSubscriptionTypeInt(int subscriptionType) {
        String result = "default";

        switch (subscriptionType) {
        case 1:
            result = "email";
            break;
        case 2:
            result = "digest";
            break;
        case 3:
            result = "none";
            break;
        default:
            result = "default";
        }

        return result;
    }

}
