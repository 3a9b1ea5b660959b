/*
 * Builds field-path strings for forum records, extending FolderExtensionFields with forum-specific
 * names. Each accessor returns append applied to one fixed name, so its result depends only on the
 * prefix given at construction. The no-argument constructor roots paths at Discussion.Forum, and
 * the String constructor lets a parent fields object nest a forum under its own path.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

public class ForumFields extends FolderExtensionFields {

    public ForumFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public String listName() {
        return append("listName");
    }

    public String listEnabled() {
        return append("listEnabled");
    }

    /**
     * Yields the path for a field named "prefix"; it does not return the constructor's prefix
     * argument.
     */
    public String prefix() {
        return append("prefix");
    }

    public String messageSize() {
        return append("messageSize");
    }

    public String footer() {
        return append("footer");
    }

    public String forumType() {
        return append("forumType");
    }

    public String privateForum() {
        return append("privateForum");
    }

    public String replyTo() {
        return append("replyTo");
    }

    public String webPosting() {
        return append("webPosting");
    }

    public String emailPosting() {
        return append("emailPosting");
    }

    public String emailMonitoring() {
        return append("emailMonitoring");
    }

    public String topicCount() {
        return append("topicCount");
    }

    public String postCount() {
        return append("postCount");
    }

    public String lastPostedUser() {
        return append("lastPostedUser");
    }

    public String lastPostedDate() {
        return append("lastPostedDate");
    }

    public String captcha() {
        return append("captcha");
    }

    public ForumFields() {
        super("Discussion.Forum");
    }
}
