/*
 * Builds field-path strings for trusted-user records rooted at Discussion.TrustedUser. forumId and
 * userId are plain string paths and are not chained into nested fields objects.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.AbstractFields;

public class TrustedUserFields extends AbstractFields {

    public TrustedUserFields(String prefix) {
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

    public TrustedUserFields() {
        super("Discussion.TrustedUser");
    }
}
