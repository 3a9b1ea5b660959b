/*
 * Defines the column names and numeric ids of the audit list, numbered from smBaseFieldId: id is 0
 * and changeStatus is 8. One static map holds both directions of the lookup, filled once when the
 * class loads. getColumnName and getColumnId read that map, and getNextColumnId gives the first
 * number past the ids defined here.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class AuditListAlias {

  /**
   * Raw map with mixed keys: String names map to Integer ids, and Integer ids map to String names.
   * A name and an id never share a key because their key types differ.
   */
  private static HashMap smFieldMap = new HashMap();

  public static final String ID = "id";
  public static final String OBJECT_ID = "objectId";
  public static final String TRANSACTION_ID = "transactionId";
  public static final String OPERATION = "operation";
  public static final String CREATED_BY = "createdBy";
  public static final String CREATOR_FULL_NAME = "creatorFullName";
  public static final String DATE_CREATED = "dateCreated";
  public static final String AUDITING_CHANGES = "auditingChanges";
  public static final String CHANGE_STATUS = "changeStatus";

  /**
   * All ids are offsets from this base. With 0, the ids run from 0 to 8 in the order the names are
   * declared.
   */
  protected static final int smBaseFieldId = 0;

  protected static final int i_ID = smBaseFieldId;
  protected static final int i_OBJECT_ID = smBaseFieldId + 1;
  protected static final int i_TRANSACTION_ID = smBaseFieldId + 2;
  protected static final int i_OPERATION = smBaseFieldId + 3;
  protected static final int i_CREATED_BY = smBaseFieldId + 4;
  protected static final int i_CREATOR_FULL_NAME = smBaseFieldId + 5;
  protected static final int i_DATE_CREATED = smBaseFieldId + 6;
  protected static final int i_AUDITING_CHANGES = smBaseFieldId + 7;
  protected static final int i_CHANGE_STATUS = smBaseFieldId + 8;

  // Maps column names to ids and ids back to names
  static {
    smFieldMap.put(ID, new Integer(i_ID));
    smFieldMap.put(new Integer(i_ID), ID);
    smFieldMap.put(OBJECT_ID, new Integer(i_OBJECT_ID));
    smFieldMap.put(new Integer(i_OBJECT_ID), OBJECT_ID);
    smFieldMap.put(TRANSACTION_ID, new Integer(i_TRANSACTION_ID));
    smFieldMap.put(new Integer(i_TRANSACTION_ID), TRANSACTION_ID);
    smFieldMap.put(OPERATION, new Integer(i_OPERATION));
    smFieldMap.put(new Integer(i_OPERATION), OPERATION);
    smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
    smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
    smFieldMap.put(CREATOR_FULL_NAME, new Integer(i_CREATOR_FULL_NAME));
    smFieldMap.put(new Integer(i_CREATOR_FULL_NAME), CREATOR_FULL_NAME);
    smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
    smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
    smFieldMap.put(AUDITING_CHANGES, new Integer(i_AUDITING_CHANGES));
    smFieldMap.put(new Integer(i_AUDITING_CHANGES), AUDITING_CHANGES);
    smFieldMap.put(CHANGE_STATUS, new Integer(i_CHANGE_STATUS));
    smFieldMap.put(new Integer(i_CHANGE_STATUS), CHANGE_STATUS);
  }

  /**
   * With base 0, this returns 0 + 8 + 1 = 9, one past i_CHANGE_STATUS. The 8 is written out
   * directly, not taken from i_CHANGE_STATUS, so adding an id means updating it too.
   */
  protected static int getNextColumnId() {
    return smBaseFieldId + 8 + 1;
  }

  /**
   * Boxes the id to find the Integer key. An id with no entry, such as 9, throws
   * IllegalArgumentException with the message "columnId: 9".
   */
  protected static String getColumnName(int columnId) {
    String columnName = (String) smFieldMap.get(new Integer(columnId));
    if (columnName == null) {
      String msg = "columnId: " + columnId;
      throw new IllegalArgumentException(msg);
    } else {
      return columnName;
    }
  }

  /**
   * Looks up by the String key, so "dateCreated" gives 6. An unknown name, or a null one, has no
   * entry and throws InvalidColumnNameException.
   */
  protected static int getColumnId(String columnName) throws InvalidColumnNameException {
    Integer columnId = (Integer) smFieldMap.get(columnName);
    if (columnId == null) {
      throw new InvalidColumnNameException(columnName);
    } else {
      return columnId.intValue();
    }
  }
}
