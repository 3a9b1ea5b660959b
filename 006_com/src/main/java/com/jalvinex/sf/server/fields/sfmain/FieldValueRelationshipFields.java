/*
 * Builds field-path strings for the SfMain.FieldValueRelationship entity by handing property names
 * to the inherited append. The two link accessors feed their appended result into a new
 * FieldValueFields, so a caller can continue the path into either the parent or the child value.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class FieldValueRelationshipFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public FieldValueRelationshipFields(final String alias)
    {
        super(alias);
    }

    public FieldValueRelationshipFields()
    {
        super("SfMain.FieldValueRelationship");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public FieldValueFields parentFieldValue()
    {
        return new FieldValueFields(append("parentFieldValue"));
    }

    public FieldValueFields childFieldValue()
    {
        return new FieldValueFields(append("childFieldValue"));
    }
}
