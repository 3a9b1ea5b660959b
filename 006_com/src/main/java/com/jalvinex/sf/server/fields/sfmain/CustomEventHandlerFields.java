/*
 * Produces field-name strings for a custom event handler, starting from
 * "SfMain.CustomEventHandler". Every accessor returns append's result for its own field name as a
 * String, priority and enabled included, and none leads into another Fields type.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.CustomEventHandler
 */
public class CustomEventHandlerFields extends AbstractFields {

    public CustomEventHandlerFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public CustomEventHandlerFields() {

        super("SfMain.CustomEventHandler");
    }

    public String id() {

        return append("id");
    }

    public String name() {

        return append("name");
    }

    public String customizationName() {

        return append("customizationName");
    }

    public String description() {

        return append("description");
    }

    public String priority() {

        return append("priority");
    }

    public String enabled() {

        return append("enabled");
    }
}
