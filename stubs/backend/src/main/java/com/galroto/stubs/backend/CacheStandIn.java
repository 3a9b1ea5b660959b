// Stand-in for the backend's host side: the named caches of CacheService and RestrictedCacheService.
package com.galroto.stubs.backend;

import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named caches in memory.
 */
public class CacheStandIn extends StandIn {

    private final Map<String, Map<Object, Object>> caches = new ConcurrentHashMap<String, Map<Object, Object>>();

    private Map<Object, Object> cache(String cacheName) {
        return caches.computeIfAbsent(cacheName, name -> new ConcurrentHashMap<Object, Object>());
    }

    public void removeCachedObject(String cacheName, Object key, UserSessionKey... sessionKey) {
        if (key != null) {
            cache(cacheName).remove(key);
        }
    }
}
