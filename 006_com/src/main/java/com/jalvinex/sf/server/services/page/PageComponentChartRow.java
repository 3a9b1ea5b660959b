/*
 * Holds the eight values of one chart entry and gives them back by column id. getColumnDataById
 * and PageComponentChartList.addRow both switch on the ids in PageComponentChartListAlias, so a
 * column added in one needs a case in the other. equals requires the same class, equal superclass
 * state and each field equal by DOUtil.compare. hashCode uses only the superclass value, and
 * toString lists every field followed by the superclass text.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.DataRow;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;

public class PageComponentChartRow extends CustomDataRow implements Cloneable, Serializable {

	private String uniqueName;
	private String chartTitle;
	private String chartType;
	private String chartSourceId;
	private String module;
	private FolderPath folderPath;
	private DataRow summaryRow;
	private String chartTdWidth;

	/**
	 * No field is copied here; what the clone shares with this row depends on the superclass
	 * clone.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/**
	 * Each compare helper is used only by equals, and how nulls compare is left to DOUtil.compare.
	 */
	private boolean compareUniqueName(PageComponentChartRow otherDO) {
		return DOUtil.compare(getUniqueName(), otherDO.getUniqueName());
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	private boolean compareChartTitle(PageComponentChartRow otherDO) {
		return DOUtil.compare(getChartTitle(), otherDO.getChartTitle());
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	private boolean compareChartType(PageComponentChartRow otherDO) {
		return DOUtil.compare(getChartType(), otherDO.getChartType());
	}

	public String getChartSourceId() {
		return chartSourceId;
	}

	public void setChartSourceId(String chartSourceId) {
		this.chartSourceId = chartSourceId;
	}

	private boolean compareChartSourceId(PageComponentChartRow otherDO) {
		return DOUtil.compare(getChartSourceId(), otherDO.getChartSourceId());
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	private boolean compareModule(PageComponentChartRow otherDO) {
		return DOUtil.compare(getModule(), otherDO.getModule());
	}

	public FolderPath getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(FolderPath folderPath) {
		this.folderPath = folderPath;
	}

	private boolean compareFolderPath(PageComponentChartRow otherDO) {
		return DOUtil.compare(getFolderPath(), otherDO.getFolderPath());
	}

	public DataRow getSummaryRow() {
		return summaryRow;
	}

	public void setSummaryRow(DataRow summaryRow) {
		this.summaryRow = summaryRow;
	}

	private boolean compareSummaryRow(PageComponentChartRow otherDO) {
		return DOUtil.compare(getSummaryRow(), otherDO.getSummaryRow());
	}

	public String getChartTdWidth() {
		return chartTdWidth;
	}

	public void setChartTdWidth(String chartTdWidth) {
		this.chartTdWidth = chartTdWidth;
	}

	private boolean compareChartTdWidth(PageComponentChartRow otherDO) {
		return DOUtil.compare(getChartTdWidth(), otherDO.getChartTdWidth());
	}

	/**
	 * An id outside 0 to 7 throws IllegalArgumentException, so id 8 gives the message "columnId:
	 * 8".
	 */
	public Object getColumnDataById(int columnId) {
		switch (columnId) {
			case PageComponentChartListAlias.i_UNIQUE_NAME:
				return getUniqueName();
			case PageComponentChartListAlias.i_CHART_TITLE:
				return getChartTitle();
			case PageComponentChartListAlias.i_CHART_TYPE:
				return getChartType();
			case PageComponentChartListAlias.i_CHART_SOURCE_ID:
				return getChartSourceId();
			case PageComponentChartListAlias.i_MODULE:
				return getModule();
			case PageComponentChartListAlias.i_FOLDER_PATH:
				return getFolderPath();
			case PageComponentChartListAlias.i_SUMMARY_ROW:
				return getSummaryRow();
			case PageComponentChartListAlias.i_CHART_TD_WIDTH:
				return getChartTdWidth();
			default:
				String msg = "columnId: " + columnId;
				throw new IllegalArgumentException(msg);
		}
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		// Because of the exact class test, an instance of a subclass never equals a plain row,
		// even with the same values.
		if (this.getClass() != object.getClass()) {
			return false;
		}
		PageComponentChartRow otherDO = (PageComponentChartRow) object;
		// The checks run left to right, starting with the superclass fields, and stop at the first
		// difference.
		if (super.equals(otherDO) && compareUniqueName(otherDO) && compareChartTitle(otherDO) && compareChartType(otherDO)
				&& compareChartSourceId(otherDO) && compareModule(otherDO) && compareFolderPath(otherDO) && compareSummaryRow(otherDO)
				&& compareChartTdWidth(otherDO)) {
			return true;
		}
		return false;
	}

	/**
	 * Only the superclass hash is used; none of the eight fields is read here.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Gives text of the form [PageComponentChartRow uniqueName = a, chartTitle = b, and so on up
	 * to chartTdWidth = h, then the superclass text], with null fields shown as null.
	 */
	public String toString() {
		return new StringBuilder().append("[PageComponentChartRow").append(" ").append("uniqueName").append(" = ").append(uniqueName)
				.append(", ").append("chartTitle").append(" = ").append(chartTitle).append(", ").append("chartType").append(" = ")
				.append(chartType).append(", ").append("chartSourceId").append(" = ").append(chartSourceId).append(", ")
				.append("module").append(" = ").append(module).append(", ").append("folderPath").append(" = ").append(folderPath)
				.append(", ").append("summaryRow").append(" = ").append(summaryRow).append(", ").append("chartTdWidth").append(" = ")
				.append(chartTdWidth).append(", ").append(super.toString()).append("]").toString();
	}
}
