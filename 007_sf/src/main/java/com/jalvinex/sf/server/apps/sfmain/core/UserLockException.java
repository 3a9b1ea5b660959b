/*
 * Reports a failed lock or unlock of a user, or an object that could not be found. The first
 * constructor builds its message from type (TYPE_LOCK or TYPE_UNLOCK), the GUID of lockInfo's
 * object key and its action, and keeps lockInfo. The second leaves getLockInfo returning null.
 */
package com.jalvinex.sf.server.apps.sfmain.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.server.types.ObjectKey;

public class UserLockException extends SfSystemException {

    public static final String TYPE_LOCK = "lock";

    public static final String TYPE_UNLOCK = "unlock";

    private LockInfo mLockInfo;

    public UserLockException(String type, LockInfo lockInfo) {
        // For example, type "lock" gives "Unable to lock user (<guid>) for operation <action>".
        super("Unable to " + type + " user (" + lockInfo.getObjectKey().getGuid() + ") for operation " + lockInfo.getAction());

        mLockInfo = lockInfo;
    }

    public UserLockException(ObjectKey objectKey) {
        super("Unable to find object (" + objectKey.getGuid() + ")");
    }

    public LockInfo getLockInfo() {
        return mLockInfo;
    }

}
