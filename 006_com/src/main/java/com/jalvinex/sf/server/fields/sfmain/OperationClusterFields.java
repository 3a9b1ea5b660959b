/*
 * Supplies paths for SfMain.OperationCluster, which links a role and a role operation to a
 * resource name, a resource value and a cluster name. role and roleOperation wrap the appended
 * path in new RoleFields and RoleOperationFields; the remaining accessors return strings.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class OperationClusterFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public OperationClusterFields(final String alias)
    {
        super(alias);
    }

    public OperationClusterFields()
    {
        super("SfMain.OperationCluster");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public RoleFields role()
    {
        return new RoleFields(append("role"));
    }

    public RoleOperationFields roleOperation()
    {
        return new RoleOperationFields(append("roleOperation"));
    }

    public String resourceValue()
    {
        return append("resourceValue");
    }

    public String resourceName()
    {
        return append("resourceName");
    }

    public String clusterName()
    {
        return append("clusterName");
    }
}
