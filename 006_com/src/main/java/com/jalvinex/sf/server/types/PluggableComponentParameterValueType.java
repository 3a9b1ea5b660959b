/*
 * Single shared descriptor for the values of pluggable component parameters. It gives the "pavl"
 * prefix and the key class used by PluggableComponentParameterValueKey, and creates the matching
 * fields object by class name. Its operation map receives no entries in this class, so
 * findOperationByName throws for any name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Object type of a pluggable component parameter value.
 */
public class PluggableComponentParameterValueType extends ObjectType
        implements Serializable {
    //
    // The singleton instance
    //
    private static ObjectType smType = new PluggableComponentParameterValueType();

    //
    // Constructor
    //
    private PluggableComponentParameterValueType() {
        super("Pluggable", "PluggableComponentParameterValue");
    }

    protected PluggableComponentParameterValueType(String i_applicationName,
                                                   String i_objectTypeName) {
        // Open to subclasses and the package; the shared instance itself comes from the private
        // constructor with application "Pluggable".
        super(i_applicationName, i_objectTypeName);
    }

    /**
     * Return the singleton instance.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * @see ObjectType#getPrefix
     */
    @Override
    public String getPrefix() {
        return "pavl";
    }

    /**
     * @see ObjectType#getKeyClass
     */
    public Class getKeyClass() {
        return PluggableComponentParameterValueKey.class;
    }

    //
    // Operations
    //
    private static HashMap mOperationMap = new HashMap();

    @Override
    public Operation findOperationByName(String i_operationName)
            throws NoSuchOperationException {

        // Any name, including null, maps to nothing here and leads to the exception.
        final Operation operation = (Operation) mOperationMap
                .get(i_operationName);

        if (operation == null) {
            throw new NoSuchOperationException(i_operationName,
                    this.getType());
        }

        return operation;
    }

    @Override
    public AbstractFields getFields() {
        try {
            // The two literals join at compile time into one fully qualified class name; each call
            // returns a fresh instance.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.pluggable." +
                            "PluggableComponentParameterValueFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            // The class is present but cannot be instantiated, for example because it is abstract
            // or has no no-argument constructor. This is reported as a system error instead of
            // null.
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // Fields class is not on the classpath
            return null;
        }
    }
}
