package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.registry.service.RestrictedRegistryService;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.XmlException;
import com.jalvinex.sf.common.util.XmlHelper;
import com.jalvinex.sf.server.apps.sfmain.application.ObjectTypeDef;
import com.jalvinex.sf.server.types.RegPath;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A class to hold the definition of a database table.
 * Table Definition fields are:
 *           <ul>
 *           <li>{@link #mName table name}</li>
 *           <li>{@link #mDescription table description}</li>
 *           <li>{@link #mDbAttributes table attributes}</li>
 *           <li>{@link #mPrimaryKey primary key}</li>
 *           <li>{@link #mFieldMap field map}</li>
 *           <li>{@link #mIndexMap index map}</li>
 *           </ul>
 *
 * XML tags used are:
 *           <ul>
 *           <li>{@link #NAME <name>}</li>
 *           <li>{@link #DESCRIPTION <description>}</li>
 *           <li>{@link #DB_ATTRIBUTES <db-attributes>}</li>
 *           <li>{@link #PRIMARY_KEY <primary-key>}</li>
 *           <li>{@link #INDEX_LIST <index-list>}</li>
 *           <li>{@link #FIELD_LIST <field-list>}</li>
 *           </ul>
 */
@SuppressWarnings("serial")
public class TableSchemaDef implements Serializable {

  //xml tags used to build schema
  public static final String        DESCRIPTION         = "description";
  public static final String        NAME                = "name";
  public static final String        DB_ATTRIBUTES       = "db-attributes";
  public static final String        PRIMARY_KEY         = "primary-key";
  public static final String        INDEX_LIST          = "index-list";
  public static final String        FIELD_LIST          = "field-list";
  public static final String        NULLABLE            = "nullable";
  public static final String        SIZE                = "size";
  public static final String        TYPE                = "type";
  public static final String        FOREIGN_KEY         = "foreign-key";
  public static final String        VALID_VALUES        = "valid-values";
  public static final String        UNIQUENESS          = "uniqueness";
  public static final String        INDEX_FUNCTION      = "index-function";
  public static final String        TARGET_TABLE        = "target-table";
  public static final String        TARGET_COLUMN       = "target-column";

  /** table name */
  private String                   	mName;
  /** table description */
  private String                   	mDescription;
  /** primary key */
  private TablePrimKeyDef 					mPrimaryKey;
  /** table attributes - map of String/String pairs */
  private Map					            mDbAttributes = new HashMap();
  /** indices, map of String/TableIndexDef */
  private Map                      	mIndexMap = new HashMap();
  /** fields map, map of String/TableFieldDef */
  private Map                       mFieldMap = new LinkedHashMap();
  //logger
  private static final Logger smLogger = Logger.getLogger(ObjectTypeDef.class);

  /**
   * Read Table Schema Information and XML Field List Associated with a Table
   * Definition
   *
   * @param xmlUrl url to xml resource
   * @exception SfApplicationException if there is an error reading XML file
   * @exception XmlException if there is an error reading XML file
   */
  public void readFromDescriptor(URL xmlUrl) throws SfApplicationException,
      XmlException {
    // parse the xml file and retrieve root node
    Document tableDoc = XmlHelper.parseXml(xmlUrl);
    // All three maps are added to and never cleared, so reading into an instance that already
    // holds data merges both. The table name comes from a "name" attribute on the root element,
    // while the description comes from a child element.
    Element tableEl = tableDoc.getDocumentElement();

    // read the table name
    setName(tableEl.getAttribute(NAME));

    // retrieve table description
    setDescription(XmlHelper.getChildElementText(tableEl,DESCRIPTION));

    // iterate through and read each field
    Element fieldEl = XmlHelper.getFirstChildOfType(tableEl, "field");
    // Fields keep document order because mFieldMap is a LinkedHashMap keyed by field name. A
    // repeated name replaces the earlier definition but keeps its earlier position.
    while (fieldEl != null) {
      // for each field, read the field specific information
      TableFieldDef fieldDef = new TableFieldDef();
      fieldDef.setTableName(getName()); // must set table name before reading
      // from descriptor
      fieldDef.readFromDescriptor(fieldEl);
      addField(fieldDef);
      fieldEl = XmlHelper.getNextChildOfType(fieldEl, "field");
    }

    // read the primary key
    Element primaryKeyEl = XmlHelper.getFirstChildOfType(tableEl,
        PRIMARY_KEY);
    // The primary key is optional. Without the element, mPrimaryKey keeps its current value, which
    // is null on a fresh instance.
    if (primaryKeyEl != null) {
      TablePrimKeyDef primaryKeyDef = new TablePrimKeyDef();
      primaryKeyDef.readFromDescriptor(primaryKeyEl);
      setPrimaryKey(primaryKeyDef);
    }

    // retrieve db attributes and add to table attributes list
    Element tableAttributeEl = XmlHelper.getFirstChildOfType(tableEl,
        "db-attribute");
    // Attributes come from "db-attribute" elements directly under the table, each with "name" and
    // "value" children. They are not read from a db-attributes element. A repeated name keeps the
    // last value.
    while (tableAttributeEl != null) {
      this.addDbAttribute(XmlHelper.getChildElementText(tableAttributeEl,
          "name"), XmlHelper.getChildElementText(tableAttributeEl, "value"));
      tableAttributeEl = XmlHelper.getNextChildOfType(tableAttributeEl,
          "db-attribute");
    }

    // retrieve each index and add to index map
    Element indexEl = XmlHelper.getFirstChildOfType(tableEl,
        "index");
    // Indexes go into a HashMap keyed by index name, so document order is not kept and a repeated
    // name keeps the last definition.
    while (indexEl != null) {
      TableIndexDef indexDef = new TableIndexDef();
      indexDef.readFromDescriptor(indexEl);
      addIndex(indexDef);
      indexEl = XmlHelper.getNextChildOfType(indexEl,
          "index");
    }

  }

  /**
   * Rebuilds the definition from the key at regPath. The table name is the key name itself, not a
   * stored value. Unlike readFromDescriptor, db attributes replace the current map with the one
   * returned by the service instead of being merged into it. Any failure, including runtime
   * exceptions, ends in a RegistryReadException built from the path text alone.
   */
  public void readFromRegistry(RestrictedRegistryService regService,
      RegPath regPath) {
    try {
      setName(regPath.getKeyName());
      setDescription(regService.getRegistryValue(regPath, DESCRIPTION));

      RegPath primaryKeyPath = new RegPath(regPath, PRIMARY_KEY);
      if (regService.registryKeyExists(primaryKeyPath)) {
        TablePrimKeyDef primaryKeyDef = new TablePrimKeyDef();
        primaryKeyDef.readFromRegistry(regService, primaryKeyPath);
        setPrimaryKey(primaryKeyDef);
      }

      // read field list
      RegPath fieldListPath = new RegPath(regPath, FIELD_LIST);
      Set fieldSet = regService.getChildRegistryKeys(fieldListPath);
      Iterator fieldIter = fieldSet.iterator();
      RegPath fieldPath;
      // Fields are added in the iteration order of the returned set, which becomes their order in
      // mFieldMap and in a later writeToRegistry.
      while (fieldIter.hasNext()) {
        fieldPath = (RegPath) fieldIter.next();
        TableFieldDef fieldDef = new TableFieldDef();
        // set table name since table name not available in field list in registry
        fieldDef.setTableName(getName());
        fieldDef.readFromRegistry(regService, fieldPath);
        addField(fieldDef);
      }

      // read index list
      RegPath indexListPath = new RegPath(regPath, INDEX_LIST);
      Set indexSet = regService.getChildRegistryKeys(indexListPath);
      Iterator indexIter = indexSet.iterator();
      RegPath indexPath;
      while (indexIter.hasNext()) {
        indexPath = (RegPath) indexIter.next();
        TableIndexDef indexDef = new TableIndexDef();
        indexDef.readFromRegistry(regService, indexPath);
        addIndex(indexDef);
      }

      // read database attributes
      setDbAttributeMap(regService.getRegistryValues(new RegPath(regPath,
          DB_ATTRIBUTES)));
    } catch (Exception e) {
      // This is caught at a higher level where we don't have access to
      // specific field information so the entire stack is logged at this level
      smLogger.error("Error reading table schema from registry", e);
      throw new RegistryReadException(regPath.toString());
    }
  }

  /**
   * Writes the table as a child key of regRoot named after the table and returns that key's path.
   * The subkey names used here (primary-key, field-list, index-list, db-attributes) are the ones
   * readFromRegistry looks for, so the two methods must change together.
   */
  public RegPath writeToRegistry(RestrictedRegistryService regService,
      RegPath regRoot) {
    try {
      RegPath tablePath = regService.createRegistryKey(regRoot, getName());
      regService.setRegistryValue(tablePath, DESCRIPTION, getDescription());

      // write primary key
      RegPath primaryKeyPath = regService.createRegistryKey(tablePath,
          PRIMARY_KEY);
      // The primary-key subkey is always created. It is only filled when a primary key is set.
      TablePrimKeyDef primaryKeyDef = getPrimaryKey();
      if (primaryKeyDef != null) {
        primaryKeyDef.writeToRegistry(regService, primaryKeyPath);
      }

      // write field list
      RegPath fieldPath = regService.createRegistryKey(tablePath, FIELD_LIST);
      // Fields are written in mFieldMap insertion order, and each field writes itself beneath the
      // field-list key.
      Iterator iter = mFieldMap.keySet().iterator();
      String fieldName;
      TableFieldDef field;
      while (iter.hasNext()) {
        fieldName = (String) iter.next();
        field = (TableFieldDef) mFieldMap.get(fieldName);
        field.writeToRegistry(regService, fieldPath);
      }

      RegPath indexPath = regService.createRegistryKey(tablePath, INDEX_LIST);
      Set indexSet = getIndexMap().keySet();
      if (indexSet != null) {
        Iterator indexIter = indexSet.iterator();
        TableIndexDef indexDef;
        String indexName;
        while (indexIter.hasNext()) {
          indexName = (String) indexIter.next();
          indexDef = (TableIndexDef) getIndexMap().get(indexName);
          if (indexDef != null) {
            indexDef.writeToRegistry(regService, indexPath);
          }
        }
      }

      RegPath attrPath = regService.createRegistryKey(tablePath, DB_ATTRIBUTES);
      Set attrSet = getDbAttributeMap().keySet();
      if (attrSet != null) {
        Iterator attrIter = attrSet.iterator();
        String key;
        while (attrIter.hasNext()) {
          // Values are cast to String, so a non-String value throws ClassCastException, which
          // surfaces as RegistryWriteException.
          key = (String) attrIter.next();
          regService.setRegistryValue(attrPath, key, (String) this
              .getDbAttributeMap().get(key));
        }
      }
      return tablePath;
    } catch (Exception e) {
      // This is caught at a higher level where we don't have access to
      // specific field information so the entire stack is logged at this level
      smLogger.error("Error writing table schema to registry", e);
      // The exception names regRoot because tablePath is scoped to the try block and may not exist
      // when the failure happens.
      throw new RegistryWriteException(regRoot.toString());
    }
  }

  // accessor methods

  /**
   * Get the name of the table
   * @return The name of the table
   */
  public String getName() {
    return mName;
  }

  /**
   * Set the name of the table
   * @param name The name of the table
   */
  void setName(String name) {
    mName = name;
  }

  /**
   * Get the description of the table
   * @return The description of the table
   */
  public String getDescription() {
    return mDescription;
  }

  /**
   * Set the description of the table
   * @param description The description of the table
   */
  void setDescription(String description) {
    mDescription = description;
  }

  /**
   * Get the primary key definition object for the table
   * @return The primary key definition object
   */
  public TablePrimKeyDef getPrimaryKey() {
    return mPrimaryKey;
  }

  /**
   * Set the primary key definition object for the table
   * @param primaryKey The primary key definition object for the table
   */
  void setPrimaryKey(TablePrimKeyDef primaryKey) {
    mPrimaryKey = primaryKey;
  }

  /**
   * Get the table attribute definition objects for the table
   * @return The table attribute definition objects for the table
   */
  public Map getDbAttributeMap() {
    // Returns the live map, not a copy. Caller changes alter this definition and what
    // writeToRegistry stores.
    return mDbAttributes;
  }

  /**
   * Add a table attribute definition object for the table
   * @param key The name of the table attribute definition object
   * @param value The value of the table attribute definition object
   */
  void addDbAttribute(String key, String value) {
    mDbAttributes.put(key, value);
  }

  /**
   * Remove a table attribute definition object for the table
   * @param key The name of the table attribute definition object to remove
   */
  void removeDbAttribute(String key) {
    mDbAttributes.remove(key);
  }

  /**
   * Set the table attribute definition objects for the table
   * @param attributes The table attribute definition objects for the table
   */
  void setDbAttributeMap(Map attributes) {
    // Keeps the given map itself, so later addDbAttribute and removeDbAttribute calls modify the
    // caller's map.
    mDbAttributes = attributes;
  }

  /**
   * Get the field definition objects for the table
   * @return The field definition objects for the table
   */
  public Map getFieldMap() {
    return mFieldMap;
  }

  /**
   * Get the field definition object for the specified field
   * @param fieldName The name of the field
   * @return The field definition object
   */
  public TableFieldDef getFieldDef(String fieldName) {
    // Returns null when no field has that name.
    return (TableFieldDef) mFieldMap.get(fieldName);
  }

  /**
   * Add a field definition object for the table
   * @param field The field definition object to add
   */
  void addField(TableFieldDef field) {
    // Fields are keyed by their own name, so the name must be set before adding. A second field
    // with the same name replaces the first.
    mFieldMap.put(field.getName(), field);

  }

  /**
   * Remove a field definition object from the table
   * @param fieldName The name of the field definition object to remove
   */
  void removeField(String fieldName) {
    mFieldMap.remove(fieldName);

  }

  /**
   * Get the index definition objects for the table
   * @return The index definition objects for the table
   */
  public Map getIndexMap() {
    return mIndexMap;
  }

  /**
   * Add the index definition object for the table
   * @param index The index definition object
   */
  void addIndex(TableIndexDef index) {
    // Indexes are keyed by getName(), and a later index with the same name replaces the earlier
    // one.
    mIndexMap.put(index.getName(), index);
  }

  /**
   * Remove an index definition object from the table
   * @param indexName The name of the index definition object to remove
   */
  void removeIndex(String indexName) {
    mIndexMap.remove(indexName);
  }

}
