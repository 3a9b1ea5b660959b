/*
 * Describes the UnitTest item type of the SfMain application through one shared instance. It has
 * two permission categories, view and edit, each with one operation, and both operations are
 * registered in a map read by findOperationByName. The static fields must run in textual order.
 * smType comes first so the operations capture it, then the two category constants, then the map
 * filled from them. The field set is loaded by class name on each call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class UnitTestType extends ItemType implements Serializable {
    /**
     * Must stay above the category constants; their Operation initialisers read it, and a later
     * position would give them null.
     */
    private static ObjectType smType = new UnitTestType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Item", "View an item.");

        /**
         * Builds a new one-element array on each call, so changes by a caller do not reach later
         * calls.
         */
        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW};
        }

    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();


    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Edit keeps the same pattern as view: one category instance, one operation, and a lookup
         * key of edit.edit.
         */
        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Item", "Edit an item.");

        public final Operation[] getOperationArray() {
            return new Operation[]{EDIT};
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();


    /**
     * Private, so smType is the only instance with these names; subclasses use the protected
     * constructor.
     */
    private UnitTestType() {
        super("SfMain", "UnitTest");
    }

    protected UnitTestType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "item";
    }

    public Class getKeyClass() {
        return UnitTestKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Executes after both category constants are created, because static initialisers run in
        // order; moved above them, it would store nulls.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        // Example: edit.edit yields CATEGORY_EDIT.EDIT, while view.edit, an empty string or null
        // finds no entry and raises NoSuchOperationException for this type.
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            // Returns a new UnitTestFields on each call through its accessible no-argument
            // constructor, or null when the class is not found. Instantiation and access errors
            // become SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.UnitTestFields").newInstance();
        }
        catch (InstantiationException e) {
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new com.jalvinex.sf.common.SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }

}
