/*
 * Defines the column names and numeric column ids for change-approval item lists and translates
 * between them. A single static map, filled once at class load, holds both directions. The list
 * and row classes switch on the same ids, so adding a column means adding a name constant, an id,
 * both map entries and matching cases there.
 */
package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class ChangeApprovalItemListAlias
{
  /**
   * Holds String-name-to-Integer-id and Integer-id-to-String-name entries side by side. The keys
   * never collide, because a String never equals an Integer. For example, "title" maps to 7 and 7
   * maps back to "title".
   */
  private static HashMap smFieldMap = new HashMap ();
  public static final String ID = "id";
  public static final String PROJECT_PATH_STRING = "projectPathString";
  public static final String PROJECT_TITLE = "projectTitle";
  public static final String FOLDER_PATH_STRING = "folderPathString";
  public static final String ITEM_NAME = "itemName";
  public static final String FOLDER_TITLE = "folderTitle";
  public static final String ITEM_ID = "itemId";
  public static final String TITLE = "title";
  public static final String CREATED_BY_FULL_NAME = "createdByFullName";
  public static final String CREATED_BY_USERNAME = "createdByUsername";
  public static final String DATE_CREATED = "dateCreated";
  public static final String FIELDS_COUNT = "fieldsCount";
  public static final String CHANGE_ID = "changeId";
  public static final String TARGET_ID = "targetId";
  public static final String STATUS = "status";


  /**
   * Every id is this base plus a fixed offset, which gives the range 0 to 11.
   */
  protected static final int smBaseFieldId = 0;
  protected static final int i_ID = smBaseFieldId + 0;
  protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 1;
  protected static final int i_PROJECT_TITLE = smBaseFieldId + 2;
  protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 3;
  protected static final int i_ITEM_NAME = smBaseFieldId + 4;
  protected static final int i_FOLDER_TITLE = smBaseFieldId + 5;
  protected static final int i_ITEM_ID = smBaseFieldId + 6;
  protected static final int i_TITLE = smBaseFieldId + 7;
  protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 8;
  protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 9;
  protected static final int i_DATE_CREATED = smBaseFieldId + 10;
  protected static final int i_FIELDS_COUNT = smBaseFieldId + 11;

  static
  {
    // Each column gets two puts, one per lookup direction; leaving one out breaks only that
    // direction.
    smFieldMap.put (ID, new Integer (i_ID));
    smFieldMap.put (new Integer (i_ID), ID);
    smFieldMap.put (PROJECT_PATH_STRING, new Integer (i_PROJECT_PATH_STRING));
    smFieldMap.put (new Integer (i_PROJECT_PATH_STRING), PROJECT_PATH_STRING);
    smFieldMap.put (PROJECT_TITLE, new Integer (i_PROJECT_TITLE));
    smFieldMap.put (new Integer (i_PROJECT_TITLE), PROJECT_TITLE);
    smFieldMap.put (FOLDER_PATH_STRING, new Integer (i_FOLDER_PATH_STRING));
    smFieldMap.put (new Integer (i_FOLDER_PATH_STRING), FOLDER_PATH_STRING);
    smFieldMap.put (ITEM_NAME, new Integer (i_ITEM_NAME));
    smFieldMap.put (new Integer (i_ITEM_NAME), ITEM_NAME);
    smFieldMap.put (FOLDER_TITLE, new Integer (i_FOLDER_TITLE));
    smFieldMap.put (new Integer (i_FOLDER_TITLE), FOLDER_TITLE);
    smFieldMap.put (ITEM_ID, new Integer (i_ITEM_ID));
    smFieldMap.put (new Integer (i_ITEM_ID), ITEM_ID);
    smFieldMap.put (TITLE, new Integer (i_TITLE));
    smFieldMap.put (new Integer (i_TITLE), TITLE);
    smFieldMap.put (CREATED_BY_FULL_NAME, new Integer (i_CREATED_BY_FULL_NAME));
    smFieldMap.put (new Integer (i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
    smFieldMap.put (CREATED_BY_USERNAME, new Integer (i_CREATED_BY_USERNAME));
    smFieldMap.put (new Integer (i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
    smFieldMap.put (DATE_CREATED, new Integer (i_DATE_CREATED));
    smFieldMap.put (new Integer (i_DATE_CREATED), DATE_CREATED);
    smFieldMap.put (FIELDS_COUNT, new Integer (i_FIELDS_COUNT));
    smFieldMap.put (new Integer (i_FIELDS_COUNT), FIELDS_COUNT);
 }

  /**
   * Returns 12, one past the highest id defined here (11).
   */
  protected static int getNextColumnId ()
  {
    return (smBaseFieldId + 12);
  }

  protected static String getColumnName (int columnId)
  {
    // An id with no entry, such as 12 or -1, throws IllegalArgumentException with a message like
    // "columnId: 12".
    String columnName = (String) smFieldMap.get (new Integer (columnId));
    if (columnName == null)
    {
      String msg = "columnId: " + columnId;
      throw new IllegalArgumentException (msg);
    }
    return columnName;
  }

  protected static int getColumnId (String columnName)
    throws InvalidColumnNameException
  {
    // The lookup is exact and case-sensitive, because HashMap compares keys with String.equals. An
    // unknown name, including null, throws InvalidColumnNameException.
    Integer columnId = (Integer) smFieldMap.get (columnName);
    if (columnId == null)
    {
      throw new InvalidColumnNameException (columnName);
    }
    return columnId.intValue ();
  }
}
