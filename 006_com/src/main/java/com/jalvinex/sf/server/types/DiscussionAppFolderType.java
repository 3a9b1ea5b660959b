/*
 * Defines the DiscussionAppFolder type of the Discussion application as one shared instance. Its
 * permission operations are grouped into view, create and admin categories. Each category is a
 * static singleton whose Operation fields point back at that instance. A static map indexes the
 * same Operation objects by "category.name" strings, so findOperationByName can resolve names such
 * as "view.viewPrivateFolderForum". The folder's contained type is Forum, and field metadata is
 * loaded by class name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DiscussionAppFolderType extends FolderType implements Serializable {

    /**
     * Must stay above the category constants. Static fields initialize in textual order, and the
     * Operation initializers read smType, so moving this line below them would give those
     * operations a null type.
     */
    private static ObjectType smType = new DiscussionAppFolderType();

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    public static final class ViewCategory extends OperationCategory {
        public final String getName() { return "view"; }
        public final ObjectType getObjectType() { return DiscussionAppFolderType.smType; }
        /**
         * These are instance fields of the single CATEGORY_VIEW object, so each Operation exists
         * once. The category argument "view" matches getName and forms the first half of the
         * lookup key.
         */
        public final Operation VIEW =
            new Operation(DiscussionAppFolderType.smType, "view", "view","View Discussion Summary", "View discussion summary." );
        public final Operation VIEW_PRIVATE_FOLDER_FORUM =
            new Operation(DiscussionAppFolderType.smType, "view", "viewPrivateFolderForum", "View Private Discussion Summary", "View Private fdiscussion summary." );

        /**
         * A new array is built on each call, but its elements are the shared Operation instances.
         */
        public final Operation[] getOperationArray() {
        	return new Operation[]{ VIEW, VIEW_PRIVATE_FOLDER_FORUM };
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();
    public static final class CreateCategory extends OperationCategory {
        public final String getName() { return "create"; }
        public final ObjectType getObjectType() { return DiscussionAppFolderType.smType; }
        public final Operation CREATE_FORUM =
            new Operation(DiscussionAppFolderType.smType, "create", "createForum", "Create Forum", "Create a new Forum." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ CREATE_FORUM };
        }
    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();
    public static final class AdminCategory extends OperationCategory {
        public final String getName() { return "admin"; }
        public final ObjectType getObjectType() { return DiscussionAppFolderType.smType; }
        public final Operation ADMIN =
            new Operation(DiscussionAppFolderType.smType, "admin", "admin", "Discussion Adiministration", "Discussion administration." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ ADMIN };
        }
    }

    private DiscussionAppFolderType() {
        super("Discussion", "DiscussionAppFolder");
    }

    protected DiscussionAppFolderType(final String applicationName, final String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /** get the instance of DiscussionAppFolderType */
    public static ObjectType getType() {
        return smType;
    }

    // Implementation of abstract methods specified by the superclass
    public String getPrefix() {
        return "DiscussionApp";
    }

    public Class getKeyClass() {
		return DiscussionAppFolderKey.class;
	}

    /**
     * Keys join the category and operation names with a dot. The static block runs after the
     * category constants above it, so every value stored here is non-null.
     */
    private static HashMap mOperationMap = new HashMap();
    static {
    	mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    	mOperationMap.put("view.viewPrivateFolderForum", CATEGORY_VIEW.VIEW_PRIVATE_FOLDER_FORUM);
    	mOperationMap.put("create.createForum", CATEGORY_CREATE.CREATE_FORUM);
    	mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
    }
    /**
     * The whole key must match exactly. A bare "view", or a name registered only on another type,
     * misses and throws NoSuchOperationException rather than returning null.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        final Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Reports Forum as the kind of object held inside this folder.
     */
    public ObjectType getContainedType() {
		return ForumType.getType();
	}

	public AbstractFields getFields() {
		try {
			// Each call creates a fresh fields object. A missing class yields null, and other
			// reflection failures become SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.discussion.DiscussionAppFolderFields").newInstance();
		}
        catch (InstantiationException e) { throw new SfSystemException(e); }
        catch (IllegalAccessException e) { throw new SfSystemException(e); }
        catch (ClassNotFoundException e) { return null; }
	}

}
