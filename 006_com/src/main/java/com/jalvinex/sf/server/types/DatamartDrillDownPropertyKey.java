/*
 * Keys DatamartDrillDownProperty objects by a guid string. Unlike the keys built through
 * IdGenerator, generateId asks GuidGenerator for a new guid, passing the type's prefix "dmdy".
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

public class DatamartDrillDownPropertyKey extends ObjectKey {
    public DatamartDrillDownPropertyKey(String guid) {
        super(guid);
    }

    public DatamartDrillDownPropertyKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartDrillDownPropertyKey generateId() {
        return new DatamartDrillDownPropertyKey(GuidGenerator.newGuid(
                DatamartDrillDownPropertyType.getType().getPrefix()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // Uses the same "dmdy" prefix that generateId passes to GuidGenerator.
        return new DatamartDrillDownPropertyKey("dmdy0000");
    }

    public ObjectType getObjectType() {
        return DatamartDrillDownPropertyType.getType();
    }

    public Object convertFromString(String s) {
        // Wraps the string as the guid without validation.
        return new DatamartDrillDownPropertyKey(s);
    }
}
