/*
 * Declares the report service's remote-facing contract: paging through report details, loading
 * reports by token or by id, reading report type metadata, and creating or updating reports,
 * categories and types. Every method ends with session key varargs, so callers pass their session
 * context in the same trailing position throughout. Query methods return Iterable rather than
 * List, leaving callers to iterate without relying on random access. Write methods that target
 * existing objects declare NoSuchObjectException, and update additionally declares
 * VersionMismatchException for its version argument.
 */
package com.galroto.ctf.report.service;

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
import com.galroto.ctf.common.server.types.LicenseType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface ReportService {
    String GLOBAL_JNDI_NAME =
            "java:global/teamforge/reports/ReportServiceImpl!"
                    + "com.galroto.ctf.report.service.ReportService";

    /**
     * Takes the same PaginationDetail<Field, ReportDetail> type as loadNextBatch, so one criteria
     * object can be passed to both the count and the batch fetch.
     */
    int count(PaginationDetail<Field, ReportDetail> criteria,
            String... sessionKeys);

    Iterable<ReportDetail> loadNextBatch(
            PaginationDetail<Field, ReportDetail> paginationDetail,
            String... sessionKeys);

    /**
     * Looks a report up by an integer token, matching the int token key used by
     * ReportCacheService, while getReportById below takes a String id.
     */
    Report getReportData(int token, String... sessionKeys)
            throws InvalidReportException;

    Report getReportById(String reportId, String... sessionKeys)
            throws InvalidReportException;

    Iterable<ReportTypeMetaData> getReportMetaDetails(String... sessionKeys);

    /**
     * The three filter arguments narrow getReportMetaDetails: a list of allowed license types and
     * two boolean flags.
     */
    Iterable<ReportTypeMetaData> getFilteredReportMetaDetails(
            List<LicenseType> allowedLicenseTypes,
            boolean availableInCustomHomePages, boolean visibleWithoutProject,
            String... sessionKeys);

    ReportTypeMetaData getReportTypeMetaData(String reportTypeName,
            String currentLanguage, String... sessionKeys)
            throws NoSuchObjectException;

    /**
     * The category and ACL are named by String, and report parameters travel as a map of
     * Serializable values, so every value placed in it must implement Serializable.
     */
    Report create(String reportTypeName, String reportCategoryName,
            String reportName, String reportDescription, String userId,
            String aclName, Map<String, Serializable> parameters,
            String... sessionKeys) throws NoSuchObjectException;

    /**
     * The caller supplies the version it last read; the method declares VersionMismatchException
     * for the case where that version does not match.
     */
    void update(int reportId, String reportTypeName, String reportName,
            String reportDescription, Map<String, Serializable> parameters,
            int version, String... sessionKeys) throws NoSuchObjectException,
            VersionMismatchException;

    ReportCategory createReportCategory(String name, String key,
            String description, String... sessionKeys);

    Iterable<ReportCategory> getAllReportCategories(String... sessionKeys);

    /**
     * Six boolean flags follow the names and key, and they are positional, so callers must keep
     * their order exactly as declared.
     */
    ReportType createReportType(String name, String description,
            String categoryKey, String metadataClass, boolean custom,
            boolean isGlobal, boolean isRequired, boolean isOverridden,
            boolean visibleWithoutProject, boolean availableInAdmin,
            String... sessionKeys);

    Iterable<ReportType> getAllReportTypes(String... sessionKeys);

    ReportType getReportType(String reportTypeName, String... sessionKeys);

    /**
     * Deletes several reports in one call by their integer ids and declares
     * PermissionDeniedException besides NoSuchObjectException.
     */
    void deleteReports(List<Integer> reportIds, String externalAppName,
            String... sessionKeys) throws NoSuchObjectException,
            PermissionDeniedException;
}
