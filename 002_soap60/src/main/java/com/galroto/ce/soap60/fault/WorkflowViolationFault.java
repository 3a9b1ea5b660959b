/*
 * Axis fault with the WorkflowViolationFault code; one constructor takes a caught exception, the
 * other a ready message used directly as the fault string.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class WorkflowViolationFault extends WebServiceFault {

    public static final QName FAULT_CODE =
        SfQName.getQName(WorkflowViolationFault.class);

    public WorkflowViolationFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

    public WorkflowViolationFault(String cause) {
        super(FAULT_CODE, cause);
    }

}
