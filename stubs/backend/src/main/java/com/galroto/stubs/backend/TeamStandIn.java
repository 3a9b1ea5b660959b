// Stand-in for the backend's host side: ctf.team TeamService, the teams of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.TeamType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Teams are kept below their project; a top team's parent team id is "team-root". Members and
 * owner are stored users, named by their user names; the arguments are read as the SOAP layer
 * passes them (title, description, project id, parent team id, owner, roles, member names).
 */
public class TeamStandIn extends StandIn {

    private static final String ROOT = "team-root";

    public Team create(String title, String description, String projectId, String parentTeamId, String ownerName,
            Map<String, String> roles, List<String> memberNames, String[] sessionKeys)
            throws NoSuchObjectException, InvalidProjectException, InvalidTeamException {
        if (STORE.get(projectId, ProjectDO.class) == null) {
            throw new InvalidProjectException();
        }
        if (!ROOT.equals(parentTeamId) && !projectId.equals(Stored.get(parentTeamId, Team.class).getProjectId())) {
            throw new InvalidTeamException(InvalidTeamException.INVALID_PARENT_TEAM_PROJECT);
        }
        synchronized (STORE) {
            check(title, projectId, null);
            String id = STORE.newId(TeamType.getType());
            String userId = Stored.userId(Stored.user(sessionKeys));
            Date now = new Date();
            return STORE.put(id, projectId, Stored.bean(Team.class, "id", id, "surrogateId", surrogate(id),
                    "title", title, "description", description, "projectId", projectId, "parentTeamId", parentTeamId,
                    "teamOwnerSurrogateId", owner(ownerName), "teamMembers", members(memberNames, id, userId),
                    "version", 1, "dateCreated", now, "createdById", userId, "dateLastModified", now,
                    "lastModifiedById", userId));
        }
    }

    public void setTeamData(String teamId, String title, String description, String ownerName,
            Map<String, String> roles, List<String> memberNames, int version, String[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, InvalidTeamException {
        synchronized (STORE) {
            Team team = Stored.get(teamId, Team.class);
            if (team.getVersion() != version) {
                throw new VersionMismatchException(teamId);
            }
            check(title, team.getProjectId(), teamId);
            String userId = Stored.userId(Stored.user(sessionKeys));
            team.setTeamOwnerSurrogateId(owner(ownerName));
            team.setTeamMembers(members(memberNames, teamId, userId));
            team.setTitle(title);
            team.setDescription(description);
            team.setVersion(version + 1);
            team.setDateLastModified(new Date());
            team.setLastModifiedById(userId);
        }
    }

    public Team getTeamData(String teamId, String[] sessionKeys) throws NoSuchObjectException {
        return Stored.get(teamId, Team.class);
    }

    /** No team is inherited or inactive here: the project's teams, with their members. */
    public Iterable<Team> getTeams(String projectId, boolean includeInheritedTeams, boolean includeInactiveTeams,
            boolean loadMembers, String[] sessionKeys) throws InvalidProjectException {
        if (STORE.get(projectId, ProjectDO.class) == null) {
            throw new InvalidProjectException();
        }
        return STORE.children(projectId, Team.class);
    }

    /** @return the teams below the team, at any depth */
    public Iterable<Team> getChildTeams(String parentTeamId, boolean includeInactive, String[] sessionKeys)
            throws NoSuchObjectException {
        List<Team> found = new ArrayList<Team>();
        for (Team team : STORE.children(Stored.get(parentTeamId, Team.class).getProjectId(), Team.class)) {
            if (parentTeamId.equals(team.getParentTeamId())) {
                found.add(team);
                for (Team child : getChildTeams(team.getId(), includeInactive, sessionKeys)) {
                    found.add(child);
                }
            }
        }
        return found;
    }

    /** A team with child teams is not deleted. */
    public void deleteTeam(String teamId, String[] sessionKeys) throws NoSuchObjectException, DeleteTeamException {
        synchronized (STORE) {
            if (getChildTeams(teamId, true, sessionKeys).iterator().hasNext()) {
                throw new DeleteTeamException(DeleteTeamException.TEAM_HAS_CHILD);
            }
            STORE.remove(teamId);
        }
    }

    public Iterable<User> getTeamMembers(String teamId, String[] sessionKeys) throws NoSuchObjectException {
        List<User> users = new ArrayList<User>();
        Iterable<? extends TeamMembership> members = Stored.get(teamId, Team.class).getTeamMembers();
        for (TeamMembership member : members) {
            UserDO user = STORE.get(UserProxyStandIn.userId(member.getUserSurrogateId()), UserDO.class);
            if (user != null) {
                users.add(UserProxyStandIn.user(user));
            }
        }
        return users;
    }

    /** @return the number of the id (its prefix left out), as the surrogate ids of users and teams are */
    static int surrogate(String id) {
        return Integer.parseInt(id.replaceFirst("^\\D+", ""));
    }

    /** @return the surrogate id of the owner, 0 for none */
    private static int owner(String ownerName) throws InvalidTeamException {
        if (ownerName == null || ownerName.length() == 0) {
            return 0;
        }
        String id = Stored.userId(ownerName);
        if (id == null) {
            throw new InvalidTeamException(InvalidTeamException.INVALID_TEAM_OWNER);
        }
        return surrogate(id);
    }

    private static List<TeamMembership> members(List<String> names, String teamId, String byUserId)
            throws InvalidTeamException {
        List<TeamMembership> members = new ArrayList<TeamMembership>();
        int by = byUserId == null ? 0 : surrogate(byUserId);
        Date now = new Date();
        for (String name : names == null ? new ArrayList<String>() : names) {
            String id = Stored.userId(name);
            if (id == null) {
                throw new InvalidTeamException(InvalidTeamException.INVALID_MEMBER);
            }
            members.add(Stored.bean(TeamMembership.class, "userSurrogateId", surrogate(id),
                    "teamSurrogateId", surrogate(teamId), "createdBySurrogateId", by, "lastModifiedBySurrogateId", by,
                    "dateCreated", now, "dateLastModified", now, "version", 1));
        }
        return members;
    }

    /** Refuses an empty title, or one another team of the project has. */
    private static void check(String title, String projectId, String teamId) throws InvalidTeamException {
        if (title == null || title.trim().length() == 0) {
            throw new InvalidTeamException(InvalidTeamException.EMPTY_TEAM_NAME);
        }
        for (Team team : STORE.children(projectId, Team.class)) {
            if (team.getTitle().equals(title) && !team.getId().equals(teamId)) {
                throw new InvalidTeamException(InvalidTeamException.DUPLICATE_TEAM_NAME);
            }
        }
    }
}
