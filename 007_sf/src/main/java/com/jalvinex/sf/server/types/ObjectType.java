package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFieldsIF;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Base class for typed object class-objects.  Allows us to dynamically load
 * objects and fields that are unknown at compile time.
 * <p>
 * It also serves as a factory for ObjectType objects.
 */
public abstract class ObjectType
    implements Serializable {

    private String mApplicationName;
    private String mObjectTypeName;
    public static final String TYPE_DELIMITER = ".";
    /**
     * Shared type for the "sfmain" application, returned by getType(); its prefix and key class
     * are null.
     */
    private static ObjectType smObject = new SimpleObjectType("sfmain", "Object");

    //~ Constructors ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Create a new object type unique identifier for an application.
     * The application name is part of the string form of this class.
     *
     * @param applicationName Name of the application that is requesting a new ObjectType.
     * @param typeString      String identifying a unique object type for the application.
     */
    protected ObjectType(final String applicationName, final String typeString) {
        // No checks here; hashCode needs a non-null type name, while equals tolerates nulls.
        mApplicationName = applicationName;
        mObjectTypeName = typeString;
    }

    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Method to create a unique identifier for a type of objects to be stored in the database
     *
     * @param applicationName Tells which application it belongs
     * @param typeString      Tells the type of object
     * @return Instance of the object type
     */
    public static ObjectType createObjectType(final String applicationName,
                                              final String typeString) {
        // Always a new SimpleObjectType, whose prefix and key class are null, so testKey cannot
        // build keys for it.
        return new SimpleObjectType(applicationName, typeString);
    }

    /**
     * Get the unique string identifier including the application and object type names.  Format is
     * <Application Name>.<Object Type Name>
     *
     * @return Identifying string
     */
    public String getTypeString() {
        // For example "sfmain" and "Folder" give "sfmain.Folder", a form findObjectType accepts.
        return mApplicationName + TYPE_DELIMITER + mObjectTypeName;
    }

    /**
     * Gets the application name part of the unique string identifier for this object type.
     *
     * @return Application name fragment or String
     */
    public String getApplicationName() {
        return mApplicationName;
    }

    /**
     * Gets the object type name part of the unique string identifier for this object type.
     *
     * @return Object type name fragment of String
     */
    public String getObjectTypeName() {
        return mObjectTypeName;
    }

    /**
     * String representation of this ObjectType.
     *
     * @return mApplicationName followed by the separator string and mObjectTypeName appended.
     */
    public String toString() {
        return mApplicationName + TYPE_DELIMITER + mObjectTypeName;
    }

    /**
     * Compares the specified object with this ObjectType for equality.  Returns
     * <tt>true</tt> if the given object is also an ObjectType with the same
     * application name and object type name.
     *
     * @param obj Object to be tested for equality to this ObjectType.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ObjectType)) {
            return false;
        }

        ObjectType other = (ObjectType) obj;
        // Compares names only, not the concrete class, so a SimpleObjectType equals any subclass
        // instance with the same two names.
        return (nullSafeEquals(mApplicationName, other.getApplicationName()) &&
            nullSafeEquals(mObjectTypeName, other.getObjectTypeName()));
    }

    /**
     * Helper method used to do a null safe equality test on two objects.
     *
     * @param first  First object to be tested.
     * @param second Second object to be tested.
     * @return True if both objects are null, or if neither is null and the objects are mutually "equals()".
     */
    private boolean nullSafeEquals(final Object first, final Object second) {
        if (first == null) {
            return (second == null);
        }
        if (second == null) {
            return false;
        }
        return first.equals(second);
    }

    /**
     * Returns a hash code for this ObjectType based upon the object type name (e.g. Artifact,
     * Folder, etc.).
     */
    @Override
    public int hashCode() {
        // Uses the type name alone. This stays consistent with equals, since equal types share it;
        // same-named types of different applications share a hash but stay unequal.
        return mObjectTypeName.hashCode();
    }

    /**
     * Get the simple implementation of an object type.  It perhaps should not be based upon the
     * blade name (e.g. sfmain) but upon something else.  For now, it doesn't matter.
     *
     * @return An instance of a Simple Object Type
     */
    public static ObjectType getType() {
        return smObject;
    }

    /**
     * Gets the prefix part of the ID for objects of ObjectType. Method is defined here to force subclasses
     * to define it.
     *
     * @return Prefix of the object IDs of this type.
     */
    public abstract String getPrefix();

    /**
     * Gets the class of the keys for objects of this type.
     *
     * @return Class object of the key type.
     */
    public abstract Class getKeyClass();

    public boolean isKeyUserFriendly() {
        return true;
    }

    public boolean isEJB3Object() {
        return false;
    }

    public boolean isEJB3MercuryObject() {
        return false;
    }

    private static class SimpleObjectType
        extends ObjectType {
        public SimpleObjectType(final String applicationName, String applicationType) {
            super(applicationName, applicationType);
        }

        public String getPrefix() {
            return null;
        }

        public Class getKeyClass() {
            return null;
        }
    }


    /**
     * Looks up an operation by name.  Inheriting subclasses should implement this method and
     * through it access their operations enumeration to obtain and return the request operation
     * enum.
     *
     * @param operationName Name of the operation requested.
     * @return Operation requested.
     * @throws com.jalvinex.sf.server.services.application.NoSuchOperationException
     *          Indicates the operation requested does not exist.
     */
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {

        // Default for types without operations: every name fails, and the exception reports the
        // shared sfmain Object type rather than this one.
        throw new NoSuchOperationException(operationName, getType());
    }

    /**
     * Keyed by the type name alone, without the application part.
     */
    private static Map smObjectTypeMap = new HashMap();

    /**
     * Get the instance of an ObjectType object located by examining the object type string and
     * loading the java Type class for that object type from this package.  This can only be used for
     * concrete object types, such as IntegeratedApplication, Document, Folder, etc.  It does not work for
     * a dynamically defined object type (one that is not implemented in java but that the client wants to
     * use to reference an object used in his own environment, such as a URL, Product, etc.).
     *
     * @param objectTypeString The object type requested (the type name, optionally preceded by the
     *                         application name, such as sfmain.Folder)
     * @return Instance of the ObjectType object of the type specified.
     * @throws com.jalvinex.sf.server.services.application.NoSuchObjectTypeException
     *          Indicates the specified object type does not exist.
     */
    public static ObjectType findObjectType(final String objectTypeString)
        throws NoSuchObjectTypeException {
        String objectTypeName = objectTypeString;
        // StringTokenizer skips empty tokens, so "sfmain.Folder" and "Folder" both resolve to
        // "Folder", while "a.b.Folder" fails. The application part is never checked.
        StringTokenizer tokens = new StringTokenizer(objectTypeString, ObjectType.TYPE_DELIMITER);

        int tokenCount = tokens.countTokens();
        if (tokenCount != 1 && tokenCount != 2) {
            throw new NoSuchObjectTypeException(objectTypeString);
        }

        if (tokenCount == 2) {
            tokens.nextToken();
            objectTypeName = tokens.nextToken();
        }

        /*
         * First try the object type cache to get a previously-located instance of this object type.
         */
        ObjectType objectType = (ObjectType) smObjectTypeMap.get(objectTypeName);
        if (objectType != null) {
            return objectType;
        }

        /*
         * Now load the type class by name and obtain its instance through its getType method.
         */
        String typeClassName = ObjectType.class.getPackage().getName() + "." + objectTypeName + "Type";
        // "Folder" maps to the class com.jalvinex.sf.server.types.FolderType, which needs a
        // public static no-argument getType(). Any lookup or invocation failure becomes
        // NoSuchObjectTypeException, and the cause is dropped.
        try {
            Class typeClass = Class.forName(typeClassName);
            Method getTypeMethod = typeClass.getMethod("getType", (Class[]) null);
            return (ObjectType) getTypeMethod.invoke(null, (Object[]) null);
        }
        catch (Exception e) {
            throw new NoSuchObjectTypeException(objectTypeString);
        }
    }

    /**
     * Seeded from the clock, so test keys differ between runs.
     */
    private static Random smRandom = new Random(new Date().getTime());

    /**
     * Get a unique, random object key for this type for use in unit tests.
     *
     * @return An object key that is highly likely to be unique.
     */
    public ObjectKey testKey() {
        // The float lies in [10000, 99999], so its string always starts with five integer digits:
        // 0.5 gives 54999.5, hence the suffix "54999". Only 90000 suffixes exist.
        String suffix = "" + (10000 + smRandom.nextFloat() * 89999);
        String keyId = getPrefix() + suffix.substring(0, 5);
        Class keyClass = getKeyClass();

        try {
            // The key class needs a public String constructor. A null key class, as
            // SimpleObjectType returns, throws NullPointerException here.
            Constructor constructor = keyClass.getConstructor(new Class[]{String.class});
            return (ObjectKey) constructor.newInstance(new Object[]{keyId});
        }
        catch (NoSuchMethodException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (InvocationTargetException e) {
            throw new SfSystemException(e);
        }
    }

    public static ObjectType fromMercury(final String applicationName, final String objectTypeName) {
        return ObjectType.createObjectType(applicationName, objectTypeName);
    }

    public AbstractFieldsIF getFields() {
        return null;
    }

}
