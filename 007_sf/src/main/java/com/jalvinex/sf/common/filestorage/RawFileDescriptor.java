/*
 * Pairs a file's GuidKey with its filename in a mutable holder; the constructor goes through the
 * setters, so both fields start as given, null included.
 */
package com.jalvinex.sf.common.filestorage;

import com.jalvinex.sf.server.types.GuidKey;

public class RawFileDescriptor {
    
    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public GuidKey getKey() {
        return mKey;
    }

    public void setKey(GuidKey key) {
        mKey = key;
    }

    private String mFilename;
    
    private GuidKey mKey;
    
    public RawFileDescriptor(GuidKey key, String filename) {
        setKey(key);
        setFilename(filename);
    }

}
