/*
 * Describes the Page object type as a single shared instance and publishes the permission
 * operations that can be checked against pages. Four nested categories each build their Operation
 * objects from the category's name and that shared type. A static block then indexes those
 * operations under "category.operation" strings so findOperationByName can resolve them. A page
 * acts as a folder whose children are page components, and its fields object is created by
 * reflection whenever it is asked for.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class PageType extends FolderType implements Serializable {
    //
    // The singleton instance
    //
    private static ObjectType smType = new PageType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return PageType.getType();
        }

        /**
         * This is an instance field, so a new Operation exists for each ViewCategory object; the
         * map below registers the one held by CATEGORY_VIEW.
         */
        public final Operation VIEW = new Operation(getObjectType(),
                getName(), "view", "View Page", "View Page.");

        public final Operation [] getOperationArray() {
            return new Operation [] { VIEW };
        }
    }

    /**
     * Like the other CATEGORY_* constants, this must stay below smType. Static fields initialize
     * in source order, and the category's Operation fields call getType() while being built, so
     * moving it above smType would store a null type in every Operation.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return PageType.getType();
        }

        public final Operation EDIT_PAGE = new Operation(getObjectType(),
                getName(), "editPage", "Edit Page", "Edit a Page.");

        public final Operation EDIT_HTML = new Operation(getObjectType(),
                getName(), "editHtml", "Edit HTML Content",
                "Edit HTML content for a text component.");

        public final Operation [] getOperationArray() {
            return new Operation [] { EDIT_PAGE, EDIT_HTML };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return PageType.getType();
        }

        public final Operation CREATE_PAGE = new Operation(getObjectType(),
                getName(), "createPage", "Create Page", "Create a Page.");

        public final Operation CREATE_PAGE_COMPONENT = new Operation(
                getObjectType(), getName(), "createPageComponent",
                "Create Page Component", "Create a new component.");

        public final Operation [] getOperationArray() {
            return new Operation [] { CREATE_PAGE, CREATE_PAGE_COMPONENT };
        }
    }

    public static final CreateCategory CATEGORY_CREATE =
            new CreateCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return PageType.getType();
        }

        public final Operation DELETE_PAGE = new Operation(getObjectType(),
                getName(), "deletePage", "Delete Page", "Delete a Page.");


        public final Operation DELETE_PAGE_COMPONENT = new Operation(
                getObjectType(), getName(), "deletePageComponent",
                "Delete Page Component", "Delete an existing page component.");

        public final Operation [] getOperationArray() {
            return new Operation [] { DELETE_PAGE, DELETE_PAGE_COMPONENT };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE =
            new DeleteCategory();

    //
    // Constructor
    //
    private PageType() {
        super("Page", "Page");
    }

    /**
     * Lets subclasses supply their own application and type names; they still share this class's
     * static operation map.
     */
    protected PageType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        return "page";
    }

    public Class getKeyClass() {
        return PageKey.class;
    }

    //
    // Operations
    //
    private static HashMap mOperationMap = new HashMap();


    static {
        // Each key joins the category's getName() value and the Operation's third constructor
        // argument with a dot, e.g. "edit" + "." + "editHtml" gives "edit.editHtml". A new
        // operation must be added here as well as to its category's getOperationArray, or lookup
        // by name fails.
        mOperationMap.put("view.view",
                CATEGORY_VIEW.VIEW);

        mOperationMap.put("edit.editPage",
                CATEGORY_EDIT.EDIT_PAGE);
        mOperationMap.put("edit.editHtml",
                CATEGORY_EDIT.EDIT_HTML);


        mOperationMap.put("create.createPage",
                CATEGORY_CREATE.CREATE_PAGE);
        mOperationMap.put("create.createPageComponent",
                CATEGORY_CREATE.CREATE_PAGE_COMPONENT);

        mOperationMap.put("delete.deletePage",
                CATEGORY_DELETE.DELETE_PAGE);
        mOperationMap.put("delete.deletePageComponent",
                CATEGORY_DELETE.DELETE_PAGE_COMPONENT);
    }


    @Override
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // A null or unregistered name, including a correct operation name without its category
        // part such as "editPage", gets null from the HashMap and falls through to the exception.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName,
                    this.getType());

        }
        return operation;

    }

    /**
     * @see FolderType
     */
    @Override
    public ObjectType getContainedType() {
        // Items inside a page are page components, matching the createPageComponent and
        // deletePageComponent operations.
        return PageComponentType.getType();
    }

    @Override
    public AbstractFields getFields() {
        try {
            // The class is loaded by name at run time, so this type compiles without the fields
            // package. Each call builds a new instance through the no-argument constructor.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.page.PageFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            // The class exists but could not be built, for example because it is abstract or lacks
            // an accessible no-argument constructor. This is raised as an unchecked system error
            // rather than returned as null.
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
