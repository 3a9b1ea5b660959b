/*
 * Exposes team operations as a SOAP service: create, edit, read and delete teams, and list a
 * project's teams, a team's child teams and a team's members. Each call first checks and stores
 * the session, validates string arguments, loads the team or project, and enforces project
 * membership or admin rights. It then delegates to the team service from getTeam, passing the
 * session GUID. Domain results become SOAP objects through the team and user marshalers. Checked
 * domain exceptions map to matching SOAP faults, and an SfSystemException raised inside a call is
 * logged and rethrown as SystemFault.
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
import com.galroto.ce.soap60.webservices.cemain.UserSoapListMarshaler;
import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserDataConverter;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserType;

import java.util.Arrays;
import java.util.List;

/**
 * Class that can be used to access the Team features.
 * <p/>
 * <b><font color="red">NOTE: All the returned TeamSoapList and TeamSoapDO
 * objects are read-only. Any changes to those objects will not be persisted.
 * If you need to support the purpose of saving the data, please use create and setTeamData
 * methods in this web service.</font></b><br/>
 */
public class TeamAppSoap extends WebService implements ITeamAppSoap {
    private static final Logger smLogger = Logger.getLogger(TeamAppSoap.class);
    private static final int MAX_SIZE = 2000000;

    /**
     * {@inheritDoc}
     */
    public TeamSoapDO createTeam(String sessionId, String projectId, String title,
            String description, String parentTeamId, String teamOwnerUserName, String[] memberUserNames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault, InvalidProjectFault, InvalidTeamFault {
        try {
            // Runs before every other step, so an invalid session is rejected before arguments,
            // project or permissions are looked at.
            checkAndSaveSessionId(sessionId);
            validateString("title", title);
            assertNormalProject(projectId);

            if (StringUtil.isEmpty(parentTeamId)) {
                // A null or empty parent id puts the new team under the root team id; for example,
                // parentTeamId "" creates a top-level team.
                parentTeamId = "team-root";
            }

        	// checking if user is the project admin
        	requireProjectAdminPermission(projectId);

            Team team;
            try {
                // A null member array is passed on as null rather than an empty list. Any names
                // returned block creation: members [a, b] with b outside the project give the
                // message "User b not a member of project", and several names are joined with
                // commas.
                List<String> invalidProjectMembers = filterInvalidProjMembers(projectId, memberUserNames != null ? Arrays.asList(memberUserNames) : null);
                if(invalidProjectMembers != null && invalidProjectMembers.size() > 0) {
                    String invalidUsersList = StringUtil.join(invalidProjectMembers.toArray(new String[invalidProjectMembers.size()]), ",");
                    // Thrown inside the inner try so the catch below turns it into
                    // InvalidTeamFault before the service is ever called.
                    throw new InvalidTeamException("User " + invalidUsersList + " not a member of project");
                }
                // Only the member names were checked against the project above; the owner name is
                // passed to the service as given, along with the caller's session GUID.
                team = getTeam().create(title, description, projectId, parentTeamId, teamOwnerUserName, null,
                                        memberUserNames != null ? Arrays.asList(memberUserNames) : null, getSessionKey().getGuid());
            } catch (NoSuchObjectException e) {
                // Each catch logs only when debug logging is enabled, then wraps the cause in the
                // SOAP fault that matches its type.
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
            }
            // Converts the created domain team into the SOAP type returned to the client.
            TeamSoapDO teamSoap =
                (TeamSoapDO) TeamSoapDOMarshaler.getInstance().rmiToSoap(team);
            return teamSoap;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // This error log is written on every SfSystemException, in addition to the
            // debug-guarded one above.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setTeamData(String sessionId, String teamId, String title,
            String description, String teamOwnerUserName, String[] memberUserNames, int version)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault, InvalidTeamFault, VersionMismatchFault  {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("title", title);
            // title is validated before teamId, so when both are invalid the fault names the
            // title.
            validateString("teamId", teamId);

        	// The team is loaded first because its project id drives the lock, membership and
        	// admin checks. A missing team surfaces as NoSuchObjectFault from the outer catch.
        	Team team = getTeam().getTeamData(teamId, new String [] {getSessionKey().getGuid()});

        	// teams of a locked project can't be edited
            if (getCoreService().getProjectData(new ProjectKey(team.getProjectId()), getSessionKey()).getLocked()) {
                throw new PermissionDeniedFault("Permission denied. You do not have access to Project administration.");
            }
            // Same membership filter as in createTeam. Its InvalidTeamException is mapped to
            // InvalidTeamFault by the outer catch.
            List<String> invalidProjectMembers = filterInvalidProjMembers(team.getProjectId(), memberUserNames != null ? Arrays.asList(memberUserNames) : null);
            if(invalidProjectMembers != null && invalidProjectMembers.size() > 0) {
                String invalidUsersList = StringUtil.join(invalidProjectMembers.toArray(new String[invalidProjectMembers.size()]), ",");
                throw new InvalidTeamException("User " + invalidUsersList + " not a member of project");
            }
        	// Project admins skip the owner check; every other caller must be the recorded team
        	// owner.
        	boolean isAdmin = hasPermission(new ProjectKey(team.getProjectId()), ProjectType.CATEGORY_ADMIN.ADMIN, getProjectPath(team.getProjectId()));
        	if (!isAdmin) {
        		// if loggedin user is not team owner or project admin, then do not allow edit team data
        		try {
		        	// Builds the owner's user id from the user type prefix and the numeric
		        	// surrogate id. For example, a prefix p with surrogate id 42 gives p42.
		        	String teamOwnerId = UserType.getType().getPrefix() + String.valueOf(team.getTeamOwnerSurrogateId());
        			// A surrogate id of 0 means the team has no owner, so only an admin can edit
        			// such a team. Otherwise the caller's name must equal the owner's user name.
        			if (team.getTeamOwnerSurrogateId() == 0 || !getUserName().equals(getUser().getUsername(teamOwnerId))) {
		                throw new PermissionDeniedFault("User " + getUserName() + " is not a team owner or project admin to edit a team");
		        	}
                } catch (NoSuchObjectException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchObjectException: ", e);
                    }
                    // An owner id that does not resolve to a user is reported as a permission
                    // failure, not as a missing object.
                    throw new PermissionDeniedFault("User " + getUserName() + " is not a team owner or project admin to edit a team");
                }
        		
        	}

        	// The caller's version is passed through unchanged. A VersionMismatchException from
        	// the service leaves as VersionMismatchFault below.
        	getTeam().setTeamData(teamId, title, description, teamOwnerUserName, null,
                    memberUserNames != null ? Arrays.asList(memberUserNames) : null, version, getSessionKey().getGuid());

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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public TeamSoapDO getTeamData(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault  {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("teamId", teamId);

            Team team;
            try {
            	// The team is loaded before the membership check because the project id comes from
            	// the team. A missing team becomes NoSuchObjectFault.
            	team = getTeam().getTeamData(teamId, new String [] {getSessionKey().getGuid()});
                // checking that the caller is a project member
                requireProjectMembership(team.getProjectId());

            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }

            TeamSoapDO teamSoap =
                (TeamSoapDO) TeamSoapDOMarshaler.getInstance().rmiToSoap(team);
            return teamSoap;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deleteTeam(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault, DeleteTeamFault {
		try {
			checkAndSaveSessionId(sessionId);
			validateString("teamId", teamId);

			// The team is read only to find its project for the admin check. A missing team ends
			// as NoSuchObjectFault before any delete is attempted.
			Team team = getTeam().getTeamData(teamId,
					new String[] { getSessionKey().getGuid() });

			// checking that the caller is a project admin
			requireProjectAdminPermission(team.getProjectId());

			// delete the team
			getTeam().deleteTeam(teamId, getSessionKey().getGuid());

		} catch (DeleteTeamException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DeleteTeamException: ", e);
            }
            // A DeleteTeamException from the delete call reaches the client as DeleteTeamFault.
            throw new DeleteTeamFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public TeamSoapList getTeamListForProject(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault, InvalidProjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Unlike createTeam, projectId is itself validated as a string here before the project
            // checks run.
            validateString("projectId", projectId);
            assertNormalProject(projectId);

            // checking that the caller is a project member
            requireProjectMembership(projectId);

            Iterable<Team> teams;
            try {
                // The two boolean flags are passed to getTeams as written. An
                // InvalidProjectException from this lookup maps to InvalidProjectFault.
                teams = getTeam().getTeams(projectId, false, true,
                                      new String [] {getSessionKey().getGuid()});
            } catch (InvalidProjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("InvalidProjectException: ", e);
                }
                throw new InvalidProjectFault(e);
            }
            // The whole iterable is converted in one call by the list marshaler, which returns the
            // SOAP list type.
            TeamSoapList teamSoapList =
                (TeamSoapList) TeamSoapListMarshaler.getInstance().rmiToSoap(teams);
            return teamSoapList;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentTeamId", parentTeamId);

            Iterable<Team> teams;
            try {
                // The parent team is loaded first to learn its project. A missing parent therefore
                // surfaces as NoSuchObjectFault before any child teams are read.
                Team team = getTeam().getTeamData(parentTeamId,
                                                  new String [] {getSessionKey().getGuid()});

                // checking that the caller is a project member
                requireProjectMembership(team.getProjectId());

                // Child teams are fetched only after the caller is confirmed as a member of the
                // parent's project.
                teams = getTeam().getChildTeams(parentTeamId, true,
                                            new String [] {getSessionKey().getGuid()});
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
            TeamSoapList teamSoapList =
                (TeamSoapList) TeamSoapListMarshaler.getInstance().rmiToSoap(teams);
            return teamSoapList;
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getTeamMemberList(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("teamId", teamId);

            UserList members;
            try {
                // Membership is checked against the team's own project before its members are read
                // and converted.
                Team team = getTeam().getTeamData(teamId,
                                                  new String [] {getSessionKey().getGuid()});

                // checking that the caller is a project member
                requireProjectMembership(team.getProjectId());

                // Converting string userId to UserInfo object
                members = UserDataConverter.convertToUserList(getTeam().getTeamMembers(teamId,
                        getSessionKey().getGuid()));
            } catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            }
            // Uses the shared user list marshaler from the cemain package, so the result is that
            // package's UserSoapList, written out with its full name.
            return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(members);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }
}
