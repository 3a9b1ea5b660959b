/*
 * Declares datamart report and metric management. Reports are created under a scope path and read
 * either by DatamartReportKey or by identifier and title. Metrics are created against a report key
 * and listed per report, and drill-downs link a metric key to a report key. Updates and deletes of
 * both reports and metrics declare VersionMismatchException. initialize takes a project key and a
 * folder key, and configuration can be loaded from a URL resource.
 */
package com.galroto.ctf.datamart.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.datamart.DatamartMetricDO;
import com.jalvinex.sf.server.services.datamart.DatamartReportDO;
import com.jalvinex.sf.server.types.DatamartMetricKey;
import com.jalvinex.sf.server.types.DatamartReportKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Datamart service.
 *
 *
 */ 
public interface DatamartService
{

    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/datamart/DatamartServiceImpl!com.galroto.ctf.datamart.service.DatamartService";

    /**
     * Takes no session keys; the abstract modifier here and on initialize is already implied for
     * every interface method.
     */
    public abstract String status();

    public abstract void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... sessionKeys);

    /**
     * Both report listings return a raw Collection, so the element type is not fixed by the
     * signature.
     */
    public Collection getAllSiteWideReports(final UserSessionKey... sessionKeys);

    public Collection getAllProjectWideReports(final UserSessionKey... sessionKeys);

    /**
     * reportProperties is a raw Map, so its key and value types are not fixed here.
     */
    public DatamartReportDO createReport(final String scopePath, final String reportName, final String description, final String title, final String value, final Map reportProperties, UserSessionKey... sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException;

    public DatamartReportDO getReport(final DatamartReportKey key, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Second lookup path, using a String identifier plus title instead of a DatamartReportKey.
     */
    public DatamartReportDO getReport(final String identifier, final String title, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Takes and returns a whole DatamartReportDO; setMetricData follows the same pattern and
     * exception list for metrics.
     */
    public DatamartReportDO setReportData(DatamartReportDO reportData, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException,
            ObjectAlreadyExistsException, InvalidNameException;

    public void deleteReport(final DatamartReportKey key, final UserSessionKey... sessionKeys)
            throws VersionMismatchException,
            RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Takes both a DatamartReportKey key and a separate String reportKey, plus a raw Map oid and a
     * raw Set path; path is the only parameter not declared final.
     */
    public DatamartMetricDO createMetric(final DatamartReportKey key, final String name, final String category, final String description,final String field,
                                         final String function, final String reportKey, final boolean value, final Map oid, Set path, UserSessionKey... sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException;

    public DatamartMetricDO getMetric(final DatamartMetricKey key, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    public DatamartMetricDO setMetricData(DatamartMetricDO metricData, final UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException,
            ObjectAlreadyExistsException, InvalidNameException;

    public void deleteMetric(final DatamartMetricKey key, final UserSessionKey... sessionKeys)
            throws VersionMismatchException,
            RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Returns a raw Collection for the given report key.
     */
    public Collection listMetrics(final DatamartReportKey reportKey, final UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException;


    /**
     * drillDownKey is a raw java.util.Map, written with its full package name even though Map is
     * already imported.
     */
    public void createDrillDown(final DatamartMetricKey metricKey, final DatamartReportKey reportKey, final java.util.Map drillDownKey, final UserSessionKey... sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException;

    /**
     * Declares no exceptions, and its varargs parameter is named userSessionKey rather than
     * sessionKeys.
     */
    public void loadsDatamartConfiguration(URL resourceUrl, UserSessionKey... userSessionKey);
    
    /**
     * Looks up by String tracker and metric ids instead of typed keys, and adds
     * RBACPermissionDeniedException to NoSuchObjectException.
     */
    DatamartMetricDO getMetricReport(String trackerId, String metricId, UserSessionKey... userSessionKey) throws RBACPermissionDeniedException, NoSuchObjectException;
}
