/*
 * Declares a subtype of ScmService that adds no methods and inherits that whole contract
 * unchanged.
 */
package com.galroto.ctf.scm.service;

public interface ScmServiceRemote extends ScmService {
}
