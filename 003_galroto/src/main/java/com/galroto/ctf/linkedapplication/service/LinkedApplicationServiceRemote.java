/*
 * Remote view of LinkedApplicationService, declaring no members of its own; REMOTE_JNDI_NAME names
 * it.
 */
package com.galroto.ctf.linkedapplication.service;

public interface LinkedApplicationServiceRemote extends LinkedApplicationService {
}
