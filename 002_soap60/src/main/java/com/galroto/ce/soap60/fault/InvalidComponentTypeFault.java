/*
 * Fault with a class-derived code, built from a caught cause or with a fixed message about an
 * unsupported page component.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidComponentTypeFault extends WebServiceFault {

    public static final QName FAULT_CODE =
            SfQName.getQName(InvalidComponentTypeFault.class);

    public InvalidComponentTypeFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    /**
     * Needs no arguments because the message is fixed and names no specific component.
     */
    public InvalidComponentTypeFault() {
        super(FAULT_CODE, "The specified page component "
              + "is not supported in the context.");
    }
}
