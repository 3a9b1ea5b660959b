/*
 * Fault with a code taken from its class. It is built only around a caught cause and has no
 * message constructor.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class IllegalUserModificationFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(IllegalUserModificationFault.class);

    public IllegalUserModificationFault(Throwable t) {
        super(FAULT_CODE, t);
    }
}
