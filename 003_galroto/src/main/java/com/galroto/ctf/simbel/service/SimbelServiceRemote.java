package com.galroto.ctf.simbel.service;

/**
 * Remote interface for the SimbelService class.
 */
public interface SimbelServiceRemote extends SimbelService {
}
