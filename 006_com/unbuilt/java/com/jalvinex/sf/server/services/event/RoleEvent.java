package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.access.rbac.RoleDO;

/**
 * RoleEvent.java  Notifies observers of an event related to role.
 * <p>
 *
 *
 */
public class RoleEvent extends ObjectEvent
{
    private final static long serialVersionUID = 4330704394686880614L;
    
    public static final String ROLE_CATEGORY = "RoleEvent";

/**
 * RoleEvent - Constructs a new RoleEvent object.
 * @param eventOperation the operation data refers to this role
 * @param originalDO the original state of the role in the object
 * @param updatedDO the updated state of the role in the object 
 */
    RoleEvent (String eventOperation,
               RoleDO originalDO, RoleDO updatedDO)
    {
        super(ROLE_CATEGORY, eventOperation, originalDO, updatedDO);
    }
    

/**
 * RoleEvent - notify event for role.
 * @param preNotify - notify PRE or POST event (currently ignored)
 * @param eventOperation the operation data refers to this role
 * @param originalDO the original state of the role in the object
 * @param updatedDO the updated state of the role in the object
 */
    private static void roleNotifyEvent(boolean preNotify, String eventOperation,
            RoleDO originalDO, RoleDO updatedDO) {

        // preNotify is never read, so every caller gets the same kind of event whatever it passes.
        RoleEvent event = new RoleEvent(eventOperation, originalDO,
                updatedDO);
        event.notifyEvent();
    }
    
    
/**
 * notifyCreate - Notify of a new role.
 * @param roleDO the created role
 */
public static void notifyCreate(RoleDO roleDO)
    {
        // A created role is passed as both the original and the updated state.
        roleNotifyEvent(false,       // pre notify  or post
                        "create", // operation
                        roleDO,   // orig
                        roleDO);  // update
    }

    
/**
 * notifyUpdate - Notify of an updated role.
 * @param originalDO the original state of the role in the object
 * @param updatedDO the updated state of the role in the object 
 */
    public static void notifyUpdate(RoleDO originalDO,
            RoleDO updatedDO) {

        roleNotifyEvent(false, // pre notify or post
                "update", // operation
                originalDO, // orig
                updatedDO); // update
    }

    
/**
 * notifyDelete - Notify of a delete role.
 * @param originalDO the original state of the role in the object
 */
    public static void notifyDelete(RoleDO originalDO) {

        // Delete passes null as the updated state, unlike create, so observers of delete must
        // allow a null updated role.
        roleNotifyEvent(false, // pre notify or post
                "delete", // operation
                originalDO, null); // update
    }

    
}
