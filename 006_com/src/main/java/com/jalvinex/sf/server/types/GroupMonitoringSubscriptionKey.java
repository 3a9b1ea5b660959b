package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * Key for an object of type 'GroupMonitoringSubscription'.
 */
public class GroupMonitoringSubscriptionKey extends ObjectKey {

    /**
     * Constructs a 'GroupMonitoringSubscriptionKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'GroupMonitoringSubscription'
     */
    public GroupMonitoringSubscriptionKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'GroupMonitoringSubscriptionKey' from another key
     *
     * @param key another key
     */
    public GroupMonitoringSubscriptionKey(SfKey key) {
        // Only the guid is copied; a key of another type is accepted unchecked.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'GroupMonitoringSubscription'
     *
     * @return the generated key
     */
    static public GroupMonitoringSubscriptionKey generateId() {
            // Ids come from GuidGenerator, given the "gmns" prefix, not from IdGenerator.
            return new GroupMonitoringSubscriptionKey(GuidGenerator.newGuid(GroupMonitoringSubscriptionType.getType().getPrefix()));
    }

    static public TypeHandler typeHandler() {
            // The literal is the "gmns" prefix plus "0000". It must change together with
            // GroupMonitoringSubscriptionType.getPrefix.
            return new GroupMonitoringSubscriptionKey ("gmns0000");
    }

    public ObjectType getObjectType() {
            return GroupMonitoringSubscriptionType.getType();
    }

    public Object convertFromString(String value) {
        return new GroupMonitoringSubscriptionKey(value);
    }

}
