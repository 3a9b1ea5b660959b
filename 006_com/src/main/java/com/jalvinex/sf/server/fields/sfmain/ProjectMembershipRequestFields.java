/*
 * Supplies paths for SfMain.ProjectMembershipRequest, which carries request and response comment
 * strings, a type and a status alongside the audit columns. project, createdBy and lastModifiedBy
 * build new ProjectFields or UserFields from the appended path; each other accessor returns a
 * string from append.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ProjectMembershipRequestFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ProjectMembershipRequestFields(final String alias)
    {
        super(alias);
    }

    public ProjectMembershipRequestFields()
    {
        super("SfMain.ProjectMembershipRequest");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }

    public String requestComment()
    {
        return append("requestComment");
    }

    public String responseComment()
    {
        return append("responseComment");
    }

    /**
     * type and status are plain strings here, with no nested fields object behind them.
     */
    public String type()
    {
        return append("type");
    }

    public String status()
    {
        return append("status");
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public UserFields lastModifiedBy()
    {
        return new UserFields(append("lastModifiedBy"));
    }

    public String version()
    {
        return append("version");
    }

    public String dateCreated()
    {
        return append("dateCreated");
    }

    public String dateLastModified()
    {
        return append("dateLastModified");
    }

    public String deleted()
    {
        return append("deleted");
    }
}
