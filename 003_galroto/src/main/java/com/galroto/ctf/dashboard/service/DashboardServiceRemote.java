/*
 * Empty subinterface giving DashboardService a separate type for remote lookup.
 */
package com.galroto.ctf.dashboard.service;

public interface DashboardServiceRemote extends DashboardService {

}
