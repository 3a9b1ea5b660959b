/*
 * Path builder for SfMain.PasswordHistory, which exposes a username accessor and has no id
 * accessor. pass0 through pass9 are ten separate property names, each returned through append, and
 * lastChanged completes the set. No accessor here returns a nested fields object.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PasswordHistoryFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public PasswordHistoryFields(final String alias)
    {
        super(alias);
    }

    public PasswordHistoryFields()
    {
        super("SfMain.PasswordHistory");
    }

    //~ Methods --------------------------------------------------------------

    public String username()
    {
        return append("username");
    }

    /**
     * The numbered slots are fixed accessors, so code that walks all ten must call each method by
     * name.
     */
    public String pass0()
    {
        return append("pass0");
    }

    public String pass1()
    {
        return append("pass1");
    }

    public String pass2()
    {
        return append("pass2");
    }

    public String pass3()
    {
        return append("pass3");
    }

    public String pass4()
    {
        return append("pass4");
    }

    public String pass5()
    {
        return append("pass5");
    }

    public String pass6()
    {
        return append("pass6");
    }

    public String pass7()
    {
        return append("pass7");
    }

    public String pass8()
    {
        return append("pass8");
    }

    public String pass9()
    {
        return append("pass9");
    }

    public String lastChanged()
    {
        return append("lastChanged");
    }
}
