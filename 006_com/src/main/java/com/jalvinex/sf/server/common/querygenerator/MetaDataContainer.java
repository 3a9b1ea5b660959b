/*
 * Contract for objects that expose result metadata as an array.
 */
package com.jalvinex.sf.server.common.querygenerator;

public interface MetaDataContainer {
    public ResultMetaData[] getMetaData();
}
