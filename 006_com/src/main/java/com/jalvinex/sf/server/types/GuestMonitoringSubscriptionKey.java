package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * Key for an object of type 'GuestMonitoringSubscription'.
 */
public class GuestMonitoringSubscriptionKey extends ObjectKey {

    /**
     * Constructs a 'GuestMonitoringSubscriptionKey' with the given guid string.
     * @param id a string which contains the guid of an object of type 'GuestMonitoringSubscription'
     */
    public GuestMonitoringSubscriptionKey(String id) {
        super(id);
    }

    /**
     * Constructs a 'GuestMonitoringSubscriptionKey' from another key
     *
     * @param key another key
     */
    public GuestMonitoringSubscriptionKey(SfKey key) {
        // Copies only the guid; the type of the source key is not checked.
        this(key.getGuid());
    }

    /**
     * Generates a new key for an object of type 'GuestMonitoringSubscription'
     *
     * @return the generated key
     */
    static public GuestMonitoringSubscriptionKey generateId() {
            // Ids come from GuidGenerator, given the "emns" prefix, not from IdGenerator.
            return new GuestMonitoringSubscriptionKey(GuidGenerator.newGuid(GuestMonitoringSubscriptionType.getType().getPrefix()));
    }

    static public TypeHandler typeHandler() {
            // The literal is the "emns" prefix of GuestMonitoringSubscriptionType plus "0000"; the
            // two must change together.
            return new GuestMonitoringSubscriptionKey ("emns0000");
    }

    public ObjectType getObjectType() {
            return GuestMonitoringSubscriptionType.getType();
    }

    public Object convertFromString(String value) {
        return new GuestMonitoringSubscriptionKey(value);
    }

}
