package com.galroto.ctf.cache.service;

import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * This is a utility service that has the ability to put/get/remove objects in cache.
 */
public interface RestrictedCacheService {
    /**
     * Global JNDI name of this service.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedCacheServiceImpl!com.galroto.ctf.cache.service.RestrictedCacheService";

    /**
     * Removes a cached object given a cache name and key supplied
     *
     * @param cacheName  cache name
     * @param key        key to look up
     * @param sessionKey key of session object
     */
    void removeCachedObject(String cacheName, Object key, UserSessionKey... sessionKey);

    /**
     * Retrieves an object stored in the cache given a cache name and key supplied
     *
     * @param cacheName  cache name
     * @param key        key to look up
     * @param sessionKey key of session object
     * @return object associated with the key
     */
    Object getCachedObject(String cacheName, Object key, UserSessionKey... sessionKey);

    /**
     * Stores an object in the cache given a cache name, key and value supplied
     *
     * @param cacheName  cache name
     * @param key        key to look up
     * @param value      value associated with the key
     * @param sessionKey key of session object
     */
    void putCachedObject(String cacheName, Object key, Object value, UserSessionKey... sessionKey);
}
