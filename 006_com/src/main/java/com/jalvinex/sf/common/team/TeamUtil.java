/*
 * Builds team-related view data for servlet requests: it fetches a project's teams from the team
 * service, indexes them by id, and walks parent links to produce breadcrumb titles, ancestor lists
 * and depth-first descendant lists. populateTeamDataFromDB stores the selected team's id, title
 * and redirect URL as request attributes under the constants below. Permission checks combine the
 * project's lock state with the ADMIN general permission from the access-control service. The
 * pseudo root id "team-root" marks the top where every upward walk stops.
 */
package com.jalvinex.sf.common.team;

import com.galroto.ctf.access.service.RestrictedAccessControlService;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.artifactsview.TeamArtifactsViewPreference;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.services.team.TeamService;
import com.google.common.collect.Lists;
import com.jalvinex.sf.common.util.MessageUtil;
import com.jalvinex.sf.common.util.RequestUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.team.TeamRow;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class TeamUtil {

	public static final String FORM_SELECTED_ARTIFACT_IDS = "selectedArtifactIds";
	public static final String FORM_IS_NONE_SELECTED = "isNoneSelected";
	public static final String FORM_SELECTED_TEAM_ID = "selectedTeamId";
	public static final String TEAM_TITLE = "teamTitle";
	public static final String TEAM_REDIRECT_URL = "teamRedirectUrl";
	/**
	 * Holds the same string as FORM_SELECTED_TEAM_ID, so both names refer to one request
	 * attribute.
	 */
	public static final String SELECTED_TEAM_ID = "selectedTeamId";
	/**
	 * Id of the top team; upward walks end on reaching a parent with this id, and its own title
	 * never appears in a built title.
	 */
	public static final String ROOT_TEAM_ID = "team-root";
	public static final String TEAM_PROFILE = "TeamProfile";
	public static final String TEAM_PROFILE_PATH = "/global/do/viewTeamProfile/";
	public static final String EMPTY = "";

	/**
	 * Builds a root row without any service call; its title is rendered from the "teams" bundle
	 * key "root.team.title" for this request.
	 */
	public static TeamRow getRootTeamRow(HttpServletRequest request) {
		TeamRow rootTeamRow = new TeamRow();
		rootTeamRow.setId(new TeamKey(ROOT_TEAM_ID));
		rootTeamRow.setTitle(MessageUtil.renderString(request, "teams", "root.team.title"));
		return rootTeamRow;
	}

	/**
	 * With a team key, loads the project's teams visible to the session and, if the key is among
	 * them, records its id, a "Parent > Child" title and a redirect of projectPath plus
	 * "?teamId=…", with none-selected set to false. Without a key the redirect is the bare project
	 * path and none-selected is true. An empty title falls back to the "value.none" message.
	 */
	public static void populateTeamDataFromDB(HttpServletRequest request, TeamKey teamKey, String projectPath, String userSessionKey) {
		String teamRedirectUrl = null;
		String teamTitle = null;
		String selectedTeamId = null;

		if (teamKey != null) {
			String teamQueryString = null;
			ProjectKey projKey = RequestUtil.getProjectKey(request);
			TeamService teamService = NewServiceLookupUtil.getInstance().getNewTeamService();
			Iterable<Team> teamList = null;
			try {
				// An invalid project leaves teamList null; convertTeamListToMap then yields an
				// empty map, so no team matches and the title falls back to the none text.
				teamList = teamService.getTeams(projKey.getGuid(), new String[] { userSessionKey });
			} catch (InvalidProjectException e) {
			}
			Map<String, Team> teamDataMap = convertTeamListToMap(teamList);
			if (teamDataMap.get(teamKey.getGuid()) != null) {
				Team teamData = teamDataMap.get(teamKey.getGuid());
				selectedTeamId = teamData.getId();
				teamQueryString = buildTeamQueryString(teamKey.getGuid());
				teamTitle = generateTeamHierarchyTitle(teamDataMap, teamData.getId(), true);
			}
			teamRedirectUrl = projectPath + "?" + teamQueryString;
			request.setAttribute(FORM_IS_NONE_SELECTED, false);
		} else {
			teamRedirectUrl = projectPath;
			request.setAttribute(FORM_IS_NONE_SELECTED, true);
		}
		if (StringUtil.isEmpty(teamTitle)) {
			teamTitle = MessageUtil.renderString(request, "sfmain", "value.none");
		}
		request.setAttribute(TEAM_TITLE, teamTitle);
		request.setAttribute(TEAM_REDIRECT_URL, teamRedirectUrl);
		request.setAttribute(FORM_SELECTED_TEAM_ID, selectedTeamId);
	}

	/**
	 * Builds "teamId=<id>" and passes the whole pair to StringUtil.encodeUrlParams for encoding.
	 */
	public static String buildTeamQueryString(String teamid) {
		StringBuilder queryString = new StringBuilder();
		queryString.append("teamId=" + teamid);
		return StringUtil.encodeUrlParams(queryString.toString());
	}

	/**
	 * Keys each team by getId; a null iterable yields an empty map, and for a duplicate id the
	 * last team seen wins.
	 */
	public static Map<String, Team> convertTeamListToMap(Iterable<Team> teamList) {
		Map<String, Team> teamDataMap = new HashMap<String, Team>();
		if (teamList != null) {
			for (Team team : teamList) {
				teamDataMap.put(team.getId(), team);
			}
		}
		return teamDataMap;
	}

	/**
	 * Indexes the list first, then always asks for the full " > " path.
	 */
	public static String generateTeamHierarchyTitle(Iterable<Team> teamList, String selectedTeamId) {
		Map<String, Team> teamDataMap = convertTeamListToMap(teamList);
		return generateTeamHierarchyTitle(teamDataMap, selectedTeamId, true);
	}

	/**
	 * Groups the project's teams into lists keyed by parent id, keeping service order within each
	 * list, then flattens the subtree under rootTeamId depth-first. The root team itself is not in
	 * the result. An invalid project propagates InvalidProjectException.
	 */
	public static Iterable<Team> generateTeamHierarchy(String projectId, String userSessionKey, String rootTeamId)
			throws InvalidProjectException {
		TeamService teamService = NewServiceLookupUtil.getInstance().getNewTeamService();
		Iterable<Team> teamList = teamService.getTeams(projectId, new String[] { userSessionKey });
		Map<String, List<Team>> parentChildRelMap = new HashMap<String, List<Team>>();

		for (Team team : teamList) {
			List<Team> children = parentChildRelMap.get(team.getParentTeamId());
			if (children == null) {
				children = new ArrayList<Team>();
				parentChildRelMap.put(team.getParentTeamId(), children);
			}
			children.add(team);
		}
		return addTeamChildHierarchy(rootTeamId, parentChildRelMap);
	}

	/**
	 * Pre-order recursion: each child is added before its own descendants. Example: root has A and
	 * B, A has A1, giving [A, A1, B]. A parent with no entry returns an empty list.
	 */
	public static List<Team> addTeamChildHierarchy(String parentTeamId, Map<String, List<Team>> parentChildRelMap) {
		List<Team> totalChildInfo = new ArrayList<Team>();
		List<Team> nodeChildren = parentChildRelMap.get(parentTeamId);
		if (nodeChildren == null || nodeChildren.isEmpty()) {
			return totalChildInfo; // no children
		} else {
			Iterator<Team> childrenIterator = nodeChildren.iterator();
			while (childrenIterator.hasNext()) {
				Team child = childrenIterator.next();
				totalChildInfo.add(child);
				totalChildInfo.addAll(addTeamChildHierarchy(child.getId(), parentChildRelMap));
			}
			return totalChildInfo;
		}
	}

	/**
	 * Starts from the selected team's title and walks up parent ids, prepending each ancestor
	 * until the parent is missing from the map or is the root. Example: root > Dev > QA with QA
	 * selected gives "Dev > QA" when showFullPath is true; when false each level prepends three
	 * non-breaking spaces instead, so QA becomes indented once.
	 */
	public static String generateTeamHierarchyTitle(Map<String, Team> teamDataMap, String selectedTeamId, boolean showFullPath) {
		String separator = " > ";
		String selectedTeamTitle = null;
		if (teamDataMap.get(selectedTeamId) != null) {
			selectedTeamTitle = teamDataMap.get(selectedTeamId).getTitle();
		}
		StringBuilder teamTitle = new StringBuilder(selectedTeamTitle);
		String teamId = selectedTeamId;
		while (!teamId.equals(ROOT_TEAM_ID)) {
			Team parentTeamData = teamDataMap.get(teamDataMap.get(teamId).getParentTeamId());
			// The title so far is kept before teamTitle is replaced, so the new builder can append
			// it after the parent prefix.
			StringBuilder tempTeamTitle = teamTitle;
			if (parentTeamData != null && !parentTeamData.getId().equals(ROOT_TEAM_ID)) {
				teamTitle = new StringBuilder(EMPTY);
				teamId = parentTeamData.getId();
				if (showFullPath) {
					teamTitle = teamTitle.append(parentTeamData.getTitle()).append(separator).append(tempTeamTitle);
				} else {
					teamTitle = teamTitle.append("\u00A0\u00A0\u00A0").append(tempTeamTitle);
				}
			} else {
				teamId = ROOT_TEAM_ID; // Top reached, stop walking up
			}
		}
		return teamTitle.toString();
	}

	/**
	 * Same upward walk as the title builder but collects Team objects, selected team first, then
	 * each ancestor below the root; the reversal puts them top-down. Example: root > Dev > QA with
	 * QA selected gives [Dev, QA].
	 */
	public static List<Team> loadTeamHierarchy(Map<String, Team> teamDataMap, String selectedTeamId) {
		List<Team> teamHierarchyList = new ArrayList<Team>();
		if (teamDataMap.get(selectedTeamId) != null) {
			teamHierarchyList.add(teamDataMap.get(selectedTeamId));
		}
		String teamId = selectedTeamId;
		while (!teamId.equals(ROOT_TEAM_ID)) {
			Team parentTeamData = teamDataMap.get(teamDataMap.get(teamId).getParentTeamId());
			if (parentTeamData != null && !parentTeamData.getId().equals(ROOT_TEAM_ID)) {
				teamHierarchyList.add(parentTeamData);
				teamId = parentTeamData.getId();
			} else {
				teamId = ROOT_TEAM_ID; // Top reached, stop walking up
			}
		}
		Collections.reverse(teamHierarchyList);
		return teamHierarchyList;
	}

	/**
	 * True only when the project is unlocked and the session holds the ADMIN general permission on
	 * the path. A NoSuchObjectException from the project lookups yields false instead of
	 * propagating.
	 */
	public static boolean isUserhasCreatePermission(UserSessionKey sessionKey, ProjectPath projectPath) {
		boolean hasCreatePerm = false;
		try {
			ProjectKey projectKey = ServiceUtilRestrictedIF.getCoreService().getProjectKey(projectPath, sessionKey);
			ProjectDO projectDO = ServiceUtilRestrictedIF.getCoreService().getProjectData(projectKey, sessionKey);

			if (!projectDO.getLocked()) {
				if (getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, sessionKey)) {
					hasCreatePerm = true;
				}
			}
		} catch (NoSuchObjectException e) {
		}
		return hasCreatePerm;
	}

	/**
	 * Same lock check as create, but the team owner also passes: the user's surrogate id is turned
	 * into a string and compared with teamOwnerId. A null user yields false without any service
	 * call.
	 */
	public static boolean isUserhasEditPermission(UserDO userDO, String teamOwnerId, UserSessionKey sessionKey, ProjectPath projectPath) {
		boolean hasEditPerm = false;
		try {
			if (userDO != null) {
				String currentUserId = String.valueOf(userDO.getUserSurrogateId());
				ProjectKey projectKey = ServiceUtilRestrictedIF.getCoreService().getProjectKey(projectPath, sessionKey);
				ProjectDO projectDO = ServiceUtilRestrictedIF.getCoreService().getProjectData(projectKey, sessionKey);

				if (!projectDO.getLocked()) {
					if (currentUserId.equals(teamOwnerId)
							|| getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, sessionKey)) {
						hasEditPerm = true;
					}
				}
			}
		} catch (NoSuchObjectException e) {
		}
		return hasEditPerm;
	}

	/**
	 * Unlike create and edit, the project lock is not checked here; the admin permission alone
	 * decides.
	 */
	public static boolean isUserhasDeletePermission(UserSessionKey sessionKey, ProjectPath projectPath) {
		return getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN, sessionKey);
	}

	/**
	 * Records whether any user-owned default exists (default and not shared) and remembers the
	 * system user's preference. If both are found, that system preference loses its default flag
	 * so the user's own default wins. The returned list is a new ArrayList holding the same,
	 * possibly modified, objects.
	 */
	public static List<TeamArtifactsViewPreference> convertTeamArtifactsViewPreferences(Iterable<TeamArtifactsViewPreference> preferences) {
		boolean hasDefault = false;
		TeamArtifactsViewPreference sharedPreference = null;
		UserDO systemUser = ServiceUtilRestrictedIF.getUserService().getSystemUserData();

		for (Iterator<TeamArtifactsViewPreference> iterator = preferences.iterator(); iterator.hasNext();) {
			TeamArtifactsViewPreference preference = iterator.next();
			if (preference.isDefaultPreference() && !preference.isShared()) {
				hasDefault = true;
			}

            // If several system-user preferences exist, only the last one seen is kept and
            // demoted.
            if (preference.getUserSurrogateId() == systemUser.getUserSurrogateId()) {
                sharedPreference = preference;
            }
		}
		if (hasDefault && sharedPreference != null) {
			sharedPreference.setDefaultPreference(false);
		}
		return Lists.newArrayList(preferences);
	}

	/**
	 * Every permission check in this class gets the access-control service through this method.
	 */
	private static RestrictedAccessControlService getAccessControlService() {
		return ServiceUtilRestrictedIF.getAccessControlService();
	}

	/**
	 * Converts the service's NoSuchObjectException into InvalidTeamException; when the team
	 * exists, the fetched data is discarded and the method returns normally.
	 */
	public static void validateTeam(String teamId, String userSessionKey) throws InvalidTeamException {
		TeamKey teamKey = null;

		TeamService teamService = NewServiceLookupUtil.getInstance().getNewTeamService();
		try {
			teamService.getTeamData(teamId, new String[] { userSessionKey });
		} catch (NoSuchObjectException e) {
			throw new InvalidTeamException();
		}
	}
}
