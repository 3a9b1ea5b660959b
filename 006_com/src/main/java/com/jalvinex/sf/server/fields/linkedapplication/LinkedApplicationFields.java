/*
 * Names the fields of a LinkedApplication.LinkedApplication item through the inherited append;
 * iconId is the only accessor that opens a nested fields object.
 */
package com.jalvinex.sf.server.fields.linkedapplication;

import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.StoredFileFields;

/**
 * A set of fields that identify a LinkedApplication object.
 * prefix: LinkedApplication.LinkedApplication
 */
public class LinkedApplicationFields extends ItemExtensionFields {

    public LinkedApplicationFields(String prefixString) {
        super(prefixString);
    }

    public LinkedApplicationFields() {
        // Matches passing LinkedApplication.LinkedApplication to the other constructor; use that
        // one when this set must sit below another prefix.
        super("LinkedApplication.LinkedApplication");
    }
    

    public String id() {
        return append("id");
    }
    

    public String applicationUrl() {
        return append("applicationUrl");
    }
    

    public String applicationType() {
        return append("applicationType");
    }
    

    public StoredFileFields iconId() {
        // Places the appended name in a new StoredFileFields, so the icon's stored-file fields can
        // be named by chaining; a fresh object is made on every call.
        return new StoredFileFields(append("iconId"));
    }
    

    public String displayOrder() {
        return append("displayOrder");
    }
    

    public String singleSignonEnabled() {
        return append("singleSignonEnabled");
    }
    

    public String visible() {
        return append("visible");
    }
    

    public String tooltype() {
        return append("tooltype");
    }
} // end of LinkedApplicationFields
