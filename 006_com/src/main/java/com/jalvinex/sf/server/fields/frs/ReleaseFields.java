/*
 * Names the fields of an Frs.Release folder extension; every accessor except maturity returns the
 * appended string directly.
 */
package com.jalvinex.sf.server.fields.frs;

import com.jalvinex.sf.server.fields.FolderExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.FieldValueFields;

/**
 * A set of fields that identify a Release object.
 * prefix: Frs.Release
 */
public class ReleaseFields extends FolderExtensionFields {

    public ReleaseFields(String prefixString) {
        super(prefixString);
    }

    public ReleaseFields() {
        super("Frs.Release");
    }
    

    public String id() {
        return append("id");
    }
    

    public String status() {
        return append("status");
    }
    

    public FieldValueFields maturity() {
        // Wraps the appended name in a new FieldValueFields, giving chained access to the fields
        // of the maturity value; a new object is built on each call.
        return new FieldValueFields(append("maturity"));
    }
    

    public String downloaded() {
        return append("downloaded");
    }
} // end of ReleaseFields
