package com.galroto.ctf.common.services.cache;

/**
 * Names select Hibernate JPA cache regions; several regions can be cleared in one call.
 */
public interface CacheService {

    /**
     * Clear the Hibernate JPA caches given the cache names
     *
     * @param names cache names of Hibernate's JPA regions
     */
    void clearJPACaches(String... names);
}
