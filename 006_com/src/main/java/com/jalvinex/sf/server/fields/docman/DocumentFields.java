/*
 * Builds field-path strings for document records rooted at DocMan.Document, extending
 * ItemExtensionFields. currentVersion and latestVersion each wrap their own appended name in a
 * DocumentVersionFields, so the two chains resolve to distinct paths. lockedBy nests a UserFields
 * in the same way.
 */
package com.jalvinex.sf.server.fields.docman;

import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DocumentFields extends ItemExtensionFields {

    public String id() {
        return append("id");
    }

    public String description() {
        return append("description");
    }

    public String localeString() {
        return append("localeString");
    }

    public DocumentVersionFields currentVersion() {
        return new DocumentVersionFields(append("currentVersion"));
    }

    public DocumentVersionFields latestVersion() {
        return new DocumentVersionFields(append("latestVersion"));
    }

    public UserFields lockedBy() {
        return new UserFields(append("lockedBy"));
    }

    public String isDownloadRestricted() {
        return append("isDownloadRestricted");
    }

    public String allowForceUnlock() {
        return append("allowForceUnlock");
    }

    public DocumentFields(String prefix) {
        super(prefix);
    }

    public DocumentFields() {
        super("DocMan.Document");
    }
}
