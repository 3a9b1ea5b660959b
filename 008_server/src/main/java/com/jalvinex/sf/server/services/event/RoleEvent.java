package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.core.ObjectDO;

/**
 * A RoleEvent signals that a Role has been created, modified or deleted.
 */
public class RoleEvent extends ObjectEvent {

    /** The serialization id. */
    private static final long serialVersionUID = 4330704394686880614L;
    
    /** The category of the event */
    public static final String ROLE_CATEGORY = "RoleEvent";
   
  /**
   * Constructor.
   *
   * @param eventOperation the operation of the event.
   * @param originalDO the original object, before the update.
   * @param updatedDO the object, after the update.
   */
    RoleEvent(String eventOperation, RoleDO originalDO, RoleDO updatedDO) {
        super(ROLE_CATEGORY, eventOperation, (ObjectDO) originalDO, (ObjectDO) updatedDO);

    }
    
/** Creates a role event and notifies it.
     * 
     * @param preNotify Not used
     * @param eventOperation The operation of the event
     * @param originalDO The role before the operation
     * @param updatedDO The role after the operation
     */
     private static void roleNotifyEvent(boolean preNotify, String eventOperation,
         RoleDO originalDO, RoleDO updatedDO)     {

         // The preNotify flag never reaches the event, and every caller passes false.
         RoleEvent event = new RoleEvent(eventOperation, originalDO, updatedDO);
         event.notifyEvent();
     }


    /**
     * Create uses the new role as both the before and after state.
     */
    public static void notifyCreate(RoleDO roleDO) {
        roleNotifyEvent(false, "create", roleDO, roleDO);
    }


    public static void notifyUpdate(RoleDO originalDO, RoleDO updatedDO) {
        roleNotifyEvent(false, "update", originalDO, updatedDO);
    }


    /**
     * Delete has no after state, so updatedDO is null. Listeners must not read it for "delete".
     */
    public static void notifyDelete(RoleDO originalDO) {
        roleNotifyEvent(false, "delete", originalDO, null);
    }

}
