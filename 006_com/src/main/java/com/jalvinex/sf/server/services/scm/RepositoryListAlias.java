package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Column aliases for the RepositoryList object.
 */
public class RepositoryListAlias extends FolderListAlias {

    /** Maps column names to indexes and indexes to column names. */
    private static HashMap smFieldMap = new HashMap();

    /** The name of the repositoryPath column. */
    public static final String REPOSITORY_PATH = "repositoryPath";

    /** The name of the systemId column. */
    public static final String SYSTEM_ID = "systemId";

    /** The name of the systemTitle column. */
    public static final String SYSTEM_TITLE = "systemTitle";

    /** The name of the commitsThisWeek index. */
    public static final String COMMITS_THIS_WEEK = "commitsThisWeek";

    /** The name of the scmViewerAvailable index. */
    public static final String SCM_VIEWER_AVAILABLE = "scmViewerAvailable";

    /** The name of the monitoring user ID index. */
    public static final String MONITORING_USER_ID = "monitoringUserId";

    /** The name of the idRequiredOnCommit column. */
    public static final String ID_REQUIRED_ON_COMMIT = "idRequiredOnCommit";

    /** The name of the hideMonitoringDetails column. */
    public static final String HIDE_MONITORING_DETAILS = "hideMonitoringDetails";

    /** The name of the isSearchEnabled column. */
    public static final String IS_SEARCH_ENABLED = "isSearchEnabled";

    /** The name of the searchScore column. */
    public static final String SEARCH_SCORE = "searchScore";

    /** The base index of the first field associated with this DO. */
    protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();

    /** The index of the repositoryPath column. */
    protected static final int i_REPOSITORY_PATH = smBaseFieldId + 0;
    static {
        // Static initializers run in source order, so smFieldMap and smBaseFieldId, declared
        // above, are ready before the first block. Each block follows the constant it stores. One
        // map holds both directions, name to Integer id and Integer id to name, and the differing
        // key types keep the two from clashing. The map is filled only in these blocks and only
        // read afterwards.
        smFieldMap.put(REPOSITORY_PATH, new Integer(i_REPOSITORY_PATH));
        smFieldMap.put(new Integer(i_REPOSITORY_PATH), REPOSITORY_PATH);
    }

    /** The index of the systemId column. */
    protected static final int i_SYSTEM_ID = smBaseFieldId + 1;
    static {
        smFieldMap.put(SYSTEM_ID, new Integer(i_SYSTEM_ID));
        smFieldMap.put(new Integer(i_SYSTEM_ID), SYSTEM_ID);
    }

    /** The index of the systemTitle column. */
    protected static final int i_SYSTEM_TITLE = smBaseFieldId + 2;
    static {
        smFieldMap.put(SYSTEM_TITLE, new Integer(i_SYSTEM_TITLE));
        smFieldMap.put(new Integer(i_SYSTEM_TITLE), SYSTEM_TITLE);
    }

    /** The index of the commitsThisWeek column. */
    protected static final int i_COMMITS_THIS_WEEK = smBaseFieldId + 3;
    static {
        smFieldMap.put(COMMITS_THIS_WEEK, new Integer(i_COMMITS_THIS_WEEK));
        smFieldMap.put(new Integer(i_COMMITS_THIS_WEEK), COMMITS_THIS_WEEK);
    }

    /** The index of the scmViewerAvailable column. */
    protected static final int i_SCM_VIEWER_AVAILABLE = smBaseFieldId + 4;
    static {
        smFieldMap.put(SCM_VIEWER_AVAILABLE, new Integer(i_SCM_VIEWER_AVAILABLE));
        smFieldMap.put(new Integer(i_SCM_VIEWER_AVAILABLE), SCM_VIEWER_AVAILABLE);
    }

    /** The index of the monitoring user ID column. */
    protected static final int i_MONITORING_USER_ID = smBaseFieldId + 5;
    static {
        smFieldMap.put(MONITORING_USER_ID, new Integer(i_MONITORING_USER_ID));
        smFieldMap.put(new Integer(i_MONITORING_USER_ID), MONITORING_USER_ID);
    }

    /** The index of the idRequiredOnCommit column. */
    protected static final int i_ID_REQUIRED_ON_COMMIT = smBaseFieldId + 6;
    static {
        smFieldMap.put(ID_REQUIRED_ON_COMMIT, new Integer(i_ID_REQUIRED_ON_COMMIT));
        smFieldMap.put(new Integer(i_ID_REQUIRED_ON_COMMIT), ID_REQUIRED_ON_COMMIT);
    }

    /** The index of the hideMonitoringDetails column. */
    protected static final int i_HIDE_MONITORING_DETAILS = smBaseFieldId + 7;
    static {
        smFieldMap.put(HIDE_MONITORING_DETAILS, new Integer(i_HIDE_MONITORING_DETAILS));
        smFieldMap.put(new Integer(i_HIDE_MONITORING_DETAILS), HIDE_MONITORING_DETAILS);
    }

    /** The index of the isSearchEnabled column. */
    protected static final int i_IS_SEARCH_ENABLED = smBaseFieldId + 8;
    static {
        smFieldMap.put(IS_SEARCH_ENABLED, new Integer(i_IS_SEARCH_ENABLED));
        smFieldMap.put(new Integer(i_IS_SEARCH_ENABLED), IS_SEARCH_ENABLED);
    }

    /** The index of the searchScore column. */
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 9;
    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns the index used for the next subclass field.
     * 
     * @return The next available column ID.
     */
    protected static int getNextColumnId() {
        // Must stay one past the highest offset used above, which is 9 for searchScore. Adding a
        // column means bumping this value, or a subclass would reuse an id. Ids start where
        // FolderListAlias ends, so they never overlap folder column ids. For example, with base N,
        // repositoryPath is N, searchScore is N+9 and subclass columns start at N+10.
        return smBaseFieldId + 10;
    }

    /**
     * Returns the field name associated with a column index.
     * 
     * @param columnId The index of the column.
     * @return The name of the column.
     */
    protected static String getColumnName(int columnId) {
        // Ids missing from this map, including the folder columns, are resolved by
        // FolderListAlias.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return FolderListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    /**
     * Returns the column index associated with the field name.
     * 
     * @param columnName The name of the column.
     * @return The index of the column.
     * @throws InvalidColumnNameException
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Names not defined here are resolved by FolderListAlias, and any
        // InvalidColumnNameException it raises passes through.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            return FolderListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }
}
