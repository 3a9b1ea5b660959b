/*
 * Assigns the column ids for tracker lists as ten consecutive numbers starting where
 * FolderListAlias leaves off, and keeps one map from each column name to its id and back.
 * getColumnName and getColumnId consult that map first and defer to FolderListAlias for anything
 * it lacks. getNextColumnId tells a subclass where its own numbering may begin.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.FolderListAlias;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This class represent a TrackerListAlias
 * 
 */
public class TrackerListAlias extends FolderListAlias {

	/**
	 * One map serves both directions: String keys map to Integer ids and Integer keys map to
	 * names, and the differing key types keep the two apart.
	 */
	private static HashMap smFieldMap;

	public final static String LAST_EDITED_BY_USERNAME = "lastEditedByUsername";

	public final static String LAST_EDITED_BY_FULLNAME = "lastEditedByFullname";

	public final static String LAST_EDITED_DATE = "lastEditedDate";

	/**
	 * DELETED has no id or map entry here, so a lookup of this name passes to FolderListAlias.
	 */
	public final static String DELETED = "deleted";

	public final static String ICON = "icon";

	public final static String REMAINING_EFFORT_DISABLED = "remainingEffortDisabled";

	public final static String ESTIMATED_EFFORT_DISABLED = "estimatedEffortDisabled";

	public final static String ACTUAL_EFFORT_DISABLED = "actualEffortDisabled";

	public final static String TRACKER_UNIT_ID = "trackerUnitId";

	public final static String AUTOSUM_FOREIGN_CHILDREN = "autosumForeignChildren";

	public final static String SEARCH_SCORE = "searchScore";

	// begin with next available number
	protected final static int smBaseFieldId = FolderListAlias.getNextColumnId();

	/**
	 * With base B the ids run from B for the username to B+9 for the search score.
	 */
	protected final static int i_LAST_EDITED_BY_USERNAME = smBaseFieldId + 0;

	protected final static int i_LAST_EDITED_BY_FULLNAME = smBaseFieldId + 1;

	protected final static int i_LAST_EDITED_DATE = smBaseFieldId + 2;

	protected final static int i_ICON = smBaseFieldId + 3;

	protected final static int i_REMAINING_EFFORT_DISABLED = smBaseFieldId + 4;

	protected final static int i_ESTIMATED_EFFORT_DISABLED = smBaseFieldId + 5;

	protected final static int i_ACTUAL_EFFORT_DISABLED = smBaseFieldId + 6;

	protected final static int i_TRACKER_UNIT_ID = smBaseFieldId + 7;
	
	protected final static int i_AUTOSUM_FOREIGN_CHILDREN = smBaseFieldId + 8;

	protected final static int i_SEARCH_SCORE = smBaseFieldId + 9;

	static {
		smFieldMap = new HashMap();
		// lastEditedBy
		smFieldMap.put("lastEditedByUsername", new Integer(i_LAST_EDITED_BY_USERNAME));
		smFieldMap.put(new Integer(i_LAST_EDITED_BY_USERNAME), "lastEditedByUsername");
		smFieldMap.put("lastEditedByFullname", new Integer(i_LAST_EDITED_BY_FULLNAME));
		smFieldMap.put(new Integer(i_LAST_EDITED_BY_FULLNAME), "lastEditedByFullname");
		smFieldMap.put("lastEditedDate", new Integer(i_LAST_EDITED_DATE));
		smFieldMap.put(new Integer(i_LAST_EDITED_DATE), "lastEditedDate");
		smFieldMap.put("icon", new Integer(i_ICON));
		smFieldMap.put(new Integer(i_ICON), "icon");
		smFieldMap.put("remainingEffortDisabled", new Integer(i_REMAINING_EFFORT_DISABLED));
		smFieldMap.put(new Integer(i_REMAINING_EFFORT_DISABLED), "remainingEffortDisabled");
		smFieldMap.put("estimatedEffortDisabled", new Integer(i_ESTIMATED_EFFORT_DISABLED));
		smFieldMap.put(new Integer(i_ESTIMATED_EFFORT_DISABLED), "estimatedEffortDisabled");
		smFieldMap.put("actualEffortDisabled", new Integer(i_ACTUAL_EFFORT_DISABLED));
		smFieldMap.put(new Integer(i_ACTUAL_EFFORT_DISABLED), "actualEffortDisabled");
		smFieldMap.put("trackerUnitId", new Integer(i_TRACKER_UNIT_ID));
		smFieldMap.put(new Integer(i_TRACKER_UNIT_ID), "trackerUnitId");
		smFieldMap.put("autosumForeignChildren", new Integer(i_AUTOSUM_FOREIGN_CHILDREN));
		smFieldMap.put(new Integer(i_AUTOSUM_FOREIGN_CHILDREN), "autosumForeignChildren");
		smFieldMap.put("searchScore", new Integer(i_SEARCH_SCORE));
		smFieldMap.put(new Integer(i_SEARCH_SCORE), "searchScore");
	}

	/**
	 * B+10 is one past the search score id; a new column here needs this raised, and the ids of
	 * TrackerDetailListAlias then shift with it.
	 */
	protected static int getNextColumnId() {
		return smBaseFieldId + 10;
	}

	protected static String getColumnName(int columnId) {
		// A fresh Integer key works because HashMap compares keys with equals, not identity.
		String columnName = (String)smFieldMap.get(new Integer(columnId));
		if (columnName == null) {
			return FolderListAlias.getColumnName(columnId);
		} else {
			return columnName;
		}
	}

	/**
	 * Names not in the map go to FolderListAlias, whose lookup is where InvalidColumnNameException
	 * can arise.
	 */
	protected static int getColumnId(String columnName) throws InvalidColumnNameException {
		Integer columnId = (Integer)smFieldMap.get(columnName);
		if (columnId == null) {
			return FolderListAlias.getColumnId(columnName);
		} else {
			return columnId.intValue();
		}
	}

}
