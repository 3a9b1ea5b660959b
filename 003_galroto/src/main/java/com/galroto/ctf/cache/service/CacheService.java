/*
 * Declares a store split into named caches: get, put and remove address one entry by cache name
 * and key, and clearing works for one cache or for all of them.
 */
package com.galroto.ctf.cache.service;

public interface CacheService {

    static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CacheServiceImpl!com.galroto.ctf.cache.service.CacheService";

    Object getCachedObject(String cacheName,Object key);
    void putCachedObject(String cacheName,Object key, Object value);
    void clearCache(String cacheName);
    void removeCachedObject(String cacheName,Object key);
    void clearAllCaches();

}
