/*
 * Maps page list column names to integer ids and back, on top of the folder columns. Page ids
 * start at the value FolderListAlias.getNextColumnId returns, so they follow the folder ids, and
 * any lookup not found here falls back to FolderListAlias.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * Column aliases for page lists
 * 
 */
public class PageListAlias extends FolderListAlias {

	/**
	 * One map holds both directions: String name keys give Integer ids and Integer id keys give
	 * names, so the key type picks the direction.
	 */
	private static HashMap smFieldMap = new HashMap();

	public static final String ID = "id";

	public static final String VISIBLE = "visible";

	public static final String FREEFORM = "freeform";

	public static final String SEARCH_SCORE = "searchScore";

	/**
	 * For example, a base of 20 gives ids 20 to 23 to the four columns below.
	 */
	protected static final int smBaseFieldId = FolderListAlias.getNextColumnId();

	/* add new column names here with unique ids that start at the base id */
	protected static final int i_ID = smBaseFieldId + 0;

	protected static final int i_VISIBLE = smBaseFieldId + 1;

	protected static final int i_FREEFORM = smBaseFieldId + 2;

	protected static final int i_SEARCH_SCORE = smBaseFieldId + 3;

	static {
		/* add new columns to the smFieldMap */
		smFieldMap.put(ID, new Integer(i_ID));
		smFieldMap.put(new Integer(i_ID), ID);

		smFieldMap.put(VISIBLE, new Integer(i_VISIBLE));
		smFieldMap.put(new Integer(i_VISIBLE), VISIBLE);

		smFieldMap.put(FREEFORM, new Integer(i_FREEFORM));
		smFieldMap.put(new Integer(i_FREEFORM), FREEFORM);

		smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
		smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);

	}

	/**
	 * Returns the id after the last one used here, so a subclass can continue the sequence; raise
	 * the offset when adding a column.
	 */
	protected static int getNextColumnId() {
		return smBaseFieldId + 4;
	}

	protected static String getColumnName(int columnId) {
		String columnName = (String) smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			return FolderListAlias.getColumnName(columnId);
		}
		return columnName;
	}

	/**
	 * Names not in the map go to FolderListAlias, which may throw InvalidColumnNameException.
	 */
	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		Integer columnId = (Integer) smFieldMap.get(columnName);
		if (columnId == null) {
			return FolderListAlias.getColumnId(columnName);
		}
		return columnId.intValue();
	}

}
