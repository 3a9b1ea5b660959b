/*
 * Builds property paths for a parameter that a pluggable component declares, including display and
 * value types, length limit, default value and editability. The owning component is reachable as a
 * nested PluggableComponentFields. Parameter values and snippets refer to this class in turn.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggableComponentParameterFields extends AbstractFields
{

    public PluggableComponentParameterFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggableComponentParameterFields()
    {
        super("Pluggable.PluggableComponentParameter");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * Chains into the owning component; the returned object is rooted at this path plus
     * "pluggableComponent".
     */
    public PluggableComponentFields pluggableComponent()
    {
        return new PluggableComponentFields(append("pluggableComponent"));
    }

    public String title()
    {
        return append("title");
    }

    public String name()
    {
        return append("name");
    }

    public String description()
    {
        return append("description");
    }

    public String displayType()
    {
        return append("displayType");
    }

    public String valueType()
    {
        return append("valueType");
    }

    /**
     * Returns the path of the maxLength property, not a number, although its name suggests a
     * numeric limit.
     */
    public String maxLength()
    {
        return append("maxLength");
    }

    public String defaultValue()
    {
        return append("defaultValue");
    }

    public String editable()
    {
        return append("editable");
    }

    public String paramType()
    {
        return append("paramType");
    }

}
