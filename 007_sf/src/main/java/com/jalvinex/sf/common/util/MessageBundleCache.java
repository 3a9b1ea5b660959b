package com.jalvinex.sf.common.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.util.MessageResources;

/**
 * Singleton instance that contains a map to cache MessageResources by TeamForge resource
 * bundle name.
 */
public class MessageBundleCache
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static MessageBundleCache smInstance = new MessageBundleCache();

    /**
     * A plain HashMap with no locking, so adding a bundle while other threads read it needs
     * outside coordination.
     */
    private Map                       mBundles   = new HashMap();

    private MessageBundleCache()
    {
    }

    /**
     * Returns the instance of the singleton.
     * 
     * @return the singleton instance
     */
    public static MessageBundleCache getInstance()
    {
        return smInstance;
    }

    /**
     * Adds a message bundle.
     * 
     * @param key
     *        the key into the bundle
     * @param bundle
     *        the bundle to add
     */
    public void addBundle(String key,
                          MessageResources bundle)
    {
        // A second bundle under the same key replaces the first.
        mBundles.put(key, bundle);
    }

    /**
     * Returns true if the specified bundle has been loaded.
     * 
     * @param key
     *        the key into the bundle
     * @return true if the specified bundle has been loaded
     */
    public boolean hasBundle(String key)
    {
        // A key mapped to null counts as not loaded.
        return mBundles.get(key) != null;
    }

    /**
     * Returns the requested bundle.
     * 
     * @param key
     *        the key into the bundle
     * @return the requested bundle
     */
    public MessageResources getBundle(String key)
    {
        return (MessageResources)mBundles.get(key);
    }

}
