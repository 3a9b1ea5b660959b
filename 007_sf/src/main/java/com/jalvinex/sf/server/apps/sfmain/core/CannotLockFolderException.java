/*
 * Signals that a folder could not be locked. The message includes the folder's path string, so
 * folderPath must not be null.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.types.FolderPath;

public class CannotLockFolderException extends SfSystemException {

    public CannotLockFolderException(FolderPath folderPath) {
        super("Unable to lock folder (" + folderPath.getPathString() + ") for operation!");
    }

}
