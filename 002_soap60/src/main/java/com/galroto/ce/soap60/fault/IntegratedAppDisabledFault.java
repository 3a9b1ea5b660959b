/*
 * Fault with a code derived from its class. It can be built from a cause, from a message, or from
 * a FaultSummary paired with a cause.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class IntegratedAppDisabledFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(IntegratedAppDisabledFault.class);

    public IntegratedAppDisabledFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public IntegratedAppDisabledFault(String faultString) {
        super(FAULT_CODE, faultString);
    }

    public IntegratedAppDisabledFault(FaultSummary faultSummary,
            Throwable cause) {
        super(FAULT_CODE, faultSummary, cause);
    }
}
