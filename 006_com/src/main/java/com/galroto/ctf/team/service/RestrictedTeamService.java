package com.galroto.ctf.team.service;

/**
 * The part of the team service that code outside the team module may call. The full contract
 * is {@link TeamService}.
 */
public interface RestrictedTeamService {
}
