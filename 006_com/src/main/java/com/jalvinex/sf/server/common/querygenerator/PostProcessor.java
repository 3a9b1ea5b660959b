package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.services.core.DataRow;

/**
 * Callback interface for post-processing query results.
 */
public interface PostProcessor {

    /**
     * Process a row of query results.  Implementors should return <b><code>true</code></b> if
     * the row is to be included in the final result set, <b><code>false</code></b> otherwise.
     */
    public boolean processRow(DataRow row);

    /**
     * Append another PostProcessor to this one
     */
    public PostProcessor append(PostProcessor post);
}
