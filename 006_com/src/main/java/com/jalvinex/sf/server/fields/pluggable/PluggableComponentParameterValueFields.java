/*
 * Builds property paths for a named value assigned to a component parameter. The parameter
 * definition is reachable through a nested PluggableComponentParameterFields, which can itself
 * chain on to the component.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggableComponentParameterValueFields extends AbstractFields
{

    public PluggableComponentParameterValueFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggableComponentParameterValueFields()
    {
        super("Pluggable.PluggableComponentParameterValue");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * Two levels of chaining are possible from here: parameter, then component.
     */
    public PluggableComponentParameterFields pluggableComponentParameter()
    {
        return new PluggableComponentParameterFields(append("pluggableComponentParameter"));
    }

    public String name()
    {
        return append("name");
    }

    public String value()
    {
        return append("value");
    }

}
