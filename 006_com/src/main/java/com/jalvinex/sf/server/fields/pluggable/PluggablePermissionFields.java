/*
 * Builds property paths for a permission that a pluggable component defines. The record carries
 * its plug id, the permission name, its mapping target and a tool-admin flag, and each accessor
 * returns an appended path string.
 */
package com.jalvinex.sf.server.fields.pluggable;

import com.jalvinex.sf.server.fields.AbstractFields;

public class PluggablePermissionFields extends AbstractFields
{

    public PluggablePermissionFields(String parentPath)
    {
        super(parentPath);
    }

    public PluggablePermissionFields()
    {
        super("Pluggable.PluggablePermission");
    }

    public String id()
    {
        return append("id");
    }

    public String plugId()
    {
        return append("plugId");
    }

    public String permission()
    {
        return append("permission");
    }

    /**
     * Returns the path of the mapping property as a plain string; no nested type is exposed here.
     */
    public String dapMappedTo()
    {
        return append("dapMappedTo");
    }

    public String isToolAdmin()
    {
        return append("isToolAdmin");
    }

}
