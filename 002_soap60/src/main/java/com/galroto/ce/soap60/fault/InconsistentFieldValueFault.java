/*
 * Fault with a class-derived code. It is built from a caught cause or from a string that is passed
 * on as the message.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InconsistentFieldValueFault extends WebServiceFault {
    /**
     * Computed once when the class loads and shared by every instance.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(InconsistentFieldValueFault.class);

    public InconsistentFieldValueFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    public InconsistentFieldValueFault(String cause) {
        super(FAULT_CODE, cause);
    }
}
