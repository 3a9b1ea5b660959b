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
 * An instance class for getting most restrictive Email Posting permissions.
 */
public class EmailPostingComparator extends AbstractForumPermissionSettingComparator {
    private static final Logger smLogger = Logger.getLogger(EmailPostingComparator.class);
    /**
     * Gets the order list: most restrictive first, least restrictive last.  The order of the restrictions can be
     * derived from an ordered truth table, assumed true ->false, from left->right and top->bottom.  Each row has
     * one extra "item" enabled at from its predecessor. 
     * <pre>
     *  x  -  -  -  - <br>
     *  x  x  -  -  - <br>
     *  x  x  x  -  - <br>
     *  x  x  x  x  - <br>
     *  x  x  x  x  x <br>
     * </pre>
     * @return the most restricted to least restricted list of settings.
     */
    protected List<Integer> getRestrictionOrderList() {
        // Email posting has five levels, from forum admins to all users. Known email addresses
        // rank as less restrictive than logged-in users.
        List<Integer> newList = new ArrayList<Integer>();

        newList.add(DiscussionConstants.FORUM_ADMINS);
        newList.add(DiscussionConstants.FORUM_POSTERS);
        newList.add(DiscussionConstants.LOGGED_IN_USERS);
        newList.add(DiscussionConstants.KNOWN_EMAILS);
        newList.add(DiscussionConstants.ALL_USERS);
        return newList;
    }

    /**
     * Gets the most restrictive Email Posting for the Project level.
     * @param path the project path
     * @return most restrictive Email Posting preference
     */
    Integer getMostRestrictiveProjectEmailPosting(ProjectPath path) {
        try {
            // The domain-level posting setting comes from the server configuration.
            int domainEmailPosting = getConfig().getDiscussionEmailPosting();
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String emailPosting = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "emailPosting", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectEmailPosting = 1;
            try {
                // A null, empty or non-numeric preference keeps the fallback of 1. That value
                // still has to pass the order-list check.
                projectEmailPosting = Integer.parseInt(emailPosting);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.  no logging needed here.
            }

            // Failures from the lookup or the order-list check are rethrown wrapped in
            // SfSystemException.
            return getMostRestrictive(domainEmailPosting, projectEmailPosting);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Gets the most restrictive Email Posting for the forum level.
     * @param path the project path
     * @param forumEmailPosting the forum level setting
     * @return most restrictive Email Posting preference
     */
    Integer getMostRestrictiveForumEmailPosting(ProjectPath path, int forumEmailPosting) {
        try {
            int domainEmailPosting = getConfig().getDiscussionEmailPosting();
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String emailPosting = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "emailPosting", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectEmailPosting = 1;
            try {
                // Parsing errors are ignored here without logging, unlike in the monitoring
                // comparator.
                projectEmailPosting = Integer.parseInt(emailPosting);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.  no logging needed here.
            }

            // The forum-level value is taken as given and checked only against the order list.
            return getMostRestrictive(domainEmailPosting, projectEmailPosting, forumEmailPosting);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }
}
