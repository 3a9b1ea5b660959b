/*
 * Exposes SOAP operations to create, update, read and delete teams and to list a project's teams,
 * a team's child teams and a team's members. Each operation validates the session token to get the
 * caller's exact username, checks its arguments, and checks project access before or after loading
 * the team. Creating and deleting need project admin permission, and updating needs admin
 * permission or team ownership; each read needs project membership. Each call to the team service
 * from getTeam() passes the caller's session key GUID in a one-element array, and results are
 * marshaled to SOAP objects. Service exceptions become the matching SOAP faults, and
 * SfSystemException becomes SystemFault.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.fault.DeleteTeamFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidProjectFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.InvalidTeamFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapListMarshaler;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.jalvinex.sf.common.user.UserDataConverter;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.util.Arrays;
import java.util.List;

/**
 * SOAP endpoint for team operations; each public method is self-contained and relies on helpers
 * inherited from WebService for token checks, permission checks and service lookup.
 */
public class TeamAppSoap extends WebService implements ITeamAppSoap {
    private static final Logger smLogger = Logger.getLogger(TeamAppSoap.class);

    private static final int MAX_SIZE = 2000000;

    /**
     * Create a new team into the specified project.
     * 
     * @param sessionId
     *            the user's session
     * @param projectId
     *            the project associeted to the team
     * @param title
     *            the team's title
     * @param description
     *            the team's description
     * @param parentTeamId
     *            the team's parent id
     * @param teamOwnerUserName
     *            the team's owner
     * @param memberUserNames
     *            the team's members
     * @return the team data object
     */
    public TeamSoapDO createTeam(String sessionId, String projectId,
            String title, String description, String parentTeamId,
            String teamOwnerUserName, String[] memberUserNames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault,
            InvalidProjectFault, InvalidTeamFault {
        // The outer try turns any SfSystemException from validation, permission checks or the
        // service call into a SystemFault; the inner try maps the domain exceptions.
        try {
            // Runs first so that every later check and service call is made as the validated
            // caller.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("title", title);
            // Checked before the parent id is defaulted and before the admin check, so a project
            // that fails this check is rejected without any permission lookup.
            assertNormalProject(projectId, loggedInUser);
            // A missing or empty parent id places the new team directly under "team-root".
            if (StringUtil.isEmpty(parentTeamId)) {
                parentTeamId = "team-root";
            }

            // make sure the user has admin permissions on the project
            requireProjectAdminPermission(projectId, loggedInUser);

            Team team = null;
            try {
                // Returns the requested members who are not members of the project; a null member
                // array is passed as null rather than an empty list.
                List invalidProjectMembers = filterInvalidProjMembers(
                        projectId, memberUserNames != null ? Arrays
                                .asList(memberUserNames) : null, loggedInUser);
                if (invalidProjectMembers != null
                        && invalidProjectMembers.size() > 0) {
                    // Joins the rejected names with commas, e.g. ["u1","u2"] gives "User u1,u2 not
                    // a member of project".
                    String invalidUsersList = StringUtil.join(
                            (String[]) invalidProjectMembers
                                    .toArray(new String[invalidProjectMembers
                                            .size()]), ",");
                    // Thrown inside the inner try so the catch below turns it into
                    // InvalidTeamFault and no team is created.
                    throw new InvalidTeamException("User " + invalidUsersList
                            + " not a member of project");
                }
                // Arrays.asList gives a fixed-size view of the caller's array, not a copy; the
                // sixth argument is always null here.
                team = getTeam().create(title, description, projectId,
                        parentTeamId, teamOwnerUserName, null,
                        memberUserNames != null ? Arrays.asList(memberUserNames)
                                : null,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
            } catch (NoSuchObjectException e) {
                // The stack trace is written only when debug logging is on; otherwise the fault is
                // thrown without a log entry.
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (InvalidProjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectException: ", e);
                }
                throw new InvalidProjectFault(e);
            } catch (InvalidTeamException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidTeamException: ", e);
                }
                throw new InvalidTeamFault(e);
            } catch (PermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
            // Converts the created domain Team into the SOAP data object returned to the client.
            return (TeamSoapDO) TeamSoapDOMarshaler.getInstance().rmiToSoap(
                    team);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Unlike the domain exceptions, system exceptions are always logged, so with debug on
            // they are logged twice.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Set a team's data.
     * 
     * @param sessionId
     *            the user's id
     * @param teamId
     *            the team's id
     * @param title
     *            the team's title
     * @param description
     *            the team's description
     * @param teamOwnerUserName
     *            the team's owner
     * @param memberUserNames
     *            the team's members
     * @param version
     *            the team's version
     */
    public void setTeamData(String sessionId, String teamId, String title,
            String description, String teamOwnerUserName, String[] memberUserNames,
            int version) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault, InvalidTeamFault, VersionMismatchFault {
        // Here a single try covers everything, so the domain exceptions from any step, including
        // the membership filter, map to faults in the catch blocks at the end.
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("title", title);
            validateString("teamId", teamId);

            // The team is loaded first because its project id drives the lock check, the member
            // filter and the admin check that follow.
            Team team = getTeam().getTeamData(
                    teamId,
                    new String[] { createUserSessionKey(loggedInUser)
                            .getGuid() });

            // A locked project refuses edits before any role check, so even a project admin gets
            // this fault; PermissionDeniedFault is not among the caught types and reaches the
            // caller unchanged.
            if (getCoreService().getProjectData(
                            new ProjectKey(team.getProjectId()),
                            new UserSessionKey[] { createUserSessionKey(loggedInUser) })
                        .getLocked()) {
                throw new PermissionDeniedFault(
                        "Permission denied. You do not have access to Project administration.");
            }

            // Same member filtering as createTeam, but against the project of the existing team.
            List invalidProjectMembers = filterInvalidProjMembers(team
                    .getProjectId(),
                    memberUserNames != null ? Arrays.asList(memberUserNames)
                            : null, loggedInUser);
            if (invalidProjectMembers != null
                    && invalidProjectMembers.size() > 0) {
                String invalidUsersList = StringUtil
                        .join((String[]) invalidProjectMembers
                                .toArray(new String[invalidProjectMembers
                                        .size()]), ",");
                // Caught by the outer InvalidTeamException handler and returned as
                // InvalidTeamFault, before any permission check runs.
                throw new InvalidTeamException("User " + invalidUsersList
                        + " not a member of project");
            }

            // make sure the user is either a project admin or team owner
            boolean isAdmin = hasPermission(
                    new ProjectKey(team.getProjectId()),
                    ProjectType.CATEGORY_ADMIN.ADMIN,
                    getProjectPath(team.getProjectId(), loggedInUser),
                    loggedInUser);
            // Non-admins may edit only if they are the team's current owner.
            if (!isAdmin) {
                try {
                    // The owner's user id is the user-type prefix followed by the surrogate id,
                    // e.g. the prefix then "42" for surrogate id 42.
                    String teamOwnerId = UserType.getType().getPrefix() + team.getTeamOwnerSurrogateId();
                    // A surrogate id of 0 means the team has no owner, so a non-admin is refused
                    // without a lookup; otherwise the owner's username must equal the caller's
                    // exactly.
                    if (team.getTeamOwnerSurrogateId() == 0
                            || !loggedInUser
                                    .equals(getUser().getUsername(teamOwnerId,
                                            new String[] {})))
                        throw new PermissionDeniedFault(
                                "User "
                                        + loggedInUser
                                        + " is not a team owner or project admin to edit a team");
                } catch (NoSuchObjectException e) {
                    // An owner id that cannot be resolved is treated as "not the owner", so the
                    // client gets a permission fault rather than NoSuchObjectFault.
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchObjectException: ", e);
                    }
                    throw new PermissionDeniedFault(
                            "User "
                                    + loggedInUser
                                    + " is not a team owner or project admin to edit a team");
                }
            }

            // Passes the client's version with the new values; a VersionMismatchException from the
            // service becomes VersionMismatchFault, and the sixth argument is always null.
            getTeam().setTeamData(
                    teamId,
                    title,
                    description,
                    teamOwnerUserName,
                    null,
                    memberUserNames != null ? Arrays.asList(memberUserNames)
                            : null,
                    version,
                    new String[] { createUserSessionKey(loggedInUser)
                            .getGuid() });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (InvalidTeamException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidTeamException: ", e);
            }
            throw new InvalidTeamFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get the data of the specified team.
     * 
     * @param sessionId
     *            the user's sesson
     * @param teamId
     *            the team's id
     * @return the data object of the specified team
     */
    public TeamSoapDO getTeamData(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("teamId", teamId);
            Team team = null;
            try {
                // The team is loaded before the membership check because the project to check
                // comes from the team itself.
                team = getTeam().getTeamData(teamId,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
                // Membership of the team's project, not of the team, is what grants read access.
                requireProjectMembership(team.getProjectId(), loggedInUser);
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
            // Marshals the single Team into a TeamSoapDO for the response.
            return (TeamSoapDO) TeamSoapDOMarshaler.getInstance().rmiToSoap(
                    team);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Delete a specified team.
     * 
     * @param sessionId
     *            the user's sessions
     * @param teamId
     *            the team's id
     */
    public void deleteTeam(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault, DeleteTeamFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);

            validateString("teamId", teamId);

            // Loaded only to find the owning project for the admin check; an unknown id ends as
            // NoSuchObjectFault.
            Team team = getTeam()
                    .getTeamData(
                            teamId,
                            new String[] { createUserSessionKey(loggedInUser)
                                    .getGuid() });

            // make sure the user has admin permissions on the project
            requireProjectAdminPermission(team.getProjectId(), loggedInUser);

            // Failures specific to deletion come back as DeleteTeamException and are returned as
            // DeleteTeamFault.
            getTeam().deleteTeam(
                    teamId,
                    new String[] { createUserSessionKey(loggedInUser)
                            .getGuid() });
        } catch (DeleteTeamException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DeleteTeamException: ", e);
            }
            throw new DeleteTeamFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get the list of teams for the specified project.
     * 
     * @param sessionId
     *            the user's session
     * @param projectId
     *            the id of the project
     */
    public TeamSoapList getTeamListForProject(String sessionId,
            String projectId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault,
            InvalidProjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("projectId", projectId);

            // Project checks come before the team query, so a project that fails them gets a fault
            // without any team lookup.
            assertNormalProject(projectId, loggedInUser);
            requireProjectMembership(projectId, loggedInUser);

            Iterable<Team> teams = null;
            try {
                // The three boolean flags are passed to the team service as fixed values for every
                // call.
                teams = getTeam().getTeams(
                        projectId,
                        false,
                        true,
                        true,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
            } catch (InvalidProjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectException: ", e);
                }
                throw new InvalidProjectFault(e);
            } catch (PermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
            // The iterable of teams is marshaled as a whole into a TeamSoapList.
            return (TeamSoapList) TeamSoapListMarshaler.getInstance()
                    .rmiToSoap(teams);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get the list of child teams for the specified team.
     * 
     * @param sessionId
     *            the user's session
     * @param parentTeamId
     *            the id of the team
     */
    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("parentTeamId", parentTeamId);

            Iterable<Team> teams = null;
            try {
                // The parent team is loaded first to find its project for the membership check; an
                // unknown parent id gives NoSuchObjectFault.
                Team team = getTeam().getTeamData(
                        parentTeamId,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
                requireProjectMembership(team.getProjectId(), loggedInUser);
                // Children are fetched only after the membership check passes, with a fixed true
                // flag.
                teams = getTeam().getChildTeams(
                        parentTeamId,
                        true,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
            return (TeamSoapList) TeamSoapListMarshaler.getInstance()
                    .rmiToSoap(teams);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Get the list of members of the specified team
     * 
     * @param sessionId
     *            the user's session
     * @param teamId
     *            the team's id
     */
    public UserSoapList getTeamMemberList(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            validateString("teamId", teamId);

            UserList members = null;
            try {
                // As in getChildTeamList, the team is read first only to learn which project's
                // membership to require.
                Team team = getTeam().getTeamData(
                        teamId,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() });
                requireProjectMembership(team.getProjectId(), loggedInUser);
                // The service's member data is converted into a UserList so the shared user-list
                // marshaler can build the response.
                members = UserDataConverter.convertToUserList(getTeam()
                    .getTeamMembers(
                        teamId,
                        new String[] { createUserSessionKey(loggedInUser)
                                .getGuid() }));
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (PermissionDeniedException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("PermissionDeniedException: ", e);
                }
                throw new PermissionDeniedFault(e);
            }
            // Reuses the user-list marshaler from the main web service package rather than a
            // team-specific one.
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
                    members);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }
}
