/*
 * Declares nothing of its own, so callers get EventFacadeService's operations through this
 * separate remote-facing type.
 */
package com.galroto.ctf.eventfacade.service;

public interface EventFacadeServiceRemote extends EventFacadeService{

}
