/*
 * Path helper that finds the ancestor of a task-group folder that sits directly under the task
 * application folder.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TaskMgrApplication;

public abstract class TaskAppSoapUtil
{
    public static FolderPath getBaseFolderPath(FolderPath taskGroupPath)
    {
        String taskApplicationFolderPathString = TaskMgrApplication.getApplicationFolderPathAsString();
        // Climbs parents while the next parent is not the application folder; a path three levels
        // deep yields its first-level ancestor after two steps.
        while (!taskGroupPath.getParentFolderPath().getFolderPathString().equals(taskApplicationFolderPathString))
        {
            taskGroupPath = taskGroupPath.getParentFolderPath();
        }
        return taskGroupPath;
    }
}
