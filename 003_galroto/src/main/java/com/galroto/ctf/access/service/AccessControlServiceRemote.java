/*
 * Remote view of the access-control service, adding no methods.
 */
package com.galroto.ctf.access.service;

public interface AccessControlServiceRemote extends AccessControlService {
}
