/*
 * Builds a named category of operations for an object type, either by parsing an XML element or
 * from values a caller passes in. readFromDescriptor stores the owning ObjectTypeDef, reads the
 * category name, then walks each "operation" child element. Each child is parsed by its own
 * OperationDef, which gets a back-reference to this category and is stored under the operation
 * name it reports. readOperationCategoryFromDb instead builds a category holding exactly one
 * operation, named the same as the category. Until one of the two readers runs the map is null, so
 * getOperationNames and getOperationDef would throw NullPointerException.
 */
package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.common.util.XmlHelper;

import java.io.Serializable;
import java.util.HashMap;

import org.w3c.dom.Element;

public class OperationCategoryDef implements Serializable {

    private ObjectTypeDef mObjectTypeDef;

    private String mCategoryName;

    /**
     * Raw map from operation name to OperationDef. A later operation with the same name replaces
     * the earlier one.
     */
    private HashMap mOperationDefs;

    public void readFromDescriptor(ObjectTypeDef objectTypeDef, Element elOperationCategory) {
        mObjectTypeDef = objectTypeDef;
        // Each reader assigns a fresh map, so calling readFromDescriptor again discards operations
        // read before.
        readCategoryNameFromXml(elOperationCategory);
        readOperationsFromXml(elOperationCategory);
    }

    public ObjectTypeDef getObjectTypeDef() {
        return mObjectTypeDef;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    /**
     * Names come out in HashMap iteration order, not the order of the XML elements.
     */
    public String[] getOperationNames() {
        return (String[]) mOperationDefs.keySet().toArray(new String[mOperationDefs.size()]);
    }

    /**
     * Returns null for a name that was never read.
     */
    public OperationDef getOperationDef(String operationName) {
        return (OperationDef) mOperationDefs.get(operationName);
    }

    public class Tag {
        public static final String CATEGORY_NAME = "category-name";
        public static final String OPERATION = "operation";
    }

    private void readCategoryNameFromXml(Element elOperationCategory) {
        mCategoryName = XmlHelper.getChildElementText(elOperationCategory, Tag.CATEGORY_NAME, "SfName");
    }

    private void readOperationsFromXml(Element elOperationCategory) {
        mOperationDefs = new HashMap();
        Element elOperation = XmlHelper.getFirstChildOfType(elOperationCategory, Tag.OPERATION);
        while (elOperation != null) {
            OperationDef operation = new OperationDef();
            operation.readFromDescriptor(this, elOperation);
            // The key is taken after the child has parsed itself, because the name comes from the
            // child's own XML.
            mOperationDefs.put(operation.getOperationName(), operation);
            elOperation = XmlHelper.getNextChildOfType(elOperation, Tag.OPERATION);
        }
    }

    /**
     * The category name is set to operationName, and title and description are passed to the
     * single OperationDef unchanged.
     */
    public void readOperationCategoryFromDb(ObjectTypeDef objectTypeDef, String operationName, String title, String description) {
        mOperationDefs = new HashMap();
        OperationDef operation = new OperationDef();
        mObjectTypeDef = objectTypeDef;
        mCategoryName = operationName;
        operation.readOperationFromDb(this, operationName, title, description);
        mOperationDefs.put(operationName, operation);

    }

}
