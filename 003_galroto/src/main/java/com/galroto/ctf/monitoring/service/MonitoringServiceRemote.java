/*
 * Marker subtype of MonitoringService that declares no members, so implementers take on exactly
 * its contract.
 */
package com.galroto.ctf.monitoring.service;

public interface MonitoringServiceRemote extends MonitoringService
{
}
