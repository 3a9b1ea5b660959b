/*
 * Identifies a monitoring-subscription exception by a string id and ties it to the shared
 * MonitoringSubscriptionExceptionType instance. Unlike keys built with IdGenerator, new ids here
 * come from GuidGenerator.newGuid, which is given the type's prefix.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class MonitoringSubscriptionExceptionKey extends ObjectKey {

    public MonitoringSubscriptionExceptionKey(String id) {
        super(id);
    }

    public MonitoringSubscriptionExceptionKey(SfKey key) {
        // Copies the guid of the given key, so a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static MonitoringSubscriptionExceptionKey generateId() {
        // The prefix passed in is mnse, read from MonitoringSubscriptionExceptionType.getPrefix,
        // so a change to getPrefix changes what new ids are built from.
        return new MonitoringSubscriptionExceptionKey(GuidGenerator
                                                        .newGuid(MonitoringSubscriptionExceptionType
                                                                   .getType()
                                                                   .getPrefix()));
    }


    public static TypeHandler typeHandler() {
        // The returned key turns strings into new MonitoringSubscriptionExceptionKey objects
        // through convertFromString.
        return new MonitoringSubscriptionExceptionKey("mnse0000");
    }


    public ObjectType getObjectType() {
        return MonitoringSubscriptionExceptionType.getType();
    }


    public Object convertFromString(String value) {
        return new MonitoringSubscriptionExceptionKey(value);
    }

}
