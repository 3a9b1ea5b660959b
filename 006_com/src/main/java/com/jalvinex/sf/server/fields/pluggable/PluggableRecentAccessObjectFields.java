/*
 * Builds property paths for a recently accessed pluggable object; only id and title are exposed.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggableRecentAccessObjectFields extends AbstractFields
{

    public PluggableRecentAccessObjectFields(String parentPath)
    {
        super(parentPath);
    }

    /**
     * With no argument, the root is "Pluggable.PluggableRecentAccessObject".
     */
    public PluggableRecentAccessObjectFields()
    {
        super("Pluggable.PluggableRecentAccessObject");
    }

    public String id()
    {
        return append("id");
    }

    public String title()
    {
        return append("title");
    }

}
