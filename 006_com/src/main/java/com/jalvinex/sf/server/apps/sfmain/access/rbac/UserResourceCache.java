package com.jalvinex.sf.server.apps.sfmain.access.rbac;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.GenericDataRow;
import com.jalvinex.sf.server.types.ChangePreferenceType;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Caches the resource lists a user has permission on, keyed by project path, user, operation and search mode.
 * Entries are only stored for resource lists that are not too large.
 */

public final class UserResourceCache {

    private static final String CACHE_KEY_USER_DELIMITER = ":U:";
    private static final String CACHE_KEY_PROJECT_DELIMITER = ":P:";
    private static final String CACHE_KEY_OPERATION_DELIMITER = ":O:";
    private static final String CACHE_KEY_SEARCH_DELIMITER = ":S:";

    /**
     * Default cache's max size is 8000.
     */
    private static final int DEFAULT_MAX_CACHE_SIZE = 8000;

    /**
     * Resource lists larger than this are not cached.
     */
    private static final int MAX_RESOURCE_LIST_SIZE = 400;

/////////////////////////////////////////////////////////////// Statistical Variables

    private long mCacheHits;
    private long mCacheMisses;
    private long mCacheExpirations;
    private long mCacheInvalidations;

    Cache<String, DataList<GenericDataRow>> mResourceCache;
    private int mMaxCacheSize;
    private boolean mIsCachingEnabled;
    private static final String USER_RESOURCE_CACHE_MAX_SIZE = "UserResourceMaxCacheSize";

    public UserResourceCache() {
        mCacheHits = 0;
        mCacheMisses = 0;
        mCacheExpirations = 0;
        mCacheInvalidations = 0;
        mMaxCacheSize = 0;
        mIsCachingEnabled = true;

        // using third party implementation of the cache
        mResourceCache = Caffeine.newBuilder()
            .maximumSize(this.getMaxCacheSize())
            .build();
    }

    /**
     * Calculates a cache key to cache resource in.
     * @param userName used for building a cache key
     * @param projectPath used for building a cache key
     * @param operation used for building a cache key
     * @param fullSearch used for building a cache key
     * @return key string
     */
    protected String getCacheKey (String userName, ProjectPath projectPath, Operation operation, boolean fullSearch) {
        String projectPathStr = projectPath.getPathString();
        // Example: path "a", user "u", operation string "op" and fullSearch false give
        // ":P:a:U:u:O:op:S:false". The delete methods match on these delimiters, so the order must
        // not change.
        return CACHE_KEY_PROJECT_DELIMITER + projectPathStr + CACHE_KEY_USER_DELIMITER + userName
                + CACHE_KEY_OPERATION_DELIMITER + operation.getOperationString()
                + CACHE_KEY_SEARCH_DELIMITER + fullSearch;
    }

    /**
     * Adds a new element to the cache. The cache key is generated from four parameters.
     * @param userName used to generate a cache key
     * @param projectPath used to generate a cache key
     * @param operation  used to generate a cache key
     * @param fullSearch  used to generate a cache key
     * @param resourceList  list of resources to store in the cache
     */
    public void addToCache(String userName, ProjectPath projectPath, Operation operation, boolean fullSearch,
                           DataList<GenericDataRow> resourceList) {
        // do not save resource lists that are too large
        if (!mIsCachingEnabled || resourceList.size() > MAX_RESOURCE_LIST_SIZE) {
            // Lists of up to 400 rows are stored, and a list of 401 is not. Nothing is stored
            // while caching is disabled.
            return;
        }

        String cacheKey = getCacheKey(userName, projectPath, operation, fullSearch);

        // the string values are interned in order to reduce the memory used by the cache
        for (GenericDataRow dataRow : resourceList) {
            // intern the first two columns of the stored records
            for (int i = 0; i < 2; i++) {
                // The first two columns of every row must be non-null Strings, or this cast or
                // intern call throws. The rows are changed in place, so the caller's list sees the
                // interned values too.
                dataRow.set(i, ((String) dataRow.get(i)).intern());
            }
        }

        // This replaces any list already cached under the same key.
        mResourceCache.put(cacheKey, resourceList);
    }

    /**
     * Deletes all elements cached for the given user.
     * @param userName the user whose entries are removed
     */
    public void deleteFromCache(String userName) {
        String expectedCacheBit = CACHE_KEY_USER_DELIMITER + userName + CACHE_KEY_OPERATION_DELIMITER;
        // Every key starts with the project delimiter, so a user part can only match past index 0.
        // Bounding the name with ":U:" and ":O:" keeps "bob" from matching "bobby".
        mResourceCache.asMap().entrySet().removeIf(entry -> entry.getKey().indexOf(expectedCacheBit) > 0);
    }

    /**
     * Deletes elements from the cache for the specific project path.
     * @param projectPath used to generate a cache key
     * @param deleteFromSubProjects indicate whether to also remove from the parent and all subprojects
     */
    public void deleteFromCache(ProjectPath projectPath, boolean deleteFromSubProjects) {
        String expectedCacheBit = CACHE_KEY_PROJECT_DELIMITER + projectPath.getPathString() + CACHE_KEY_USER_DELIMITER;
        // deleting items from the cache using the project bit of the cache Key by iterating through all elements
        // of the cache
        mResourceCache.asMap().entrySet().removeIf(entry -> {
             // The match must be at index 0, and the trailing ":U:" stops path "a" from also
             // matching path "ab".
             boolean removed = entry.getKey().indexOf(expectedCacheBit) == 0;
             if (removed) {
                 mCacheInvalidations++;
             }
             return removed;
        });

        // delete resource from the parent project
        if (!projectPath.isRootProject() && deleteFromSubProjects) {
            // Passing false clears only the direct parent, not the whole ancestor chain.
            this.deleteFromCache(projectPath.getParentProjectPath(), false);
        }

        if (deleteFromSubProjects) {
            // delete resource from all sub projects in the hierarchy
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            List<String> list = null;
            try {
                if (projectPath.isRootProject()) {
                    list = new ArrayList<>();
                    // The root has no single child list, so the paths under both branches are
                    // combined. Either call may return null.
                    List<String> projectGroups = coreService.getAllChildProjectPaths(ProjectPath.PROJECT_GROUPS_BRANCH);
                    List<String> projects = coreService.getAllChildProjectPaths(ProjectPath.PROJECTS_BRANCH);
                    // projectGroups and projects can be null
                    if (projectGroups != null) {
                        list.addAll(projectGroups);
                    }
                    if (projects != null) {
                        list.addAll(projects);
                    }
                }
                else {
                    list = coreService.getAllChildProjectPaths(projectPath);
                }
            }
            catch (NoSuchObjectException e) {
                // The selected project does not exist. Do nothing.
                return;
            }
            if (list != null) {
                Iterator<String> iter = list.iterator();
                while (iter.hasNext()) {
                    String path = iter.next();
                    // Each returned path is cleared with false, so no further child lookups are
                    // made per path.
                    deleteFromCache(new ProjectPath(path), false);
                }
            }
        }
    }

    /**
     * Retrieves the resources from the cache. The cache key is generated from four parameters.
     * @param userName used to generate a cache key
     * @param projectPath used to generate a cache key
     * @param operation  used to generate a cache key
     * @param fullSearch  used to generate a cache key
     * @return a list of resources found in the cache, null otherwise
     */
    public DataList<GenericDataRow> getUserResourceList(String userName, ProjectPath projectPath,
                                                        Operation operation, boolean fullSearch) {
        if (!mIsCachingEnabled) {
            // Returns before counting, so lookups made while disabled are neither hits nor misses.
            return null;
        }

        String cacheKey = getCacheKey(userName, projectPath, operation, fullSearch);
        DataList<GenericDataRow> result = mResourceCache.getIfPresent(cacheKey);
        // Null here can only mean a miss, because Caffeine never stores null values.
        if (result != null) {
            mCacheHits++;
        }
        else {
            mCacheMisses++;
        }

        return result;
    }

    /**
     * Clears all elements from the cache and resets the statistics counters.
     */
    public void clearCache() {
        mCacheExpirations = 0;
        mCacheHits = 0;
        mCacheInvalidations = 0;
        mCacheMisses = 0;
        
        mResourceCache.invalidateAll();
    }

/////////////////////////////////////////////////////////////// Statistical Methods
    /**
     * Turn caching off, also fully clears the cache.
     */
    public void disableCaching() {
        // Clearing also zeroes the counters. Enabling again starts with an empty cache.
        mIsCachingEnabled = false;

        // removing all elements from the cache
        clearCache();
    }

    /**
     * Turn caching on.
     */
    public void enableCaching() {
        mIsCachingEnabled = true;
    }

    /**
     * Checks whether caching is enabled
     */
    public boolean isCachingEnabled() {
        return mIsCachingEnabled;
    }
    /**
     * Returns current cache size.
     */
    public int getCacheSize() {
        // This count is an estimate and may still include entries waiting to be evicted.
        return (int) mResourceCache.estimatedSize();
    }

    /**
     * Gets the maximum size the cache can grow.
     */
    public int getMaxCacheSize() {
        // Zero means the size has not been read yet. If the preference itself is 0, it is read
        // again on every call.
        if (mMaxCacheSize == 0) {
            mMaxCacheSize = getUserPreferCacheMaxSize();
        }
        return mMaxCacheSize;
    }

    /**
     * Returns a number of expired entries.
     */
    public long getCacheExpirations() {
        return mCacheExpirations;
    }

    /**
     * Returns a number of cache hits.
     */
    public long getCacheHits() {
        return mCacheHits;
    }

    /**
     * Returns a number of cache invalidations.
     */
    public long getCacheInvalidations() {
        return mCacheInvalidations;
    }

    /**
     * Returns a number of cache misses.
     */
    public long getCacheMisses() {
        return mCacheMisses;
    }

    /**
     * Sets the maximum size the cache can grow.
     */
    public void setMaxCacheSize(int maxSize) {
        setUserPreferCacheMaxSize(maxSize);
        // The running cache keeps the maximum it was built with. Only the stored preference and
        // the value returned by getMaxCacheSize change.
        mMaxCacheSize = maxSize;
    }

    boolean isCached(String userName, ProjectPath projectPath, Operation operation, boolean fullSearch) {
        String cacheKey = getCacheKey(userName, projectPath, operation, fullSearch);
        // This check leaves the hit and miss counters unchanged.
        return (mResourceCache.getIfPresent(cacheKey) != null);
    }

    private int getUserPreferCacheMaxSize() {
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        Object maxPrefCacheSize;
        try {
           maxPrefCacheSize = coreService.getPreferenceValue(ChangePreferenceType.getType(), null, null,
                   USER_RESOURCE_CACHE_MAX_SIZE);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
        // applying the default value only if no preference is configured
        return ((maxPrefCacheSize != null) ? (Integer) maxPrefCacheSize : DEFAULT_MAX_CACHE_SIZE);
    }

    private void setUserPreferCacheMaxSize(int maxPrefCacheSize) {
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        try {
            coreService.setPreference(ChangePreferenceType.getType(), null, null,
                   UserResourceCache.USER_RESOURCE_CACHE_MAX_SIZE, maxPrefCacheSize);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }
}
