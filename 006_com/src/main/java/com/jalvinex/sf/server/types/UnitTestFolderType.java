/*
 * Describes the UnitTestFolder folder type of the SfMain application through one shared instance.
 * It has a single view permission category whose one operation is the only entry in the lookup
 * map. It reports UnitTestType as the contained type and loads its field set by class name. Static
 * fields initialise in order: smType first, then the category, then the map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class UnitTestFolderType extends FolderType implements Serializable {
    /**
     * Declared before CATEGORY_VIEW because the category's VIEW operation reads it while being
     * built; in the other order VIEW would hold a null type.
     */
    private static ObjectType smType = new UnitTestFolderType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Folder", "View a folder.");

        /**
         * A new one-element array is built on each call, so callers may change it freely.
         */
        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW};
        }

    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();


    /**
     * Private, so smType is the only instance built with these names.
     */
    private UnitTestFolderType() {
        super("SfMain", "UnitTestFolder");
    }

    protected UnitTestFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "utfo";
    }

    public Class getKeyClass() {
        return UnitTestFolderKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Runs after CATEGORY_VIEW exists, since static initialisers run top to bottom. The key
        // view.view pairs the category name with the operation name.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        // Example: view.view returns CATEGORY_VIEW.VIEW, while edit.edit or null finds nothing and
        // raises NoSuchOperationException naming this type.
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Reports UnitTestType's shared instance as the type held in this folder type.
     */
    public ObjectType getContainedType() {
        return UnitTestType.getType();
    }

    public AbstractFields getFields() {
        try {
            // Returns a new UnitTestFolderFields on each call, or null when the class is missing.
            // Instantiation and access failures are wrapped as SfSystemException.
            return (AbstractFields)Class.forName("com.jalvinex.sf.server.fields.sfmain.UnitTestFolderFields").newInstance();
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
