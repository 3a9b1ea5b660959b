/*
 * Builds and dispatches events for a permission, an operation on a resource, being added to or
 * removed from a role, and turns them into audit entries. The static notify methods fill a before
 * and an after RoleOperationDO that differ only in which one carries the operation name. They pass
 * both, with the role's GUID and creating project, through notifyUpdate to the constructor, then
 * call notifyEvent. The constructor keeps the raw values for listeners and the two DOs for
 * getAuditingChanges, which reads the operation name from whichever side has it.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.access.rbac.RoleOperationDO;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A RoleOperationEvent signals that an operation has been added to or removed from a
 * role. Also signals the role id to which the operation was added or removed
 * 
 */
public class RoleOperationEvent extends ObjectEvent {

  /** The serialization id. */
  private static final long serialVersionUID = -5619607067496332713L;

  /** The category of the event */
  public static final String ROLE_OPERATION_CATEGORY = "RoleOperation";

  /** Add Operation operation */
  public static final String ADD = "addPermission";

  /** Remove Operation operation */
  public static final String REMOVE = "removePermission";

  /**
   * The operation and resource values are stored as passed as well as inside the two DOs, so
   * listeners can read them without the DOs.
   */
  private Operation mOperation;

  private String mResourceName;

  private String mResourceValue;

  private String mRoleId;
  
  /* The path of the project the role was created in. */
  private ProjectPath mRoleProject;

  public Operation getOperation() {
    return mOperation;
  }

  public void setOperation(Operation operation) {
    this.mOperation = operation;
  }

  public String getResourceName() {
    return mResourceName;
  }

  public void setResourceName(String resourceName) {
    this.mResourceName = resourceName;
  }

  public String getResourceValue() {
    return mResourceValue;
  }

  public void setResourceValue(String resourceValue) {
    this.mResourceValue = resourceValue;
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

  /**
   * Typed views of the before and after objects given to the super constructor; getAuditingChanges
   * reads the operation name from them.
   */
  RoleOperationDO mOriginalDO = null;

  RoleOperationDO mUpdatedDO = null;


  /**
   * @param eventOperation the operation of the event.
   * @param originalDO the original object, before the update.
   * @param updateDO the object, after the update.
   */
  public RoleOperationEvent(String eventOperation, ObjectDO originalDO, ObjectDO updateDO,
            ProjectPath roleProject, String roleId, Operation operation, String resourceName, String resourceValue) {
    super(ROLE_OPERATION_CATEGORY, eventOperation, originalDO, updateDO);

    setRoleProject(roleProject);
    setRoleId(roleId);
    setOperation(operation);
    setResourceName(resourceName);
    setResourceValue(resourceValue);

    // Both casts throw ClassCastException unless each argument is a RoleOperationDO or null; the
    // notify methods here always pass RoleOperationDO instances.
    mOriginalDO = (RoleOperationDO) originalDO;
    mUpdatedDO = (RoleOperationDO) updateDO;

  }

  public static void notifyAddOperation(RoleDO role, Operation operation, 
        String resourceName, String resourceValue) {

    RoleOperationDO rdoOriginal = new RoleOperationDO();
    RoleOperationDO rdoUpdated = new RoleOperationDO();

    rdoOriginal.setId(role.getId());
    // The role's id must be a RoleKey for this cast to succeed; both DOs get the same id and role
    // key.
    rdoOriginal.setRoleId((RoleKey) role.getId());

    rdoOriginal.setOperationCategory(  operation.getCategoryName() );
    rdoOriginal.setResourceName(resourceName);
    rdoOriginal.setResourceValue(resourceValue);

    rdoUpdated.setId(role.getId());
    rdoUpdated.setRoleId((RoleKey) role.getId());

    // Only the after state gets the operation name, so an add reads as the name going from absent
    // to present; getAuditingChanges depends on this when it reads mUpdatedDO.
    rdoUpdated.setOperationName( operation.getName()  );
    rdoUpdated.setOperationCategory(  operation.getCategoryName() );
    rdoUpdated.setResourceName(resourceName);
    rdoUpdated.setResourceValue(resourceValue);

    notifyUpdate(ADD, rdoOriginal, rdoUpdated, role.getId().getGuid(), role.getCreatedInProject(), operation,
        resourceName, resourceValue);
  }


  public static void notifyRemoveOperation(RoleDO role, Operation operation,
        String resourceName, String resourceValue) {

    RoleOperationDO rdoOriginal = new RoleOperationDO();
    RoleOperationDO rdoUpdated = new RoleOperationDO();

    rdoOriginal.setId(role.getId());
    rdoOriginal.setRoleId((RoleKey) role.getId());
 
    // Mirror of add: the name is set only on the before state, and getAuditingChanges reads it
    // from mOriginalDO for a remove.
    rdoOriginal.setOperationName( operation.getName() );
    rdoOriginal.setOperationCategory(  operation.getCategoryName() );
    rdoOriginal.setResourceName(resourceName);
    rdoOriginal.setResourceValue(resourceValue);

    rdoUpdated.setId(role.getId());
    rdoUpdated.setRoleId((RoleKey) role.getId());
    rdoUpdated.setOperationCategory(  operation.getCategoryName() );
    rdoUpdated.setResourceName(resourceName);
    rdoUpdated.setResourceValue(resourceValue);

    notifyUpdate(REMOVE, rdoOriginal, rdoUpdated, role.getId().getGuid(), role.getCreatedInProject(), operation,
        resourceName, resourceValue);
  }

  /**
   * Creates one event per call and dispatches it at once; roleId here is the GUID string taken
   * from the key, not the key itself.
   */
  private static void notifyUpdate(String eventOperation,  RoleOperationDO rdoOriginal, RoleOperationDO rdoUpdated,
      String roleId, ProjectPath roleProject, Operation operation, String resourceName, String resourceValue) {

    RoleOperationEvent newEvent;
    newEvent =
        new RoleOperationEvent(eventOperation, rdoOriginal, rdoUpdated, roleProject, roleId, operation, resourceName, resourceValue);
    newEvent.notifyEvent();
  }


  /**
   * @see ObjectEvent#getAuditingChanges()
   */
  @Override
  public Collection getAuditingChanges() {
    AuditChange change = null;

    // For an add, the entry goes from null to the new name; adding an operation named X gives
    // permissionAdded with old value null and new value X.
    if (ADD.equals(getEventOperation())) {
      change =
          new AuditChange("permissionAdded", AuditingPropertyType.STRING, null, mUpdatedDO
              .getOperationName());
    } else if (REMOVE.equals(getEventOperation())) {
      change =
          new AuditChange("permissionRemoved", AuditingPropertyType.STRING, mOriginalDO
              .getOperationName(), null);

    }

    // Returns null, not an empty collection, when the operation is neither ADD nor REMOVE;
    // otherwise a list with exactly one change.
    Collection changes = null;
    if (change != null) {
      changes = new LinkedList();
      changes.add(change);
    }

    return changes;
  }

}
