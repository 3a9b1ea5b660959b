/*
 * Builds field-path strings for topic records rooted at Discussion.Topic. lastPost returns a
 * PostFields built on the appended path, so the fields of a topic's last post are reached by
 * chaining.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

public class TopicFields extends FolderExtensionFields {

    public TopicFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public String viewCount() {
        return append("viewCount");
    }

    public PostFields lastPost() {
        return new PostFields(append("lastPost"));
    }

    public TopicFields() {
        super("Discussion.Topic");
    }
}
