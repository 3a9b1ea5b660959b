/*
 * Marks the remote view of IntegrationService, declaring no members of its own.
 */
package com.galroto.ctf.integration.service;

public interface IntegrationServiceRemote extends IntegrationService {
}
