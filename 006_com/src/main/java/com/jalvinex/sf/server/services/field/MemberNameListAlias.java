/*
 * Keeps a two-way lookup between column names and numeric ids for the member name list, storing
 * both directions in one static map, since String and Integer keys never collide.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class MemberNameListAlias {
	private static HashMap smFieldMap = new HashMap();
	public static final String FOLDER_ID="folderId";
	public static final String MEMBER_NAME="memberName";
	public static final String DELETED="deleted";
	protected static final int smBaseFieldId = 0;
	protected static final int i_MEMBER_NAME = smBaseFieldId + 0;

	static	{
		//put attribute values in hashmap
		//name to column id
		smFieldMap.put(MEMBER_NAME, new Integer(i_MEMBER_NAME));	

		//column id to name
		smFieldMap.put(new Integer(i_MEMBER_NAME), MEMBER_NAME);	
	}

	/**
	 * Returns 1, one more than the only registered id, 0.
	 */
	protected static int getNextColumnId() {
		return 1;
	}
	protected static String getColumnName(int columnId) {
		String columnName = (String)smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}
	/**
	 * Only memberName is registered, so folderId or deleted throw InvalidColumnNameException here;
	 * an unknown id passed to getColumnName throws IllegalArgumentException instead.
	 */
	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		Integer columnId = (Integer)smFieldMap.get(columnName);
		if (columnId == null) {
			throw new InvalidColumnNameException(columnName);
		}
		return columnId.intValue();
	}
}
