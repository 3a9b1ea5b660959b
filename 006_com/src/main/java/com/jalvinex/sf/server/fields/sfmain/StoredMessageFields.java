/*
 * Returns path expressions for SfMain.StoredMessage properties, each the result of append for one
 * name. contentBinary and content are separate accessors, and nothing here links to another Fields
 * class.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class StoredMessageFields extends AbstractFields {

    public StoredMessageFields(String pathExpr) {
        super(pathExpr);
    }

    public StoredMessageFields() {
        super("SfMain.StoredMessage");
    }

    public String id() {
        return append("id");
    }

    public String queue() {
        return append("queue");
    }

    public String contentBinary() {
        return append("contentBinary");
    }

    public String content() {
        return append("content");
    }

    public String sequence() {
        return append("sequence");
    }
}
