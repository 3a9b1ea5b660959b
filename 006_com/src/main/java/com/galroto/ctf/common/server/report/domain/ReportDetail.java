package com.galroto.ctf.common.server.report.domain;

import java.util.Date;

/*
 * This interface provides report details together with report type metadata.
 */
public interface ReportDetail {

	/**
	 * Exposes only getters: report fields flattened alongside three requirement flags that
	 * ReportType also declares.
	 */
	public abstract int getReportSurrogateId();

	public abstract String getReportId();

	public abstract String getReportTitle();

	public abstract String getReportType();

	public abstract String getReportCategory();

	public abstract String getReportDescription();

	public abstract String getProjectId();

	public abstract String getReportAccessLevel();

	public abstract Date getReportCreatedDate();

	/**
	 * The creator is a String here, whereas Report returns an int creator id.
	 */
	public abstract String getReportCreatedBy();

	public abstract Date getReportLastModifiedDate();

	public abstract boolean isReportDeleted();

	/**
	 * These three flags are boxed Booleans, so they can be null, and unboxing null throws
	 * NullPointerException.
	 */
	public abstract Boolean isAlmRequired();

	public abstract Boolean isDatamartRequired();

	public abstract Boolean isEventsRequired();

}
