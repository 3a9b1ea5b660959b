/*
 * Fault with a code derived from its own class. It is built from a caught cause or from a
 * free-text message.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class ChangeParentNotAllowedFault extends WebServiceFault {
    /**
     * One code is shared by all instances and set once when the class loads.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(ChangeParentNotAllowedFault.class);

    public ChangeParentNotAllowedFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public ChangeParentNotAllowedFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
