/*
 * Holds one serializable row of a team summary: a team's id, name and row id, a parent flag, six
 * per-priority counts, estimated, actual and remaining effort, open and closed totals, and points.
 * Every counter starts at zero and the parent flag at false until a setter changes it. Identity
 * rests on the team id alone, so two points with the same id but different counts are equal and
 * hash alike.
 */
package com.galroto.ctf.common.team.dataobject;

import java.io.Serializable;

public class TeamSummaryDataPoint implements Serializable {

	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize
	 * against this class.
	 */
	private static final long serialVersionUID = -2568013591218949327L;

	private String mTeamId;
	private String mTeamName;
	/**
	 * Not used by equals, hashCode or toString.
	 */
	private String mRowId;
	private boolean mParent = false;
	private long mPriority0 = 0;
	private long mPriority1 = 0;
	private long mPriority2 = 0;
	private long mPriority3 = 0;
	private long mPriority4 = 0;
	private long mPriority5 = 0;
	private long mEstEffort = 0;
	private long mActEffort = 0;
	private long mRemEffort = 0;
	private long mTotalOpen = 0;
	private long mTotalClosed = 0;
	private long mPoints = 0;

	public String getTeamId() {
		return mTeamId;
	}

	public void setTeamId(String teamId) {
		mTeamId = teamId;
	}

	public String getTeamName() {
		return mTeamName;
	}

	public void setTeamName(String teamName) {
		mTeamName = teamName;
	}

	public String getRowId() {
		return mRowId;
	}

	public void setRowId(String rowId) {
		mRowId = rowId;
	}

	public boolean isParent() {
		return mParent;
	}

	public void setParent(boolean isParent) {
		mParent = isParent;
	}

	public long getPriority0() {
		return mPriority0;
	}

	public void setPriority0(long priority0) {
		this.mPriority0 = priority0;
	}

	public long getPriority1() {
		return mPriority1;
	}

	public void setPriority1(long priority1) {
		this.mPriority1 = priority1;
	}

	public long getPriority2() {
		return mPriority2;
	}

	public void setPriority2(long priority2) {
		this.mPriority2 = priority2;
	}

	public long getPriority3() {
		return mPriority3;
	}

	public void setPriority3(long priority3) {
		this.mPriority3 = priority3;
	}

	public long getPriority4() {
		return mPriority4;
	}

	public void setPriority4(long priority4) {
		this.mPriority4 = priority4;
	}

	public long getPriority5() {
		return mPriority5;
	}

	public void setPriority5(long priority5) {
		this.mPriority5 = priority5;
	}

	public long getEstEffort() {
		return mEstEffort;
	}

	public void setEstEffort(long estEffort) {
		this.mEstEffort = estEffort;
	}

	public long getActEffort() {
		return mActEffort;
	}

	public void setActEffort(long actEffort) {
		this.mActEffort = actEffort;
	}

	public long getRemEffort() {
		return mRemEffort;
	}

	public void setRemEffort(long remEffort) {
		this.mRemEffort = remEffort;
	}

	public long getTotalClosed() {
		return mTotalClosed;
	}

	public void setTotalClosed(long totalClosed) {
		this.mTotalClosed = totalClosed;
	}

	public long getTotalOpen() {
		return mTotalOpen;
	}

	public void setTotalOpen(long totalOpen) {
		this.mTotalOpen = totalOpen;
	}

	public long getPoints() {
		return mPoints;
	}

	public void setPoints(long points) {
		this.mPoints = points;
	}

	/**
	 * Compares only team ids, with an exact class check so a subclass instance never equals one of
	 * this class. This point's team id must be non-null or the call throws NullPointerException,
	 * while a null id on the other object just yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TeamSummaryDataPoint teamSummary = (TeamSummaryDataPoint) obj;

		if (!(this.getTeamId().equals(teamSummary.getTeamId())))
			return false;
		return true;
	}

	/**
	 * Derived from the team id alone to match equals: 31 * 1 + the id's hash, so an id whose hash
	 * is 5 gives 36. A null team id throws NullPointerException here.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mTeamId.hashCode();
		return result;
	}

	/**
	 * Lists every field except the row id, in declaration order.
	 */
	public String toString() {
		return "TeamSummaryDataPoint [mTeamId=" + mTeamId + ", mTeamName="
				+ mTeamName + ", mParent=" + mParent + ", mPriority0="
				+ mPriority0 + ", mPriority1=" + mPriority1 + ", mPriority2="
				+ mPriority2 + ", mPriority3=" + mPriority3 + ", mPriority4="
				+ mPriority4 + ", mPriority5=" + mPriority5 + ", mEstEffort="
				+ mEstEffort + ", mActEffort=" + mActEffort + ", mRemEffort="
				+ mRemEffort + ", mTotalOpen=" + mTotalOpen + ", mTotalClosed="
				+ mTotalClosed + ", mPoints=" + mPoints + "]";
	}

}
