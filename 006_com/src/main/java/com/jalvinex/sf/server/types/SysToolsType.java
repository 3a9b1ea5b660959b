/*
 * Describes the SysTools object type of SfMain and its access operations. One shared instance is
 * built at class load. A ViewCategory groups the view and list operations, and a static map
 * indexes them by "category.name" so that findOperationByName can turn a string into the Operation
 * object. Static fields start in textual order, and this setup depends on that order.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.HashMap;

public class SysToolsType extends ObjectType implements java.io.Serializable {
    /**
     * Must stay above CATEGORY_VIEW, because the operations in ViewCategory read smType when they
     * are created and would get null if it were assigned later.
     */
    private static ObjectType smType = new SysToolsType();

    private SysToolsType() {
        super("SfMain", "SysTools");
    }

    protected SysToolsType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "syst";
    }

    public Class getKeyClass() {
        return SysToolsKey.class;
    }

    /**
     * Always false for SysTools keys, and no other type in this document overrides it.
     */
    public boolean isKeyUserFriendly() {
        return false;
    }

    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        public final Operation VIEW =
                new Operation(smType,
                        "view",
                        "view",
                        "View System tools",
                        "View System tools.");
        public final Operation LIST =
                new Operation(smType,
                        "view",
                        "list",
                        "List System Tools",
                        "Display a list of System tools.");

        public final Operation[] getOperationArray() {
            return new Operation[]{VIEW, LIST};
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    private static HashMap mOperationMap = new HashMap();

    static {
        // Runs after CATEGORY_VIEW is set, otherwise these lines would dereference null. Each key
        // joins the category name and the operation name, so "view.list" maps to LIST while a bare
        // "list" is not found.
        mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
        mOperationMap.put("view.list", CATEGORY_VIEW.LIST);

    }

    /**
     * Does an exact, case-sensitive HashMap lookup. A missing name, null included, throws
     * NoSuchOperationException naming this type.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation o = (Operation) mOperationMap.get(operationName);
        if (o == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return o;
        }
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.SysToolsFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
