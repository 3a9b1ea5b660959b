/*
 * Produces field-name strings for a change preference, starting from "SfMain.ChangePreference".
 * Every accessor here returns append's result for its own field name as a String, and none of them
 * leads into another Fields type.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.ChangePreference
 */
public class ChangePreferenceFields extends AbstractFields {

    public ChangePreferenceFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ChangePreferenceFields() {

        super("SfMain.ChangePreference");
    }

    public String id() {

        return append("id");
    }

    public String context() {

        return append("context");
    }

    public String objectTypeString() {

        return append("objectTypeString");
    }

    public String preferenceName() {

        return append("preferenceName");
    }

    public String preferenceValue() {

        return append("preferenceValue");
    }
}
