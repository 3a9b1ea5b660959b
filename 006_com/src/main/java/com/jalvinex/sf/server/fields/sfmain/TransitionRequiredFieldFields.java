/*
 * Gives path strings for SfMain.TransitionRequiredField from append. transitionId and
 * requiredField are returned as plain strings instead of TransitionFields or FieldFields, so no
 * chain continues from this class.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class TransitionRequiredFieldFields extends AbstractFields {

    public TransitionRequiredFieldFields(String pathExpr) {
        super(pathExpr);
    }

    public TransitionRequiredFieldFields() {
        super("SfMain.TransitionRequiredField");
    }

    public String id() {
        return append("id");
    }

    public String requiredField() {
        return append("requiredField");
    }

    public String transitionId() {
        return append("transitionId");
    }
}
