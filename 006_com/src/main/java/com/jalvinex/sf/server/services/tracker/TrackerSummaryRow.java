/*
 * Holds one row of tracker summary data: a key, project path and title, folder path, title,
 * description and icon, open and closed totals, counts named openPriority0 through openPriority5,
 * a display position, and open and closed points. Plain setters fill the fields. getColumnDataById
 * then serves them to column-based consumers by numeric id, and getPath combines the two path
 * strings into a FolderPath. equals first defers to CustomDataRow and then compares each field
 * through a private compare helper, while hashCode and toString also draw on the superclass.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TrackerKey;

import java.io.Serializable;

/**
 * Contains the result for getting tracker summaries.
 */
public class TrackerSummaryRow extends CustomDataRow implements Cloneable,
		Serializable {

	// Default constructor

	public TrackerSummaryRow() {
		super();
	}

	/**
	 * Widens clone to public and relies on the superclass for copying; no field declared here is
	 * copied explicitly.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * The row key, returned as column 0 and compared first among this class's fields in equals.
	 */
	private TrackerKey id;

	public TrackerKey getId() {
		return id;
	}

	public void setId(TrackerKey id) {
		this.id = id;
	}

	/**
	 * Each compareX helper feeds equals, where a false result from DOUtil.compare makes the rows
	 * unequal. Adding a field means adding a helper, a call in equals, a column case and a
	 * toString entry.
	 */
	private boolean compareId(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getId(), otherDO.getId());
	}

	private String projectPath;

	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	private boolean compareProjectPath(TrackerSummaryRow otherDO) {
		return DOUtil
				.compare(this.getProjectPath(), otherDO.getProjectPath());
	}

	private String projectTitle;

	public String getProjectTitle() {
		return projectTitle;
	}

	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}

	private boolean compareProjectTitle(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
	}

	private String folderPath;

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String path) {
		this.folderPath = path;
	}

	private boolean compareFolderPath(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getFolderPath(), otherDO.getFolderPath());
	}

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private boolean compareTitle(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getTitle(), otherDO.getTitle());
	}

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private boolean compareDescription(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getDescription(), otherDO.getDescription());
	}

	private String icon;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	private boolean compareIcon(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getIcon(), otherDO.getIcon());
	}

	/**
	 * Counts default to 0 until set, so an unset count and a real zero look the same to equals and
	 * to columns 7 onward.
	 */
	private int totalOpen;

	public int getTotalOpen() {
		return totalOpen;
	}

	public void setTotalOpen(int totalOpen) {
		this.totalOpen = totalOpen;
	}

	private boolean compareTotalOpen(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getTotalOpen(), otherDO.getTotalOpen());
	}

	private int totalClosed;

	public int getTotalClosed() {
		return totalClosed;
	}

	public void setTotalClosed(int totalClosed) {
		this.totalClosed = totalClosed;
	}

	private boolean compareTotalClosed(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getTotalClosed(), otherDO.getTotalClosed());
	}

	/**
	 * The six openPriority fields map in order to columns 9 to 14.
	 */
	private int openPriority0;

	public int getOpenPriority0() {
		return openPriority0;
	}

	public void setOpenPriority0(int openPriority0) {
		this.openPriority0 = openPriority0;
	}

	private boolean compareOpenPriority0(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority0(), otherDO
				.getOpenPriority0());
	}

	private int openPriority1;

	public int getOpenPriority1() {
		return openPriority1;
	}

	public void setOpenPriority1(int openPriority1) {
		this.openPriority1 = openPriority1;
	}

	private boolean compareOpenPriority1(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority1(), otherDO
				.getOpenPriority1());
	}

	private int openPriority2;

	public int getOpenPriority2() {
		return openPriority2;
	}

	public void setOpenPriority2(int openPriority2) {
		this.openPriority2 = openPriority2;
	}

	private boolean compareOpenPriority2(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority2(), otherDO
				.getOpenPriority2());
	}

	private int openPriority3;

	public int getOpenPriority3() {
		return openPriority3;
	}

	public void setOpenPriority3(int openPriority3) {
		this.openPriority3 = openPriority3;
	}

	private boolean compareOpenPriority3(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority3(), otherDO
				.getOpenPriority3());
	}

	private int openPriority4;

	public int getOpenPriority4() {
		return openPriority4;
	}

	public void setOpenPriority4(int openPriority4) {
		this.openPriority4 = openPriority4;
	}

	private boolean compareOpenPriority4(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority4(), otherDO
				.getOpenPriority4());
	}

	private int openPriority5;

	public int getOpenPriority5() {
		return openPriority5;
	}

	public void setOpenPriority5(int openPriority5) {
		this.openPriority5 = openPriority5;
	}

	private boolean compareOpenPriority5(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPriority5(), otherDO
				.getOpenPriority5());
	}

	/**
	 * Returned as column 15; nothing in this class orders rows by it.
	 */
	private int displayPosition;

	public int getDisplayPosition() {
		return displayPosition;
	}

	public void setDisplayPosition(int displayPosition) {
		this.displayPosition = displayPosition;
	}

	private boolean compareDisplayPosition(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getDisplayPosition(), otherDO
				.getDisplayPosition());
	}

	private int openPoints;

	public int getOpenPoints() {
		return openPoints;
	}

	public void setOpenPoints(int openPoints) {
		this.openPoints = openPoints;
	}

	private boolean compareOpenPoints(TrackerSummaryRow otherDO) {
		return DOUtil.compare(this.getOpenPoints(), otherDO.getOpenPoints());
	}

	private int closedPoints;

	public int getClosedPoints() {
		return closedPoints;
	}

	public void setClosedPoints(int closedPoints) {
		this.closedPoints = closedPoints;
	}

	private boolean compareClosedPoints(TrackerSummaryRow otherDO) {
		return DOUtil
				.compare(this.getClosedPoints(), otherDO.getClosedPoints());
	}

	/**
	 * Built on every call from projectPath and folderPath, so it always reflects the current
	 * strings; it is not a column and takes no part in equals.
	 */
	public FolderPath getPath() {
		return FolderPath.createFolderPathFromString(getProjectPath(),
				getFolderPath());
	}

	/**
	 * Maps a column id to a field value. Ids 0 to 6 return the key and the strings as stored,
	 * possibly null, and ids 7 to 17 return the int fields boxed. For example, columnId 10 yields
	 * getOpenPriority1() as an Integer.
	 */
	public Object getColumnDataById(int columnId) {
		switch (columnId) {
		case 0:
			return getId();
		case 1:
			return getProjectPath();
		case 2:
			return getProjectTitle();
		case 3:
			return getFolderPath();
		case 4:
			return getTitle();
		case 5:
			return getDescription();
		case 6:
			return getIcon();
		case 7:
			// A new Integer is allocated per call, so callers must compare results with equals,
			// not ==.
			return new Integer(getTotalOpen());
		case 8:
			return new Integer(getTotalClosed());
		case 9:
			return new Integer(getOpenPriority0());
		case 10:
			return new Integer(getOpenPriority1());
		case 11:
			return new Integer(getOpenPriority2());
		case 12:
			return new Integer(getOpenPriority3());
		case 13:
			return new Integer(getOpenPriority4());
		case 14:
			return new Integer(getOpenPriority5());
		case 15:
			return new Integer(getDisplayPosition());
		case 16:
			return new Integer(getOpenPoints());
		case 17:
			return new Integer(getClosedPoints());
		default:
			// Any id outside 0 to 17, such as -1 or 18, ends here, and the message carries the id,
			// e.g. "columnId: 18".
			String msg = "columnId: " + columnId;
			throw new IllegalArgumentException(msg);
		}
	}

	public boolean equals(Object object) {

		// Requires the exact same runtime class, so a subclass instance never equals a
		// TrackerSummaryRow even with identical fields; this also keeps the cast below from
		// failing.
		if (object == null || !(this.getClass() == object.getClass())) {
			return false;
		}
		TrackerSummaryRow otherDO = (TrackerSummaryRow) object;

		// Superclass state is checked before any field here, and a mismatch there returns false
		// without comparing the fields below.
		if (!super.equals(otherDO)) {
			return false;
		}
		// Fields are checked in declaration order, and the first mismatch returns false.
		if (!compareId(otherDO)) {
			return false;
		}

		if (!compareProjectPath(otherDO)) {
			return false;
		}

		if (!compareProjectTitle(otherDO)) {
			return false;
		}

		if (!compareFolderPath(otherDO)) {
			return false;
		}

		if (!compareTitle(otherDO)) {
			return false;
		}

		if (!compareDescription(otherDO)) {
			return false;
		}

		if (!compareIcon(otherDO)) {
			return false;
		}

		if (!compareTotalOpen(otherDO)) {
			return false;
		}

		if (!compareTotalClosed(otherDO)) {
			return false;
		}

		if (!compareOpenPriority0(otherDO)) {
			return false;
		}

		if (!compareOpenPriority1(otherDO)) {
			return false;
		}

		if (!compareOpenPriority2(otherDO)) {
			return false;
		}

		if (!compareOpenPriority3(otherDO)) {
			return false;
		}

		if (!compareOpenPriority4(otherDO)) {
			return false;
		}

		if (!compareOpenPriority5(otherDO)) {
			return false;
		}

		if (!compareDisplayPosition(otherDO)) {
			return false;
		}

		if (!compareOpenPoints(otherDO)) {
			return false;
		}

		if (!compareClosedPoints(otherDO)) {
			return false;
		}

		// Reached only when the superclass and all eighteen fields match.
		return true;
	}

	/**
	 * Hashes only superclass state: rows that differ only in fields declared here share a hash
	 * code, and equals tells them apart.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Prints every field declared here by name, then the superclass's own toString inside the same
	 * brackets; null strings appear as "null".
	 */
	public String toString() {
		return "[TrackerSummaryRow " + "id = " + id + ", " + "projectPath = "
				+ projectPath + ", " + "projectTitle = " + projectTitle + ", "
				+ "folderPath = " + folderPath + ", " + "title = " + title
				+ ", " + "description = " + description + ", " + "icon = "
				+ icon + ", " + "totalOpen = " + totalOpen + ", "
				+ "totalClosed = " + totalClosed + ", " + "openPriority0 = "
				+ openPriority0 + ", " + "openPriority1 = " + openPriority1
				+ ", " + "openPriority2 = " + openPriority2 + ", "
				+ "openPriority3 = " + openPriority3 + ", "
				+ "openPriority4 = " + openPriority4 + ", "
				+ "openPriority5 = " + openPriority5 + ", "
				+ "displayPosition = " + displayPosition + ", "
				+ "openPoints = " + openPoints + ", " + "closedPoints = "
				+ closedPoints + ", " + super.toString() + "]";
	}
}
