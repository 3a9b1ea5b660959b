/*
 * Path builder for SfMain.RequestNamedValue, a name and value pair linked to a request. request
 * hands the appended path to a new RequestFields, so the linked request's properties can be
 * addressed from a named value.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RequestNamedValueFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public RequestNamedValueFields(final String alias)
    {
        super(alias);
    }

    public RequestNamedValueFields()
    {
        super("SfMain.RequestNamedValue");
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

    public String value()
    {
        return append("value");
    }

    public RequestFields request()
    {
        return new RequestFields(append("request"));
    }
}
