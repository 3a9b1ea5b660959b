/*
 * Builds property paths for a pluggable component snippet. The snippet links both to its component
 * and to a parameter, each returned as a nested fields object, and also holds app name and action
 * strings.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggableComponentSnippetFields extends AbstractFields
{

    public PluggableComponentSnippetFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggableComponentSnippetFields()
    {
        super("Pluggable.PluggableComponentSnippet");
    }

    public String id()
    {
        return append("id");
    }

    public PluggableComponentFields pluggableComponent()
    {
        return new PluggableComponentFields(append("pluggableComponent"));
    }

    public String appName()
    {
        return append("appName");
    }

    public String action()
    {
        return append("action");
    }

    /**
     * Despite the "Id" suffix, this returns a full parameter fields object, not a string path.
     */
    public PluggableComponentParameterFields pluggableComponentParameterId()
    {
        return new PluggableComponentParameterFields(append("pluggableComponentParameterId"));
    }

}
