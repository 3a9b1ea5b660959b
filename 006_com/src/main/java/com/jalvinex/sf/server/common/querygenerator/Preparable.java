/*
 * Contract for objects prepared against a Query, which report whether preparation has happened.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

public interface Preparable {
    public void prepare(Query query, boolean generate)
            throws SearchQuerySyntaxException;

    public boolean isPrepared();
}
