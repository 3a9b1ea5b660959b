/*
 * Fault with a code derived from its class. It is built only from a message and has no cause
 * constructor.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidFilterFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidFilterFault.class);

    public InvalidFilterFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
