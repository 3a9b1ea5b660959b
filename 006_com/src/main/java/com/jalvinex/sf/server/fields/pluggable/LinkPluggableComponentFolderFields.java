/*
 * Builds folder property paths for the pluggable area by overriding every shown FolderFields
 * accessor with an equivalent append call. Scalar properties return the appended string. Relation
 * properties wrap that string in ObjectTypeFields, UserFields, FolderFields or ProjectFields, each
 * built from the parent-path constructor, so callers can chain further. Because the overrides keep
 * the superclass return types, an instance can be used anywhere a FolderFields is expected.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ObjectTypeFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class LinkPluggableComponentFolderFields extends FolderFields
{

    public LinkPluggableComponentFolderFields(String parentPath)
    {
        super(parentPath);
    }

    /**
     * With no argument, the root is "SfMain.Folder", the same generic folder root, not a name
     * under "Pluggable.".
     */
    public LinkPluggableComponentFolderFields()
    {
        super("SfMain.Folder");
    }

    /**
     * The override keeps the inherited signature, so a change here changes behaviour for every
     * caller that holds this object as a FolderFields.
     */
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
     * Returns a plain FolderFields rather than this subclass, so any chain through the parent
     * folder uses the superclass accessors from that point on.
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

    @Override
    public String dateLastModified()
    {
        return append("dateLastModified");
    }

    /**
     * Like the other flags and dates here, this returns a path string, not the stored value.
     */
    @Override
    public String deleted()
    {
        return append("deleted");
    }

}
