package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.PageKey;

import java.io.Serializable;

/**
 * List data object for a page
 * 
 */
public class PageRow extends FolderRow implements Cloneable, Serializable {

	/**
	 * Typed as PageKey, so rows expose page keys rather than generic folder keys.
	 */
	private PageKey id;

	private boolean visible;

	private boolean freeform;

	/**
	 * Null until a search sets it. Rows loaded without a search score keep null.
	 */
	private Float searchScore;

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#clone()
	 * @throws java.lang.CloneNotSupportedException
	 *             when an unexpected copy problem occurs
	 */
	public Object clone() throws CloneNotSupportedException {
		// Adds no copying of its own. Fields are copied only as far as the superclass clone copies
		// them.
		return super.clone();
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#getId()
	 */
	public PageKey getId() {
		return id;
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#setId()
	 * @param id
	 *            The PageKey to set the id to
	 */
	public void setId(PageKey id) {
		this.id = id;
	}

	/**
	 * Checks whether the objects are equal by comparing their Ids
	 * 
	 * 
	 * 
	 * @param otherDO
	 *            The object to compare
	 * @return True if the Ids are equal
	 */
	private boolean compareId(PageRow otherDO) {
		return DOUtil.compare(getId(), otherDO.getId());
	}

	/**
	 * Checks whether the page is visible
	 * 
	 * 
	 * 
	 * @return True if the page is visible
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Sets the visibility flag
	 * 
	 * 
	 * 
	 * @param visible
	 *            the visibility flag
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Retrieves the results of the visible comparison
	 * 
	 * 
	 * 
	 * @param otherDO
	 *            The object to compare with
	 * @return The visible comparison results
	 */
	private boolean compareVisible(PageRow otherDO) {
		return DOUtil.compare(getVisible(), otherDO.getVisible());
	}

	/**
	 * Gets the free form flag
	 * 
	 * 
	 * 
	 * @return True if the page has free form content
	 */
	public boolean getFreeform() {
		return freeform;
	}

	/**
	 * Sets the free form flag
	 * 
	 * 
	 * 
	 * @param freeform
	 *            The free form flag
	 */
	public void setFreeform(boolean freeform) {
		this.freeform = freeform;
	}

	/**
	 * Retrieves the results of the free form comparison
	 * 
	 * 
	 * 
	 * @param otherDO
	 *            The object to compare with
	 * @return The free form comparison results
	 */
	private boolean compareFreeform(PageRow otherDO) {
		return DOUtil.compare(getFreeform(), otherDO.getFreeform());
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#getSearchScore()
	 */
	public Float getSearchScore() {
		return searchScore;
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#setSearchScore()
	 * @param searchScore
	 *            the value to set
	 */
	public void setSearchScore(Float searchScore) {
		this.searchScore = searchScore;
	}

	/**
	 * compares the search scores
	 * 
	 * 
	 * 
	 * @param otherDO
	 *            The object to compare with
	 * @return The search score comparison results
	 */
	private boolean compareSearchScore(PageRow otherDO) {
		// Either score may be null, for example on rows not produced by a search.
		return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.FolderRow#getColumnDataById()
	 * @param columnId
	 *            id of the column to get the data of
	 */
	public Object getColumnDataById(int columnId) {
		// The ids come from PageListAlias and must match the ones PageList.addRow reads. Any other
		// id is answered by the folder row.
		if (columnId == PageListAlias.i_ID) {
			return getId();
		} else if (columnId == PageListAlias.i_VISIBLE) {
			// The boolean flags are autoboxed to Boolean for the Object return type.
			return getVisible();
		} else if (columnId == PageListAlias.i_FREEFORM) {
			return getFreeform();
		} else if (columnId == PageListAlias.i_SEARCH_SCORE) {
			return getSearchScore();
		}
		return super.getColumnDataById(columnId);
	}

	/**
	 * Tests whether this object equals another.
	 * 
	 * 
	 * 
	 * @param object
	 *            the object to compare with
	 * @return boolean if the objects are equal
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (this.getClass() != object.getClass()) {
			return false;
		}
		PageRow otherDO = (PageRow) object;

		// The search score takes part in equality, so two rows for the same page with different
		// scores are not equal.
		if (super.equals(otherDO) && this.compareId(otherDO) && this.compareVisible(otherDO)
				&& this.compareFreeform(otherDO) && this.compareSearchScore(otherDO)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The page fields are left out of the hash. Rows that differ only in them share a hash,
		// which equals allows.
		return super.hashCode();
	}

	/**
	 * 
	 * @return The PageRow string
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[PageRow " + "id = " + id + ", ");
		sb.append("visible = " + visible + ", ");
		sb.append("freeform = " + freeform + ", ");
		sb.append("searchScore = " + searchScore + ", ");
		sb.append(super.toString() + "]");
		return sb.toString();
	}

}
