/*
 * Identifies a monitoring-template link by a string id and ties it to the shared
 * MonitoringTemplateLinkType instance. New ids come from IdGenerator for that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class MonitoringTemplateLinkKey extends ObjectKey {

    public MonitoringTemplateLinkKey(String id) {
        super(id);
    }

    public MonitoringTemplateLinkKey(SfKey key) {
        // Copies the other key's guid as this key's id, and a null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    //Static methods
    public static MonitoringTemplateLinkKey generateId() {
        return new MonitoringTemplateLinkKey(IdGenerator.generateId(MonitoringTemplateLinkType.getType()));
    }


    public static TypeHandler typeHandler() {
        // The returned key converts strings into new MonitoringTemplateLinkKey objects through
        // convertFromString.
        return new MonitoringTemplateLinkKey("mntl0000");
    }


    public ObjectType getObjectType() {
        return MonitoringTemplateLinkType.getType();
    }


    public Object convertFromString(String value) {
        return new MonitoringTemplateLinkKey(value);
    }

}
