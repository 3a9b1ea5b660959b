/*
 * Names the fields of a folder in the Frs area and reuses the SfMain.Folder prefix of its parent
 * type, FolderFields. Each accessor shown overrides one in FolderFields. Plain fields return the
 * string from append. References to users, projects, object types and the parent folder wrap that
 * string in a new fields object, so callers can chain calls, for example createdBy() followed by a
 * UserFields accessor. Each call builds a fresh object and nothing is cached.
 */
package com.jalvinex.sf.server.fields.frs;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

/**
 * A set of fields that identify a FrsAppFolder object.
 * prefix: SfMain.Folder
 */
public class FrsAppFolderFields extends FolderFields {

    public FrsAppFolderFields(String prefixString) {
        super(prefixString);
    }

    public FrsAppFolderFields() {
        // Uses SfMain.Folder instead of an Frs-specific root, so this folder view starts from the
        // same prefix as the base folder type.
        super("SfMain.Folder");
    }

    @Override
    public String id() {
        return append("id");
    }

    @Override
    public ObjectTypeFields containedTypeInternal() {
        // The appended name becomes the prefix of a new ObjectTypeFields, so the contained type's
        // own fields are named below it.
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
        return new UserFields(append("lastModifiedBy"));
    }

    @Override
    public UserFields createdBy() {
        return new UserFields(append("createdBy"));
    }

    @Override
    public FolderFields parentFolder() {
        // Returns a plain FolderFields instead of this subclass, so any accessor chained after
        // parentFolder() runs through FolderFields and not through these overrides.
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
} // end of FrsAppFolderFields
