package com.galroto.ctf.event.custom.service;

/**
 * Service layer for managing CTF Custom Event Handlers
 */
public interface CustomEventHandlerServiceRemote extends CustomEventHandlerService  {

}
