package com.galroto.ctf.auditing.service;

/**
 * Remote interface for <code>AuditingServiceImpl</code>.
 * 
 *
 */
public interface AuditingServiceRemote extends AuditingService {

  // empty interface

}
