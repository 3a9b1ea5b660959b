/*
 * Remote EJB view of the team chart data service operations.
 */
package com.galroto.ctf.common.services.chart;

import javax.ejb.Remote;

@Remote
public interface ChartServiceRemote extends ChartService {
}
