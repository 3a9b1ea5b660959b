/*
 * Local EJB view of the report cache operations, adding no methods of its own.
 */
package com.galroto.ctf.common.services.report;

import javax.ejb.Local;

@Local
public interface ReportCacheServiceLocal extends ReportCacheService {

}
