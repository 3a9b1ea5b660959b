/*
 * Describes the folder type of the page application: one shared instance, three permission
 * categories (view, create, delete) that each hold one Operation, a static map from
 * "category.operation" strings to those Operations, and a lookup by name of the fields class.
 * Java's textual-order static initialization matters here. smType is assigned before the
 * categories create their Operations, and the categories exist before the static block fills the
 * map. Folders of this type contain pages, as getContainedType reports.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

public class PageAppFolderType extends FolderType implements Serializable {
    /**
     * Must come before the category fields; their Operations capture this reference when they are
     * constructed.
     */
    private static ObjectType smType = new PageAppFolderType();
    
    /**
     * The name "view" becomes the first part of the map key "view.view".
     */
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view",
                "View Page Application", "View the page application.");

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW, };
        }
    }
    
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    
    /**
     * Category "create" combined with operation "createPage" gives the key "create.createPage".
     */
    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE_PAGE = new Operation(smType, "create",
                "createPage", "Create Page", "Create a Page.");

        public final Operation[] getOperationArray() {
            return new Operation[] { CREATE_PAGE, };
        }
    }


    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();
    
    /**
     * This category's operation name is "deletePage", so its key is "delete.deletePage";
     * "delete.delete" would not be found.
     */
    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE_PAGE = new Operation(smType, "delete",
                "deletePage", "Delete Page", "Delete a Page.");

        public final Operation[] getOperationArray() {
            return new Operation[] { DELETE_PAGE, };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();
    
    /**
     * Invoked only by the static smType initializer.
     */
    private PageAppFolderType() {
        super("Page", "PageAppFolder");
    }

    /**
     * Subclasses may use other names, yet getType and the exception in findOperationByName still
     * name the shared PageAppFolderType.
     */
    protected PageAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Also the start of the fixed id "PageApp0000" in PageAppFolderKey.typeHandler.
     */
    public String getPrefix() {
        return "PageApp";
    }

    public Class getKeyClass() {
        return PageAppFolderKey.class;
    }

    /**
     * Raw static map, written only during class initialization and read only by
     * findOperationByName.
     */
    private static java.util.HashMap mOperationMap;
    static {
        mOperationMap = new java.util.HashMap();
        mOperationMap.put("view.view",
                CATEGORY_VIEW.VIEW);
        mOperationMap.put("create.createPage",
                CATEGORY_CREATE.CREATE_PAGE);
        mOperationMap.put("delete.deletePage",
                CATEGORY_DELETE.DELETE_PAGE);
    }

    /**
     * The lookup is exact and case-sensitive; an unknown or null name raises
     * NoSuchOperationException instead of returning null.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Folders of this type hold pages.
     */
    public ObjectType getContainedType() {
        return PageType.getType();
    }

    /**
     * Resolves the fields class by name and creates a new instance on each call. A missing class
     * gives null, and instantiation or access errors become SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.page.PageAppFolderFields");
            return (AbstractFields)clazz.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
