/*
 * Turns stored audit values, such as epoch milliseconds, user ids, newline-separated user id lists
 * and object ids, into display text by branching on the property type and looking up names and
 * titles through the core, file-release, planning-folder and user services. getFormattedValue is
 * the entry point. Some helpers write straight into the FormattedData it passes them, and the
 * others return a string that it stores. When a lookup fails, the helpers fall back to the raw id,
 * an empty string, a "$"-prefixed id or the deleted flag instead of letting NoSuchObjectException
 * escape.
 */
package com.jalvinex.sf.server.services.auditing;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.galroto.ctf.frs.service.RestrictedFrsService;
import com.galroto.ctf.planning.service.RestrictedPlanningFolderService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.common.util.DateUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.common.util.Translator;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.frs.PackageDO;
import com.jalvinex.sf.server.services.frs.ReleaseDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PlanningFolderType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TeamKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AuditDataFormat {
    /**
     * Folder path string of the planning application's root folder; getPlanningFolderTitle
     * compares against it to read that root as an ordinary folder.
     */
    public static final String PLANNING_APPLICATION_NAME = "planning";

    /**
     * Result holder where formattedValue is the display text and valueDeleted is set only by the
     * user and object lookups when the normal lookup cannot find the referenced record; a fresh
     * instance has a null value and false flag.
     */
    public static class FormattedData {
        private String formattedValue;
        private boolean valueDeleted;

        public String getFormattedValue() {
            return formattedValue;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public boolean isValueDeleted() {
            return valueDeleted;
        }

        public void setValueDeleted(boolean valueDeleted) {
            this.valueDeleted = valueDeleted;
        }
    }

    /**
     * A null or whitespace-only value returns "" with valueDeleted false before any service is
     * touched. The specific types are tested before the generic endsWith("Key") branch, so
     * planning folders and releases get their path-style titles even if their names also end in
     * Key.
     */
    public static FormattedData getFormattedValue(AuditingPropertyType propertyType, String value) {
        FormattedData retval = new FormattedData();

        if (value == null || "".equals(value.trim())) {
            retval.setFormattedValue("");
            return retval;
        }

        if (propertyType.equals(AuditingPropertyType.DATE)) {
            // The value must be epoch milliseconds; a non-numeric string throws
            // NumberFormatException out of this method.
            java.util.Date oldDate = new java.util.Date(Long.parseLong(value));
            retval.setFormattedValue(DateUtil.formatSystemDate(oldDate));
        } else if (propertyType.equals(AuditingPropertyType.USERNAME)) {
            // On an unknown user the helper only sets valueDeleted, so formattedValue stays null
            // rather than "".
            getUserNameFromUserId(value, retval);
        } else if (propertyType.equals(AuditingPropertyType.USER_KEY_ARRAY)) {
            retval.setFormattedValue(getUserNamesFromUserIds(value));
        } else if (propertyType.equals(AuditingPropertyType.PLANNING_FOLDER_KEY)) {
            retval.setFormattedValue(getPlanningFolderTitle(value));
        } else if (propertyType.equals(AuditingPropertyType.RELEASE_KEY)) {
            retval.setFormattedValue(getReleasePackageTitle(value));
        } else if (propertyType.toString().endsWith("Key")) {
            getObjectDataFromObjectId(value, retval);
        } else {
            // Any remaining type is shown exactly as stored.
            retval.setFormattedValue(value);
        }
        return retval;
    }

    /**
     * True for the user-name, planning-folder and release types and for any type whose string form
     * ends in "Key"; DATE is not included unless its string form ends in Key.
     */
    public static boolean isCacheableType(AuditingPropertyType propertyType) {
        return (
                   propertyType.equals(AuditingPropertyType.USERNAME) ||
                   propertyType.equals(AuditingPropertyType.PLANNING_FOLDER_KEY) ||
                   propertyType.equals(AuditingPropertyType.RELEASE_KEY) ||
                   propertyType.toString().endsWith("Key"));
    }

    /**
     * Gets the Release Title based on the Release Id
     *
     * @param releaseId - release id
     * @return Release Title if found, or release id, if not found
     */
    private static String getReleasePackageTitle(String releaseId) {
        String releaseTitle = "";

        RestrictedFrsService frs = ServiceUtilRestrictedIF.getFrsService();
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();

        FolderPath releasePath = null;
        try {
            // Resolves id to folder path, then to the release, then reads the release's parent
            // folder as its package to build "Package > Release". A NoSuchObjectException at any
            // step returns the raw id.
            releasePath = coreService.getFolderPath(FolderKey.createFolderKey(releaseId));
            ReleaseDO releaseDO = frs.getReleaseData(releasePath);
            PackageDO packageDO = frs.getPackageData(releaseDO.getPath().getParentFolderPath());
            releaseTitle = packageDO.getTitle() + " > " + releaseDO.getTitle();
            return releaseTitle;
        } catch (NoSuchObjectException ex) {
            return releaseId;
        }
    }


    /**
     * Gets the planning folder path based the folder Id
     *
     * @param folderId
     * @return Complete planning path
     */
    private static String getPlanningFolderTitle(String folderId) {
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        RestrictedPlanningFolderService planningFolderService = ServiceUtilRestrictedIF.getPlanningFolderService();

        // The services are fetched before this check, but an empty id returns "" without any
        // lookup.
        if (StringUtil.isEmpty(folderId))
            return "";
        try {
            List<String> planningFolderTitles = new ArrayList<String>();
            FolderKey folderKey = coreService.getFolderKey(folderId);
            FolderPath folderPath = coreService.getFolderPath(folderKey);
            // When the id is the planning application root itself, its title is read through the
            // core folder data, since the planning-folder service is not used for it.
            if (PLANNING_APPLICATION_NAME.equals(folderPath.getFolderPathString())) {
                FolderDO planninAppFolder = coreService.getFolderData(folderKey);
                planningFolderTitles.add(planninAppFolder.getTitle());
            } else {
                PlanningFolderDO planningFolder = planningFolderService.getPlanningFolderData(new PlanningFolderKey(folderId), false);
                String currentPlanningFolderTitle = planningFolder.getTitle();
                planningFolderTitles.add(currentPlanningFolderTitle);
                // Walks up the parents while each parent id is a PlanningFolderKey, collecting
                // titles from leaf to top; it stops at the first parent of another key class, such
                // as the application root.
                while (planningFolder.getParentFolderId() instanceof PlanningFolderKey) {
                    planningFolder = planningFolderService.getPlanningFolderData((PlanningFolderKey) planningFolder.getParentFolderId());
                    planningFolderTitles.add(planningFolder.getTitle());
                }
            }

            // Reversal puts the top folder first, so collected titles [Sprint 2, Release 1] become
            // "Release 1 > Sprint 2".
            Collections.reverse(planningFolderTitles);
            return StringUtil.join(planningFolderTitles.toArray(new String[planningFolderTitles.size()]), " > ");
        } catch (NoSuchObjectException nse) {
            // Fallback when the planning-folder lookup fails: reads folder data with the true flag
            // and prepends each parent's title while the parent's type equals the planning folder
            // type, giving the same top-first order.
            try {
                FolderDO planningFolderDO = coreService.getFolderData(FolderKey.createFolderKey(folderId), true);
                FolderPath planningFolderPath = planningFolderDO.getPath();
                StringBuilder fullPath = new StringBuilder();
                fullPath.append(planningFolderDO.getTitle());
                FolderDO pfFolder = coreService.getFolderData(planningFolderDO.getParentFolderId(), true);
                while (pfFolder.getType().equals(PlanningFolderType.getType())) {
                    fullPath.insert(0, pfFolder.getTitle() + " > ");
                    pfFolder = coreService.getFolderData(pfFolder.getParentFolderId(), true);
                }
                return fullPath.toString();

            } catch (NoSuchObjectException e1) {
                // If the fallback also fails, the caller gets "" rather than the id.
                return "";
            }
        }
    }

    /**
     * Gives the user full name from the user id
     *
     * @param userId - user id
     * @return the given data, holding the User Full Name if found, or marked as deleted, if not found
     */
    private static FormattedData getUserNameFromUserId(String userId, FormattedData retval) {
        RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
        try {
            // InvalidUsernameException from the cached lookup is turned into the deleted flag and
            // leaves formattedValue untouched.
            User oldUser = userService.getUserPOJOUsingCache(userId);
            retval.setFormattedValue(oldUser.getFullName());
        } catch (InvalidUsernameException iuex) {
            retval.setValueDeleted(true);
        }

        return retval;
    }

    /**
     * Gives the object data from the object id
     *
     * @param objectId - object id
     * @return Object Title if found, or the Object Id, if not found
     *         Handles projects, folders, items and teams
     */
    private static FormattedData getObjectDataFromObjectId(String objectId, FormattedData retval) {
        // result starts as the id, so a key that cannot be resolved, an unrecognised key class or
        // a failed data read all display the raw id.
        String result = objectId;
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        ObjectKey key = null;
        try {
            // If this first key lookup fails, the value is flagged as deleted before the retry
            // below. If the retry also fails, key stays null, none of the instanceof branches
            // match and the id is shown.
            key = coreService.getObjectKey(objectId);
        } catch (NoSuchObjectException e) {
            retval.setValueDeleted(true);
            try {
                key = coreService.getObjectKey(objectId, false); // throw NoSuchObjectException if object does not exist.
            } catch (NoSuchObjectException nsoex) {
            }
        }

        // A NoSuchObjectException from any of the data reads below is swallowed, leaving result as
        // the id.
        try {
            // for folders
            if (key instanceof FolderKey) {
                // Folders are read with the true flag, the same flag the planning-folder fallback
                // uses.
                FolderDO folderData = coreService.getFolderData((FolderKey) key, true);
                result = folderData.getTitle();

            } else if (key instanceof ItemKey) {
                ItemDO itemData = coreService.getItemData((ItemKey) key);
                result = itemData.getTitle();

            } else if (key instanceof ProjectKey) {
                ProjectDO projectData = coreService.getProjectData((ProjectKey) key);
                result = projectData.getTitle();

            } else if (key instanceof TeamKey) {
                com.jalvinex.sf.server.common.util.Translator translator = new Translator();
                // Team titles come from a new Translator rather than the core service.
                result = translator.getTeamTitle((TeamKey) key);
            }
        } catch (NoSuchObjectException e) {
        }

        retval.setFormattedValue(result);
        return retval;
    }

    /**
     * Gives newline separated user full name list from the newline separated user id list
     *
     * @param userIds - the newline separated user id list
     * @returns the newline separated user full name list
     */

  private static String getUserNamesFromUserIds(String userIds) {
    // Ids and names are both separated by a single newline character.
    String separator = new String(new char[] {'\n'});
    
    // Get the user service
    UserService userService = NewServiceLookupUtil.getInstance().getNewUserService();
    
    // Split the IDs on the separator
    String[] userIdArray = userIds.split(separator);
    String[] userNames = new String[userIdArray.length];
    
    // Get the users using the service API
    List<User> users = userService.listUsersByIds(Arrays.asList(userIdArray));
    
    // Create a map of the user full name keyed on their ID
    Map<String, String> userIdToNameMap = new HashMap<String, String>();
    
    Iterator<User> iterator = users.iterator();
    User user;
    
    // Indexes the returned users by id so the output can follow the input order regardless of the
    // order the service returns them in.
    while (iterator.hasNext()) {
        user = iterator.next();
        userIdToNameMap.put(user.getId(), user.getFullName());
    }
    
    // Assign each user's full name based on the user ID
    for (int i = 0; i < userIdArray.length; i++) {
        String userId = userIdArray[i];
        
        userNames[i] = userIdToNameMap.get(userId);
        
        if (userNames[i] == null) {
            // If no user was found with the user ID, prefix the ID with a dollar
            userNames[i] = "$"+userId;
        }
    }
    
    // Joined with the same newline separator, so the result lines up one-to-one with the input
    // ids.
    return StringUtil.join(userNames, new String(new char[] {'\n'}));
  }
}
