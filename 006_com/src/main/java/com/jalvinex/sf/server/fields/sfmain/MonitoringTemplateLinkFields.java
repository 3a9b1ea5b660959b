/*
 * Path builder for SfMain.MonitoringTemplateLink, pairing an event operation and category with a
 * template. Each accessor except createdBy and lastModifiedBy returns append's result as a string;
 * those two hand it to a new UserFields.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class MonitoringTemplateLinkFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public MonitoringTemplateLinkFields(final String alias)
    {
        super(alias);
    }

    public MonitoringTemplateLinkFields()
    {
        super("SfMain.MonitoringTemplateLink");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String eventOperation()
    {
        return append("eventOperation");
    }

    public String eventCategory()
    {
        return append("eventCategory");
    }

    /**
     * template is returned as a plain string, not as a MessagingTemplateFields, so the path cannot
     * be chained into template properties from here.
     */
    public String template()
    {
        return append("template");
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
