/*
 * Names the columns of wiki page references under "Wiki.WikiPageReference" by default, or under a
 * caller's prefix. Each column is built by passing its name to the inherited append.
 */
package com.jalvinex.sf.server.fields.wiki;

/**
 * Class to encapsulate field definitions for the WikiPageReference table.
 *
 */
public class WikiPageReferenceFields
        extends com.jalvinex.sf.server.fields.AbstractFields {
    public WikiPageReferenceFields(String prefix) {
        super(prefix);
    }

    public WikiPageReferenceFields() {
        super("Wiki.WikiPageReference");
    }

    public String id() {
        return append("id");
    }

    public String wikiPageId() {
        return append("wikiPageId");
    }

    public String targetPageName() {
        return append("targetPageName");
    }


}
