package com.jalvinex.sf.server.services.tracker;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.server.types.ArtifactKey;

/**
 * Carries a violation type, a violation count and an optional LockInfo along with the message.
 */
public class DependencyViolationException extends SfApplicationException {

    private static final String MSG_HEADER = "Dependency Violation ";

    public static final String TYPE_CYCLE = "type_cycle";
    public static final String TYPE_PARENT_EXISTS = "type_parent_exists";
    public static final String TYPE_OPEN_CHILD = "type_open_child";
    public static final String TYPE_CLOSED_PARENT = "type_closed_parent";
    public static final String TYPE_ITEM_LOCKED = "type_item_locked";
    public static final String TYPE_OTHER = "type_other";

    private LockInfo mLockInfo;
    /**
     * Stays 1 unless the count constructor is used.
     */
    private int mViolationCount = 1;
    /**
     * Stays TYPE_OTHER unless a constructor is given a type. The count and LockInfo constructors
     * do not set it themselves.
     */
    private String mType = TYPE_OTHER;

    /**
     * Standard constructor for dependencies
     * @param parentId
     * @param childId
     * @param msg
     */
    public DependencyViolationException(ArtifactKey parentId, ArtifactKey childId, String msg, String type) {
        // A null parentId fails here on getGuid. childId is only concatenated, so a null child
        // shows as "null".
        super(MSG_HEADER + "between parent " + parentId.getGuid() + " and child " + childId + ": "+msg);
        // Stored as given; nothing checks that it is one of the TYPE_ constants.
        mType = type;
    }

    /**
     * Constructor for a violation on a single artifact
     * @param artifactId
     * @param msg
     */
    public DependencyViolationException(ArtifactKey artifactId, String msg, String type) {
        super(MSG_HEADER + "on " + artifactId + ": "+msg);
        mType = type;
    }

    /**
     * Constructor for violations caused by a status class change.
     * @param violationCount the number of violations
     */
    public DependencyViolationException(int violationCount) {
        // No check that the count is positive; the type stays TYPE_OTHER.
        super(MSG_HEADER + "violated by status class change");
        mViolationCount = violationCount;
    }

    /**
     * Create a new instance with a LockInfo attached.
     *
     * @param lockInfo The LockInfo attached to this exception.
     */
    public DependencyViolationException(LockInfo lockInfo) {
        // The lock's object key must be an ArtifactKey, or the cast throws ClassCastException. The
        // header appears twice in the final message, once from here and once from the delegated
        // constructor.
        this((ArtifactKey)lockInfo.getObjectKey(), MSG_HEADER + "with item lock", TYPE_ITEM_LOCKED);
        // Set after this(...), since the delegating call has to come first.
        mLockInfo = lockInfo;
    }

    /**
     * Get the LockInfo attached to this exception.
     *
     * @return The LockInfo attached to this exception.
     */
    public LockInfo getLockInfo() {
        // Null unless this was built from a LockInfo.
        return mLockInfo;
    }

    /**
     * Get the number of violations associated with this exception
     *
     * @return number of violations for this object
     */
    public int getViolationCount() {
        return mViolationCount;
    }

    /**
     * Return a well known constant value to describe this violation
     *
     * @return the violation type
     */
    public String getViolationType() {
        return mType;
    }

}
