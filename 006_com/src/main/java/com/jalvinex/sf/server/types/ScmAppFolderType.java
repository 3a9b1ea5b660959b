/*
 * Describes the Scm application's folder type, whose contained type is Repository. It defines two
 * operation categories, viewing and repository creation, and indexes their operations in a static
 * map under category.name keys for findOperationByName. Static fields are set up in source order:
 * the type instance first, then the categories whose operations capture it, then the map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ScmAppFolderType extends FolderType implements Serializable {

    /**
     * Kept ahead of the category fields, since their operations capture smType when built and
     * would otherwise receive null.
     */
    private static ObjectType smType = new ScmAppFolderType();

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "ScmApp";
    }

    public Class getKeyClass() {
        return ScmAppFolderKey.class;
    }

    protected ScmAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    private ScmAppFolderType() {
        // The application name matches ScmApplication.getName, and ScmFileType uses the same one.
        super("Scm", "ScmAppFolder");
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class ViewCategory extends OperationCategory {

        public String getName() {
            return "view";
        }

        public ObjectType getObjectType() {
            return ScmAppFolderType.getType();
        }
        public final Operation VIEW = new Operation(smType, "view", "view", "View Repositories", "View repositories.");

        public Operation[] getOperationArray() {
            return new Operation[] {VIEW};
        }

    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class CreateCategory extends OperationCategory {

        public String getName() {
            return "create";
        }

        public ObjectType getObjectType() {
            return ScmAppFolderType.getType();
        }
        /**
         * The lookup key joins the category with this name, giving create.createRepository.
         */
        public final Operation CREATE_REPOSITORY = new Operation(smType, "create", "createRepository", "Create Repository", "Create a new Repository.");

        public Operation[] getOperationArray() {
            return new Operation[] {CREATE_REPOSITORY};
        }

    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Only these two names resolve: for example create.createRepository returns
        // CATEGORY_CREATE.CREATE_REPOSITORY, while createRepository alone raises
        // NoSuchOperationException.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("create.createRepository", CATEGORY_CREATE.CREATE_REPOSITORY);
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null)
            throw new NoSuchOperationException(operationName, getType());
        return operation;
    }

    public ObjectType getContainedType() {
        // Repository is the type held inside this folder, unlike RootFolderType, which returns
        // null here.
        return RepositoryType.getType();
    }

    public AbstractFields getFields() {
        try {
            // The fields class lives in the scm package; a missing class gives null, and other
            // reflection failures give SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.scm.ScmAppFolderFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
