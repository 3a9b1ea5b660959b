/*
 * Builds property paths for SfMain.Item through the inherited append. typeInternal, folder,
 * planningFolder, createdBy and lastModifiedBy pass their appended path to new ObjectTypeFields,
 * FolderFields or UserFields instances, so paths can extend into those entities. The remaining
 * accessors return strings.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ItemFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ItemFields(final String alias)
    {
        super(alias);
    }

    public ItemFields()
    {
        super("SfMain.Item");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String name()
    {
        return append("name");
    }

    public String title()
    {
        return append("title");
    }

    public ObjectTypeFields typeInternal()
    {
        return new ObjectTypeFields(append("typeInternal"));
    }

    public FolderFields folder()
    {
        // folder and planningFolder both yield FolderFields, differing only in the property name
        // passed to append.
        return new FolderFields(append("folder"));
    }

    public FolderFields planningFolder()
    {
        return new FolderFields(append("planningFolder"));
    }

    /**
     * team returns a plain string, so no further path can be chained from it.
     */
    public String team()
    {
        return append("team");
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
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
