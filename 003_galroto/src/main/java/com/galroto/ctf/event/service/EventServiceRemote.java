package com.galroto.ctf.event.service;

/**
 * Service layer for CTF events
 */
public interface EventServiceRemote extends EventService {

}
