/*
 * Holds one table column's definition and moves it between two forms: an XML descriptor element
 * read by readFromDescriptor, and a registry subtree that writeToRegistry builds and
 * readFromRegistry reads back. Scalar properties are kept as the raw strings read, with no parsing
 * or checking. Valid values, database attributes and an optional foreign key are gathered into a
 * list, a map and a TableForeignKeyDef. In the registry the field's own key name carries its name,
 * and the subkeys db-attributes, foreign-key and valid-values hold the nested parts. The table
 * name is not touched by any of the read or write methods and changes only through setTableName.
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

/**
 * Definition of a database table field.
 */
public class TableFieldDef implements Serializable {
    private String mTableName;

    private String mName;
    private String mDescription;
    /**
     * Nullable, type and size keep the exact text read; from XML an absent attribute gives an
     * empty string, since DOM getAttribute returns "" rather than null.
     */
    private String mNullable;
    private String mType;
    private String mSize;
    private Map mDbAttributes = new HashMap();
    private List mValidValueList = new LinkedList();
    private TableForeignKeyDef mForeignKeyDef;

    /**
     * Valid values are appended in document order, and db-attribute entries are put into the map,
     * so a repeated attribute name keeps its last value. Collections are added to rather than
     * replaced, so reading into an already filled object accumulates entries.
     */
    void readFromDescriptor(Element fieldEl) throws SfApplicationException {
        setName(fieldEl.getAttribute("name"));
        setNullable(fieldEl.getAttribute("nullable"));
        setSize(fieldEl.getAttribute("size"));
        setType(fieldEl.getAttribute("type"));
        setDescription(XmlHelper.getChildElementText(fieldEl, "description"));

        // Read in foreign key definition.
        Element foreignKeyEl = XmlHelper.getFirstChildOfType(fieldEl, "foreign-key");
        // The foreign key is built only when a foreign-key child exists, so getForeignKeyDef stays
        // null for a column read from XML without one.
        if (foreignKeyEl != null) {
            TableForeignKeyDef foreignKeyDef = new TableForeignKeyDef();
            foreignKeyDef.readFromDescriptor(foreignKeyEl);
            setForeignKeyDef(foreignKeyDef);
        }

        // Read in valid values.
        Element validValueEl = XmlHelper.getFirstChildOfType(fieldEl, "valid-value");
        while (validValueEl != null) {
            addValidValue(XmlHelper.getElementText(validValueEl));
            validValueEl = XmlHelper.getNextChildOfType(validValueEl, "valid-value");
        }

        // Read in db attributes.
        Element dbAttribEl = XmlHelper.getFirstChildOfType(fieldEl, "db-attribute");
        while (dbAttribEl != null) {
            addDbAttribute(
                XmlHelper.getChildElementText(dbAttribEl, "name"),
                XmlHelper.getChildElementText(dbAttribEl, "value"));
            dbAttribEl = XmlHelper.getNextChildOfType(dbAttribEl, "db-attribute");
        }
    }


    /**
     * Takes the name from the key name of regPath rather than from a stored value, matching
     * writeToRegistry, which names the key after the field.
     */
    void readFromRegistry(RestrictedRegistryService regService, RegPath regPath)
            throws InvalidRegPathException, InvalidRegistryKeyException {
        setName(regPath.getKeyName());
        setDescription(regService.getRegistryValue(regPath, "description"));
        setSize(regService.getRegistryValue(regPath, "size"));
        setNullable(regService.getRegistryValue(regPath, "nullable"));
        setType(regService.getRegistryValue(regPath, "type"));

        // Unlike the descriptor path, a TableForeignKeyDef is always created here, even for a
        // field with no real foreign key. This matches writeToRegistry, which always creates the
        // foreign-key subkey.
        TableForeignKeyDef foreignKeyDef = new TableForeignKeyDef();
        foreignKeyDef.readFromRegistry(regService, new RegPath(regPath, "foreign-key"));
        setForeignKeyDef(foreignKeyDef);

        Map valueMap = regService.getRegistryValues(new RegPath(regPath, "valid-values"));
        Iterator valueIter = valueMap.keySet().iterator();
        // Valid values are appended in the iteration order of the returned map's keys; the ids
        // "0", "1" written by writeToRegistry are not used to sort them.
        while (valueIter.hasNext()) {
            String valueId = (String) valueIter.next();
            addValidValue((String) valueMap.get(valueId));
        }

        // Replaces the attribute map with the one returned, dropping any attributes added earlier.
        setDbAttributeMap(regService.getRegistryValues(new RegPath(regPath, "db-attributes")));
    }


    /**
     * Creates a key named after the field under fieldListPath and writes the four scalar values,
     * then the db-attributes, foreign-key and valid-values subkeys.
     */
    void writeToRegistry(RestrictedRegistryService regService, RegPath fieldListPath)
            throws InvalidRegistryKeyException, DuplicateKeyException {
        RegPath fieldPath = regService.createRegistryKey(fieldListPath, getName());
        regService.setRegistryValue(fieldPath, "description", getDescription());
        regService.setRegistryValue(fieldPath, "nullable", getNullable());
        regService.setRegistryValue(fieldPath, "size", getSize());
        regService.setRegistryValue(fieldPath, "type", getType());

        RegPath attrPath = regService.createRegistryKey(fieldPath, "db-attributes");
        Iterator iter = mDbAttributes.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            regService.setRegistryValue(attrPath, key, (String) mDbAttributes.get(key));
        }


        // The foreign-key subkey is created even when mForeignKeyDef is null, so it exists but
        // stays empty for fields without a foreign key.
        RegPath fkPath = regService.createRegistryKey(fieldPath, "foreign-key");
        if (mForeignKeyDef != null) {
            mForeignKeyDef.writeToRegistry(regService, fkPath);
        }

        RegPath validValuePath = regService.createRegistryKey(fieldPath, "valid-values");
        // Each valid value is stored under its list index as the value name; for ["A", "B"] this
        // writes "0" = "A" and "1" = "B".
        for (int i = 0; i < getValidValueList().size(); i++) {
            String value = (String) getValidValueList().get(i);
            regService.setRegistryValue(validValuePath, String.valueOf(i), value);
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


    public String getNullable() {
        return mNullable;
    }


    void setNullable(String nullable) {
        mNullable = nullable;
    }


    public String getType() {
        return mType;
    }


    void setType(String type) {
        mType = type;
    }


    public String getSize() {
        return mSize;
    }


    void setSize(String size) {
        mSize = size;
    }


    /**
     * Returns the live map, so changes made by a caller alter what writeToRegistry stores.
     */
    public Map getDbAttributes() {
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

    public List getValidValueList() {
        return mValidValueList;
    }

    void setValidValueList(List validValueList) {
        mValidValueList = validValueList;
    }

    void addValidValue(String value) {
        mValidValueList.add(value);
    }


    public TableForeignKeyDef getForeignKeyDef() {
        return mForeignKeyDef;
    }


    void setForeignKeyDef(TableForeignKeyDef foreignKeyDef) {
        mForeignKeyDef = foreignKeyDef;
    }


    public String getTableName() {
        return mTableName;
    }


    void setTableName(String tableName) {
        mTableName = tableName;
    }
}
