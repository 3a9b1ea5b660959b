/*
 * Names wiki page version columns under "Wiki.WikiPageVersion" by default. User, stored file and
 * page references come back as nested field sets whose prefix is the appended reference name.
 */
package com.jalvinex.sf.server.fields.wiki;

/**
 * Class to encapsulate field definitions for the WikiPageVersion table.
 *
 */
public class WikiPageVersionFields
        extends com.jalvinex.sf.server.fields.AbstractFields {
    public WikiPageVersionFields(String prefix) {
        super(prefix);
    }

    public WikiPageVersionFields() {
        super("Wiki.WikiPageVersion");
    }

    public String id() {
        return append("id");
    }

    public String versionComment() {
        return append("versionComment");
    }

    public String versionNumber() {
        return append("versionNumber");
    }

    public String dateVersionCreated() {
        return append("dateVersionCreated");
    }

    public com.jalvinex.sf.server.fields.sfmain.UserFields versionCreatedBy() {
        return new com.jalvinex.sf.server.fields.sfmain.UserFields(this.append("versionCreatedBy"));
    }

    /**
     * Yields a whole StoredFileFields nested under "storedFileId", not a single id column.
     */
    public com.jalvinex.sf.server.fields.sfmain.StoredFileFields storedFileId() {
        return new com.jalvinex.sf.server.fields.sfmain.StoredFileFields(this.append("storedFileId"));
    }

    /**
     * This method and WikiPageFields.latestVersion return each other's type, so paths can
     * alternate between the two.
     */
    public WikiPageFields wikiPage() {
        return new WikiPageFields(this.append("wikiPage"));
    }


}
