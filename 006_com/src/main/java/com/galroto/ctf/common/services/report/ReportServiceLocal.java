package com.galroto.ctf.common.services.report;

import javax.ejb.Local;

/**
 * This interface declares all the business methods related to Report service
 * which can be consumed use cases through client bindings.
 */
@Local
public interface ReportServiceLocal extends ReportService {

}
