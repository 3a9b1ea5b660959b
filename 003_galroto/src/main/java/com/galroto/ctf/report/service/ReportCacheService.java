/*
 * Declares a cache of report data held as byte arrays under an integer token, with store, get,
 * refresh and clear calls, each taking the caller's session keys as varargs; only getReportData
 * declares NoSuchObjectException.
 */
package com.galroto.ctf.report.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.report.domain.ReportStore;

public interface ReportCacheService {
    /**
     * The portable java:global name points at the implementation bean, and the part after "!"
     * selects this interface as the view returned by a lookup.
     */
    String GLOBAL_JNDI_NAME =
            "java:global/teamforge/reports/ReportCacheServiceImpl!"
                    + "com.galroto.ctf.report.service.ReportCacheService";

    void storeReportData(int token, byte[] data, String... sessionKeys);

    ReportStore getReportData(int token, String... sessionKeys)
            throws NoSuchObjectException;

    void refreshReportData(int token, byte[] data, String... sessionKeys);

    void clearReportData(int token, String... sessionKeys);
}
