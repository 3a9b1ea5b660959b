/*
 * Defines the four column names of a version information list and their integer ids, numbered from
 * smBaseFieldId. It keeps one static map that translates in both directions. The map is filled
 * once at class load and only read afterwards.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class VersionInformationListAlias {

	//  map of column names to their id and vice versa

    private static HashMap smFieldMap = new HashMap();

	public static final String ID = "id";
	public static final String IS_FOLDER = "isFolder";
	public static final String VERSION = "version";
	public static final String LAST_MODIFIED_DATE = "lastModifiedDate";

	protected static final int smBaseFieldId = 0;

	/**
	 * Ids run from 0 to 3. VersionInformationRow.getColumnDataById uses the literals 0 to 3, so
	 * changing smBaseFieldId or this order breaks that match.
	 */
	protected final static int i_ID = smBaseFieldId + 0;
	protected final static int i_IS_FOLDER = smBaseFieldId + 1;
	protected final static int i_VERSION = smBaseFieldId + 2;
	protected final static int i_LAST_MODIFIED_DATE = smBaseFieldId + 3;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);

		smFieldMap.put(IS_FOLDER, new Integer(i_IS_FOLDER));
		smFieldMap.put(new Integer(i_IS_FOLDER), IS_FOLDER);
		smFieldMap.put(VERSION, new Integer(i_VERSION));
		smFieldMap.put(new Integer(i_VERSION), VERSION);
		smFieldMap.put(LAST_MODIFIED_DATE, new Integer(i_LAST_MODIFIED_DATE));
		smFieldMap.put(new Integer(i_LAST_MODIFIED_DATE), LAST_MODIFIED_DATE);
	}

    /**
     * Returns 4, one past the last id in use.
     */
    protected static int getNextColumnId() {
        return (smBaseFieldId + 4);
    }

    /**
     * An unknown id throws IllegalArgumentException. An unknown name in getColumnId throws
     * InvalidColumnNameException instead.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }

}
