/*
 * Holds one settable report data store string behind a read-only surrogate id.
 */
package com.galroto.ctf.common.server.report.domain;

public interface ReportTypeDataStore {

	public abstract int getSurrogateId();

	public abstract String getReportDataStore();

	public abstract void setReportDataStore(String reportDataStore);

}
