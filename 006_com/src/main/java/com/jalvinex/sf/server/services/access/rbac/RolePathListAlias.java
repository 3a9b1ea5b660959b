/*
 * Maps the four role path column names to the integer ids 0 to 3 and back; RolePathList and
 * RolePathRow use these to set and fetch column values.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class RolePathListAlias {
	/**
	 * One map serves both directions: String keys give Integer ids and Integer keys give names, so
	 * a name lookup can never return a name and an id lookup can never return an id.
	 */
	private static HashMap smFieldMap = new HashMap();
	
	/** Column name - roleId**/
	public static final String ROLE_ID = "roleId";
	/** Column name - repositoryId**/
	public static final String REPOSITORY_ID = "repositoryId";
	/** Column name - type**/
	public static final String TYPE = "type";
	/** Column name - value**/
	public static final String VALUE = "value";

	/** base field id **/
	protected static final int smBaseFieldId = 0;
	protected static final int i_ROLE_ID = 0;
    protected static final int i_REPOSITORY_ID = 1;
    protected static final int i_TYPE = 2;
    protected static final int i_VALUE = 3;

    static {
        smFieldMap.put("roleId", new Integer(i_ROLE_ID));
        smFieldMap.put(new Integer(i_ROLE_ID), "roleId");
        smFieldMap.put("repositoryId", new Integer(i_REPOSITORY_ID));
        smFieldMap.put(new Integer(i_REPOSITORY_ID), "repositoryId");
        smFieldMap.put("type", new Integer(i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), "type");
        smFieldMap.put("value", new Integer(i_VALUE));
        smFieldMap.put(new Integer(i_VALUE), "value");
    }

    protected static int getNextColumnId() {
        // Returns 4, one past the last id defined here.
        return smBaseFieldId+4;
    }

    protected static String getColumnName(int columnId) {
    	// An unknown id, for example 4, throws IllegalArgumentException instead of returning null.
    	String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // For example, getColumnId("type") gives 2; a name not in the map throws
        // InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
