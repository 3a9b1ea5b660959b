/*
 * Builds field-path strings for folder records in the document area, rooted at SfMain.Folder just
 * as the discussion folder class is. Each override returns append of a fixed name. Relation
 * overrides hand that appended path to a new ObjectTypeFields, UserFields, FolderFields or
 * ProjectFields, whose own accessors then add further names. The String constructor lets this
 * class sit under another object's path, for example as a nested folder reference.
 */
package com.jalvinex.sf.server.fields.docman;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DocumentAppFolderFields extends FolderFields {

    public DocumentAppFolderFields(String prefix) {
        super(prefix);
    }

    @Override
    public String id() {
        return append("id");
    }

    @Override
    public ObjectTypeFields containedTypeInternal() {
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

    /**
     * Yields the base FolderFields, not DocumentAppFolderFields, so accessors reached after
     * parentFolder are only those of the base class.
     */
    @Override
    public FolderFields parentFolder() {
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

    /**
     * Shares its root string with the discussion folder fields class, so top-level paths from the
     * two classes are the same.
     */
    public DocumentAppFolderFields() {
        super("SfMain.Folder");
    }
}
