package com.galroto.ctf.team.service;

import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.team.dataobject.TeamSummaryDataPoint;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Full team service contract. It extends RestrictedTeamService, so implementations must also
 * provide those operations. Most methods take trailing session keys as varargs, so callers may
 * pass none.
 */
public interface TeamService extends RestrictedTeamService {

    /**
     * JNDI name to be used to get a reference to a local client.
     */
    public static String GLOBAL_JNDI_NAME = "java:global/teamforge/team/TeamServiceImpl!com.galroto.ctf.team.service.TeamService";
	
    /**
     * Creates a team in the given project and returns it. Roles are given as a String-to-String
     * map and owners as a list of ids. An unknown referenced object, a bad project, an invalid
     * team definition and a permission failure each surface as a separate checked exception.
     */
    public Team create(final String projectId, final String name, final String description,
            final String parentTeamId, final String teamFolderId, final Map<String, String> activeRoles,
            final List<String> ownerIds, final String... sessionKeys) throws NoSuchObjectException,
            InvalidProjectException, InvalidTeamException, PermissionDeniedException;

	/**
	 * Get all the active teams as team object that belongs to the given project
	 *
	 * @param projectId   project id
	 * @param sessionKeys sessionKeys component session id and auth token
	 * @return iterator of active teams belongs to the given project
	 * @throws InvalidProjectException if exception occurs while getting the project
	 */
	public Iterable<Team> getTeams(String projectId,
	                               String... sessionKeys) throws InvalidProjectException, PermissionDeniedException;
	
	 /** Get List of all Active and InActive Teams that are part of a project
     * 
     * @param projectId project id. 
     * @param sessionKey  sessionKeys component session id and auth token
     * @return  List of all teams part of teams
     * @throws InvalidProjectException
     * @throws PermissionDeniedException
     */
    public Iterable<Team> getTeamsIgnoreLicense(String projectId, String... sessionKey)
            throws InvalidProjectException, PermissionDeniedException;
	
	/**
	 * Get the list of all teams for the given project.
	 *
	 * @param includeInheritedTeams whether to minclude inherited teams or not (if true, then include inherited teams
	 * otherwise don't).
	 * @param sessionKeys           sessionKeys component session id and auth token
	 * @return iterator of teams belongs to the project
	 * @throws InvalidProjectException if exception occurs while getting the project
	 */
	public Iterable<Team> getTeams(String projectId, boolean includeInheritedTeams, boolean includeInactiveTeams, boolean loadMembers,
	                               String... sessionKeys) throws InvalidProjectException, PermissionDeniedException;

	
	/**
	 * Get all the child teams (hierarchical tree) for the given parent team id.
	 *
	 * @param parentTeamId parent team id
	 * @param sessionKeys  sessionKeys component session id and auth token
	 * @return iterator of all the child teams for the given parent team id
	 * @throws NoSuchObjectException if the given parent id does not exist
	 */
	public Iterable<Team> getChildTeams(String parentTeamId,
	                                    String... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Same lookup as the two-argument getChildTeams, except that includeInactive decides whether
	 * inactive child teams are part of the result.
	 */
	public Iterable<Team> getChildTeams(String parentTeamId,
			boolean includeInactive,
			String... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;
	
	/**
	 * Takes no project id, so the result is not limited to one project. The overload with
	 * includeInactiveTeams lets the caller choose whether inactive teams are included.
	 */
	public Iterable<Team> getAllTeams(String... sessionKeys) throws PermissionDeniedException;
	
	/**
	 * Get the team information for the given team id.
	 *
	 * @param teamId      team id
	 * @param sessionKeys sessionKeys component session id and auth token
	 * @return team object for the given team id
	 * @throws NoSuchObjectException if the given team id does not exist
	 */
	public Team getTeamData(String teamId,
	                        String... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

	/**
	 * Get the team information for the given team id.
	 	 
	 * @param loadMembers wheather team members should be loaded or not
	 * @param teamId      team id
	 * @param sessionKeys sessionKeys component session id and auth token
	 * @return team object for the given team id
	 * @throws NoSuchObjectException if the given team id does not exist
	 */
	public Team getTeamData(boolean loadMembers, String teamId, String... sessionKeys) throws NoSuchObjectException;

    /**
     * Get the team information for the given team id.
     * 
     * @param teamId
     *            team id
     * @param loadChildren
     * @param sessionKeys
     *            sessionKeys component session id and auth token
     * @return team object for the given team id
     * @throws NoSuchObjectException
     *             if the given team id does not exist
     */
    public Team getTeamData(String teamId, boolean loadChildren, boolean readThroughFlag, String... sessionKeys)
            throws NoSuchObjectException;

	/**
	 * Set the team(s) information for the given team(s) hierarchy.
	 *
	 * @param team        team object (which contains info like name, desc, parent etc). If there are multiple teams in
	 * the team hierarchy, then for child team define virtual parent as team.
	 * @param sessionKeys sessionKeys component session id and auth token
	 * @throws VersionMismatchException if there is a version conflict
	 * @throws NoSuchObjectException    if the given team id does not exist
	 */
	public void setTeamData(Team team,
	                        String... sessionKeys) throws VersionMismatchException, NoSuchObjectException, PermissionDeniedException;

    /**
     * Set or update the team information.
     * 
     * @param teamId
     *            - team id
     * @param teamName
     *            - team name
     * @param teamDescription
     *            - description
     * @param teamKey
     *            - unique team key
     * @param rolesMap
     *            - the team roles map
     * @param userIds
     *            - the team member id list
     * @param version
     *            - team version to check with current
     * @param soapSessionId
     *            - soap session id of the user
     * @throws VersionMismatchException
     *             - Team version mismatch between given team object and the object in db
     * @throws NoSuchObjectException
     *             - Required team doesn't exist
     * @throws InvalidTeamException
     *             - Invalid team
     * @throws PermissionDeniedException
     *             - Permission denied for operation while setting team properties
     */
    public void setTeamData(String teamId, String teamName, String teamDescription, String teamKey,
            Map<String, String> rolesMap, List<String> userIds, int version, String... soapSessionId)
            throws VersionMismatchException, NoSuchObjectException, InvalidTeamException, PermissionDeniedException;
	
	/**
	 * DeleteTeamException is declared apart from NoSuchObjectException. Callers can therefore tell
	 * a team that could not be deleted from a team id that does not exist.
	 */
	public void deleteTeam(String teamId, String... sessionKeys)
	            throws NoSuchObjectException, DeleteTeamException, PermissionDeniedException;

    /**
     * Check if a team exist with given parent ID or not.
     * 
     * @param parentId
     *            parent's ID
     * @param soapSessionId
     *            username and soap session id of the logged in user
     * @return true if parent has children; false if parent doesn't have any
     *         child
     */
    public boolean hasChild(String parentId, String... soapSessionId) throws PermissionDeniedException;
    
    /**
     * Get the list of users for the given team id.
     *
     * @param teamId      team id
     * @param sessionKeys sessionKeys component session id and auth token
     * @return iterator of users for the given team id
     * @throws NoSuchObjectException if given team id does not exist
     */
    public Iterable<User> getTeamMembers(String teamId, String... sessionKeys) throws NoSuchObjectException,
            PermissionDeniedException;

    /**
     * @param projectPath
     * @param filter
     * @param loadInactive
     * @param detailedLoading
     * @param sessionKeys
     * @return List of team members
     * @throws PermissionDeniedException
     */
    public List getTeamMembersList(final ProjectPath projectPath, FilterAndCombiner filter,
            boolean loadInactive, boolean detailedLoading, final String... sessionKeys)
            throws PermissionDeniedException;


    /**
     * copy all teams from source project to target project.
     * @param sourceProjectPath
     * @param targetProjectPath
     * @param soapSessionId
     * @return map of copied teams
     * @throws PermissionDeniedException
     */

    public Map<String, String> copyTeams(String sourceProjectPath, String targetProjectPath, final String... soapSessionId) throws PermissionDeniedException;

    /**
     * get all teams, optionally including inactive ones.
     * @param includeInactiveTeams
     * @param sessionKeys
     * @return iterator of teams
     */
    public Iterable<Team> getAllTeams(boolean includeInactiveTeams, String... sessionKeys) throws PermissionDeniedException;


	/**
	 * Unlike getTeams, the project is given as a path string, not a project id. The requested ids
	 * are a list, and per the method name only active teams are returned.
	 */
	public Iterable<Team> getActiveTeamsByIds(String projectPath, List<String> teamIds,  String... soapSessionId)
			throws InvalidProjectException, PermissionDeniedException;


	/**
	 * Removes one user from one team and leaves the user's other memberships alone. An unknown
	 * team or user id is reported through NoSuchObjectException.
	 */
	public void removeTeamMembership(String teamId, String userId,  String... soapSessionId)
			throws NoSuchObjectException, PermissionDeniedException;


	/**
	 * Returns per-team summary data points for the project at projectPath, narrowed by userId. A
	 * bad project path is reported as InvalidProjectException.
	 */
	public Collection<TeamSummaryDataPoint> getTeamsSummaryData(String projectPath,  String userId, String... soapSessionId)
			throws InvalidProjectException, PermissionDeniedException;
	
	
	/**
	 * Multi-project form of getTeams. One call covers every id in projectIds, and
	 * InvalidProjectException covers any id that does not resolve.
	 */
	public Iterable<Team> getTeams(List<String> projectIds, String... soapSessionId) throws InvalidProjectException, PermissionDeniedException ;
	
	
	/**
	 * Same signature and exceptions as getTeamMembers. It is a separate entry point whose name
	 * says it returns only basic member data.
	 */
	public Iterable<User> getBasicDataOfTeamMembers(String teamId, String... sessionKeys)
			throws NoSuchObjectException, PermissionDeniedException;


}
