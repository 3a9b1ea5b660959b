package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.access.rbac.RoleMembershipDO;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A RoleMembershipEvent signals that a user has been added or removed as a member.
 * Also signals the role ID to which the user was added or removed.
 * 
 */
public class RoleMembershipEvent extends ObjectEvent {

  /** The serialization id. */
  private static final long serialVersionUID = 3769279196986109453L;

  /** The category of the event */
  public static final String ROLE_MEMBERSHIP_CATEGORY = "RoleMembership";

  /** Add Member operation */
  public static final String ADD = "addMember";

  /** Remove Member operation */
  public static final String REMOVE = "removeMember";

  private String mRoleId;

  private ProjectPath mRoleProject;

  private ProjectPath mRoleScope;

  private String[] mMembers;

  public String[] getRoleMembers() {
    return mMembers;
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

  /**
   * Typed copies of the before and after states, read by the constructor and by
   * getAuditingChanges.
   */
  RoleMembershipDO mOriginalDO = null;

  RoleMembershipDO mUpdatedDO = null;

  /**
   * Constructor.
   * 
   * @param eventOperation the operation of the event.
   * @param originalDO the original object, before the update.
   * @param updateDO the object, after the update.
   * @param roleScope the scope of the role, also used as its project.
   */
  public RoleMembershipEvent(String eventOperation, ObjectDO originalDO,
      ObjectDO updateDO, ProjectPath roleScope) {
    super(ROLE_MEMBERSHIP_CATEGORY, eventOperation, originalDO, updateDO);

    // Both states must be RoleMembershipDO, or the casts throw ClassCastException. originalDO must
    // also be non-null, since its role id is read next.
    mOriginalDO = (RoleMembershipDO) originalDO;
    mUpdatedDO = (RoleMembershipDO) updateDO;

    setRoleId(mOriginalDO.getRoleId());
    setRoleScope(roleScope);

    // The role project is set to the scope, not to the project the role was created in.
    setRoleProject(roleScope);

    // The member comes from the after state for ADD and from the before state for REMOVE, which is
    // where the notify methods put the username. For any other operation mMembers stays null.
    if (ADD.equals(eventOperation)) {
      mMembers = new String[]{mUpdatedDO.getUsername()};
    } else if (REMOVE.equals(eventOperation)) {
      mMembers = new String[]{mOriginalDO.getUsername()};
    }
  }

  private static void notifyUpdate(String eventOperation,
      RoleMembershipDO originalDO, RoleMembershipDO updateDO,
      ProjectPath roleScope) {

    RoleMembershipEvent newEvent;
    newEvent =
        new RoleMembershipEvent(eventOperation, originalDO, updateDO,
            roleScope);
    newEvent.notifyEvent();
  }

  public static void notifyAddMembers(RoleDO role, ProjectKey projectKey,
      ProjectPath roleScope, String[] members) {

    // One event is sent for each name in the array. The before state gets no username.
    for (String member : members) {
      RoleMembershipDO originalDO = new RoleMembershipDO();
      originalDO.setId(role.getId());
      originalDO.setProjectId(projectKey.getGuid());
      originalDO.setRoleId(role.getId().getGuid());

      RoleMembershipDO updatedDO = new RoleMembershipDO();
      updatedDO.setId(role.getId());
      updatedDO.setProjectId(projectKey.getGuid());
      updatedDO.setRoleId(role.getId().getGuid());
      updatedDO.setUsername(member);


      notifyUpdate(ADD, originalDO, updatedDO, roleScope);
    }
  }

  public static void notifyRemoveMembers(RoleDO role, ProjectKey projectKey,
      ProjectPath roleScope, String[] members) {

    // Mirror of add: the username is set only on the before state, and again one event is sent
    // for each name.
    for (String member : members) {
      RoleMembershipDO originalDO = new RoleMembershipDO();
      originalDO.setId(role.getId());
      originalDO.setProjectId(projectKey.getGuid());
      originalDO.setRoleId(role.getId().getGuid());
      originalDO.setUsername(member);

      RoleMembershipDO updatedDO = new RoleMembershipDO();
      updatedDO.setId(role.getId());
      updatedDO.setProjectId(projectKey.getGuid());
      updatedDO.setRoleId(role.getId().getGuid());

      notifyUpdate(REMOVE, originalDO, updatedDO, roleScope);
    }
  }

  /**
   * @see ObjectEvent#getAuditingChanges()
   */
  @Override
  public Collection getAuditingChanges() {
    AuditChange change = null;

    // ADD records the username as the new value and REMOVE as the old value. Other operations
    // return null instead of an empty collection.
    if (ADD.equals(getEventOperation())) {
      change =
          new AuditChange("roleAdded", AuditingPropertyType.USERNAME, null,
              mUpdatedDO.getUsername());
    } else if (REMOVE.equals(getEventOperation())) {
      change =
          new AuditChange("roleRevoked", AuditingPropertyType.USERNAME, mOriginalDO.getUsername(),
              null);
    }

    Collection changes = null;
    if (change != null) {
      changes = new LinkedList();
      changes.add(change);
    }

    return changes;
  }
}
