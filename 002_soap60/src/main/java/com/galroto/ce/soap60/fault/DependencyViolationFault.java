/*
 * Fault with a class-derived code. It is built from a caught cause or from a string that becomes
 * the message.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class DependencyViolationFault extends WebServiceFault {
    
    public static final QName FAULT_CODE =
        SfQName.getQName(DependencyViolationFault.class);

    public DependencyViolationFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    /**
     * Takes the String overload of the superclass constructor, unlike the Throwable overload
     * above.
     */
    public DependencyViolationFault(String cause) {
        super(FAULT_CODE, cause);
    }
}
