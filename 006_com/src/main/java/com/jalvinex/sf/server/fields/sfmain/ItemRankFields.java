/*
 * Path builder for SfMain.ItemRank, which exposes both a surrogateId and an id. project, item,
 * planningFolder and assignedPlanningFolder each wrap the appended path in a new fields object.
 * The two folder links both produce FolderFields but use different property names, so they yield
 * distinct paths.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ItemRankFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ItemRankFields(final String alias)
    {
        super(alias);
    }

    public ItemRankFields()
    {
        super("SfMain.ItemRank");
    }

    //~ Methods --------------------------------------------------------------

    public String surrogateId()
    {
        return append("surrogateId");
    }

    public String id()
    {
        return append("id");
    }

    public String rank()
    {
        return append("rank");
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

    public ItemFields item()
    {
        return new ItemFields(append("item"));
    }

    public FolderFields planningFolder()
    {
        return new FolderFields(append("planningFolder"));
    }

    public FolderFields assignedPlanningFolder()
    {
        return new FolderFields(append("assignedPlanningFolder"));
    }
}
