/*
 * Defines the single ObjectType for wiki pages, with four permission categories (view, edit,
 * admin, delete), each holding one Operation bound to that type. Class loading first builds the
 * shared type instance, then the category objects, then the lookup map, which the static block
 * fills with one dotted key per operation. findOperationByName reads only that map. getFields
 * loads its fields class reflectively, so the link to that class exists only as a string.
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
 * Predefined ObjectType class for the WikiPageType object.
 */
public class WikiPageType extends ItemType implements Serializable {
    /**
     * Must stay above the CATEGORY_* fields, because static initializers run in textual order and
     * each category's Operation is built with smType, which would still be null if this line came
     * later.
     */
    private static ObjectType smType = new WikiPageType();

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * Each category's Operation is an instance field created together with the category object.
     * getOperationArray returns a new one-element array on each call, so changing the returned
     * array does not affect the category.
     */
    public static final class ViewCategory extends OperationCategory {
        public final Operation VIEW =
                new Operation(smType, "view", "view", "View Wiki Page",
                        "View a wiki page.");

        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    public static final class EditCategory extends OperationCategory {
        public final Operation EDIT =
                new Operation(smType, "edit", "edit", "Edit Wiki Page",
                        "Edit a wiki page.");

        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation[] getOperationArray() {
            return new Operation[] { EDIT };
        }
    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    public static final class AdminCategory extends OperationCategory {
        public final Operation ADMIN =
                new Operation(smType, "admin", "admin", "Admin Wiki Page",
                        "Admin a wiki page.");

        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation[] getOperationArray() {
            return new Operation[] { ADMIN };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    public static final class DeleteCategory extends OperationCategory {
        public final Operation DELETE =
                new Operation(smType, "delete", "delete", "Delete Wiki Page",
                        "Delete a wiki page.");

        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation[] getOperationArray() {
            return new Operation[] { DELETE };
        }
    }

    /**
     * Only the smType initializer calls this private constructor; the protected one below lets
     * subclasses pass a different application name and label.
     */
    private WikiPageType() {
        super("Wiki", "WikiPage");
    }

    protected WikiPageType(String applicationName, String label) {
        super(applicationName, label);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "wiki";
    }

    public Class getKeyClass() {
        return WikiPageKey.class;
    }

    public boolean isEJB3Object() {
        return true;
    }

    /**
     * Declared before the static block, so the map already exists when the block runs; its keys
     * take the dotted form that findOperationByName expects.
     */
    private static HashMap mOperationMap = new HashMap();

    static {
        mOperationMap.put("view" + "." + "view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("edit" + "." + "edit", CATEGORY_EDIT.EDIT);
        mOperationMap.put("admin" + "." + "admin", CATEGORY_ADMIN.ADMIN);
        mOperationMap.put("delete" + "." + "delete", CATEGORY_DELETE.DELETE);
    }

    /**
     * Needs the dotted key: "edit.edit" returns CATEGORY_EDIT.EDIT, while plain "edit" or null
     * finds no entry and throws NoSuchOperationException.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return operation;
        }
    }

    /**
     * Builds a new instance through the fields class's no-argument constructor on every call. A
     * missing class yields null, so callers must handle null; instantiation or access failures are
     * rethrown wrapped in SfSystemException.
     */
    public AbstractFields getFields() {
        AbstractFields fields;
        try {
            Class fieldsClass =
                    Class.forName("com.jalvinex.sf.server.fields.wiki" + "." + "WikiPageFields");
            fields = (AbstractFields) fieldsClass.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
        return fields;
    }
}
