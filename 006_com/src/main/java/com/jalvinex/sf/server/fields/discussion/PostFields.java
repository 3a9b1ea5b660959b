/*
 * Builds field-path strings for post records rooted at Discussion.Post, extending
 * ItemExtensionFields.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

public class PostFields extends ItemExtensionFields {

    public PostFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public String messageId() {
        return append("messageId");
    }

    public String content() {
        return append("content");
    }

    public String replyPath() {
        return append("replyPath");
    }

    public String status() {
        return append("status");
    }

    /**
     * Wraps the appended replyToPost path in a new PostFields, so this self-reference can chain
     * any number of levels, for example new PostFields().replyToPost().replyToPost().content().
     */
    public PostFields replyToPost() {
        return new PostFields(append("replyToPost"));
    }

    public String posterId() {
        return append("posterId");
    }

    public String posterType() {
        return append("posterType");
    }

    public PostFields() {
        super("Discussion.Post");
    }
}
