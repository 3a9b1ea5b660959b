/*
 * Holds a report's stored data as bytes with its last run time, keyed by an int report id.
 */
package com.galroto.ctf.common.server.report.domain;

import java.util.Date;

public interface ReportStore {

	public abstract int getSurrogateId();

	public abstract int getReportId();

	public abstract void setReportId(int reportId);

	public abstract byte[] getData();

	public abstract void setData(byte[] data);

	public abstract Date getLastRunTime();

	public abstract void setLastRunTime(Date lastRunTime);

}
