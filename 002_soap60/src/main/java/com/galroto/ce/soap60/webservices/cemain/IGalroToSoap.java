package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * Remote operations of the main SOAP service. Except getApiVersion and the three login methods,
 * every call takes a session string first, and the login methods are what return one. Every method
 * can fail with RemoteException.
 */
public interface IGalroToSoap {
	
	  /**
	   * Return the main server version number.
	   *
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public String getVersion(String sessionId) throws RemoteException;

	  /**
	   * Return SOAP API version number.
	   */
	  public String getApiVersion()  throws RemoteException;

	  /**
	   * Keep session alive
	   *
	   * @param sessionId session id
	   * @exception SfRemoteException An error has occurred
	   */
	  public void keepAlive(String sessionId) throws RemoteException;
	  
	  
	  /**
	   * Login as anonymous user.
	   * This method takes the IP address of the client as an argument.  If you are using this 
	   * method, you must pass in the IP address of the requesting client.  Anonymous user
	   * functionality must also be enabled.  When you login as anonymous, you, along with
	   * all other anonymous users with the same IP address, have the collective access of 
	   * the Guest user.
	   *
	   * @param clientIpAddress A string value representing the IP address of the requesting client.
	   * @return            The session ID
	   *
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public String loginAnonymous(String clientIpAddress) throws RemoteException;

	  /**
	   * Log in with given username and password.
	   *
	   * @param userName  user name 
	   * @param password  password
	   * @return         The session ID
	   * @exception SfRemoteException An error has occurred.
	   */
	  public String login(String userName, String password) throws RemoteException;

	  /**
	   * Log in with given username and loginToken.
	   *
	   * @param userName  user name 
	   * @param loginToken  the token 
	   * @return         The session ID
	   * @exception SfRemoteException An error has occurred.
	   */
	  public String loginWithToken(String userName, String loginToken) throws RemoteException;

	  /**
	   * Logoff session and expire.
	   *
	   * @param userName       User name
	   * @param sessionId      The session for the logged-in user. 
	   * @exception SfRemoteException An error has occurred
	   */
	  public void logoff(String sessionId, String userName) throws RemoteException;

	  /**
	   * Handle mandatory password change
	   *
	   * @param userName           user name
	   * @param sessionId          login session
	   * @param password           new password
	   * @return                   new session
	   * @exception SfRemoteException An error has occurred
	   */
	  public String doMandatoryPasswordChange(String sessionId, String userName, String password) throws RemoteException;

	  /**
	   * Handle normal (non-mandatory) password change
	   *
	   * @param sessionId      login session
	   * @param userName       user name
	   * @param password       new password
	   * @exception SfRemoteException An error has occurred
	   */
	  public boolean changePassword(String sessionId, String userName, String password) throws RemoteException;

	  /**
	   * List the user groups that have a particular permission.
	   *
	   * @param permission      Permission identifier in the form of the string ID 
	   *                        for a grant code. For example: Role.ProjectAdmin,
	   *                        AccessControlledEntity.View.
	   * @param projectId       The project id.
	   * @param objectId        The artifact id.
	   * @param includeAncestry True if the group's ancestors should be included in the list of groups returned.
	   *                        False otherwise.
	   * @return                The user groups in the selected
	   *                        project that have that permission.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public UserGroupSoapList listGroupsWithGeneralPermission(String session, String permission, String projectId, String objectId, boolean includeAncestry) throws RemoteException;

	  /**
	   * Check if a user has the specified permission for a given project and artifact.
	   *
	   * @param userName  Check if this user has the permission.
	   * @param permission Permission identifier in the form of the string id for a grant code.
	   *                   For example: Role.ProjectAdmin, AccessControlledEntity.View.
	   * @param projectId  ID of the project that the user must have permission in.
	   * @param objectId   The id of the artifact. This can be null.
	   * @return True if the user has the permission in the project.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public boolean hasPermission(String session, String userName, String permission, String projectId, String objectId) throws RemoteException;

	  /**
	   * Check if the current user has the specified permission for a given project and artifact.
	   *
	   * @param permission Permission identifier in the form of the string id for a grant code.
	   *                   For example: Role.ProjectAdmin, AccessControlledEntity.View.
	   * @param projectId  ID of the project that the user must have permission in.
	   * @param artifactId The id of the artifact. This can be null.
	   * @return True if the user has the permission in the project.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public boolean hasPermission2(String session, String permission, String projectId, String artifactId) throws RemoteException;

	  /**
	   * Get List of projects on the server for which current user is a member.  Includes all
	   * subprojects, including levels deeper than the first.
	   *
	   * @return                List of projects for which current user is a member
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapList getProjectList(String session, boolean project_status) throws RemoteException;

	  /**
	   * Get List of projects on the server for which a user is a member.  Includes all
	   * subprojects, including levels deeper than the first.
	   *
	   * @param userid  The userid of the user.
	   * @param include_hidden  True to also include hidden projects, false for non-hidden projects only.
	   * @return                List of projects for which the user is a member
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapList getProjectListForUser(String session, String userid, boolean status, boolean include_hidden) throws RemoteException;

	  /**
	   * Get List of subprojects in a given project.
	   * 
	   * @param projectID  The ID of the project from which to get subprojects.
	   * @return                List of subprojects in the given project.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public ProjectSoapList getSubprojectList(String session, String projectID, boolean status) throws RemoteException;

	  /**
	   * Create a project.
	   *
	   * @param projectPath (with short_project_ids separated by /).
	   * @param title        Title the project.
	   * @param description  Short description
	   * @return             Project data object that was created.
	   * @see                ProjectSoapDO
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapDO createProject(String session, String projectPath, String title, String description) throws RemoteException;

	  /**
	   * Create or replace a project template.
	   *
	   * @param title        Title the project.
	   * @param demoDataSets  Demo Data Sets to load.
 	   * @param templateName  Title of the new template to create.
	   * @return             Template Project data object that was created.
	   * @see                ProjectSoapDO
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapDO createOrReplaceProjectTemplate(String session, String sourceProjectPath, String targetProjectPath, String title, String[] demoDataSets, String templateName) throws RemoteException;

	  /**
	   * Create a project from a template.
	   *
	   * @return             Project data object that was created.
	   * @see                ProjectSoapDO
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapDO createProjectFromTemplate(String session, String templateName, String projectName, String projectTitle, String iconKey) throws RemoteException;

	  /**
	   * Get a list of projects that are marked as templates.
	   *
	   * @return ProjectSoapList
	   * @exception SfRemoteException An error has occurred
	   */
	  public ProjectSoapList listTemplates(String session) throws RemoteException;

	  /**
	   * Find projects that match the pattern.
	   *
	   * @param pattern Pattern to match.
	   * @return The returned projects.
	   * @exception SfRemoteException An error has occurred.
	   * @see ProjectSoapDO
	   */

	  public ProjectSoapList findProjects(String session, String pattern) throws RemoteException;


	  /**
	   * Lock the project.
	   *
	   * @param projectId           The unique identifier of the project to be locked.
	   * @return                    Project that was locked.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public ProjectSoapDO lockProject(String session, String projectId) throws RemoteException;

	  /**
	   * Unlock the project.
	   *
	   * @param projectId           The unique identifier of the project to be unlocked.
	   * @return                    Project that was unlocked.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public ProjectSoapDO unLockProject(String session, String projectId) throws RemoteException;

	  /**
	   * Get project data.
	   *
	   * @return     Project that was retreived.
	   * @param projectId           The unique identifier of the project.
	   * @exception SfRemoteException An error has occurred.
	   */
	  public ProjectSoapDO getProjectData(String session, String projectId) throws RemoteException;

	  /**
	   * List the members of a project.
	   *
	   * @param projectId The project id.
	   * @return The members of the project.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public ProjectMemberSoapList getProjectMemberList(String session, String projectId) throws RemoteException;
	  
	  
	  /**
	   * List the Admins of a project.
	   *
	   * @param projectId The project Id.
	   * @return An array of user data records.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public UserSoapList listProjectAdmins(String session, String projectId) throws RemoteException;

	  /**
	   * Get a list of the user groups contained by this project.
	   *
	   * @param projectId        ID of a Project.
	   * @return The user groups in the project.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserGroupSoapDO
	   */
	  public UserGroupSoapList getUserGroupListForProject(String session, String projectId) throws RemoteException;

	  /**
	   * Add a member to a project.
	   *
	   * @param projectId      Project id.
	   * @param memberID       Member name to be added.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public void addProjectMember(String session, String projectId, String memberID) throws RemoteException;

	  /**
	   * Add user group to a project.
	   *
	   * @param projectId
	   * @param userGroupID
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void addProjectGroupMember(String session, String projectId, String userGroupID) throws RemoteException;

	  /**
	   * Remove a member from the project.
	   *
	   * @param projectId The unique project's ID.
	   * @param memberID The member's id to remove.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void removeProjectMember(String session, String projectId, String memberID) throws RemoteException;

	  /**
	   * Create a new user group.
	   *
	   * @param projectId  The project's ID.
	   * @param userGroupName       Name of the entity
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @return   UserGroupDO
	   * @see UserGroupSoapDO
	   */
	  public UserGroupSoapDO createUserGroup(String session, String projectId, String userGroupName) throws RemoteException;

	  /**
	   * Get the user group data.
	   *
	   * @param userGroupID   UserGroup ID
	   * @return Requested UserGroupDO
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserGroupSoapDO
	   */
	  public UserGroupSoapDO getUserGroupData(String session, String userGroupID) throws RemoteException;

	  /**
	   * Set the fields in the UserGroup Data Object that have been set.
	   *
	   * @param userGroupData          UserGroup Data Object
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserGroupSoapDO
	   */
	  public void setUserGroupData(String session, UserGroupSoapDO userGroupData) throws RemoteException;

	  /**
	   * Delete the given user group.
	   *
	   * @param userGroupID The id of the entity to delete.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void deleteUserGroup(String session, String userGroupID) throws RemoteException;

	  /**
	   * List the user groups defined by the system.
	   *
	   * @return UserGroupSoapList
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserGroupSoapDO
	   */
	  public UserGroupSoapList getUserGroupList(String session) throws RemoteException;

	  /**
	   * Get a list of the groups for which the user is a member.
	   *
	   * @param userId        User's id.
	   * @return The user groups to which that the user is a member.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserGroupSoapDO
	   */
	  public UserGroupSoapList getUserGroupListForUser(String session, String userId) throws RemoteException;

	  /**
	   * List the users who are members of a user group.
	   *
	   * @param userGroupID ID of the user group.
	   * @return UserSoapList of the user group.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public UserSoapList getUserGroupMembers(String session, String userGroupID) throws RemoteException;

	  /**
	   * Add a user to the group.
	   *
	   * @param userGroupID  id of group
	   * @param userID       User's id
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void addUserGroupMember(String session, String userGroupID, String userID) throws RemoteException;

	  /**
	   * Remove a user from the group.
	   *
	   * @param userGroupID  id of group
	   * @param userID       User's id
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void removeUserGroupMember(String session, String userGroupID, String userID) throws RemoteException;

	  /**
	   * User creation method. This method allows you to create a user of the server you are
	   * logged into.
	   *
	   * @param userName     The user name.
	   * @param password     User's password.
	   * @param firstName  First name.
	   * @param lastName    Last name.
	   * @param eMail        Email address.
	   * @param phone        User's phone number.
	   * @param organization User's organization.
	   * @param isAdmin      Is the user an administrator?
	   * @param isVisible   Will the user be visible to others?
	   * @param language    Preferred language.
	   * Note: No soap ID will be created for this user.  This means the user should not authenticate
	   * using soap login methods.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public UserSoapDO createUser(String session, String userName, String password, String firstName, String lastName,
			  	String eMail, String phone, String organization, boolean isAdmin, boolean isVisible, String language)
										throws RemoteException;

	  /**
	   * Get the user data from a user ID.  User ID is necessary for future calls.  Note that
	   * the user ID cannot be set other than when the user is created.
	   *
	   * @param userID  User's id to retrieve
	   * @return        Requested UserSoapDO
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapDO getUserData(String session, String userID) throws RemoteException;

	  /**
	   * Returns User2SoapDO, not UserSoapDO. Its counterpart setter is setUserData2, not
	   * setUserData.
	   */
	  public User2SoapDO getUserData2(String session, String userID) throws RemoteException;

	  /**
	   * Get the user data from a user's e-mail address.  Note that
	   * the user ID cannot be set other than when the user is created.
	   *
	   * @param email  User's email
	   * @return       Requested UserSoapDO
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapDO getUserByEmail(String session, String email) throws RemoteException;

	  /**
	   * Get the user data from a user's name.  Note that
	   * the user ID cannot be set other than when the user is created.
	   *
	   * @param userName  User's name
	   * @return          Requested UserSoapDO
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapDO getUserByName(String session, String userName) throws RemoteException;

	  /**
	   * Get data for the current user.
	   *
	   * @return       Requested UserSoapDO
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapDO getCurrentUserData(String session) throws RemoteException;


	  /**
	   * Accepts the User2SoapDO shape that getUserData2 returns. A UserSoapDO from getUserData
	   * goes to setUserData instead.
	   */
	  public void setUserData2(String session, User2SoapDO userDO) throws RemoteException;

	  /**
	   * Set the fields in the User Data Object that have been set.
	   *
	   * @param userDO          User Data Object
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see UserSoapDO
	   */
	  public void setUserData(String session, UserSoapDO userDO) throws RemoteException;


	  /**
	   * Find users matching pattern.
	   *
	   * @param pattern Pattern to match.
	   * @return The returned users.
	   * @exception SfRemoteException An error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapList findUsers(String session, String pattern) throws RemoteException;

	  
	  /**
	   * Get a list of users in the system.
	   *
	   * @return The returned users.
	   * @exception SfRemoteException An error has occurred.
	   * @see UserSoapDO
	   */
	  public UserSoapList getUserList(String session, SoapFilter filter) throws RemoteException;
	  
	  /**
	   * Takes the same SoapFilter as getUserList but returns rows of the User2SoapList shape.
	   */
	  public User2SoapList getUserList2(String session, SoapFilter filter) throws RemoteException;
	  

	  /**
	   * Get the maximum access level for a project.  If you administer the entire
	   * Partner workgroup, it is your access level, such as "Admin".  If you do not
	   * administer the entire Partner workgroup, $accessLevel will be "Member".  Members
	   * have different access within each Partner project.  They must view the AUTHORIZATION
	   * tab to discover their access level within that project.
	   *
	   * @param projectID  ID of the target project
	   * @return           User's access level
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public int getProjectAccessLevel(String session, String projectID) throws RemoteException;

	  /**
	   * Set the user's access level in a project.
	   *
	   * @param projectID  ID of the project
	   * @param accessLevel  Access level to set.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void setProjectAccessLevel(String session, String projectID, int accessLevel) throws RemoteException;

	  /**
	   * Get the comments for the given parent artifact.
	   *
	   * @param artifactID  ID of the artifact for which to retrieve comments.
	   *
	   * @return           CommentSoapList
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see CommentSoapList
	   */
	  public CommentSoapList getCommentList(String session, String artifactID) throws RemoteException;


	  /**
	   * Get the attachments for a particular artifact or binary object.
	   *
	   * @param artifactID
	   * @return AttachmentSoapList
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see AttachmentSoapList
	   */
	  public AttachmentSoapList listAttachments(String session, String artifactID) throws RemoteException;

	  /**
	   * Delete an attachment from a particular artifact and attachment id.
	   *
	   * @param artifactID
	   * @param attachmentID
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void deleteAttachment(String session, String artifactID, String attachmentID) throws RemoteException;

	  /**
	   * Create association between two artifacts of the same type.  Both artifacts must
	   * be in the same project.
	   *
	   * @param sourceArtifactID  Source artifact
	   * @param targetArtifactID  Target_artifact
	   * @param associationType   Association
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void createAssociation(String session, String sourceArtifactID, String targetArtifactID,
										   String associationType) throws RemoteException;

	  /**
	   * Create association with user customizable titles between two artifacts of the same type.  Both artifacts must
	   * be in the same project.
	   *
	   * @param sourceArtifactID  Source artifact
	   * @param targetArtifactID  Target_artifact
	   * @param associationType   Association
	   * @param sourceTitle  Title describing association from source to target
	   * @param targetTitle  Title describing association from target to source
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void createAssociationWithTitles(String session, String sourceArtifactID, String targetArtifactID,
										   String associationType, String sourceTitle, String targetTitle) throws RemoteException;


	  /**
	   * Update the title of an IAObject (for example, a traker or filerelease package).
	   *
	   * @param objectId id of the artifact for which the title needs to be updated.
	   * @param newTitle  new title for the IAObject.
	   */
	  public void changeIAObjectTitle(String session, String objectId, String newTitle) throws RemoteException;

	  /**
	   * Delete the association between two artifacts.
	   *
	   * @param artifactID        ID of the parent or child in the association.
	   * @param associatedWithID  The ID of the child or parent in the association.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public void deleteAssociation(String session, String artifactID, String associatedWithID) throws RemoteException;

	  /**
	   * Delete project.
	   *
	   * @param projectId          ID of the project to be deleted.
	   * @param deleteArtifacts	   Delete artifact records before the project
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */

	  public void deleteProject(String session, String projectId, boolean deleteExternalData, boolean deleteArtifacts) throws RemoteException;

	  /**
	   * Get a list of the objects related to the given object.
	   * These objects will be of the same type.
	   * @param objectID  ID of an object
	   * @return There will be either an 'Associated To' or 'Associated From' relationship between these objects.
	   * @see CommentSoapDO
	   */
	  public AssociationSoapList getAssociationList(String session, String objectID) throws RemoteException;

	  /**
	   * Get the audit history for an object.
	   *
	   * @param objectID
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see ColumnAuditSoapDO
	   */
	  public AuditHistorySoapList getAuditHistoryList(String session, String objectID, boolean text_blob)
	  								throws RemoteException;

	  /**
	   * Get an array containing the version history for the file. This is a list of
	   * the latest version of the file per day.
	   *
	   * @return The version history
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   * @see VersionInformationSoapDO
	   */
	  public VersionInformationSoapList getVersionInformationList(String session, String artifactID)
	  									throws RemoteException;

	  /**
	   * Takes only the object id and returns nothing. A failure is reported only through
	   * RemoteException.
	   */
	  public void reindexObject(String session, String objectId) throws RemoteException;

	  /**
	   * Get the user's effective mode.
	   *
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public String getUserEffectiveMode(String session) throws RemoteException;


	  /**
	   * Return PE or SE
	   *
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public boolean isHostedMode(String session) throws RemoteException;

	  /**
	   * Returns usage as a long. No unit is fixed by this signature.
	   */
	  public long getProjectDiskUsage(String session, String projectId) throws RemoteException;
	  /**
	   * Returns the quota as a long. Before comparing it with getProjectDiskUsage, check that both
	   * use the same unit.
	   */
	  public long getProjectQuota(String session, String projectId) throws RemoteException;
	  /**
	   * The parameter name gives the quota in megabytes. Convert before passing a value read from
	   * the getters if they use another unit.
	   */
	  public void setProjectQuota(String session, String projectId, long quotaInMegs) throws RemoteException;

	  /**
	   * Looks a setting up by its name and returns it as a String.
	   */
	  public String getConfigurationValue(String session, String name) throws RemoteException;


	  /**
	   * createProject documents a project path as short project ids separated by "/". This lookup
	   * takes a path argument of the same name.
	   */
	  public ProjectSoapDO getProjectByPath(String session, String projectPath) throws RemoteException;

	  /**
	   * The permission string has the same form as in hasPermission, for example
	   * Role.ProjectAdmin. It returns users, where listGroupsWithGeneralPermission returns groups.
	   */
	  public UserSoapList listUsersWithGeneralPermission(String session, String permission, String projectId, String objectId)
	  										throws RemoteException;


	  /**
	   * Takes a user id, whereas hasPermission takes a user name and hasPermission2 checks the
	   * session's own user. Pass the right kind of identifier.
	   */
	  public boolean hasGeneralPermission(String session, String userID, String permission, String projectId, String objectId)
	  									throws RemoteException;

	  /**
	   * Takes no project or object id, only the session and the permission string.
	   */
	  public boolean hasSitewideRolePermission(String session, String permission) throws RemoteException;

	  /**
	   * Changes which project is the parent of projectId. Both arguments are project ids.
	   */
	  public void setParentProject(String session, String projectId, String parentProjectId) throws RemoteException;


	  /**
	   *
	   * Returns a NamedValues structure contains a list of projectIds and project paths of all their ancestors in dot (.)
	   * delimited path notation.
	   * <p/>
	   * @param session User's session.
	   * @param projectId An array of project Ids.
	   * @return the MapSoapValues structure contains a list of projectIds and project paths of all their ancestors in dot (.)
	   * delimited path notation.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public SoapNamedValues getProjectHierarchyPaths(String session, String[] projectId) throws RemoteException;

	  /**
	   * Get the current Sourceforge server time.
	   *
	   * @param session  user's session
	   * @exception RemoteException An unrecoverable error has occurred.
	   */
	  public long getCurrentTime(String session) throws RemoteException;

	  /**
	   * Depends only on the session; there are no other arguments.
	   */
	  public boolean canReceiveOwnUpdates(String session) throws RemoteException;

	  /**
	   * Takes only a title and a description and returns the new group. Use its id for the group
	   * calls below.
	   */
	  public ProjectGroupSoapDO createProjectGroup(String session, String title, String description) throws RemoteException;

	  /**
	   * Group id first, then the projects to add.
	   */
	  public void addProjectsToProjectGroup(String session, String projectGroupId, String[] projectIds) throws RemoteException;

	  /**
	   * Lists project groups using only the session.
	   */
	  public ProjectGroupSoapList listProjectGroups(String session) throws RemoteException;

	  /**
	   * Fetches one group by id. Its data object is the one setProjectGroupData accepts.
	   */
	  public ProjectGroupSoapDO getProjectGroupData(String session, String projectGroupId) throws RemoteException;

	  /**
	   * Writes back a ProjectGroupSoapDO such as the one getProjectGroupData returns.
	   */
	  public void setProjectGroupData(String session, ProjectGroupSoapDO data) throws RemoteException;

	  /**
	   * Group id first, then an array argument.
	   */
	  public void addProjectGroupAdmins(String session, String projectGroupId, String[] projectIds) throws RemoteException;

	  /**
	   * Same argument order as addProjectGroupAdmins.
	   */
	  public void removeProjectGroupAdmins(String session, String projectGroupId, String[] projectIds) throws RemoteException;

	  /**
	   * Returns the projects that belong to the given group.
	   */
	  public ProjectSoapList getMemberProjectsForProjectGroup(String session, String projectGroupId) throws RemoteException;

	  /**
	   * The argument order is reversed from addProjectsToProjectGroup: the project ids come before
	   * the group id. Swapping them still compiles, because both are strings.
	   */
	  public void removeProjectsFromProjectGroup(String session, String[] projectIds, String projectGroupId)  throws RemoteException;

	  /**
	   * Group id first, then the user id.
	   */
	  public void removeProjectGroupMember(String session, String projectGroupId, String userId) throws RemoteException;

	  /**
	   * Returns the members of one group as a ProjectGroupMemberSoapList.
	   */
	  public ProjectGroupMemberSoapList getProjectGroupMemberList(String session, String projectGroupId) throws RemoteException;

	  /**
	   * Returns the groups that contain the given project.
	   */
	  public ProjectGroupSoapList getProjectGroupsForProject(String session, String projectId) throws RemoteException;

	  /**
	   * Same parameters and return type as getProjectGroupsForProject. The two are kept as
	   * separate operations.
	   */
	  public ProjectGroupSoapList getProjectGroupsForProject1(String session, String projectId) throws RemoteException;

	  /**
	   * The deleteProjects flag decides whether the group's projects are deleted along with it.
	   */
	  public void deleteProjectGroup(String session, String projectGroupId, boolean deleteProjects) throws RemoteException;

	  /**
	   * Lists the users who have a specific permission (e.g., View, Edit and UpdateOwn) on a given object, which can
	   * be an artifact, a project, a folder or a package.
	   *
	   * @param session User's session.
	   * @param permission The permission identifier.
	   * @param objectID The object ID.
	   * @param maxrows Maximum number of users to display.
	   * @return A list of users.
	   * @exception SfRemoteException An unrecoverable error has occurred.
	   */
	  public UserSoapList listUsersWithPermissionOnObject(String session, String permission, String objectID, int maxrows)
	  									throws RemoteException;


	  /**
	   * Takes a session id and returns a String. Callers get back another session identifier from
	   * it.
	   */
	  public String getSessionId(String sessionId) throws RemoteException;

	  /**
	   * Takes a session id and returns a String. The name calls it a JSession id.
	   */
	  public String getJSessionId(String sessionId) throws RemoteException;

	  /**
	   * Takes a single session id and returns a single String.
	   */
	  public String getWebAndSoapSessionId(String sessionId) throws RemoteException;

	  /**
	   * Takes only the session id.
	   */
	  public String getBroadCastMessage(String sessionId) throws RemoteException;

	  /**
	   * The argument is a SOAP session id, not a web session id.
	   */
	  public String getJSessionBySoapId(String soapSessionId) throws RemoteException;

	  /**
	   * Same argument as getJSessionBySoapId, but a different operation.
	   */
	  public String getUserSessionBySoapId(String soapSessionId) throws RemoteException;


	  /**
	   * Site-wide variant with no project id, icon key or tool type. It returns a String.
	   */
	  public String createSiteWideLinkedApp(String session, String title, String applicationUrl,
													String applicationType, boolean visible) throws RemoteException;

	  /**
	   * Project variant. Unlike createSiteWideLinkedApp, it also takes an icon key and a tool
	   * type.
	   */
	  public String createProjectLinkedApp(String session, String projectId, String title, String applicationUrl,
				String applicationType, String iconKey, String toolType, boolean visible) throws RemoteException;

	/**
	 * Same as createProjectLinkedApp with one extra trailing mappedId argument.
	 */
	public String createProjectLinkedApp2(String session, String projectId, String title, String applicationUrl,
				String applicationType, String iconKey, String toolType, boolean visible,
				String mappedId) throws RemoteException;

	  /**
	   * Returns the LinkedApplicationSoapDO shape.
	   */
	  public LinkedApplicationSoapDO getLinkedApplicationData(String session, String applicationId) throws RemoteException;

	  /**
	   * Returns the LinkedApplication2SoapDO shape. This shape goes to setLinkedApplicationData2.
	   */
	  public LinkedApplication2SoapDO getLinkedApplicationData2(String session, String applicationId) throws RemoteException;

	  /**
	   * The icon key and the principal are passed as separate arguments next to the data object.
	   */
	  public void setLinkedApplicationData(String session, LinkedApplicationSoapDO linkedApplicationData, String iconKey,
																	String principalType, String principalId) throws RemoteException;

	  /**
	   * Same extra arguments as setLinkedApplicationData, but it takes the
	   * LinkedApplication2SoapDO shape.
	   */
	  public void setLinkedApplicationData2(String session, LinkedApplication2SoapDO linkedApplicationData, String iconKey,
																	String principalType, String principalId) throws RemoteException;

	  /**
	   * Deletes by the linked application's id.
	   */
	  public void deleteLinkedApp(String session, String linkedAppId) throws RemoteException;

	  /**
	   * Site-wide list with no project argument.
	   */
	  public LinkedApplicationSoapList listSiteWideLinkedApps(String session) throws RemoteException;

	  /**
	   * Returns the LinkedApplicationSoapList shape.
	   */
	  public LinkedApplicationSoapList listProjectLinkedApps(String session, String projectId) throws RemoteException;

	  /**
	   * Returns the LinkedApplication2SoapList shape, built row by row by
	   * LinkedApplication2SoapListMarshaler.
	   */
	  public LinkedApplication2SoapList listProjectLinkedApps2(String session, String projectId) throws RemoteException;

	  /**
	   * Returns a flag for the session.
	   */
	  public boolean isSoapRedirectPostOnlyMode(String session) throws RemoteException;

	  /**
	   * Returns a String token for the session.
	   */
	  public String getOneTimeToken(String session) throws RemoteException;

}
