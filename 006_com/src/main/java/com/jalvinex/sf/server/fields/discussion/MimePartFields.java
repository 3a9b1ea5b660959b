/*
 * Builds field-path strings for MIME part records rooted at Discussion.MimePart. Scalar accessors
 * return append of one name. parentMimeId, postId and fileId instead wrap the appended path in a
 * new fields object of the related type, so a chain such as new
 * MimePartFields().postId().content() descends into the post's fields.
 */
package com.jalvinex.sf.server.fields.discussion;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.StoredFileFields;

public class MimePartFields extends AbstractFields {

    public MimePartFields(String prefix) {
        super(prefix);
    }

    public String id() {
        return append("id");
    }

    public MimePartFields parentMimeId() {
        return new MimePartFields(append("parentMimeId"));
    }

    public PostFields postId() {
        return new PostFields(append("postId"));
    }

    public String isMultipart() {
        return append("isMultipart");
    }

    public String isPrimary() {
        return append("isPrimary");
    }

    public String header() {
        return append("header");
    }

    public String mimeType() {
        return append("mimeType");
    }

    public StoredFileFields fileId() {
        return new StoredFileFields(append("fileId"));
    }

    public MimePartFields() {
        super("Discussion.MimePart");
    }
}
