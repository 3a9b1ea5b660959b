/*
 * Remote view of MessagingService, declaring no members; REMOTE_JNDI_NAME resolves to it.
 */
package com.galroto.ctf.messaging.service;

public interface MessagingServiceRemote extends MessagingService {

}
