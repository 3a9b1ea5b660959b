/*
 * Holds shared string codes for the document application: review and version statuses, an
 * empty-comment marker, application folder and root folder names, association kinds and the
 * application name.
 */
package com.jalvinex.sf.server.services.docman;

public class DocumentConstants {

    public static final String REVIEW_STATUS_OPEN = "open";
    public static final String REVIEW_STATUS_CLOSED = "closed";
    public static final String VERSION_STATUS_DRAFT = "draft";
    public static final String VERSION_STATUS_REVIEW = "review";
    public static final String VERSION_STATUS_FINAL = "final";
    public static final String EMPTY_COMMENT = "---";
    public static final String APPLICATION_FOLDER_TITLE = "Documents";
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Document application folder.";
    public static final String ROOT_FOLDER_NAME = "root";
    /**
     * Association kinds a document can be linked to: a tracker artifact, or Any.
     */
    public static final String TRACKER_ASSOCIATION = "TrackerArtifact";
    public static final String ANY_ASSOCIATION = "Any";
    public static final String APPLICATION_NAME = "docman";
}
