/*
 * Maps the twelve column names of a repository request listing to integer column ids and back. A
 * static block fills one shared map with both directions, name to id and id to name, and the two
 * lookup methods read it. A failed lookup throws instead of returning null. The index constants
 * are also the switch labels in RepositoryRequestRow.getColumnDataById, so the two must change
 * together.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class RepositoryRequestListAlias {
	/**
	 * Holds String keys that map to Integer ids and Integer keys that map to String names side by
	 * side. Because the key types differ, the two directions never collide. It is written only in
	 * the static initializer below.
	 */
	private static HashMap smFieldMap = new HashMap();

	public static final String ID = "id";
	public static final String PROJECT = "project";
	public static final String PROJECT_TITLE = "projectTitle";
	public static final String NAME = "name";
	public static final String TITLE = "title";
	public static final String PATH = "path";
	public static final String SYSTEM = "system";
	public static final String SYSTEM_TITLE = "systemTitle";
	public static final String COMMENT = "comment";
	public static final String CREATED_BY_USERNAME = "createdByUsername";
	public static final String CREATED_BY_FULL_NAME = "createdByFullName";
	public static final String CREATED_DATE = "createdDate";

	/**
	 * Every column id is this base plus an index constant, so with a base of 0 the ids run from 0
	 * through 11.
	 */
	protected static final int smBaseFieldId = 0;
	protected static final int i_ID = 0;
	protected static final int i_PROJECT = 1;
	protected static final int i_PROJECT_TITLE = 2;
	protected static final int i_NAME = 3;
	protected static final int i_TITLE = 4;
	protected static final int i_PATH = 5;
	protected static final int i_SYSTEM = 6;
	protected static final int i_SYSTEM_TITLE = 7;
	protected static final int i_COMMENT = 8;
	protected static final int i_CREATED_BY_USERNAME = 9;
	protected static final int i_CREATED_BY_FULL_NAME = 10;
	protected static final int i_CREATED_DATE = 11;

	static {
		// Each column is registered twice, for example "path" to 5 and 5 to "path". Dropping
		// either line of a pair breaks only one lookup direction.
		smFieldMap.put(ID, new Integer(smBaseFieldId + i_ID));
		smFieldMap.put(new Integer(smBaseFieldId + i_ID), ID);
		smFieldMap.put(PROJECT, new Integer(smBaseFieldId + i_PROJECT));
		smFieldMap.put(new Integer(smBaseFieldId + i_PROJECT), PROJECT);
		smFieldMap.put(PROJECT_TITLE, new Integer(smBaseFieldId + i_PROJECT_TITLE));
		smFieldMap.put(new Integer(smBaseFieldId + i_PROJECT_TITLE), PROJECT_TITLE);
		smFieldMap.put(NAME, new Integer(smBaseFieldId + i_NAME));
		smFieldMap.put(new Integer(smBaseFieldId + i_NAME), NAME);
		smFieldMap.put(TITLE, new Integer(smBaseFieldId + i_TITLE));
		smFieldMap.put(new Integer(smBaseFieldId + i_TITLE), TITLE);
		smFieldMap.put(PATH, new Integer(smBaseFieldId + i_PATH));
		smFieldMap.put(new Integer(smBaseFieldId + i_PATH), PATH);
		smFieldMap.put(SYSTEM, new Integer(smBaseFieldId + i_SYSTEM));
		smFieldMap.put(new Integer(smBaseFieldId + i_SYSTEM), SYSTEM);
		smFieldMap.put(SYSTEM_TITLE, new Integer(smBaseFieldId + i_SYSTEM_TITLE));
		smFieldMap.put(new Integer(smBaseFieldId + i_SYSTEM_TITLE), SYSTEM_TITLE);
		smFieldMap.put(COMMENT, new Integer(smBaseFieldId + i_COMMENT));
		smFieldMap.put(new Integer(smBaseFieldId + i_COMMENT), COMMENT);
		smFieldMap.put(CREATED_BY_USERNAME, new Integer(smBaseFieldId + i_CREATED_BY_USERNAME));
		smFieldMap.put(new Integer(smBaseFieldId + i_CREATED_BY_USERNAME), CREATED_BY_USERNAME);
		smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(smBaseFieldId + i_CREATED_BY_FULL_NAME));
		smFieldMap.put(new Integer(smBaseFieldId + i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME);
		smFieldMap.put(CREATED_DATE, new Integer(smBaseFieldId + i_CREATED_DATE));
		smFieldMap.put(new Integer(smBaseFieldId + i_CREATED_DATE), CREATED_DATE);
	}

	/**
	 * Returns 12, one past the highest id defined here, so any further column must start at that
	 * value to avoid clashing with createdDate at 11.
	 */
	protected static int getNextColumnId() {
		return smBaseFieldId + 12;
	}

	/**
	 * An id outside 0 to 11, such as 12, finds no Integer key and throws IllegalArgumentException
	 * naming the id.
	 */
	protected static String getColumnName(final int columnId) {
		String columnName = (String) smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}

	/**
	 * The name lookup is exact and case-sensitive, so "Path" fails. An unknown or null name finds
	 * no entry and throws InvalidColumnNameException rather than returning a sentinel id.
	 */
	protected static int getColumnId(final String columnName) throws InvalidColumnNameException {
		Integer columnId = (Integer) smFieldMap.get(columnName);
		if (columnId == null) {
			throw new InvalidColumnNameException(columnName);
		}
		return columnId.intValue();
	}
}
