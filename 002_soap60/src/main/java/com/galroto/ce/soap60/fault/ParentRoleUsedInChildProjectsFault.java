/*
 * Fault with a class-derived code. It is built from a caught cause or from a message describing
 * where the parent role is used.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class ParentRoleUsedInChildProjectsFault extends WebServiceFault {
    /**
     * Static and final, so all instances share one code.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(ParentRoleUsedInChildProjectsFault.class);

    public ParentRoleUsedInChildProjectsFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public ParentRoleUsedInChildProjectsFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
