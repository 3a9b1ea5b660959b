/*
 * Path builder for SfMain.Request, exposing a request type and status plus the audit, version and
 * deleted properties. Scalars come straight from append, while createdBy and lastModifiedBy pass
 * the appended path to a new UserFields. RequestNamedValueFields reaches this class through its
 * request accessor.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RequestFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public RequestFields(final String alias)
    {
        super(alias);
    }

    public RequestFields()
    {
        super("SfMain.Request");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String requestType()
    {
        return append("requestType");
    }

    public String requestStatus()
    {
        return append("requestStatus");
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
