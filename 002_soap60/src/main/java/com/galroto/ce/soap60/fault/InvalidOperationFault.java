/*
 * Fault with a code derived from its class. It can be built from a cause, from a message string,
 * or from a FaultSummary together with a cause.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidOperationFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidOperationFault.class);

    public InvalidOperationFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }
    
    public InvalidOperationFault(String faultString) {
        super(FAULT_CODE, faultString);
    }
    /**
     * The summary and the cause are both handed to the superclass constructor.
     */
    public InvalidOperationFault(FaultSummary faultSummary,
            Throwable cause) {
        super(FAULT_CODE, faultSummary, cause);
    }
}
