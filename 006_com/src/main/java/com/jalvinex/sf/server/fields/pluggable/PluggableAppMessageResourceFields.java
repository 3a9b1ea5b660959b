/*
 * Builds property paths for a localized message resource of a pluggable app. Each record is
 * addressed by plug id, locale and key and carries a value, and every accessor returns the
 * appended path string.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggableAppMessageResourceFields extends AbstractFields
{

    public PluggableAppMessageResourceFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggableAppMessageResourceFields()
    {
        super("Pluggable.PluggableAppMessageResource");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * The plug id is exposed as a plain string path, not as a nested PluggableComponentFields, so
     * no further chaining is possible through it.
     */
    public String plugId()
    {
        return append("plugId");
    }

    public String locale()
    {
        return append("locale");
    }

    public String key()
    {
        return append("key");
    }

    public String value()
    {
        return append("value");
    }

}
