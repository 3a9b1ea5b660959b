/*
 * Produces field-name strings for a single field of a saved search or filter, starting from
 * "Search.SearchOrFilterField". Name and the typed value fields are plain append results.
 * searchOrFilterId wraps its string in SearchOrFilterFields to reach the owning record.
 */
package com.jalvinex.sf.server.fields.search;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Search.SearchOrFilterField
 */
public class SearchOrFilterFieldFields extends AbstractFields {

    public SearchOrFilterFieldFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public SearchOrFilterFieldFields() {

        super("Search.SearchOrFilterField");
    }

    public String id() {

        return append("id");
    }

    public SearchOrFilterFields searchOrFilterId() {

        // The new SearchOrFilterFields takes this string as its base, so its userId or name build
        // on "searchOrFilterId" instead of on "Search.SearchOrFilter".
        return new SearchOrFilterFields(append("searchOrFilterId"));
    }

    public String name() {

        return append("name");
    }

    public String stringValue() {

        return append("stringValue");
    }

    public String dateValue() {

        return append("dateValue");
    }

    public String booleanValue() {

        return append("booleanValue");
    }
}
