/*
 * Builds property paths for a pluggable component, the central type that the parameter, snippet
 * and link field classes point back to. Most accessors return the appended string for a scalar
 * property. The icon and category accessors instead return nested fields objects rooted at their
 * own path, so callers can reach the stored file's or category's properties.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.StoredFileFields;

public class PluggableComponentFields extends AbstractFields
{

    public PluggableComponentFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggableComponentFields()
    {
        super("Pluggable.PluggableComponent");
    }

    public String id()
    {
        return append("id");
    }

    /**
     * Each scalar accessor builds a fresh path on every call; the class holds no state beyond what
     * the superclass keeps.
     */
    public String baseurl()
    {
        return append("baseurl");
    }

    public String iconKey()
    {
        return append("iconKey");
    }

    /**
     * The icon id is modelled as a StoredFileFields, so for example iconId() followed by one of
     * its accessors builds a path that passes through "iconId".
     */
    public StoredFileFields iconId()
    {
        return new StoredFileFields(append("iconId"));
    }

    public String name()
    {
        return append("name");
    }

    public String prefix()
    {
        return append("prefix");
    }

    public String goUrl()
    {
        return append("goUrl");
    }

    public String description()
    {
        return append("description");
    }

    public String endPoint()
    {
        return append("endPoint");
    }

    public String prefixInXml()
    {
        return append("prefixInXml");
    }

    /**
     * The flag accessors, such as isScmRequired, return property path strings rather than
     * booleans.
     */
    public String isScmRequired()
    {
        return append("isScmRequired");
    }

    public String adminUrl()
    {
        return append("adminUrl");
    }

    public String pceInputType()
    {
        return append("pceInputType");
    }

    public String isPageComponentRequired()
    {
        return append("isPageComponentRequired");
    }

    public String pceResultFormat()
    {
        return append("pceResultFormat");
    }

    public String pceDescription()
    {
        return append("pceDescription");
    }

    public String pceTitle()
    {
        return append("pceTitle");
    }

    public String enabled()
    {
        return append("enabled");
    }

    public String idPattern()
    {
        return append("idPattern");
    }

    public String serviceType()
    {
        return append("serviceType");
    }

    /**
     * Links to IntegratedAppCategoryFields through its parent-path constructor, so the category's
     * id and category paths can be built from here.
     */
    public IntegratedAppCategoryFields category()
    {
        return new IntegratedAppCategoryFields(append("category"));
    }

    public String isBaseApp()
    {
        return append("isBaseApp");
    }

    public String isSearchSupported()
    {
        return append("isSearchSupported");
    }

}
