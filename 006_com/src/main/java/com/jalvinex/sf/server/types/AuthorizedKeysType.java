/*
 * Describes the AuthorizedKeys object type in the Scm application as one shared instance, with
 * prefix "akys" and AuthorizedKeysKey as its key class. Nested view and edit categories each hold
 * one Operation built against the singleton, and a static block registers both under dotted names
 * for findOperationByName. Its fields class is loaded by name on each call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class AuthorizedKeysType
        extends ObjectType
        implements Serializable {

    /**
     * Must stay above CATEGORY_VIEW and CATEGORY_EDIT, whose Operation fields capture this value
     * when they are constructed.
     */
    private static ObjectType smType = new AuthorizedKeysType();

    public static final class ViewCategory
            extends OperationCategory {

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return AuthorizedKeysType.smType;
        }

        public final Operation VIEW = new Operation(smType, "view", "view", "View Authorized Keys",
            "View Authorized Keys.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                VIEW
            };
        }

    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    public static final class EditCategory
            extends OperationCategory {

        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return AuthorizedKeysType.smType;
        }

        /**
         * Registered as "edit.edit", and the category part of that name comes from getName above.
         */
        public final Operation EDIT = new Operation(smType, "edit", "edit", "Edit Authorized Keys", 
            "Edit the data associated with a user's Authorized Keys.");

        public final Operation[] getOperationArray() {
            return new Operation[] {
                EDIT
            };
        }

    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    private AuthorizedKeysType() {
        super("Scm", "AuthorizedKeys");
    }

    protected AuthorizedKeysType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "akys";
    }

    public Class getKeyClass() {
        return AuthorizedKeysKey.class;
    }

    /**
     * Holds "view.view" and "edit.edit" once the static block runs, and that block must follow
     * this declaration.
     */
    private static HashMap mOperationMap = new HashMap();

    /**
     * A null or unregistered name, such as "view" alone, raises NoSuchOperationException naming
     * this type's singleton.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    /**
     * Creates a new scm fields instance on each call. Creation failures become SfSystemException,
     * and a missing class returns null.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.scm.AuthorizedKeysFields").newInstance();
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
        mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
    }

}
