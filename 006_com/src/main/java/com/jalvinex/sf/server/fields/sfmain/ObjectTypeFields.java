/*
 * Path builder for SfMain.ObjectType, whose four accessors each return append's result for id,
 * name, prefix or application. FolderFields and ItemFields type references build this class from
 * their own appended paths.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ObjectTypeFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ObjectTypeFields(final String alias)
    {
        super(alias);
    }

    public ObjectTypeFields()
    {
        super("SfMain.ObjectType");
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

    public String prefix()
    {
        return append("prefix");
    }

    public String application()
    {
        return append("application");
    }
}
