package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;

/**
 * An event which is fired when a folder is created, updated or deleted.
 * Folders are identified by category "object.folder" and the operations:
 * create, delete and update.
 */
public class FolderEvent extends ObjectEvent {

    private static final long serialVersionUID = 7916016282610237890L;
	public static final String FOLDER_CATEGORY = "object.folder";

    // The operation which indicates that an item has been reordered in the folder 
    // in the database
    public static final String REORDER_ITEM = "reorderItem";
    
    /**
     * The project DO, for event dispatcher consolidation.
     */
    private ProjectDO mProjectData;

    /**
     * Create a folder event for the given operation.
     *
     * @param folderOperation the operation
     * @param originalDO the original folder
     * @param updateDO the updated folder
     */
    private FolderEvent(String folderOperation, FolderDO originalDO, FolderDO updateDO) {
        // originalDO must be non-null for every operation, because its type picks the category. A
        // null throws NullPointerException before anything is sent.
        super(getEventCategory(originalDO.getType()), folderOperation, originalDO, updateDO);
        // The project is loaded only when an updated folder is given. Every notify method here
        // passes one, and isEventOnTemplate dereferences mProjectData.
        if (updateDO != null) {
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
            try {
                mProjectData = coreService.getProjectData(updateDO.getProjectId());
            } catch (NoSuchObjectException e) {
                // A missing project becomes an unchecked SfSystemException, and the event is never
                // sent.
                throw new SfSystemException(e);
            }
        }
    }
    
    public ProjectDO getProjectData() {
        return mProjectData;
    }

    private static void notifyFolderEvent(String folderOperation, FolderDO originalDO, FolderDO updateDO) {
        notifyFolderEvent(folderOperation, originalDO, updateDO, false);
    }

    private static void notifyFolderEvent(String folderOperation, FolderDO originalDO, FolderDO updateDO, boolean projectDeleteContext) {
        FolderEvent folderEvent = new FolderEvent(folderOperation, originalDO, updateDO);
        folderEvent.setProjectDeleteContext(projectDeleteContext);
        folderEvent.notifyEvent();
    }

    /**
     * The category is FOLDER_CATEGORY plus the type name. Listeners on "object.folder" therefore
     * receive every folder type through eventInCategory.
     */
    public static String getEventCategory(ObjectType type) {
        return FOLDER_CATEGORY + CATEGORY_SEPARATOR + type.getObjectTypeName();
    }

    /**
     * Create the create folder event
     * @param folderDO the newly created folder.
     */
    public static void notifyCreate(FolderDO folderDO) {
        notifyFolderEvent("create", folderDO, folderDO);
    }

    /**
     * Create the delete folder event
     * @param folderDO the deleted folder.
     */
    public static void notifyDelete(FolderDO folderDO) {
        // Delete passes the folder as both original and update, so the constructor still loads its
        // project.
        notifyFolderEvent("delete", folderDO, folderDO);
    }

    /**
     * Create the delete folder event
     * @param folderDO the deleted folder.
     */
    public static void notifyDelete(FolderDO folderDO, boolean projectDeleteContext) {
        notifyFolderEvent("delete", folderDO, folderDO, projectDeleteContext);
    }

    public static void notifyUpdate(FolderDO originalDO, FolderDO updateDO) {
        notifyFolderEvent("update", originalDO, updateDO);
    }

    public static void notifyMove(FolderDO originalDO, FolderDO updateDO) {
        notifyFolderEvent("move", originalDO, updateDO);
    }

    public static void notifyReorderFolder(FolderDO parentFolderDO) {
        // Reorder events carry the parent folder on both sides. Only the operation name separates
        // "reorder" from REORDER_ITEM.
        notifyFolderEvent("reorder", parentFolderDO, parentFolderDO);
    }

    public static void notifyReorderItem(FolderDO parentFolderDO) {
        notifyFolderEvent(REORDER_ITEM, parentFolderDO, parentFolderDO);
    }

    /**
     * @see ObjectEvent#isEventOnTemplate
     * @return true if the folder's project is a template
     */
    @Override
    public boolean isEventOnTemplate() {
        // True only when the project's direct parent is the templates branch. A root project never
        // counts.
        String templatePath = ProjectPath.TEMPLATES_BRANCH.getPathString();
        if (!mProjectData.getPath().isRootProject()) {
            if (templatePath.equals(mProjectData.getPath().getParentProjectPath().getProjectPathString())) {
                return true;
            }
        }
        return false;
    }
}
