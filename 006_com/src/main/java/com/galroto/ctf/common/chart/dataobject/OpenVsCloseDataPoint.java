/*
 * Serializable chart point pairing a status-class label with a count. The count is held as any
 * Number and read back as a long. Equality and hashing use only the label, and two null labels
 * count as equal.
 */
package com.galroto.ctf.common.chart.dataobject;

import java.io.Serializable;

public class OpenVsCloseDataPoint implements Serializable {

	private static final long serialVersionUID = 8596695120655508332L;

	private String statusClass;
	private Number count;

	public OpenVsCloseDataPoint() {
	}

	public OpenVsCloseDataPoint(String statusclass, Number count) {
		this.statusClass = statusclass;
		this.count = count;
	}

	public String getStatusClass() {
		return statusClass;
	}

	public void setStatusClass(String statusclass) {
		this.statusClass = statusclass;
	}

	/**
	 * Narrows with longValue, so a Double of 3.9 reads as 3. A point built by the no-argument
	 * constructor throws NullPointerException here until setCount is called.
	 */
	public long getCount() {
		return count.longValue();
	}

	public void setCount(Number count) {
		this.count = count;
	}

	public String toString() {
		return "OpenByPriorityDataPoint [statusClass=" + statusClass + ", count=" + count + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((statusClass == null) ? 0 : statusClass.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OpenVsCloseDataPoint other = (OpenVsCloseDataPoint) obj;
		if (statusClass == null) {
			if (other.statusClass != null)
				return false;
		} else if (!statusClass.equals(other.statusClass))
			return false;
		return true;
	}

}
