/*
 * Describes one resource used by an operation: its name, type, description and path, with a
 * reference to the owning OperationDef. readFromDescriptor fills each field from the text of the
 * matching child element of a resource element, using the names in Tag. readResourcesFromDb reads
 * nothing. It keeps only the owner passed in and assigns fixed values to the other four fields.
 */
package com.jalvinex.sf.server.apps.sfmain.application;

import com.jalvinex.sf.common.util.XmlHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

public class ResourceDef implements Serializable {

    private OperationDef mOperationDef;

    private String mResourceName;

    private String mResourceType;

    private String mDescription;

    private String mResourcePath;

    public void readFromDescriptor(OperationDef operationDef, Element elResource) {
        mOperationDef = operationDef;
        readResourceNameFromXml(elResource);
        readResourceTypeFromXml(elResource);
        readDescriptionFromXml(elResource);
        readResourcePathFromXml(elResource);
    }

    // Not from Descriptor File
    public void readResourcesFromDb(OperationDef operationDef) {
        mOperationDef = operationDef;
        mResourceName = "folder";
        mResourceType = "sfmain.Folder";
        mResourcePath = "{@extension type=folder}.path";
        mDescription = "The Resource Defn for Pluggable App's";

    }

    public OperationDef getOperationDef() {
        return mOperationDef;
    }

    public String getResourceName() {
        return mResourceName;
    }

    /**
     * The name has a capital Y and is used that way by callers. Renaming it means changing every
     * caller.
     */
    public String getResourceTYpe() {
        return mResourceType;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getResourcePath() {
        return mResourcePath;
    }

    public class Tag {
        public static final String RESOURCE_NAME = "resource-name";
        public static final String RESOURCE_TYPE = "resource-type";
        public static final String DESCRIPTION = "description";
        public static final String RESOURCE_PATH = "resource-path";
    }

    private void readResourceNameFromXml(Element elResource) {
        // The name read here becomes the key OperationDef uses to store this resource.
        mResourceName = XmlHelper.getChildElementText(elResource, Tag.RESOURCE_NAME, "SfName");
    }

    private void readResourceTypeFromXml(Element elResource) {
        mResourceType = XmlHelper.getChildElementText(elResource, Tag.RESOURCE_TYPE);
    }

    private void readDescriptionFromXml(Element elResource) {
        mDescription = XmlHelper.getChildElementText(elResource, Tag.DESCRIPTION);
    }

    private void readResourcePathFromXml(Element elResource) {
        mResourcePath = XmlHelper.getChildElementText(elResource, Tag.RESOURCE_PATH);
    }
}
