/*
 * Builds folder property paths for the release management area by overriding each shown
 * FolderFields accessor with a matching append call. The nested accessors return user, object
 * type, folder and project fields rooted at the appended path, so chained paths can continue into
 * those types. With no argument, the root is the shared "SfMain.Folder" name.
 */
package com.jalvinex.sf.server.fields.releasemanagement;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class ReleaseMgmtAppFolderFields extends FolderFields
{

    public ReleaseMgmtAppFolderFields(String parentPath)
    {
        super(parentPath);
    }

    /**
     * This uses the same root as the other folder subclass, so with the default constructor both
     * build identical path strings.
     */
    public ReleaseMgmtAppFolderFields()
    {
        super("SfMain.Folder");
    }

    @Override
    public String id()
    {
        return append("id");
    }

    @Override
    public ObjectTypeFields containedTypeInternal()
    {
        return new ObjectTypeFields(append("containedTypeInternal"));
    }

    @Override
    public ObjectTypeFields folderTypeInternal()
    {
        return new ObjectTypeFields(append("folderTypeInternal"));
    }

    @Override
    public String path()
    {
        return append("path");
    }

    @Override
    public String title()
    {
        return append("title");
    }

    @Override
    public String description()
    {
        return append("description");
    }

    @Override
    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
    }

    @Override
    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    /**
     * The parent folder is returned as a base FolderFields, so chained calls past it no longer
     * reach this class's overrides.
     */
    @Override
    public FolderFields parentFolder()
    {
        return new FolderFields(append("parentFolder"));
    }

    @Override
    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

    @Override
    public String displayPosition()
    {
        return append("displayPosition");
    }

    @Override
    public String version()
    {
        return append("version");
    }

    @Override
    public String dateCreated()
    {
        return append("dateCreated");
    }

    /**
     * Date and flag accessors return path strings, just as the scalar accessors above do.
     */
    @Override
    public String dateLastModified()
    {
        return append("dateLastModified");
    }

    @Override
    public String deleted()
    {
        return append("deleted");
    }

}
