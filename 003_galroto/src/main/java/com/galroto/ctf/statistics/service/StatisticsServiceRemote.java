/*
 * Exposes the statistics service remotely, declaring no methods beyond StatisticsService.
 */
package com.galroto.ctf.statistics.service;

/**
 * StatisticsService.REMOTE_JNDI_NAME ends with this interface's name.
 */
public interface StatisticsServiceRemote extends StatisticsService {
}
