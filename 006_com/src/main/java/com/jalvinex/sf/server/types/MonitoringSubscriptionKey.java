/*
 * Identifies a monitoring subscription by a string id and ties it to the shared
 * MonitoringSubscriptionType instance. New ids come from GuidGenerator.newGuid, given the type's
 * prefix, rather than from IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class MonitoringSubscriptionKey extends ObjectKey {

    public MonitoringSubscriptionKey(String id) {
        super(id);
    }

    public MonitoringSubscriptionKey(SfKey key) {
        // Takes the other key's guid as the id, so a null key throws NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static MonitoringSubscriptionKey generateId() {
        // The prefix handed to the generator is mnsb, read from
        // MonitoringSubscriptionType.getPrefix.
        return new MonitoringSubscriptionKey(GuidGenerator
                                                   .newGuid(MonitoringSubscriptionType.getType()
                                                                                      .getPrefix()));
    }


    public static TypeHandler typeHandler() {
        return new MonitoringSubscriptionKey("mnsb0000");
    }


    public ObjectType getObjectType() {
        return MonitoringSubscriptionType.getType();
    }


    public Object convertFromString(String value) {
        return new MonitoringSubscriptionKey(value);
    }

}
