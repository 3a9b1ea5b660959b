/*
 * Adds no members, so it offers exactly EtlService's operations under a separate remote-facing
 * type.
 */
package com.galroto.ctf.etl.service;

public interface EtlServiceRemote extends EtlService {

}
