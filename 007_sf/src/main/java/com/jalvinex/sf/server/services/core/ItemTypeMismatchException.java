package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Exception that is thrown when an item's type does not match
 * the type of items contained in the folder.
 */
public class ItemTypeMismatchException extends SfSystemException {

    /**
     * Constructor.
     *
     * @param itemType            the type of the item being added
     * @param folderContainedType the type of the items contained in the folder
     */
    public ItemTypeMismatchException(ObjectType itemType, ObjectType folderContainedType) {
        // String concatenation uses each type's toString(); a null type appears as "null".
        super("Item type (" + itemType + ") does not match folder's contained type (" + folderContainedType + ").");
    }

    /**
     * Constructor.
     *
     * @param itemType            the type of the item being added
     * @param folderContainedType the type of the items contained in the folder
     * @param folderPath          the path of the folder in question
     */
    public ItemTypeMismatchException(ObjectType itemType, ObjectType folderContainedType, FolderPath folderPath) {
        // The folder path's toString() comes before "'s", so the message reads like "/a/b's
        // contained type".
        super("Item type (" + itemType + ") does not match " + folderPath + "'s contained type (" + folderContainedType + ").");
    }

}
