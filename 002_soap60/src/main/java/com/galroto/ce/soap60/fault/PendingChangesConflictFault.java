/*
 * Fault with a code derived from its class. It is built only around a caught cause and has no
 * message constructor.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class PendingChangesConflictFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(PendingChangesConflictFault.class);

    public PendingChangesConflictFault(Throwable t) {
        super(FAULT_CODE, t);
    }
}
