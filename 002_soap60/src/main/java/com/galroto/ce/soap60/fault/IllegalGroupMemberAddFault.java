/*
 * Fault with a class-derived code, built from a caught cause or from a message describing the
 * rejected member addition.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class IllegalGroupMemberAddFault extends WebServiceFault {
    /**
     * One static code is shared by all instances.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(IllegalGroupMemberAddFault.class);

    public IllegalGroupMemberAddFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public IllegalGroupMemberAddFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
