/*
 * Translates between column names and integer ids for artifact report lists, in both directions,
 * using one static map filled at class load. Ids 0 to 8 line up with the switch cases in
 * ArtifactGraphReportList.addRow, and count and search score take ids 7 and 8.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This class aliases column aliased names to more meaningful column names/ids.
 */
public class ArtifactGraphReportListAlias
{
    /**
     * Mixes String-to-Integer and Integer-to-String entries; the differing key types keep names
     * and ids from colliding.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String PRIORITY = "priority";
    public static final String FOLDER_ID = "folderId";
    public static final String STATUS = "status";
    public static final String STATUS_CLASS = "statusClass";
    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";
    public static final String ASSIGNED_TO_FULLNAME = "assignedToFullname";
    /**
     * Has a constant but no map entry, so getColumnId for it throws InvalidColumnNameException.
     */
    public static final String DELETED = "deleted";

    /**
     * Neither getBaseQuery in ArtifactGraphReportList adds these two as members; addRow still
     * fills them at ids 7 and 8.
     */
    public static final String COUNT = "count";
    public static final String SEARCH_SCORE = "searchScore";

    protected static final int smBaseFieldId = 0;

    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_PRIORITY = smBaseFieldId + 1;
    protected static final int i_FOLDER_ID = smBaseFieldId + 2;
    protected static final int i_STATUS = smBaseFieldId + 3;
    protected static final int i_STATUS_CLASS = smBaseFieldId + 4;
    protected static final int i_ASSIGNED_TO_USERNAME = smBaseFieldId + 5;
    protected static final int i_ASSIGNED_TO_FULLNAME = smBaseFieldId + 6;
    protected static final int i_COUNT = smBaseFieldId + 7;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 8;

    //Maps each field name to its column id and back.
    static {
        // Each id is stored as the i_ constant plus smBaseFieldId again; with the base at 0,
        // STATUS is stored as 3.
        smFieldMap.put(ID, new Integer(i_ID + smBaseFieldId));
        smFieldMap.put(new Integer(i_ID + smBaseFieldId), ID);
        smFieldMap.put(PRIORITY, new Integer(i_PRIORITY + smBaseFieldId));
        smFieldMap.put(new Integer(i_PRIORITY + smBaseFieldId), PRIORITY);
        smFieldMap.put(FOLDER_ID, new Integer(i_FOLDER_ID + smBaseFieldId));
        smFieldMap.put(new Integer(i_FOLDER_ID + smBaseFieldId), FOLDER_ID);
        smFieldMap.put(STATUS, new Integer(i_STATUS + smBaseFieldId));
        smFieldMap.put(new Integer(i_STATUS + smBaseFieldId), STATUS);
        smFieldMap.put(STATUS_CLASS, new Integer(i_STATUS_CLASS + smBaseFieldId));
        smFieldMap.put(new Integer(i_STATUS_CLASS + smBaseFieldId), STATUS_CLASS);
        smFieldMap.put(ASSIGNED_TO_USERNAME, new Integer(i_ASSIGNED_TO_USERNAME + smBaseFieldId));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_USERNAME + smBaseFieldId), ASSIGNED_TO_USERNAME);
        smFieldMap.put(ASSIGNED_TO_FULLNAME, new Integer(i_ASSIGNED_TO_FULLNAME + smBaseFieldId));
        smFieldMap.put(new Integer(i_ASSIGNED_TO_FULLNAME + smBaseFieldId), ASSIGNED_TO_FULLNAME);

        smFieldMap.put(COUNT, new Integer(i_COUNT + smBaseFieldId));
        smFieldMap.put(new Integer(i_COUNT + smBaseFieldId), COUNT);

        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE + smBaseFieldId));
        smFieldMap.put(new Integer(i_SEARCH_SCORE + smBaseFieldId), SEARCH_SCORE);
    }

    /**
     * One past the highest id, SEARCH_SCORE: 8 + 1 + 0 gives 9.
     */
    protected static int getNextColumnId()
    {
        return (8 + 1 + smBaseFieldId);
    }

    /**
     * An unknown id, such as 9, throws IllegalArgumentException with the id in the message.
     */
    protected static String getColumnName(int columnId)
    {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            String msg = "columnId: " + columnId;
            throw new java.lang.IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Lookup is case-sensitive; a miss throws InvalidColumnNameException and a hit is unboxed
        // to int.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId;
    }
}
