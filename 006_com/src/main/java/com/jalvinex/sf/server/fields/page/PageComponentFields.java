/*
 * Supplies field names for page components, with "Page.PageComponent" as the default prefix; each
 * of its four getters returns append's result for one fixed name, and the prefix constructor lets
 * another field set nest this one.
 */
package com.jalvinex.sf.server.fields.page;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * Fields for page component
 */
public class PageComponentFields extends ItemExtensionFields {
    public PageComponentFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PageComponentFields() {
        super("Page.PageComponent");
    }

    public String id() {
        return append("id");
    }

    public String componentType() {
        return append("componentType");
    }

    public String displayOrder() {
        return append("displayOrder");
    }

    public String visibility() {
        return append("visibility");
    }
}
