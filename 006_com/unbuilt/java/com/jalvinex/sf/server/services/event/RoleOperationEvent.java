/*
 * Records a permission being added to or removed from a role as an event, and turns that into one
 * audit change. notifyAddOperation and notifyRemoveOperation build a before and an after
 * RoleOperationDO from the role and the operation; the two differ only in which side carries the
 * operation name. They pass these, with the role's guid and creating project, to notifyUpdate,
 * which constructs and sends the event. getAuditingChanges later reads the operation name from the
 * side that holds it: the updated state for an add, the original state for a remove.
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

public class RoleOperationEvent extends ObjectEvent
{
    private static final long serialVersionUID = -5619607067496332713L;
    
    /**
     * Category used by every event of this class.
     */
    public static final String ROLE_OPERATION_CATEGORY = "RoleOperation";
    
    /**
     * Each value is used both as the event operation and as the test in getAuditingChanges, so the
     * two uses must stay in step.
     */
    public static final String ADD = "addPermission";
    public static final String REMOVE = "removePermission";
    
    /**
     * Descriptive copies of the permission and role, set in the constructor and publicly settable
     * afterwards; getAuditingChanges does not read them.
     */
    private Operation mOperation;
    private String mResourceName;
    private String mResourceValue;
    private String mRoleId;
    private ProjectPath mRoleProject;

    public Operation getOperation() {

        return mOperation;
    }

    public void setOperation(Operation operation) {

        mOperation = operation;
    }

    public String getResourceName() {

        return mResourceName;
    }

    public void setResourceName(String resourceName) {

        mResourceName = resourceName;
    }

    public String getResourceValue() {

        return mResourceValue;
    }

    public void setResourceValue(String resourceValue) {

        mResourceValue = resourceValue;
    }

    public String getRoleId() {

        return mRoleId;
    }

    public void setRoleId(String roleId) {

        mRoleId = roleId;
    }

    public ProjectPath getRoleProject() {

        return mRoleProject;
    }

    public void setRoleProject(ProjectPath roleProject) {

        mRoleProject = roleProject;
    }
    
    /**
     * Typed references to the superclass's original and updated objects; getAuditingChanges reads
     * the operation names from these.
     */
    RoleOperationDO mOriginalDO = null;
    RoleOperationDO mUpdatedDO = null;
    
    /**
     * RoleOperationEvent constructor
     * @param eventOperation
     * @param originalDO
     * @param updateDO
     * @param roleProject
     * @param roleId
     * @param operation
     * @param resourceName
     * @param resourceValue
     */
    public RoleOperationEvent(String eventOperation,
            ObjectDO originalDO, ObjectDO updateDO, 
            ProjectPath roleProject, String roleId,
            Operation operation, String resourceName,
            String resourceValue) {

        super(ROLE_OPERATION_CATEGORY, eventOperation, originalDO, updateDO);
        setRoleProject(roleProject);
        setRoleId(roleId);
        setOperation(operation);
        setResourceName(resourceName);
        setResourceValue(resourceValue);
        // The casts throw ClassCastException for any non-null ObjectDO that is not a
        // RoleOperationDO; a null passes through.
        mOriginalDO = (RoleOperationDO) originalDO;
        mUpdatedDO = (RoleOperationDO) updateDO;
    }
    
    public static void notifyAddOperation(RoleDO role, Operation operation,
            String resourceName, String resourceValue) {
        // Only the updated state gets the operation name, so an add is audited as null becoming
        // the operation's name.
        RoleOperationDO rdoOriginal = new RoleOperationDO();
        RoleOperationDO rdoUpdated = new RoleOperationDO();
        // Both states use the role's own id as the object id and the role key; the cast to RoleKey
        // fails if the role's id is some other key type.
        rdoOriginal.setId(role.getId());
        rdoOriginal.setRoleId((RoleKey) role.getId());
        rdoOriginal.setOperationCategory(operation.getCategoryName());
        rdoOriginal.setResourceName(resourceName);
        rdoOriginal.setResourceValue(resourceValue);
        rdoUpdated.setId(role.getId());
        rdoUpdated.setRoleId((RoleKey) role.getId());
        rdoUpdated.setOperationName(operation.getName());
        rdoUpdated.setOperationCategory(operation.getCategoryName());
        rdoUpdated.setResourceName(resourceName);
        rdoUpdated.setResourceValue(resourceValue);

        // to send event objects.
        notifyUpdate(ADD, rdoOriginal, rdoUpdated, role.getId().getGuid(),
                role.getCreatedInProject(), operation, resourceName, resourceValue);
    }

    public static void notifyRemoveOperation(RoleDO role, Operation operation,
            String resourceName, String resourceValue) {
        // This mirrors the add case: the name is set only on the original state, so a remove is
        // audited as the operation's name becoming null.
        RoleOperationDO rdoOriginal = new RoleOperationDO();
        RoleOperationDO rdoUpdated = new RoleOperationDO();
        rdoOriginal.setId(role.getId());
        rdoOriginal.setRoleId((RoleKey) role.getId());
        rdoOriginal.setOperationName(operation.getName());
        rdoOriginal.setOperationCategory(operation.getCategoryName());
        rdoOriginal.setResourceName(resourceName);
        rdoOriginal.setResourceValue(resourceValue);
        rdoUpdated.setId(role.getId());
        rdoUpdated.setRoleId((RoleKey) role.getId());
        rdoUpdated.setOperationCategory(operation.getCategoryName());
        rdoUpdated.setResourceName(resourceName);
        rdoUpdated.setResourceValue(resourceValue);

        // to send event objects.
        notifyUpdate(REMOVE, rdoOriginal, rdoUpdated, role.getId().getGuid(),
                role.getCreatedInProject(), operation, resourceName,
                resourceValue);
    }

    private static void notifyUpdate(
            String eventOperation, RoleOperationDO rdoOriginal,
            RoleOperationDO rdoUpdated, String roleId,
            ProjectPath roleProject, Operation operation,
            String resourceName, String resourceValue) {
        RoleOperationEvent newEvent = null;
        // The constructor takes the role project before the role id, the reverse of this method's
        // parameter order.
        newEvent = new RoleOperationEvent(eventOperation, rdoOriginal,
                rdoUpdated, roleProject, roleId, operation, resourceName,
                resourceValue);
        newEvent.notifyEvent();
    }

    /*
     * Returns a collection holding the permission added or removed by this
     * event, or null if the operation is neither.
     *
     * The collection is used to create audit history entries on the owning DO.
     *
     * @returns Collection to be used for creating audit history entries.
     */
    @Override
    public Collection getAuditingChanges() 
    {
         // For any operation other than ADD or REMOVE no change is built, and null is returned
         // rather than an empty collection; the superclass version is not called, so its changes
         // are never included.
         AuditChange change = null;
        
         // Was a permission added or removed?
         //
         if (ADD.equals(getEventOperation())) {
             // For example, adding an operation yields permissionAdded with old value null and new
             // value the name set on the updated state in notifyAddOperation.
             change = new AuditChange(
                             "permissionAdded",    // property name
                             AuditingPropertyType.STRING,
                             null,
                             mUpdatedDO.getOperationName());
         }
         else if (REMOVE.equals(getEventOperation())) {
             change = new AuditChange(
                             "permissionRemoved",    // property name
                             AuditingPropertyType.STRING,
                             mOriginalDO.getOperationName(),
                             null);
         }
         
         // When a change exists, the result is a one-element LinkedList.
         Collection changes=null;
         if (change != null) {    
             changes = new LinkedList();
             changes.add(change);    
         }         
         return changes;
    }
}
