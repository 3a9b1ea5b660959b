/*
 * Supplies property path strings for SfMain.Group, each obtained from the inherited append with
 * the property name. The audit accessors createdBy and lastModifiedBy hand their appended path to
 * a new UserFields, so user properties can be addressed through a group. Version, timestamps and
 * the deleted flag come back as plain strings.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class GroupFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public GroupFields(final String alias)
    {
        super(alias);
    }

    public GroupFields()
    {
        // Default root, used when no enclosing path is supplied.
        super("SfMain.Group");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String fullName()
    {
        return append("fullName");
    }

    public String description()
    {
        return append("description");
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
