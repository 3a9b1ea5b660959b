/*
 * Holds one operation: its name, title, description and resources keyed by resource name, plus a
 * back-reference to its category. readFromDescriptor reads the text of child elements of an
 * operation element, then any resources. Resources are looked up only under an optional
 * "resources" wrapper element, and each is parsed by a ResourceDef that gets this operation as its
 * owner. readOperationFromDb takes name, title and description as arguments and adds one resource
 * that ResourceDef fills with fixed values. The resource map is created when the field is
 * initialised, so getResourceNames returns an empty array before any reader runs.
 */
package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.common.util.XmlHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class OperationDef implements Serializable {

    private OperationCategoryDef mOperationCategoryDef;

    private String mOperationName;

    private String mTitle;

    private String mDescription;

    /**
     * Raw map from resource name to ResourceDef. When names repeat, the last resource read wins.
     */
    private Map mResourceDefs = new HashMap();

    public void readFromDescriptor(OperationCategoryDef operationCategoryDef, Element elOperation) {
        mOperationCategoryDef = operationCategoryDef;
        readOperationNameFromXml(elOperation);
        readTitleFromXml(elOperation);
        readDescriptionFromXml(elOperation);
        readResourcesFromXml(elOperation);
    }

    // Not from Descriptor File
    public void readOperationFromDb(OperationCategoryDef operationCategoryDef, String operationName, String title, String description) {
        mOperationCategoryDef = operationCategoryDef;
        mOperationName = operationName;
        mTitle = title;
        mDescription = description;

        // The single resource is stored under the name ResourceDef assigns itself, "folder", so
        // calling this twice leaves one entry.
        readResourcesFromDb();
    }

    public OperationCategoryDef getCategoryDef() {
        return mOperationCategoryDef;
    }

    public String getOperationName() {
        return mOperationName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Order follows HashMap iteration, not the order of the XML elements.
     */
    public String[] getResourceNames() {
        return (String[]) mResourceDefs.keySet().toArray(new String[mResourceDefs.size()]);
    }

    /**
     * Returns null for an unknown resource name.
     */
    public ResourceDef getResourceDef(String resourceName) {
        return (ResourceDef) mResourceDefs.get(resourceName);
    }

    public class Tag {
        public static final String OPERATION_NAME = "operation-name";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String RESOURCE = "resource";
        public static final String RESOURCES = "resources";
    }

    private void readOperationNameFromXml(Element elOperation) {
        mOperationName = XmlHelper.getChildElementText(elOperation, Tag.OPERATION_NAME, "SfName");
    }

    private void readTitleFromXml(Element elOperation) {
        mTitle = XmlHelper.getChildElementText(elOperation, Tag.TITLE);
    }

    private void readDescriptionFromXml(Element elOperation) {
        mDescription = XmlHelper.getChildElementText(elOperation, Tag.DESCRIPTION);
    }

    private void readResourcesFromXml(Element elOperation) {
        Element elResources = XmlHelper.getFirstChildOfType(elOperation, Tag.RESOURCES);
        // With no "resources" wrapper the map is left as it was, which is empty for a new
        // instance.
        if (elResources != null) {
            Element elResource = XmlHelper.getFirstChildOfType(elResources, Tag.RESOURCE);
            while (elResource != null) {
                ResourceDef resource = new ResourceDef();
                resource.readFromDescriptor(this, elResource);
                // Keyed by the name the resource read from its own XML. A resource with no name
                // element is stored under whatever XmlHelper returned for it.
                mResourceDefs.put(resource.getResourceName(), resource);
                elResource = XmlHelper.getNextChildOfType(elResource, Tag.RESOURCE);
            }
        }
    }

    private void readResourcesFromDb() {
        ResourceDef resource = new ResourceDef();
        resource.readResourcesFromDb(this);
        mResourceDefs.put(resource.getResourceName(), resource);
    }

}
