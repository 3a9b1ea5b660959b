/*
 * An empty subtype of UserService, so it offers callers the same operations as UserService.
 */
package com.galroto.ctf.user.service;

public interface UserServiceRemote extends UserService {
}
