/*
 * Fault with a code derived from its class. It is built only around a caught cause, with no
 * message constructor.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class ObjectAlreadyExistsFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(ObjectAlreadyExistsFault.class);

    public ObjectAlreadyExistsFault(Throwable t) {
        super(FAULT_CODE, t);
    }
}
