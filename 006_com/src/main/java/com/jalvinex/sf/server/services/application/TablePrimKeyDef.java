/*
 * Holds a primary key's name, description, field names and database attributes, and converts them
 * between an XML descriptor element and a registry key. Like TableForeignKeyDef, it stores its
 * name as a registry value and writes into a key the caller supplies. It creates only the
 * field-list and db-attributes subkeys beneath that key. Its reader checks that each subkey exists
 * before reading, and it replaces the field list rather than appending to it.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.registry.service.RestrictedRegistryService;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.services.registry.DuplicateKeyException;
import com.jalvinex.sf.server.services.registry.InvalidRegistryKeyException;
import com.jalvinex.sf.server.types.RegPath;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class TablePrimKeyDef implements Serializable {
    private String mName;
    private String mDescription;
    private List mFieldList = new LinkedList();
    private Map mDbAttributes = new HashMap();

    /**
     * db-attribute children are read before fieldname children. A repeated attribute name keeps
     * its last value, and field names are added straight to mFieldList in document order.
     */
    void readFromDescriptor(Element primaryKeyEl) throws SfApplicationException {
        setName(primaryKeyEl.getAttribute("name"));
        setDescription(XmlHelper.getChildElementText(primaryKeyEl, "description"));

        Element primKeyAttributeEl = XmlHelper.getFirstChildOfType(primaryKeyEl, "db-attribute");

        while (primKeyAttributeEl != null) {
            addDbAttribute(XmlHelper.getChildElementText(primKeyAttributeEl, "name"),
                    XmlHelper.getChildElementText(primKeyAttributeEl, "value"));
            primKeyAttributeEl = XmlHelper.getNextChildOfType(primKeyAttributeEl, "db-attribute");
        }

        Element primKeyFieldEl = XmlHelper.getFirstChildOfType(primaryKeyEl, "fieldname");

        while (primKeyFieldEl != null) {
            mFieldList.add(XmlHelper.getElementText(primKeyFieldEl));
            primKeyFieldEl = XmlHelper.getNextChildOfType(primKeyFieldEl, "fieldname");
        }
    }


    void writeToRegistry(RestrictedRegistryService regService, RegPath primaryKeyPath)
            throws InvalidRegistryKeyException, DuplicateKeyException {
        // The name is written even when null, while the description below is written only when
        // non-null.
        regService.setRegistryValue(primaryKeyPath, "name", getName());

        if (getDescription() != null) {
            regService.setRegistryValue(primaryKeyPath, "description", getDescription());
        }

        RegPath primaryFieldPath = regService.createRegistryKey(primaryKeyPath, "field-list");

        // Field names serve as both value name and value, so ["ID", "REV"] becomes "ID" = "ID" and
        // "REV" = "REV"; no position number is stored.
        for (int i = 0; i < mFieldList.size(); i++) {
            String fieldName = (String) mFieldList.get(i);
            regService.setRegistryValue(primaryFieldPath, fieldName, fieldName);
        }

        RegPath attribPath = regService.createRegistryKey(primaryKeyPath, "db-attributes");
        Iterator iter = mDbAttributes.keySet().iterator();

        while (iter.hasNext()) {
            String key = (String) iter.next();
            regService.setRegistryValue(attribPath, key, (String) mDbAttributes.get(key));
        }
    }


    /**
     * A missing field-list subkey leaves the current list unchanged; otherwise a new list is built
     * and replaces it.
     */
    void readFromRegistry(RestrictedRegistryService regService, RegPath regPath)
            throws InvalidRegistryKeyException {
        setName(regService.getRegistryValue(regPath, "name"));
        setDescription(regService.getRegistryValue(regPath, "description"));

        RegPath fieldListPath = new RegPath(regPath, "field-list");

        if (regService.registryKeyExists(fieldListPath)) {
            Map fieldMap = regService.getRegistryValues(fieldListPath);
            Set fieldSet = fieldMap.keySet();

            if (fieldSet != null) {
                Iterator fieldIter = fieldSet.iterator();
                List fieldList = new LinkedList();

                // Fields are collected in the iteration order of the returned map's keys. Because
                // those keys are the field names themselves, the descriptor order is not recovered
                // from the registry.
                while (fieldIter.hasNext()) {
                    String fieldId = (String) fieldIter.next();
                    fieldList.add(fieldMap.get(fieldId));
                }

                setFieldList(fieldList);
            }
        }

        RegPath attributePath = new RegPath(regPath, "db-attributes");

        // Attributes are replaced only when the db-attributes subkey exists; otherwise the current
        // map, empty for a new object, is kept.
        if (regService.registryKeyExists(attributePath)) {
            setDbAttributeMap(regService.getRegistryValues(attributePath));
        }
    }


    public String getName() {
        return mName;
    }


    void setName(String name) {
        mName = name;
    }


    public String getDescription() {
        return mDescription;
    }


    void setDescription(String description) {
        mDescription = description;
    }


    /**
     * Returns the live list, so caller changes are what writeToRegistry later stores.
     */
    public List getFieldList() {
        return mFieldList;
    }


    void setFieldList(List fieldList) {
        mFieldList = fieldList;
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
}
