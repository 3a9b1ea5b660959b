package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * TaskGroupListAlias maps task group property names to column ids
 * and back.
 *
 */
public class TaskGroupListAlias extends FolderListAlias {

    /**
     *  HashMap to keep the track of mapping of the column id to field name 
     *  and field name to column id.
     */
    private static HashMap smFieldMap = new HashMap();
        
    // Constant values for column properties (column names).
    /**
     * status field name
     */
    public static final String STATUS = "status";
    /**
     * statusRollup field name
     */
    public static final String STATUS_ROLLUP = "statusRollup";
    /**
     * overdueTasks field name
     */
    public static final String OVERDUE_TASKS = "overdueTasks";
    /**
     * searchScore field name
     */
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * The task group ids continue directly after the folder columns. If the folder alias returns
     * N, then status is N, statusRollup is N+1, overdueTasks is N+2 and searchScore is N+3.
     */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();
    
    /**
     *  map status field name to column id
     */
    protected static final int i_STATUS = smBaseFieldId + 0;
    
    /**
     *  map statusRollup field name to column id
     */
    protected static final int i_STATUS_ROLLUP = smBaseFieldId + 1;
    
    /**
     *  map overdueTasks field name to column id
     */
    protected static final int i_OVERDUE_TASKS = smBaseFieldId + 2;
    
    /**
     * map searchScore field name to column id
     */
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 3;
    
    static {
        // One map holds both directions, with names keyed by String and ids keyed by Integer. The
        // two key types never collide.
        smFieldMap.put(STATUS, new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), STATUS);
        
        smFieldMap.put(STATUS_ROLLUP, new Integer(i_STATUS_ROLLUP));
        smFieldMap.put(new Integer(i_STATUS_ROLLUP), STATUS_ROLLUP);
        
        smFieldMap.put(OVERDUE_TASKS, new Integer(i_OVERDUE_TASKS));
        smFieldMap.put(new Integer(i_OVERDUE_TASKS), OVERDUE_TASKS);
        
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    protected static int getNextColumnId() {
        // This is the first id free for a subclass (N+4 in the example above). It must grow
        // whenever a column is added here.
        return smBaseFieldId + 4;
    }

    /**
     * Returns the column name given the column id.
     *
     * @param columnId the id of the column which to get the column name.
     *
     * @return the column name.
     */
    protected static String getColumnName(int columnId) {
        // Ids unknown to this map fall back to the folder alias, so folder columns resolve through
        // this class too.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return FolderListAlias.getColumnName(columnId);
        } else {
            return columnName;
        }
    }

    /**
     * Returns the column id given the column name.
     *
     * @param columnName the name of the column which to get the column index.
     *
     * @return the column id.
     * @throws InvalidColumnNameException the column name is invalid.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Names unknown here are resolved by the folder alias, which decides whether an
        // InvalidColumnNameException is thrown.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            return FolderListAlias.getColumnId(columnName);
        } else {
            return columnId.intValue();
        }
    }
        
                     
}
