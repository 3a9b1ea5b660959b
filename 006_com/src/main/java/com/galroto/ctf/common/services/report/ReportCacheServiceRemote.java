/*
 * Remote EJB view of the same report cache operations, adding no methods.
 */
package com.galroto.ctf.common.services.report;

import javax.ejb.Remote;

@Remote
public interface ReportCacheServiceRemote extends ReportCacheService {

}
