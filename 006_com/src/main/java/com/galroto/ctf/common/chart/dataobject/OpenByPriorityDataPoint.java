/*
 * Serializable chart point pairing a numeric priority with a count. The getters narrow the stored
 * Number values to int and long. Equality and hashing look only at priority, so two points with
 * the same priority but different counts are equal.
 */
package com.galroto.ctf.common.chart.dataobject;

import java.io.Serializable;

public class OpenByPriorityDataPoint implements Serializable {

	private static final long serialVersionUID = -2568013591218949327L;

	private Number priority;
	private Number count;

	public OpenByPriorityDataPoint() {
	}

	public OpenByPriorityDataPoint(Number priority, Number count) {
		this.priority = priority;
		this.count = count;
	}

	/**
	 * Truncates through intValue, so a stored 2.7 reads as 2. Throws NullPointerException if
	 * priority was never set.
	 */
	public int getPriority() {
		return priority.intValue();
	}

	public void setPriority(Number priority) {
		this.priority = priority;
	}

	public long getCount() {
		return count.longValue();
	}

	public void setCount(Number count) {
		this.count = count;
	}

	public String toString() {
		return "OpenByPriorityDataPoint [priority=" + priority + ", count=" + count + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + priority.intValue();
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
		OpenByPriorityDataPoint other = (OpenByPriorityDataPoint) obj;
		if (priority.intValue() != other.priority.intValue())
			return false;
		return true;
	}

}
