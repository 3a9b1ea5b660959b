/*
 * Produces field-name strings for a saved search or filter, starting from "Search.SearchOrFilter".
 * Only userId leads into another Fields type; the others return append's result as a String.
 */
package com.jalvinex.sf.server.fields.search;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

/**
 * Fields interface for Search.SearchOrFilter
 */
public class SearchOrFilterFields extends AbstractFields {

    public SearchOrFilterFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public SearchOrFilterFields() {

        super("Search.SearchOrFilter");
    }

    public String id() {

        return append("id");
    }

    public UserFields userId() {

        return new UserFields(append("userId"));
    }

    /**
     * folderId is returned as a plain string, unlike userId, so folder fields cannot be chained
     * from here.
     */
    public String folderId() {

        return append("folderId");
    }

    public String name() {

        return append("name");
    }

    public String type() {

        return append("type");
    }
}
