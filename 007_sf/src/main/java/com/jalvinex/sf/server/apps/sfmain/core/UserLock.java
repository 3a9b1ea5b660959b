/*
 * Ties a user's object key to the transaction that holds a lock on it and to that lock's LockInfo.
 * All three are set only in the constructor. The object key is returned through getUserKey.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;

public class UserLock {

    private ObjectKey mObjectKey;

    private TransactionKey mTransactionKey;

    private LockInfo mLockInfo;

    public UserLock(ObjectKey objectKey, TransactionKey transactionKey, LockInfo lockInfo) {
        mObjectKey = objectKey;
        mTransactionKey = transactionKey;
        mLockInfo = lockInfo;
    }

    public ObjectKey getUserKey() {
        return mObjectKey;
    }

    public TransactionKey getTransactionKey() {
        return mTransactionKey;
    }

    public LockInfo getLockInfo() {
        return mLockInfo;
    }

}
