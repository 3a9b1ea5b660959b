/*
 * Maps package list column names to integer column ids in both directions. Its five ids follow on
 * from the ids the folder alias class hands out. Any name or id not known here falls back to
 * FolderListAlias. getNextColumnId gives the first id after these five.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class PackageListAlias extends FolderListAlias
{
  /**
   * One map serves both directions, String name to Integer id and Integer id to String name.
   * Because the key types differ, the entries never collide.
   */
  private static HashMap smFieldMap = new HashMap();

  public static final String STATUS = "status";
  public static final String IS_PUBLISHED = "isPublished";
  public static final String DOWNLOADED = "downloaded";
  public static final String MONITORING_USER_ID = "monitoringUserId";
  public static final String SEARCH_SCORE = "searchScore";

  /**
   * If the parent's next free id were 20, status would be 20 and searchScore 24.
   */
  protected final static int smBaseFieldId = FolderListAlias.getNextColumnId();
  protected final static int i_STATUS = smBaseFieldId + 0;
  protected final static int i_IS_PUBLISHED = smBaseFieldId + 1;
  protected final static int i_DOWNLOADED = smBaseFieldId + 2;
  protected final static int i_MONITORING_USER_ID = smBaseFieldId + 3;
  protected final static int i_SEARCH_SCORE = smBaseFieldId + 4;

  static {
    smFieldMap.put(STATUS, new Integer(i_STATUS));
    smFieldMap.put(new Integer(i_STATUS), STATUS);

    smFieldMap.put(IS_PUBLISHED, new Integer(i_IS_PUBLISHED));
    smFieldMap.put(new Integer(i_IS_PUBLISHED), IS_PUBLISHED);

    smFieldMap.put(DOWNLOADED, new Integer(i_DOWNLOADED));
    smFieldMap.put(new Integer(i_DOWNLOADED), DOWNLOADED);

    smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
    smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);

    smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
    smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
  }

  protected static int getNextColumnId() {
    // With a base of 20 this returns 25, the first id after the five used here.
    return smBaseFieldId + 5;
  }

  protected static String getColumnName(int columnId) {
    String columnName = (String) smFieldMap.get(new Integer(columnId));
    // Ids not registered here are looked up in FolderListAlias.
    if (columnName == null)
      return FolderListAlias.getColumnName(columnId);
    else
      return columnName;
  }

  protected static int getColumnId(String columnName) throws InvalidColumnNameException {
    Integer columnId = (Integer) smFieldMap.get(columnName);
    if (columnId == null)
      return FolderListAlias.getColumnId(columnName);
    else
      return columnId.intValue();
  }

}
