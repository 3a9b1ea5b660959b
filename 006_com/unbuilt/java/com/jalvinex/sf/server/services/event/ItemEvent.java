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

/**
 * An event which is fired when an item is created, updated or deleted.
 * Items are identified by their category: "object.item" and the operations:
 * create, delete and update.
 *
 *
 */
public class ItemEvent extends ObjectEvent {

    private static final long serialVersionUID = 1956673934316609556L;
    public static final String ITEM_CATEGORY = "object.item";

    /**
     * The project DO, for event dispatcher consolidation.
     */
    private ProjectDO mProjectData;

    /**
     * The folder DO, for event dispatcher consolidation.
     */
    private FolderDO mFolderData;

    /**
     * A flag indicating whether or not to ignore statistics
     */
    private boolean mIgnoreStatUpdate;

    private ItemEvent(String eventOperation, ItemDO originalDO, ItemDO updateDO, String comment,
                      AttachmentDO[] attachments, AuditChangeStatus status, boolean ignoreStatUpdate) {
        // originalDO must be non-null, because its type sets the category, e.g. ITEM_CATEGORY +
        // "." + type name.
        super(getEventCategory(originalDO.getType()), eventOperation, originalDO, updateDO, comment, attachments, status);
        mIgnoreStatUpdate = ignoreStatUpdate;

        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();

        // A page component with no updated item gets its folder loaded here. getFolderData can
        // load only from the updated item, so without this the folder would be unavailable later.
        if (updateDO == null && PageComponentType.getType().equals(originalDO.getType())) {
            try {
                mFolderData = coreService.getFolderData(originalDO.getFolderId());
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
    }

    /**
     * Loaded on first call from the updated item and then cached. With no updated item it returns
     * null, and isEventOnTemplate dereferences that result.
     */
    public ProjectDO getProjectData() {
        if (getUpdateDO() != null && mProjectData == null) {
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            try {
                mProjectData = coreService.getProjectData(((ItemDO) getUpdateDO()).getProjectId());
            } catch (NoSuchObjectException e) {
                // The failure is raised when the getter is first called, not when the event is
                // built or sent.
                throw new SfSystemException(e);
            }
        }
        return mProjectData;
    }

    public FolderDO getFolderData() {
        // Same lazy caching. For a page component with no update, the value loaded in the
        // constructor is returned unchanged.
        if (getUpdateDO() != null && mFolderData == null) {
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            try {
                mFolderData = coreService.getFolderData(((ItemDO) getUpdateDO()).getFolderId());
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        return mFolderData;
    }

    public boolean isIgnoreStatUpdate() {
        return mIgnoreStatUpdate;
    }

    private static void notifyItemEvent(String eventOperation, ItemDO originalDO, ItemDO updateDO, String comment,
                                        AttachmentDO[] attachments, AuditChangeStatus status, boolean projectDeleteContext) {
        // The ignore-statistics flag is read from the core service when the event is sent and then
        // fixed in the event.
        ItemEvent itemEvent = new ItemEvent(eventOperation, originalDO, updateDO, comment, attachments, status,
                ServiceUtilRestrictedIF.getCoreService().isIgnoreStatistics());
        itemEvent.setProjectDeleteContext(projectDeleteContext);
        itemEvent.notifyEvent();
    }


    /**
     * Create the createItem event
     *
     * @param itemDO
     * @see #notifyCreate(ItemDO, AttachmentDO[])
     */
    public static void notifyCreate(ItemDO itemDO) {
        // Create passes the item as both original and update, with no comment, status SET, and not
        // in a project-delete context.
        notifyItemEvent("create", itemDO, itemDO, null, null, AuditChangeStatus.SET, false);
    }

    /**
     * Create the createItem event
     *
     * @param itemDO
     * @see #notifyCreate(ItemDO)
     * @param attachments any attachments created
     */
    public static void notifyCreate(ItemDO itemDO, AttachmentDO[] attachments) {
        notifyItemEvent("create", itemDO, itemDO, null, attachments, AuditChangeStatus.SET, false);
    }

    /**
     * Create the deleteItem event
     *
     * @param itemDO
     * @see #notifyDelete(ItemDO,boolean)
     */
    public static void notifyDelete(ItemDO itemDO) {
        notifyDelete(itemDO, false);
    }

    /**
     * Create the deleteItem event
     *
     * @param itemDO
     * @see #notifyDelete(ItemDO)
     */
    public static void notifyDelete(ItemDO itemDO, boolean projectDeleteContext) {
        // Delete also passes the item on both sides, so getProjectData and getFolderData can still
        // load from it.
        notifyItemEvent("delete", itemDO, itemDO, null, null, AuditChangeStatus.SET, projectDeleteContext);
    }

    /**
     * Create the updateItem event.
     *
     * @param originalDO
     * @param updateDO
     * @see #notifyUpdate(ItemDO,ItemDO,String)
     */
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO) {
        // All update overloads funnel into the five-argument form. A missing comment or
        // attachments become null, and status defaults to SET.
        notifyUpdate(originalDO, updateDO, null, null, AuditChangeStatus.SET);
    }

    /**
     * Create the updateItem event.
     *
     * @param originalDO
     * @param updateDO
     * @param comment createItem comment
     * @see #notifyUpdate(ItemDO,ItemDO)
     */
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment) {
        notifyUpdate(originalDO, updateDO, comment, null, AuditChangeStatus.SET);
    }

    /**
     * Create the updateItem event.
     *
     * @param originalDO
     * @param updateDO
     * @param comment update comment
     * @param status change status
     */
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment,
                                    AuditChangeStatus status) {
        notifyUpdate(originalDO, updateDO, comment, null, status);
    }


    /**
     * Create the updateItem event with attachments.
     *
     * @param originalDO
     * @param updateDO
     * @param comment createItem comment
     */
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment,
                                    AttachmentDO[] attachments) {
        notifyUpdate(originalDO, updateDO, comment, attachments, AuditChangeStatus.SET);
    }

    /**
     * Create the updateItem event with attachments.
     *
     * @param originalDO
     * @param updateDO
     * @param comment createItem comment
     * @param attachments the changes to any attachments in the update
     * @param status change status
     */
    public static void notifyUpdate(ItemDO originalDO, ItemDO updateDO, String comment,
                                    AttachmentDO[] attachments, AuditChangeStatus status) {
        notifyItemEvent("update", originalDO, updateDO, comment, attachments, status, false);
    }

    public static void notifyMove(ItemDO originalDO, ItemDO updatedDO) {
        notifyItemEvent("move", originalDO, updatedDO, null, null, AuditChangeStatus.SET, false);
    }

    /**
     * The category is ITEM_CATEGORY plus the type name, so listeners on "object.item" match every
     * item type.
     */
    public static String getEventCategory(ObjectType type) {
        return ITEM_CATEGORY + Event.CATEGORY_SEPARATOR + type.getObjectTypeName();
    }

    /**
     * @see ObjectEvent#isEventOnTemplate
     * @return true if the item's project is a template
     */
    @Override
    public boolean isEventOnTemplate() {
        // Same test as FolderEvent, but the project comes from getProjectData, which may load it
        // on this call.
        String templatePath = ProjectPath.TEMPLATES_BRANCH.getPathString();
        if (!this.getProjectData().getPath().isRootProject()) {
            if (templatePath.equals(this.getProjectData().getPath().getParentProjectPath().getProjectPathString())) {
                return true;
            }
        }
        return false;
    }
}
