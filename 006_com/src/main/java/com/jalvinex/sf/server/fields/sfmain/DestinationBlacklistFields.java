/*
 * Produces field-name strings for a destination blacklist entry, starting from
 * "SfMain.DestinationBlacklist". transportName and destinationString are plain strings. createdBy
 * and lastModifiedBy lead into UserFields, and version and the date and deleted fields are plain
 * append results.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.DestinationBlacklist
 */
public class DestinationBlacklistFields extends AbstractFields {

    public DestinationBlacklistFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public DestinationBlacklistFields() {

        super("SfMain.DestinationBlacklist");
    }

    public String id() {

        return append("id");
    }

    public String transportName() {

        return append("transportName");
    }

    public String destinationString() {

        return append("destinationString");
    }

    public UserFields createdBy() {

        // createdBy and lastModifiedBy both create a new UserFields on each call, based on their
        // own field names, so the two user chains never share a base.
        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy() {

        return new UserFields(append("lastModifiedBy"));
    }

    public String version() {

        return append("version");
    }

    public String dateCreated() {

        return append("dateCreated");
    }

    public String dateLastModified() {

        return append("dateLastModified");
    }

    public String deleted() {

        return append("deleted");
    }
}
