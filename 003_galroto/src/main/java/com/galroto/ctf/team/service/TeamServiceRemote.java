/*
 * Declares a remote view of TeamService that adds no members of its own.
 */
package com.galroto.ctf.team.service;

public interface TeamServiceRemote extends TeamService {
}
