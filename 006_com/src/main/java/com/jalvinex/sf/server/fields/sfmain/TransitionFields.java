/*
 * Supplies path strings for SfMain.Transition. fromValue and toValue come straight from append,
 * and field wraps append's result in FieldFields so a chain can continue into the related Field's
 * properties.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class TransitionFields extends AbstractFields {

    public TransitionFields(String pathExpr) {
        super(pathExpr);
    }

    public TransitionFields() {
        super("SfMain.Transition");
    }

    public String id() {
        return append("id");
    }

    public String fromValue() {
        return append("fromValue");
    }

    public String toValue() {
        return append("toValue");
    }

    /** relates to Field */
    public FieldFields field() {
        return new FieldFields(this.append("field"));
    }
}
