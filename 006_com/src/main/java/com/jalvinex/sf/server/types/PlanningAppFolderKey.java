/*
 * Key for the planning application folder, wrapping an id string and linking it to
 * PlanningAppFolderType.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class PlanningAppFolderKey extends FolderKey {
    public PlanningAppFolderKey(String guid) {
        super(guid);
    }

    public PlanningAppFolderKey(SfKey key) {
        this(key.getGuid());
    }

    public static PlanningAppFolderKey generateId() {
        // Ids are produced by IdGenerator from the type object itself rather than from a prefix
        // string.
        return new PlanningAppFolderKey(
                IdGenerator.generateId(PlanningAppFolderType.getType()));
    }

    public static TypeHandler typeHandler() {
        // Fixed key value made of the type's "PlanningApp" prefix followed by four zeros.
        return new PlanningAppFolderKey("PlanningApp0000");
    }

    @Override
    public ObjectType getObjectType() {
        return PlanningAppFolderType.getType();
    }

    @Override
    public Object convertFromString(String value) {
        return new PlanningAppFolderKey(value);
    }
}
