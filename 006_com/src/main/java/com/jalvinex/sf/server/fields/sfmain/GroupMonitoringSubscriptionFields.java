/*
 * Names the properties of SfMain.GroupMonitoringSubscription as path strings produced by the
 * inherited append. Only group, createdBy and lastModifiedBy return nested fields objects, each
 * built from the appended path. The event operation, object key, target type, subscription type
 * and status accessors return strings directly. The alias constructor lets these paths sit under
 * another entity's path.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

public class GroupMonitoringSubscriptionFields extends AbstractFields
{
    //~ Constructors ---------------------------------------------------------

    public GroupMonitoringSubscriptionFields(final String alias)
    {
        super(alias);
    }

    public GroupMonitoringSubscriptionFields()
    {
        super("SfMain.GroupMonitoringSubscription");
    }

    //~ Methods --------------------------------------------------------------

    public String id()
    {
        return append("id");
    }

    /**
     * A new GroupFields is created on each call, so repeated calls do not share an instance.
     */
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
