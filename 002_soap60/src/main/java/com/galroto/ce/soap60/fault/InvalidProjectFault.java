/*
 * Fault with a class-derived code, built from a caught cause or from a message describing why the
 * project is invalid.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidProjectFault extends WebServiceFault {
    /**
     * One code, computed once, shared by all instances.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidProjectFault.class);

    public InvalidProjectFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public InvalidProjectFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
