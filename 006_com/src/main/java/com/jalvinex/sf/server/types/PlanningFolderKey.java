/*
 * Key for planning folders, wrapping an id string and tying it to PlanningFolderType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class PlanningFolderKey extends FolderKey {
    public PlanningFolderKey(String guid) {
        super(guid);
    }

    public PlanningFolderKey(SfKey key) {
        // Copies only the guid string of another key, whatever its type; a null key throws
        // NullPointerException.
        this(key.getGuid());
    }

    public static PlanningFolderKey generateId() {
        return new PlanningFolderKey(
                IdGenerator.generateId(PlanningFolderType.getType()));
    }

    public static TypeHandler typeHandler() {
        // Fixed value made of the "plan" prefix and four zeros.
        return new PlanningFolderKey("plan0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PlanningFolderType.getType();
    }

    @Override
    public Object convertFromString(String value) {
        return new PlanningFolderKey(value);
    }
}
