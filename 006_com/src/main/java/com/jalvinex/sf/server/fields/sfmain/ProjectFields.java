/*
 * Builds property paths for SfMain.Project by passing each property name to the inherited append.
 * References to users, the parent project and the root folder return new fields objects built from
 * the appended path. This lets callers chain calls such as rootFolder().title() or
 * parentProject().parentProject().id(). Flags such as locked, preserveHtmlHead and deleted come
 * back as plain strings, like any other scalar.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ProjectFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ProjectFields(final String alias)
    {
        super(alias);
    }

    public ProjectFields()
    {
        super("SfMain.Project");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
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

    public String quota()
    {
        return append("quota");
    }

    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public ProjectFields parentProject()
    {
        // Self-typed, so the parent chain can be followed to any depth, one call at a time.
        return new ProjectFields(append("parentProject"));
    }

    public FolderFields rootFolder()
    {
        // rootFolder links into FolderFields, whose project accessor leads back to ProjectFields.
        return new FolderFields(append("rootFolder"));
    }

    public String status()
    {
        return append("status");
    }

    public String locked()
    {
        return append("locked");
    }

    public String homePage()
    {
        return append("homePage");
    }

    public String preserveHtmlHead()
    {
        return append("preserveHtmlHead");
    }

    public String accessLevel()
    {
        return append("accessLevel");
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
