/*
 * Supplies field names for pages, extending FolderExtensionFields and defaulting to the prefix
 * "Page.Page"; each of its three getters returns append's result for one fixed name.
 */
package com.jalvinex.sf.server.fields.page;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

/**
 * Fields for a page
 */
public class PageFields extends FolderExtensionFields {
    public PageFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PageFields() {
        super("Page.Page");
    }

    public String id() {
        return append("id");
    }

    public String visible() {
        return append("visible");
    }

    public String freeForm() {
        return append("freeForm");
    }
}
