package com.jalvinex.sf.server.apps.sfmain.core;

import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.common.CTFObject;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.apps.sfmain.ejb.SfObject;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfNameHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Util class to initialize/execute common operations
 */
public class CoreUtil {

    /**
     * Check if this project title is not being used by any other projects
     *
     * @param projectTitle Title to check for
     * @return true if the title is available, false otherwise
     */
    public static boolean projectTitleAvailable(String projectTitle) {
        // Titles are checked against the root project path. Only ObjectAlreadyExistsException
        // means the title is taken; any other exception propagates.
        try {
            getCoreService().verifyUniqueTitle(ProjectPath.ROOT_PROJECT_PATH, projectTitle);
            return true;
        } catch(ObjectAlreadyExistsException aee) {
            return false;
        }
    }


    /**
     * This copies id, version, authors and dates from sfObject into objectDO. Author ids are
     * turned into usernames, and an unknown user id ends as SfSystemException.
     */
    public static void copyMetaDataFromSfObject(ObjectDO objectDO, SfObject sfObject)
    {
        UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
        ApplicationRegistryService applicationRegistryService = ServiceUtil.getApplicationRegistryService();
        ObjectKey key = applicationRegistryService.getObjectKey(sfObject.getId());
        objectDO.setId(key);
        objectDO.setVersion(sfObject.getVersion());
        try {
            // A null creator leaves createdBy unset, but the created date is copied either way.
            // The same rule applies to last modified.
            if (null != sfObject.getCreatedBy())
                objectDO.setCreatedBy(userService.getUsername(sfObject.getCreatedBy()));
            objectDO.setCreatedDate(sfObject.getDateCreated());
            if (null != sfObject.getLastModifiedBy())
                objectDO.setLastModifiedBy(userService.getUsername(sfObject.getLastModifiedBy()));
            objectDO.setLastModifiedDate(sfObject.getDateLastModified());
        }
        catch (NoSuchObjectException e)
        {
            throw new SfSystemException(e);
        }
    }

    public static boolean isNameValid(String name) {
        return SfNameHandler.validate(name);
    }

    /**
     * This merges additionalMap into the map cached under the source GUID followed by the target
     * GUID. For GUIDs "a" and "b" the key is "ab", so swapping source and target gives a different
     * entry.
     */
    public static void addInObjectsMap(ObjectKey sourceKey, ObjectKey targetKey, Map additionalMap) {
        CacheService cacheService = ServiceUtil.getCacheService();
        Map objectsMap = (Map) cacheService.getCachedObject(
                "TemplatedObjectsCache", sourceKey.getGuid() + targetKey.getGuid());
        // The first call for a key pair starts an empty map. Later calls add to the cached map,
        // and additionalMap wins on equal keys.
        if (objectsMap == null) {
            objectsMap = new HashMap();
        }
        objectsMap.putAll(additionalMap);
        cacheService.putCachedObject("TemplatedObjectsCache", sourceKey.getGuid() + targetKey.getGuid(), objectsMap);
    }

    /**
     * Returns the localized string for given application(tracker) using resource bundle.
     * For example "type_statoic_status_valid" in "SFEE" resource bundle were the application is "ar"
     *
     * @param key             LocalizationKey string to look for in the resource bundle
     * @param applicationName Application (tracker, SFEE) name used to find resource bundle
     * @return localized string in system default locale
     */
    public static String getSystemLocalizedApplicationString(String key, String applicationName) {
            // This always uses the system default locale, not the current user's locale.
            ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
            Locale systemDefaultLocale = config.getSystemDefaultLocale();
        return getLocalizedApplicationString(key, applicationName, systemDefaultLocale);
    }

    /**
     * Returns the localized string for given application(tracker) using resource bundle.
     * For example "type_statoic_status_valid" in "SFEE" resource bundle were the application is "ar"
     *
     * @param key             LocalizationKey string to look for in the resource bundle
     * @param applicationName Application (tracker, SFEE) name used to find resource bundle
     * @param locale          Locale of the resource bundle
     * @return localized string
     */
    public static String getLocalizedApplicationString(String key, String applicationName, Locale locale) {
        return Localizer.getLocalizedApplicationString(key, applicationName, locale);
    }
    /**
     * combine the list such that target list becomes prime and remove any duplicate in the source list
     * @param target List which has be on the top
     * @param source List from where duplicate has to be removed
     * @return combine list in the given order
     */
    public static UserList mergeUserList (UserList target, UserList source) {
        // Target rows come first in their own order, then source rows whose username is not in
        // target. For target [a, b] and source [b, c] the result is [a, b, c]. Repeats inside the
        // same list are kept.
        UserList mergedList = new UserList();
        Set targetUsernames = new HashSet(target.size());
        UserRow userRow;
        for(Iterator iterator = target.iterator(); iterator.hasNext();) {
            userRow = (UserRow)iterator.next();
            targetUsernames.add(userRow.getUsername());
            mergedList.add(userRow);
        }
        for(Iterator iterator1 = source.iterator(); iterator1.hasNext();) {
            userRow = (UserRow)iterator1.next();
            if (!targetUsernames.contains(userRow.getUsername())) {
                mergedList.add(userRow);
            }
        }
        return mergedList;
    }

    private static CoreService getCoreService() {
        return ServiceUtil.getCoreService();
    }

    /**
     * This follows the same rules as copyMetaDataFromSfObject: authors are resolved only when
     * non-null, and an unknown user id ends as SfSystemException.
     */
    public static void copyMetaDataFromCTFObject(ObjectDO objectDO, CTFObject ctfObject) {
        UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
        ApplicationRegistryService applicationRegistryService = ServiceUtil.getApplicationRegistryService();
        ObjectKey key = applicationRegistryService.getObjectKey(ctfObject.getId());
        objectDO.setId(key);
        objectDO.setVersion(ctfObject.getVersion());
        try {
            if (null != ctfObject.getCreatedBy())
                objectDO.setCreatedBy(userService.getUsername(ctfObject.getCreatedBy()));
            objectDO.setCreatedDate(ctfObject.getDateCreated());
            if (null != ctfObject.getLastModifiedBy())
                objectDO.setLastModifiedBy(userService.getUsername(ctfObject.getLastModifiedBy()));
            objectDO.setLastModifiedDate(ctfObject.getDateLastModified());
        }
        catch (NoSuchObjectException e)
        {
            throw new SfSystemException(e);
        }
    }
}
