/*
 * Defines a fixed set of named property types for audit changes, plus key types that are created
 * on demand. Each instance registers itself by name in a shared static map from its constructor,
 * so the constants and any type built by lookup can all be found again. For a name not yet
 * registered that ends in the key suffix, lookup checks that the rest of the name is a known
 * object type, then creates and registers a new type. Equality and hashing go by the name alone.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.types.ObjectType;

import java.util.HashMap;

/**
 * Available property types to be used in an {@link AuditChange}
 *
 */
public class AuditingPropertyType {
    /**
     * Must stay declared before the constants. Static fields initialize in textual order, and each
     * constant's constructor writes into this map, which would otherwise still be null at that
     * point.
     */
    private static HashMap smTypeMap = new HashMap();

    public static final AuditingPropertyType INTEGER =
            new AuditingPropertyType("Integer");
    public static final AuditingPropertyType STRING =
            new AuditingPropertyType("String");
    public static final AuditingPropertyType STRINGARRAY =
            new AuditingPropertyType("StringArray");
    public static final AuditingPropertyType BOOLEAN =
            new AuditingPropertyType("Boolean");
    public static final AuditingPropertyType DATE =
            new AuditingPropertyType("Date");
    public static final AuditingPropertyType LONG =
            new AuditingPropertyType("Long");
    public static final AuditingPropertyType DOUBLE =
            new AuditingPropertyType("Double");
    public static final AuditingPropertyType GUID_KEY =
            new AuditingPropertyType("GuidKey");
    public static final AuditingPropertyType USERNAME =
            new AuditingPropertyType("SfUser");
    public static final AuditingPropertyType USER_KEY =
            new AuditingPropertyType("UserKey");
    public static final AuditingPropertyType USER_KEY_ARRAY =
            new AuditingPropertyType("UserKeyArray");
    public static final AuditingPropertyType PLANNING_FOLDER_KEY =
            new AuditingPropertyType("PlanningFolderKey");
    public static final AuditingPropertyType RELEASE_KEY =
            new AuditingPropertyType("ReleaseKey");
    public static final AuditingPropertyType LOCALE =
            new AuditingPropertyType("Locale");
    public static final AuditingPropertyType TIMEZONE =
            new AuditingPropertyType("TimeZone");
    public static final AuditingPropertyType RELATIONSHIP_KEY =
            new AuditingPropertyType("RelationshipKey");
    public static final AuditingPropertyType RANK =
            new AuditingPropertyType("Rank");
    public static final AuditingPropertyType CUSTOM_EVENT_HANDLER_KEY =
            new AuditingPropertyType("CustomEventHandlerKey");
    public static final AuditingPropertyType CUSTOM_EVENT_HANDLER_DESCRIPTION =
            new AuditingPropertyType("CustomEventHandlerDescription");
    public static final AuditingPropertyType TEAM_KEY =
            new AuditingPropertyType("TeamKey");

    /**
     * Stripped by lookup to get an object type name; for example, "ProjectKey" minus its last 3
     * characters gives "Project".
     */
    public static final String KEY_SUFFIX = "Key";
    
    //Used for multivalued String properties. Should not be a character allowed in most strings.
    public static final char STRINGARRAY_DELIMITER = '\n';

    private final String mTypeName;

    private AuditingPropertyType(String name) {
        mTypeName = name;
        smTypeMap.put(name, this);
    }

    /**
     * Synchronized so the check-then-create sequence runs for one caller at a time, which stops
     * two threads from each building an instance for the same new key name. A null name misses the
     * map and then fails on endsWith with a NullPointerException.
     */
    public static synchronized AuditingPropertyType lookup(final String name) {
        if (smTypeMap.containsKey(name)) {
            return (AuditingPropertyType)smTypeMap.get(name);
        }
        // If it is an unknown name but ends with "Key", assume that it is a key to an object
        if (name.endsWith(KEY_SUFFIX)) {
            try {
                // Called only for its exception; the object type it returns is discarded.
                ObjectType.findObjectType(name.substring(0,
                        name.length() - KEY_SUFFIX.length()));
            }
            catch (NoSuchObjectTypeException e) {
                throw new NoSuchAuditingPropertyTypeException(name);
            }
            // The constructor puts this instance in the map, so later lookups of the same name
            // take the first branch and get this same object back.
            return new AuditingPropertyType(name);       // this Type instance will also be added to the map
        }
        throw new NoSuchAuditingPropertyTypeException(name);
    }

    /**
     * Returns the constructor's name, so lookup(type.toString()) gives back a registered type;
     * USERNAME, for example, prints as SfUser.
     */
    public String toString() {
        return mTypeName;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuditingPropertyType)) return false;

        AuditingPropertyType auditingPropertyType = (AuditingPropertyType) o;

        if (mTypeName != null ? !mTypeName.equals(auditingPropertyType.mTypeName) : auditingPropertyType.mTypeName != null) return false;

        return true;
    }

    public int hashCode() {
        return (mTypeName != null ? mTypeName.hashCode() : 0);
    }
}
