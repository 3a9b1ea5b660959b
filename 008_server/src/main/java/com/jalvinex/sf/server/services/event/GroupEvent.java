/*
 * Publishes group create, update and delete events under the single category "object.group". Each
 * notify method passes an operation string and the group states to notifyGroupEvent, which builds
 * the event and sends it. Create and delete pass the same group as both the original and the
 * updated state.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.group.GroupDO;

/**
 * An event indicating an action (create,update,delete) on a group. The event has the
 * category "object.group" and the operation "create", "delete", or "update"
 *
 */
public class GroupEvent extends ObjectEvent {

    private final static long serialVersionUID = -2113058326910293794L;
    public static final String GROUP_CATEGORY = "object.group";

    private GroupEvent(String projectOperation, GroupDO originalDO, GroupDO updateDO) {
        // Unlike folder and item events, the category is fixed here and does not depend on the
        // object's type.
        super(GROUP_CATEGORY, projectOperation, originalDO, updateDO);
    }

    private static void notifyGroupEvent(String projectOperation, GroupDO originalDO, GroupDO updateDO) {
        GroupEvent projectEvent = new GroupEvent(projectOperation, originalDO, updateDO);
        projectEvent.notifyEvent();
    }

    public static void notifyCreate(GroupDO groupDO) {
        notifyGroupEvent("create", groupDO, groupDO);
    }

    public static void notifyDelete(GroupDO groupDO) {
        notifyGroupEvent("delete", groupDO, groupDO);
    }

    public static void notifyUpdate(GroupDO originalDO, GroupDO updateDO) {
        notifyGroupEvent("update", originalDO, updateDO);
    }
}
