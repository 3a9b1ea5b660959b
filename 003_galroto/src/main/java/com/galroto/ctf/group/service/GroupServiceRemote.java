/*
 * Extends GroupService without adding members, so it exposes exactly GroupService's operations.
 */
package com.galroto.ctf.group.service;

public interface GroupServiceRemote extends GroupService {
}
