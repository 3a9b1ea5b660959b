/*
 * Defines the ProjectGroup object type of the SfMain application as a shared instance, returned by
 * getType, with key prefix "pgrp" and key class ProjectGroupKey. Its permissions fall into four
 * nested OperationCategory classes, view, admin, create and delete, whose Operation fields are all
 * bound to that shared instance. A static block registers the five operations under
 * "category.name" strings so findOperationByName can resolve them. getFields builds a fields
 * object by loading a class reflectively.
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
 * The ProjectGroupType class.
 *
 */
public class ProjectGroupType extends ObjectType implements Serializable {

    /**
     * The single instance.
     */
    private static ObjectType smType = new ProjectGroupType();

    /**
     * View operations.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * The Operation fields below are set when CATEGORY_VIEW is built during static initialization,
     * so they see a non-null smType only because smType is declared first. The same holds for the
     * admin, create and delete categories.
     */
    public static final class ViewCategory extends OperationCategory {
        

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Project Groups", "View Project Group properties.");
        public final Operation LIST = new Operation(smType, "view", "list", "List Project Groups", "Display a list of Project groups.");

        public final Operation[] getOperationArray() {
            // Returns a new array on every call, in declaration order: VIEW, then LIST.
            return new Operation[] {VIEW, LIST};
        }
    }
    
    /**
     * Admin operations.
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class AdminCategory extends OperationCategory {

        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The admin, create and delete categories each hold a single operation whose category
         * string equals its name, which gives lookup keys such as "admin.admin" and
         * "create.create".
         */
        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Project Group administration." , 
                        "Project Group administration.");
        public final Operation[] getOperationArray() {
            return new Operation[] {ADMIN};
        }
    }
    
    /**
     * Create operations.
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    public static final class CreateCategory extends OperationCategory {

        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation CREATE = new Operation(smType, "create", "create", "Create for Project groups " , 
                        "Create Project groups");
        public final Operation[] getOperationArray() {
            return new Operation[] {CREATE};
        }
    }
    
    /**
     * Delete operations.
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public static final class DeleteCategory extends OperationCategory {

        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation DELETE = new Operation(smType, "delete", "delete", "Delete Project Groups", "Delete ProjectGroups.");
        public final Operation[] getOperationArray() {
            return new Operation[] {DELETE};
        }
    }
    

    /**
     * Prevent instantiation.
     */
    private ProjectGroupType() {
        // Private and called only for smType within this class. Subclasses construct through the
        // protected constructor.
        super("SfMain", "ProjectGroup");
    }

    /**
     * For subclasses.
     */
    protected ProjectGroupType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /**
     * Returns the type.
     */
    public static ObjectType getType() {
        return smType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPrefix() {
        return "pgrp";
    }

    /**
     * {@inheritDoc}
     */
    public Class getKeyClass() {
        return ProjectGroupKey.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isKeyUserFriendly() {
        // Overrides the inherited answer with false for this type. ProjectGroupKey gets its ids
        // from GuidGenerator using this type's prefix, not from IdGenerator.
        return false;
    }

    /**
     * Filled once by the static block below, which has to follow the category constants so that
     * their operations exist when it runs.
     */
    private static HashMap mOperationMap = new HashMap();
    
    static {
        // Each key is the operation's category and name joined by a dot, for example "view.list"
        // for CATEGORY_VIEW.LIST. An operation left out of this list cannot be found by name, even
        // though its category's getOperationArray still returns it.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("create.create", CATEGORY_CREATE.CREATE);
        mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Operation findOperationByName(String name)
        throws NoSuchOperationException {
        // Lookups are exact and case-sensitive, so "View.view", or "view" without the operation
        // part, finds nothing and throws NoSuchOperationException.
        Operation operation = (Operation) mOperationMap.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name, getType());
        }

        return operation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractFields getFields() {
        try {
            // Loads the class named ProjectFields and creates a new instance on each call. A
            // missing class yields null, and instantiation or access failures become
            // SfSystemException.
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.ProjectFields").newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }

}
