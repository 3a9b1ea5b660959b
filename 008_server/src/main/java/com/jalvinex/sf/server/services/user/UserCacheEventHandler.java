/*
 * Clears a user's cache entries when a user event arrives synchronously, then looks the user up
 * again through the cached user service.
 */
package com.jalvinex.sf.server.services.user;

import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.types.SfKey;

/**
 * handler for any changes to users (including password changes).
 */
public class UserCacheEventHandler implements SynchronousEvent2Listener {

    public void notifySynchronousEvent(SfKey id, Event2 event)
            throws SfApplicationException {
        RestrictedCacheService cacheService =
            ServiceUtilRestrictedIF.getCacheService();

        String username = null;
        String userId = null;
        // Password events carry only the username, so userId stays null and only the name cache
        // entry is removed.
        if ("userPassword".equals(event.getProperty("category"))) {
            username = (String) event.getProperty("user");
        }
        else {
            // Other events read the user from the pre-change object; if it is absent, both keys
            // stay null.
            UserDO userDO = (UserDO) event.getProperty("original.object");
            if (userDO != null) {
                username = userDO.getUsername();
                userId = userDO.getId().getGuid();
            }
        }

        cacheService.removeCachedObject("UserNameToPojoCache", username);
        if (userId != null) {
            cacheService.removeCachedObject("UserIdToUsernameCache", userId);
        }

        // Runs only after both removals, using the same username whose entry was evicted.
        ServiceUtilRestrictedIF.getUserService().getUserPOJOUsingCache(username);
    }
}
