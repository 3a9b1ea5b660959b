/*
 * Key for SysTools objects that stores a guid through ObjectKey and is tied to the shared
 * SysToolsType.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class SysToolsKey extends ObjectKey {

    public SysToolsKey(String guid) {
        super(guid);
    }

    public SysToolsKey(SfKey key) {
        this(key.getGuid());
    }

    /**
     * Builds the guid from the type's syst prefix through GuidGenerator, unlike the other keys
     * here, which pass the type to IdGenerator.
     */
    public static SysToolsKey generateId() {
        return new SysToolsKey(GuidGenerator.newGuid(SysToolsType.getType().getPrefix()));
    }

    public static TypeHandler typeHandler() {
        return new SysToolsKey("syst0000");
    }

    public ObjectType getObjectType() {
        return SysToolsType.getType();
    }

    public Object convertFromString(String on) {
        return new SysToolsKey(on);
    }

}
