package com.galroto.ctf.common.services.report;

import javax.ejb.Remote;

/**
 * This interface declares all the business methods related to Report service
 * which can be consumed use cases through client bindings.
 */
@Remote
public interface ReportServiceRemote extends ReportService {

}
