package com.jalvinex.sf.server.fields.frs;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

/**
 * A set of fields that identify a Package object.
 * prefix: Frs.Package
 */
public class PackageFields extends FolderExtensionFields {

    public PackageFields(String prefixString) {
        super(prefixString);
    }

    /**
     * This is the default root prefix. Pass another prefix to the other constructor to place these
     * names under a different path.
     */
    public PackageFields() {
        super("Frs.Package");
    }
    

    public String id() {
        return append("id");
    }
    

    public String status() {
        return append("status");
    }
    

    public String isPublished() {
        return append("isPublished");
    }
    

    public String downloaded() {
        return append("downloaded");
    }
} // end of PackageFields
