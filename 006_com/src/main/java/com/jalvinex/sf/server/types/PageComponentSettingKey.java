/*
 * Key for page component settings. It extends ObjectKey directly and builds new ids with
 * GuidGenerator instead of IdGenerator.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class PageComponentSettingKey extends ObjectKey {


    public PageComponentSettingKey(String id) {
        super(id);
    }


    /**
     * Copies only the guid of the given key; getObjectType always reports
     * PageComponentSettingType.
     */
    public PageComponentSettingKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Reads the prefix "pgcs" from the type singleton and asks GuidGenerator for a guid that
     * carries it.
     */
    public static PageComponentSettingKey generateId() {
        return new PageComponentSettingKey(GuidGenerator
                .newGuid(PageComponentSettingType.getType().getPrefix()));
    }

    /**
     * The fixed id starts with the same "pgcs" prefix that the type reports.
     */
    public static TypeHandler typeHandler() {
        return new PageComponentSettingKey("pgcs0000");
    }

    public ObjectType getObjectType() {
        return PageComponentSettingType.getType();
    }

    public Object convertFromString(String s) {
        return new PageComponentSettingKey(s);
    }
}
