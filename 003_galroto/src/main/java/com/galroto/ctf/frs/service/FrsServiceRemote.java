package com.galroto.ctf.frs.service;

/**
 * Remote business interface for the BeanImpl.
 */
public abstract interface FrsServiceRemote extends FrsService {

}
