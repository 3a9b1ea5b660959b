/*
 * Builds property paths for a link between a pluggable component and a project. Plain accessors
 * return the appended string. Relation accessors pass that string as the parent path of another
 * fields object, so path building can continue into the linked type.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;

public class LinkPluggableComponentFields extends AbstractFields
{

    public LinkPluggableComponentFields(String parentPath)
    {
        super(parentPath);
    }

    public LinkPluggableComponentFields()
    {
        super("Pluggable.LinkPluggableComponent");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * Although the name suggests an id, this returns a whole PluggableComponentFields rooted at
     * "pluggableId", so callers can chain into the component's own properties.
     */
    public PluggableComponentFields pluggableId()
    {
        return new PluggableComponentFields(append("pluggableId"));
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

}
