package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectPath;

/**
 *
 * Filter out messages related to Items
 *
 */

public class ItemEventFilter extends ObjectEventFilter {

	private ProjectPath mProjectPath;
    private FolderPath mFolderPath;

    public void passItemInProject(ProjectPath projectPath) {
        this.mProjectPath = projectPath;
    }


    public void passItemInFolder(FolderPath folderPath) {
        this.mFolderPath = folderPath;
    }

    /**
     * Requires the parent filter to have passed and the original object to be an ItemDO. Items
     * whose project or folder differs from a configured path are rejected. Unset paths check nothing.
     */
    @Override
    public boolean filterPass(Event event){
        if(!super.filterPass(event)) {
             return false;
        }
        ObjectEvent objectEvent = (ObjectEvent) event;
        ItemDO itemDO = (ItemDO) objectEvent.getOriginalDO();
        ItemPath itemPath = itemDO.getPath();

        if((mProjectPath != null) && !(itemPath.getProjectPath().equals(mProjectPath))) {
           return false;
        }

        if((mFolderPath != null) && !(itemPath.getFolderPath().equals(mFolderPath))) {
           return false;
        }

        return true;
   }

}
