/*
 * Row of a tracker detail list: a tracker row plus statuses and effort lists. getColumnDataById
 * answers the two detail column ids from these fields and sends any other id to TrackerRow. equals
 * adds a comparison of both lists through DOUtil.compare on top of TrackerRow's equality.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;
import java.util.List;

/**
 * This class represent a TrackerDetailRow
 * 
 */
public class TrackerDetailRow extends TrackerRow implements Cloneable, Serializable {

	private List statuses;

	private List effort;

	/**
	 * Adds no copying of its own, so statuses and effort are carried over only as far as
	 * TrackerRow's clone carries them.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public List getStatuses() {
		return statuses;
	}

	public void setStatuses(List statuses) {
		this.statuses = statuses;
	}

	private boolean compareStatuses(TrackerDetailRow otherDO) {
		return DOUtil.compare(getStatuses(), otherDO.getStatuses());
	}

	public List getEffort() {
		return effort;
	}

	public void setEffort(List effort) {
		this.effort = effort;
	}

	private boolean compareEffort(TrackerDetailRow otherDO) {
		return DOUtil.compare(getEffort(), otherDO.getEffort());
	}

	public Object getColumnDataById(int columnId) {
		// Statuses
		if (columnId == TrackerDetailListAlias.i_STATUSES) {
			return getStatuses();
		}
		if (columnId == TrackerDetailListAlias.i_EFFORT) {
			return getEffort();
		}
		return super.getColumnDataById(columnId);
	}

	public boolean equals(Object object) {
		// The classes must match exactly, so an instance of a subclass never equals a
		// TrackerDetailRow.
		if (object == null || this.getClass() != object.getClass()) {
			return false;
		}
		TrackerDetailRow otherDO = (TrackerDetailRow)object;
		if (super.equals(otherDO) && compareStatuses(otherDO) && compareEffort(otherDO)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reusing TrackerRow's hash keeps equals and hashCode consistent, since rows equal here must
	 * also pass TrackerRow's equals.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		return "[TrackerDetailRow statuses = " + statuses + ", " + "effort = " + effort + ", " + super.toString() + "]";
	}

}
