/*
 * A size-capped map kept in access order. Whenever a put pushes the size above maxSize, the least
 * recently accessed entry is dropped.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataCache extends LinkedHashMap {

    private int mMaxSize;

    public DataCache(int maxSize) {
        super(maxSize * 2, 0.5f, true);
        mMaxSize = maxSize;
    }

    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > mMaxSize;
    }

}
