/*
 * Names the kinds of per-user vault data, plus a ready-made set of the recently visited team and
 * planning folder kinds.
 */
package com.galroto.ctf.common.server.uservault.domain;

import java.util.EnumSet;

public enum UserVaultData {
	RECENTLY_VISITED_TEAM,
	RECENTLY_VISITED_PLANNING_FOLDER,
	RECENTLY_VISITED_KANBAN_BOARD,
	KB_WITH_ALL_CLOSED_ARTIFACTS;
	
	public static final EnumSet<UserVaultData> RECENTLY_VISITED_TEAM_AND_PF = EnumSet.<UserVaultData>of(RECENTLY_VISITED_TEAM,RECENTLY_VISITED_PLANNING_FOLDER);
}
