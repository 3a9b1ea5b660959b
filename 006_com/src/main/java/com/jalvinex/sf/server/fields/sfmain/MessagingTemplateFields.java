/*
 * Supplies path strings for SfMain.MessagingTemplate, covering name, locale, description, the
 * title and body templates, and the usual audit columns. Each scalar accessor returns append's
 * result for its property name. createdBy and lastModifiedBy instead pass that result to a new
 * UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class MessagingTemplateFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public MessagingTemplateFields(final String alias)
    {
        super(alias);
    }

    /**
     * The no-argument constructor roots paths at the entity name. The alias form serves callers
     * that reach this entity from another path.
     */
    public MessagingTemplateFields()
    {
        super("SfMain.MessagingTemplate");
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

    public String locale()
    {
        return append("locale");
    }

    public String description()
    {
        return append("description");
    }

    public String titleTemplate()
    {
        return append("titleTemplate");
    }

    public String bodyTemplate()
    {
        return append("bodyTemplate");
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
