package com.galroto.ctf.common.services.report;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.report.domain.ReportStore;

/**
 * Caches a report's result set as raw bytes, keyed by the int report id. Entries can be stored,
 * refreshed or cleared, and are read back as a ReportStore. getReportData throws
 * NoSuchObjectException.
 */
public interface ReportCacheService {

	/**
	 * This method stores the report result set in cache
	 * 
	 * @param reportId
	 * @param reportData
	 * @param sessionId
	 */
	public void storeReportData(int reportId, byte[] reportData,
			String... sessionId);

	/**
	 * This method retrives the report result set from the cache
	 * 
	 * @param reportId
	 * @param sessionId
	 * @return reportData
	 */
	public ReportStore getReportData(int reportId, String... sessionId)
			throws NoSuchObjectException;

	/**
	 * This method refreshes the existing report result set in cache
	 * 
	 * @param reportId
	 * @param reportData
	 * @param sessionId
	 */
	public void refreshReportData(int reportId, byte[] reportData,
			String... sessionId);

	/**
	 * This method clears the report result set from cache
	 * 
	 * @param reportId
	 * @param sessionId
	 */
	public void clearReportData(int reportId, String... sessionId);

}
