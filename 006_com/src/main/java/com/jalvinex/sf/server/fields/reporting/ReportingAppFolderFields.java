/*
 * Produces folder field names for the reporting side by redeclaring FolderFields accessors with
 * its own append calls. The no-argument constructor still starts from "SfMain.Folder". Scalar
 * accessors such as path, title or deleted return append's result for their field name. Accessors
 * for related records instead pass that result to a new ObjectTypeFields, UserFields, FolderFields
 * or ProjectFields, so the caller keeps naming fields from the related record's side.
 */
package com.jalvinex.sf.server.fields.reporting;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

/**
 * Special trivial extension of FolderFields for use by the Reporting Application
 */
public class ReportingAppFolderFields extends FolderFields {

    /**
     * Used when the folder is reached from some other record. The given string is the base the
     * accessors build on, instead of "SfMain.Folder".
     */
    public ReportingAppFolderFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ReportingAppFolderFields() {

        super("SfMain.Folder");
    }


    @Override
    public String id() {
        return append("id");
    }

    @Override
    public ObjectTypeFields containedTypeInternal() {
        // The same ObjectTypeFields wrapping is used for folderTypeInternal; only the field name
        // passed to append differs.
        return new ObjectTypeFields(append("containedTypeInternal"));
    }

    @Override
    public ObjectTypeFields folderTypeInternal() {
        return new ObjectTypeFields(append("folderTypeInternal"));
    }

    @Override
    public String path() {
        return append("path");
    }

    @Override
    public String title() {
        return append("title");
    }

    @Override
    public String description() {
        return append("description");
    }

    @Override
    public UserFields lastModifiedBy() {
        // A new UserFields is created on every call. Chained names such as lastModifiedBy()
        // followed by a user accessor therefore start from this folder's "lastModifiedBy" string.
        return new UserFields(append("lastModifiedBy"));
    }

    @Override
    public UserFields createdBy() {
        return new UserFields(append("createdBy"));
    }

    @Override
    public FolderFields parentFolder() {
        // Returns a plain FolderFields rather than this subclass. Anything chained from the parent
        // folder runs FolderFields' own accessors, not the overrides here.
        return new FolderFields(append("parentFolder"));
    }

    @Override
    public ProjectFields project() {
        return new ProjectFields(append("project"));
    }

    @Override
    public String displayPosition() {
        return append("displayPosition");
    }

    @Override
    public String version() {
        return append("version");
    }

    @Override
    public String dateCreated() {
        return append("dateCreated");
    }

    @Override
    public String dateLastModified() {
        return append("dateLastModified");
    }

    @Override
    public String deleted() {
        return append("deleted");
    }
}
