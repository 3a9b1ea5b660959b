/*
 * Declares nothing new, so implementing it means implementing only the methods TrackerService
 * declares.
 */
package com.galroto.ctf.tracker.service;

public interface TrackerServiceRemote extends TrackerService {

}
