/*
 * Names the fields of an Frs.FrsFile item through the inherited append; contentId is the only
 * accessor that opens a nested fields object.
 */
package com.jalvinex.sf.server.fields.frs;

import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.StoredFileFields;

/**
 * A set of fields that identify a FrsFile object.
 * prefix: Frs.FrsFile
 */
public class FrsFileFields extends ItemExtensionFields {

    public FrsFileFields(String prefixString) {
        super(prefixString);
    }

    public FrsFileFields() {
        super("Frs.FrsFile");
    }
    

    public String id() {
        return append("id");
    }
    

    public String description() {
        return append("description");
    }
    

    public StoredFileFields contentId() {
        // Wraps the appended name in a new StoredFileFields, so the stored file's fields can be
        // named by chaining; each call makes a fresh object.
        return new StoredFileFields(append("contentId"));
    }
    

    public String status() {
        return append("status");
    }
} // end of FrsFileFields
