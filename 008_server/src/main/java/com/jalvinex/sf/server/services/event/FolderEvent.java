/*
 * Publishes folder change events through the inherited event mechanism. Each public notify method
 * picks an operation string and hands the folder's before and after states to notifyFolderEvent,
 * which builds the event, sets the project-delete flag and sends it. Create, delete and both
 * reorder variants pass the same folder as both states. The category comes from the folder's
 * object type. When an updated folder is present, the constructor loads its project once so that
 * isEventOnTemplate and listeners can read it.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * An event indicating an action (create,delete,update,move,reorder) on a folder. The event has the
 * category "object.folder.<type>" and the operation "create", "delete", "update", "move", "reorder"
 * or "reorderItem"
 *
 */
public class FolderEvent extends ObjectEvent {

    private final static long serialVersionUID=7916016282610237890L;
    public static final String FOLDER_CATEGORY = "object.folder";
    /**
     * This is the only operation name kept as a public constant; the other operation names are
     * string literals inside the notify methods.
     */
    public static final String REORDER_ITEM = "reorderItem";

    /**
     * Set only by the constructor, and only when an updated folder is given; otherwise it stays
     * null.
     */
    private ProjectDO mProjectData;

    private FolderEvent(String folderOperation, FolderDO originalDO, FolderDO updateDO) {
        // originalDO must be non-null here, because its object type is read to build the category
        // before anything else runs.
        super(getEventCategory(originalDO.getType()), folderOperation, originalDO, updateDO);       
        if (updateDO != null){
            RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();          
            try {
                // The lookup passes an empty session key array. A NoSuchObjectException for the
                // folder's project id is rethrown unchecked as SfSystemException, so no event is
                // built or sent.
                mProjectData = coreService.getProjectData(updateDO.getProjectId(), new UserSessionKey[0]);
            }
            catch(NoSuchObjectException e) {
                throw new SfSystemException(e);
            }              
        }
    }

    public ProjectDO getProjectData() {
        return mProjectData;
    }

    /**
     *  Send the folderEvent to the Event Server
     *
     */
    private static void notifyFolderEvent(String folderOperation, FolderDO originalDO,
                                          FolderDO updateDO) {
        // This form always passes false for projectDeleteContext; only the delete overload that
        // takes the flag passes the caller's value instead.
        notifyFolderEvent(folderOperation, originalDO, updateDO, false);
    }


    private static void notifyFolderEvent(String folderOperation, FolderDO originalDO,
                                          FolderDO updateDO, boolean projectDeleteContext) {
         FolderEvent folderEvent = new FolderEvent(folderOperation, originalDO, updateDO);
         // The flag is set before notifyEvent, so it is already on the event when it is
         // dispatched.
         folderEvent.setProjectDeleteContext(projectDeleteContext);
         folderEvent.notifyEvent();
    }

    public static String getEventCategory(ObjectType type) {
        // For example, a type whose getObjectTypeName() returns "x" gives the category
        // "object.folder.x".
        return FOLDER_CATEGORY + "." + type.getObjectTypeName();
    }

    public static void notifyCreate(FolderDO folderDO) {
    	notifyFolderEvent("create", folderDO, folderDO);
    }

    public static void notifyDelete(FolderDO folderDO) {
        notifyFolderEvent("delete", folderDO, folderDO);
    }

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
         // The parent folder serves as both the original and the updated state, since the reorder
         // is reported against the parent.
         notifyFolderEvent("reorder", parentFolderDO, parentFolderDO);
    }

    public static void notifyReorderItem(FolderDO parentFolderDO) {
        notifyFolderEvent(REORDER_ITEM, parentFolderDO, parentFolderDO);
    }


    @Override
    public boolean isEventOnTemplate(){
        String templatePath = ProjectPath.TEMPLATES_BRANCH.getPathString();
        // This is true only when the project is not the root project and its parent's path string
        // equals the templates branch path, so only a direct child of that branch counts; a deeper
        // descendant returns false.
        if ((!getProjectData().getPath().isRootProject()) && (templatePath.equals(getProjectData().getPath().getParentProjectPath().getProjectPathString()))){
            return true;
        }
        return false;
    }

}
