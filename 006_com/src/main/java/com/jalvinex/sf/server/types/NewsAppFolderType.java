/*
 * Describes the folder type of the news application: one shared instance, two permission
 * categories that each hold one Operation, a static map from "category.operation" strings to those
 * Operations, and a lookup by name of the matching fields class. Static fields initialize in
 * textual order. smType must exist before the categories build their Operations, and the
 * categories must exist before the map is filled. Reordering the declarations would pass null into
 * an Operation or into the map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

/**
 * The News Folder Type.
 */
public class NewsAppFolderType extends FolderType implements Serializable {
    /**
     * Declared ahead of the category instances so their Operation fields receive a non-null type.
     */
    private static ObjectType smType = new NewsAppFolderType();

    /**
     * The name returned here is the part before the dot in the map key "view.view".
     */
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view",
                "View News Application", "View the news application.");

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW, };
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Found through the key "create.createPost": the category name, a dot, then the operation
         * name given here.
         */
        public final Operation CREATE_POST = new Operation(smType, "create",
                "createPost", "Create a News Post", "Create a new news post.");

        public final Operation[] getOperationArray() {
            return new Operation[] { CREATE_POST, };
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * Used only to create the shared instance above, so getType keeps returning that one object.
     */
    private NewsAppFolderType() {
        super("News", "NewsAppFolder");
    }

    /**
     * Subclasses can pass their own names here, but getType and the exception thrown by
     * findOperationByName still refer to the shared NewsAppFolderType instance.
     */
    protected NewsAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "NewsApp";
    }

    public Class getKeyClass() {
        return NewsAppFolderKey.class;
    }

    /**
     * Raw static map that is filled once during class initialization and afterwards only read by
     * findOperationByName.
     */
    private static java.util.HashMap mOperationMap;
    static {
        mOperationMap = new java.util.HashMap();
        mOperationMap.put("view.view",
                CATEGORY_VIEW.VIEW);
        mOperationMap.put("create.createPost",
                CATEGORY_CREATE.CREATE_POST);
    }

    /**
     * The lookup is exact and case-sensitive: "view.view" succeeds, while "view" or "VIEW.view"
     * throws. A null name also throws, because HashMap.get returns null when no null key was
     * stored.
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
     * Folders of this type hold news posts.
     */
    public ObjectType getContainedType() {
        return NewsPostType.getType();
    }

    /**
     * Loads the fields class by name and returns a new instance on each call. If the class is
     * absent from the classpath the method yields null. If the class cannot be instantiated or
     * accessed, the error is wrapped in SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.news.NewsAppFolderFields");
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
