/*
 * Path builder for SfMain.Preference, which carries a name, a text value, a binary value and an
 * objectType string. associatedUser and associatedFolder each wrap the appended path in a new
 * UserFields or FolderFields, so the linked user or folder can be addressed.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PreferenceFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public PreferenceFields(final String alias)
    {
        super(alias);
    }

    public PreferenceFields()
    {
        super("SfMain.Preference");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String objectType()
    {
        return append("objectType");
    }

    public String preferenceName()
    {
        return append("preferenceName");
    }

    public String preferenceValueBinary()
    {
        return append("preferenceValueBinary");
    }

    public String preferenceValue()
    {
        return append("preferenceValue");
    }

    public UserFields associatedUser()
    {
        return new UserFields(append("associatedUser"));
    }

    public FolderFields associatedFolder()
    {
        return new FolderFields(append("associatedFolder"));
    }
}
