/*
 * Holds what is needed to draw a report grid: title, export id, parallel lists of column keys and
 * display labels, row data, a message, summary text and sub-columns per main column. The
 * addColumnHeader methods append to both lists at once, so a key and its label share an index; the
 * list setters replace one list alone, so callers using them must keep both lengths equal. Data is
 * an untyped Object, either a list of row maps or a JSON array, and getData returns whichever was
 * set last.
 */
package com.galroto.ctf.common.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;

public class GridConfig implements Serializable {
    
    // Title of the grid
    private String mTitle;
    
    // ID for report export
    private String mExportId;
    
    // Column header keys
    private List<String> mColumnHeaderKeys                = new ArrayList<String>();

    // Column headers for display
    private List<String> mColumnHeaderLabels              = new ArrayList<String>();

    // Data of the grid
    private Object mData                                = null;
    
    // Error/Info message for the grid
    private String mGridMessage;
    
    // Summary Statistics String
    private String mSummaryStatistics;
    
    // Sub-columns, keyed by the main column string.
    private Map<String, Set<String>> mSubColumns          = new HashMap<String, Set<String>>();

    public String getTitle() {        
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
    
    public String getExportId() {
        return mExportId;
    }

    public void setExportId(String exportId) {
        mExportId = exportId;
    }

    /**
     * Uses one string as key and label, so adding "Status" puts "Status" at the same new index in
     * both lists.
     */
    public GridConfig addColumnHeader(String columnHeader) {
        mColumnHeaderKeys.add(columnHeader);
        mColumnHeaderLabels.add(columnHeader);
        return this;
    }

    public GridConfig addColumnHeader(String columnHdrKey, String columnHdrLabel) {
        mColumnHeaderKeys.add(columnHdrKey);
        mColumnHeaderLabels.add(columnHdrLabel);
        return this;
    }

    public List<String> getColumnHeaderKeys() {
        return mColumnHeaderKeys;
    }
    
    public void setColumnHeaderKeys(List<String> columnHdrKeys) {
        mColumnHeaderKeys = columnHdrKeys;
    }
    
    public List<String> getColumnHeaderLabels() {
        return mColumnHeaderLabels;
    }

    public void setColumnHeaderLabels(List<String> columnHeaderNames) {
        this.mColumnHeaderLabels = columnHeaderNames;
    }

    public Object getData() {
        return this.mData;
    }

    public void setDataAsList(List<Map<String, Object>> data) {
        this.mData = data;
    }
    
    /**
     * Overwrites any list set by setDataAsList, since both write mData.
     */
    public void setDataAsJSONArray(JSONArray data) {
        this.mData = data;
    }
    
	public String getGridMessage() {
		return mGridMessage;
	}

	public void setGridMessage(String gridMessage) {
		this.mGridMessage = gridMessage;
	}
	
	public void setSummaryStatistics(String summaryStatistics) {
        this.mSummaryStatistics = summaryStatistics;
    }

    public String getSummaryStatistics() {
        return this.mSummaryStatistics;
    }

	public Map<String, Set<String>> getSubColumns() {
		return mSubColumns;
	}

	/**
	 * A second call with the same main column replaces its earlier set instead of merging them.
	 */
	public void addSubColumns(String mainColumn, Set<String> subColumns) {
		this.mSubColumns.put(mainColumn, subColumns);
	}
}
