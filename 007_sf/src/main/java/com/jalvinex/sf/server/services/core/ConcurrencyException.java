/*
 * Unchecked exception for a concurrency conflict on a folder; it keeps the operation and the
 * folder path and puts both into the message. The folder path must be non-null, because its path
 * string is read while the message is built.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.FolderPath;

public class ConcurrencyException extends RuntimeException
{
    private String mOperation;
    private FolderPath mFolderPath;

    public ConcurrencyException(String msg, String operation, FolderPath folderPath)
    {
        super(msg + ": Operation <" + operation + "> failed." +
            " Concurrency conflict involving folder: <" + folderPath.getPathString() + ">.");
        mOperation = operation;
        mFolderPath = folderPath;
    }

    public String getOperation()
    {
        return mOperation;
    }

    public FolderPath getFolderPath()
    {
        return mFolderPath;
    }
}
