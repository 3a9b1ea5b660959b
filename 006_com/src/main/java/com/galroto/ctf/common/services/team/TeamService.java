package com.galroto.ctf.common.services.team;

import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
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
 * This interface defines the methods for team entity service methods.
 */
public interface TeamService {

    /**
     * This method creates new team object.
     * 
     * @param projectId
     *        Project ID
     * @param name
     *        Name of the team
     * @param description
     *        Team description
     * @param parentId
     *        One of the team parent
     * @param teamLeadId
     *        Team Leader ID
     * @param properties
     *        Properties set for a particular team
     * @param memberIds
     *        Array of user Ids who are part of the team
     * @param sessionId
     *        SessionId or null
     * @return Newly created team object
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @throws InvalidTeamException
     */
    public Team create(String projectId, String name, String description, String parentId, String teamLeadId,
            Map<String, String> properties, List<String> memberIds, String... sessionId) throws NoSuchObjectException,
            InvalidProjectException, InvalidTeamException;

    /**
     * This method retrieves all of the Team configured against a project.
     * 
     * @param projectId
     *        Project ID
     * @param sessionId
     *        SessionId or null
     * @return List of team under the given project
     * @throws InvalidProjectException
     *         Thrown when the project ID provided is invalid
     */
    public Iterable<Team> getTeams(String projectId, String... sessionId) throws InvalidProjectException;

    /**
     * This method retrieves all of the Team configured against a project.
     * 
     * @param projectId
     *        Project ID
     * @param includeInactive
     *        True if inactive teams are to be included, else false
     * @param includeChildren
     *        True if teams' children are to be included, else false
     * @param sessionId
     *        SessionId or null
     * @return List of team under the given project
     * @throws InvalidProjectException
     *         Thrown when the project ID provided is invalid
     */
    public Iterable<Team> getTeams(String projectId, boolean includeInactive, boolean includeChildren,
            String... sessionId) throws InvalidProjectException;

    /**
     * This method retrieves all of the Team's children configured against a
     * parent Team.
     * 
     * @param teamId
     *        Team ID
     * @param sessionId
     *        SessionId or null
     * @return List of team under the given Team ID
     * @throws NoSuchObjectException
     *         if Team does not exists for a particular team ID
     */
    public Iterable<Team> getChildTeams(String teamId, String... sessionId) throws NoSuchObjectException;

    /**
     * This method retrieves all of the Team's children configured against a
     * parent Team.
     * 
     * @param teamId
     *        Team ID
     * @param includeInactive
     *        True if inactive teams are to be included, else false
     * @param sessionId
     *        SessionId or null
     * @return List of team under the given Team ID
     * @throws NoSuchObjectException
     *         if Team does not exists for a particular team ID
     */

    public Iterable<Team> getChildTeams(String teamId, boolean includeInactive, String... sessionId)
            throws NoSuchObjectException;

    /**
     * This method retrieves all of the Team configured against various projects
     * for the current user.
     * 
     * @param sessionId
     *        SessionId or null
     * @return List of team configured agase projects
     */
    public Iterable<Team> getAllTeams(String... sessionId);

    /**
     * This method retrieves detailed information about an existing team.
     * 
     * @param teamId
     *        Team ID
     * @param sessionId
     *        SessionId or null
     * @return Team object containing details about the team for given team id
     * @throws NoSuchObjectException
     *         Thrown when the team ID provided is invalid
     */
    public Team getTeamData(String teamId, String... sessionId) throws NoSuchObjectException;

    /**
     * This method for modifying a team object recieved as an argument.
     * 
     * @param team
     *        Team object
     * @param sessionId
     *        SessionId or null
     * @throws NoSuchObjectException
     *         if the child ID/ parent ID provided is invalid
     * @throws VersionMismatchException
     *         If the optimistic lock version mismatches
     */
    public void setTeamData(Team team, String... sessionId) throws VersionMismatchException, NoSuchObjectException;

    /**
     * This method for modifying a team provided arguments.
     * 
     * @param teamId
     *        Team Id
     * @param name
     *        Name of the team
     * @param description
     *        Team description
     * @param parentId
     *        One of the team parent
     * @param properties
     *        Properties set for a particular team
     * @param memberIds
     *        Array of user Ids who are part of the team
     * @param version
     *        Update version
     * @param sessionId
     *        SessionId or null
     * @throws NoSuchObjectException
     *         if the child ID/ parent ID provided is invalid
     * @throws VersionMismatchException
     *         If the optimistic lock version mismatches
     * @throws InvalidTeamException
     *         Thrown when the team ID provided is invalid
     */

    public void setTeamData(String teamId, String name, String description, String parentId,
            Map<String, String> properties, List<String> memberIds, int version, String... sessionId)
            throws VersionMismatchException, NoSuchObjectException, InvalidTeamException;

    /**
     * This method allows to delete a team object.
     * 
     * @param teamId
     *        Team ID
     * @param sessionId
     *        SessionId or null
     * @throws NoSuchObjectException
     *         if the team ID provided is invalid
     */
    public void deleteTeam(String teamId, String... sessionId) throws NoSuchObjectException, DeleteTeamException;

    /**
     * This methods determines whether a sub-node exists for the given node.
     * 
     * @param teamId
     *        Team ID
     * @param sessionId
     * @return true if a sub-node exists for the given node.
     */
    public boolean hasChild(String teamId, String... sessionId);

    /**
     * This method gets all the user belonging to a particular team.
     * 
     * @param teamId
     *        CTF Team ID
     * @param sessionId
     *        SessionId or null
     * @return {@link Iterable}
     * @throws NoSuchObjectException
     *         if the team ID provided is invalid
     */
    Iterable<User> getTeamMembers(String teamId, String... sessionId) throws NoSuchObjectException;

    /**
     * The return type is a raw List, so this signature fixes no element type and callers must
     * cast. Scope comes from a ProjectPath and a FilterAndCombiner, not from a team id, with flags
     * for inactive entries and includeDescedant. Unlike getTeamMembers, it declares no checked
     * exception.
     */
    List getTeamMembersList(ProjectPath projectPath, FilterAndCombiner filter, boolean includeInactive,
            boolean includeDescedant, String... session);

    /**
     * This method allows the copying of a set of teams to a different project
     * from one which they were previously configured.
     * 
     * @param fromProejctId
     *        Source Project ID
     * @param toProjectId
     *        Target Project ID
     * @param sessionId
     *        SessionId or null
     * @return Map of IDs copied
     */
    public Map<String, String> copyTeams(String fromProejctId, String toProjectId, String... sessionId);

    /**
     * Overload of getAllTeams(String...) that lets the caller choose whether inactive teams are
     * returned. This interface does not fix what the shorter form does about inactive teams.
     */
    Iterable<Team> getAllTeams(boolean includeInactive, String... sessionId);

    /**
     * Sits between getTeams(projectId) and the four-argument form that also takes includeChildren.
     * Because sessionId is varargs, getTeams(id, true) resolves here and getTeams(id, "s")
     * resolves to the String-only form. A bare getTeams(null) is ambiguous against the List
     * overload and does not compile.
     */
    Iterable<Team> getTeams(String projectId, boolean includeInactive, String... sessionId)
            throws InvalidProjectException;

    /**
     * Narrows by project and by an explicit list of team ids. InvalidProjectException covers the
     * project id only; no checked exception is declared for team ids that match nothing.
     */
    Iterable<Team> getActiveTeamsByIds(String projectId, List<String> teamIds, String... sessionId)
            throws InvalidProjectException;

    /**
     * The boolean must come before any sessionId. A call of getTeamData(id, session) without it
     * resolves to the shorter overload instead.
     */
    public Team getTeamData(String id, boolean included, String... sessionId) throws NoSuchObjectException;

    /**
     * userId comes first, then teamId. Both are Strings, so swapped arguments compile without
     * error.
     */
    void removeTeamMembership(String userId, String teamId, String... sessionId) throws NoSuchObjectException;

    /**
     * Returns one TeamSummaryDataPoint collection for a single project. The final on locale is
     * part of this declaration only and places no constraint on callers or implementations.
     */
    public Collection<TeamSummaryDataPoint> getTeamsSummaryData(String projectId, final String locale,
            String... sessionId) throws InvalidProjectException;

    /**
     * Returns a list of teams across one or more projects.
     * 
     * To retrieve teams associated with one project (or zero), use
     * getTeams(String projectId, String... sessionId) instead.
     * 
     * @param projectIds
     *            IDs of the projects for which teams should be returned.
     * @param sessionId
     *            SessionId or null
     * @return {@link Iterable} of {@link Team} objects
     * @throws InvalidProjectException
     *             If one or more IDs on the projectIds list are invalid
     */
    public Iterable<Team> getTeams(List<String> projectIds, String... sessionId) throws InvalidProjectException;

}
