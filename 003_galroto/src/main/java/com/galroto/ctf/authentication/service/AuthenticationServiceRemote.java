/*
 * Marks the authentication service contract as remotely callable, adding no methods.
 */
package com.galroto.ctf.authentication.service;

public interface AuthenticationServiceRemote extends AuthenticationService {
}
