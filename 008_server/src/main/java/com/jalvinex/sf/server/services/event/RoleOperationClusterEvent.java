package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SfKey;

/**
 * This event is used to notify listeners that an operation cluster has been added to
 * or removed from a role.
 */
public class RoleOperationClusterEvent extends Event {

  /** The serialization id. */
  private static final long serialVersionUID = -3372474860668228065L;

  /** The category of the event */
  public static final String ROLE_OPERATION_CLUSTER_CATEGORY = "RoleOperationCluster";

  /** Add Operation operation */
  public static final String ADD = "add";

  /** Remove Operation operation */
  public static final String REMOVE = "remove";

  /**
   * The role key is stored as given and returned directly by getKey, so a null key gives a null
   * event key.
   */
  private RoleKey mRoleId;

  private ProjectPath mRoleProject;

  private ProjectKey mRoleProjectKey;

  private String mClusterName;

  private Resource mResource;

  /**
   * @return Returns the RoleId.
   */
  public RoleKey getRoleId() {
    return mRoleId;
  }

  /**
   * @return Returns the RoleProject.
   */
  public ProjectPath getRoleProjectPath() {
    return mRoleProject;
  }

  /**
   * @return Returns the RoleProjectKey.
   */
  public ProjectKey getRoleProjectKey() {
    return mRoleProjectKey;
  }
  
  /**
   * @return the clusterName
   */
  public String getClusterName() {
    return mClusterName;
  }

  /**
   * @return the resource
   */
  public Resource getResource() {
    return mResource;
  }

  /* (non-Javadoc)
   * @see com.jalvinex.sf.server.services.event.Event#getKey()
   */
  @Override
  public SfKey getKey() {
    return mRoleId;
  }

  /**
   * @param eventCategory - The category of the event.
   * @param eventOperation - The operation of the event.
   * @param roleProjectPath - Project Path for which the permissions are updated.
   * @param roleProjectKey - Key of the project the role was created in.
   * @param roleId - RoleKey of the role whose permissions were updated.
   * @param clusterName - Name of the cluster to be updated.
   * @param operationObjectValue - The resource of the cluster.
   */
  public RoleOperationClusterEvent(String eventCategory, String eventOperation,
      ProjectPath roleProjectPath, ProjectKey roleProjectKey, RoleKey roleId, 
      String clusterName, Resource operationObjectValue) {
    // The constructor only stores its arguments; none are checked or copied.
    super(eventCategory, eventOperation);
    mRoleProject = roleProjectPath;
    mRoleProjectKey = roleProjectKey;
    mRoleId = roleId;
    mClusterName = clusterName;
    mResource = operationObjectValue;
  }

  /**
   * The project path and project key both come from the role's created-in project, and role must
   * be non-null.
   */
  public static void notifyAddCluster(RoleDO role, String clusterName, Resource resource) {
    notifyUpdate(ADD, role.key(), role.getCreatedInProject(), role
        .getCreatedInProjectId(), clusterName, resource);
  }

  public static void notifyRemoveCluster(RoleDO role, String clusterName, Resource resource) {
    notifyUpdate(REMOVE, role.key(), role.getCreatedInProject(), role
        .getCreatedInProjectId(), clusterName, resource);
  }

  /**
   * Parameter order here (role key first) differs from the constructor's (project path, project
   * key, role key). Each argument is passed to the constructor by name.
   */
  private static void notifyUpdate(String eventOperation, RoleKey roleId,
      ProjectPath roleProjectPath, ProjectKey roleProjectKey,
      String clusterName, Resource resource) {
    // ADD and REMOVE equal the values used by RoleGroupEvent, so only
    // ROLE_OPERATION_CLUSTER_CATEGORY tells these events apart.
    RoleOperationClusterEvent newEvent =
        new RoleOperationClusterEvent(ROLE_OPERATION_CLUSTER_CATEGORY, eventOperation,
            roleProjectPath, roleProjectKey, roleId, clusterName, resource);
    newEvent.notifyEvent();
  }

}
