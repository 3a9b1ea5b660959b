/*
 * Fault with a code derived from its class. It is built from a caught cause or from a string that
 * is passed on as the message.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

/**
 * Planning Folder Rule Violation Fault
 */
public class PlanningFolderRuleViolationFault extends WebServiceFault {

    /**
     * Static and final, shared by every instance of this fault.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(PlanningFolderRuleViolationFault.class);

    public PlanningFolderRuleViolationFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

    /**
     * Takes the String overload of the superclass constructor, unlike the Throwable overload
     * above.
     */
    public PlanningFolderRuleViolationFault(String cause) {
        super(FAULT_CODE, cause);
    }
}
