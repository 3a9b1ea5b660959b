/*
 * Overrides each folder field accessor for wiki folders. Every accessor returns either the
 * inherited append of its column name or a new nested field set whose prefix is that appended
 * name. The no-argument constructor starts paths at "SfMain.Folder", so wiki folders are addressed
 * through folder columns. Nested sets can be chained, for example parentFolder().project(), with
 * each step building a new object on the path so far.
 */
package com.jalvinex.sf.server.fields.wiki;

/**
 * Class to encapsulate field definitions for the WikiAppFolder table.
 *
 */
public class WikiAppFolderFields
        extends com.jalvinex.sf.server.fields.sfmain.FolderFields {
    public WikiAppFolderFields(String prefix) {
        super(prefix);
    }

    /**
     * Passes "SfMain.Folder" to the parent as the prefix instead of a wiki-specific table name.
     */
    public WikiAppFolderFields() {
        super("SfMain.Folder");
    }

    @Override
    public String id() {
        return append("id");
    }

    @Override
    public com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields containedTypeInternal() {
        return new com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields(this.append("containedTypeInternal"));
    }

    @Override
    public com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields folderTypeInternal() {
        return new com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields(this.append("folderTypeInternal"));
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
    public com.jalvinex.sf.server.fields.sfmain.UserFields lastModifiedBy() {
        return new com.jalvinex.sf.server.fields.sfmain.UserFields(this.append("lastModifiedBy"));
    }

    @Override
    public com.jalvinex.sf.server.fields.sfmain.UserFields createdBy() {
        return new com.jalvinex.sf.server.fields.sfmain.UserFields(this.append("createdBy"));
    }

    @Override
    public com.jalvinex.sf.server.fields.sfmain.FolderFields parentFolder() {
        return new com.jalvinex.sf.server.fields.sfmain.FolderFields(this.append("parentFolder"));
    }

    @Override
    public com.jalvinex.sf.server.fields.sfmain.ProjectFields project() {
        return new com.jalvinex.sf.server.fields.sfmain.ProjectFields(this.append("project"));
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
