package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Contains the field name aliases and ids for the attributes of the audit object.
 */
public class AuditHistoryListAlias {

  // each field must have a name/alias
  private static HashMap smFieldMap = new HashMap();

  /**
   * the globally unique id of the object that has an audit history associated with it.
   */
  public static final String OBJECT_ID = "objectId";

  /**
   * the globally unique id of the transaction ID
   */
  public static final String TRANSACTION_ID = "transactionId";

  /**
   * The operation type
   */
  public static final String OPERATION = "operation";

  /**
   * the name of the property that the change is for
   */
  public static final String PROPERTY_NAME = "propertyName";

  /**
   * the type of property (ex: an item key)
   */
  public static final String PROPERTY_TYPE = "propertyType";

  /**
   * the value prior to the change
   */
  public static final String OLD_VALUE = "oldValue";

  /**
   * the value after the change
   */
  public static final String NEW_VALUE = "newValue";

  /**
   * an array of data type-specific objects describing the old value
   */
  public static final String OLD_VALUE_DATA = "oldValueData";

  /**
   * an array of data type-specific objects describing the new value
   */
  public static final String NEW_VALUE_DATA = "newValueData";

  /**
   *  flex field
   */
  public static final String FLEX_FIELD = "flexField";

  /**
   * the username of the creator of this auditlist
   */
  public static final String CREATED_BY = "createdBy";

  /**
   * the full name of the creator of this auditlist
   */
  public static final String CREATOR_FULL_NAME = "creatorFullName";

  /**
   * the date this auditlist was created
   */
  public static final String DATE_CREATED = "dateCreated";

  /**
   * the key of the project this auditlist is in
   */
  public static final String PROJECT_KEY = "projectKey";

  /**
   * the title of the project this auditlist is in
   */
  public static final String PROJECT_TITLE = "projectTitle";

   /**
   * Returned path string for the project
   */
  public static final String PROJECT_PATH_STRING = "projectPathString";

  /**
   * Corresponds to ChangeStatus enumeration
   */
  public static final String CHANGE_STATUS = "changeStatus";

  
  /**
   * Column ids run contiguously from 0 to 16. A new column needs a new id, both map entries below,
   * a case in AuditHistoryList.addRow and an updated getNextColumnId.
   */
  protected static final int smBaseFieldId = 0;

  protected static final int i_OBJECT_ID = smBaseFieldId + 0;
  protected static final int i_TRANSACTION_ID = smBaseFieldId + 1;
  protected static final int i_OPERATION = smBaseFieldId + 2;
  protected static final int i_PROPERTY_NAME = smBaseFieldId + 3;
  protected static final int i_PROPERTY_TYPE = smBaseFieldId + 4;
  protected static final int i_OLD_VALUE = smBaseFieldId + 5;
  protected static final int i_NEW_VALUE = smBaseFieldId + 6;
  protected static final int i_OLD_VALUE_DATA = smBaseFieldId + 7;
  protected static final int i_NEW_VALUE_DATA = smBaseFieldId + 8;
  protected static final int i_FLEX_FIELD = smBaseFieldId + 9;
  protected static final int i_CREATED_BY = smBaseFieldId + 10;
  protected static final int i_CREATOR_FULL_NAME = smBaseFieldId + 11;
  protected static final int i_DATE_CREATED = smBaseFieldId + 12;
  protected static final int i_PROJECT_KEY = smBaseFieldId + 13;
  protected static final int i_PROJECT_TITLE = smBaseFieldId + 14;
  protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 15;
  protected static final int i_CHANGE_STATUS = smBaseFieldId + 16;


  static {
    //bi-directional lookups
    smFieldMap.put(OBJECT_ID, new Integer(i_OBJECT_ID));
    // One map serves both directions: String name keys give Integer ids and Integer keys give
    // names. The key types differ, so the two sides never collide. Every column needs both puts.
    smFieldMap.put(new Integer(i_OBJECT_ID), OBJECT_ID);
    smFieldMap.put(TRANSACTION_ID, new Integer(i_TRANSACTION_ID));
    smFieldMap.put(new Integer(i_TRANSACTION_ID), TRANSACTION_ID);
    smFieldMap.put(OPERATION, new Integer(i_OPERATION));
    smFieldMap.put(new Integer(i_OPERATION), OPERATION);
    smFieldMap.put(PROPERTY_NAME, new Integer(i_PROPERTY_NAME));
    smFieldMap.put(new Integer(i_PROPERTY_NAME), PROPERTY_NAME);
    smFieldMap.put(PROPERTY_TYPE, new Integer(i_PROPERTY_TYPE));
    smFieldMap.put(new Integer(i_PROPERTY_TYPE), PROPERTY_TYPE);
    smFieldMap.put(OLD_VALUE, new Integer(i_OLD_VALUE));
    smFieldMap.put(new Integer(i_OLD_VALUE), OLD_VALUE);
    smFieldMap.put(NEW_VALUE, new Integer(i_NEW_VALUE));
    smFieldMap.put(new Integer(i_NEW_VALUE), NEW_VALUE);
    smFieldMap.put(OLD_VALUE_DATA, new Integer(i_OLD_VALUE_DATA));
    smFieldMap.put(new Integer(i_OLD_VALUE_DATA), OLD_VALUE_DATA);
    smFieldMap.put(NEW_VALUE_DATA, new Integer(i_NEW_VALUE_DATA));
    smFieldMap.put(new Integer(i_NEW_VALUE_DATA), NEW_VALUE_DATA);
    smFieldMap.put(FLEX_FIELD, new Integer(i_FLEX_FIELD));
    smFieldMap.put(new Integer(i_FLEX_FIELD), FLEX_FIELD);
    smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
    smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
    smFieldMap.put(CREATOR_FULL_NAME, new Integer(i_CREATOR_FULL_NAME));
    smFieldMap.put(new Integer(i_CREATOR_FULL_NAME), CREATOR_FULL_NAME);
    smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
    smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
    smFieldMap.put(PROJECT_KEY, new Integer(i_PROJECT_KEY));
    smFieldMap.put(new Integer(i_PROJECT_KEY), PROJECT_KEY);
    smFieldMap.put(PROJECT_TITLE, new Integer(i_PROJECT_TITLE));
    smFieldMap.put(new Integer(i_PROJECT_TITLE), PROJECT_TITLE);
    smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
    smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
    smFieldMap.put(CHANGE_STATUS, new Integer(i_CHANGE_STATUS));
    smFieldMap.put(new Integer(i_CHANGE_STATUS), CHANGE_STATUS);
  }


  /**
   * The first id free after the built-in columns is 16 + 1 = 17.
   */
  protected static int getNextColumnId() {
    return (i_CHANGE_STATUS + 1);
  }

  /**
   * An unknown id throws the unchecked IllegalArgumentException with a message such as "columnId:
   * 99".
   */
  protected static String getColumnName(int columnId) {
    String columnName = (String) smFieldMap.get(new Integer(columnId));
    if (columnName == null) {
      String msg = "columnId: " + columnId;
      throw new IllegalArgumentException(msg);
    }
    return columnName;
  }

  /**
   * The name lookup is exact and case-sensitive. An unknown name throws InvalidColumnNameException
   * carrying that name.
   */
  protected static int getColumnId(String columnName) throws InvalidColumnNameException {
    Integer columnId = (Integer) smFieldMap.get(columnName);
    if (columnId == null) {
      throw new InvalidColumnNameException(columnName);
    }
    return columnId.intValue();
  }
}
