/*
 * Marker subinterface that adds nothing to CoreService for remote lookup.
 */
package com.galroto.ctf.core.service;

public interface CoreServiceRemote extends CoreService {

}
