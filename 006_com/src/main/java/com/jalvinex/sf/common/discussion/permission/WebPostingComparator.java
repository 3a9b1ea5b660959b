package com.jalvinex.sf.common.discussion.permission;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.types.DiscussionAppFolderKey;
import com.jalvinex.sf.server.types.DiscussionAppFolderType;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance class for getting most restrictive Web Posting permissions.
 */
public class WebPostingComparator extends AbstractForumPermissionSettingComparator {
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
        // Web posting uses its own web-user levels, with forum admins as the most restrictive and
        // all web users as the least.
        List<Integer> newList = new ArrayList<Integer>();

        newList.add(DiscussionConstants.FORUM_ADMINS);
        newList.add(DiscussionConstants.FORUM_POSTERS);
        newList.add(DiscussionConstants.LOGGED_IN_WEB_USERS);
        newList.add(DiscussionConstants.ALL_WEB_USERS);
        return newList;
    }

    /**
     * Gets the most restrictive Web Posting for the Project level.
     * @param path the project path
     * @return most restrictive Web Posting preference
     */
    Integer getMostRestrictiveProjectWebPosting(ProjectPath path) {
        try {
            // The domain-level web posting setting comes from the server configuration.
            int domainWebPosting = getConfig().getDiscussionWebPosting();
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String webPosting = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "webPosting", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectWebPosting = 1;
            try {
                // If the folder preference is null or not a number, parsing fails and 1 is used
                // instead. It must be a known id or the comparison throws.
                projectWebPosting = Integer.parseInt(webPosting);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.  no logging needed here.
            }

            // Any error is rethrown wrapped in SfSystemException.
            return getMostRestrictive(domainWebPosting, projectWebPosting);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Gets the most restrictive Web Posting for the forum level.
     * @param path the project path
     * @param forumWebPosting the forum level setting
     * @return most restrictive Web Posting preference
     */
    Integer getMostRestrictiveForumWebPosting(ProjectPath path, int forumWebPosting) {
        try {
            int domainWebPosting = getConfig().getDiscussionWebPosting();
            DiscussionAppFolderKey discussionAppfolderKey = (DiscussionAppFolderKey) (getCoreService().getFolderKey(DiscussionApplication.getApplicationFolder(path)));
            // get the folder perference
            String webPosting = (String) getCoreService().getPreferenceValue(DiscussionAppFolderType.getType(), null, discussionAppfolderKey , "webPosting", true, new UserSessionKey[0]);

            // if it is an illegal value, use the default of 1
            int projectWebPosting = 1;
            try {
                // Bad folder values fall back to 1 here as well, with nothing logged.
                projectWebPosting = Integer.parseInt(webPosting);
            } catch (NumberFormatException e) {
                // swallow up exception.  Use default.  no logging needed here.
            }

            // The caller's forum value must be one of the four web posting ids, or the call
            // throws.
            return getMostRestrictive(domainWebPosting, projectWebPosting, forumWebPosting);
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }
}
