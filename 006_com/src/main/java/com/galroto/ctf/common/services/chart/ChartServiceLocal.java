/*
 * Local EJB view of the team chart data service operations.
 */
package com.galroto.ctf.common.services.chart;

import javax.ejb.Local;

@Local
public interface ChartServiceLocal extends ChartService {
}
