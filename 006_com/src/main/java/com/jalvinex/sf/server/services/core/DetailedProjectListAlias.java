/*
 * Extends the project column alias table with five more columns, giving each a name and an integer
 * id and resolving either one to the other. Lookups that miss here fall through to
 * ProjectListAlias, so one call covers both the parent's columns and these.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class DetailedProjectListAlias extends ProjectListAlias {

    /**
     * Mapping between field names and column ids, in both directions
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String ADMIN_USERNAMES = "adminUsernames";
    public static final String ADMIN_FULL_NAMES = "adminFullNames";
    public static final String ADMIN_GROUP_NAMES = "adminGroupNames";
    public static final String MEMBER_COUNT = "memberCount";
    public static final String MEMBER_PROJECTS = "memberProjects";

    /**
     * Ids start right after the parent's last id, so they never overlap it; for example, if the
     * parent hands out 20, these five columns get 20 to 24.
     */
    protected static final int smBaseFieldId = ProjectListAlias.getNextColumnId();

    protected static final int i_ADMIN_USERNAMES = smBaseFieldId + 0;
    protected static final int i_ADMIN_FULL_NAMES = smBaseFieldId + 1;
    protected static final int i_ADMIN_GROUP_NAMES = smBaseFieldId + 2;
    protected static final int i_MEMBER_COUNT = smBaseFieldId + 3;
    protected static final int i_MEMBER_PROJECTS = smBaseFieldId + 4;

    static {
        // Both directions share one map: String keys give ids and Integer keys give names. A
        // String never equals an Integer, so the two sets of keys cannot clash.
        smFieldMap.put( DetailedProjectListAlias.ADMIN_USERNAMES, new Integer( i_ADMIN_USERNAMES ) );
        smFieldMap.put( new Integer( i_ADMIN_USERNAMES ), DetailedProjectListAlias.ADMIN_USERNAMES );
        smFieldMap.put( DetailedProjectListAlias.ADMIN_FULL_NAMES, new Integer( i_ADMIN_FULL_NAMES ) );
        smFieldMap.put( new Integer( i_ADMIN_FULL_NAMES ), DetailedProjectListAlias.ADMIN_FULL_NAMES );
        smFieldMap.put( DetailedProjectListAlias.ADMIN_GROUP_NAMES, new Integer( i_ADMIN_GROUP_NAMES ) );
        smFieldMap.put( new Integer( i_ADMIN_GROUP_NAMES ), DetailedProjectListAlias.ADMIN_GROUP_NAMES );
        smFieldMap.put( DetailedProjectListAlias.MEMBER_COUNT, new Integer( i_MEMBER_COUNT ) );
        smFieldMap.put( new Integer( i_MEMBER_COUNT ), DetailedProjectListAlias.MEMBER_COUNT );
        smFieldMap.put( DetailedProjectListAlias.MEMBER_PROJECTS, new Integer( i_MEMBER_PROJECTS ) );
        smFieldMap.put( new Integer( i_MEMBER_PROJECTS ), DetailedProjectListAlias.MEMBER_PROJECTS );
    }

    protected static int getNextColumnId() {
        // Five ids are used above, so a further subclass that starts here (25 after 20 to 24)
        // stays clear of them.
        return smBaseFieldId + 5;
    }

    protected static String getColumnName( int columnId ) {
        String columnName = ( String ) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null ) {
            return ProjectListAlias.getColumnName( columnId );
        }
        else {
            return columnName;
        }
    }

    /**
     * Unknown names go on to the parent lookup; only that lookup can raise
     * InvalidColumnNameException.
     */
    protected static int getColumnId( String columnName ) throws InvalidColumnNameException {
        Integer columnId = ( Integer ) smFieldMap.get( columnName );
        if ( columnId == null ) {
            return ProjectListAlias.getColumnId( columnName );
        }
        else {
            return columnId.intValue();
        }
    }
}
