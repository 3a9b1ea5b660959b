/*
 * Names wiki page columns under a prefix that defaults to "Wiki.WikiPage". The latest version's
 * columns are reached through a WikiPageVersionFields nested under "latestVersion".
 */
package com.jalvinex.sf.server.fields.wiki;

/**
 * Class to encapsulate field definitions for the WikiPage table.
 *
 */
public class WikiPageFields
        extends com.jalvinex.sf.server.fields.ItemExtensionFields {
    public WikiPageFields(String prefix) {
        super(prefix);
    }

    public WikiPageFields() {
        super("Wiki.WikiPage");
    }

    public String id() {
        return append("id");
    }

    public WikiPageVersionFields latestVersion() {
        return new WikiPageVersionFields(this.append("latestVersion"));
    }

}
