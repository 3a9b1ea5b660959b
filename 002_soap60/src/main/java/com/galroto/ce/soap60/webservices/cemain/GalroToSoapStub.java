package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Client-side stub for IGalroToSoap. Every method follows the same steps: collect the arguments
 * in a list in exactly the order the server operation declares them, get a Call for the operation
 * named by the string literal, register type mappings for any complex argument or result, invoke
 * with the list as an array, and cast the returned Object. The server only ever sees the string
 * literal, so renaming a Java method changes nothing on the wire, while editing a literal points
 * the call at a different operation.
 */
public class GalroToSoapStub extends ClientSoapStub implements IGalroToSoap {
    /**
     * The server URL is handed to ClientSoapStub. This class declares no fields of its own.
     */
    public GalroToSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }
    

  /**
   * Get the CE version.
   */    
  public String getVersion(String sessionId) throws java.rmi.RemoteException  {  
    // Parameters are matched by position, not by name. sessionId must stay first here and in every
    // other session-bound call.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("getVersion");
    // Transport errors and server faults come out of invoke as RemoteException. They propagate to
    // the caller unchanged, and nothing in this class catches or retries a call.
    Object soapResult = call.invoke(paramList.toArray());
    // A null reply is returned as null. A reply of any other type throws ClassCastException.
    return (String) soapResult;
  }
  
  /**
   * Get the version of the API.
   */
  
  public String getApiVersion() throws java.rmi.RemoteException  {  
    // This operation takes no session id. The empty list becomes a zero-length array, which is how
    // a parameterless operation is invoked.
    List paramList = new ArrayList();
    Call call = getServiceCall("getApiVersion");
    Object soapResult = call.invoke(paramList.toArray());
    return (String) soapResult;
  }
  
  /**
   * Extends the timeout of the session
   * associated with the given session ID. This means that the session can be used again after the given duration of
   * idle time.
   */
  
  public void keepAlive(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("keepAlive");
    // The reply carries nothing this method needs, so the result of invoke is dropped. A failure
    // still reaches the caller as RemoteException. The same holds for every void method below.
    call.invoke(paramList.toArray());
  }
  
	/**
	 * This method sends no session id. The shared secret is the only argument, and whatever string
	 * the server returns is handed back unchanged.
	 */
	public String loginAnonymous(String anonSharedSecret) throws RemoteException {
		List paramList = new ArrayList();
		paramList.add(soapParam(anonSharedSecret));
		Call call = getServiceCall("loginAnonymous");
		Object soapResult = call.invoke(paramList.toArray());
		return (String) soapResult;
	} 
	 
	/**
   * Returns a valid session id for the given user. 
   * The session id will be used in follow-up API calls that require authentication.
   */
     
  public String login(String userName, String password) throws java.rmi.RemoteException  {  
    // userName must precede password. Both are strings, so swapping them compiles silently but the
    // server reads them in reverse.
    List paramList = new ArrayList();
    paramList.add(soapParam(userName));
    paramList.add(soapParam(password));
    Call call = getServiceCall("login");
    Object soapResult = call.invoke(paramList.toArray());
    return (String) soapResult;
  }
  
  /**
   * Given an encrypted one time token, and the username, this method 
   * will return a new valid session id.
   */

    public String loginWithToken(String username, String oneTimeToken) throws java.rmi.RemoteException  {  
        // This is the same positional pair as login, with the one-time token in the slot where
        // login sends the password.
        List paramList = new ArrayList();
        paramList.add(soapParam(username));
        paramList.add(soapParam(oneTimeToken));
        Call call = getServiceCall("loginWithToken");
        Object soapResult = call.invoke(paramList.toArray());
        return (String) soapResult;
    }
    
  /**
   * Terminates the given session id.
   */
  
  public void logoff(String userName, String sessionId) throws java.rmi.RemoteException  {  
    // Unlike nearly every other call here, the user name comes before the session id. Both are
    // strings, so a swapped order still compiles but the server reads them reversed.
    List paramList = new ArrayList();
    paramList.add(soapParam(userName));
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("logoff");
    call.invoke(paramList.toArray());
  }
  
  /**
	 * Called after user's password expired and the password needs to be changed
	 * mandatorily.
	 */
	public String doMandatoryPasswordChange(String userName, String oldPassword, String newPassword) throws java.rmi.RemoteException {
		// No session id is sent, so the user is identified only by name and old password. The
		// order is user name, old password, new password, all three strings.
		List paramList = new ArrayList();
		paramList.add(soapParam(userName));
		paramList.add(soapParam(oldPassword));
		paramList.add(soapParam(newPassword));
		Call call = getServiceCall("doMandatoryPasswordChange");
		Object soapResult = call.invoke(paramList.toArray());
		return (String) soapResult;
	}
    
  /**
   * Change the password for the given user. Please note that this only works when your LDAP password maintainer
   * is done through GalroTo explicitly. Also if you are using an external authenticator (LDAP) the password will
   * only be changed in GalroTo.
   */
   
  public boolean changePassword(String sessionId, String userName, String newPassword) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(userName));
    paramList.add(soapParam(newPassword));
    Call call = getServiceCall("changePassword");
    Object soapResult = call.invoke(paramList.toArray());
    // The cast is followed by auto-unboxing to boolean. A null reply throws NullPointerException
    // and a non-Boolean reply throws ClassCastException. Every method in this class that returns
    // boolean, int or long has the same behaviour.
    return (Boolean) soapResult;
  }
  
  /**
   * This method will return a list of user projects, groups, or roles who have permission to perform a certain 
   * operation on an object. This method can only search inheritable permissions. 
   *  
   */
  public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId, boolean includeInherited) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(folderId));
    // The boolean is not passed through soapParam. Java autoboxes it to a Boolean, and that object
    // is what goes into the array. Only strings go through soapParam in this class.
    paramList.add(includeInherited);
    Call call = getServiceCall("listGroupsWithGeneralPermission");
    // The mappings must be on this Call before invoke runs. Without them the reply cannot be
    // deserialized into a UserGroupSoapList, and the cast below fails.
    UserGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapList) soapResult;
  }
  
  
  /**
   * Checks if the given user has permission to perform the given operation on the given object.
   */
  public boolean hasPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(username));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("hasPermission");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
  
  /**
   * Checks if the currently logged in user has permission to perform the given operation on the given object.
   */
  public boolean hasPermission2(String sessionId, String projectId, String operationString, String objectId) throws java.rmi.RemoteException  {  
    // This is hasPermission without the username. As a result, projectId is at index 1 here
    // instead of index 2, and objectId is last at index 3.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("hasPermission2");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
  
  /**
   * Retrieves a list of projects that are top level (have no parent project).
   */
  
  public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(fetchHierarchyPath);
    Call call = getServiceCall("getProjectList");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }
  
  /**
   * Retrieves a list of top level projects that a given user is a member of. If the username is null then all the
   * projects that the currently logged in user is a member of will be retrieved.
   *  
   */
  
  public ProjectSoapList getProjectListForUser(String sessionId, String username, boolean fetchHierarchyPath, boolean includeGroupMembership) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    // Per the contract above, a null username selects the current user. The value goes through
    // soapParam like any other string, and the stub does not choose a default itself.
    paramList.add(soapParam(username));
    // The two flags are booleans of the same type in adjacent positions. Swapping them at a call
    // site compiles but changes what the server does.
    paramList.add(fetchHierarchyPath);
    paramList.add(includeGroupMembership);
    Call call = getServiceCall("getProjectListForUser");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }
  
  /**
   * Retrieves a list of sub-projects of the specified project.
   * 
   * @param sessionId sessionId, authentication token
   * @param projectId Id of the project for which sub-projects need to be fetched
   * @param fetchHierarchyPath if true the entire hierarchy path will
   *               be fetched: for example if you are fetching first level 
   *               sub-projects the API will return ProjectA/SubProjectA/FirstLevel
   *               However ProjectA will not be fetched. 
   * @return Sub projects 
   */

  public ProjectSoapList getSubprojectList(String sessionId, String projectId, boolean fetchHierarchyPath) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(fetchHierarchyPath);
    Call call = getServiceCall("getSubprojectList");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }
  
  /**
   * Creates a new top-level project with the given name and title. After creating the project you should set all the
   * other project properties to meaningful values. The title does not have to be unique.
   */
  
  public ProjectSoapDO createProject(String sessionId, String name, String title, String description) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(name));
    paramList.add(soapParam(title));
    paramList.add(soapParam(description));
    Call call = getServiceCall("createProject");
    // The reply is a ProjectSoapDO, so its mappings are registered before invoke. The
    // project-returning calls below do the same.
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }
  
  /**
   * Marks a project as template. A project id has to specified. If a project is already
   * a template, the API call will replace the older settings. If it is not a template
   * already, it will become one. A title and description have to be specified.
   */
  public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId, String title, String description, String[] contentChoices, String templateId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(title));
    paramList.add(soapParam(description));
    // A String[] added to the list stays one element, and toArray keeps it as one entry. The
    // invoke array therefore has six entries, and the whole array travels as a single parameter at
    // index 4 instead of being spread out. A null contentChoices still takes index 4, as null.
    paramList.add(contentChoices);
    paramList.add(soapParam(templateId));
    Call call = getServiceCall("createOrReplaceProjectTemplate");
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }

  
  /**
   * Creates a project based on a template. The projects unix name, title and description have to be specified.
   */
  public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId, String name, String title, String description) throws java.rmi.RemoteException  {  
    // templateId comes before the unix name, title and description. All five arguments are
    // strings, so the compiler cannot catch a misordered call.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(templateId));
    paramList.add(soapParam(name));
    paramList.add(soapParam(title));
    paramList.add(soapParam(description));
    Call call = getServiceCall("createProjectFromTemplate");
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }
  
  /**
   *  Returns a list of available project templates.
   */
  public ProjectSoapList listTemplates(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("listTemplates");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }
  
  
  /**
   * Returns a list of projects matching the specified search criteria.
   * The query string can be a single word or a wildcard string. For e.g.,
   * it could be just "Test" or something like "Test*".
   */
  
  public ProjectSoapList findProjects(String sessionId, String queryString) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(queryString));
    Call call = getServiceCall("findProjects");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }
  
  /**
   * Locks the given project for the currently logged in user.
   * Returns the locked project data object.
   */
  
  public ProjectSoapDO lockProject(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("lockProject");
    // lockProject and unLockProject both return a ProjectSoapDO, so each one registers the mapping
    // for it on its own Call.
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }
  
  /**
   * Unlocks a locked project. If the currently logged in user is not the user who has locked the
   * project then the unlocking does not happen. Returns the unlocked project data object.
   */
  
  public ProjectSoapDO unLockProject(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("unLockProject");
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }
  
  /**
   * Returns project data.
   */
  
  public ProjectSoapDO getProjectData(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectData");
    ProjectSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapDO) soapResult;
  }
  
  /**
   * Retrieves the member list of the given project. Each list element is a ProjectMemberSoapDO object extended from
   * the UserSoapDO class. The extra field contained in this structure is the role name of the given user to the
   * project.
   */
  
  public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectMemberList");
    ProjectMemberSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectMemberSoapList) soapResult;
  }
  
    /**
   * Retrieves a list of project administrators.
   * 
   */

  public UserSoapList listProjectAdmins(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("listProjectAdmins");
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }
  
  /**
   * Retrieves a  list of groups within the specified project or project group
   */
  
  public UserGroupSoapList getUserGroupListForProject(String sessionId, String projectOrProjectGroupId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectOrProjectGroupId));
    Call call = getServiceCall("getUserGroupListForProject");
    UserGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapList) soapResult;
  }
  
  
    
  /**
   * Adds a new user to a project with the default role. If the user is already a member it will have no effect.
   */
  
  public void addProjectMember(String sessionId, String projectId, String userName) throws java.rmi.RemoteException  {  
    // The stub does not check membership before sending. A repeated add is sent as is, and the
    // contract above leaves the outcome to the server.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(userName));
    Call call = getServiceCall("addProjectMember");
    call.invoke(paramList.toArray());
  }
  
  
  /**
   * Adds a user to a project group.
   * 
   * @param sessionId
   * @param projectGroupId
   * @param userName
   * @throws java.rmi.RemoteException
   */
  public void addProjectGroupMember(String sessionId, String projectGroupId, String userName) throws RemoteException
  {
      List paramList = new ArrayList();
      paramList.add(soapParam(sessionId));
      paramList.add(soapParam(projectGroupId));
      paramList.add(soapParam(userName));
      // This has the same three-string shape as addProjectMember but goes to a different
      // operation. Here the middle argument is a project group id.
      Call c = getServiceCall("addProjectGroupMember");
      c.invoke(paramList.toArray());
  }

  /**
   * Removes a user from a project. If the user is not a member it will have no effect.
   */

  public void removeProjectMember(String sessionId, String projectId, String userName) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(userName));
    Call call = getServiceCall("removeProjectMember");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Creates a new user group with the given full name and description.
   */
  
  public UserGroupSoapDO createUserGroup(String sessionId, String fullName, String description) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(fullName));
    paramList.add(soapParam(description));
    Call call = getServiceCall("createUserGroup");
    UserGroupSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapDO) soapResult;
  }
  
  /**
   * Returns user group data.
   */
  
  public UserGroupSoapDO getUserGroupData(String sessionId, String groupId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(groupId));
    Call call = getServiceCall("getUserGroupData");
    UserGroupSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapDO) soapResult;
  }
  
  /**
   * Sets user group data.
   *  
   */
  
  public void setUserGroupData(String sessionId, UserGroupSoapDO groupData) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(groupData);
    Call call = getServiceCall("setUserGroupData");
    // Nothing is read back from this call. The registration is there so the UserGroupSoapDO
    // argument can be serialized, and it has to happen before invoke.
    UserGroupSoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray());
  }
  
  /**
   * Deletes the user group with the specified ID.
   *  
   */
  
  public void deleteUserGroup(String sessionId, String groupId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(groupId));
    Call call = getServiceCall("deleteUserGroup");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Retrieves a list of available user groups.
   */
  
  public UserGroupSoapList getUserGroupList(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("getUserGroupList");
    UserGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapList) soapResult;
  }
  

  
  /**
   * Retrieves a list of available user groups based on the user id.
   */
  
  public UserGroupSoapList getUserGroupListForUser(String sessionId, String username) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(username));
    Call call = getServiceCall("getUserGroupListForUser");
    UserGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserGroupSoapList) soapResult;
  }
  
  /**
   * Retrieves a list of members of the specified user group.
   *  
   */

  public UserSoapList getUserGroupMembers(String sessionId, String groupId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(groupId));
    Call call = getServiceCall("getUserGroupMembers");
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }
  
  /**
   * Adds the given user to the group.
   *  
   */
  
  public void addUserGroupMember(String sessionId, String userGroupId, String userName) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(userGroupId));
    paramList.add(soapParam(userName));
    Call call = getServiceCall("addUserGroupMember");
    call.invoke(paramList.toArray());
  }
    
  /**
   * Removes the given user from the group. If the user is not a member it will have no effect.
   */
  
  public void removeUserGroupMember(String sessionId, String userGroupId, String userName) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(userGroupId));
    paramList.add(soapParam(userName));
    Call call = getServiceCall("removeUserGroupMember");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Creates a new user with the given user name, e-mail, full name and password.
   * Other properties should be set after creation using the setUserData SOAP method.
   */
  
  public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String organization, String locale, String timeZone, String licenseType, boolean isSuperUser, boolean isRestrictedUser, String password) throws java.rmi.RemoteException  {  
    // There are eleven positional parameters, and the two booleans sit between licenseType and
    // password. Counting from zero: sessionId is 0, licenseType 7, isSuperUser 8, isRestrictedUser
    // 9 and password 10. Inserting a field anywhere in the middle shifts every later index the
    // server reads.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(userName));
    paramList.add(soapParam(email));
    paramList.add(soapParam(fullName));
    paramList.add(soapParam(organization));
    paramList.add(soapParam(locale));
    paramList.add(soapParam(timeZone));
    paramList.add(soapParam(licenseType));
    paramList.add(isSuperUser);
    paramList.add(isRestrictedUser);
    paramList.add(soapParam(password));
    Call call = getServiceCall("createUser");
    UserSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapDO) soapResult;
  }
  
  /**
   * Returns user data.
   */
  
  public UserSoapDO getUserData(String sessionId, String username) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(username));
    Call call = getServiceCall("getUserData");
    UserSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapDO) soapResult;
  }
  
  /**
   * Returns user data. Even though the return parameter is of the type User2SoapDO, it may actually contain only 
   * the fields from UserSoapDO that are expected by this call. The user has a preference embedded inside of it which 
   * is the display preference for accessibility. It also has the timezone inside of it.   
   */
  public User2SoapDO getUserData2(String sessionId, String username) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(username));
    Call call = getServiceCall("getUserData2");
    // This method registers User2SoapDO rather than UserSoapDO, even when the server fills only
    // the older type's fields. The cast below relies on that registration.
    User2SoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (User2SoapDO) soapResult;
  }
  
  
  /**
   * Retrieves user information based on email address. This may be faster than getUserByName if
   * the client has access to the user's email address.
   */

  public UserSoapDO getUserByEmail(String sessionId, String email) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(email));
    Call call = getServiceCall("getUserByEmail");
    UserSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapDO) soapResult;
  }
  
  /**
   * Retrieves user information based on full name if you only know a user's full name and not his
   * ID or email address.
   */
  
  public UserSoapDO getUserByName(String sessionId, String fullname) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(fullname));
    Call call = getServiceCall("getUserByName");
    UserSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapDO) soapResult;
  }
  
  /**
   * Returns data about the currently logged in user. This method is faster than getUserData because
   * the currently logged in user can be easily identified by the session.
   */
  
  public UserSoapDO getCurrentUserData(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("getCurrentUserData");
    UserSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapDO) soapResult;
  }
  
  /**
   * Sets user data.
   */
  
  public void setUserData2(String sessionId, User2SoapDO userData) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    // The User2SoapDO is added unwrapped. The mapping registered below is what allows it to be
    // serialized.
    paramList.add(userData);
    Call call = getServiceCall("setUserData2");
    User2SoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray());
  }
  
  
  /**
   * Sets user data.
   */
  
  public void setUserData(String sessionId, UserSoapDO userData) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    // This is the same as setUserData2 but for UserSoapDO. The two methods must each register
    // their own type.
    paramList.add(userData);
    Call call = getServiceCall("setUserData");
    UserSoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray());
  }
    
  /**
   * Returns all users matching the given search criteria. The query string can be a wildcard string.
   */
  
  public UserSoapList findUsers(String sessionId, String queryString) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(queryString));
    Call call = getServiceCall("findUsers");
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }
  
  /**
   * Obtains a list of user SOAP Objects.
   * @param sessionId
   * @param soapFilter
   * @return UserSoapList
   * @throws java.rmi.RemoteException
   */

  public UserSoapList getUserList(String sessionId, SoapFilter soapFilter) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapFilter);
    Call call = getServiceCall("getUserList");
    // Both the argument type and the result type are registered on this Call. SoapFilter is needed
    // to serialize the filter, and UserSoapList is needed to read the reply. Leaving out either
    // one breaks that half of the exchange.
    SoapFilter.registerTypeMappings(call);
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }
  
  /**
   * Obtains a list of user SOAP Objects.
   * @param sessionId
   * @param soapFilter
   * @return User2SoapList
   * @throws java.rmi.RemoteException
   */
  
  public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapFilter);
    Call call = getServiceCall("getUserList2");
    // This is the same filter call as getUserList with a different result type. SoapFilter is
    // registered here as well, because each Call needs its own mappings.
    SoapFilter.registerTypeMappings(call);
    User2SoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (User2SoapList) soapResult;
  }
  
  
  /**
   * The Integer reply is unboxed to int, so a null reply throws NullPointerException. This stub
   * does not interpret the level value.
   */
  public int getProjectAccessLevel(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectAccessLevel");
    Object soapResult = call.invoke(paramList.toArray());
    return (Integer) soapResult;
  }
  
  public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    // The int is autoboxed to Integer and sent as is. No range check is done on this side.
    paramList.add(accessLevel);
    Call call = getServiceCall("setProjectAccessLevel");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Obtains a list of comments for the given object
   */
  
  public CommentSoapList getCommentList(String sessionId, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("getCommentList");
    CommentSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (CommentSoapList) soapResult;
  }
  
  /**
   * Returns the list of attachments for the given object. Each item of the array is an AttachmentSoapDO object, which
   * has the usual information for an object plus some few attachment related information. The most important field of
   * the object is the file name, which identifies the file physically. An attachment can be referenced in the content
   * of the object with the content tag <#Attachement Name='filename' Title='displayname'/>.
   */
  
  public AttachmentSoapList listAttachments(String sessionId, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("listAttachments");
    AttachmentSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (AttachmentSoapList) soapResult;
  }
  
  /**
   * Deletes an attachment from the given object. Pass the AttachmentSoapDO.fileName field as attachmentId. After the
   * deletion of the attachment you may have to save the given object to update with the new attachment content. You
   * need modify permission for the object to delete an attachment.
   */
  
  public void deleteAttachment(String sessionId, String objectId, String attachmentId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    paramList.add(soapParam(attachmentId));
    Call call = getServiceCall("deleteAttachment");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Creates an associations between the specified IA objects. The originId and targetId parameters are
   * of the corresponding IA object IDs for the specified association.
   */
  
  public void createAssociation(String sessionId, String originId, String targetId, String description) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(originId));
    paramList.add(soapParam(targetId));
    paramList.add(soapParam(description));
    Call call = getServiceCall("createAssociation");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Each title follows its id. The order is origin id, origin title, target id, target title, then
   * description, six strings in all.
   */
  public void createAssociationWithTitles(String sessionId, String originId, String originTitle, String targetId, String targetTitle, String description) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(originId));
    paramList.add(soapParam(originTitle));
    paramList.add(soapParam(targetId));
    paramList.add(soapParam(targetTitle));
    paramList.add(soapParam(description));
    Call call = getServiceCall("createAssociationWithTitles");
    call.invoke(paramList.toArray());
  }
  
   /**
    * The object id comes before the new title. Both are strings, so their order is the only thing
    * that tells them apart.
    */
   public void changeIAObjectTitle(String sessionId, String pluggableObjectId, String pluggableObjectTitle) throws java.rmi.RemoteException  {  
     List paramList = new ArrayList();
     paramList.add(soapParam(sessionId));
     paramList.add(soapParam(pluggableObjectId));
     paramList.add(soapParam(pluggableObjectTitle));
     Call call = getServiceCall("changeIAObjectTitle");
     call.invoke(paramList.toArray());
   }
  
  /**
   * Deletes an association between the specified IA objects. The originId and targetId parameters
   * are of the corresponding  IA object IDs for the association to delete.
   */
  
  public void deleteAssociation(String sessionId, String originId, String targetId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(originId));
    paramList.add(soapParam(targetId));
    Call call = getServiceCall("deleteAssociation");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Deletes a project.
   *  
   */
  
  public void deleteProject(String sessionId, String projectId, boolean noNotification, boolean forceDeleteEvenIfChildFound) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    // noNotification comes before forceDeleteEvenIfChildFound. Both are booleans, so swapping them
    // compiles but can turn a notified delete into a forced one.
    paramList.add(noNotification);
    paramList.add(forceDeleteEvenIfChildFound);
    Call call = getServiceCall("deleteProject");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Retrieves the association list of the given object. Each list element is a AssociationSoapDO object, which has
   * only the id of the associated object and the association's description. Depending on its position in the
   * association relationship, the associated object is the origin or the target object.
   */
  
  public AssociationSoapList getAssociationList(String sessionId, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("getAssociationList");
    AssociationSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (AssociationSoapList) soapResult;
  }
  
  /**
   * Returns a list of entries in the audit history. The historyList field points to an array of newly created history
   * objects.
   */
  
  public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId, boolean includeDerivedChanges) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    // The flag is autoboxed and sent as the third parameter.
    paramList.add(includeDerivedChanges);
    Call call = getServiceCall("getAuditHistoryList");
    AuditHistorySoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (AuditHistorySoapList) soapResult;
  }
  
  /**
   * Returns list of versions for the given folder.
   * 
   */
  public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(folderId));
    Call call = getServiceCall("getVersionInformationList");
    VersionInformationSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (VersionInformationSoapList) soapResult;
  }
  
  /**
   * Reindexes the given object into the search index. You need modify permission for the object to reindex it.
   */
  
  public void reindexObject(String sessionId, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("reindexObject");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Returns user's current effective mode.This is a single user mode. The "user effective mode" is computed based on
   * the "site-wide mode" and "user mode" if "site-wide mode" is SingleUser. It is computed based on the sitewide mode,
   * project mode and user mode.
   */
  
  public String getUserEffectiveMode(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("getUserEffectiveMode");
    Object soapResult = call.invoke(paramList.toArray());
    return (String) soapResult;
  }
  
  /**
   * Indicates whether this GalroTo installation is in hosting mode.
   */
  
  public boolean isHostedMode(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("isHostedMode");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
  
  /**
   * Get the total disk usage of the whole project (including repositories and file modules).
   */
  
  public long getProjectDiskUsage(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectDiskUsage");
    Object soapResult = call.invoke(paramList.toArray());
    // The Long reply is unboxed to long, so a null reply throws NullPointerException.
    return (Long) soapResult;
  }
  
  /**
   * Get the disk space quota of a project.
   */
  
  public long getProjectQuota(String sessionId, String projectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectQuota");
    Object soapResult = call.invoke(paramList.toArray());
    // This is unboxed the same way as getProjectDiskUsage.
    return (Long) soapResult;
  }
  
  /**
   * Set the quota (in MB) of the given project.
   */
  
  public void setProjectQuota(String sessionId, String projectId, long quota) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    // The long is autoboxed to Long. The contract above states the unit is megabytes, so a value
    // of 2048 asks for 2048 MB. No range or sign check happens here.
    paramList.add(quota);
    Call call = getServiceCall("setProjectQuota");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Get the value of the given system configuration parameter. Required parameter keyValue is the text of configuration
   * e.g. 'lang/tw/locale/cn_lang_sosw_maximum'
   */
   
  public String getConfigurationValue(String sessionId, String keyValue) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(keyValue));
    Call call = getServiceCall("getConfigurationValue");
    Object soapResult = call.invoke(paramList.toArray());
    // The key is sent exactly as given, and the stub does not interpret the value that comes back.
    return (String) soapResult;
  }

  /**
   * Returns a project SOAP object identified by the project path.
   */
  public ProjectSoapDO getProjectByPath(String sessionId, String projectPath) throws java.rmi.RemoteException {
      List paramList = new ArrayList();
      paramList.add(soapParam(sessionId));
      paramList.add(soapParam(projectPath));
      Call call = getServiceCall("getProjectByPath");
      // The reply is a ProjectSoapDO, so its mapping is registered before invoke, as in
      // getProjectData.
      ProjectSoapDO.registerTypeMappings(call);
      Object soapResult = call.invoke(paramList.toArray());
      return (ProjectSoapDO) soapResult;
  }
  
  /**
   * Lists all the users who are members of projects that have the permission to perform 
   * the given operation on the physical object with ID folderId. 
   */
  
  public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId) throws java.rmi.RemoteException  {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(folderId));
    Call call = getServiceCall("listUsersWithGeneralPermission");
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }
  
  /**
   * Checks whether the given user has permission to perform 
   * the given operation on the given physical object
   */

  public boolean hasGeneralPermission(String sessionId, String username, String projectId, String operationString, String objectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(username));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(objectId));
    Call call = getServiceCall("hasGeneralPermission");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
    
  /**
   * Checks if the given user has permission to perform a site-wide 
   * role operation.  Example, create / delete project, 
   * create a task, create/delete user, create repository etc.
   * 
   */
  
  public boolean hasSitewideRolePermission(String sessionId, String operationString) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(operationString));
    Call call = getServiceCall("hasSitewideRolePermission");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
  
  
  /**
   * Sets the parent project of the given project. To set the root project as parent project leave the parentProjectId
   * blank. The user invoking this method needs admin permission on both parent and children projects.
   *  
   */
  
  public void setParentProject(String sessionId, String projectId, String parentProjectId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    // Per the contract above, a blank parentProjectId makes the root the parent. The value is sent
    // unchanged, and the stub does not turn blank into null or the reverse.
    paramList.add(soapParam(parentProjectId));
    Call call = getServiceCall("setParentProject");
    call.invoke(paramList.toArray());
  }
  
  /**
   * Returns project hierarchy path for the list of projects passed as arguments. The array names of the
   * output SoapNamedValues object will be project Id's and array values will be the appropriate project
   * hierarchy paths.
   * 
   * @param sessionId
   * @param projectIds - Array of project ids 
   * @return SoapNamedValues
   * @throws java.rmi.RemoteException
   */
  
  public SoapNamedValues getProjectHierarchyPaths(String sessionId, String[] projectIds) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    // The array stays a single parameter. For three project ids the invoke array has two entries:
    // the session id and a String[3].
    paramList.add(projectIds);
    Call call = getServiceCall("getProjectHierarchyPaths");
    // The reply is a SoapNamedValues whose names are project ids and whose values are paths. Its
    // mapping must be registered before invoke.
    SoapNamedValues.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (SoapNamedValues) soapResult;
  }
  
  /**
   * Get the application server's current system time stamp. 
   */  

  public long getCurrentTime(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("getCurrentTime");
    Object soapResult = call.invoke(paramList.toArray());
    // The server's timestamp is unboxed from Long. It is not converted to the local clock here.
    return (Long) soapResult;
  }

  
  /*
   * Can the user get his own updates.
   */
  
  public boolean canReceiveOwnUpdates(String sessionId) throws java.rmi.RemoteException  {  
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("canReceiveOwnUpdates");
    Object soapResult = call.invoke(paramList.toArray());
    return (Boolean) soapResult;
  }
  
  /**
   * Creates a new ProjectGroup
   * 
   * @param sessionId
   * @param title
   * @param description 
   * @return ProjectGroupSoapDO
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupSoapDO createProjectGroup(String sessionId, String title, String description) throws java.rmi.RemoteException  {  
      List paramList = new ArrayList();
      paramList.add(soapParam(sessionId));
      paramList.add(soapParam(title));
      paramList.add(soapParam(description));
      Call call = getServiceCall("createProjectGroup");
      // The new group comes back as a ProjectGroupSoapDO, so its mapping is registered first.
      ProjectGroupSoapDO.registerTypeMappings(call);
      Object soapResult = call.invoke(paramList.toArray());
      return (ProjectGroupSoapDO) soapResult;     
  }

  /**
   * Adds project or projectgroup to a projectgroup
   * 
   * @param sessionId session id
   * @param projectGroupId id of projectgroup
   * @param projectIds array of projects that are added to projectgroup
   */
  public void addProjectsToProjectGroup(String sessionId, String projectGroupId, String[] projectIds) throws java.rmi.RemoteException 
  {
      List paramList = new ArrayList();      
      paramList.add(soapParam(sessionId));
      paramList.add(soapParam(projectGroupId));
      // As with other array arguments, projectIds is one element of the list, so the server
      // receives three parameters.
      paramList.add(projectIds);
      Call call = getServiceCall("addProjectsToProjectGroup");
      call.invoke(paramList.toArray());      
  }
  
  /**
   * List Project Groups 
   * 
   * @param sessionId
   * @return ProjectGroupSoapList
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupSoapList listProjectGroups(String sessionId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    Call call = getServiceCall("listProjectGroups");
    ProjectGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectGroupSoapList) soapResult;
  }

  /**
   * Get projectgroup info
   * 
   * @param sessionId
   * @param projectGroupId
   * @return ProjectGroupSoapDO
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupSoapDO getProjectGroupData(String sessionId, String projectGroupId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    Call call = getServiceCall("getProjectGroupData");
    ProjectGroupSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectGroupSoapDO) soapResult;
  }

  /**
   * Set ProjectGroup info
   * @param sessionId
   * @param projectGroupData
   * @throws java.rmi.RemoteException
   */
  public void setProjectGroupData(String sessionId, ProjectGroupSoapDO projectGroupData) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(projectGroupData);
    Call call = getServiceCall("setProjectGroupData");
    // The registration serves the ProjectGroupSoapDO argument, since nothing is read from the
    // reply.
    ProjectGroupSoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray());
  }

  /**
   * Adds users as administrators for a project group
   * 
   * @param sessionId
   * @param projectGroupId
   * @param usernames
   * @throws java.rmi.RemoteException
   */
  public void addProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    // usernames is passed as one array parameter. An empty array still counts as the third
    // parameter.
    paramList.add(usernames);
    Call call = getServiceCall("addProjectGroupAdmins");
    call.invoke(paramList.toArray());
  }

  /**
   * Removes users as administrators of a project group
   * 
   * @param sessionId
   * @param projectGroupId
   * @param usernames
   * @throws java.rmi.RemoteException
   */
  public void removeProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    // This matches addProjectGroupAdmins position for position. Only the operation literal
    // differs.
    paramList.add(usernames);
    Call call = getServiceCall("removeProjectGroupAdmins");
    call.invoke(paramList.toArray());
  }


  /**
   * Get a list of all the projects excluding subprojects of the given project
   * group.
   * 
   * @param sessionId
   * @param projectGroupId id of the projectgroup which's projects need to be
   *          fetched
   * @return ProjectSoapList list of projects
   * @throws java.rmi.RemoteException
   */
  public ProjectSoapList getMemberProjectsForProjectGroup(String sessionId, String projectGroupId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    Call call = getServiceCall("getMemberProjectsForProjectGroup");
    ProjectSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectSoapList) soapResult;
  }

  /**
   * removes project or projectgroup from a projectgroup
   * 
   * @param sessionId
   * @param projectMemberIds an array of project that are removed from
   *          projectgroup
   * @param projectGroupId
   * @throws java.rmi.RemoteException
   */
  public void removeProjectsFromProjectGroup(String sessionId,
      String[] projectMemberIds, String projectGroupId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    // The order here is not the order used by addProjectsToProjectGroup. The id array comes before
    // the group id. What matters is the order the server operation declares, not the sibling
    // method, so do not align the two.
    paramList.add(projectMemberIds);
    paramList.add(soapParam(projectGroupId));
    Call call = getServiceCall("removeProjectsFromProjectGroup");
    call.invoke(paramList.toArray());
  }

  /**
   * Removes a user from a project group.
   * 
   * @param sessionId
   * @param projectGroupId
   * @param userName
   * @throws java.rmi.RemoteException
   */
  public void removeProjectGroupMember(String sessionId, String projectGroupId, String userName) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    paramList.add(soapParam(userName));
    // This is the same three-string shape as addProjectGroupMember, sent to the removal operation.
    Call c = getServiceCall("removeProjectGroupMember");
    c.invoke(paramList.toArray());
  }

  /**
   * Get members list of a project group with the details of each member
   *
   * @param sessionId
   * @param projectGroupId
   * @return ProjectGroupMemberSoapList
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId, String projectGroupId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    Call call = getServiceCall("getProjectGroupMemberList");
    ProjectGroupMemberSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectGroupMemberSoapList) soapResult;
  }
  
  /**
   * Get a list of all the projectgroups that has projectId as memberProjectId
   * 
   * @param sessionId
   * @param projectId
   * @return ProjectGroupSoapList
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupSoapList getProjectGroupsForProject(String sessionId, String projectId) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    Call call = getServiceCall("getProjectGroupsForProject");
    ProjectGroupSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (ProjectGroupSoapList) soapResult;
  }
  

  /**
   * Get a list of projectgroups that are members of the given projectId This
   * method returns the list of projectgroups recursively throughout the 
   * sub-projects
   * 
   * @param sessionId
   * @param projectId
   * @return ProjectGroupSoapList
   * @throws java.rmi.RemoteException
   */
  public ProjectGroupSoapList getProjectGroupsForProject1(String sessionId, String projectId) throws java.rmi.RemoteException {
      // The arguments and return type match getProjectGroupsForProject exactly. Only the operation
      // literal differs, so that literal is the only thing that selects the recursive variant.
      List paramList = new ArrayList();
      paramList.add(soapParam(sessionId));
      paramList.add(soapParam(projectId));
      Call call = getServiceCall("getProjectGroupsForProject1");
      ProjectGroupSoapList.registerTypeMappings(call);
      Object soapResult = call.invoke(paramList.toArray());
      return (ProjectGroupSoapList) soapResult;
  }

  /**
   * Deletes a project group
   * 
   * @param sessionId
   * @param projectGroupId
   * @param forceDeleteEvenIfMemberProjectFound
   * @throws java.rmi.RemoteException
   */
  public void deleteProjectGroup(String sessionId, String projectGroupId, boolean forceDeleteEvenIfMemberProjectFound) throws java.rmi.RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectGroupId));
    // The boolean is autoboxed and sent last. Only the server decides what happens when it is
    // false and member projects exist.
    paramList.add(forceDeleteEvenIfMemberProjectFound);
    Call c = getServiceCall("deleteProjectGroup");
    c.invoke(paramList.toArray());
  }

  /*
   * Returns a list of users who have the permission to perform the given operation on 
   * the given physical object. The last user parameter is part of internal use only.
   */

  public UserSoapList listUsersWithPermissionOnObject(String sessionId, String operationString, String objectId, int flag) throws java.rmi.RemoteException
  {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(operationString));
    paramList.add(soapParam(objectId));
    // The int flag is autoboxed to Integer as the fourth parameter. The stub passes it without
    // checking or interpreting it.
    paramList.add(flag);
    Call call = getServiceCall("listUsersWithPermissionOnObject");
    UserSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray());
    return (UserSoapList) soapResult;
  }

  /**
   * This method takes a one-time token and no session id, and returns the server's string
   * unchanged.
   */
  public String getSessionId(String oneTimeToken) throws RemoteException
  {
      List paramList = new ArrayList();
      paramList.add(soapParam(oneTimeToken));
      Call call = getServiceCall("getSessionId");
      Object soapResult = call.invoke(paramList.toArray());
      return (String) soapResult;
  }
  
  /**
   * This method returns the current session id having the same value for both the JSession Id
   * of the WebSession and the SOAPSession. If there is any difference between the two, this
   * method fails and does not return a value. A SOAPFaultException is thrown instead
   * 
   * @param oneTimeToken
   */  
  public String getJSessionId(String oneTimeToken) throws RemoteException
   {
     // Per the contract above, a session mismatch is a server fault. That fault comes out of
     // invoke as a RemoteException rather than as a null or empty return.
     List paramList = new ArrayList();
     paramList.add(soapParam(oneTimeToken));
     Call call = getServiceCall("getJSessionId");
     Object soapResult = call.invoke(paramList.toArray());    
     return (String)soapResult;
   }
  
  /**
   * This has the same single-token shape as getJSessionId. Only the operation literal differs.
   */
  public String getWebAndSoapSessionId(String oneTimeToken) throws RemoteException {
      List paramList = new ArrayList();
      paramList.add(soapParam(oneTimeToken));
      Call call = getServiceCall("getWebAndSoapSessionId");
      Object soapResult = call.invoke(paramList.toArray());    
      return (String) soapResult;
  }
  
  /**
   * Method to get the broadcast message to display on the page
   */
    public String getBroadCastMessage(String sessionId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getBroadCastMessage");
        Object soapResult = call.invoke(paramList.toArray());
        return (String) soapResult;
    } 


/**
 * The method returns the JSession id of the browser session that matches
 * the soapId.  If there is no match the service returns an empty string 
 * 
 * @param soapId
 * @return String
 * @throws java.rmi.RemoteException
 */
    public String getJSessionBySoapId(String soapId) throws RemoteException {        
        // Per the contract above, no match gives an empty string. Callers should test for an empty
        // result, not only for null.
        List paramList = new ArrayList();
        paramList.add(soapParam(soapId));
        Call call = getServiceCall("getJSessionBySoapId");
        Object soapResult = call.invoke(paramList.toArray());    
        return (String)soapResult;
    }
    
/**
 * This method returns the username for a matching SoapId. This method is to
 * be used by the system only.
 * 
 * @param soapId
 * @return String
 */
public String getUserSessionBySoapId(String soapId) throws RemoteException
{
    // Only the soap id is sent. There is no session argument, so the server alone decides who may
    // call this.
    List paramList = new ArrayList();
    paramList.add(soapParam(soapId));
    Call call = getServiceCall("getUserSessionBySoapId");
    Object soapResult = call.invoke(paramList.toArray());
    return (String)soapResult;
}
 
/**
 * This creates a Admin Level Link Applications under Site Home Page.
 *
 *@param sessionId
 *@param title
 *@param applicationUrl
 *@param applicationType
 *@param singleSignon
 *@throws RemoteException
 */
   
public String createSiteWideLinkedApp(String sessionId,String title,String applicationUrl,String applicationType,boolean singleSignon) throws RemoteException
{
   List list = new ArrayList();
   list.add(soapParam(sessionId));
   list.add(soapParam(title));
   list.add(soapParam(applicationUrl));
   list.add(soapParam(applicationType));
   // singleSignon is autoboxed and placed last, at index 4.
   list.add(singleSignon);
   Call call = getServiceCall("createSiteWideLinkedApp");
   Object soapResult = call.invoke(list.toArray());
   return (String)soapResult; 
}


/**
 * This creates a Project Level Link Applications under Project Home Page.
 * 
 * @param sessionId
 * @param projectId
 * @param title
 * @param applicationUrl
 * @param iconKey
 * @param iconFileName
 * @param iconMimeType
 * @param singleSignon
 * @throws RemoteException
 */
public String createProjectLinkedApp(String sessionId,String projectId,String title,String applicationUrl,String iconKey,String iconFileName ,String iconMimeType,boolean singleSignon) throws RemoteException
{
  List list = new ArrayList();
  list.add(soapParam(sessionId));
  list.add(soapParam(projectId));
  list.add(soapParam(title));
  list.add(soapParam(applicationUrl));
  list.add(soapParam(iconKey));
  list.add(soapParam(iconFileName));
  list.add(soapParam(iconMimeType));
  // singleSignon sits after the three icon strings, at index 7. It is the only non-string
  // argument.
  list.add(singleSignon);
  Call call = getServiceCall("createProjectLinkedApp");
  Object soapResult = call.invoke(list.toArray());
  return (String)soapResult;
}

    /**
     * This is createProjectLinkedApp with toolId appended at index 8 and sent to the "2"
     * operation. Positions 0 to 7 must stay identical to the older method, with singleSignon still
     * at index 7.
     */
    public String createProjectLinkedApp2(String sessionId, String projectId, String title, String applicationUrl,
            String iconKey, String iconFileName, String iconMimeType, boolean singleSignon, String toolId) throws RemoteException {
        List list = new ArrayList();
        list.add(soapParam(sessionId));
        list.add(soapParam(projectId));
        list.add(soapParam(title));
        list.add(soapParam(applicationUrl));
        list.add(soapParam(iconKey));
        list.add(soapParam(iconFileName));
        list.add(soapParam(iconMimeType));
        list.add(singleSignon);
        list.add(soapParam(toolId));
        Call call = getServiceCall("createProjectLinkedApp2");
        Object soapResult = call.invoke(list.toArray());
        return (String) soapResult;
    }
    
    
/**
 * This method gets the Linked Application data into the LinkedApplicationSoapDO objects.
 * 
 * @param sessionId
 * @param linkedAppId
 * @return LinkedApplicationSoapDO
 * @throws RemoteException
 */
public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId, String linkedAppId) throws RemoteException
{
   List list = new ArrayList();
   list.add(soapParam(sessionId));
   list.add(soapParam(linkedAppId));
   Call call = getServiceCall("getLinkedApplicationData");
   LinkedApplicationSoapDO.registerTypeMappings(call);
   Object soapResult = call.invoke(list.toArray());
   return (LinkedApplicationSoapDO)soapResult;
}

    /**
     * The "2" variant registers LinkedApplication2SoapDO. Registering the older type here would
     * leave the reply unreadable as this class.
     */
    public LinkedApplication2SoapDO getLinkedApplicationData2(String sessionId, String linkedAppId) throws RemoteException {
        List list = new ArrayList();
        list.add(soapParam(sessionId));
        list.add(soapParam(linkedAppId));
        Call call = getServiceCall("getLinkedApplicationData2");
        LinkedApplication2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(list.toArray());
        return (LinkedApplication2SoapDO) soapResult;
    }

/**
 * This api saves the linked application data.
 * 
 * @param sessionId
 * @param linkedApplicationSoapDO
 * @param iconKey
 * @param iconFileName
 * @param iconMimeType
 * @throws RemoteException
 */
public void setLinkedApplicationData(String sessionId,LinkedApplicationSoapDO  linkedApplicationSoapDO,String iconKey,String iconFileName,String iconMimeType) throws RemoteException
{
    List list = new ArrayList();
    list.add(soapParam(sessionId));
    list.add(linkedApplicationSoapDO);
    list.add(soapParam(iconKey));
    list.add(soapParam(iconFileName));
    list.add(soapParam(iconMimeType));
    Call call = getServiceCall("setLinkedApplicationData");
    // No result is read here. The registration serves the DO argument at index 1.
    LinkedApplicationSoapDO.registerTypeMappings(call);
    call.invoke(list.toArray());
}

    /**
     * The shape matches setLinkedApplicationData, but the DO type and the operation literal both
     * change together.
     */
    public void setLinkedApplicationData2(String sessionId, LinkedApplication2SoapDO linkedApplication2SoapDO, String iconKey,
            String iconFileName, String iconMimeType) throws RemoteException {
        List list = new ArrayList();
        list.add(soapParam(sessionId));
        list.add(linkedApplication2SoapDO);
        list.add(soapParam(iconKey));
        list.add(soapParam(iconFileName));
        list.add(soapParam(iconMimeType));
        Call call = getServiceCall("setLinkedApplicationData2");
        LinkedApplication2SoapDO.registerTypeMappings(call);
        call.invoke(list.toArray());
    }


/**
 * This api deletes the link application.
 * 
 * @param sessionId
 * @param linkedAppId
 * @throws RemoteException
 */
public void deleteLinkedApp(String sessionId,String linkedAppId) throws RemoteException
{
    List list = new ArrayList();
    list.add(soapParam(sessionId));
    list.add(soapParam(linkedAppId));
    Call call = getServiceCall("deleteLinkedApp");
    call.invoke(list.toArray());
}

/**
 * This api fetches the list of site-wide linked applications.
 * 
 * @param sessionId
 * @throws RemoteException
 */
public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId) throws RemoteException
{
   List list = new ArrayList();
   list.add(soapParam(sessionId));
   Call call = getServiceCall("listSiteWideLinkedApps");
   LinkedApplicationSoapList.registerTypeMappings(call);
   Object soapResult = call.invoke(list.toArray());
   return (LinkedApplicationSoapList)soapResult;
}

/**
 * This api fetches the list of linked applications of the project.
 * 
 * @param sessionId
 * @param projectId
 * @throws RemoteException
 */
public LinkedApplicationSoapList listProjectLinkedApps(String sessionId,String projectId) throws RemoteException
{
   List list = new ArrayList();
   list.add(soapParam(sessionId));
   list.add(soapParam(projectId));
   Call call = getServiceCall("listProjectLinkedApps");
   LinkedApplicationSoapList.registerTypeMappings(call);
   Object soapResult = call.invoke(list.toArray());
   return (LinkedApplicationSoapList)soapResult;  
}

    /**
     * The "2" variant registers LinkedApplication2SoapList for its reply.
     */
    public LinkedApplication2SoapList listProjectLinkedApps2(String sessionId, String projectId) throws RemoteException {
        List list = new ArrayList();
        list.add(soapParam(sessionId));
        list.add(soapParam(projectId));
        Call call = getServiceCall("listProjectLinkedApps2");
        LinkedApplication2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(list.toArray());
        return (LinkedApplication2SoapList) soapResult;
    }

public boolean isSoapRedirectPostOnlyMode(String sessionId) throws RemoteException
{
	List list = new ArrayList();
	list.add(soapParam(sessionId));
	Call call = getServiceCall("isSoapRedirectPostOnlyMode");
	Object soapResult = call.invoke(list.toArray());
	// Calling booleanValue explicitly behaves the same as the auto-unboxing used elsewhere. A null
	// reply throws NullPointerException.
	return ((Boolean)soapResult).booleanValue();
}

/**
 * Call to generate a onetime token for a current user session.
 * @param sessionId
 * @return token
 * @throws RemoteException
 */
public String getOneTimeToken(String sessionId) throws RemoteException {
	List list = new ArrayList();
    list.add(soapParam(sessionId));
    Call call = getServiceCall("getOneTimeToken");
    Object soapResult = call.invoke(list.toArray());
    // The token is returned as a plain string. Nothing in this class caches or reuses it.
    return (String) soapResult;
}
}
