/*
 * Describes the application object type as one shared instance in the ReleaseManagement
 * application, with prefix "appl" and ApplicationKey as its key class. Two nested categories, view
 * and admin, each hold one Operation, and a static block registers both under dotted names so that
 * findOperationByName can resolve them. Objects of this type contain artifacts, and the type's
 * fields class is loaded by name each time it is asked for.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class ApplicationType
        extends FolderType
        implements Serializable {

    /**
     * Declared first among the statics, so the categories below already see a non-null type when
     * they build their Operation fields.
     */
    private static ObjectType smType = new ApplicationType();

    public static final class ViewCategory
            extends OperationCategory {

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return ApplicationType.smType;
        }

        /**
         * Built when CATEGORY_VIEW is constructed, after smType is set, and registered under
         * "view.view".
         */
        public final Operation VIEW = new Operation(smType, "view", "view", "View Application", 
            "View Application");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                VIEW
            };
        }

    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class AdminCategory
            extends OperationCategory {

        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return ApplicationType.smType;
        }

        public final Operation ADMIN = new Operation(smType, "admin", "admin", "Admin for Application",
            "Create, edit and administer application");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                ADMIN
            };
        }

    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    private ApplicationType() {
        super("ReleaseManagement", "Application");
    }

    protected ApplicationType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "appl";
    }

    public Class getKeyClass() {
        return ApplicationKey.class;
    }

    public boolean isEJB3MercuryObject() {
        return true;
    }

    /**
     * Filled only by the static block at the end of the class, which must stay after this
     * declaration. Each key is a category name from getName, a dot and a second part, for example
     * "admin.admin".
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * A null or unregistered name throws NoSuchOperationException naming this type's singleton,
     * while "view.view" returns CATEGORY_VIEW.VIEW.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    public ObjectType getContainedType() {
        return ArtifactType.getType();

    }

    /**
     * Loads the fields class by name and creates a new instance on each call. Instantiation or
     * access failures become SfSystemException, while a missing class yields null, which callers
     * must expect.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.releasemanagement.ApplicationFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static {
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
    }

}
