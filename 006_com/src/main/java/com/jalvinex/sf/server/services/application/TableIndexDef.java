/*
 * Holds an index definition, and converts it to and from an XML descriptor element and a registry
 * subtree. It covers the index's name, type, uniqueness, index function, description, ordered list
 * of field names and database attributes. writeToRegistry creates a key named after the index
 * under the given root, storing field names under a field-list subkey and attributes under
 * db-attributes. readFromRegistry takes the name back from that key's name. As in the field
 * definition, scalar values are kept as the raw strings read.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.registry.service.RestrictedRegistryService;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.services.registry.DuplicateKeyException;
import com.jalvinex.sf.server.services.registry.InvalidRegistryKeyException;
import com.jalvinex.sf.server.types.InvalidRegPathException;
import com.jalvinex.sf.server.types.RegPath;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class TableIndexDef implements Serializable {
    private String mUniqueness;
    private List mFieldList = new LinkedList();
    private String mType;
    private String mName;
    private String mIndexFunction;
    private Map mDbAttributes = new HashMap();
    private String mDescription;

    /**
     * Reads name, type and uniqueness from XML attributes, and the index function and description
     * from child element text.
     */
    void readFromDescriptor(Element indexEl) throws SfApplicationException {
        setName(indexEl.getAttribute("name"));
        setType(indexEl.getAttribute("type"));
        setUniqueness(indexEl.getAttribute("uniqueness"));
        setIndexFunction(XmlHelper.getChildElementText(indexEl, "index-function"));
        setDescription(XmlHelper.getChildElementText(indexEl, "description"));

        // fieldname children are appended in document order to whatever the list already holds.
        Element fieldNameEl = XmlHelper.getFirstChildOfType(indexEl, "fieldname");
        while (fieldNameEl != null) {
            addField(XmlHelper.getElementText(fieldNameEl));
            fieldNameEl = XmlHelper.getNextChildOfType(fieldNameEl, "fieldname");
        }

        // db-attribute entries are keyed by their name child, so a repeated name keeps its last
        // value.
        Element indexAttributeEl = XmlHelper.getFirstChildOfType(indexEl, "db-attribute");
        while (indexAttributeEl != null) {
            addDbAttribute(
                XmlHelper.getChildElementText(indexAttributeEl, "name"),
                XmlHelper.getChildElementText(indexAttributeEl, "value"));
            indexAttributeEl = XmlHelper.getNextChildOfType(indexAttributeEl, "db-attribute");
        }
    }


    /**
     * Field names are appended to the existing list, so reading into an object that already has
     * fields adds to them rather than replacing them.
     */
    void readFromRegistry(RestrictedRegistryService regService, RegPath regPath)
            throws InvalidRegPathException, InvalidRegistryKeyException {
        setName(regPath.getKeyName());
        setDescription(regService.getRegistryValue(regPath, "description"));

        setIndexFunction(regService.getRegistryValue(regPath, "index-function"));
        setType(regService.getRegistryValue(regPath, "type"));
        setUniqueness(regService.getRegistryValue(regPath, "uniqueness"));

        RegPath fieldListPath = new RegPath(regPath, "field-list");
        Map fieldListMap = regService.getRegistryValues(fieldListPath);
        Iterator fieldListIter = fieldListMap.keySet().iterator();

        // Fields come back in the iteration order of the returned map's keys, not sorted by the
        // "0", "1" ids that writeToRegistry assigns.
        while (fieldListIter.hasNext()) {
            String fieldId = (String) fieldListIter.next();
            addField((String) fieldListMap.get(fieldId));
        }

        // The db-attributes subkey is read without the existence check that TableForeignKeyDef and
        // TablePrimKeyDef make, and its map replaces the current one.
        setDbAttributeMap(regService.getRegistryValues(new RegPath(regPath, "db-attributes")));
    }


    void writeToRegistry(RestrictedRegistryService regService, RegPath rootPath)
            throws DuplicateKeyException, InvalidRegistryKeyException {
        RegPath indexPath = regService.createRegistryKey(rootPath, getName());
        regService.setRegistryValue(indexPath, "description", getDescription());
        regService.setRegistryValue(indexPath, "index-function", getIndexFunction());
        regService.setRegistryValue(indexPath, "type", getType());
        regService.setRegistryValue(indexPath, "uniqueness", getUniqueness());

        RegPath fieldPath = regService.createRegistryKey(indexPath, "field-list");

        // Each field name is stored under its position; fields ["ID", "NAME"] are written as "0" =
        // "ID" and "1" = "NAME".
        for (int i = 0; i < getFieldList().size(); i++) {
            String fieldName = (String) getFieldList().get(i);
            regService.setRegistryValue(fieldPath, String.valueOf(i), fieldName);
        }

        RegPath attrPath = regService.createRegistryKey(indexPath, "db-attributes");
        Iterator attrIter = getDbAttributeMap().keySet().iterator();

        while (attrIter.hasNext()) {
            String key = (String) attrIter.next();
            regService.setRegistryValue(attrPath, key, (String) getDbAttributeMap().get(key));
        }
    }


    public String getUniqueness() {
        return mUniqueness;
    }


    void setUniqueness(String uniqueness) {
        mUniqueness = uniqueness;
    }


    /**
     * Returns the live list, so both addField and caller changes affect what writeToRegistry
     * stores.
     */
    public List getFieldList() {
        return mFieldList;
    }


    void setFieldList(List fieldList) {
        mFieldList = fieldList;
    }

    void addField(String fieldName) {
        mFieldList.add(fieldName);
    }


    public String getType() {
        return mType;
    }


    void setType(String type) {
        mType = type;
    }


    public String getName() {
        return mName;
    }


    void setName(String name) {
        mName = name;
    }


    public String getIndexFunction() {
        return mIndexFunction;
    }


    void setIndexFunction(String indexFunction) {
        mIndexFunction = indexFunction;
    }


    public Map getDbAttributeMap() {
        return mDbAttributes;
    }

    void addDbAttribute(String key, String value) {
        mDbAttributes.put(key, value);
    }

    void removeDbAttribute(String key) {
        mDbAttributes.remove(key);
    }


    void setDbAttributeMap(Map attributes) {
        mDbAttributes = attributes;
    }


    public String getDescription() {
        return mDescription;
    }


    void setDescription(String description) {
        mDescription = description;
    }
}
