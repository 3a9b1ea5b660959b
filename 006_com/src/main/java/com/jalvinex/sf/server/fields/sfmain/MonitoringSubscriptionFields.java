/*
 * Names the properties of SfMain.MonitoringSubscription, which is tied to a user and shares the
 * group and guest builders' event operation, object key, target type, subscription type and status
 * accessors. user, createdBy and lastModifiedBy each feed the appended path into a new UserFields.
 * All other accessors return append's result as a string.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class MonitoringSubscriptionFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public MonitoringSubscriptionFields(final String alias)
    {
        super(alias);
    }

    public MonitoringSubscriptionFields()
    {
        super("SfMain.MonitoringSubscription");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    public UserFields user()
    {
        // user is distinct from createdBy: both yield UserFields, but from different property
        // names.
        return new UserFields(append("user"));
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
