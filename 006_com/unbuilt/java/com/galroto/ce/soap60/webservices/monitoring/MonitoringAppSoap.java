package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.InvalidPathException;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The Monitoring API lets subscribers subscribe to objects in
 * GalroTo Enterprise Edition.
 */
public class MonitoringAppSoap extends WebService implements IMonitoringAppSoap {

    /**
     * Exceptions below are logged at error level, but only when debug logging is enabled for this
     * class.
     */
    private static final Logger smLogger = Logger.getLogger(MonitoringAppSoap.class);


    /**
     * Checks whether the current user is monitoring the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being tested for monitoring status.
     *
     * @return true if user subscribed to object, false otherwise
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#isMonitoring
     */
    @Override
    public boolean isMonitoring(String sessionId, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            return isUserMonitoring(sessionId, getUserName(), objectId);
        } catch (IllegalArgumentFault f) {
            // The caller supplied no user name, so an invalid name for the session user is
            // reported as a system error. This method does not declare IllegalArgumentFault. The
            // cause is unwrapped so the SystemFault carries the original InvalidUsernameException
            // instead of the fault that wrapped it.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }

        } catch (PermissionDeniedFault f) {
          // isMonitoring does not declare PermissionDeniedFault, so a denial is reported as a
          // SystemFault.
          throw new SystemFault(f);
      }

    }




    /**
     * Checks whether the indicated user is monitoring the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being tested for monitoring status.
     *
     * @return true if user subscribed to object, false otherwise
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#isMonitoring
     */
    @Override
    public boolean isUserMonitoring(String sessionId, String userName, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               PermissionDeniedFault,
               SystemFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        try {
            ObjectKey objKey = getObjectKey(objectId);
            Path objPath = getObjectPath(objectId);

            // A check runs only when the caller asks about another user, and then the caller needs
            // view on the object. Asking about the caller's own name runs no check.
            verifyPermission(userName, objKey, objPath, null, "view.view");

            // The session key is passed as a one-element array, the form this monitoring call
            // takes.
            return getMonitoring().isObjectMonitoredByUser(userName, objPath, objKey, new UserSessionKey[] {getSessionKey()});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);
            // The name is caller input here, so an unknown user becomes an IllegalArgumentFault.
            // The current-user wrappers turn this into a SystemFault.
            throw new IllegalArgumentFault(e);
        }
    }




    /**
     * Stops the current user from monitoring the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being un-monitored.
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#stopMonitoring
     */
    @Override
    public void stopMonitoring(String sessionId, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               SystemFault,
               PermissionDeniedFault {

        checkAndSaveSessionId(sessionId);

        try {
            stopMonitoringByUser(sessionId, getUserName(), objectId);
        } catch (IllegalArgumentFault f) {
            // Same conversion as in isMonitoring, since the session user's name is not caller
            // input.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }

        }
    }




    /**
     * Stops the indicated user from monitoring the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being un-monitored.
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#stopMonitoring
     */
    @Override
    public void stopMonitoringByUser(String sessionId, String userName, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        // Resolved before the try, so whatever getObjectPath throws reaches the caller without
        // going through the catches below.
        Path objPath = getObjectPath(objectId);

        try {
            // A user stopping their own subscription needs no permission. Stopping another user's
            // subscription needs admin for the caller. Only the path is passed, so the key is
            // resolved from it.
            verifyPermission(userName, null, objPath, null, "admin.admin");
            getMonitoring().deleteMonitoringSubscription(objPath, userName, getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);

            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);

            throw new IllegalArgumentFault(e);
        }
    }




    /**
     * Subscribes the current user to monitor the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being monitored.
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#startMonitoring
     */
    @Override
    public void startMonitoring(String sessionId, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               PermissionDeniedFault,
               SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            startMonitoringByUser(sessionId, getUserName(), objectId);
        } catch (IllegalArgumentFault f) {
            // Same conversion as in isMonitoring, since the session user's name is not caller
            // input.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
    }




    /**
     * Subscribes the indicated user to monitor the indicated object.
     *
     * @param sessionId session identifier
     * @param objectId ID of object being monitored.
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see GalroTo.CEWebServices.Monitoring.IMonitoringApp#startMonitoring
     */
    @Override
    public void startMonitoringByUser(String sessionId, String userName, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               PermissionDeniedFault,
               SystemFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        UserSessionKey sessionKey = getSessionKey();

        // Key and path are resolved before the try, so lookup faults reach the caller unchanged.
        ObjectKey objKey = getObjectKey(objectId);
        Path objPath = getObjectPath(objectId);

        try {
            // The target user must be able to view the object. When the caller subscribes someone
            // else, the caller also needs admin on it.
            verifyPermission(userName, objKey, objPath, "view.view", "admin.admin");
            getMonitoring().createMonitoringSubscription(objPath, objKey, userName,
                new UserSessionKey[] {sessionKey});


        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);

            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);

            throw new IllegalArgumentFault(e);
        }
    }




    /**
     * Gets array of people who are monitoring an object.
     *
     * @param sessionId session identifier
     * @param objectId object ID
     *
     * @return array of objects him/her monitoring the specified object.
     * @see Monitoring#listMonitoringUsers
     */
    @Override
    public MonitoringUserSoapList listMonitoringUsers(String sessionId, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               PermissionDeniedFault,
               SystemFault {

        checkAndSaveSessionId(sessionId);
        ObjectKey objKey = getObjectKey(objectId);

        try {
            // The user here is always the caller, so only view on the object is checked. The null
            // path makes the check look the path up from the key.
            verifyPermission(getUserName(), objKey, null, "view.view", null);

            UserList userList = getMonitoring().getMonitoringSubscriptionsByObject(objKey, "*", getSessionKey());

            return (MonitoringUserSoapList) MonitoringUserSoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);

            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);

            // The name checked is the caller's own, so an invalid name is treated as a system
            // error.
            throw new SystemFault(e);
        }
    }


    /**
     * Gets lists of objects that the current user is monitoring.
     *
     * @param sessionId session identifier
     * @param filters array of filters used to narrow down the result search.
     *
     * @return array of subscriptions lists.
     * @see Monitoring#getMonitoringSubscriptions
     */
    @Override
    public MonitoringSubscriptionSoapList getMonitoringSubscriptions(String sessionId, SoapFilter[] filters)
        throws InvalidSessionFault,
               InvalidFilterFault,
               SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            return getMonitoringSubscriptionsByUser(sessionId, getUserName(), filters);
        } catch (IllegalArgumentFault f) {
            // Same conversion as in isMonitoring, since the session user's name is not caller
            // input.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        }
    }

    /**
     * Gets lists of objects that the indicated user is monitoring.
     *
     * @param sessionId session identifier
     * @param filters array of filters used to narrow down the result search.
     *
     * @return array of subscriptions lists.
     * @see Monitoring#getMonitoringSubscriptions
     */
    private MonitoringSubscriptionSoapList getMonitoringSubscriptionsByUser(String sessionId, String userName, SoapFilter[] filters)
        throws InvalidSessionFault,
               InvalidFilterFault,
               SystemFault, IllegalArgumentFault {

        checkAndSaveSessionId(sessionId);

        try {
            UserSessionKey sessionKey = getSessionKey();
            // Filters are converted using the session key. A malformed query surfaces as
            // SearchQuerySyntaxException and is returned as a SystemFault.
            Filter filter = MonitoringFilterUtils.marshalFilters(sessionKey, filters);
            MonitoringSubscriptionList list = getMonitoring().getMonitoringSubscriptionsByUser(getUserName(), filter, true, sessionKey);

            return (MonitoringSubscriptionSoapList) MonitoringSubscriptionSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);

            throw new IllegalArgumentFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SearchQuerySyntaxException: ", e);

            throw new SystemFault(e);
        } catch (NoSuchObjectFault f) {
            // A NoSuchObjectFault raised while building the filter or listing yields an empty list
            // rather than a fault.
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectFault: ", f);
            return new MonitoringSubscriptionSoapList();
        }
    }




    /**
     * Gets monitoring subscription data for an object, based on its ID.
     *
     * @param sessionId session identifier
     * @param objectId ID for the monitored object
     *
     * @return data for monitoring subscription
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see Monitoring#getMonitoringSubscription
     */
    @Override
    public MonitoringSubscriptionSoapDO getMonitoringSubscription(String sessionId, String objectId)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               SystemFault {

        checkAndSaveSessionId(sessionId);
        try {
            return getMonitoringSubscriptionByUser(sessionId, objectId, getUserName());
        } catch (IllegalArgumentFault f) {
            // Same conversion as in isMonitoring, since the session user's name is not caller
            // input.
            if (f.getCause() != null) {
                throw new SystemFault(f.getCause());
            }
            else {
                throw new SystemFault(f);
            }
        } catch (PermissionDeniedFault f) {
            // This method does not declare PermissionDeniedFault, so a denial is reported as a
            // SystemFault.
            throw new SystemFault(f);
        }
    }

    /**
     * Gets monitoring subscription data for an object, based on its ID for the indicated user.
     *
     * @param sessionId session identifier
     * @param objectId ID for the monitored object
     *
     * @return data for monitoring subscription
     * @throws com.galroto.ce.soap60.fault.InvalidSessionFault Thrown when session is expired or invalid. Implies that session is invalid
     * @throws com.galroto.ce.soap60.fault.NoSuchObjectFault Thrown when objectID doesn't exist. The reason for this is unspecified
     * @throws com.galroto.ce.soap60.fault.SystemFault Thrown when system error occurs
     * @see Monitoring#getMonitoringSubscription
     */
    private MonitoringSubscriptionSoapDO getMonitoringSubscriptionByUser(String sessionId, String objectId, String userName)
        throws InvalidSessionFault,
               NoSuchObjectFault,
               PermissionDeniedFault,
               SystemFault, IllegalArgumentFault {

        // This also runs the permission check, so the subscription is read only for a subscribed
        // user. Otherwise the result is null rather than a fault.
        if (!isUserMonitoring(sessionId, userName, objectId)) {
            return null;
        }

        checkAndSaveSessionId(sessionId);
        Path path = getObjectPath(objectId);

        try {
            MonitoringSubscriptionDO rmiDo = getMonitoring().getMonitoringSubscriptionData(path, "*", userName, getSessionKey());
            return (MonitoringSubscriptionSoapDO) MonitoringSubscriptionSoapDOMarshaler.getInstance().rmiToSoap(rmiDo);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);

            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);

            throw new IllegalArgumentFault(e);
        }
    }




    /**
     * Gets global monitoring notification preference for current user.
     *
     * @param sessionId session identifier
     *
     * @return notification preference for user from the user MonitoringSubscriptionType.
     */
    @Override
    public int getMonitoringNotificationPreference(String sessionId)
        throws InvalidSessionFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            String pref = (String) getCoreService().getPreferenceValue(
                MonitoringSubscriptionType.getType(),
                getUserName(), null, "monitorNotification", true, new UserSessionKey[] {getSessionKey()});

            // A null or unrecognised stored value maps to 0.
            return toSubscriptionTypeInt(pref);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Sets global monitoring notification preference for current user.
     * NOTE: If the preference is DEFAULT, the stored global preference is left unchanged.
     *
     *
     * @param sessionId session identifier
     * @param preference MonitoringSubscriptionType of notification preference for user.
     */
    @Override
    public void setMonitoringNotificationPreference(String sessionId, int preference)
        throws InvalidSessionFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            String newValue = fromSubscriptionTypeInt(preference);
            // Any int other than 1, 2 or 3 maps to "default", and then nothing is written. So 0 or
            // 9 leaves the stored global preference as it was.
            if (!"default".equals(newValue)) {
                getCoreService().setPreference(
                    MonitoringSubscriptionType.getType(),
                    getUserName(), null, "monitorNotification", fromSubscriptionTypeInt(preference), getSessionKey());
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Sets application-level monitoring notification preferences for current user and project.
     *
     *
     * @param sessionId session identifier
     * @param projectId project path in which applications reside
     * @param appPreferences application names and their corresponding monitoring
     *                       preferences (MonitoringSubscriptionType as int)
     */
    @Override
    public void setApplicationMonitoringNotificationPreferences(String sessionId,
                                                                String projectId,
                                                                SoapNamedValues appPreferences)
                                                                    throws InvalidSessionFault,
                                                                           NoSuchObjectFault,
                                                                           IllegalArgumentFault,
                                                                           PermissionDeniedFault,
                                                                           SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ProjectPath projectPath = getProjectPath(projectId);
            String[] appNames = appPreferences.getNames();
            String[] appPrefs = appPreferences.getValues();


            // Names and values pair by index, so unequal lengths are rejected before any
            // preference is written.
            if (appNames.length != appPrefs.length) throw new IllegalArgumentFault("appPreferences");

            // Entries are written one at a time. If one fails, for example a value that is not a
            // decimal integer (NumberFormatException from parseInt) or a denied permission, the
            // earlier entries stay written.
            for (int i = 0; i < appNames.length; i++) {
                String appName = appNames[i];
                String appPrefIntStr = appPrefs[i];
                int appPrefInt = Integer.parseInt(appPrefIntStr);

                setApplicationMonitoringNotificationPreference(projectPath, appName, appPrefInt);
            }
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidUsernameException: ", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Gets application-level monitoring notification preferences for current user and project.
     *
     * @param sessionId session identifier
     * @param projectId project path in which applications reside

     * @return application names and their corresponding monitoring
     *                       preferences (MonitoringSubscriptionType as int)
     */
    @Override
    public SoapNamedValues getApplicationMonitoringNotificationPreferences(String sessionId,
                                                                               String projectId)
                                                                                 throws InvalidSessionFault,
                                                                                        NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);

        // we need to do this in two passes so we can determine array size
        List<String> validAppNames = new ArrayList<String>();
        List<String> appPrefs = new ArrayList<String>();

        for (String appName : getApplicationRegistryService().getApplicationNames()) {
            int appPref = getApplicationMonitoringNotificationPreference(projectPath, appName);
            // -1 comes only from a lookup error or a denied view permission, because
            // toSubscriptionTypeInt returns 0 to 3. Such applications are left out of both lists,
            // which keeps names and values aligned.
            if (appPref >= 0) {
                validAppNames.add(appName);
                appPrefs.add(appPref + "");
            }
        }

        // The arrays are sized from the lists, so no applications gives zero-length arrays, not
        // null.
        String appNameArr[] = new String[validAppNames.size()];
        String appPrefArr[] = new String[appPrefs.size()];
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
     * Gets specific application monitoring notification preference for project.
     * Calling user is implied.
     *
     * @param projectPath project path
     * @param appName application name
     * @return application monitoring notification preference, or -1 on any error
     */
    private int getApplicationMonitoringNotificationPreference(ProjectPath projectPath, String appName) {
        // -1 is the result for any failure.
        int pref = -1;

        try {
            UserSessionKey sessionKey = getSessionKey();
            FolderKey folderKey = getApplicationRootFolderKey(projectPath, appName);
            verifyPermissionForMonitoring(getUserName(), folderKey, null, "view.view");
            String value = (String)getCoreService().getPreferenceValue(MonitoringSubscriptionType.getType(),
                getUserName(), folderKey, "monitorNotification", true, new UserSessionKey[] {sessionKey});
            pref = toSubscriptionTypeInt(value);
        } catch (Exception e) {
            if (smLogger.isDebugEnabled()) smLogger.error(e.getClass().getName() + ": ", e);
        }

        return pref;
    }

    /**
     * Sets specific application monitoring notification preference for project.
     *
     * @param projectPath project path
     * @param appName application name
     * @param preference preference to set
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws NoSuchObjectException
     * @throws InvalidUsernameException
     */
    private void setApplicationMonitoringNotificationPreference(ProjectPath projectPath,
                                                                String appName,
                                                                int preference)
                                                                  throws InvalidSessionFault,
                                                                         PermissionDeniedFault,
                                                                         SystemFault,
                                                                         NoSuchObjectException,
                                                                         InvalidUsernameException {

        UserSessionKey sessionKey = getSessionKey();
        FolderKey folderKey = getApplicationRootFolderKey(projectPath, appName);
        // Setting an application preference requires the caller to have view on that application's
        // root folder.
        verifyPermissionForMonitoring(getUserName(), folderKey, null, "view.view");
        String newPref = fromSubscriptionTypeInt(preference);
        // Unlike the global setter, a default value is still written here, as null. The call
        // therefore goes ahead for 0 or any unrecognised number.
        if ("default".equals(newPref))  newPref = null;

        getCoreService().setPreference(MonitoringSubscriptionType.getType(),
                                       getUserName(),
                                       folderKey,
                                       "monitorNotification",
                                       newPref,
                                       sessionKey);
    }

    /**
     * Generates folder key based on application name and project path
     *
     * @param projectPath
     * @param appName
     * @return folder key
     * @throws InvalidSessionFault
     */
    private FolderKey getApplicationRootFolderKey(ProjectPath projectPath, String appName) throws InvalidSessionFault {
        UserSessionKey sessionKey = getSessionKey();
        String rootFolderName = getApplicationRegistryService().getApplicationRootFolderName(appName, sessionKey);
        // The application's root folder sits directly under the project path. Its key is what
        // per-application preferences are stored against.
        FolderPath folderPath = new FolderPath(projectPath, rootFolderName);

        return getCoreService().getFolderKey(folderPath, sessionKey);
    }


    /**
     * Verifies permission
     *
     * @param userName designated user whom has to have permission
     * @param objectKey an object key
     * @param objPath object path
     * @param permissionNameForUser a permission name that has to be verified against
     * designated user
     * @param permissionNameForCurrentUser a permission name that has to be verified against
     * current user if target user specified by userName is different from current user.
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws NoSuchObjectException
     * @throws PermissionDeniedFault
     * @throws InvalidUsernameException
     */
    private void verifyPermission(String userName, ObjectKey objectKey, Path objPath,
      String permissionNameForUser, String permissionNameForCurrentUser)
        throws InvalidSessionFault, SystemFault,
            NoSuchObjectException, PermissionDeniedFault, InvalidUsernameException {

        // The caller is checked with the second permission only when acting for a different user,
        // matched by exact, case-sensitive name. The target user is checked with the first
        // permission. A null name skips its check. So startMonitoringByUser for another user needs
        // view on the target user and admin on the caller.
        if (!userName.equals(getUserName()) && permissionNameForCurrentUser != null) {
            verifyPermissionForMonitoring(getUserName(), objectKey, objPath, permissionNameForCurrentUser);
        }

        if (permissionNameForUser != null) {
            verifyPermissionForMonitoring(userName, objectKey, objPath, permissionNameForUser);
        }
    }

    /**
     * Verifies permission for monitoring. The checking algorithm tries to determine correct
     * OperationType to use in permission check. If the object cannot be resolved into correct
     * object then it performs necessary nested object resolutions to romote into correct object
     * and to use correct object's OperationType.
     *
     * @param userName a name of the user to verify permission for
     * @param objectKey an object key
     * @param objPath an object path
     * @param permissionName a permission name to check
     * @throws InvalidUsernameException
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectException
     * @throws SystemFault
     * @throws InvalidSessionFault
     */
    private void verifyPermissionForMonitoring(
            String userName, ObjectKey objectKey, Path objPath, String permissionName)
        throws InvalidSessionFault, SystemFault,
            NoSuchObjectException, PermissionDeniedFault, InvalidUsernameException {

        try {
            ObjectKey key = objectKey;

            // Reached when only a path was given, as stopMonitoringByUser does. The key is needed
            // to pick the object type and its operation.
            if (key == null && objPath != null) {
                key = getCoreService().getObjectKey(objPath, getSessionKey());
            }

            if (key instanceof DocumentReviewKey) {
                // A document review is not checked on its own key; the same user and permission
                // name are checked against the document the review belongs to.
                verifyDocumentReviewObjectPermission(userName, (DocumentReviewKey) key, permissionName);
            } else {
                Path path = objPath;

                // In *some* cases, the permission name and the object don't match. This happens
                // if you try to start monitoring a post instead of a forum or folder, like
                // this call might do...
                if ("admin.admin".equalsIgnoreCase(permissionName)) {
                    // Only "admin.admin" is remapped. Any other permission name missing on the
                    // key's type surfaces as NoSuchOperationException and becomes a SystemFault
                    // below.
                    ObjectKey objForAdmin = getObjectKeyForAdminVerification(key, permissionName);

                    // The better object was actually the same as before. So we can end it now.
                    if (objForAdmin == key) {
                        // Do nothing.
                    }
                    // The better object was different. So use it for the verification instead.
                    else {
                        // Since it wasn't correct at the start, we can't trust the path to be correct now either, so
                        // set it to null and then generate a better path if we need to.
                        path = null;
                        key = objForAdmin;
                    }
                }

                // If needed, get the full path to the object.
                if (path == null && key != null) {
                    // Reached when only a key was given, as listMonitoringUsers does, or when the
                    // admin remap cleared the path.
                    path = getCoreService().getObjectPath(key, getSessionKey());
                }

                // The operation comes from the type of the key that is actually checked. After a
                // remap, a request on an item may be checked as a folder or project operation.
                Operation operation = key.getObjectType().findOperationByName(permissionName);
                // The project scope comes from the final path, which is why the path is recomputed
                // whenever the key changes.
                ProjectPath projectPath = PathHelper.getProjectPath(path);

                getAccessControlService().checkPermission(userName, projectPath, operation, path, new UserSessionKey[] {getSessionKey()});
            }
        } catch (RBACPermissionDeniedException e) {

            // If the permission is view.view and the object is a post then it might need the
            // private post permission instead. Deal with this by checking for that permission.
            if ("view.view".equals(permissionName) && objectKey instanceof PostKey) {
                // Retries once with the private post permission, using the caller's original key
                // and path rather than any key chosen for an admin check. The retry's name is not
                // "view.view", so a second denial takes the else branch and becomes a
                // PermissionDeniedFault, and the recursion cannot repeat.
                verifyPermissionForMonitoring(userName, objectKey, objPath, "view.viewPrivatePost");
            } else {
                if (smLogger.isDebugEnabled()) smLogger.error("RBACPermissionDeniedException: ", e);

                throw new PermissionDeniedFault(e);
            }
        } catch (NoSuchOperationException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchOperationException: ", e);

            throw new SystemFault(e);
        }
    }

    /**
     * Checks a permission on a document review by looking up the review, then the document for the
     * review's version key, and repeating the whole check with that document's id and path. An
     * InvalidPathException from these lookups becomes a SystemFault; other failures pass through
     * unchanged.
     */
    private void verifyDocumentReviewObjectPermission(String userName, DocumentReviewKey docDocumentReviewObjectKey, String permission)
        throws InvalidSessionFault, NoSuchObjectException , PermissionDeniedFault, InvalidUsernameException, SystemFault {

        try {
            DocumentReviewDO revDO = getDocMan().getDocumentReviewData(docDocumentReviewObjectKey, new UserSessionKey[] {getSessionKey()});
            DocumentDO docDO = getDocMan().getDocumentData(revDO.getDocumentVersionKey(), new UserSessionKey[] {getSessionKey()});
            verifyPermissionForMonitoring(userName, docDO.getId(), docDO.getPath(), permission);
        } catch (InvalidPathException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidPathException: ", e);

            throw new SystemFault(e);
        }
    }

    /**
     * Attempts to lookup an ObjectKey that will support the provided operation.
     *
     * @param objKey an object key
     * @param adminOperationName an operation name
     * @return an object key that is best matched for the provided operation name
     * @throws NoSuchObjectException
     * @throws InvalidSessionFault
     * @throws NoSuchOperationException if no object up the parent chain supports the operation
     */
    private ObjectKey getObjectKeyForAdminVerification(ObjectKey objKey, String adminOperationName)
      throws NoSuchObjectException, InvalidSessionFault, NoSuchOperationException {
      try {
        // We try to find the operation on this object. If this can't be done it'll throw the exception
        // and continue onto its parent.
        objKey.getObjectType().findOperationByName(adminOperationName);

        // The call was successful so we know this is an object we can verify the operation on.
        return objKey;
      } catch (NoSuchOperationException e) {
        // Work out what the parent of this object is, by looking up the relevant object based on its type.
        ObjectKey parentKey = null;

        // Each step climbs one level. An item goes to its folder, and a folder goes straight to
        // its project, not to an enclosing folder. Any other key type ends the walk, and the
        // NoSuchOperationException from that key is rethrown. For example, an item whose type
        // lacks the operation is retried as its folder, then as that folder's project.
        if (objKey instanceof ItemKey) {
          ItemKey ik = (ItemKey) objKey;
          ItemDO item = getCoreService().getItemData(ik, new UserSessionKey[]{getSessionKey()});
          parentKey = item.getFolderId();
        } else if (objKey instanceof FolderKey) {
          FolderKey fk = (FolderKey) objKey;
          FolderDO folder = getCoreService().getFolderData(fk, new UserSessionKey[]{getSessionKey()});
          parentKey = folder.getProjectId();
        }

        // If we found a parent then we try again.
        if (parentKey != null) {
          return getObjectKeyForAdminVerification(parentKey, adminOperationName);
        } else {
          // Since we couldn't find the parent, there's no point in trying to loop around again.
          throw e;
        }
      }
    }

    /**
     * Return an integer corresponding to the MonitoringSubscriptionType
     * that is defined by the passed string.
     *
     * If the passed string is null or not recognized, 0 (default) is returned.
     *
     * @param subscriptionType String representation of subscriptionType.
     * @return numeric type of subscription.
     */
    private int toSubscriptionTypeInt(String subscriptionType) {
        // Matching ignores case: "EMAIL" gives 1, "Digest" gives 2 and "none" gives 3. Anything
        // else, null included, gives 0.
        int result = 0;
        if (subscriptionType != null) {
            if ("email".equalsIgnoreCase(subscriptionType)) {
                result = 1;
            } else if ("digest".equalsIgnoreCase(subscriptionType)) {
                result = 2;
            } else if ("none".equalsIgnoreCase(subscriptionType)) {
                result = 3;
            }
        }
        return result;
    }

    /**
     * Return a string representation of the supplied MonitoringSubscriptionType.
     *
     * Return "default" if the passed int doesn't match the monitoring definition.
     *
     * @param subscriptionType Integer representation of subscriptionType.
     * @return string representation of subscription.
     */
    private String fromSubscriptionTypeInt(int subscriptionType) {
        // This is the inverse of toSubscriptionTypeInt for 1 to 3. Every other int, 0 and
        // negatives included, gives "default", which maps back to 0. For example, 7 becomes
        // "default" and then 0.
        String result = "default";
        switch (subscriptionType) {
           case 1 : {
              result = "email";
              break;
           }
           case 2: {
              result = "digest";
              break;
           }
           case 3: {
              result = "none";
              break;
           }
           default : {
              result = "default";
              break;
           }
        }

        return result;
    }
}
