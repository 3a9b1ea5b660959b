package com.galroto.ctf.group.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.group.model.Group;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupMemberList;
import com.jalvinex.sf.server.services.group.IlLegalGroupMemberAddException;
import com.jalvinex.sf.server.services.group.InvalidGroupnameException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

/**
 * @remote
 * Internal API for manipulating user groups and associations.
 * - Must be a site_admin to call most methods.
 */
public interface GroupService {
  /**
   * Lookups by name (getGroupHandle, getGroupKey and getGroupData taking a String) declare
   * InvalidGroupnameException. The GroupKey overloads declare NoSuchObjectException instead.
   * Callers must catch a different exception depending on which overload they use.
   * getGroupData(Group) and getGroupKey(Group) declare no checked exception. getActiveGroupMembers
   * and getGroupMembers differ in whether inactive accounts are included. addGroupMembers and
   * removeGroupMembers take a raw List of user names, so element types are unchecked. Every method
   * ends with an optional UserSessionKey varargs named opt.
   */
  public static final String SERVICE_NAME = "GroupService";
  /**
   * The module segment is "core", the same module that holds FileStorageServiceImpl. Renaming the
   * bean, module or this interface's package breaks lookups that use this string.
   */
  public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/GroupServiceImpl!com.galroto.ctf.group.service.GroupService";
  /**
   * The remote name uses the ejb: scheme and names GroupServiceRemote, not this interface. Remote
   * callers therefore depend on that interface's name and package. The application and module
   * segments must stay in step with the global name above.
   */
  public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/GroupServiceImpl!com.galroto.ctf.group.service.GroupServiceRemote";
  
  /**
   * Sanity check for the service to see if the service component was initialized correctly.
   * @param smd The service meta object associated with the call
   * @throws SfApplicationException
   */
  void start(ServiceMetaData smd) throws SfApplicationException;

  /**
   * Retrieve a group handle.
   * @param name The unique group name, must begin with "@".
   * @return A Group handle; an exception if no match is found.
   * @throws InvalidGroupnameException
   */
  Group getGroupHandle(String name, UserSessionKey... opt) throws InvalidGroupnameException;
  
  /**
   * Find a group handle by its GroupKey.
   * @param groupKey
   * @param opt
   * @return Group
   * @throws NoSuchObjectException
   */
  Group getGroupHandle(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException;

  /**
   * Return the group full name by its GroupKey.
   * @param groupKey
   * @param opt
   * @return groupFullName
   * @throws NoSuchObjectException
   */
  String getGroupFullName(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException;

  /**
   * Retrieve a GroupKey for a Group token.
   * @param group
   * @param opt
   * @return GroupKey
   */
  GroupKey getGroupKey(Group group, UserSessionKey... opt);
  
  /**
   * Find the GroupKey matching a group name; fail if no match is found or is not unique.
   * @param name
   * @param opt
   * @return GroupKey
   * @throws InvalidGroupnameException
   */
  GroupKey getGroupKey(String name, UserSessionKey... opt) throws InvalidGroupnameException;

  /**
   * Return the GroupDO field data for a given group name.
   * @param groupName
   * @param opt
   * @return GroupDO
   * @throws InvalidGroupnameException
   */
  GroupDO getGroupData(String groupName, UserSessionKey... opt) throws InvalidGroupnameException;

  /**
   * Return the GroupDO field data for a given Group handle.
   * @param group
   * @param opt
   * @return GroupDO
   */
  GroupDO getGroupData(Group group, UserSessionKey... opt);

  /**
   * Return the GroupDO field data for a given GroupKey.
   * @param groupKey
   * @param opt
   * @return GroupDO
   * @throws NoSuchObjectException
   */
  GroupDO getGroupData(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException;

  /**
   * Set the GroupDO field data for a given group.
   * @param groupDO
   * @param opt
   * @throws VersionMismatchException, InvalidGroupnameException, NameAlreadyExistsException,
   * RBACPermissionDeniedException, NoSuchObjectException
   */
  void setGroupData(GroupDO groupDO, UserSessionKey... opt) throws VersionMismatchException,
          InvalidGroupnameException, NameAlreadyExistsException, RBACPermissionDeniedException,
          NoSuchObjectException ;    
    
  /**
   * Create a new, empty group with a unique name.
   * - Must possess site_admin:use_admin_service RBAC permission
   * @param groupName
   * @param description
   * @param opt
   * @return GroupDO object for group to create
   * @throws InvalidGroupnameException
   * @throws NameAlreadyExistsException
   * @throws RBACPermissionDeniedException
   */
  GroupDO createGroup(String groupName, String description, UserSessionKey... opt) throws
          InvalidGroupnameException, NameAlreadyExistsException, RBACPermissionDeniedException;
  
  /**
   * Delete a group and all resulting membership asssociations.
   * - Must possess site_admin:use_admin_service RBAC permission
   * @param groupKey
   * @param opt
   * @throws NoSuchObjectException
   * @throws RBACPermissionDeniedException
   * @throws IllegalUserModificationException
   */
  void deleteGroup(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException,
          RBACPermissionDeniedException, IllegalUserModificationException;

  /**
   * Return a list of all groups, optionally filtered.
   * @param filter
   * @param opt
   * @return GroupList
   * @throws SearchQuerySyntaxException
   */
  GroupList listGroups(Filter filter, UserSessionKey... opt) throws SearchQuerySyntaxException;
            
  /**
   * Return true if a given user name is a member of a group.
   * @param groupKey
   * @param userName
   * @param opt
   * @return boolean
   * @throws NoSuchObjectException
   * @throws InvalidUsernameException
   */
  boolean isGroupMember(GroupKey groupKey, String userName, UserSessionKey... opt) throws
          NoSuchObjectException, InvalidUsernameException ;

  /**
   * Return true if a given user is a member of a group.
   * @param groupKey
   * @param userKey
   * @param opt
   * @return boolean
   * @throws NoSuchObjectException
   */
  boolean isGroupMember(GroupKey groupKey, UserKey userKey, UserSessionKey... opt) throws
          NoSuchObjectException;
  
  /**
   * Add a user as a member of a group.
   * @param groupKey
   * @param userName
   * @param opt
   * @throws NoSuchObjectException
   * @throws InvalidUsernameException
   * @throws RBACPermissionDeniedException
   * @throws IlLegalGroupMemberAddException
   */
  void addGroupMember(GroupKey groupKey, String userName, UserSessionKey... opt) throws
          NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException,
          IlLegalGroupMemberAddException;

  /**
   * Add several user as members of a group.
   * @param groupKey
   * @param userNames
   * @param opt
   * @throws NoSuchObjectException
   * @throws InvalidUsernameException
   * @throws RBACPermissionDeniedException
   * @throws IlLegalGroupMemberAddException
   */
  void addGroupMembers(GroupKey groupKey, List userNames, UserSessionKey... opt) throws
          NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException,
          IlLegalGroupMemberAddException;

  /**
   * Remove a user as a member of a group.
   * - If user is not a member, call will succeed silently.
   * - Must possess site_admin:use_admin_service RBAC permission
   * @param groupKey
   * @param userName
   * @param opt
   * @throws NoSuchObjectException
   * @throws InvalidUsernameException
   * @throws RBACPermissionDeniedException
   */
  void removeGroupMember(GroupKey groupKey, String userName, UserSessionKey... opt) throws
          NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException;

  /**
   * Remove several users as members of a group.
   * - If a named user is not a member, call will succeed silently.
   * - Must possess site_admin:use_admin_service RBAC permission
   * @param groupKey
   * @param userNames
   * @param opt
   * @throws NoSuchObjectException
   * @throws InvalidUsernameException
   * @throws RBACPermissionDeniedException
   */
  void removeGroupMembers(GroupKey groupKey, List userNames, UserSessionKey... opt) throws
          NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException;

  /**
   * Remove a user from all groups when they are being deleted.
   * - If user is not a member, call will succeed silently.
   * - Must possess site_admin:use_admin_service RBAC permission.
   * - Throws exception when passed in user is invalid.
   * @param userName  user being deleted
   * @param opt UserSessionKeys
   */
  void removeUserFromAllGroups(String userName, UserSessionKey... opt) 
          throws InvalidUsernameException, RBACPermissionDeniedException;
  
  /**
   * Return a list of all Users for a given group.
   * @param groupKey
   * @param opt
   * @return GroupMemberList
   * @throws NoSuchObjectException
   * @throws RBACPermissionDeniedException
   */
  GroupMemberList getActiveGroupMembers(GroupKey groupKey, UserSessionKey... opt) throws 
          NoSuchObjectException, RBACPermissionDeniedException;

  /**
   * Return a filtered list of all Users for a given group.
   * @param groupKey
   * @param filter
   * @param opt
   * @return GroupMemberList
   * @throws SearchQuerySyntaxException
   * @throws NoSuchObjectException
   * @throws RBACPermissionDeniedException
   */
  GroupMemberList getActiveGroupMembers(GroupKey groupKey, Filter filter, 
          UserSessionKey... opt) throws SearchQuerySyntaxException,
          NoSuchObjectException, RBACPermissionDeniedException;


  /**
   * Return a list of all Users for a given group, including inactive
   * accounts.
   * @param groupKey
   * @param opt
   * @return GroupMemberList
   * @throws NoSuchObjectException
   * @throws RBACPermissionDeniedException
   */
  GroupMemberList getGroupMembers(GroupKey groupKey, UserSessionKey... opt)
          throws NoSuchObjectException, RBACPermissionDeniedException;
  /**
   * Return a filtered list of all Users for a given group, including
   * inactive accounts.
   * @param groupKey
   * @param filter NULL to have no filter
   * @param opt
   * @return GroupMemberList
   * @throws SearchQuerySyntaxException
   * @throws NoSuchObjectException
   * @throws RBACPermissionDeniedException
   */
  GroupMemberList getGroupMembers(GroupKey groupKey, Filter filter, 
          UserSessionKey... opt) throws SearchQuerySyntaxException,
          NoSuchObjectException, RBACPermissionDeniedException;
  
  /**
   * Return a list of all groups a user is a member of.
   * @param userName
   * @param opt
   * @return GroupList
   * @throws InvalidUsernameException
   */
  GroupList getUserGroups(String userName, UserSessionKey... opt) throws
          InvalidUsernameException;

  /**
   * Return a filtered list of all groups a user is a member of.
   * - Filter is applied against group fields.
   * @param userName
   * @param filter
   * @param opt
   * @return GroupList
   * @throws InvalidUsernameException
   * @throws SearchQuerySyntaxException
   */
  GroupList getUserGroups(String userName, Filter filter, UserSessionKey... opt)
          throws InvalidUsernameException, SearchQuerySyntaxException;
  
  /**
   * Return true if the passed in group name is available.
   * @param groupName
   * @param opt
   * @return boolean
   */
  boolean groupAvailable(String groupName, UserSessionKey... opt);
  
  /**
   * Returns a Map containing the group list for all the projects.
   * A group is a member of the group list against a project if it has 
   * at least one privilege on the project.
   * The key will be the uids of the top-level projects and values will be List of Group.
   * @param opt
   * @return Map
   */
  Map getProjectToGroupLookupMap(UserSessionKey... opt);
  
  /**
   * Return a list of all the groups asociated with the project that posseses *:admin permission
   * It recursively goes through all member groups and return groups with atleast one
   * role/right which is *:admin
   * @param projectKey
   * @param opt
   * @return GroupList
   */
  GroupList getMemberGroupsWithAdminPermission(ProjectKey projectKey, 
          UserSessionKey... opt);
  
  /**
   * It clear the cache of GroupService and it forces the underneath 
   * ServiceContainerFactory to return a new instance and clear the cache of that instance
   * @param opt
   */
  void clearGroupCache(UserSessionKey... opt);
}
