/*
 * Builds and dispatches an event when user classes, given as Integer ids, are added to or removed
 * from a role. notifyAddMembers and notifyRemoveMembers take the role's key and creating project
 * from the RoleDO and the scope from the caller. notifyUpdate turns the key into its GUID string
 * before constructing the event and calling notifyEvent, and a single event carries the whole
 * array of ids.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SfKey;

/**
 * A RoleUserClassMembership signals that a userclass has been added to or removed as a members to a role.
 * Also signals the role ID to which the user was added or removed
 * 
 */
public class RoleUserClassMembershipEvent extends Event {

  /** The serialization id. */
  private static final long serialVersionUID = -6722095702077774478L;

  /** The category of the event */
  public static final String ROLE_USERCLASS_MEMBERSHIP_CATEGORY = "RoleUserClassMembership";

  /** Add Member operation */
  public static final String ADD = "add";

  /** Remove Member operation */
  public static final String REMOVE = "remove";

  private String mRoleId;

  private ProjectPath mRoleProject;

  private ProjectPath mRoleScope;

  /**
   * The id array is stored and returned by reference as passed, so later changes to the caller's
   * array show in the event.
   */
  private Integer[] mUserClassList;

  public Integer[] getUserClassList() {
    return mUserClassList;
  }

  public String getRoleId() {
    return mRoleId;
  }

  public void setRoleId(String roleId) {
    this.mRoleId = roleId;
  }

  public ProjectPath getRoleProject() {
    return mRoleProject;
  }

  public void setRoleProject(ProjectPath roleProject) {
    this.mRoleProject = roleProject;
  }

  public ProjectPath getRoleScope() {
    return mRoleScope;
  }

  public void setRoleScope(ProjectPath roleScope) {
    this.mRoleScope = roleScope;
  }

  
  /* (non-Javadoc)
   * @see com.jalvinex.sf.server.services.event.Event#getKey()
   */
  @Override
  public SfKey getKey() {
    // Rebuilds a RoleKey from the stored GUID string on each call, so every call returns a new key
    // object.
    return new RoleKey(mRoleId);
  }

  public RoleUserClassMembershipEvent(String eventCategory,
      String eventOperation, String roleId, ProjectPath roleProject,
      ProjectPath roleScope, Integer[] userClassId) {

    super(eventCategory, eventOperation);

    this.mRoleId = roleId;
    this.mRoleScope = roleScope;
    this.mRoleProject = roleProject;
    this.mRoleScope = roleScope;
    this.mUserClassList = userClassId;
  }

  /**
   * The role's project comes from the role itself, while the scope is taken from the caller and
   * may differ from it.
   */
  public static void notifyAddMembers(RoleDO role, ProjectPath roleScope,
      Integer[] userClassId) {
    notifyUpdate(ADD, role.key(), role.getCreatedInProject(), roleScope,
        userClassId);
  }

  public static void notifyRemoveMembers(RoleDO role, ProjectPath roleScope,
      Integer[] userClassId) {
    notifyUpdate(REMOVE, role.key(), role.getCreatedInProject(), roleScope,
        userClassId);
  }

  private static void notifyUpdate(String operation, RoleKey roleId,
      ProjectPath roleProject, ProjectPath roleScope, Integer[] userClassId) {

    RoleUserClassMembershipEvent newEvent =
        new RoleUserClassMembershipEvent(ROLE_USERCLASS_MEMBERSHIP_CATEGORY,
            operation, roleId.getGuid(), roleProject, roleScope, userClassId);
    newEvent.notifyEvent();
  }
}
