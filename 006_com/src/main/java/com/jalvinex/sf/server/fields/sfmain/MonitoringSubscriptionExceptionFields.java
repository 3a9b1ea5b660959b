/*
 * Path builder for SfMain.MonitoringSubscriptionException, which can reference both a user and a
 * group alongside an event operation and object key. user and group return new UserFields and
 * GroupFields built from the appended path. There are no audit or version accessors.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class MonitoringSubscriptionExceptionFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public MonitoringSubscriptionExceptionFields(final String alias)
    {
        super(alias);
    }

    public MonitoringSubscriptionExceptionFields()
    {
        super("SfMain.MonitoringSubscriptionException");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public UserFields user()
    {
        return new UserFields(append("user"));
    }

    public GroupFields group()
    {
        return new GroupFields(append("group"));
    }

    public String eventOperation()
    {
        return append("eventOperation");
    }

    public String objectKey()
    {
        return append("objectKey");
    }
}
