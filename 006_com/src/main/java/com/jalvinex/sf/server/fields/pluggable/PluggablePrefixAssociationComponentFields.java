/*
 * Builds property paths that associate a prefix with a linked pluggable component. The linked id
 * is a plain string path rather than a nested component fields object.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggablePrefixAssociationComponentFields extends AbstractFields
{

    public PluggablePrefixAssociationComponentFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggablePrefixAssociationComponentFields()
    {
        super("Pluggable.PluggablePrefixAssociationComponent");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * Returns only a string path, so no component properties can be chained from it.
     */
    public String linkedPluggableId()
    {
        return append("linkedPluggableId");
    }

    public String prefix()
    {
        return append("prefix");
    }

}
