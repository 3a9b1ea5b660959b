/*
 * Defines the folder type that holds the release management application. It is registered under
 * the application name "ReleaseManagement", the name ReleaseManagementApplication.getName returns.
 * Three categories carry one operation each (view, admin, create), and a static map resolves
 * "category.operation" strings to those same objects. As a folder type it reports EnvironmentType
 * as its contents, and getFields loads its fields class by name. Static fields initialize top to
 * bottom: the shared instance, then the categories that point their operations at it, then the
 * map.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The operations and categories for this type are defined as nested classes.
 */
public class ReleaseMgmtAppFolderType extends FolderType implements Serializable {
    /**
     * Must stay above the categories: their Operation initializers read smType, and declared
     * later, those operations would be built with a null type.
     */
    private static ObjectType smType = new ReleaseMgmtAppFolderType();

    public final static ViewCategory CATEGORY_VIEW = new ViewCategory();

    public final static class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View for Release Management",
            "View the ReleaseManagement App");

        /**
         * A fresh one-element array per call, so callers cannot change the category's contents
         * through it.
         */
        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = VIEW;
            return operations;
        }
    }

    public final static AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public final static class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Admin for Environment",
                "Create, edit and administer the release management app");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = ADMIN;
            return operations;
        }
    }

    public final static CreateCategory CATEGORY_CREATE = new CreateCategory();

    public final static class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE = new Operation(smType, "create", "create", "Create release mgmt objects ",
                "Create application, package, environment");

        public final Operation[] getOperationArray() {
            Operation[] operations = new Operation[1];
            operations[0] = CREATE;
            return operations;
        }
    }

    private ReleaseMgmtAppFolderType() {
        super("ReleaseManagement", "ReleaseMgmtAppFolder");
    }

    protected ReleaseMgmtAppFolderType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    @Override
    public String getPrefix() {
        // Unlike the short lowercase prefixes of the other types here, this is the mixed-case
        // "ReleaseMgmtApp", which ReleaseMgmtAppFolderKey.typeHandler also uses for its guid.
        return "ReleaseMgmtApp";
    }

    public Class getKeyClass() {
        return ReleaseMgmtAppFolderKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    static {
        // Three entries, one per operation; each key is the category name, a dot, then the third
        // Operation argument, such as "create.create".
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
    }

    /**
     * Exact, case-sensitive lookup: "admin.admin" returns the admin operation, while "edit.edit",
     * not registered for this type, throws NoSuchOperationException.
     */
    @Override
    public Operation findOperationByName(String operationName)
        throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Objects held in this folder are of EnvironmentType.
     */
    @Override
    public ObjectType getContainedType() {
        return EnvironmentType.getType();
    }

    /**
     * Each call creates a new instance of the fields class from the releasemanagement fields
     * package. A missing class gives null, while instantiation or access errors are wrapped in
     * SfSystemException.
     */
    @Override
    public AbstractFields getFields() {
        AbstractFields fields = null;
        try {
            Class fieldsClass = Class
                    .forName("com.jalvinex.sf.server.fields.releasemanagement.ReleaseMgmtAppFolderFields");
            Object obj = fieldsClass.newInstance();
            fields = (AbstractFields) obj;
        } catch (InstantiationException ex) {
            throw new SfSystemException(ex);
        } catch (IllegalAccessException ex) {
            throw new SfSystemException(ex);
        } catch (java.lang.ClassNotFoundException ex) {
            fields = null;
        }
        return fields;
    }
}
