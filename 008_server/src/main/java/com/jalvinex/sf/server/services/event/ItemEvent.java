/*
 * Publishes item change events, with an optional comment, attachments and audit status, through
 * the inherited event mechanism. Each public notify overload fills in defaults (no comment, no
 * attachments, AuditChangeStatus.SET, projectDeleteContext false) and ends in notifyItemEvent.
 * That method reads the statistics-ignore setting from the core service, builds the event and
 * sends it. The category comes from the item's object type. Project and folder data are loaded
 * from the updated item on first request and then cached. The exception is a page component with
 * no updated item: for it, the constructor loads the parent folder from the original item instead.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageComponentType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * An event indicating an action (create,delete,update,move) on an item. The event has the category
 * "object.item.<type>" and the operation "create", "delete", "update" or "move"
 *
 */
public class ItemEvent extends ObjectEvent {

    private final static long serialVersionUID = 1956673934316609556L;

    public static final String ITEM_CATEGORY = "object.item";

    /**
     * Filled on the first getProjectData call that has an updated item; it stays null when there
     * is none.
     */
    private ProjectDO mProjectData;
    /**
     * The constructor fills this only for a page component with no updated item; otherwise
     * getFolderData fills it on first use.
     */
    private FolderDO mFolderData;

    /**
     * Captured once when the event is built, so a later change to the core service setting does
     * not alter an event already created.
     */
    private boolean mIgnoreStatUpdate;

    private ItemEvent(String eventOperation, ItemDO originalDO, ItemDO updateDO, String comment,
            AttachmentDO[] attachments, AuditChangeStatus updateStatus, boolean ignoreStatUpdate) {
        super(getEventCategory(originalDO.getType()), eventOperation, originalDO, updateDO, comment,
                attachments, updateStatus);
        mIgnoreStatUpdate = ignoreStatUpdate;

        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        // The notify methods shown pass a non-null item as the updated state, except where a
        // caller of notifyUpdate or notifyMove passes null.
        if (updateDO == null) {  //delete
            if (PageComponentType.getType().equals(originalDO.getType())) {
                try {   //load the parent folder of the deleted page component
                    // This is loaded eagerly because getFolderData only fetches when an updated
                    // item exists, so it could not load the folder later.
                    mFolderData = coreService.getFolderData(originalDO.getFolderId(), new UserSessionKey[0]);
                } catch(NoSuchObjectException e){
                    // If the parent folder cannot be found, the lookup failure is rethrown
                    // unchecked and the event is never built.
                    throw new SfSystemException(e);
                }
            }
        }
    }

    public ProjectDO getProjectData() {
        // Fetches at most once, then returns the cached value; with no updated item it returns
        // null.
        if (getUpdateDO() != null && mProjectData == null){
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();           
            try {
                mProjectData = coreService.getProjectData(
                        ((ItemDO)getUpdateDO()).getProjectId(), new UserSessionKey[0]);
            }
            catch(NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        return mProjectData;
    }

    public FolderDO getFolderData() {
        // With no updated item, this returns whatever the constructor set: the parent folder of a
        // deleted page component, or null.
        if (getUpdateDO() != null && mFolderData == null){
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();           
            try {
                mFolderData = coreService.getFolderData(
                        ((ItemDO)getUpdateDO()).getFolderId(), new UserSessionKey[0]);
            }
            catch(NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        return mFolderData;
    }

    public boolean isIgnoreStatUpdate() {
        return mIgnoreStatUpdate;
    }

    private static void notifyItemEvent(String eventOperation, ItemDO originalDO, ItemDO updateDO,
            String comment, AttachmentDO[] attachments, AuditChangeStatus updateStatus,
            boolean projectDeleteContext) {

        // Send the itemEvent to the Event Server
        ItemEvent itemEvent = new ItemEvent(eventOperation, originalDO, updateDO, comment,
                attachments, updateStatus, ServiceUtilRestrictedIF.getCoreService()
                        .isIgnoreStatistics(new UserSessionKey[0]));
        // The flag is set before notifyEvent, so listeners see it when the event is dispatched.
        itemEvent.setProjectDeleteContext(projectDeleteContext);
        itemEvent.notifyEvent();
    }

    public static void notifyCreate(ItemDO itemDO) {
        // Create, delete and move all use AuditChangeStatus.SET with no comment, and create and
        // delete pass the same item as both states.
        notifyItemEvent("create", itemDO, itemDO, null, null,
                AuditChangeStatus.SET, false);
    }

    public static void notifyCreate(ItemDO itemDO, AttachmentDO[] attachments) {
       notifyItemEvent("create", itemDO, itemDO, null, attachments,
                AuditChangeStatus.SET, false);
    }

    public static void notifyDelete(ItemDO itemDO) {
    	notifyDelete(itemDO, false);
    }
    
    public static void notifyDelete(ItemDO itemDO, boolean projectDeleteContext) {
        notifyItemEvent("delete", itemDO, itemDO, null, null,
                AuditChangeStatus.SET, projectDeleteContext);
    }

    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO) {
       // Every update overload ends in the five-argument form; a missing comment or attachment
       // list becomes null, and a missing status becomes SET.
       notifyUpdate(originalDO, updateDO, null, null, AuditChangeStatus.SET);
    }

    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment) {
        notifyUpdate(originalDO, updateDO, comment, null, AuditChangeStatus.SET);
    }
    
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment, AuditChangeStatus updateStatus){
        notifyUpdate(originalDO, updateDO, comment, null, updateStatus);
    }
    
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment,
            AttachmentDO[] attachments) {
        notifyUpdate(originalDO, updateDO, comment, attachments, AuditChangeStatus.SET);
    }

    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment,
            AttachmentDO[] attachments, AuditChangeStatus updateStatus) {
        // Only the delete path can pass true for projectDeleteContext; updates always pass false.
        notifyItemEvent("update", originalDO, updateDO, comment, attachments, updateStatus,
                false);
    }

    public static void notifyMove(ItemDO originalDO, ItemDO updatedDO){
        notifyItemEvent("move", originalDO, updatedDO, null, null, AuditChangeStatus.SET,
                false);
    }

    public static String getEventCategory(ObjectType type) {
        // For example, a type whose getObjectTypeName() returns "x" gives the category
        // "object.item.x".
        return ITEM_CATEGORY + "." + type.getObjectTypeName();
    }

	@Override
	public boolean isEventOnTemplate() {
		String templatePath = ProjectPath.TEMPLATES_BRANCH.getPathString();
		// This uses the same rule as folder events: the project must be a direct child of the
		// templates branch, and the root project never qualifies.
		if ((!getProjectData().getPath().isRootProject())
				&& (templatePath
						.equals(getProjectData().getPath()
								.getParentProjectPath()
								.getProjectPathString()))) {
			return true;
		}
		return false;
	}
}
