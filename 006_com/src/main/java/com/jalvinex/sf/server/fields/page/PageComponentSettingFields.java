/*
 * Supplies field names for page component settings, defaulting to the prefix
 * "Page.PageComponentSetting"; each getter returns append's result for one fixed name.
 */
package com.jalvinex.sf.server.fields.page;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields for page component setting
 */
public class PageComponentSettingFields extends AbstractFields {
    public PageComponentSettingFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PageComponentSettingFields() {
        super("Page.PageComponentSetting");
    }

    public String id() {
        return append("id");
    }

    /**
     * Returns only a name string rather than a PageComponentFields set, so component fields can't
     * be chained from here.
     */
    public String componentId() {
        return append("componentId");
    }

    public String settingKey() {
        return append("settingKey");
    }

    public String settingValue() {
        return append("settingValue");
    }
}
