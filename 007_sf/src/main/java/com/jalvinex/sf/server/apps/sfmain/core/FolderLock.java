/*
 * Records a lock on a folder held within a transaction: the transaction key, the folder path,
 * whether the lock is exclusive, and a LockInfo built from the username and action. The
 * constructor sets every field, and nothing in the class changes them afterwards. If debug logging
 * is on when the lock is created, it also stores a description of the creating thread for
 * diagnostics.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;

public class FolderLock implements Serializable {

    private static final Logger smLogger = Logger.getLogger(FolderLock.class);

    private TransactionKey mTransactionKey;

    private FolderPath mFolderPath;

    /**
     * True for an exclusive lock. The flag is only stored here.
     */
    private boolean mExclusive;

    /**
     * Information about the thread creating this lock; only filled in when
     * debug logging is enabled.
     */
    private String mLockingThreadInfo;

    private LockInfo mLockInfo;

    /**
     * @param transactionKey Transaction Key
     * @param folderPath Folder Path
     * @param exclusive Exclusive Flag
     * @param username Username
     * @param action Action
     */
    public FolderLock(TransactionKey transactionKey, FolderPath folderPath, boolean exclusive, String username,
                                  String action) {
        mTransactionKey = transactionKey;
        mFolderPath = folderPath;
        mExclusive = exclusive;

        mLockInfo = new LockInfo(username, action);

        // Checked once, at construction. Turning on debug logging later does not fill in the
        // thread info for locks that already exist.
        if (smLogger.isDebugEnabled()) {
            Thread currentThread = Thread.currentThread();
            StringBuffer bf = new StringBuffer();
            // Produces text such as "main Group: main Class: java.lang.Thread isDaemon: false
            // priority: 5".
            bf.append(currentThread.getName()).append(" Group: ").append(currentThread.getThreadGroup().getName()).append(" Class: ").append(
                    currentThread.getClass().getName()).append(" isDaemon: ").append(Boolean.toString(currentThread.isDaemon())).append(" priority: ").append(
                            currentThread.getPriority());
            mLockingThreadInfo = bf.toString();
        } else {
            // Set to an empty string rather than null, so getLockingThreadInfo never returns null.
            mLockingThreadInfo = "";
        }
    }

    public TransactionKey getTransactionKey() {
        return mTransactionKey;
    }

    public FolderPath getFolderPath() {
        return mFolderPath;
    }

    public boolean isExclusive() {
        return mExclusive;
    }

    public String getLockingThreadInfo() {
        return mLockingThreadInfo;
    }

    public LockInfo getLockInfo() {
        return mLockInfo;
    }

}
