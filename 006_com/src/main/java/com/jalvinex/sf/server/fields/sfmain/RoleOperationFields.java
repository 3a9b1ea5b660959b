/*
 * Builds path expressions for SfMain.RoleOperation properties using append. Resource, operation
 * and object-type names come back as plain strings. role and operationCluster wrap their append
 * result in RoleFields or OperationClusterFields, so a caller can move from an operation entry to
 * its role or cluster and on to their properties.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleOperationFields extends AbstractFields {

    public RoleOperationFields(String pathExpr) {
        super(pathExpr);
    }

    public RoleOperationFields() {
        super("SfMain.RoleOperation");
    }

    public String id() {
        return append("id");
    }

    /** relates to Role */
    public RoleFields role() {
        return new RoleFields(this.append("role"));
    }

    public String resourceValue() {
        return append("resourceValue");
    }

    public String resourceName() {
        return append("resourceName");
    }

    public String operationName() {
        return append("operationName");
    }

    public String operationCategory() {
        return append("operationCategory");
    }

    public String objectTypeId() {
        return append("objectTypeId");
    }

    /** relates to OperationCluster */
    public OperationClusterFields operationCluster() {
        return new OperationClusterFields(this.append("operationCluster"));
    }
}
