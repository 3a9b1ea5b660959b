/*
 * Produces path strings for SfMain.Folder properties. Scalar accessors return append's result for
 * one property name, while reference accessors pass that result as the alias of a new fields
 * object for the related type. Each call creates a fresh object, and the class declares no state
 * of its own beyond what the superclass holds.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class FolderFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public FolderFields(final String alias)
    {
        super(alias);
    }

    public FolderFields()
    {
        // The no-argument form roots paths at the entity name. The alias form lets another fields
        // class start this one from its own appended path.
        super("SfMain.Folder");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public ObjectTypeFields containedTypeInternal()
    {
        return new ObjectTypeFields(append("containedTypeInternal"));
    }

    public ObjectTypeFields folderTypeInternal()
    {
        return new ObjectTypeFields(append("folderTypeInternal"));
    }

    public String path()
    {
        return append("path");
    }

    public String title()
    {
        return append("title");
    }

    public String description()
    {
        return append("description");
    }

    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public FolderFields parentFolder()
    {
        // Returns FolderFields again, so parent links can be chained; for example,
        // parentFolder().parentFolder().title() builds a path two levels up.
        return new FolderFields(append("parentFolder"));
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

    public String displayPosition()
    {
        return append("displayPosition");
    }

    public String version()
    {
        return append("version");
    }

    public String dateCreated()
    {
        return append("dateCreated");
    }

    public String dateLastModified()
    {
        return append("dateLastModified");
    }

    public String deleted()
    {
        return append("deleted");
    }
}
