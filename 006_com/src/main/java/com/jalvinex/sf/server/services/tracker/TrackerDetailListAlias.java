/*
 * Numbers the statuses and effort columns just after the last id TrackerListAlias uses, and keeps
 * one map from each name to its id and back. Lookups try that map first and pass any other name or
 * id to TrackerListAlias.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This class represent a TrackerDetailListAlias
 * 
 */
public class TrackerDetailListAlias extends TrackerListAlias {

	private static HashMap smFieldMap;

	public final static String STATUSES = "statuses";

	public final static String EFFORT = "effort";

	// begin with next available number
	protected final static int smBaseFieldId = TrackerListAlias.getNextColumnId();

	protected final static int i_STATUSES = smBaseFieldId + 0;

	protected final static int i_EFFORT = smBaseFieldId + 1;

	static {
		smFieldMap = new HashMap();
		smFieldMap.put("statuses", new Integer(i_STATUSES));
		smFieldMap.put(new Integer(i_STATUSES), "statuses");
		smFieldMap.put("effort", new Integer(i_EFFORT));
		smFieldMap.put(new Integer(i_EFFORT), "effort");
	}

	/**
	 * N+2 is one past effort, so a further subclass can start its own ids there.
	 */
	protected static int getNextColumnId() {
		return smBaseFieldId + 2;
	}

	protected static String getColumnName(int columnId) {
		String columnName = (String)smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			return TrackerListAlias.getColumnName(columnId);
		} else {
			return columnName;
		}
	}

	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		Integer columnId = (Integer)smFieldMap.get(columnName);
		if (columnId == null) {
			return TrackerListAlias.getColumnId(columnName);
		} else {
			return columnId.intValue();
		}
	}

}
