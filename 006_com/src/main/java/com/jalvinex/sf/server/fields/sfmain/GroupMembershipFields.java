/*
 * Path builder for SfMain.GroupMembership, a link between a user and a group. member and group
 * each wrap the appended path in a new UserFields or GroupFields, so either side can be followed
 * further.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class GroupMembershipFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public GroupMembershipFields(final String alias)
    {
        super(alias);
    }

    public GroupMembershipFields()
    {
        super("SfMain.GroupMembership");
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

    public GroupFields group()
    {
        return new GroupFields(append("group"));
    }
}
