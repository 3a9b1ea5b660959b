package com.galroto.ctf.common.services.report;

import com.galroto.ctf.common.exceptions.InvalidReportException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.server.report.domain.Report;
import com.galroto.ctf.common.server.report.domain.ReportCategory;
import com.galroto.ctf.common.server.report.domain.ReportDetail;
import com.galroto.ctf.common.server.report.domain.ReportType;
import com.galroto.ctf.common.server.report.domain.ReportTypeMetaData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Interface which defines the report service methods
 * 
 */
public interface ReportService {

	/**
	 * Returns the total number of Reports configured on the system
	 * 
	 * @param paginationDetail
	 * @param session
	 *            The current session id or null
	 * @return the total number of reports
	 */
	public abstract int count(
			PaginationDetail<Field, ReportDetail> paginationDetail,
			String... session);

	/**
	 * Returns the Iterable object which allows the loading the next batch of
	 * {@link ReportDetail}
	 * 
	 * @param paginationDetail
	 * @param session
	 *            The current session id or null
	 * @return List of {@link ReportDetail} objects
	 */
	public abstract Iterable<ReportDetail> loadNextBatch(
			PaginationDetail<Field, ReportDetail> paginationDetail,
			String... session);

	/**
	 * Get the data of required report
	 * 
	 * @param reportId
	 * @param session
	 * @return {@link Report}
	 */
	public Report getReportData(int reportId, String... session)
			throws InvalidReportException;

	/**
	 * Get the required report by its id
	 * 
	 * @param reportId
	 * @param session
	 * @return {@link Report}
	 */
	public Report getReportById(String reportId, String... session)
			throws InvalidReportException;

	/**
	 * Get the Report Meta details.
	 * 
	 * @param session
	 *            The current session id or null
	 * @return List of {@link ReportTypeMetaData} objects
	 */
	public Iterable<ReportTypeMetaData> getReportMetaDetails(String... session);

	/**
	 * Get the Filtered Report Meta details.
	 * 
	 * @param isEnabled
	 * @param isCustom
	 * @param isVisible
	 * @param session
	 *            The current session id or null
	 * @return List of {@link ReportTypeMetaData} objects
	 */
	public abstract Iterable<ReportTypeMetaData> getFilteredReportMetaDetails(
			boolean isEnabled, boolean isCustom, boolean isVisible,
			String... session);

	/**
	 * Get the Report meta details on basis of REPORT Type.
	 * 
	 * @param reportTypeId
	 * @param locale
	 * @param session
	 *            The current session id or null
	 * @return {@link ReportTypeMetaData}
	 */
	public abstract ReportTypeMetaData getReportTypeMetaData(
			String reportTypeId, String locale, String... session)
			throws NoSuchObjectException;

	/**
	 * This method creates new report and set properties defined by
	 * ReportMetaData have null values.
	 * 
	 * @param name
	 *            name
	 * @param description
	 *            description
	 * @param reportTypeName
	 *            reportTypeName
	 * @param reportCategoryId
	 * @param projectId
	 * @param userId
	 * @param reportProperties
	 *            reportProperties
	 * @param session
	 * @return Report
	 * @throws NoSuchObjectException
	 */
	public abstract Report create(String name, String description,
			String reportTypeName, String reportCategoryId, String projectId,
			String userId, Map<String, Serializable> reportProperties,
			String... session) throws NoSuchObjectException;

	/**
	 * This method updates existing report and set properties defined by
	 * ReportMetaData have null values.
	 * 
	 * @param reportId
	 * @param name
	 * @param description
	 * @param reportCategoryId
	 * @param reportProperties
	 * @param version
	 * @param session
	 * @throws NoSuchObjectException
	 * @throws VersionMismatchException
	 */
	public abstract void update(int reportId, String name, String description,
			String reportCategoryId,
			Map<String, Serializable> reportProperties, int version,
			String... session) throws NoSuchObjectException,
			VersionMismatchException;

	/**
	 * Creates the report categories
	 * 
	 * @param reportCategoryId
	 * @param reportCategoryTitle
	 * @param projectId
	 * @param session
	 * @return {@link ReportCategory}
	 */
	public abstract ReportCategory createReportCategory(String reportCategoryId,
			String reportCategoryTitle, String projectId, String... session);

	/**
	 * Get All configured report categories for the system
	 * 
	 * @param session
	 *            The current session id or null
	 * @return List of {@link ReportCategory} objects
	 */
	public abstract Iterable<ReportCategory> getAllReportCategories(
			String... session);

	/**
	 * Creates a report type that will be configured on the system
	 * 
	 * @param reportTypeId
	 * @param reportTypeTitle
	 * @param reportTypeClassName
	 * @param reportTypeDefaultTemplate
	 * @param isReportTypeEnabled
	 * @param isBuiltIn
	 * @param isArchivingEnabled
	 * @param session
	 * @return {@link ReportType}
	 */
	public abstract ReportType createReportType(String reportTypeId,
			String reportTypeTitle, String reportTypeClassName,
			String reportTypeDefaultTemplate, boolean isReportTypeEnabled,
			boolean isBuiltIn, boolean isArchivingEnabled, String... session);

	/**
	 * Get all configured report types for the system [Default+Custom]
	 * 
	 * @param session
	 *            The current session id or null
	 * @return List of {@link ReportType} objects
	 */
	public abstract Iterable<ReportType> getAllReportTypes(String... session);

	/**
	 * Deletes the list of {@link ReportDetail} objects from the system
	 * 
	 * @param reportIds
	 *            The list of report ids to be deleted
	 * @param reason
	 *            The reason for delete
	 * @param session
	 *            The current session id or null
	 * @throws NoSuchObjectException
	 *             when one or more report id's are invalid
	 */
	public abstract void deleteReports(List<Integer> reportIds, String reason,
			String... session) throws NoSuchObjectException,
			PermissionDeniedException;

}
