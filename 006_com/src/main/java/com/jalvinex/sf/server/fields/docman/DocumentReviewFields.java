/*
 * Builds field-path strings for document review records rooted at DocMan.DocumentReview. Scalar
 * accessors return append of one fixed name. documentVersion, createdById and modifiedById wrap
 * their appended path in a new fields object, so new
 * DocumentReviewFields().documentVersion().document().id() walks from a review through its version
 * to the document.
 */
package com.jalvinex.sf.server.fields.docman;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DocumentReviewFields extends AbstractFields {

    public String id() {
        return append("id");
    }

    public String title() {
        return append("title");
    }

    public String description() {
        return append("description");
    }

    public String dueDate() {
        return append("dueDate");
    }

    public String endDate() {
        return append("endDate");
    }

    public String status() {
        return append("status");
    }

    public DocumentVersionFields documentVersion() {
        return new DocumentVersionFields(append("documentVersion"));
    }

    public String modificationDate() {
        return append("modificationDate");
    }

    public String creationDate() {
        return append("creationDate");
    }

    public String version() {
        return append("version");
    }

    public String deleted() {
        return append("deleted");
    }

    /**
     * Despite the Id suffix, returns a UserFields object, so user fields can be chained after it;
     * modifiedById below works the same way.
     */
    public UserFields createdById() {
        return new UserFields(append("createdById"));
    }

    public UserFields modifiedById() {
        return new UserFields(append("modifiedById"));
    }

    public DocumentReviewFields(String prefix) {
        super(prefix);
    }

    public DocumentReviewFields() {
        super("DocMan.DocumentReview");
    }
}
