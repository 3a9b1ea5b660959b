/*
 * Describes the property paths of SfMain.Role. Each scalar accessor returns append's result for
 * one property name. Each relation accessor passes that result into the constructor of the related
 * Fields class, so calls can chain: for example, new RoleFields().roleUsers().user().email() walks
 * from Role through RoleUser to User. Nothing is cached, and every relation call creates a fresh
 * object.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class RoleFields extends AbstractFields {

    public RoleFields(String pathExpr) {
        super(pathExpr);
    }

    /**
     * Seeds the root expression SfMain.Role; the String constructor instead receives a path
     * already built by another class's relation accessor.
     */
    public RoleFields() {
        super("SfMain.Role");
    }

    public String id() {
        return append("id");
    }

    public String title() {
        return append("title");
    }

    /** relates to User */
    public UserFields createdBy() {
        return new UserFields(this.append("createdBy"));
    }

    /** relates to User */
    public UserFields lastModifiedBy() {
        return new UserFields(this.append("lastModifiedBy"));
    }

    public String description() {
        return append("description");
    }

    public String status() {
        return append("status");
    }

    /** relates to Project */
    public ProjectFields createdInProject() {
        return new ProjectFields(this.append("createdInProject"));
    }

    /** relates to User */
    public UserFields quickRoleUser() {
        return new UserFields(this.append("quickRoleUser"));
    }

    /** relates to RoleUser */
    public RoleUserFields roleUsers() {
        // Plural-named relations like this one still return a single RoleUserFields wrapping the
        // appended path, the same way the singular relations do.
        return new RoleUserFields(this.append("roleUsers"));
    }

    /** relates to RoleDefaultUserClass */
    public RoleDefaultUserClassFields roleDefaultUserClasses() {
        return new RoleDefaultUserClassFields(this.append("roleDefaultUserClasses"));
    }

    /** relates to RoleOperation */
    public RoleOperationFields roleOperations() {
        return new RoleOperationFields(this.append("roleOperations"));
    }

    /** relates to OperationCluster */
    public OperationClusterFields operationClusters() {
        return new OperationClusterFields(this.append("operationClusters"));
    }

    /** relates to RolePath */
    public RolePathFields rolePaths() {
        return new RolePathFields(this.append("rolePaths"));
    }

    public String blockRecurse() {
        return append("blockRecurse");
    }

    public String type() {
        return append("type");
    }

    public String requestable() {
        return append("requestable");
    }

    public String version() {
        return append("version");
    }

    public String dateCreated() {
        return append("dateCreated");
    }

    public String dateLastModified() {
        return append("dateLastModified");
    }

    public String deleted() {
        return append("deleted");
    }
}
