/*
 * Builds field-path strings for moderator records rooted at Discussion.Moderator. forumId and
 * userId return plain strings rather than nested fields objects, so a path cannot be chained
 * further through them.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ModeratorFields extends AbstractFields {

    public ModeratorFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public String forumId() {
        return append("forumId");
    }

    public String userId() {
        return append("userId");
    }

    public ModeratorFields() {
        super("Discussion.Moderator");
    }
}
