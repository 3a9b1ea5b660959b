/*
 * Provides the single RequiredDocumentReviewerRelationship, named "RequiredDocumentReviewer",
 * which callers reach through getRelationship as the base Relationship type.
 */
package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Class to represent an Required Document Reviewer relationship.
 *
 */
public class RequiredDocumentReviewerRelationship
        extends Relationship
        implements Serializable {
    private static final RequiredDocumentReviewerRelationship smRelationship = new RequiredDocumentReviewerRelationship("RequiredDocumentReviewer");

    /**
     * Private, so the static field holds the only instance this class makes.
     */
    private RequiredDocumentReviewerRelationship(String relationshipName) {
        super(relationshipName);
    }

    public static Relationship getRelationship() {
        return smRelationship;
    }
}
