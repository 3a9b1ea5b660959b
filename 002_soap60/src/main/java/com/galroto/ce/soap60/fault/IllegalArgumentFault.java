/*
 * Fault for a rejected argument. It is built from a cause, from a summary plus a cause, or from
 * the argument name with an optional description.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class IllegalArgumentFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(IllegalArgumentFault.class);

    public IllegalArgumentFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    /**
     * Passes the summary and the cause on to the superclass together.
     */
    public IllegalArgumentFault(FaultSummary faultSummary, Throwable t) {
        super(FAULT_CODE, faultSummary , t);
    }
    
    public IllegalArgumentFault(String name) {
        // The name is quoted, so a name of count gives Invalid 'count'.
        super(FAULT_CODE, "Invalid '" + name + "'");
    }
    
    public IllegalArgumentFault(String name, String description) {
        // The description follows a period and a space, giving, for example, Invalid 'count'. Must
        // be positive.
        super(FAULT_CODE, "Invalid '" + name + "'. " + description);
    }
}
