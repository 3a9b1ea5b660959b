/*
 * Defines the ReleaseManagement "Environment" object type as a shared singleton with three
 * operation categories: view, admin and create. Each category is a nested class holding one
 * Operation built against that singleton. A static block registers the three operations under
 * "category.operation" keys for findOperationByName. Static fields must stay in their current
 * order: smType, then the categories, then the map and the block that fills it. Field definitions
 * come from an optionally present releasemanagement class loaded by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class EnvironmentType 
	extends ObjectType
	implements Serializable 
{

    /**
     * Initialized before CATEGORY_VIEW, CATEGORY_ADMIN and CATEGORY_CREATE, whose Operation fields
     * need this instance when they are built.
     */
    private static ObjectType smType = new EnvironmentType();

    private EnvironmentType()
    {
        // Sets application "ReleaseManagement" and type "Environment"; getType exposes only this
        // one instance.
        super( "ReleaseManagement", "Environment" );
    }

    /**
     * Subclasses should use this protected constructor.
     */
    protected EnvironmentType( String applicationName, String objectTypeName ) {
        super( applicationName, objectTypeName );
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "envr";
    }

    public Class getKeyClass() {
        return EnvironmentKey.class;
    }

    /**
     * Returns true for isEJB3MercuryObject.
     */
    public boolean isEJB3MercuryObject() {
        return true;
    }


    ///////////////////////////////////////////////////
    //
    // OperationCategory membership
    //
    // * View
    // * Admin
    // * Create
    //
    ///////////////////////////////////////////////////

    /**
     * {@link OperationCategory} for the view operation.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * {@link OperationCategory} for the view operation.
     */
    public final static class ViewCategory extends OperationCategory {
        /**
         * The category name; it is also the prefix of the key "view.view" in the operation map.
         */
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Its title and description are both "View Environment". The map holds the copy owned by
         * CATEGORY_VIEW.
         */
        public final Operation VIEW =
            new Operation( smType, "view", "view",
                             "View Environment", "View Environment" );

        public final Operation[] getOperationArray() {
            return new Operation[] {VIEW};
        }
    }

    /**
     * {@link OperationCategory} for the admin operation.
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    /**
     * {@link OperationCategory} for the admin operation.
     */
    public final static class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return  smType;
        }

        /**
         * One operation under the admin category, described as covering create, edit and
         * administer. It is still separate from the "create.create" operation registered under
         * CreateCategory.
         */
        public final Operation ADMIN =
                new Operation( smType, "admin", "admin",
                                 "Admin for Environment", "Create, edit and administer environment" );

        public final Operation[] getOperationArray() {
            return new Operation[] {ADMIN};
        }
    }
    
    /**
     * {@link OperationCategory} for the create operation.
     */
    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();

    /**
     * {@link OperationCategory} for the create operation.
     */
    public final static class CreateCategory extends OperationCategory {
        public final String getName() {
            return "create";
        }

        public final ObjectType getObjectType() {
            return  smType;
        }

        /**
         * Registered as "create.create"; it is the only operation in CreateCategory.
         */
        public final Operation CREATE =
                new Operation( smType, "create", "create",
                                 "Create environment", "Create environment" );

        public final Operation[] getOperationArray() {
            // Returns a fresh single-element array on each call.
            return new Operation[] {CREATE};
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //  Operation support
    //////////////////////////////////////////////////////////////////////////

    private static HashMap mOperationMap = new HashMap();

    /**
     * Exact match against the three registered keys. For example, "admin.admin" returns
     * CATEGORY_ADMIN.ADMIN, while "admin" alone or a null name throws NoSuchOperationException
     * naming the shared type.
     */
    public Operation findOperationByName( String operationName )
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get( operationName );
        if ( operation == null ) {
            throw new NoSuchOperationException( operationName, getType() );
        }
        return operation;
    }

    static {
        // Fills the map once, when the class is initialized, after mOperationMap and the
        // categories exist. Keys join the category and operation names with a dot.
        mOperationMap.put("view" + "." + "view", CATEGORY_VIEW.VIEW );
        mOperationMap.put("admin" + "." + "admin", CATEGORY_ADMIN.ADMIN );
        mOperationMap.put("create" + "." + "create", CATEGORY_CREATE.CREATE);        
    }

    //////////////////////////////////////////////////////////////////////////
    //  Field support
    //////////////////////////////////////////////////////////////////////////

    public AbstractFields getFields() {
        // Environment is in an optional component, so we need to
        // load the fields dynamically.
        try {
            // Returns a new EnvironmentFields object on each call. It returns null when the class
            // is not on the classpath and wraps instantiation or access failures in
            // SfSystemException.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.releasemanagement.EnvironmentFields" ).newInstance();
        }
        catch ( InstantiationException e ) {
            throw new SfSystemException( e );
        }
        catch ( IllegalAccessException e ) {
            throw new SfSystemException( e );
        }
        catch ( ClassNotFoundException e ) {
            return null;
        }
    }

}
