/*
 * Defines the DatamartAppFolder object type of the Datamart application as a FolderType singleton
 * whose contained type is DatamartReportType. Its single permission, VIEW, lives in the nested
 * ViewCategory. A static block registers that operation under the name "view.view" so that
 * findOperationByName can resolve it. The static fields initialize in textual order: smType, then
 * CATEGORY_VIEW, then the map and its entry. Field definitions are loaded by reflection and may be
 * absent.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DatamartAppFolderType extends FolderType implements Serializable {

    public final static class ViewCategory extends OperationCategory {

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return DatamartAppFolderType.getType();
        }

        /**
         * This is an instance field, so each ViewCategory that is constructed gets its own
         * Operation; the map registers the one belonging to CATEGORY_VIEW.
         */
        public final Operation VIEW = new Operation(
                DatamartAppFolderType.getType(),
                "view",
                "view",
                "View Report",
                "View the in-project report.");

        /**
         * Returns a new array on each call, so changing it does not affect the category.
         */
        public final Operation[] getOperationArray() {
            return new Operation[]{
                    VIEW
            };
        }
    }

    // must be initialized before CATEGORY_VIEW, whose operation refers to it
    private static ObjectType smType = new DatamartAppFolderType();

    public final static ViewCategory CATEGORY_VIEW = new ViewCategory();

    private DatamartAppFolderType() {
        super("Datamart", "DatamartAppFolder");
    }

    protected DatamartAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "DatamartApp";
    }

    public Class getKeyClass() {
        return DatamartAppFolderKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Runs after CATEGORY_VIEW is assigned because static initializers execute top to bottom;
        // placed earlier, CATEGORY_VIEW would still be null here.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    }

    public com.jalvinex.sf.common.access.rbac.Operation findOperationByName(java.lang.String name)
            throws NoSuchOperationException {
        // Only "view.view" resolves; any other name, including plain "view", throws
        // NoSuchOperationException.
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }

    public ObjectType getContainedType() {
        return DatamartReportType.getType();
    }

    /**
     * @see com.jalvinex.sf.server.types.ObjectType#getFields()
     */
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            fields =
                    (AbstractFields) Class.forName(
                            "com.jalvinex.sf.server.fields.datamart.DatamartAppFolderFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            // no fields for this object type
        }
        return fields;
    }
}
