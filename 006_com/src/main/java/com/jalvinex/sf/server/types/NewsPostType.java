/*
 * Describes the news post item type: one shared instance, three permission categories (view, edit,
 * delete) that each hold one Operation, a static map from "category.operation" strings to those
 * Operations, and a lookup by name of the fields class. Static initialization follows textual
 * order. smType is assigned before the category instances build their Operations, and those
 * instances exist before the static block fills the map. Moving the map block above the categories
 * would make it read null fields and fail with a NullPointerException.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

/**
 * The News Entry Item Type.
 */
public class NewsPostType extends ItemType implements Serializable {
    /**
     * Must stay first among the static fields; each Operation below captures this value when its
     * category is constructed.
     */
    private static ObjectType smType = new NewsPostType();

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Instance field of the category. Only CATEGORY_VIEW creates one here, so this is the
         * single Operation stored under "view.view".
         */
        public final Operation VIEW = new Operation(smType, "view", "view",
                "View News Post", "View a news post.");

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW, };
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * The category name "edit" and the operation name "edit" join into the map key "edit.edit".
     */
    public static final class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation EDIT = new Operation(smType, "edit", "edit",
                "Edit News Post", "Edit a news post.");

        public final Operation[] getOperationArray() {
            return new Operation[] { EDIT, };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Stored under "delete.delete"; any other spelling of the key is rejected by
         * findOperationByName.
         */
        public final Operation DELETE = new Operation(smType, "delete",
                "delete", "Delete News Post", "Delete a news post.");

        public final Operation[] getOperationArray() {
            return new Operation[] { DELETE, };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    /**
     * Reached only through the static smType initializer.
     */
    private NewsPostType() {
        super("News", "NewsPost");
    }

    /**
     * Subclasses may give other names, but the static getType still returns the NewsPostType
     * singleton.
     */
    protected NewsPostType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Matches the start of the fixed id "news0000" in NewsPostKey.typeHandler.
     */
    public String getPrefix() {
        return "news";
    }

    public Class getKeyClass() {
        return NewsPostKey.class;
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
        mOperationMap.put("edit.edit",
                CATEGORY_EDIT.EDIT);
        mOperationMap.put("delete.delete",
                CATEGORY_DELETE.DELETE);
    }

    /**
     * The lookup is exact and case-sensitive; a missing or null name leads to
     * NoSuchOperationException naming the shared type instead of returning null.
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
     * Resolves the fields class at run time and creates a new instance on each call. A missing
     * class yields null, and instantiation or access failures become SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.news.NewsPostFields");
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
