/*
 * Path builder for SfMain.RecentAccess, whose five accessors all return strings from append.
 * userId and objectId are exposed as plain id strings, not as nested fields objects, so paths from
 * here stop at those ids.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RecentAccessFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public RecentAccessFields(final String alias)
    {
        super(alias);
    }

    public RecentAccessFields()
    {
        super("SfMain.RecentAccess");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String userId()
    {
        return append("userId");
    }

    public String objectId()
    {
        return append("objectId");
    }

    public String accessType()
    {
        return append("accessType");
    }

    public String dateCreated()
    {
        return append("dateCreated");
    }
}
