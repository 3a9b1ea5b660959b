/*
 * Builds the property path strings for an integrated app category by handing a fixed property name
 * to the inherited append.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class IntegratedAppCategoryFields extends AbstractFields
{

    public IntegratedAppCategoryFields(String parentPath)
    {
        super(parentPath);
    }

    /**
     * With no argument, the root path is the fixed name "Pluggable.IntegratedAppCategory".
     */
    public IntegratedAppCategoryFields()
    {
        super("Pluggable.IntegratedAppCategory");
    }

    public String id()
    {
        return append("id");
    }

    public String category()
    {
        return append("category");
    }

}
