/*
 * Evicts a user's entries from two named caches when a synchronous user event arrives, then
 * reloads that user through the user service so the username entry is filled again before the
 * listener returns.
 */
package com.jalvinex.sf.server.services.user;

import com.galroto.ctf.cache.service.RestrictedCacheService;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.types.SfKey;

public class UserCacheEventHandler implements SynchronousEvent2Listener {
    
    public void notifySynchronousEvent(SfKey sfKey, Event2 event) throws SfApplicationException {
        RestrictedCacheService cacheService = ServiceUtilRestrictedIF.getCacheService();
        String username = null;
        String userId = null;
        
        // Password events carry the username directly under "user"; other events take both
        // username and id from the UserDO stored under "original.object".
        if ("userPassword".equals(event.getProperty("category"))) {
            username = (String) event.getProperty("user");
        } else {
            UserDO userDO = (UserDO) event.getProperty("original.object");
            if (userDO != null) {
                username = userDO.getUsername();
                userId = userDO.getId().getGuid();
            }
        }
        
        cacheService.removeCachedObject("UserNameToPojoCache", username);
        
        // The id entry is only known, and so only evicted, when a UserDO was supplied; password
        // events leave it in place.
        if ( userId != null ) {
            cacheService.removeCachedObject("UserIdToUsernameCache", userId);
        }
        
        // Load the user again so the cache is repopulated
        ServiceUtilRestrictedIF.getUserService().getUserPOJOUsingCache(username);
    }
    
}
