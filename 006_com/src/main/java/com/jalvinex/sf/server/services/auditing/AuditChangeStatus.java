/*
 * A fixed set of three instances, each wrapping the int its getValue returns.
 */
package com.jalvinex.sf.server.services.auditing;

import java.io.Serializable;

/**
 * How the changes of an audit entry came about; stored with the entry as its change status
 * value. SET is a change made directly, DERIVED one that follows from another change, and
 * SET_RANK a change of rank.
 */
public class AuditChangeStatus implements Serializable {

    /**
     * The ints 0, 1 and 2 are the values getValue hands out, so renumbering them changes what new
     * audit entries store.
     */
    public static final AuditChangeStatus SET = new AuditChangeStatus(0);
    public static final AuditChangeStatus DERIVED = new AuditChangeStatus(1);
    public static final AuditChangeStatus SET_RANK = new AuditChangeStatus(2);

    private final int mValue;

    /**
     * Private, so code cannot create any values beyond these three.
     */
    private AuditChangeStatus(int value) {
        mValue = value;
    }

    /**
     * The value stored as the change status of an audit entry.
     */
    public int getValue() {
        return mValue;
    }
}
