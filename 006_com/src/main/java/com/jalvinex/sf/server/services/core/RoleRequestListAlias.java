/*
 * Keeps the fixed mapping between the role request list's column names and their integer ids, from
 * 0 for id through 13 for status. A single static HashMap holds both directions, with names as
 * keys to Integer ids and Integer ids as keys to names; since String and Integer keys never
 * collide, one map is enough. RoleRequestList uses the ids as switch labels and calls the lookups
 * to translate in either direction.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public   class RoleRequestListAlias {
  /**
   * Filled once in the static initializer and afterwards only read by the two lookup methods in
   * this class.
   */
  private static HashMap smFieldMap = new HashMap();
  
  public static final String ID = "id";
  public static final String ROLE_ID = "roleId";
  public static final String ROLE_TITLE = "roleTitle";
  public static final String ROLE_TYPE = "roleType";
  public static final String PROJECT_ID = "projectId";
  public static final String PROJET_PATH = "projetPath";
  public static final String PROJET_TITLE = "projetTitle";
  public static final String CREATED_BY_USERNAME = "createdByUsername";
  public static final String CREATED_BY_FULL_NAME = "createdByFullName";
  public static final String CREATED_DATE = "createdDate";
  public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
  public static final String LAST_MODIFIED_USERNAME = "lastModifiedUsername";
  public static final String LAST_MODIFIED_USER_FULL_NAME = "lastModifiedUserFullName";
  public static final String STATUS = "status";
  
  
  protected static final int smBaseFieldId = 0;
  protected static final int i_ID = 0;
  protected static final int i_ROLE_ID = 1;
  /**
   * Each id is the previous one plus one, so the ids run from 2 (roleTitle) through 13 (status)
   * with no gaps; inserting a column here shifts every later id.
   */
  protected static final int i_ROLE_TITLE = i_ROLE_ID + 1;
  protected static final int i_ROLE_TYPE = i_ROLE_TITLE + 1;
  protected static final int i_PROJECT_ID = i_ROLE_TYPE + 1;
  protected static final int i_PROJET_PATH = i_PROJECT_ID + 1;
  protected static final int i_PROJET_TITLE = i_PROJET_PATH + 1;
  protected static final int i_CREATED_BY_USERNAME = i_PROJET_TITLE + 1;
  protected static final int i_CREATED_BY_FULL_NAME = i_CREATED_BY_USERNAME + 1;
  protected static final int i_CREATED_DATE = i_CREATED_BY_FULL_NAME + 1;
  protected static final int i_LAST_MODIFIED_DATE = i_CREATED_DATE + 1;
  protected static final int i_LAST_MODIFIED_USERNAME = i_LAST_MODIFIED_DATE + 1;
  protected static final int i_LAST_MODIFIED_USER_FULL_NAME = i_LAST_MODIFIED_USERNAME + 1;
  protected static final int i_STATUS = i_LAST_MODIFIED_USER_FULL_NAME + 1;
  
  // maps column names to ids and ids back to names
  static {
    
    // Each column adds two entries, name to id and id to name, so the map ends up with 28 entries;
    // a new column needs both puts, or one of the lookups will miss it.
    smFieldMap.put(ID, new Integer(i_ID));
    smFieldMap.put(new Integer(i_ID), ID);
    smFieldMap.put(ROLE_ID, new Integer(i_ROLE_ID));
    smFieldMap.put(new Integer(i_ROLE_ID), ROLE_ID);
    smFieldMap.put(ROLE_TITLE, new Integer(i_ROLE_TITLE));
    smFieldMap.put(new Integer(i_ROLE_TITLE), ROLE_TITLE);
    smFieldMap.put(ROLE_TYPE, new Integer(i_ROLE_TYPE));
    smFieldMap.put(new Integer(i_ROLE_TYPE), ROLE_TYPE);
    smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
    smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);
    smFieldMap.put(PROJET_PATH, new Integer(i_PROJET_PATH));
    smFieldMap.put(new Integer(i_PROJET_PATH), PROJET_PATH);
    smFieldMap.put(PROJET_TITLE, new Integer(i_PROJET_TITLE));
    smFieldMap.put(new Integer(i_PROJET_TITLE), PROJET_TITLE);
    smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
    smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
    smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
    smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
    smFieldMap.put(CREATED_DATE, new Integer(i_CREATED_DATE));
    smFieldMap.put(new Integer(i_CREATED_DATE), CREATED_DATE);
    smFieldMap.put(LAST_MODIFIED_DATE, new Integer(i_LAST_MODIFIED_DATE));
    smFieldMap.put(new Integer(i_LAST_MODIFIED_DATE), LAST_MODIFIED_DATE);
    smFieldMap.put(LAST_MODIFIED_USERNAME, new Integer(i_LAST_MODIFIED_USERNAME));
    smFieldMap.put(new Integer(i_LAST_MODIFIED_USERNAME), LAST_MODIFIED_USERNAME);
    smFieldMap.put(LAST_MODIFIED_USER_FULL_NAME, new Integer(i_LAST_MODIFIED_USER_FULL_NAME));
    smFieldMap.put(new Integer(i_LAST_MODIFIED_USER_FULL_NAME), LAST_MODIFIED_USER_FULL_NAME);
    smFieldMap.put(STATUS, new Integer(i_STATUS));
    smFieldMap.put(new Integer(i_STATUS), STATUS);
  }
  
  /**
   * Returns 14, the first id after those defined here.
   */
  protected static int getNextColumnId() { return (i_STATUS + 1); }
  
  protected static String getColumnName(int columnId) {
    // Lookups are exact HashMap matches; an id with no name, e.g. 14, throws
    // IllegalArgumentException with the message "columnId: 14".
    String columnName =
      (String)smFieldMap.get(new Integer(columnId));
    if (columnName == null) {
      String msg = "columnId: " + columnId;
      throw new IllegalArgumentException(msg);
    }
    return columnName;
  }
  
  protected static int getColumnId(String columnName)
    throws InvalidColumnNameException {
    // Names match exactly, including case, so "Status" is not found and raises
    // InvalidColumnNameException carrying that name, while "status" returns 13.
    Integer columnId = (Integer)smFieldMap.get(columnName);
    if (columnId == null) {
      throw new InvalidColumnNameException(columnName);
    }
    return columnId.intValue();
  }
  
}
