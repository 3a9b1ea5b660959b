/*
 * Describes the page component item type: one shared instance, a single view category with one
 * Operation, a static map from the key "view.view" to that Operation, and a lookup by name of the
 * fields class. Static fields are set in textual order. smType exists before CATEGORY_VIEW builds
 * its Operation, and CATEGORY_VIEW exists before the static block stores it. Only viewing is
 * modelled; no other key resolves.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

public class PageComponentType extends ItemType implements Serializable {
    /**
     * Placed before CATEGORY_VIEW so that the Operation inside it is built with a non-null type.
     */
    private static ObjectType smType = new PageComponentType();
    
    public static final class ViewCategory extends OperationCategory {
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The only Operation of this type, stored under "view.view".
         */
        public final Operation VIEW = new Operation(smType, "view", "view",
                "View Page Component", "View a page component.");

        public final Operation[] getOperationArray() {
            return new Operation[] { VIEW, };
        }
    }

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    
    /**
     * Used only by the static smType initializer.
     */
    private PageComponentType() {
        super("Page", "PageComponent");
    }

    /**
     * Subclasses can supply other names, but getType still returns the shared PageComponentType.
     */
    protected PageComponentType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    /**
     * Also the leading part of the fixed id "pagec0000" in PageComponentKey.typeHandler.
     */
    public String getPrefix() {
        return "pagec";
    }

    public Class getKeyClass() {
        return PageComponentKey.class;
    }

    /**
     * Raw static map holding one entry after class initialization and only read afterwards.
     */
    private static java.util.HashMap mOperationMap;
    static {
        mOperationMap = new java.util.HashMap();
        mOperationMap.put("view.view",
                CATEGORY_VIEW.VIEW);
     }

    /**
     * Only the exact string "view.view" succeeds; every other name, and null, throws
     * NoSuchOperationException naming the shared type.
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
     * Resolves the fields class at run time and creates a new instance per call. A missing class
     * yields null, while instantiation or access errors become SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.page.PageComponentFields");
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
