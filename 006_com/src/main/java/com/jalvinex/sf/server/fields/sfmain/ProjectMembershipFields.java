/*
 * Path builder for SfMain.ProjectMembership, linking a member user to a project. member and
 * project each turn the appended path into a new UserFields or ProjectFields, and id is the only
 * scalar accessor.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class ProjectMembershipFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public ProjectMembershipFields(final String alias)
    {
        super(alias);
    }

    public ProjectMembershipFields()
    {
        super("SfMain.ProjectMembership");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public UserFields member()
    {
        return new UserFields(append("member"));
    }

    public ProjectFields project()
    {
        return new ProjectFields(append("project"));
    }
}
