/*
 * Exposes project-group operations and a few project and user queries as SOAP calls. Each call
 * checks the caller's session, validates ids and permissions, then delegates to the core, user,
 * access-control or configuration service and converts the result with a marshaler singleton.
 * Every public method calls checkAndSaveSessionId first, and getSessionKey and getSession are only
 * called after it. Permission and id checks run before any service call that changes data. Service
 * exceptions are translated into SOAP fault types, for example NoSuchObjectException into
 * NoSuchObjectFault, and where a method catches RuntimeException it logs it and rethrows it
 * unchanged.
 */
package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.InvalidProjectGroupMemberException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implements IGalroToSoap. The session, permission and service helpers it calls are not declared
 * in this class, and it holds no instance state, only the static logger.
 */
public class GalroToSoap extends WebService implements
    IGalroToSoap {
  /**
   * One logger shared by all instances; methods reach it through this, which for a static field
   * resolves to the same class-wide logger. With debug enabled, the guarded extra error entry
   * means many failures are logged twice, once with a type prefix.
   */
  private static final Logger smLogger = Logger.getLogger(GalroToSoap. class);

  /**
   * @param projectIds - array of projectIds
   * @return projectsHierarchyPaths
   * @throws InvalidSessionFault
   * @throws SystemFault
   * @throws PermissionDeniedFault
   */
  @Override
  public SoapNamedValues getProjectHierarchyPaths(String sessionId, String[] projectIds)
      throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
    // Every id is validated before the single batch lookup, so one bad id aborts the whole call
    // and no paths are returned. A null projectIds array fails at length with
    // NullPointerException, which the RuntimeException handler below logs and rethrows.
    try {
      checkAndSaveSessionId(sessionId);
      for (int i = 0, max = projectIds.length; i < max; i++) {
        String projectId = projectIds[i];
        try {
          // The id must be a normal project and the caller needs view permission on its path. A
          // NoSuchObjectFault from any call in this block is reported as SystemFault rather than
          // passed through.
          assertNormalProject(projectId);
          checkPermission(getProjectPath(projectId),
              ProjectType.CATEGORY_VIEW.VIEW);
        } catch (NoSuchObjectFault e) {
          if (this.smLogger.isDebugEnabled()) {
            this.smLogger.error("NoSuchObjectFault: ", e);
          }
          this.smLogger.error(
              "Cannot retrieve Hierarchy path of a Project Group: " + projectId,
              e);
          throw new SystemFault(e);
        }
      }

      // Arrays.asList wraps the caller's array as a fixed-size list without copying it, and all
      // ids go to the core service in one call. The resulting NamedValues are converted to
      // SoapNamedValues by the marshaler singleton.
      NamedValues projectsHierarchy = getCoreService()
          .getProjectsHierarchy(Arrays.asList(projectIds), getSessionKey());
      return (SoapNamedValues)NamedValuesMarshaler.getInstance().rmiToSoap(
          projectsHierarchy);
    } catch (SfSystemException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SfSystemException: ", e);
      }
      this.smLogger.error("Unexpected System Exception", e);
      throw new SystemFault(e);
    } catch (RuntimeException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("RuntimeException: ", e);
      }
      this.smLogger.error("Unexpected Runtime Exception", e);
      // Rethrowing the same RuntimeException keeps its type and stack trace after it has been
      // logged.
      throw e;
    }
  }

  /**
   * Gets the current system time in milliseconds, in GMT, since midnight January 1, 1970.
   * 
   * @return the current time
   */
  @Override
  public long getCurrentTime(String sessionId) throws InvalidSessionFault {
    // The session is checked before the clock is read, so an invalid session gets
    // InvalidSessionFault instead of a time. The value is the server's own clock in epoch
    // milliseconds, independent of the caller's time zone.
    checkAndSaveSessionId(sessionId);
    return System.currentTimeMillis();
  }
  
  /**
   * This method indicates whether a user will be sent his/her own update(if any).
   * @param sessionId  - valid sessionId
   * @return - boolean
   * @throws InvalidSessionFault
   * @throws SystemFault
   */
  @Override
  public boolean canReceiveOwnUpdates(String sessionId) throws InvalidSessionFault,
  SystemFault {
    // Defaults to false, so a preference that is absent means the user does not receive their own
    // updates.
    boolean canReceive = false;
    checkAndSaveSessionId(sessionId);
    // The username comes from the session saved by the check above, so the preference is always
    // read for the calling user.
    String username = getSession().getUserData().getUsername();
    String monitoringCcSelfPreference = null;
    try {
      // Reads the monitoringCcSelf preference under the monitoring subscription type for this
      // user. The result is cast to String, so a value of another type would fail with
      // ClassCastException.
      monitoringCcSelfPreference = (String)this.getCoreService()
          .getPreferenceValue(MonitoringSubscriptionType.getType(), username,
          null, "monitoringCcSelf", true, new UserSessionKey[] {this.getSessionKey()});
    }
    catch (InvalidUsernameException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidUsernameException: ", e);
      }
      this.smLogger.error("Invalid Username", e);
      throw new SystemFault(e);
    }

    if (null != monitoringCcSelfPreference) {
      // parseBoolean yields true only for the text true in any letter case: "TRUE" gives true,
      // while "yes" or "1" gives false.
      canReceive = Boolean.parseBoolean(monitoringCcSelfPreference);
    }
    return canReceive;
  }

  /**
   * Builds a readable list of password rules from the site configuration, one line per active
   * rule, each starting with a dash. An empty string means no rule applies.
   */
  private String getPasswordRequirements() throws InvalidSessionFault {
    ConfigurationDO configDO = getConfigurationService().getConfiguration(
        getSessionKey());
    String rules = "";
    if (configDO.getPasswordRequiresMixedCase()) {
      rules = rules + "- Password must be of mixed case.\n";
    }
    if (configDO.getPasswordRequiresNonAlphaNum()) {
      rules = rules
          + "- Password must have at least one non-alphanumeric character.\n";
    }
    if (configDO.getPasswordRequiresNumber()) {
      rules = rules + "- Passwords must have at least one number.\n";
    }
    // Only a positive minimum length is listed. With mixed case required and a minimum of 8, the
    // result is two lines: the mixed-case rule, then "Passwords must be at least 8 characters
    // long."
    if (configDO.getMinimumPasswordLength() > 0) {
      rules = rules + "- Passwords must be at least "
          + configDO.getMinimumPasswordLength() + " characters long.\n";
    }
    // The dictionary-word and history rules are listed only when password security is on;
    // otherwise their settings are ignored here. The history line has no trailing newline, so with
    // a history age of 3 the text ends with "previous 3 password(s).".
    if (configDO.getRequirePasswordSecurity()) {
      if (!configDO.getAllowPasswordDictionaryWord()) {
        rules = rules + "- Password cannot be a dictionary word.\n";
      }

      if (configDO.getPasswordHistoryAge() > 0) {
        rules = rules + "- Password can not be the same as previous "
            + configDO.getPasswordHistoryAge() + " password(s).";
      }
    }
    return rules;
  }

  /**
   * @param title - a title name for the new Project Group
   * @param description - description of new Project Group
   * @return ProjectGroupSoapDO 
   */
  @Override
  public ProjectGroupSoapDO createProjectGroup(String sessionId, String title, String description)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault,
      IllegalArgumentFault {
    // The site-wide create permission is checked before the core service is called, so a caller
    // without it gets the fixed message here. A denial raised inside the core service arrives as
    // RBACPermissionDeniedException and also becomes PermissionDeniedFault.
    try {
      checkAndSaveSessionId(sessionId);
      
      if (!hasSiteWidePermission(ProjectGroupType.CATEGORY_CREATE.CREATE)) {
        throw new PermissionDeniedFault(
        "You must be a site administrator (or) you must have Project " +
        "Group Create permissions to create a project group.");
      }

      ProjectDO projectDO = getCoreService().createProjectGroup(
          title, description, getSessionKey());
      // The ProjectDO returned by the core service, not the request values, is converted into the
      // ProjectGroupSoapDO sent back.
      return (ProjectGroupSoapDO)ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
    } catch (SfSystemException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SfSystemException: ", e);
      }
      this.smLogger.error("Unexpected System Exception", e);
      throw new SystemFault(e);
    } catch (RBACPermissionDeniedException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("RBACPermissionDeniedException: ", e);
      }
      throw new PermissionDeniedFault(e);
    } catch (ObjectAlreadyExistsException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("ObjectAlreadyExistsException: ", e);
      }
      throw new ObjectAlreadyExistsFault(e);
    } catch (BadParameterException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("BadParameterException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (InvalidNameException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidNameException: ", e);
      }
      throw new IllegalArgumentFault(e);
    }
  }

  /**
   * @param projectGroupId - unique id of Project Group 
   * @param projectIds - Ids of Projects to be added to the project group
   */
  @Override
  public void addProjectsToProjectGroup(String sessionId, String projectGroupId, String[] projectIds)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
      NoSuchObjectFault, IllegalArgumentFault {
    checkAndSaveSessionId(sessionId);
    // Order: the group id is asserted first, then each project is checked, then admin permission
    // on the group itself. Every check completes before the core service is asked to add anything.
    assertProjectGroup(projectGroupId);
    for (int i = 0, max = projectIds.length; i < max; i++) {
      // A project id is accepted only if its path string starts with the projects branch path. The
      // first id that fails raises IllegalArgumentFault naming projectIds and that id, and nothing
      // has been added at that point.
      if (!getProjectPath(projectIds[i]).getProjectPathString().startsWith(
          ProjectPath.PROJECTS_BRANCH.getPathString())) {
        throw new IllegalArgumentFault("projectIds", projectIds[i]);
      }
      // The caller needs admin permission on every project being added, not only on the group.
      checkPermission(getProjectPath(projectIds[i]),
          ProjectType.CATEGORY_ADMIN.ADMIN);
    }

    checkGeneralPermission(getProjectPath(projectGroupId),
      ProjectGroupType.CATEGORY_ADMIN.ADMIN);
    try {
      // All ids go to the core service in one call. InvalidProjectIdException becomes
      // NoSuchObjectFault and InvalidProjectGroupMemberException becomes IllegalArgumentFault.
      getCoreService().addProjectToProjectGroup(
          projectIds, projectGroupId, getSessionKey());
    } catch (InvalidProjectIdException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidProjectIdException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (InvalidProjectGroupMemberException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidProjectGroupMemberException: ", e);
      }
      throw new IllegalArgumentFault(e);
    }
  }

  /**
   * Lists all Project Groups
   * @return ProjectGroupSoapList
   * @throws InvalidSessionFault
   * @throws SystemFault
   * @throws PermissionDeniedFault
   */
  @Override
  public ProjectGroupSoapList listProjectGroups(String sessionId)
      throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
    try {
      checkAndSaveSessionId(sessionId);

      // Listing needs the site-wide view-list permission for project groups. Without it the call
      // fails before the core service is reached.
      if (!hasSiteWidePermission(ProjectGroupType.CATEGORY_VIEW.LIST)) {
          throw new PermissionDeniedFault(
              "Only Super-users or users with projectgroup view-list permission can list project groups");
      }

      DetailedProjectList projectGroupList =
          getCoreService().listProjectGroups(null, getSessionKey());
      return (ProjectGroupSoapList)ProjectGroupSoapListMarshaler.getInstance()
        .rmiToSoap(projectGroupList);
    } catch (SearchQuerySyntaxException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SearchQuerySyntaxException: ", e);
      }
      // This entry logs only the exception text, without the stack trace.
      this.smLogger.error("listProjectGroups: " + e.toString());
      throw new SystemFault(e);
    } catch (RuntimeException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("RuntimeException: ", e);
      }
      this.smLogger.error("Unexpected Runtime Exception", e);
      throw e;
    }
  }

  /**
   * Gets a Project Group Soap DO for the given Project Group Id
   * @param projectGroupId - valid unique ProjectGroupId
   * @return ProjectGroupSoapDO
   * @throws NoSuchObjectFault
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  @Override
  public ProjectGroupSoapDO getProjectGroupData(String sessionId, String projectGroupId)
      throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
    SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      // The id must name a project group, and the caller needs view permission on its path before
      // the data is fetched.
      assertProjectGroup(projectGroupId);
      checkGeneralPermission(getProjectPath(projectGroupId),
          ProjectGroupType.CATEGORY_VIEW.VIEW);
      ProjectDO projectDO = getCoreService().getProjectData(
          new ProjectKey(projectGroupId), getSessionKey());

      // A group whose status is anything other than active is reported as NoSuchObjectFault
      // carrying the id, so callers see non-active groups the same way as missing ones.
      if (!ProjectStatus.ACTIVE.getValue().equals(
          projectDO.getStatus())) {
        this.smLogger.error("Project Group status is not active");
        throw new NoSuchObjectFault(projectGroupId);
      }
      return (ProjectGroupSoapDO)ProjectGroupSoapDOMarshaler.getInstance()
      .rmiToSoap(projectDO);
    } catch (SfSystemException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SfSystemException: ", e);
      }
      this.smLogger.error("Unexpected System Exception", e);
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("NoSuchObjectException: ", e);
      }
      // The fault carries only the id, not the original exception, matching the status case above.
      throw new NoSuchObjectFault(projectGroupId);
    }
  }

  /**
   * Updates the title and description of the Project Group for the given Data Object
   * @param sessionId
   * @param projectGroupData
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   * @throws NoSuchObjectFault
   * @throws VersionMismatchFault
   */
  @Override
  public void setProjectGroupData(String sessionId, ProjectGroupSoapDO projectGroupData)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
    NoSuchObjectFault, VersionMismatchFault {
    checkAndSaveSessionId(sessionId);
    // Only admin permission on the group's path is checked before reading. A null projectGroupData
    // fails at getId with NullPointerException.
    checkGeneralPermission(getProjectPath(projectGroupData.getId()),
        ProjectGroupType.CATEGORY_ADMIN.ADMIN);
    try {
      // Read-modify-write: the stored object is fetched, only its title and description are
      // replaced, and that same object is saved, so every other field keeps its stored value. A
      // VersionMismatchException from the save becomes VersionMismatchFault.
      ProjectDO projectDO = getCoreService().getProjectData(
          new ProjectKey(projectGroupData.getId()), getSessionKey());
      projectDO.setTitle(projectGroupData.getTitle());
      projectDO.setDescription(projectGroupData.getDescription());
      getCoreService().setProjectData(projectDO, getSessionKey());
    } catch (VersionMismatchException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("VersionMismatchException: ", e);
      }
      throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * @param projectGroupId - Project Group Id
   * @param usernames - List containing user names
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   * @throws NoSuchObjectFault
   */
  @Override
  public void addProjectGroupAdmins(String sessionId,
      String projectGroupId, String[] usernames)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
    NoSuchObjectFault {
    checkAndSaveSessionId(sessionId);

    ProjectPath projectGroupPath = getProjectPath(projectGroupId);
    // This check prevents non-projectgroup id to be passed
    // as projectGroupId
    if (!projectGroupPath.isProjectGroup()) {
      throw new NoSuchObjectFault(
          "The given project group id is in fact not a Project Group's id.");
    }
    // The path fetched above serves both the group check and this permission check, so the path is
    // looked up only once.
    checkGeneralPermission(projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
    try {
      List newAdminsUserData = null;

      // A null or empty usernames array is rejected with SystemFault before any user is looked up.
      if ((usernames != null) && (usernames.length > 0)) {
        newAdminsUserData = new ArrayList(usernames.length);

        // First pass: every user is fetched and must be active. Any other status raises
        // InvalidUsernameException with the name and status, which becomes NoSuchObjectFault, and
        // because the grant loop has not started, no user is granted. A user whose status is null
        // passes this check.
        for (int i = 0; i < usernames.length; i++) {
          UserDO userData = null;
          userData = getUserService().getUserData(usernames[i], getSessionKey());
          
          if((null != userData.getStatus()) && 
              !UserStatus.ACTIVE.getValue().equals(
                  userData.getStatus().getValue())) {
            throw new InvalidUsernameException(
                usernames[i] + " " + userData.getStatus().getValue(), true);
          }
          newAdminsUserData.add(userData);
        }
      } else {
        throw new SystemFault("No usernames provided");
      }

      Iterator itUserData = newAdminsUserData.iterator();

      // Second pass grants admin rights one user at a time. ObjectAlreadyExistsException or
      // NoSuchObjectException for one user is logged only when debug is on and does not stop the
      // remaining grants.
      while (itUserData.hasNext()) {
        UserDO userData = (UserDO)itUserData.next();
        try {
          getAccessControlService().makeProjectGroupAdmin(
              userData.getUsername(), projectGroupPath, getSessionKey());
        } catch (ObjectAlreadyExistsException e) {
          if (this.smLogger.isDebugEnabled()) {
            this.smLogger.error("ObjectAlreadyExistsException: ", e);
          }
        } catch (NoSuchObjectException e) {
          if (this.smLogger.isDebugEnabled()) {
            this.smLogger.error("NoSuchObjectException: ", e);
          }
        }
      }
    } catch (InvalidUsernameException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidUsernameException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * @param projectGroupId - Project Group id
   * @param usernames - List containing user names
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   * @throws NoSuchObjectFault
   */
  @Override
  public void removeProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
    NoSuchObjectFault {
    checkAndSaveSessionId(sessionId);
    assertProjectGroup(projectGroupId);
    checkGeneralPermission(getProjectPath(projectGroupId),
        ProjectGroupType.CATEGORY_ADMIN.ADMIN);
    ProjectDO projectGroupData = null;
    try {
      // The group is fetched so that its stored path can be given to the access-control service. A
      // missing group becomes NoSuchObjectFault.
      projectGroupData = getCoreService().getProjectData(
          new ProjectKey(projectGroupId), getSessionKey());
      List newAdminsUserData = null;

      if ((usernames != null) && (usernames.length > 0)) {
        newAdminsUserData = new ArrayList(usernames.length);

        // Every username is looked up before any removal, so an unknown name ends the call with
        // NoSuchObjectFault before anyone is removed. Unlike the add path, user status is not
        // checked here.
        for (int i = 0; i < usernames.length; i++) {
          UserDO userData = null;
          userData = getUserService().getUserData(usernames[i], getSessionKey());
          newAdminsUserData.add(userData);
        }
      } else {
        throw new SystemFault("usernames should contain atleast one username");
      }

      Iterator itUserData = newAdminsUserData.iterator();

      // Removals are not caught per user, so an exception from the access-control service ends the
      // loop, and removals already made stay in place.
      while (itUserData.hasNext()) {
        UserDO userData = (UserDO)itUserData.next();
        getAccessControlService().removeProjectGroupAdmin(
            userData.getUsername(), projectGroupData.getPath(), getSessionKey());
      }
    } catch (NoSuchObjectException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (InvalidUsernameException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidUsernameException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * @param projectGroupId - Project ProjectGroup id
   * @return A Project List
   */
  @Override
  public ProjectSoapList getMemberProjectsForProjectGroup(String sessionId, String projectGroupId)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      assertProjectGroup(projectGroupId);
      checkGeneralPermission(getProjectPath(projectGroupId),
          ProjectGroupType.CATEGORY_VIEW.VIEW);
      // The null argument is passed straight to the core service. A SearchQuerySyntaxException
      // becomes SystemFault and an invalid group id becomes NoSuchObjectFault.
      ProjectList projectList = getCoreService().getMemberProjectsForProjectGroup(
          new ProjectKey(projectGroupId), null, getSessionKey());
      return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(
          projectList);
    } catch (SearchQuerySyntaxException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SearchQuerySyntaxException: ", e);
      }
      throw new SystemFault(e);
    } catch (InvalidProjectIdException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidProjectIdException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * Removes multiple projects from a project group based on the project id
   * @param sessionId
   * @param projectMemberIds
   * @param projectGroupId
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   * @throws NoSuchObjectFault
   */
  @Override
  public void removeProjectsFromProjectGroup(String sessionId, String[] projectMemberIds, String projectGroupId)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
    NoSuchObjectFault {
    try {
      checkAndSaveSessionId(sessionId);
      assertProjectGroup(projectGroupId);
      checkGeneralPermission(getProjectPath(projectGroupId),
          ProjectGroupType.CATEGORY_ADMIN.ADMIN);
      // The member project ids go to the core service without any check in this method. Only admin
      // permission on the group is required, not admin permission on each project as
      // addProjectsToProjectGroup requires.
      getCoreService().removeProjectsFromProjectGroup(projectMemberIds, projectGroupId, getSessionKey());
    } catch (InvalidProjectIdException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidProjectIdException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }
  
  /**
   * @param projectGroupId - ProjectGroup id from which the user "userName" is needed to be removed
   * @param userName - Username
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws NoSuchObjectFault
   * @throws RemoveOnlyProjectAdminFault
   * @throws SystemFault
   */
  @Override
  public void removeProjectGroupMember(String sessionId, String projectGroupId, String userName)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
    RemoveOnlyProjectAdminFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      assertProjectGroup(projectGroupId);
      checkGeneralPermission(getProjectPath(projectGroupId),
          ProjectGroupType.CATEGORY_ADMIN.ADMIN);
      // The member is removed by group key and username. RemoveOnlyProjectAdminException becomes
      // RemoveOnlyProjectAdminFault, while an unknown group or user becomes NoSuchObjectFault.
      getCoreService().removeProjectMember(new ProjectKey(
          projectGroupId), userName, getSessionKey());
    } catch (NoSuchObjectException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (InvalidUsernameException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidUsernameException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (RemoveOnlyProjectAdminException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("RemoveOnlyProjectAdminException: ", e);
      }
      throw new RemoveOnlyProjectAdminFault(e);
    }
  }

  /**
   * Gets the members of a Project Group
   * @param projectGroupId - Project Group id
   * @return A Member list
   * @throws InvalidSessionFault
   * @throws PermissionDeniedFault
   * @throws NoSuchObjectFault
   * @throws SystemFault
   */
  @Override
  public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId, String projectGroupId)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
    SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      assertProjectGroup(projectGroupId);
      // Reading the member list requires admin permission on the group, not the view permission
      // that getProjectGroupData requires.
      checkGeneralPermission(getProjectPath(projectGroupId),
          ProjectGroupType.CATEGORY_ADMIN.ADMIN);
      // The members are fetched with the false flag and a one-element session key array, then
      // converted by the member list marshaler.
      ProjectMemberList memberList = getCoreService().getProjectMembers(
          new ProjectKey(projectGroupId), false, new UserSessionKey[] {getSessionKey()});
      return (ProjectGroupMemberSoapList)ProjectGroupMemberSoapListMarshaler
          .getInstance().rmiToSoap(memberList);
    } catch (SfSystemException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("SfSystemException: ", e);
      }
      this.smLogger.error("Unexpected System Exception", e);
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(projectGroupId);
    }
  }

  /**
   * Gets a ProjectGroupList of all the ProjectGroups of which the given
   * project is a member.
   * 
   * @param projectId The project id
   * @throws InvalidSessionFault
   * @throws NoSuchObjectFault
   * @throws PermissionDeniedFault
   * @throws SystemFault
   */
  @Override
  public ProjectGroupSoapList getProjectGroupsForProject(String sessionId, String projectId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
    SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      
      // Admin permission on the project's path is checked before assertNormalProject. A failed
      // permission check is therefore reported first, even when the id does not name a normal
      // project.
      checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
      assertNormalProject(projectId);
      // The groups containing the project come back as a DetailedProjectList and are converted by
      // the same list marshaler that listProjectGroups uses.
      DetailedProjectList projectGroupList = getCoreService()
          .getProjectGroupsForProject(projectId, new UserSessionKey[] {getSessionKey()});
      return (ProjectGroupSoapList)ProjectGroupSoapListMarshaler
          .getInstance().rmiToSoap(projectGroupList);
    } catch (InvalidProjectIdException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("InvalidProjectIdException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (RuntimeException e) {
      if (this.smLogger.isDebugEnabled()) {
        this.smLogger.error("RuntimeException: ", e);
      }
      this.smLogger.error("Unexpected Runtime Exception", e);
      throw e;
    }
  }
}
