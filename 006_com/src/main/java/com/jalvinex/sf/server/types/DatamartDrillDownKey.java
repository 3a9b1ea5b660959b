/*
 * Keys DatamartDrillDown objects by a guid string. generateId asks IdGenerator for a new id of
 * DatamartDrillDownType, and every key reports that type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DatamartDrillDownKey extends ObjectKey {
    public DatamartDrillDownKey(String guid) {
        super(guid);
    }

    public DatamartDrillDownKey(SfKey sfKey) {
        this(sfKey.getGuid());
    }

    public static DatamartDrillDownKey generateId() {
        return new DatamartDrillDownKey(IdGenerator.generateId(DatamartDrillDownType.getType()));
    }

    // placeholder key acting as the type handler for this key type
    public static TypeHandler typeHandler() {
        // The fixed id starts with "dmdd", matching DatamartDrillDownType.getPrefix.
        return new DatamartDrillDownKey("dmdd0000");
    }

    public ObjectType getObjectType() {
        return DatamartDrillDownType.getType();
    }

    public Object convertFromString(String s) {
        // Accepts the string as it is, with no check that it carries the prefix.
        return new DatamartDrillDownKey(s);
    }
}
