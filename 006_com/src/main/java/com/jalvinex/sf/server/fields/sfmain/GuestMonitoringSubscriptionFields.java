/*
 * Path builder for SfMain.GuestMonitoringSubscription, which identifies its subscriber by an email
 * string rather than a user or group reference. createdBy is the only accessor that returns a
 * nested UserFields; the others return append's result directly. Unlike the group variant, it
 * exposes dateCreated but has no lastModifiedBy, version, dateLastModified or deleted accessor.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class GuestMonitoringSubscriptionFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public GuestMonitoringSubscriptionFields(final String alias)
    {
        super(alias);
    }

    public GuestMonitoringSubscriptionFields()
    {
        super("SfMain.GuestMonitoringSubscription");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public String email()
    {
        return append("email");
    }

    public String eventOperation()
    {
        return append("eventOperation");
    }

    public String objectKey()
    {
        return append("objectKey");
    }

    public String eventTargetType()
    {
        return append("eventTargetType");
    }

    public String subscriptionType()
    {
        return append("subscriptionType");
    }

    public String status()
    {
        return append("status");
    }

    public UserFields createdBy()
    {
        return new UserFields(append("createdBy"));
    }

    public String dateCreated()
    {
        return append("dateCreated");
    }
}
