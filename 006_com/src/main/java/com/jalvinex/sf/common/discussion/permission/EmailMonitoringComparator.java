package com.jalvinex.sf.common.discussion.permission;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.types.DiscussionAppFolderKey;
import com.jalvinex.sf.server.types.DiscussionAppFolderType;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance class for getting most restrictive Email Monitoring permissions.
 */
public class EmailMonitoringComparator extends AbstractForumPermissionSettingComparator {
    private static final Logger smLogger = Logger.getLogger(EmailMonitoringComparator.class);
    /**
     * Gets the order list: most restrictive first, least restrictive last.  The order of the restrictions can be
     * derived from an ordered truth table, assumed true ->false, from left->right and top->bottom.  Each row has
     * one extra "item" enabled at from its predecessor. 
     * <pre>
     *  x  -  -  - <br>
     *  x  x  -  - <br>
     *  x  x  x  - <br>
     *  x  x  x  x <br>
     * </pre>
     * @return the most restricted to least restricted list of settings.
     */
    protected List<Integer> getRestrictionOrderList() {
        // A new list is built on every call, but the base class calls this once per instance and
        // caches the result. Forum admins come first and all monitoring users last.
        List<Integer> newList = new ArrayList<Integer>();

        newList.add(DiscussionConstants.FORUM_ADMINS);
        newList.add(DiscussionConstants.FORUM_VIEWERS);
        newList.add(DiscussionConstants.LOGGED_IN_USERS);
        newList.add(DiscussionConstants.MONITOR_ALL_USERS);
        return newList;
    }

    /**
     * Gets the most restrictive Email Monitoring for the Project level.
     * @param path the project path
     * @return most restrictive setting
     */
    Integer getMostRestrictiveProjectEmailMonitoring(ProjectPath path) {
        try {
            // The domain-level value comes from the server configuration.
            int domainEmailMonitoring = getConfig().getDiscussionEmailMonitoring();
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String emailMonitoring = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "emailMonitoring", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectEmailMonitoring = 1;
            try {
                // A null or non-numeric preference makes parseInt throw NumberFormatException, and
                // the fallback of 1 is kept. That fallback must still be in the order list.
                projectEmailMonitoring = Integer.parseInt(emailMonitoring);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.  no logging needed here.
            }

            // Every failure, including an id rejected by the order-list check, is rethrown wrapped
            // in SfSystemException.
            return getMostRestrictive(domainEmailMonitoring, projectEmailMonitoring);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Gets the most restrictive Email Monitoring for the forum level.
     * @param path the project path
     * @param forumEmailMonitoring the forum level setting
     * @return most restrictive setting
     */
    Integer getMostRestrictiveForumEmailMonitoring(ProjectPath path, int forumEmailMonitoring) {
        try {
            int domainEmailMonitoring = getConfig().getDiscussionEmailMonitoring();
            // The folder lookup and preference read are the same as in the project-level method.
            // Only the final combination differs.
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String emailMonitoring = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "emailMonitoring", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectEmailMonitoring = 1;
            try {
                projectEmailMonitoring = Integer.parseInt(emailMonitoring);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.
                if (smLogger.isDebugEnabled()) {
                    // Only in this method is a bad folder value reported: the folder GUID and raw
                    // value are logged at debug level.
                    smLogger.debug("Discussion Folder : " + discussionAppfolderKey.getGuid() + " has invalid emailMonitoring value :" + emailMonitoring);
                }
            }

            // The forum value is not parsed here. It must already be an id in the order list, or
            // the call throws.
            return getMostRestrictive(domainEmailMonitoring, projectEmailMonitoring, forumEmailMonitoring);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }
}
