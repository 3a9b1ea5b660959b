package com.jalvinex.sf.server.types;

/**
 * Object type for comments.
 */
public class CommentType extends ObjectType implements java.io.Serializable {
    /**
     * Singleton instance of the type handler.
     */
    private static ObjectType smType = new CommentType();

    /**
     * Construct an object that represents this type.
     */
    private CommentType() {
        // Belongs to the "SfMain" application. getType() returns this single instance.
        super("SfMain", "Comment");
    }

    /**
     * Protected constructor, for subclasses to override.
     *
     * @param applicationName
     *            the application name.
     * @param objectTypeName
     *            the object type name.
     */
    protected CommentType(String applicationName, String objectTypeName) {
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
        // Differs from "cmmt", the commit prefix, by one letter.
        return "cmnt";
    }

    /**
     * Get the class associated with the key of the object instance.
     *
     * @see com.jalvinex.sf.server.types.ObjectType#getKeyClass()
     *  (overridden)
     */
    public java.lang.Class getKeyClass() {
        return CommentKey.class;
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
        // No operations are registered, so every name, including null, throws
        // NoSuchOperationException.
        com.jalvinex.sf.common.access.rbac.Operation operation = (com.jalvinex.sf.common.access.rbac.Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new com.jalvinex.sf.server.services.application.NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Get the field definitions associated with this object type handler.
     *
     * @return the fields.  If this is null, there are no field definitions
     *  associated with this object type handler.
     */
    public com.jalvinex.sf.server.fields.AbstractFields getFields() {
        try {
            // The class is looked up by name on every call, and each call returns a new instance.
            // A missing class yields null, meaning no fields; instantiation or access failures
            // become SfSystemException.
            return (com.jalvinex.sf.server.fields.AbstractFields) java.lang.Class.forName("com.jalvinex.sf.server.fields.sfmain.CommentFields").newInstance();
        } catch (java.lang.InstantiationException inste) {
            throw new com.jalvinex.sf.common.SfSystemException(inste);
        } catch (java.lang.IllegalAccessException ille) {
            throw new com.jalvinex.sf.common.SfSystemException(ille);
        } catch (java.lang.ClassNotFoundException cnfe) {
            return null;
        }
    }
 
}
