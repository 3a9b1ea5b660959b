/*
 * Holds a foreign key's name, description, referenced table and column, and a map of database
 * attributes, and converts them to and from an XML descriptor element and a registry key. Unlike
 * the field and index definitions, it stores its name as a registry value. It also writes into a
 * key the caller has already created, such as the foreign-key subkey made by
 * TableFieldDef.writeToRegistry.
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
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Definition of a table's foreign key.
 */
public class TableForeignKeyDef implements Serializable {
    private String mName;
    private String mTargetTable;
    private String mTargetColumn;
    private String mDescription;
    private Map mDbAttributes = new HashMap();

    /**
     * The XML attributes r-table-name and r-column-name become the target table and column.
     * db-attribute children are put into the map, and a repeated name keeps its last value.
     */
    void readFromDescriptor(Element foreignKeyEl) throws SfApplicationException {
        setName(foreignKeyEl.getAttribute("name"));
        setTargetTable(foreignKeyEl.getAttribute("r-table-name"));
        setTargetColumn(foreignKeyEl.getAttribute("r-column-name"));
        setDescription(XmlHelper.getChildElementText(foreignKeyEl, "description"));

        // Read in foreign key attributes.
        Element fkAttributeEl = XmlHelper.getFirstChildOfType(foreignKeyEl, "db-attribute");

        while (fkAttributeEl != null) {
            addDbAttribute(
                XmlHelper.getChildElementText(fkAttributeEl, "name"),
                XmlHelper.getChildElementText(fkAttributeEl, "value"));

            fkAttributeEl = XmlHelper.getNextChildOfType(fkAttributeEl, "db-attribute");
        }

    }

    /**
     * The registry value names differ from the XML attribute names: target-table and target-column
     * here, versus r-table-name and r-column-name in the descriptor.
     */
    void readFromRegistry(RestrictedRegistryService regService, RegPath regPath)
            throws InvalidRegistryKeyException {
        setName(regService.getRegistryValue(regPath, "name"));
        setDescription(regService.getRegistryValue(regPath, "description"));
        setTargetTable(regService.getRegistryValue(regPath, "target-table"));
        setTargetColumn(regService.getRegistryValue(regPath, "target-column"));

        RegPath foreignKeyDbAttrPath = new RegPath(regPath, "db-attributes");

        // If the db-attributes subkey is absent, the current map is kept, so a freshly built
        // object keeps its empty map.
        if (regService.registryKeyExists(foreignKeyDbAttrPath)) {
            setDbAttributeMap(regService.getRegistryValues(foreignKeyDbAttrPath));
        }

    }

    /**
     * Does not create foreignKeyPath and writes the four values straight into it, then creates a
     * db-attributes subkey beneath it. The loop walks the keys of getDbAttributeMap and looks
     * values up in mDbAttributes, which is the same map.
     */
    void writeToRegistry(RestrictedRegistryService regService, RegPath foreignKeyPath)
            throws DuplicateKeyException, InvalidRegistryKeyException {
        regService.setRegistryValue(foreignKeyPath, "name", getName());
        regService.setRegistryValue(foreignKeyPath, "description", getDescription());
        regService.setRegistryValue(foreignKeyPath, "target-table", getTargetTable());
        regService.setRegistryValue(foreignKeyPath, "target-column", getTargetColumn());

        RegPath attrPath = regService.createRegistryKey(foreignKeyPath, "db-attributes");
        Iterator iter = getDbAttributeMap().keySet().iterator();

        while (iter.hasNext()) {
            String key = (String) iter.next();
            regService.setRegistryValue(attrPath, key, (String) mDbAttributes.get(key));
        }
    }

    public String getName() {
        return mName;
    }


    void setName(String name) {
        mName = name;
    }


    public String getTargetTable() {
        return mTargetTable;
    }

    void setTargetTable(String targetTable) {
        mTargetTable = targetTable;
    }

    public String getTargetColumn() {
        return mTargetColumn;
    }

    void setTargetColumn(String targetColumn) {
        mTargetColumn = targetColumn;
    }


    public String getDescription() {
        return mDescription;
    }


    void setDescription(String description) {
        mDescription = description;
    }


    /**
     * Returns the live map, so caller changes are what writeToRegistry later stores.
     */
    public Map getDbAttributeMap() {
        return mDbAttributes;
    }


    void setDbAttributeMap(Map attributes) {
        mDbAttributes = attributes;
    }

    void addDbAttribute(String key, String value) {
        mDbAttributes.put(key, value);
    }

    void removeDbAttribute(String key) {
        mDbAttributes.remove(key);
    }
}
