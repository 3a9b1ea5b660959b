/*
 * Ties a ReportType to a ReportCategory and adds type and category strings, form and chart config
 * strings, a deleted flag and a boxed Integer time to live.
 */
package com.galroto.ctf.common.server.report.domain;

public interface ReportTypeMetaData {

	public abstract int getSurrogateId();

	public abstract String getType();

	public abstract void setType(String type);

	public abstract String getCategory();

	public abstract void setCategory(String category);

	public abstract String getFormConfig();

	public abstract void setFormConfig(String formConfig);

	public abstract String getChartConfig();

	public abstract void setChartConfig(String chartConfig);

	/**
	 * Boxed Integer, so null is allowed; no unit is declared for the value.
	 */
	public abstract Integer getTimeToLive();

	public abstract void setTimeToLive(Integer timeToLive);

	ReportCategory getReportCategory();

	ReportType getReportType();
	
	boolean getIsDeleted();
	
	void setIsDeleted(boolean isDeleted);

}
