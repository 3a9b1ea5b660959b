// Stand-in for the backend's host side: CacheService, named caches of objects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

/**
 * A cached object is kept in the store under "cache:" + cache name + ":" + key.
 */
public class CacheStandIn extends StandIn {

    public Object getCachedObject(String cacheName, Object key) {
        return STORE.get("cache:" + cacheName + ":" + key, Object.class);
    }

    public void putCachedObject(String cacheName, Object key, Object value) {
        STORE.put("cache:" + cacheName + ":" + key, null, value);
    }
}
