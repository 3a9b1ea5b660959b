/*
 * Path builder for SfMain.FolderLayout, which ties a folder to a field with a display order.
 * folder and field lead into FolderFields and FieldFields through append. fieldName and fieldLabel
 * also yield FieldFields rather than strings, so their paths can continue into field properties
 * too.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class FolderLayoutFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public FolderLayoutFields(final String alias)
    {
        super(alias);
    }

    public FolderLayoutFields()
    {
        super("SfMain.FolderLayout");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public FolderFields folder()
    {
        return new FolderFields(append("folder"));
    }

    public FieldFields field()
    {
        return new FieldFields(append("field"));
    }

    public FieldFields fieldName()
    {
        return new FieldFields(append("fieldName"));
    }

    public FieldFields fieldLabel()
    {
        return new FieldFields(append("fieldLabel"));
    }

    public String displayOrder()
    {
        return append("displayOrder");
    }

    public String fieldType()
    {
        return append("fieldType");
    }
}
