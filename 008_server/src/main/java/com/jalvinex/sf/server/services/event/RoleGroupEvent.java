package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SfKey;

/**
 * A RoleGroup signals that a group has been added or removed as a members.
 * Also signals the role ID to which the group (or groups) was added or removed
 * 
 */
public class RoleGroupEvent extends Event {

  /** The serialization id. */
  private static final long serialVersionUID = 4614052772805286546L;

  /** The category of the event */
  public static final String ROLE_GROUP_CATEGORY = "RoleGroup";

  /** Add Group operation */
  public static final String ADD = "add";

  /** Remove Group operation */
  public static final String REMOVE = "remove";

  /**
   * Held as the role's guid string rather than a RoleKey, so getKey wraps it again on each call.
   */
  private String mRoleId;

  private ProjectPath mRoleProject;

  /**
   * The array is kept as passed, not copied. Later changes to it by the caller show up in the
   * event, and getGroup returns the same array.
   */
  private String[] mGroups;

  /**
   * Constructor.
   * 
   * @param eventCategory the category of the event.
   * @param eventOperation the operation of the event.
   * @param roleProject the project the role was created in.
   * @param roleId Role ID for which the operation is done.
   * @param groups the groups added or removed.
   */
  public RoleGroupEvent(String eventCategory, String eventOperation,
      ProjectPath roleProject, String roleId, String[] groups) {
    super(eventCategory, eventOperation);
    this.mRoleProject = roleProject;
    this.mRoleId = roleId;
    this.mGroups = groups;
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

  public String[] getGroup() {
    return mGroups;
  }

  public void setGroup(String[] groups) {
    this.mGroups = groups;
  }

  /**
   * The role's created-in project is reported, and role must be non-null. ADD and REMOVE share
   * their values with other event classes, so listeners must check the category as well as the
   * operation.
   */
  public static void notifyAddGroups(RoleDO role, String[] groups) {
    notifyUpdate(ADD, role.getCreatedInProject(), role.key(), groups);
  }

  public static void notifyRemoveGroups(RoleDO role, String[] groups) {
    notifyUpdate(REMOVE, role.getCreatedInProject(), role.key(), groups);
  }

  private static void notifyUpdate(String eventOperation,
      ProjectPath roleProject, RoleKey roleId, String[] groups) {
    RoleGroupEvent newEvent =
        new RoleGroupEvent(ROLE_GROUP_CATEGORY, eventOperation,
            roleProject, roleId.getGuid(), groups);
    newEvent.notifyEvent();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jalvinex.sf.server.services.event.Event#getKey()
   */
  @Override
  public SfKey getKey() {
    // Each call returns a new RoleKey built from the stored guid string.
    return new RoleKey(mRoleId);
  }

}
