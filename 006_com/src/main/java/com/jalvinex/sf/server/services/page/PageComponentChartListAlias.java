/*
 * Keeps a static two-way lookup between the eight chart column names and their ids 0 to 7. One
 * HashMap, filled once by the static block, maps each String name to an Integer id and each
 * Integer id back to its name. Because the key types differ, both directions share the map without
 * clashing. getColumnName rejects an unknown id with IllegalArgumentException, and getColumnId
 * rejects an unknown name with InvalidColumnNameException.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class PageComponentChartListAlias {

	/** maps column names to column ids and column ids to column names */
	private static HashMap smFieldMap = new HashMap();
	// The following string constants are used as columnNames, and when
	// looking up columnIds from columnNames
	public static final String UNIQUE_NAME = "uniqueName";
	public static final String CHART_TITLE = "chartTitle";
	public static final String CHART_TYPE = "chartType";
	public static final String CHART_SOURCE_ID = "chartSourceId";
	public static final String MODULE = "module";
	public static final String FOLDER_PATH = "folderPath";
	public static final String SUMMARY_ROW = "summaryRow";
	public static final String CHART_TD_WIDTH = "chartTdWidth";

	/**
	 * The ids 0 to 7 below follow on from this base of 0, and getNextColumnId adds 8 to it.
	 */
	protected static final int smBaseFieldId = 0;
	protected static final int i_UNIQUE_NAME = 0;
	protected static final int i_CHART_TITLE = 1;
	protected static final int i_CHART_TYPE = 2;
	protected static final int i_CHART_SOURCE_ID = 3;
	protected static final int i_MODULE = 4;
	protected static final int i_FOLDER_PATH = 5;
	protected static final int i_SUMMARY_ROW = 6;
	protected static final int i_CHART_TD_WIDTH = 7;

	static {
		// Each column needs both puts; leaving one out breaks the lookup in that direction only.
		smFieldMap.put(UNIQUE_NAME, new Integer(i_UNIQUE_NAME));
		smFieldMap.put(new Integer(i_UNIQUE_NAME), UNIQUE_NAME);
		smFieldMap.put(CHART_TITLE, new Integer(i_CHART_TITLE));
		smFieldMap.put(new Integer(i_CHART_TITLE), CHART_TITLE);
		smFieldMap.put(CHART_TYPE, new Integer(i_CHART_TYPE));
		smFieldMap.put(new Integer(i_CHART_TYPE), CHART_TYPE);
		smFieldMap.put(CHART_SOURCE_ID, new Integer(i_CHART_SOURCE_ID));
		smFieldMap.put(new Integer(i_CHART_SOURCE_ID), CHART_SOURCE_ID);
		smFieldMap.put(MODULE, new Integer(i_MODULE));
		smFieldMap.put(new Integer(i_MODULE), MODULE);
		smFieldMap.put(FOLDER_PATH, new Integer(i_FOLDER_PATH));
		smFieldMap.put(new Integer(i_FOLDER_PATH), FOLDER_PATH);
		smFieldMap.put(SUMMARY_ROW, new Integer(i_SUMMARY_ROW));
		smFieldMap.put(new Integer(i_SUMMARY_ROW), SUMMARY_ROW);
		smFieldMap.put(CHART_TD_WIDTH, new Integer(i_CHART_TD_WIDTH));
		smFieldMap.put(new Integer(i_CHART_TD_WIDTH), CHART_TD_WIDTH);
	}

	protected static int getNextColumnId() {
		// Gives 0 + 8 = 8, the first id after i_CHART_TD_WIDTH at 7.
		return smBaseFieldId + 8;
	}

	protected static String getColumnName(int columnId) {
		String columnName = (String) smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
		return columnName;
	}

	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		// A name that is not a key, null included, gives null here and is reported as
		// InvalidColumnNameException.
		Integer columnId = (Integer) smFieldMap.get(columnName);
		if (columnId == null) {
			throw new InvalidColumnNameException(columnName);
		}
		return columnId.intValue();
	}
}
