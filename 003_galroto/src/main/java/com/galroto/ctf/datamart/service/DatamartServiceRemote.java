/*
 * Marker subinterface that adds nothing to DatamartService for remote lookup.
 */
package com.galroto.ctf.datamart.service;

public interface DatamartServiceRemote extends DatamartService {

}
