package com.jalvinex.sf.server.types;

/**
 * Object type for categorization application folders.
 */
public class CategorizationAppFolderType extends FolderType implements java.io.Serializable {
    /**
     * Singleton instance of the type handler.
     */
    private static ObjectType smType = new CategorizationAppFolderType();

    /**
     * Construct an object that represents this type.
     */
    private CategorizationAppFolderType() {
        // The application name must equal CategorizationApplication.getName(). getType() returns
        // the single instance built here when the class is loaded.
        super("Categorization", "CategorizationAppFolder");
    }

    /**
     * Protected constructor, for subclasses to override.
     *
     * @param applicationName
     *            the application name.
     * @param objectTypeName
     *            the object type name.
     */
    protected CategorizationAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * Return the singleton instance.
     *
     * @return The singleton instance.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * Returns the prefix used for keys.
     *
     * @return key prefix.
     */
    public String getPrefix() {
        return "catApp";
    }

    /**
     * Get the class associated with the key of the object instance.
     *
     * @see com.jalvinex.sf.server.types.ObjectType#getKeyClass()
     *  (overridden)
     */
    public java.lang.Class getKeyClass() {
        return CategorizationAppFolderKey.class;
    }

    /**
     * Hash map to go from operation category name+operation name to an
     * Operation object.
     */
    private static java.util.HashMap mOperationMap = new java.util.HashMap();

    /**
     * Map an operation name to an operation object.
     *
     * @param operationName
     *            string encoding category name and operation name.
     * @return The operation object.
     * @throws com.jalvinex.sf.server.services.application.NoSuchOperationException
     *             if we could not find the operation.
     */
    public com.jalvinex.sf.common.access.rbac.Operation findOperationByName(String operationName)
            throws com.jalvinex.sf.server.services.application.NoSuchOperationException {
        // Nothing in this class adds to the map, so every name ends in NoSuchOperationException. A
        // null name does too, since HashMap.get returns null for an absent null key.
        com.jalvinex.sf.common.access.rbac.Operation operation = (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new com.jalvinex.sf.server.services.application.NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * The type of object contained in this one.
     *
     * @return Type of object contained in this one.
     */
    public ObjectType getContainedType() {
        // Folders of this type hold categories, and CategoryType in turn holds category links.
        return CategoryType.getType();
    }

    /**
     * Get the field definitions associated with this object type handler.
     *
     * @return the fields.  If this is null, there are no field definitions
     *  associated with this object type handler.
     */
    public com.jalvinex.sf.server.fields.AbstractFields getFields() {
        try {
            // The fields class is looked up by name on every call, and each call returns a new
            // instance. A missing class means the type has no fields and gives null. A class that
            // exists but cannot be instantiated becomes an SfSystemException.
            return (com.jalvinex.sf.server.fields.AbstractFields) java.lang.Class.forName("com.jalvinex.sf.server.fields.categorization.CategorizationAppFolderFields").newInstance();
        } catch (java.lang.InstantiationException inste) {
            throw new com.jalvinex.sf.common.SfSystemException(inste);
        } catch (java.lang.IllegalAccessException ille) {
            throw new com.jalvinex.sf.common.SfSystemException(ille);
        } catch (java.lang.ClassNotFoundException cnfe) {
            return null;
        }
    }
 
}
